/*
 * Robolectric tests that drive the app's activities, the plug-in and the stub SDKs. They read
 * results from what the stubs log, the intents the app starts, and the dialogs and toasts it
 * shows. The stubs answer by posting to the main looper, so most checks call idle() before
 * asserting. The page field is a fake webview that records each script it is asked to evaluate, so
 * plug-in callbacks can be compared as text.
 */
package com.example.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.zennovik.ddyjsplus;

import io.dcloud.common.DHInterface.IWebview;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Passed as the requested permissions. In the denial test, the results line up with them by
     * index.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> evaluated = new ArrayList<>();
    /**
     * IWebview has one method, so this method reference implements it: each script passed to
     * evalJS is appended to evaluated.
     */
    private final IWebview page = evaluated::add;
    private final ddyjsplus plugin = new ddyjsplus();

    /**
     * Runs every task queued on the main looper. The ad stubs and the app post work there, so
     * their effects appear only after this call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages logged under tag, in log order, as one string such as [a, b]. Tests
     * match substrings of it or its end.
     */
    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList().toString();
    }

    /**
     * Built from the package's launch intent, so the splash gets the same intent a launcher would
     * send. Each caller chooses how far the lifecycle runs.
     */
    private ActivityController<BaseSplashActivity> splash() {
        return Robolectric.buildActivity(BaseSplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Idles first, because the splash starts the game screen from a posted ad callback. It then
     * expects MainActivity as the newest start and the splash finishing.
     */
    private void assertGameScreenStarted(BaseSplashActivity splash) {
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private MainActivity game() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page that the game screen has started, created as Android would, its button clicked. */
    private <T extends Activity> T click(Class<T> type, String label) {
        // Idles first, so that a start the game screen posted has happened. The page is then built
        // as type from the newest started intent; the intent's component is never compared with
        // type.
        idle();
        T page = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
        // Child 0 of the content frame is the layout that policyPage set. Inside it, the policy
        // text is child 0 and the buttons follow from index 1; a Button is a TextView, so the cast
        // holds.
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("READ_PHONE_STATE"));
        // Buttons are matched by label. A label that matches none clicks nothing, and the caller's
        // assertion on finishing then fails.
        for (int i = 1; i < layout.getChildCount(); i++) {
            if (((TextView) layout.getChildAt(i)).getText().equals(label)) layout.getChildAt(i).performClick();
        }
        return page;
    }

    private static void assertExitDialogOn(Activity game) {
        // The dialog is built on the game activity wrapped in a theme context, so the base context
        // is the one compared. The negative button, wired to onExitCancel in the stub, must
        // dismiss the dialog and leave the game running.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(game, ((ContextWrapper) dialog.getContext()).getBaseContext());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing() || game.isFinishing());
    }

    @Test
    public void appStartHandsTheIdsToBothSdks() {
        // These values were set when Robolectric created the application before this test. The
        // media id is what the splash stub later checks to decide whether there is an ad.
        assertEquals(Constants.MediaID, VivoAdManager.getInstance().getMediaId());
        assertTrue(logs("VivoUnionSDK").contains("appId=" + Constants.App_ID));
    }

    @Test
    public void grantedPermissionsShowTheSplashAdThenTheGameScreen() {
        // Granted before the splash is created, so no prompt answer is needed before the ad loads
        // and the game screen follows.
        shadowOf(app).grantPermissions(PERMISSIONS);
        BaseSplashActivity splash = splash().setup().get();
        assertGameScreenStarted(splash);
        assertTrue(logs("VivoAd").contains("splash ad shown: position " + Constants.SPLASH_POSITION_ID));
    }

    @Test
    public void adDismissedWhilePausedAfterThePromptLeavesOnlyOnResume() {
        // Pausing right after setup puts the splash in the background before the permission answer
        // arrives.
        ActivityController<BaseSplashActivity> controller = splash().setup().pause();
        // 1024 is the request code the splash's prompt used. The settings test shows that any
        // other code is treated as a failure.
        assertEquals(1024, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
        // Clears the starts left from setup, so the null check below sees only what the answer
        // causes.
        shadowOf(app).clearNextStartedActivities();
        // An empty results array holds no denial, so the splash goes on to load the ad. The stub's
        // dismissal then arrives while the splash is paused.
        controller.get().onRequestPermissionsResult(1024, PERMISSIONS, new int[0]);
        idle();
        assertTrue(logs("SplashActivity").contains("onADDismissed"));
        // A dismissal while paused starts nothing; the game screen starts only once the splash
        // resumes.
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.resume();
        assertGameScreenStarted(controller.get());
    }

    @Test
    public void deniedPermissionOrAnotherCodeOpensTheSettingsPage() {
        // Runs twice. First with code 1024 and results {0, -1}, which denies the second
        // permission. Then with code 1023 and results {0, 0}, all granted but under the wrong
        // code. Both must end the same way.
        for (int code = 1024; code >= 1023; code--) {
            BaseSplashActivity splash = splash().setup().get();
            shadowOf(app).clearNextStartedActivities();
            splash.onRequestPermissionsResult(code, PERMISSIONS, new int[] {0, code == 1024 ? -1 : 0});
            // Each path opens this app's details page in system settings, toasts a message and
            // finishes the splash.
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:com.example.app", settings.getDataString());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void noAdGoesStraightToTheGameScreen() {
        // A null media id overrides the one the app set, so the splash stub's posted load reports
        // onNoAD.
        VivoAdManager.getInstance().init(app, null);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Only create() runs here. The no-ad path starts the game screen without the splash ever
        // resuming, unlike the dismissal path, which waits for onResume.
        assertGameScreenStarted(splash().create().get());
        assertTrue(logs("SplashActivity").contains("onNoAD"));
    }

    @Test
    public void backAndHomeAreConsumedOnTheSplash() {
        BaseSplashActivity splash = splash().setup().get();
        // Both keys return true, meaning they are consumed, and neither one finishes the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void gameScreenSetsUpAnalyticsAccelerationAndItself() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertTrue(logs("UMConfigure").contains("appKey=" + Constants.youmeng + " channel=vivo"));
        // The hardware-acceleration bit must be set in the window flags; other flags are ignored
        // by the mask.
        assertTrue((game.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        assertSame(game.get(), MainActivity.getInstance());
        // After setup() and then pause(), the last two entries must be a session start and a
        // session end for this activity. So its onResume and onPause both report to analytics.
        assertTrue(logs("MobclickAgent").endsWith("session start MainActivity, session end MainActivity]"));
    }

    @Test
    public void interstitialWithoutAGameScreenFails() {
        // With a null activity, the interstitial stub's posted load calls onAdFailed, which
        // appears in the interstial log once idled.
        chaping.getInstance().initActivity(null);
        MainActivity.chaping();
        idle();
        assertTrue(logs("interstial").contains("onAdFailed"));
    }

    @Test
    public void privacyPagesCloseAsTheirButtonsSay() {
        MainActivity game = game();
        // Each step sends a trigger, then click builds the named page from the intent that was
        // started and presses one button.
        game.handler.sendEmptyMessage(3);
        assertTrue(click(NativeActivity.class, "关闭").isFinishing());
        game.handler.sendEmptyMessage(2);
        assertTrue(click(DiYiCiNativeActivity.class, "同意").isFinishing());
        // Agreeing closes only the page; the game screen keeps running.
        assertFalse(game.isFinishing());
        MainActivity.DiYiCiYinSi();
        // Disagreeing finishes the page and, through MainActivity.getInstance(), the game screen
        // as well.
        assertTrue(click(DiYiCiNativeActivity.class, "不同意").isFinishing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void backOnTheGameScreenShowsTheExitDialog() {
        MainActivity game = game();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertExitDialogOn(game);
    }

    @Test
    public void messageZeroAndUnknownCodesDoNothing() {
        MainActivity game = game();
        // Neither 0 nor an unmatched code starts a page, shows a dialog or shows an interstitial.
        // getLatestAlertDialog is null here because Robolectric resets it between tests.
        game.handler.sendEmptyMessage(0);
        game.handler.sendEmptyMessage(9);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(logs("VivoAd").contains("interstitial"));
    }

    @Test
    public void theRuntimeFindsThePluginAndInitCallsThePageBackWithOk() throws Exception {
        // The asset registry maps the feature name to the class that the runtime would create.
        assertEquals(ddyjsplus.class.getName(), Launch.feature(app, "ddyjsplus"));
        // JSUtil quotes the id and message and passes OK as 1 and keepCallback false. So ["cb1"]
        // yields callback("cb1",1,"init success",false), while an empty array reaches the page
        // with an empty id.
        assertNull(plugin.initDDYSDK(page, new JSONArray("[\"cb1\"]")));
        plugin.initDDYSDK(page, new JSONArray());
        assertEquals("[callback(\"cb1\",1,\"init success\",false), callback(\"\",1,\"init success\",false)]", evaluated.toString());
    }

    @Test
    public void bannerAndVideoLogTheirArgumentsAndReturnNull() throws Exception {
        // Each call logs its raw argument array under ddyjsplus, so the two messages read ["b"]
        // and ["v"].
        assertNull(plugin.ad_showBanner(page, new JSONArray("[\"b\"]")));
        assertNull(plugin.ad_showVideo(page, new JSONArray("[\"v\"]")));
        assertEquals("[[\"b\"], [\"v\"]]", logs("ddyjsplus"));
    }

    @Test
    public void pluginRoutesReachTheRunningGameScreen() throws Exception {
        MainActivity game = game();
        // Five routes are called back to back and checked after one idle, so their posted work
        // runs together.
        plugin.ad_showInterstitial(page, new JSONArray());
        plugin.ad_showNative(page, new JSONArray());
        plugin.yinsi(page, new JSONArray());
        plugin.ycys(page, new JSONArray());
        plugin.QuitGame(page, new JSONArray());
        idle();
        // Splitting the log on the show message gives one part more than there are shows, so 2
        // means exactly two interstitials. Which calls caused them is not checked.
        assertEquals(2, logs("VivoAd").split("interstitial shown: position " + Constants.INTERSTITIAL_POSITION_ID).length - 1);
        // getNextStartedActivity hands back the newest start first, so the first-time page was
        // started after the plain privacy page.
        assertEquals(DiYiCiNativeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NativeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // QuitGame showed the exit dialog on the running game screen.
        assertExitDialogOn(game);
        // A second game screen is created and destroyed. QuitGame after that must leave no dialog
        // showing.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        plugin.QuitGame(page, new JSONArray());
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
