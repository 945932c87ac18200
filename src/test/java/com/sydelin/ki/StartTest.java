/*
 * Starts whatever activity the merged manifest marks as launcher for com.sydelin.ki, without
 * naming its class. It then checks the first screen: five suits with the last two locked, the
 * first role image, the suit panel shown with its show state, and five rows in the database.
 */
package com.sydelin.ki;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelin.ki.db.DbController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity that the manifest names opens the dress-up screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Screen.reset();
    }

    @Test
    public void launcherOpensDressUpScreen() throws Exception {
        // Null when no activity carries the launcher filter; the next line would then throw
        // NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sydelin.ki");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView suits = activity.findViewById(R.id.recycler_view);
        assertEquals(5, suits.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // i >= 3 expects suits 1 to 3 open and suits 4 and 5 locked; the message names the
            // failing suit, counted from 1.
            assertEquals("suit " + (i + 1), i >= 3, Screen.locked(suits, i));
        }
        assertEquals(R.drawable.icon_role_one, Screen.resId(((ImageView) activity.findViewById(R.id.iv_role)).getDrawable()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_suit_layout).getVisibility());
        assertEquals(R.drawable.icon_show, Screen.resId(((ImageView) activity.findViewById(R.id.iv_suit_status)).getDrawable()));
        assertEquals(activity.getString(R.string.show), ((TextView) activity.findViewById(R.id.tv_suit_status)).getText().toString());
        // The database holds one row per suit, matching the five adapter items.
        assertEquals(5, DbController.getInstance(activity).searchAll().size());
    }
}
