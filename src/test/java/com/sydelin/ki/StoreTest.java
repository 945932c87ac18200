/*
 * Follows one unlock from the dress-up screen through the store and back. Tapping a locked suit
 * opens StoreDialog; yes starts RewardVideoActivity with the suit's position and unlocks it, while
 * no leaves it locked. Screens are built from the intents the taps start. The main activity is
 * paused and resumed, and must then show the unlock the store made.
 */
package com.sydelin.ki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.sydelin.ki.activity.MainActivity;
import com.sydelin.ki.activity.StoreActivity;
import com.sydelin.ki.ad.activity.RewardVideoActivity;
import com.sydelin.ki.db.DbController;
import com.sydelin.ki.dialog.StoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The store unlocks a stored suit through the reward screen. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void setUp() throws Exception {
        Screen.reset();
    }

    @Test
    public void storeUnlocksASuitThatTheDressUpScreenThenUses() {
        ActivityController<MainActivity> mainController = Screen.startAgreed();
        MainActivity main = mainController.get();
        Screen.tap(main.findViewById(R.id.iv_store));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class, intent).setup();
        StoreActivity store = controller.get();
        RecyclerView grid = store.findViewById(R.id.recycler_view);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Positions 3 and 4 are suits 4 and 5, the two that start locked.
        assertTrue(Screen.locked(grid, 3));
        assertTrue(Screen.locked(grid, 4));

        Screen.tap(Screen.item(grid, 4));
        // Only the later tap on position 3 checks that this dialog is a StoreDialog.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        Intent reward = shadowOf(store).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(4, reward.getIntExtra("pos", -1));
        // The suit shows as unlocked at once, although RewardVideoActivity is never built in this
        // test.
        assertFalse(Screen.locked(grid, 4));
        // getUnLock reads false for the unlocked suit 5 and true for the still-locked suit 4, so
        // in the database true means locked.
        assertFalse(DbController.getInstance(store).searchAll().get(4).getUnLock());

        Screen.tap(Screen.item(grid, 3));
        assertTrue(ShadowDialog.getLatestDialog() instanceof StoreDialog);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertTrue(Screen.locked(grid, 3));
        assertTrue(DbController.getInstance(store).searchAll().get(3).getUnLock());

        // The store is torn down before the main screen comes back, as when the user leaves it.
        controller.pause().stop().destroy();
        RecyclerView suits = main.findViewById(R.id.recycler_view);
        // Pausing and resuming runs the main screen's resume step, where the unlock made in the
        // store has to appear.
        mainController.pause().resume();
        assertFalse(Screen.locked(suits, 4));
        Screen.tap(Screen.item(suits, 4));
        // Suit 5 at position 4 dresses the first role in role_one_5.
        assertEquals(R.drawable.role_one_5, Screen.resId(((ImageView) main.findViewById(R.id.iv_role)).getDrawable()));
    }
}
