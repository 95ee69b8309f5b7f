/*
 * Drives the app under Robolectric through a stack of activity controllers. launch starts the
 * launcher activity, and perform and step act on the top dialog or screen. settle repeatedly idles
 * the main looper, pushes the screens the app started, pops finished ones and hands back their
 * results. describe, find and views read the top dialog first, else the top screen, counting only
 * visible views. waitFor loops settle until a text or condition appears. Most methods read the top
 * of the stack, so launch or signIn must come first.
 */
package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ImportantAlerts;
import unnamed.SessionManager;

/**
 * Drives the app in Robolectric as a user would: starts the manifest's launcher activity through
 * the real application class, taps, types, presses back and dialog buttons, lets the main looper
 * and the app's threads run, starts the screens the app asks for, closes the finished ones, and
 * tells what the screen shows. Each test method runs in an app of its own ({@link KuryeTestRunner}).
 *
 * <p>Steps: {@code tap <target>}, {@code type <target> <text>}, {@code back},
 * {@code button positive|negative|neutral|<text>} (a button of the dialog on top), {@code wait <ms>}.
 * A target is {@code @id/<name>} or a view's text.
 */
public class AppDriver {
    /**
     * The front screen is the head of the deque: push adds a started screen, peek reads it and pop
     * closes it.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Index of the next toast that describe has not printed yet, so each toast is reported once.
     */
    private int toastsSeen;
    /**
     * When set, settle() moves the app's clock along with the real one and the screen draws its
     * frames meanwhile (the runner does).
     */
    public boolean clockFollowsTime;

    /** The screen on top. */
    public Activity current() {
        // Throws when the stack is empty, for example after the app has closed.
        return screens.peek().get();
    }

    /** Every driver started in this test, so that a new start first ends the app's earlier run. */
    private static final List<AppDriver> started = new ArrayList<>();

    /** Starts the manifest's launcher activity, after closing the screens of earlier starts. */
    public void launch() throws Exception {
        // Earlier screens are closed first, so only one run is resumed at a time.
        closeAll();
        started.add(this);
        // A start again within a test is a new process: what the app keeps only in memory begins
        // empty, and the session is read again from what the app stored.
        SessionManager.current = null;
        ImportantAlerts.showing = false;
        ImportantAlerts.requestPending = false;
        ImportantAlerts.lastFetchTime = 0;
        ImportantAlerts.pendingAlerts.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match; found.get(0) throws when the manifest declares none.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() takes the screen through create, start, postCreate, resume and visible, as a
        // real start does.
        screens.push(Robolectric.buildActivity(launcher, main).setup());
    }

    /**
     * Ends the app's run as leaving it does: the screens of every driver are paused, stopped and
     * destroyed, top first, so that no screen of an earlier run stays resumed.
     */
    public static void closeAll() {
        for (AppDriver driver : started) {
            while (!driver.screens.isEmpty()) {
                ActivityController<? extends Activity> screen = driver.screens.pop();
                // Each lifecycle step has its own try, so one refused step does not skip the rest.
                for (Runnable step : new Runnable[]{screen::pause, screen::stop, screen::destroy}) {
                    try {
                        step.run();
                    } catch (RuntimeException e) {
                        // Already past that state, or a screen of an earlier test's environment.
                    }
                }
            }
        }
        // All drivers are forgotten, including this one.
        started.clear();
    }

    /** The courier the tests sign in as: the seed's Ali Kaya of the firm F1. */
    public static final String TEL = "05551112233";

    /** Signs the courier in on a phone where the firm F1 (Lezzet Durağı) approved them before. */
    public AppDriver signIn() throws Exception {
        return signIn("F1", "Lezzet Durağı");
    }

