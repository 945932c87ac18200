/*
 * Runs MainActivity under Robolectric with the agreement already accepted and drives it only
 * through taps, key events and lifecycle calls. The checks read back state the user can see, such
 * as drawables, visibility, toasts, dialogs and files, and also state they cannot, such as
 * database rows, started intents and the shared ad slot. setUp resets the shared Screen state
 * before each test, so each test starts from one fresh activity. unlock and adSlot hold the steps
 * that several tests repeat.
 */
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.sydelin.ki.activity.MainActivity;
import com.sydelin.ki.ad.activity.RewardVideoActivity;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Tool;
import com.sydelin.ki.db.DbController;
import com.sydelin.ki.dialog.ExitDialog;
import com.sydelin.ki.dialog.SaveDialog;
import com.sydelin.ki.dialog.StoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The dress-up screen: suits, backgrounds, roles, unlocking, saving, the panel, exit and the ads in its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView suits;
    private ImageView role;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the start, so state left over from an earlier test does not reach the
        // new activity.
        Screen.reset();
        controller = Screen.startAgreed();
        activity = controller.get();
        suits = activity.findViewById(R.id.recycler_view);
        role = activity.findViewById(R.id.iv_role);
    }

    private void pickRole(int pos) {
        Screen.tap(activity.findViewById(R.id.tv_exchange_role));
        // The role list has to be opened before its items can be tapped.
        Screen.tap(Screen.item((RecyclerView) activity.findViewById(R.id.recycler_view2), pos));
    }

    @Test
    public void unlockedSuitDressesTheRoleAndLockedOneDoesNot() {
        Screen.tap(Screen.item(suits, 1));
        // Suit index 1 of the first role shows role_one_2, so a suit's image number is its index
        // plus one.
        assertEquals(R.drawable.role_one_2, Screen.resId(role.getDrawable()));

        // Suit 4 is locked, so the tap leaves the previous picture in place.
        Screen.tap(Screen.item(suits, 4));
        assertEquals(R.drawable.role_one_2, Screen.resId(role.getDrawable()));

        pickRole(2);
        // After role index 2 is picked, suit index 2 maps to role_three_3: the role chooses the
        // picture family and the suit chooses its number.
        Screen.tap(Screen.item(suits, 2));
        assertEquals(R.drawable.role_three_3, Screen.resId(role.getDrawable()));
    }

    @Test
    public void backgroundListSetsTheBackgroundAndReturnsToSuits() {
        Screen.tap(activity.findViewById(R.id.tv_exchange_background));
        RecyclerView backgrounds = activity.findViewById(R.id.recycler_view1);
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        // The suit list is made INVISIBLE rather than GONE, so it keeps its space while the other
        // list is shown.
        assertEquals(View.INVISIBLE, suits.getVisibility());
        assertEquals(4, backgrounds.getAdapter().getItemCount());
        assertFalse(Screen.locked(backgrounds, 2));
        // Only the fourth background starts locked.
        assertTrue(Screen.locked(backgrounds, 3));

        Screen.tap(Screen.item(backgrounds, 2));
        // Picking a background also closes the background list and shows the suits again.
        assertEquals(R.drawable.bg_three, Screen.resId(activity.findViewById(R.id.ll_background).getBackground()));
        assertEquals(View.VISIBLE, suits.getVisibility());
        assertEquals(View.INVISIBLE, backgrounds.getVisibility());
    }

    @Test
    public void roleListSwitchesBetweenTheFiveAndTenSuitSets() {
        Screen.tap(activity.findViewById(R.id.tv_exchange_role));
        RecyclerView roles = activity.findViewById(R.id.recycler_view2);
        assertEquals(4, roles.getAdapter().getItemCount());
        assertTrue(Screen.locked(roles, 3));

        Screen.tap(Screen.item(roles, 2));
        assertEquals(R.drawable.icon_role_three, Screen.resId(role.getDrawable()));
        assertEquals(View.VISIBLE, suits.getVisibility());
        // The third role comes with ten suits, and the database is refilled to match.
        assertEquals(10, suits.getAdapter().getItemCount());
        assertEquals(10, DbController.getInstance(activity).searchAll().size());

        pickRole(1);
        assertEquals(R.drawable.icon_role_two, Screen.resId(role.getDrawable()));
        assertEquals(5, suits.getAdapter().getItemCount());
        // Going back to the second role brings the count down to five, so the SUIT rows are
        // replaced on each switch, not added to.
        assertEquals(5, DbController.getInstance(activity).searchAll().size());
    }

    @Test
    public void panelHidesAndShowsAgain() {
        View panel = activity.findViewById(R.id.ll_suit_layout);
        ImageView status = activity.findViewById(R.id.iv_suit_status);
        TextView text = activity.findViewById(R.id.tv_suit_status);
        int screenWidth = Tool.getScreenWidth(activity);

        Screen.tap(activity.findViewById(R.id.ll_suit));
        assertEquals(R.drawable.icon_hide, Screen.resId(status.getDrawable()));
        assertEquals(activity.getString(R.string.hide), text.getText().toString());
        // When hidden, the panel ends one screen width to the side; 0.5 px of rounding is allowed.
        assertEquals(screenWidth, endOffset(panel.getAnimation()), 0.5);
        // A full stop and restart leaves the panel hidden, so the state survives the lifecycle.
        controller.pause().stop().restart().start().resume();
        assertEquals(screenWidth, endOffset(panel.getAnimation()), 0.5);

        Screen.tap(activity.findViewById(R.id.ll_suit));
        assertEquals(R.drawable.icon_show, Screen.resId(status.getDrawable()));
        assertEquals(activity.getString(R.string.show), text.getText().toString());
        // Showing the panel brings it back to an offset of 0.
        assertEquals(0, endOffset(panel.getAnimation()), 0.5);
    }

    private static float endOffset(Animation animation) {
        // initialize must run before getTransformation, and evaluating at start time plus duration
        // gives the animation's final state.
        animation.initialize(0, 0, 0, 0);
        Transformation transformation = new Transformation();
        animation.getTransformation(animation.getStartTime() + animation.getDuration(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // Only the x translation of the resulting matrix is compared.
        return values[Matrix.MTRANS_X];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePictureAndShowsItsPath() throws Exception {
        View picture = activity.findViewById(R.id.rl_layout);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/princess/princess00.png");
        File folder = file.getParentFile();
        // A plain file is put where the folder has to go, so the first save cannot create the
        // folder and must fail.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        Screen.tap(activity.findViewById(R.id.tv_save_role));
        // A failed save shows the failure toast and opens no dialog.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Deleting the blocking file lets the next save create the folder.
        assertTrue(folder.delete());

        Screen.tap(activity.findViewById(R.id.tv_save_role));
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The saved image has the same size as the rl_layout view that was drawn.
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        // After a successful save, a media scan is broadcast for the new file's Uri.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        SaveDialog dialog = (SaveDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the absolute path after its label.
        assertEquals("保存路径：" + file.getAbsolutePath(),
                ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString());
        Screen.tap(dialog.findViewById(R.id.tv_know));
        assertFalse(dialog.isShowing());

        Screen.tap(Screen.item(suits, 1));
        Screen.tap(activity.findViewById(R.id.tv_save_role));
        // The second save gets the next name, princess01.png, and the first file is kept.
        assertTrue(new File(file.getParent(), "princess01.png").exists());
        assertTrue(file.exists());
    }

    @Test
    public void backTwiceWithinTwoSecondsOpensExitDialog() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A second press soon after opens the exit dialog; btn_no only dismisses it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screen.tap(dialog.findViewById(R.id.btn_no));
        assertFalse(dialog.isShowing());
    }

    /** Taps the item, answers the StoreDialog that opens and returns the activity it started. */
    private Intent unlock(RecyclerView list, int pos, int button) {
        Screen.tap(Screen.item(list, pos));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StoreDialog);
        Screen.tap(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
        // Returns null when the button started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noKeepsTheSuitLockedAndYesUnlocksIt() {
        // btn_no starts nothing and leaves the suit locked both on screen and in its database row.
        assertNull(unlock(suits, 3, R.id.btn_no));
        assertTrue(Screen.locked(suits, 3));
        assertTrue(DbController.getInstance(activity).searchAll().get(3).getUnLock());

        Intent reward = unlock(suits, 3, R.id.btn_yes);
        assertEquals(RewardVideoActivity.class.getName(), reward.getComponent().getClassName());
        // btn_yes starts the reward video with the suit's position and unlocks the suit straight
        // away.
        assertEquals(3, reward.getIntExtra("pos", -1));
        assertFalse(Screen.locked(suits, 3));
        assertFalse(DbController.getInstance(activity).searchAll().get(3).getUnLock());
        Screen.tap(Screen.item(suits, 3));
        // Once unlocked, the suit dresses the role like any other suit.
        assertEquals(R.drawable.role_one_4, Screen.resId(role.getDrawable()));
    }

    @Test
    public void yesUnlocksTheFourthBackgroundAndRole() {
        Screen.tap(activity.findViewById(R.id.tv_exchange_background));
        RecyclerView backgrounds = activity.findViewById(R.id.recycler_view1);
        // Backgrounds go through the same dialog and pass their own position as "pos".
        assertEquals(3, unlock(backgrounds, 3, R.id.btn_yes).getIntExtra("pos", -1));
        assertFalse(Screen.locked(backgrounds, 3));
        Screen.tap(Screen.item(backgrounds, 3));
        assertEquals(R.drawable.bg_four, Screen.resId(activity.findViewById(R.id.ll_background).getBackground()));

        Screen.tap(activity.findViewById(R.id.tv_exchange_role));
        RecyclerView roles = activity.findViewById(R.id.recycler_view2);
        assertEquals(3, unlock(roles, 3, R.id.btn_yes).getIntExtra("pos", -1));
        Screen.tap(Screen.item(roles, 3));
        assertEquals(R.drawable.icon_role_four, Screen.resId(role.getDrawable()));
        // The unlocked fourth role also brings in the ten-suit set.
        assertEquals(10, suits.getAdapter().getItemCount());
    }

    @Test
    public void dialogsShowAnAdAndAClosedOneLeavesACachedAd() {
        Screen.tap(Screen.item(suits, 4));
        // Tapping locked suit 4 opens the store dialog, which shows one ad in its slot.
        assertEquals(1, adSlot(ShadowDialog.getLatestDialog(), R.id.fl_adLayout));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Dialog exit = ShadowDialog.getLatestDialog();
        // Idling lets the exit dialog's ad load before the slot is checked.
        Screen.idle();
        assertEquals(1, adSlot(exit, R.id.fl_ad));
        Screen.tap(exit.findViewById(R.id.btn_no));
        // Any helper can see that closing the exit dialog left an ad in the shared static slot.
        NativeExpressADView cached = InformationFlowHelper.create(activity).getCacheExpressTTAd();
        assertNotNull(cached);

        // performClick is used and the looper is not idled, so the save dialog is checked before
        // any new load finishes.
        activity.findViewById(R.id.tv_save_role).performClick();
        FrameLayout slot = ShadowDialog.getLatestDialog().findViewById(R.id.fl_adLayout);
        // At first the save dialog shows the cached ad itself.
        assertSame(cached, slot.getChildAt(0));
        Screen.idle();
        assertEquals(1, slot.getChildCount());
        // Once the looper runs, a freshly loaded ad replaces the cached one, and the slot still
        // holds one child.
        assertNotSame(cached, slot.getChildAt(0));
    }

    private static int adSlot(Dialog dialog, int id) {
        // Idling first lets pending loads reach the slot; the slot must be visible and hold an ad
        // view at index 0.
        Screen.idle();
        FrameLayout slot = dialog.findViewById(id);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.getChildAt(0) instanceof NativeExpressADView);
        return slot.getChildCount();
    }
}
