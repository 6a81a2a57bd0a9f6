package it.daldetec.inailapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import app.network.api.CloudApiManager;
import backend.BackendServer;

/**
 * Runs the app under Robolectric as a device would: starts the backend stand-in, launches an activity, follows the
 * activities the app starts and finishes, and acts on what is on screen (tap by id or text, type, back).
 */
public class AppDriver {

    private static BackendServer backend;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intents the app handed to outside apps (browser, PDF viewer, store), in order. */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the backend stand-in once per run and gives the app a fresh API manager pointed at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(BackendServer.HOST_PROPERTY, backend.baseUrl());
        CloudApiManager.instance = null;
        return backend;
    }

    /** Stops the backend stand-in: the next launch starts one seeded afresh. */
    public static synchronized void freshBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** Signs the local account in through the sign-in stand-in's store, past the first-access walkthrough. */
    public static void signedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sign_in_stand_in", 0).edit()
                .putBoolean("signed_in", true).commit();
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FIRST_ACCESS", false).commit();
    }

    /** Starts the app as its launcher does and goes past the rooted-device dialog. */
    public static AppDriver start() throws IOException {
        AppDriver app = launch(SplashActivity.class);
        app.tap("dialog_single_ok");
        return app;
    }

    public static AppDriver launch(Class<? extends Activity> activity) throws IOException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static AppDriver launch(Intent intent) throws IOException {
        backend();
        forgetFileProviderRoots();
        AppDriver driver = new AppDriver();
        driver.push(intent);
        driver.settle();
        return driver;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Runs the main looper (advancing its clock) until the screen and the activities have not changed for 3 s of its
     * clock and 0.7 s of real time (answers from the backend arrive on other threads).
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        long lastChange = System.currentTimeMillis();
        int quiet = 0;
        String before = "";
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = followActivities();
            String now = current() + "|" + stack.size() + "|" + screenText();
            if (changed || !now.equals(before)) {
                before = now;
                quiet = 0;
                lastChange = System.currentTimeMillis();
            } else if (++quiet >= 30 && System.currentTimeMillis() - lastChange > 700) {
                return;
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private boolean followActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                outside.add(next); // an outside app (browser, viewer): nothing to run here
                continue;
            }
            changed = true;
            if (!bringToFront(next)) {
                push(next);
            }
        }
        boolean topFinished = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                if (controller == stack.peek()) {
                    topFinished = true;
                    controller.pause();
                }
                controller.stop().destroy();
                it.remove();
                changed = true;
            }
        }
        if (topFinished && !stack.isEmpty()) {
            stack.peek().restart().resume().visible();
        }
        return changed;
    }

    /** singleTask and CLEAR_TOP starts reuse the instance already on the stack. */
    private boolean bringToFront(Intent intent) {
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTask = false;
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
            singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            // not declared: started as a new instance
        }
        if (!clearTop && !singleTask) {
            return false;
        }
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())
                    && !controller.get().isFinishing()) {
                while (stack.peek() != controller) {
                    ActivityController<? extends Activity> above = stack.pop();
                    above.get().finish();
                    above.pause().stop().destroy();
                }
                controller.newIntent(intent);
                controller.restart().resume().visible();
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the roots it resolved (the files folder) in a static cache; each test has its own files folder,
     * which a device never changes, so the cache of an earlier test is dropped.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses the dropdown entry with that text, as a tap on it in the open list does. */
    public void choose(String id, String text) {
        android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) find(id);
        if (field == null) {
            throw new AssertionError(id + " on:\n" + screenText());
        }
        android.widget.ListAdapter adapter = field.getAdapter();
        if (adapter == null) {
            throw new AssertionError("no choices for " + id);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                field.setText(text, false);
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" among the choices of " + id);
    }

    /** Opens the navigation drawer, as a swipe from the edge does. */
    public void openDrawer() {
        ((androidx.drawerlayout.widget.DrawerLayout) current().findViewById(R.id.drawer_layout))
                .openDrawer(android.view.Gravity.START, false);
        settle();
    }

    /** The windows on screen, bottom first: the current activity, then the dialogs that are showing. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The visible text of the screen, one line per view. */
    public String screenText() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            collectText(root, out);
        }
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** Finds a shown view by id name or by its text, top window first. */
    public View find(String idOrText) {
        List<View> roots = windows();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = id != 0 ? roots.get(i).findViewById(id) : null;
            if (found == null || !found.isShown()) {
                found = findText(roots.get(i), idOrText);
            }
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view (or the nearest clickable view that holds it). */
    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("nothing to tap for \"" + idOrText + "\" on:\n" + screenText());
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    public void type(String idOrText, String text) {
        View view = find(idOrText);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no text field \"" + idOrText + "\" on:\n" + screenText());
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                settle();
                return;
            }
        }
        current().onBackPressed();
        settle();
    }

    /** Draws the screen (activity and dialogs) into a PNG. */
    public void screenshot(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            int save = canvas.save();
            if (i > 0) {
                canvas.drawColor(0x66000000);
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
