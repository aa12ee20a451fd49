/*
 * Stands in for the Android system under Robolectric. It keeps its own stack of
 * ActivityControllers and one service instance per class. settle() repeatedly runs the main
 * looper, then starts queued services and activities, answers the camera intent, records other
 * external intents, and tears down finishing activities, resuming the one beneath. Before each
 * start or seed, resetProcess clears that state and restores every static field of the app classes
 * to the value first recorded, so each call behaves like a new process. The other helpers find
 * views by type or text, tap action bar items, answer modal dialogs by polling on the main looper,
 * and give GPS fixes.
 */
package bravotro.coleta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's part under Robolectric: it creates the services and starts the activities that the app starts. */
@SuppressWarnings("unchecked")
public final class Host {
    /**
     * Recorded once per JVM, at the first resetProcess; later resets restore these values.
     */
    private static Map<Field, Object> statics;
    /**
     * The last element is the top screen; activities are appended in launch order.
     */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * One instance per class, so a repeated start calls onStartCommand again on the same service,
     * as Android does.
     */
    private static final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * Each dialog is answered at most once. Weak keys let dismissed dialogs be collected.
     */
    private static final java.util.Set<Dialog> answered = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** Intents for other apps (PDF viewer, installer), kept for the tests. */
    public static final List<Intent> external = new ArrayList<>();

    private Host() {}

    /** Starts the named activity of bravotro.coleta in a fresh process state, and settles. */
    public static Activity start(String name) throws Exception {
        // The reset comes before launch so the activity starts with the initial statics.
        resetProcess();
        launch(new Intent(RuntimeEnvironment.getApplication(), Class.forName("bravotro.coleta." + name)));
        settle();
        return top();
    }

