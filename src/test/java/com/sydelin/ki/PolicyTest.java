/*
 * Drives the first-run consent dialog, the settings screen and WebActivity under Robolectric. Each
 * tap is checked by the intent it starts, and the target screen is then built from that intent
 * rather than followed. Every test first clears the static database and ad cache through
 * Screen.reset, because statics outlive the application Robolectric makes for each test. From both
 * the dialog and the settings screen, the privacy page must open with flg 1 and the agreement with
 * flg 2.
 */
package com.sydelin.ki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sydelin.ki.activity.MainActivity;
import com.sydelin.ki.activity.SettingActivity;
import com.sydelin.ki.activity.WebActivity;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Constants;
import com.sydelin.ki.ad.util.SharedPreUtils;
import com.sydelin.ki.dialog.UserPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/** First-run consent, the user agreement and privacy pages, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Before
    public void setUp() throws Exception {
        Screen.reset();
    }

    /** Taps the view and checks that it started WebActivity with the title and flg. */
    private static void opensPage(View view, String title, int flg) {
        Screen.tap(view);
        // Takes the next started intent not yet read, so each call checks only what this tap
        // started; if the tap started nothing it is null and the next line throws
        // NullPointerException instead of failing an assertion.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // getIntExtra falls back to 0, so a missing flg extra fails against both 1 and 2.
        assertEquals(flg, intent.getIntExtra("flg", 0));
    }

    @Test
    public void firstStartAsksForConsentOnce() {
        // Nothing stored an agreement in this test, so MainActivity shows UserPolicyDialog during
        // setup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPolicyDialog);
        assertTrue(dialog.isShowing());
        // Both links are tapped while the dialog is still open, and neither may close it.
        opensPage(dialog.findViewById(R.id.tv_yinsi), "隐私声明", 1);
        opensPage(dialog.findViewById(R.id.tv_yonghu), "用户协议", 2);

        Screen.tap(dialog.findViewById(R.id.tv_dialog_agree));
        assertFalse(dialog.isShowing());
        // Agreeing stores true under IS_FIRST_START, the same value startAgreed writes to skip the
        // dialog.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START));
        // Agreeing also asks for an ad; the stub SDK answers through the main looper, which tap
        // has already idled, so the ad is cached by now.
        assertNotNull(InformationFlowHelper.create(activity).getCacheExpressTTAd());

        // A second start reads the stored flag, so the shown-dialog list still holds only the
        // first start's dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void settingsOpenBothPages() {
        // startAgreed stores the agreement first, so no consent dialog gets in the way here.
        MainActivity activity = Screen.startAgreed().get();
        Screen.tap(activity.findViewById(R.id.iv_setting));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        // Building SettingActivity from the captured intent stands in for the system starting it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        opensPage(setting.findViewById(R.id.tv_yonghu), "用户协议", 2);
        opensPage(setting.findViewById(R.id.tv_yinsi), "隐私声明", 1);
    }

    @Test
    public void webActivityShowsTheTitleAndLoadsThePage() throws Exception {
        // flg 2 selects the agreement page, as both links to it send.
        Intent intent = new Intent().putExtra("title", "用户协议").putExtra("flg", 2);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView draws nothing, so the loaded URL is checked here and the asset's
        // text is read separately below.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/agreement.html", url);
        try (InputStream page = web.getAssets().open("agreement.html")) {
            // The \A delimiter makes the whole stream one token, so next() returns the full page.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        }
    }
}
