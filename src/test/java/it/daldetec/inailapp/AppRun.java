package it.daldetec.inailapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import e.d.a.a.o_2;
import e.i.c.a.k_2;

/**
 * The app's start command (see README), outside the normal test run: launches SplashActivity against the backend
 * stand-in, then takes the steps in the system property run.steps, separated by ";": "tap:ID_OR_TEXT",
 * "type:ID=TEXT", "choose:ID=TEXT", "date:DD/MM/YYYY[-DD/MM/YYYY]", "enter:ID", "menu:ID_OR_TITLE", "drawer",
 * "allow", "scan:TEXT", "file:NAME", "push:TITLE|BODY[|KEY=VALUE...]", "relaunch:KEY=VALUE[|KEY=VALUE...]",
 * "scroll:ID", "back". After each step it prints the screen's visible text, the errors on its fields, the intents
 * handed to outside apps and the toasts, push registrations and monitoring events since the last step, and saves a
 * PNG in run.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    /** How many of the intents to outside apps, of the toasts and of the monitoring events have been printed. */
    private int outside;
    private int toasts;
    private int events;
    /** The push registrations printed, by id. */
    private final Set<String> registrations = new HashSet<>();

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("run.out", "target/run"));
        AppDriver.installPdfViewer();
        AppDriver app = AppDriver.launch(SplashActivity.class);
        show(app, 0, "start", out);
        String steps = System.getProperty("run.steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            n++;
            String kind = step.split(":", 2)[0];
            String arg = step.substring(Math.min(step.length(), kind.length() + 1));
            String[] pair = arg.split("=", 2);
            switch (kind) {
                case "back": app.back(); break;
                case "drawer": app.openDrawer(); break;
                case "allow": app.allow(); break;
                case "tap": app.tap(arg); break;
                case "type": app.type(pair[0], pair[1]); break;
                case "choose": app.choose(pair[0], pair[1]); break;
                case "date": app.date(arg); break;
                case "enter": app.enter(arg); break;
                case "menu": app.menu(arg); break;
                case "scan": app.scan(arg); break;
                case "file": app.file(arg); break;
                case "scroll": app.scroll(arg); break;
                case "relaunch": app.relaunch(arg.split("\\|")); break;
                case "push":
                    String[] message = arg.split("\\|");
                    app.push(message[0], message[1], Arrays.copyOfRange(message, 2, message.length));
                    break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            if (!show(app, n, step, out)) {
                return;
            }
        }
    }

    /** Prints the screen after a step; false once the app has closed. */
    private boolean show(AppDriver app, int n, String step, File out) throws Exception {
        if (app.current() == null) {
            System.out.println("==== step " + n + ": " + step + " -> the app closed");
            return false;
        }
        File png = new File(out, String.format("step-%02d.png", n));
        app.screenshot(png);
        System.out.println("==== step " + n + ": " + step + " -> " + app.current().getClass().getSimpleName()
                + " (" + png.getPath() + ")");
        System.out.print(app.screenText());
        for (View root : app.windows()) {
            printErrors(root);
        }
        for (; outside < app.outside.size(); outside++) {
            Intent intent = app.outside.get(outside);
            System.out.println(PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())
                    ? "---- asks for permissions (step allow): " + Arrays.toString(intent.getStringArrayExtra(
                            PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    : "---- to an outside app: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            if (step.startsWith("push:")) {
                System.out.println("---- notification (tap its title): " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        for (List<String> shown = app.toasts(); toasts < shown.size(); toasts++) {
            System.out.println("---- toast: " + shown.get(toasts));
        }
        for (Map.Entry<String, k_2.Registration> registration : k_2.REGISTRATIONS.entrySet()) {
            if (registrations.add(registration.getValue().a)) {
                System.out.println("---- push registration: token " + registration.getKey() + " tags " + registration.getValue().tags);
            }
        }
        for (; events < o_2.events.size(); events++) {
            System.out.println("---- monitoring: " + o_2.events.get(events));
        }
        return true;
    }

    /** Prints the error a shown field carries (setError), which the screen shows by the field. */
    private static void printErrors(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getError() != null) {
            System.out.println("---- error on " + (view.getId() == View.NO_ID ? "a field"
                    : view.getResources().getResourceEntryName(view.getId())) + ": " + ((TextView) view).getError());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printErrors(((ViewGroup) view).getChildAt(i));
        }
    }
}