    /**
     * Signs the courier in on a phone where that firm approved them before: the approval
     * (TaskDispatcher) keeps the firm under a key that the code hides, so it is stored under the
     * names the screens read.
     */
    public AppDriver signIn(String firm, String firmName) throws Exception {
        // commit rather than apply, so the values are written before launch reads them.
        prefs("kurye").edit().putString("", firm).putString("firmaKodu", firm).putString("firmaAdi", firmName).commit();
        return signInAs(TEL, "kurye123");
    }

    /** Starts the app, signs in on the login screen and waits for the main screen. */
    public AppDriver signInAs(String login, String password) throws Exception {
        launch();
        perform("type @id/edtGirisTelefon " + login);
        perform("type @id/edtGirisSifre " + password);
        perform("tap @id/btnGirisYapAna");
        waitFor(() -> current() instanceof MainActivity);
        return this;
    }

    /** Opens a screen from the settings screen (Ayarlar, in the main screen's menu). */
    public void openFromSettings(String button, Class<? extends Activity> screen) throws Exception {
        if (!(current() instanceof AyarlarActivity)) {
            step("tap @id/btnMenu");
            step("tap @id/btnMenuAyarlar");
        }
        step("tap " + button);
        waitFor(() -> screen.isInstance(current()));
    }

    /** Performs one step. */
    public void perform(String step) throws Exception {
        String[] words = step.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": {
                View view = find(rest);
                // Climbs to the nearest clickable ancestor, where a touch would land, but stops at
                // a direct child of an AdapterView so list rows keep their item handling.
                while (view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                boolean tapped;
                if (view != null && view.getParent() instanceof AdapterView) {
                    // A row of a list: the list hands the tap to its item listener.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    // The item id comes from the adapter at that position.
                    tapped = list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    // A check box with no listener still toggles.
                    tapped = view != null && (view.performClick() || view instanceof CompoundButton);
                }
                if (!tapped) {
                    // A miss does not fail the step; it is printed and the run goes on.
                    System.out.println("!! nothing to tap: " + rest);
                }
                break;
            }
            case "type": {
                // With an id, the first word is the target and the rest the text; for example,
                // "type @id/x 12 ab" types "12 ab" into x. Without an id, the whole rest goes to
                // the focused field.
                String target = rest.startsWith("@id/") ? rest.split("\\s+", 2)[0] : null;
                View view = target != null ? find(target) : focusedEdit();
                String text = target != null ? rest.substring(target.length()).trim() : rest;
                if (view instanceof EditText) {
                    ((EditText) view).setText(text);
                } else {
                    System.out.println("!! no text field: " + rest);
                }
                break;
            }
            case "back": {
                // An open dialog gets back first, as on a device; otherwise the top screen does.
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (!screens.isEmpty()) {
                    screens.peek().get().onBackPressed();
                }
                break;
            }
            case "button": {
                Dialog dialog = topDialog();
                View button = null;
                if (dialog instanceof AlertDialog) {
                    // The three words map to AlertDialog's nonzero button constants. Any other
                    // word gives 0, and is looked up as a view text in the dialog on top.
                    int which = rest.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                            : rest.equals("negative") ? AlertDialog.BUTTON_NEGATIVE
                            : rest.equals("neutral") ? AlertDialog.BUTTON_NEUTRAL : 0;
                    button = which != 0 ? ((AlertDialog) dialog).getButton(which) : find(rest);
                }
                // A dialog that is not an AlertDialog leaves button null, so the miss is only
                // reported.
                if (button == null || !button.performClick()) {
                    System.out.println("!! no dialog button: " + rest);
                }
                break;
            }
            case "wait":
                // Lets that many real milliseconds pass; the app clock itself moves only when
                // clockFollowsTime is set.
                settle(Long.parseLong(rest.trim()));
                break;
            default:
                System.out.println("!! unknown step: " + step);
        }
        // What the step starts at once (a dialog closing, a shown list laid out) happens before
        // the next one, as between two touches.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Performs one step and lets the app run a moment. */
    public void step(String step) throws Exception {
        perform(step);
        // 300 ms of real time, so background threads and queued work after the step can finish.
        settle(300);
    }

