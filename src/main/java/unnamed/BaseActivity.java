/*
 * Gives a plain Activity a LifecycleRegistry, an OnBackPressedDispatcher and a list of result
 * launchers. Lifecycle events are sent after the framework's start-side callbacks and before its
 * stop-side ones, so observers see the activity up on the way in and still alive on the way out.
 * Back presses go through the dispatcher, which falls back to the framework's own back handling
 * when no enabled callback takes them. Results arrive in onActivityResult and are matched by
 * request code to the launcher that started them.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of every screen: the action bar, back handling through registered callbacks, screens
 * started for a result, and a lifecycle that those callbacks follow.
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    /** Request codes of result launchers start here, clear of the codes the screens use. */
    private static final int FIRST_RESULT_REQUEST = 0xB000;

    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * The fallback calls the framework's onBackPressed directly; calling this class's override
     * would send the press back into the dispatcher in a loop.
     */
    public final OnBackPressedDispatcher backHandler = new OnBackPressedDispatcher(new Runnable() {
        @Override
        public void run() {
            BaseActivity.super.onBackPressed();
        }
    });
    public final List<ResultLauncher> resultLaunchers = new ArrayList<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backHandler;
    }

    /** The action bar of the screen's theme, or null when the theme has none. */
    public final ActionBarHolder getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBarHolder(bar);
    }

    /** Registers what to start and who hears the answer; call it before the screen is created. */
    public final ResultLauncher registerForResult(ResultListener listener, ResultContract contract) {
        // Each request code is the base plus the launcher's position, so the first is
        // FIRST_RESULT_REQUEST and the second is one more. Registering in the same order each time
        // the screen is created keeps the codes matching results that arrive after a recreation.
        ResultLauncher launcher = new ResultLauncher(this, FIRST_RESULT_REQUEST + resultLaunchers.size(), contract, listener);
        resultLaunchers.add(launcher);
        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultLauncher launcher : resultLaunchers) {
            // The first launcher with a matching code gets the parsed result, and the framework's
            // handler is skipped; codes that match no launcher go to the superclass.
            if (launcher.requestCode == requestCode) {
                launcher.listener.onActivityResult(launcher.contract.parseResult(resultCode, data));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        backHandler.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // On the way down, events are sent before super, mirroring the order on the way up.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
