package it.daldetec.inailapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.io.ByteArrayInputStream;
import android.provider.OpenableColumns;
import android.provider.DocumentsContract;
import android.database.MatrixCursor;
import android.database.Cursor;
import android.content.pm.ProviderInfo;
import android.content.ContentValues;
import android.content.ContentProvider;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import app.network.api.CloudApiManager;
import backend.BackendServer;

/**
 * Runs the app under Robolectric as a device would: starts the backend stand-in, launches an activity, follows the
 * activities the app starts and finishes and the services it starts, and acts on what is on screen as a user does.
 */
public class AppDriver {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    private static BackendServer backend;
    private static Relay relay;
    private static boolean relayNext;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intents the app handed to outside apps (browser, PDF viewer, store), in order. */
    public final List<Intent> outside = new ArrayList<>();
    /** The permission request answered last. */
    private Intent answered;

    /** Starts the backend stand-in once per run and gives the app a fresh API manager pointed at it. */
    public static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(BackendServer.HOST_PROPERTY, relayNext ? relay.url() : backend.baseUrl());
        relayNext = false;
        CloudApiManager.instance = null;
        return backend;
    }

    /** The next launch reaches the backend through a relay, whose replies holdReplies keeps back as a slow network does. */
    public static synchronized void relayed() throws IOException {
        if (relay == null) {
            relay = new Relay();
        }
        relayNext = true;
    }

    /** The backend's replies wait in the relay (see relayed) until releaseReplies. */
    public void holdReplies() {
        relay.held = new CountDownLatch(1);
    }

    /** The held replies reach the app. */
    public void releaseReplies() {
        relay.held.countDown();
        settle();
    }

    /** Passes each connection of the app on to the backend, its replies held while a hold is on. */
    private static final class Relay {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        volatile CountDownLatch held = new CountDownLatch(0);

        Relay() throws IOException {
            Thread accept = new Thread(() -> {
                while (true) {
                    Socket app = null;
                    try {
                        app = server.accept();
                        Socket api = new Socket(InetAddress.getLoopbackAddress(), URI.create(backend.baseUrl()).getPort());
                        pass(app, api, false);
                        pass(api, app, true);
                    } catch (IOException e) {
                        close(app); // as with a backend that is down
                    }
                }
            });
            accept.setDaemon(true);
            accept.start();
        }

        String url() {
            return "http://127.0.0.1:" + server.getLocalPort();
        }

        private void pass(Socket from, Socket to, boolean reply) {
            Thread copy = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try {
                    for (int read; (read = from.getInputStream().read(buffer)) > 0; ) {
                        if (reply) {
                            held.await();
                        }
                        to.getOutputStream().write(buffer, 0, read);
                        to.getOutputStream().flush();
                    }
                } catch (IOException | InterruptedException e) {
                    // one side has closed
                }
                close(from);
                close(to);
            });
            copy.setDaemon(true);
            copy.start();
        }

        private static void close(Socket socket) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                // already closed
            }
        }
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

    /** A PDF viewer app on the device, as the PDF downloads expect. */
    public static void installPdfViewer() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewActivity");
        pm.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        pm.addIntentFilterForActivity(viewer, filter);
    }

    public static AppDriver launch(Class<? extends Activity> activity) throws IOException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static AppDriver launch(Intent intent) throws IOException {
        backend();
        forgetFileProviderRoots();
        // as on a device, the public folders (Download...) lie in the shared storage the file provider shares from
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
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
            } else if (++quiet >= 30 && System.currentTimeMillis() - lastChange > 700 && (backend == null || !backend.busy())) {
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
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            run(next);
            changed = true;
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
        boolean below = false; // as on a device, a screen is the root of its task when no open screen lies below it
        for (Iterator<ActivityController<? extends Activity>> it = stack.descendingIterator(); it.hasNext(); ) {
            Activity activity = it.next().get();
            shadowOf(activity).setIsTaskRoot(!below);
            below |= !activity.isFinishing();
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

    /** Starts the activity on the screen that started it (NEW_TASK with CLEAR_TASK closes the others first). */
    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        while ((intent.getFlags() & newTask) == newTask && !stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            shadowOf(controller.get()).setIsTaskRoot(stack.stream().allMatch(below -> below.get().isFinishing()));
            stack.push(controller.setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a service the app started, as the device does: created, then handed the intent. */
    @SuppressWarnings("unchecked")
    private static void run(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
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
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                field.setText(text, false);
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                settle();
                return;
            }
            choices.add(String.valueOf(adapter.getItem(i)));
        }
        throw new AssertionError("no \"" + text + "\" among the choices of " + id + ": " + choices);
    }

    /** Opens the navigation drawer, as a swipe from the edge does. */
    public void openDrawer() {
        ((androidx.drawerlayout.widget.DrawerLayout) current().findViewById(R.id.drawer_layout))
                .openDrawer(android.view.Gravity.START, false);
        settle();
    }

    /** Sets the date picker on screen to the day "dd/mm/yyyy" (or the range "dd/mm/yyyy-dd/mm/yyyy") and confirms it. */
    @SuppressWarnings("unchecked")
    public void date(String days) {
        String[] range = days.split("-");
        LocalDate from = LocalDate.parse(range[0], DAY);
        LocalDate to = LocalDate.parse(range[range.length - 1], DAY);
        Fragment picker = datePicker();
        if (picker instanceof DatePickerDialog) {
            DatePickerDialog dialog = (DatePickerDialog) picker;
            if (dialog.isOutOfRange(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth())) {
                throw new AssertionError(days + " is not offered");
            }
            dialog.onDayOfMonthSelected(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
            tap("mdtp_ok");
        } else if (picker instanceof MaterialDatePicker) {
            try { // as a tap on each day in its calendar does: the day is selected and the picker hears of it
                DateSelector<Object> selector = (DateSelector<Object>) field(picker, MaterialDatePicker.class, "dateSelector");
                Collection<OnSelectionChangedListener<Object>> listeners = (Collection<OnSelectionChangedListener<Object>>)
                        field(field(picker, MaterialDatePicker.class, "pickerFragment"),
                                Class.forName("com.google.android.material.datepicker.PickerFragment"), "onSelectionChangedListeners");
                for (LocalDate day : new LocalDate[] {from, to}) {
                    selector.select(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
                    for (OnSelectionChangedListener<Object> listener : listeners) {
                        listener.onSelectionChanged(selector.getSelection());
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            tap("confirm_button");
        } else {
            throw new AssertionError("no date picker on:\n" + screenText());
        }
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The date picker on screen (either kind the app shows), or null. */
    public Fragment datePicker() {
        return datePicker(((FragmentActivity) current()).getSupportFragmentManager());
    }

    private static Fragment datePicker(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if ((fragment instanceof DatePickerDialog || fragment instanceof MaterialDatePicker) && fragment.isAdded()) {
                return fragment;
            }
            Fragment inner = datePicker(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Presses the keyboard's action key (search, done...) on that field, as the keyboard sends it. */
    public void enter(String id) {
        TextView field = (TextView) shown(id);
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Picks the options-menu item with that id name or title, as a tap on it in the app bar or its overflow does. */
    public void menu(String idOrTitle) {
        View bar = current().findViewById(R.id.toolbar); // the main screen's own app bar; the others have the window's
        Menu menu = ((Toolbar) (bar != null ? bar : current().findViewById(R.id.action_bar))).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (idOrTitle.equalsIgnoreCase(String.valueOf(item.getTitle()))
                    || item.getItemId() == current().getResources().getIdentifier(idOrTitle, "id", current().getPackageName()))) {
                menu.performIdentifierAction(item.getItemId(), 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item \"" + idOrTitle + "\" on:\n" + screenText());
    }

    /** Grants the permissions of the pending request and answers it, as the system's dialog does. */
    public void allow() {
        Intent request = null;
        for (Intent intent : outside) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                request = intent;
            }
        }
        if (request == null || request == answered) {
            throw new AssertionError("no permission asked on:\n" + screenText());
        }
        answered = request;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        settle();
    }

    /** The code scanner on screen reads that text, as if its camera had. */
    public void scan(String text) {
        ((CodeScannerView) shown("qrCodeScannerView")).decode(text);
        settle();
    }

    /** Answers the file picker the app opened with a small document of that name, as picking it in the documents app does. */
    public void file(String name) {
        Intent picker = null;
        for (Intent intent : outside) {
            if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                picker = intent;
            }
        }
        if (picker == null) {
            throw new AssertionError("no file picker open on:\n" + screenText());
        }
        PickedDocument.name = name;
        PickedDocument.content = ("file " + name).getBytes(StandardCharsets.UTF_8);
        Robolectric.setupContentProvider(PickedDocument.class, PickedDocument.AUTHORITY);
        ProviderInfo documents = new ProviderInfo();
        documents.authority = PickedDocument.AUTHORITY;
        documents.name = PickedDocument.class.getName();
        documents.packageName = PickedDocument.AUTHORITY;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addOrUpdateProvider(documents);
        pm.addIntentFilterForProvider(new ComponentName(documents.packageName, documents.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        Uri document = DocumentsContract.buildDocumentUri(PickedDocument.AUTHORITY, name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(document, () -> new ByteArrayInputStream(PickedDocument.content));
        shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        settle();
    }

    /** The device's documents app, holding the one document the user picks (its stream is registered apart). */
    public static class PickedDocument extends ContentProvider {
        static final String AUTHORITY = "com.example.documents";
        static String name;
        static byte[] content;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? name
                        : OpenableColumns.SIZE.equals(columns[i]) ? content.length : 0;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /** Delivers a push message (title, body, "key=value" data) to the app's messaging service, as the push service does. */
    public void push(String title, String body, String... data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = extras(new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body), data);
        ServiceInfo service = app.getPackageManager().resolveService(message, 0).serviceInfo;
        app.startService(message.setClassName(service.packageName, service.name));
        settle();
    }

    /**
     * Starts the app again from the launcher with the "key=value" extras, as a tap on a notification in the system tray
     * does; the signed-in account stays.
     */
    public void relaunch(String... data) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(extras(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        settle();
    }

    private static Intent extras(Intent intent, String... data) {
        for (String entry : data) {
            String[] pair = entry.split("=", 2);
            intent.putExtra(pair[0], pair[1]);
        }
        return intent;
    }

    /** Scrolls that list or scroll view down by its height, as a swipe does: a header above it scrolls away first. */
    public void scroll(String id) {
        View view = shown(id);
        int[] consumed = new int[2];
        if (view instanceof NestedScrollingChild2) {
            ((NestedScrollingChild2) view).startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
            ((NestedScrollingChild2) view).dispatchNestedPreScroll(0, view.getHeight(), consumed, null, ViewCompat.TYPE_TOUCH);
        }
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight() - consumed[1]);
        } else {
            view.scrollBy(0, view.getHeight() - consumed[1]);
        }
        if (view instanceof NestedScrollingChild2) {
            ((NestedScrollingChild2) view).stopNestedScroll(ViewCompat.TYPE_TOUCH);
        }
        settle();
    }

    /** The windows on screen, bottom first: the current activity, then the dialogs that are showing. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs showing on the current screen, bottom first: those of a screen that has closed or lies below are gone. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && (!(owner instanceof Activity) || owner == current())) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The text of every toast shown so far, in order. */
    public List<String> toasts() throws ReflectiveOperationException {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add((String) field(shadowOf(toast), ShadowToast.class, "text"));
        }
        return texts;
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

    /** Finds a shown view by id name, by its text or else by its content description, top window first. */
    public View find(String idOrText) {
        List<View> roots = windows();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = id != 0 ? roots.get(i).findViewById(id) : null;
            if (found == null || !found.isShown()) {
                found = findText(roots.get(i), idOrText, false);
            }
            if (found == null || !found.isShown()) {
                found = findText(roots.get(i), idOrText, true);
            }
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private View shown(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("no \"" + idOrText + "\" on:\n" + screenText());
        }
        return view;
    }

    /** The first shown view whose text (or, with description, whose content description) is that text. */
    private static View findText(View view, String text, boolean description) {
        if (!view.isShown()) {
            return null;
        }
        if (description ? text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view (or the nearest clickable view that holds it); a disabled or unclickable one takes no click. Text that is on no
     * view may be the title of a notification: that opens it.
     */
    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            tapNotification(idOrText);
            return;
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isEnabled() || !target.isClickable()) {
            System.out.println("\"" + idOrText + "\" is disabled: the tap does nothing");
            return;
        }
        target.performClick();
        settle();
    }

    private void tapNotification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new AssertionError(e);
                }
                settle();
                return;
            }
        }
        throw new AssertionError("nothing to tap for \"" + title + "\" on:\n" + screenText());
    }

    /** Taps the view and waits for the activity it starts (an outside viewer too), without following it. */
    public Intent tapAndCatchStart(String idOrText) throws InterruptedException {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("no \"" + idOrText + "\" on:\n" + screenText());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("\"" + idOrText + "\" started nothing");
        }
        return started;
    }

    public void type(String idOrText, String text) {
        View view = find(idOrText);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no text field \"" + idOrText + "\" on:\n" + screenText());
        }
        view.requestFocus(); // the tap before typing; Robolectric's activity learns of it only when told
        if (view.getRootView() == current().getWindow().getDecorView()) {
            shadowOf(current()).setCurrentFocus(view);
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
            settle();
            return;
        }
        current().onBackPressed();
        settle();
    }

    /**
     * Leaves the app for the home screen and comes back to it from the recent apps, as a device does: the screen on top
     * is paused, stopped and its state saved, then started and resumed again.
     */
    public void leaveAndReturn() {
        stack.peek().pause().stop().saveInstanceState(new Bundle());
        settle();
        stack.peek().restart().resume().visible();
        settle();
    }

    /** Turns the device between portrait and landscape: a screen that does not handle the change itself is re-created. */
    public void rotate() {
        turn();
        settle();
    }

    /** Turns the device and goes on at once, before the turned screen has taken anything in. */
    void turn() {
        Configuration turned = new Configuration(current().getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        Activity before = current();
        stack.peek().configurationChange(turned);
        if (current() != before) {
            stack.peek().visible(); // the re-created screen is shown, as the device draws it
        }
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
