package com.ixnolia.kurye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ImportantAlerts;
import unnamed.SessionManager;

/**
 * Drives the app in Robolectric as a user would: starts the manifest's launcher activity through
 * the real application class, taps, types, presses back and dialog buttons, lets the main looper
 * and the app's threads run, starts the screens the app asks for, closes the finished ones, and
 * tells what the screen shows.
 *
 * <p>Steps: {@code tap <target>}, {@code type <target> <text>}, {@code back},
 * {@code button positive|negative|neutral|<text>} (a button of the dialog on top), {@code wait <ms>}.
 * A target is {@code @id/<name>} or a view's text.
 */
public class AppDriver {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int toastsSeen;
    /** When set, settle() moves the app's clock along with the real one (the runner does). */
    public boolean clockFollowsTime;

    /** The screen on top. */
    public Activity current() {
        return screens.peek().get();
    }

    /** Every driver started in this process, so that a new start first ends the app's earlier run. */
    private static final List<AppDriver> started = new ArrayList<>();

    /** Starts the manifest's launcher activity, after closing the screens of earlier starts. */
    public void launch() throws Exception {
        closeAll();
        started.add(this);
        // A new start is a new process: what the app keeps only in memory begins empty, and the
        // session is read again from what the app stored.
        SessionManager.current = null;
        ImportantAlerts.showing = false;
        ImportantAlerts.requestPending = false;
        ImportantAlerts.lastFetchTime = 0;
        ImportantAlerts.pendingAlerts.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(launcher, main).setup());
    }

    /**
     * Ends the app's run as leaving it does: the screens of every driver are paused, stopped and
     * destroyed, top first, so that no screen of an earlier run (or an earlier test in the same
     * process) stays resumed.
     */
    public static void closeAll() {
        for (AppDriver driver : started) {
            while (!driver.screens.isEmpty()) {
                ActivityController<? extends Activity> screen = driver.screens.pop();
                for (Runnable step : new Runnable[]{screen::pause, screen::stop, screen::destroy}) {
                    try {
                        step.run();
                    } catch (RuntimeException e) {
                        // Already past that state, or a screen of an earlier test's environment.
                    }
                }
            }
        }
        started.clear();
    }

    /** Performs one step. */
    public void perform(String step) throws Exception {
        String[] words = step.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": {
                View view = find(rest);
                while (view != null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                boolean tapped;
                if (view != null && view.getParent() instanceof AdapterView) {
                    // A row of a list: the list hands the tap to its item listener.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    tapped = list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    // A check box with no listener still toggles.
                    tapped = view != null && (view.performClick() || view instanceof CompoundButton);
                }
                if (!tapped) {
                    System.out.println("!! nothing to tap: " + rest);
                }
                break;
            }
            case "type": {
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
                    int which = rest.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                            : rest.equals("negative") ? AlertDialog.BUTTON_NEGATIVE
                            : rest.equals("neutral") ? AlertDialog.BUTTON_NEUTRAL : 0;
                    button = which != 0 ? ((AlertDialog) dialog).getButton(which) : find(rest);
                }
                if (button == null || !button.performClick()) {
                    System.out.println("!! no dialog button: " + rest);
                }
                break;
            }
            case "wait":
                settle(Long.parseLong(rest.trim()));
                break;
            default:
                System.out.println("!! unknown step: " + step);
        }
        // What the step starts at once (a dialog closing, a shown list laid out) happens before
        // the next one, as between two touches.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's threads run, starting and closing screens as asked. */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            if (clockFollowsTime) {
                // The app's clock moves with the real one, so its delayed work runs when it is due.
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
                last = now;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("-- started outside the app: " + next);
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
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** A screen started for a result hands its result to the screen that started it, before that one resumes. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // Started without asking for a result: nothing to hand back.
        }
    }

    /**
     * Lets the app run until the screen (its texts, dialog or toasts) shows the text, or the time
     * is up; returns all that was shown meanwhile, for the test to check.
     */
    public String waitFor(String text, long millis) throws InterruptedException {
        StringBuilder seen = new StringBuilder(describe("(waiting)"));
        long end = System.currentTimeMillis() + millis;
        while (seen.indexOf(text) < 0 && System.currentTimeMillis() < end) {
            settle(200);
            seen.append(describe("(waiting)"));
        }
        return seen.toString();
    }

    /** Lets the app run until the condition holds or the time is up; tells whether it holds. */
    public boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(200);
        }
        return condition.getAsBoolean();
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
        out.append("   screen: ").append(activity.getClass().getSimpleName()).append(" \"").append(activity.getTitle()).append("\"\n");
        printTexts(activity.getWindow().getDecorView(), "   ", out);
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("   dialog:\n");
            printTexts(dialog.getWindow().getDecorView(), "     ", out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text");
            out.append("   toast: ").append(text).append('\n');
        }
        return out.toString();
    }

    private void printTexts(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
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
            return " @id/" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The dialog on top, or null. */
    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !ownerClosed(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A dialog of a screen that has finished goes with its window, as on a device. */
    private static boolean ownerClosed(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /** The visible view with that id ({@code @id/name}) or text, in the dialog on top or else the screen. */
    public View find(String target) {
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
        if (target.startsWith("@id/")) {
            int id = root.getResources().getIdentifier(target.substring(4), "id", RuntimeEnvironment.getApplication().getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        return findByText(root, target);
    }

    private static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View focusedEdit() {
        Dialog dialog = topDialog();
        View focused = dialog != null ? firstEdit(dialog.getWindow().getDecorView()) : screens.peek().get().getCurrentFocus();
        if (!(focused instanceof EditText) && dialog == null) {
            focused = firstEdit(screens.peek().get().getWindow().getDecorView());
        }
        return focused instanceof EditText ? focused : null;
    }

    /** The first visible text field under the view (inputs built in code have no id). */
    private static View firstEdit(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof EditText) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