    /** Runs the main looper and hands on each service and activity started, until nothing changes. */
    public static void settle() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // At most 200 rounds of 100 ms on the looper's clock; if the limit is reached, it simply
        // returns.
        for (int round = 0; round < 200; round++) {
            // Advancing the clock lets delayed messages and timers run, not just pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = false;
            Intent s;
            // Robolectric only queues started services; they are created and started here.
            while ((s = app.getNextStartedService()) != null) {
                Class<?> c = Class.forName(s.getComponent().getClassName());
                Service svc = services.get(c);
                if (svc == null) {
                    svc = Robolectric.buildService(c.asSubclass(Service.class), s).create().get();
                    services.put(c, svc);
                }
                // Flags are 0 and the startId is always 1.
                svc.onStartCommand(s, 0, 1);
                changed = true;
            }
            Intent a;
            while ((a = app.getNextStartedActivity()) != null) {
                // No component means an implicit intent for another app.
                if (a.getComponent() == null) {
                    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(a.getAction())) takePicture(a);
                    else external.add(a);
                } else {
                    // The old top is paused before the new screen is launched above it, as in the
                    // real lifecycle.
                    if (!stack.isEmpty()) top(stack).pause();
                    launch(a);
                }
                changed = true;
            }
            // Walks backwards so removing index i leaves the indices still to visit valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    // Only the top screen is resumed, so only it needs pausing before stop.
                    if (wasTop) c.pause();
                    c.stop().destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) top(stack).resume();
                    changed = true;
                }
            }
            // Runs at least four rounds (400 ms of looper time) even when nothing changes, so work
            // posted with a short delay is still seen.
            if (!changed && round > 2) return;
        }
    }

    /** Settles until the condition holds (work on other threads, such as HTTP jobs), or fails after the timeout. */
    public static void settleUntil(java.util.function.BooleanSupplier done, long timeoutMs) throws Exception {
        // Uses wall-clock time because work on other threads advances in real time, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle();
            // The sleep gives background threads time to progress between settles.
            Thread.sleep(20);
        }
    }

    /** Runs SQL on the app's database before the app starts (the asset is installed first, as starter does). */
    public static void seed(String... sql) throws Exception {
        // Reset first so the app's statics, such as the open database, do not outlive the seed.
        resetProcess();
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Database.db3");
        // The asset is copied only when the file is absent, so several seeds in one test build on
        // each other.
        if (!db.exists())
            try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Database.db3")) {
                Files.copy(in, db.toPath());
            }
        // The connection is closed before the app opens the file.
        try (android.database.sqlite.SQLiteDatabase d = android.database.sqlite.SQLiteDatabase.openDatabase(db.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE)) {
            for (String s : sql) d.execSQL(s);
        }
    }

    public static Activity top() {
        // Returns null when every activity has finished.
        return stack.isEmpty() ? null : top(stack).get();
    }

    /** Answers the next modal dialog with a button (AlertDialog.BUTTON_POSITIVE...); text, when not null, goes in its input field. */
    public static void answer(int button, String text) {
        // Deferred to the main looper because the app shows the dialog later, inside its modal
        // wait.
        post(d -> {
            if (text != null) find(d.getWindow().getDecorView(), EditText.class).setText(text);
            ((AlertDialog) d).getButton(button).performClick();
        });
    }

    /** Picks item n of the next modal list dialog. */
    public static void choose(int n) {
        post(d -> shadowOf((AlertDialog) d).clickOnItem(n));
    }

    /**
     * Retries up to 5000 times at 10 ms intervals, then gives up silently.
     */
    private static void post(java.util.function.Consumer<Dialog> answer) {
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            int tries;
            public void run() {
                Dialog d = openDialog();
                // add returns false for a dialog already answered but still showing, so the answer
                // waits for a new dialog.
                if (d != null && answered.add(d)) answer.accept(d);
                else if (tries++ < 5000) new android.os.Handler(Looper.getMainLooper()).postDelayed(this, 10);
            }
        });
    }

    private static Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first. ProgressDialog is an AlertDialog subclass, so it is excluded explicitly.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog)) return d;
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gives the GPS a fix. */
    public static void gps(double lat, double lon) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The provider is enabled so the app sees GPS on; the simulated fix is stamped with the
        // current time, and idle delivers it to listeners.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a visible action (starter._id_action_*) of the action bars of the top screen, then settles. */
    public static void action(int id) throws Exception {
        List<de.qualalor.SimpleActionBar.ActionBar> bars = new ArrayList<>();
        // Action bars are collected from anywhere in the top window.
        all(top().getWindow().getDecorView(), de.qualalor.SimpleActionBar.ActionBar.class, bars);
        for (de.qualalor.SimpleActionBar.ActionBar bar : bars) {
            // Reads the private "actions" map of the library's ActionBar, which maps each action
            // id to its view.
            Field f = bar.getClass().getDeclaredField("actions");
            f.setAccessible(true);
            View v = ((Map<Integer, View>) f.get(bar)).get(id);
            // The first visible match wins; hidden actions are skipped.
            if (v != null && v.getVisibility() == View.VISIBLE) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no visible action " + id);
    }

    /** Taps the view of the top screen that shows the text (a grid cell, a button), then settles. */
    public static void tap(String text) throws Exception {
        // Takes the first view, depth-first, whose text equals the given one exactly.
        TextView v = viewWithText(top(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        settle();
    }

    private static <T extends View> void all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views and their whole subtrees are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) out.add(String.valueOf(((Spinner) v).getSelectedItem()));
        // A Spinner's children are not visited, so its selected item is listed once.
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The first view of a type in a tree. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    /** The view that shows the given text. */
    public static TextView viewWithText(Activity a, String text) {
        return byText(a.getWindow().getDecorView(), text);
    }

    private static TextView byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = byText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Draws the window into a PNG file. */
    public static void screenshot(Activity a, File png) throws Exception {
        View root = a.getWindow().getDecorView();
        // At least 1x1, since a window that was never laid out has size 0 and createBitmap rejects
        // 0.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The camera's part: a small JPEG in the capture Intent's output file, and RESULT_OK. */
    private static void takePicture(Intent capture) throws Exception {
        // The JPEG is written to the path of the EXTRA_OUTPUT URI, so the URI must be a file path.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream f = new FileOutputStream(out.getPath())) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, f);
        }
        // The result goes to the top activity, which is the one that sent the capture intent.
        shadowOf(top()).receiveResult(capture, Activity.RESULT_OK, new Intent());
    }

    private static void launch(Intent i) throws Exception {
        Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, i);
        stack.add(ac);
        // setup takes the activity through create, start and resume, and makes it visible.
        ac.setup();
    }

    private static ActivityController<? extends Activity> top(List<ActivityController<? extends Activity>> s) {
        return s.get(s.size() - 1);
    }

    /** A new process: every static of the app and its runtime back to its first value. */
    private static void resetProcess() throws Exception {
        // Old controllers are dropped without lifecycle calls.
        stack.clear();
        services.clear();
        external.clear();
        // The device has a data connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class)).setDataState(android.telephony.TelephonyManager.DATA_CONNECTED);
        if (statics == null) {
            statics = new HashMap<>();
            // Scans the compiled classes in target/classes, skipping the server package and
            // com/jpardogo/android.
            Path classes = Paths.get("target/classes");
            try (Stream<Path> files = Files.walk(classes)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String n = classes.relativize(p).toString();
                    if (!n.endsWith(".class") || n.startsWith("server") || n.startsWith("com/jpardogo/android")) continue;
                    Class<?> c;
                    try {
                        // Strips the 6 characters of ".class" and turns path separators into dots.
                        c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'));
                    } catch (Throwable e) {
                        // Classes that fail to load are skipped, and their statics are never
                        // reset.
                        continue;
                    }
                    for (Field f : c.getDeclaredFields()) {
                        // Synthetic fields are skipped.
                        if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                        try {
                            f.setAccessible(true);
                            statics.put(f, f.get(null));
                        } catch (Throwable e) {
                            // not settable: left as it is
                        }
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : statics.entrySet()) {
            Field f = e.getKey();
            // Final fields cannot be reassigned: a Collection or Map they hold is emptied instead,
            // and any other final value stays as it is.
            if (Modifier.isFinal(f.getModifiers())) {
                Object v = f.get(null);
                if (v instanceof Collection) ((Collection<?>) v).clear();
                else if (v instanceof Map) ((Map<?, ?>) v).clear();
            } else {
                // A non-final field gets back the recorded object. That is the same instance, so
                // any content changed inside it is not undone.
                f.set(null, e.getValue());
            }
        }
    }
}
