/*
 * Makes a dialog act as its own lifecycle owner and back-press dispatcher owner. Content-setting
 * calls first tag the window's decor view with this dialog so view-tree lookups find it. Back
 * presses go through the dispatcher, and the create, start and stop hooks push events into a
 * lazily created registry.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import com.ixnolia.kurye.R;

public class LifecycleDialog extends Dialog implements Disposable {
   public final androidx.activity.b backPressedDispatcher = new androidx.activity.b(new TaskDispatchRunnable(this, (byte) 6));
   public androidx.lifecycle.a lifecycleRegistry;

   public LifecycleDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   // Lets the back-press callback fall back to the plain dialog behaviour.
   public static final void callSuperOnBackPressed(LifecycleDialog dialog) {
      dialog.superOnBackPressed();
   }

   @Override
   public void addContentView(View view, ViewGroup.LayoutParams params) {
      view.getClass();
      this.setupWindowTags();
      super.addContentView(view, params);
   }

   /**
    * Both tags must be set before content is attached, which is why every setContentView and
    * addContentView overload calls this first.
    */
   public final void setupWindowTags() {
      Window window = this.getWindow();
      window.getClass();
      View decorView = window.getDecorView();
      decorView.getClass();
      decorView.setTag(R.id.view_tree_lifecycle_owner, this);
      window = this.getWindow();
      window.getClass();
      decorView = window.getDecorView();
      decorView.getClass();
      decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
   }

   @Override
   public final androidx.lifecycle.a getLifecycle() {
      // Created on first use, so getLifecycle works even before onCreate.
      androidx.lifecycle.a registry = this.lifecycleRegistry;
      if (registry == null) {
         registry = new androidx.lifecycle.a(this);
         this.lifecycleRegistry = registry;
      }

      return registry;
   }

   @Override
   public final void onBackPressed() {
      // Every back press is routed to the dispatcher rather than closing the dialog directly.
      this.backPressedDispatcher.b();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // From API 33 the dispatcher is handed the platform back-invoked dispatcher before c() is
      // called.
      if (Build.VERSION.SDK_INT >= 33) {
         OnBackInvokedDispatcher invokedDispatcher = this.getOnBackInvokedDispatcher();
         androidx.activity.b dispatcher = this.backPressedDispatcher;
         dispatcher.e = invokedDispatcher;
         dispatcher.c();
      }

      androidx.lifecycle.a registry = this.lifecycleRegistry;
      if (registry == null) {
         registry = new androidx.lifecycle.a(this);
         this.lifecycleRegistry = registry;
      }

      registry.d(LifecycleEvent.ON_CREATE);
   }

   @Override
   public final void onStart() {
      super.onStart();
      androidx.lifecycle.a registry = this.lifecycleRegistry;
      if (registry == null) {
         registry = new androidx.lifecycle.a(this);
         this.lifecycleRegistry = registry;
      }

      // onStart reports the ON_RESUME event to observers.
      registry.d(LifecycleEvent.ON_RESUME);
   }

   @Override
   public void onStop() {
      androidx.lifecycle.a registry = this.lifecycleRegistry;
      if (registry == null) {
         registry = new androidx.lifecycle.a(this);
         this.lifecycleRegistry = registry;
      }

      // After ON_DESTROY the registry is dropped, so a dialog shown again gets a fresh registry on
      // its next lifecycle call.
      registry.d(LifecycleEvent.ON_DESTROY);
      this.lifecycleRegistry = null;
      super.onStop();
   }

   @Override
   public void setContentView(View view) {
      view.getClass();
      this.setupWindowTags();
      super.setContentView(view);
   }

   @Override
   public void setContentView(int layoutResID) {
      this.setupWindowTags();
      super.setContentView(layoutResID);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      view.getClass();
      this.setupWindowTags();
      super.setContentView(view, params);
   }

   /**
    * Reaches Dialog.onBackPressed directly, bypassing the override above that would route back
    * into the dispatcher.
    */
   private void superOnBackPressed() {
      super.onBackPressed();
   }
}