    /** The app's clock runs on by that much, as when the courier waits that long. */
    public void later(int seconds) throws InterruptedException {
        // Advances the looper clock, running every task due within those seconds, then settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle(300);
    }

    /** Lets the screen draw frames while its clock runs (a drawer slides, a map animates, a view scrolls). */
    public void frames() throws InterruptedException {
        // 40 rounds of 40 ms move the clock 1.6 s, with one draw after each round.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            drawFrame();
        }
        settle(200);
    }

    private Bitmap frame;

    /** The screen on top draws itself once, as the display does on every frame. */
    private void drawFrame() {
        View root = current().getWindow().getDecorView();
        // A screen that is not laid out yet has no size, so drawing is skipped.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        // The bitmap is reused across frames and reallocated only when the window size changes.
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /** Lets the main looper and the app's threads run, starting and closing screens as asked. */
    public void settle(long millis) throws InterruptedException {
        // The loop runs at least once, so settle(0) still does one round.
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            if (clockFollowsTime) {
                // The app's clock moves with the real one, so its delayed work runs when it is due.
                long now = System.currentTimeMillis();
                // Advances the looper by the real time since the last round, the 20 ms sleep plus
                // the work done.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
                last = now;
                if (!screens.isEmpty()) {
                    drawFrame();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Each started intent becomes the new top screen; the screen below is paused and
            // stopped first, as on a device.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An implicit intent has no component and would go to another app, so it is only
                // logged.
                if (next.getComponent() == null) {
                    System.out.println("-- started outside the app: " + next + (next.getData() != null ? " " + next.getDataString() : ""));
                    continue;
                }
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!screens.isEmpty()) {
                        screens.peek().pause().stop();
                    }
                    screens.push(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException e) {
                    System.out.println("-- no such screen: " + next.getComponent().getClassName());
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Finished screens are popped top first. The screen below restarts, receives the
            // result, then resumes, in the order a device uses.
            while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
                Activity finished = screens.peek().get();
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().start();
                    deliverResult(finished, screens.peek().get());
                    screens.peek().resume();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The real sleep gives the app's own threads time to post their results to the looper.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** A screen started for a result hands its result to the screen that started it, before that one resumes. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            // The result code and data the finished screen set go to the caller, matched by the
            // finished screen's intent.
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // Started without asking for a result: nothing to hand back.
        }
    }

    /** How long a wait on a condition may take on a loaded machine before the test fails. */
    public static final long LIMIT_MS = 120000;

    /**
     * Lets the app run until the screen (its texts, dialog or toasts) shows the text, or the limit
     * is reached; returns all that was shown meanwhile, for the test to check.
     */
    public String waitFor(String text) throws InterruptedException {
        // The screen is read before the first settle, so text that is already shown returns at
        // once.
        StringBuilder seen = new StringBuilder(describe("(waiting)"));
        long end = System.currentTimeMillis() + LIMIT_MS;
        // Searches everything seen so far, so a toast or brief dialog that came and went still
        // matches.
        while (seen.indexOf(text) < 0 && System.currentTimeMillis() < end) {
            settle(200);
            seen.append(describe("(waiting)"));
        }
        // Nothing fails at the limit; the caller asserts on the returned text.
        return seen.toString();
    }

    /** Lets the app run until the condition holds; fails, telling what the screen shows, at the limit. */
    public void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + LIMIT_MS;
        // The condition is checked before each settle, so one that already holds returns without
        // running the app.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // The failure message carries the screen's texts at that moment.
                throw new AssertionError(describe("timed out"));
            }
            settle(50);
        }
    }

    /** Whether the screen (its texts, the dialog on top or a toast new since the last look) shows the text. */
    public boolean shows(String text) {
        // Also consumes new toasts, so a later shows or describe will not see them again; toast()
        // instead checks every toast ever shown.
        return describe("").contains(text);
    }

    /** Whether a toast with that text was shown. */
    public static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }

    /** What the screen shows: its texts, the dialog on top and the toasts shown since the last call. */
    public String describe(String step) {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(step).append('\n');
        if (screens.isEmpty()) {
            out.append("   (the app has closed)\n");
            return out.toString();
        }
        Activity activity = screens.peek().get();
        // The screen's class name and title head the listing.
        out.append("   screen: ").append(activity.getClass().getSimpleName()).append(" \"").append(activity.getTitle()).append("\"\n");
        printTexts(activity.getWindow().getDecorView(), "   ", out);
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("   dialog:\n");
            printTexts(dialog.getWindow().getDecorView(), "     ", out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Advances toastsSeen past every toast printed now.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text");
            out.append("   toast: ").append(text).append('\n');
        }
        return out.toString();
    }

    private void printTexts(View view, String indent, StringBuilder out) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            // A field with a hint but no text prints the hint in parentheses; for example, an
            // empty field hinted "Name" prints "field: (Name)".
            if (text.length() > 0 || hint != null) {
                out.append(indent).append(kind).append(idOf(view)).append(": ").append(text.length() > 0 ? text : "(" + hint + ")").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent, out);
            }
        }
    }

    private static String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            // Ids made in code have no resource entry, so the lookup throws and no id is printed.
            return " @id/" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The dialog on top, or null. */
    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first, so a dialog opened from another dialog wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Closed dialogs stay in the shown list, hence the isShowing check.
            if (shown.get(i).isShowing() && !ownerClosed(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A dialog of a screen that has finished goes with its window, as on a device. */
    private static boolean ownerClosed(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog's context may wrap its activity; wrappers are unwrapped until an Activity or a
        // non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog whose context is not an activity counts as open.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * The visible view with that id ({@code @id/name}) or text, in the dialog on top or else the
     * screen; in a text, {@code \n} stands for a line break.
     */
    public View find(String text) {
        // Lets a step write a line break as a backslash followed by n.
        String target = text.replace("\\n", "\n");
        if (target.startsWith("@id/")) {
            View root = root();
            // getIdentifier gives 0 for an unknown name, so null is returned; an id lookup may
            // return a hidden view, unlike a text lookup.
            int id = root.getResources().getIdentifier(target.substring(4), "id", RuntimeEnvironment.getApplication().getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        // The text or content description must match in full, and the first match in drawing order
        // wins.
        List<View> found = views(view -> view instanceof TextView && target.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && target.contentEquals(view.getContentDescription()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visible views that pass the test, in the dialog on top or else the screen, in drawing order. */
    public List<View> views(Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root(), test, found);
        return found;
    }

    /** The visible view whose text holds the part. */
    public View containing(String part) {
        List<View> found = views(view -> view instanceof TextView && ((TextView) view).getText().toString().contains(part));
        // Fails with the searched part as its message when nothing matches.
        assertNotNull(part, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    /** The text field with that hint (the n-th one when the hint repeats). */
    public EditText field(String hint, int index) {
        // Throws IndexOutOfBoundsException when fewer fields carry that hint.
        return (EditText) views(view -> view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))).get(index);
    }

    /** Types the text into the field with that hint. */
    public void type(String hint, String text) {
        field(hint, 0).setText(text);
    }

    private View root() {
        Dialog dialog = topDialog();
        // While a dialog is shown, searches stay inside it, so views behind it cannot be reached.
        return dialog != null ? dialog.getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
    }

    private static void collect(View view, Predicate<View> test, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (test.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), test, found);
        }
    }

    private View focusedEdit() {
        // With a dialog on top, the screen's focus is ignored because typing would go to the
        // dialog.
        View focused = topDialog() == null ? screens.peek().get().getCurrentFocus() : null;
        if (focused instanceof EditText) {
            return focused;
        }
        // The first field of the dialog on top, else of the screen (inputs built in code have no id).
        List<View> fields = views(view -> view instanceof EditText);
        return fields.isEmpty() ? null : fields.get(0);
    }

    /** Taps the n-th item of the list in the dialog on top (for items whose labels the code hides). */
    public void tapItem(int item) throws InterruptedException {
        // Takes the first visible ListView, which is the top dialog's when one is shown.
        ListView list = (ListView) views(view -> view instanceof ListView).get(0);
        // No row view is passed; position and id are both the index.
        list.performItemClick(null, item, item);
        settle(300);
    }

    /** Answers the file picker (GET_CONTENT) that the screen opened with the file; returns the picker's request. */
    public Intent pick(Uri file) {
        Activity screen = current();
        // Screens started for a result earlier in the run (by other screens) come first.
        ShadowActivity.IntentForResult picker;
        // Drains the requests until the first GET_CONTENT; the ones skipped are discarded.
        do {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker != null && !Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        assertNotNull("no file picker was opened", picker);
        // RESULT_OK with the file as data, as a picker returns a chosen file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        return picker.intent;
    }

    /** Answers the image picker that the screen opened with a small JPEG, as the system's picker would. */
    public void pickImage() throws Exception {
        // Also checks that the picker asked for images only.
        assertEquals("image/*", pick(Uri.fromFile(photo(new File(current().getCacheDir(), "secilen.jpg")))).getType());
    }

    /** The camera that the screen opened takes a picture into the file it was given. */
    public void takePicture(File file) throws Exception {
        Activity screen = current();
        // The next for-result start must be the camera, or the assertion fails.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The photo is written before the result arrives, and the result carries no data, so the
        // screen reads the file it supplied.
        photo(file);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private static File photo(File file) throws Exception {
        // A 64×48 black JPEG: small, but decodable.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The phone can recognise speech (a recognition service is installed). */
    public static void installSpeechRecognizer() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        // The package and class names are arbitrary; only the resolve entry for
        // RecognitionService.SERVICE_INTERFACE matters.
        recognizer.serviceInfo.packageName = "tanima";
        recognizer.serviceInfo.name = "tanima.Servis";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
    }

    /** The listening recognizer hears the phrases. */
    public void hear(String... phrases) throws InterruptedException {
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrases)));
        // The phrases go to the most recently created recognizer only.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        settle(300);
    }

    /** A GPS fix at that point, taken now. */
    public static Location fix(double lat, double lng) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // 10 m accuracy, with both wall-clock and elapsed times set to now, so an age check on
        // either clock sees a fresh fix.
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The shown alert dialog whose title is the text, or null. */
    public static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && title.contentEquals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The notifications shown with that title. */
    public static List<Notification> notifications(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> found = new ArrayList<>();
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                found.add(shown);
            }
        }
        return found;
    }

    /** The alarm set for that action (not a snoozed one), or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The first match in schedule order is returned.
            if (action.equals(intent.getAction()) && !intent.hasExtra("erteleme")) {
                return alarm;
            }
        }
        return null;
    }

    /** The app's preferences of that name. */
    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The app's database. */
    public static AppDatabase database() {
        return AppDatabase.autoMigrationSpec.getDatabase(RuntimeEnvironment.getApplication());
    }

    /** Runs the work off the main thread, which the database refuses, as the app does. */
    public static <T> T off(Callable<T> work) throws Exception {
        // A new single-thread executor is used per call; work running over 20 s makes get throw a
        // TimeoutException.
        return Executors.newSingleThreadExecutor().submit(work).get(20, TimeUnit.SECONDS);
    }

    /** Today at that hour, in ms. */
    public static long today(int hour) {
        Calendar at = Calendar.getInstance();
        // Uses the JVM's default time zone and lenient Calendar, so today(9) is today at
        // 09:00:00.000 and today(24) rolls over to tomorrow's midnight.
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        return at.getTimeInMillis();
    }
}
