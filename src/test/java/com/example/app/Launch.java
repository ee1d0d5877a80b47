/*
 * Runs the app end to end under Robolectric and prints what a user would see: each started
 * activity with its text, toasts, open dialogs, and each plug-in call with its result and the
 * scripts the page is asked to run. run starts the splash, drains the starts through startAll and
 * answers any permission prompt. Only if the game screen was reached does it invoke each requested
 * plug-in method by reflection. startAll must follow every step, because the app's starts and the
 * stubs' answers wait in the main looper until it is idled.
 */
package com.example.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.dcloud.common.DHInterface.IWebview;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import javax.xml.parsers.DocumentBuilderFactory;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start (run with -Drobolectric.logging=stdout for the app's log): does the hosts' part. As
 * Android, it starts the launcher activity, answers the permission prompt (-Dpermission=grant|deny)
 * and starts each activity the app starts; as the web runtime, it creates the plug-in registered for
 * "ddyjsplus" and calls -Dcalls='name [json];...'.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Becomes true once any started activity is a MainActivity, and never turns false. Plug-in
     * calls run only after that.
     */
    private boolean gameScreenRuns;

    @Test
    public void run() throws Exception {
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Lets the splash's posted work and any starts it made run before the prompt is inspected.
        startAll();
        ShadowActivity.PermissionsRequest prompt = shadowOf(splash).getLastRequestedPermission();
        // Null when the splash requested nothing, for example when no prompt was needed.
        if (prompt != null) {
            boolean grant = !"deny".equals(System.getProperty("permission"));
            System.out.println("permission prompt answered: " + (grant ? "grant" : "deny"));
            // Every permission gets the same answer: 0 for granted or -1 for denied. Denying two
            // permissions gives {-1, -1}.
            int[] results = new int[prompt.requestedPermissions.length];
            Arrays.fill(results, grant ? 0 : -1);
            // Also grants them in the shadow application, so later permission checks agree with
            // the results passed below.
            if (grant) shadowOf(app).grantPermissions(prompt.requestedPermissions);
            splash.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, results);
            startAll();
        }
        // Stops here when the game screen never started, for example when a denial sent the user
        // to the settings page.
        if (!gameScreenRuns) return;
        // Creates the class registered for the feature through its no-argument constructor. A
        // missing feature gives null here, and Class.forName then throws.
        Object plugin = Class.forName(feature(app, "ddyjsplus")).getDeclaredConstructor().newInstance();
        IWebview page = script -> System.out.println("page evaluates: " + script);
        // Example: 'initDDYSDK ["cb1"]; ad_showVideo' becomes two calls, initDDYSDK with ["cb1"]
        // and ad_showVideo with []. An empty property gives one empty string, which is skipped.
        for (String call : System.getProperty("calls", "").trim().split("\\s*;\\s*")) {
            if (call.isEmpty()) continue;
            // The limit of 2 keeps any spaces inside the JSON in the arguments.
            String[] parts = call.split(" ", 2);
            JSONArray args = new JSONArray(parts.length > 1 ? parts[1] : "[]");
            System.out.println("call " + parts[0] + " " + args);
            // The method must be public and take (IWebview, JSONArray). Otherwise getMethod throws
            // and the run fails.
            Object result = plugin.getClass().getMethod(parts[0], IWebview.class, JSONArray.class).invoke(plugin, page, args);
            System.out.println(parts[0] + " returned " + result);
            // Starts and shows whatever the call caused before the next call runs.
            startAll();
        }
    }

    /** Reads the web runtime's plug-in registry from the app's assets: the class of that feature. */
    static String feature(Context context, String name) throws Exception {
        // A missing asset throws from open. Otherwise the first feature element whose name
        // attribute matches supplies the class name, and null means no match.
        try (InputStream in = context.getAssets().open("data/dcloud_properties.xml")) {
            NodeList features = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("feature");
            for (int i = 0; i < features.getLength(); i++) {
                Element feature = (Element) features.item(i);
                if (name.equals(feature.getAttribute("name"))) return feature.getAttribute("value");
            }
        }
        return null;
    }

    private Activity start(Intent intent) throws Exception {
        System.out.println("activity started: " + intent.getComponent().getShortClassName() + " action=" + intent.getAction() + " data=" + intent.getData());
        // Built from the started intent and taken through setup(), so the activity is created and
        // resumed as if Android had started it.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        gameScreenRuns |= activity instanceof MainActivity;
        System.out.println("page shows: " + shadowOf(activity.getWindow().getDecorView()).innerText().trim());
        return activity;
    }

    /** Starts each activity that the app has started, in order, and shows each toast and dialog. */
    private void startAll() throws Exception {
        // Loops because starting an activity can start more. Each pass idles the looper, collects
        // the new starts, and ends when a pass finds none.
        for (LinkedList<Intent> started = new LinkedList<>(); ; started.clear()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the newest start first, so adding each one at the front
            // restores the start order.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.addFirst(next);
            if (started.isEmpty()) break;
            for (Intent next : started) {
                // Only this package's activities are built. An implicit intent such as the
                // settings page has no component and is only printed.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) start(next);
                else System.out.println("activity started: action=" + next.getAction() + " data=" + next.getData());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // The toast and dialog shadows are reset after printing, so the next call to startAll
        // reports only new ones.
        ShadowToast.reset();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        ShadowAlertDialog.reset();
    }
}
