/*
 * Shared steps for the Robolectric tests: clearing static state between tests, starting
 * MainActivity past the consent dialog, and tapping or inspecting views. Each step that can post
 * work runs the main looper afterwards. Callers therefore assert on the state left after posted
 * work, such as the stub ad answers, has run.
 */
package com.sydelin.ki;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Constants;
import com.sydelin.ki.ad.util.SharedPreUtils;
import com.sydelin.ki.activity.MainActivity;
import com.sydelin.ki.db.DbController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Test helper: starts screens and taps views as a user would. */
public final class Screen {

    /** Forgets the database and the cached ad that an earlier test's app left in static fields. */
    public static void reset() throws Exception {
        Field db = DbController.class.getDeclaredField("mDbController");
        db.setAccessible(true);
        // A null receiver works only because the field is static; renaming mDbController makes
        // getDeclaredField throw NoSuchFieldException and fails every test's setup.
        db.set(null, null);
        InformationFlowHelper.create(RuntimeEnvironment.getApplication()).destroy();
    }

    /** MainActivity after the user agreed on an earlier start. */
    public static ActivityController<MainActivity> startAgreed() {
        SharedPreUtils.init(RuntimeEnvironment.getApplication());
        // Storing true under IS_FIRST_START before setup keeps the consent dialog away, as
        // PolicyTest's second start shows.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs posted work, such as the stub ad load, before the caller looks at the screen.
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already due on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static View item(RecyclerView list, int pos) {
        idle();
        // Idling first lets a pending layout bind the items; a position that is not laid out still
        // gives a null holder, and this line then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static boolean locked(RecyclerView list, int pos) {
        // An item counts as locked only when iv_lock is VISIBLE; INVISIBLE and GONE both count as
        // unlocked.
        return item(list, pos).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE;
    }

    public static int resId(Drawable drawable) {
        // Returns the resource id Robolectric recorded when the drawable was loaded, so tests
        // compare R.drawable ids instead of images.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
