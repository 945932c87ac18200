package com.sydelin.ki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.sydelin.ki.activity.MainActivity;
import com.sydelin.ki.ad.activity.RewardVideoActivity;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.db.DbController;
import com.sydelin.ki.dialog.StoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J7: locked items unlock through StoreDialog and the reward screen; J13: ads in the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private MainActivity activity;
    private RecyclerView suits;
    private ImageView role;

    @Before
    public void setUp() throws Exception {
        Screen.reset();
        activity = Screen.startAgreed().get();
        suits = activity.findViewById(R.id.recycler_view);
        role = activity.findViewById(R.id.iv_role);
    }

    /** Taps the item, answers the StoreDialog that opens and returns the activity it started. */
    private Intent unlock(RecyclerView list, int pos, int button) {
        Screen.tap(Screen.item(list, pos));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoreDialog);
        Screen.tap(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noKeepsTheSuitLockedAndYesUnlocksIt() {
        assertNull(unlock(suits, 3, R.id.btn_no));
        assertTrue(Screen.locked(suits, 3));
        assertTrue(DbController.getInstance(activity).searAll().get(3).getUnLock());

        Intent reward = unlock(suits, 3, R.id.btn_yes);
        assertEquals(RewardVideoActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(3, reward.getIntExtra("pos", -1));
        assertFalse(Screen.locked(suits, 3));
        assertFalse(DbController.getInstance(activity).searAll().get(3).getUnLock());
        Screen.tap(Screen.item(suits, 3));
        assertEquals(R.drawable.role_one_4, Screen.resId(role.getDrawable()));
    }

    @Test
    public void yesUnlocksTheFourthBackgroundAndRole() {
        Screen.tap(activity.findViewById(R.id.tv_exchange_background));
        RecyclerView backgrounds = activity.findViewById(R.id.recycler_view1);
        assertEquals(3, unlock(backgrounds, 3, R.id.btn_yes).getIntExtra("pos", -1));
        assertFalse(Screen.locked(backgrounds, 3));
        Screen.tap(Screen.item(backgrounds, 3));
        assertEquals(R.drawable.bg_four, Screen.resId(activity.findViewById(R.id.ll_background).getBackground()));

        Screen.tap(activity.findViewById(R.id.tv_exchange_role));
        RecyclerView roles = activity.findViewById(R.id.recycler_view2);
        assertEquals(3, unlock(roles, 3, R.id.btn_yes).getIntExtra("pos", -1));
        Screen.tap(Screen.item(roles, 3));
        assertEquals(R.drawable.icon_role_four, Screen.resId(role.getDrawable()));
        assertEquals(10, suits.getAdapter().getItemCount());
    }

    @Test
    public void dialogsShowAnAdAndAClosedOneLeavesACachedAd() {
        Screen.tap(Screen.item(suits, 4));
        assertEquals(1, adSlot(ShadowDialog.getLatestDialog(), R.id.fl_adLayout));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Dialog exit = ShadowDialog.getLatestDialog();
        Screen.idle();
        assertEquals(1, adSlot(exit, R.id.fl_ad));
        Screen.tap(exit.findViewById(R.id.btn_no));
        NativeExpressADView cached = InformationFlowHelper.create(activity).getCacheExpressTTAd();
        assertNotNull(cached);

        activity.findViewById(R.id.tv_save_role).performClick();
        FrameLayout slot = ShadowDialog.getLatestDialog().findViewById(R.id.fl_adLayout);
        assertSame(cached, slot.getChildAt(0));
        Screen.idle();
        assertEquals(1, slot.getChildCount());
        assertNotSame(cached, slot.getChildAt(0));
    }

    private static int adSlot(Dialog dialog, int id) {
        Screen.idle();
        FrameLayout slot = dialog.findViewById(id);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof NativeExpressADView);
        return slot.getChildCount();
    }
}
