/*
 * Applies one of several activity lifecycle behaviours, chosen by the mode byte given at
 * construction, to the activities it receives callbacks for. Mode 0 replaces a title that still
 * equals the app name with a role-specific title. Mode 1 keeps ImportantAlerts pointed at the
 * resumed activity and restarts a two-minute timer. Mode 2 finishes a theme-driven restart, and
 * any other mode counts resumed activities, restarts subscriptions after a long background stay
 * and adds a floating refresh button. The static fields of those helper classes are the shared
 * state, so each pause must pair with a resume of the same mode to keep the counter right.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixnolia.kurye.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks
{
   // Selects which lifecycle behaviour this instance applies
   public final byte mode;


   public ActivityCallbacks(byte b) { this.mode=b; }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      switch( this.mode ) {
         case 0:
            CharSequence title = activity.getTitle();
            // Only a title still equal to the app name is replaced, so activities that set their
            // own title keep it; a null title never matches.
            if( Intrinsics.areEqual( title == null ? null : title.toString(), activity.getString( R.string.app_name ) ) ) {
               activity.setTitle( JobCatalog.isCourier( activity ) ? "Çarşı - Kurye Asistanı" : "Çarşı - Çalışan Asistanı" );
            }
            break;
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      switch( this.mode ) {
         case 0:
            break;
         case 1:
            Reference<Activity> weakReference = ImportantAlerts.currentActivity;
            // Cleared only when the stored activity is the one pausing, so a pause from another
            // activity leaves the current reference and its timer in place.
            if( ( weakReference == null ? null : weakReference.get() ) == activity ) {
               ImportantAlerts.currentActivity = null;
               ImportantAlerts.mainHandler.removeCallbacks( ImportantAlerts.lock );
            }
            break;
         case 2:
            break;
         default:
            RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
            // errorCount is raised on each resume and lowered here, never below zero; reaching
            // zero is taken as the app going to the background, and the time is stamped.
            int i = RemoteQueryClient.errorCount;
            if( i > 0 ) {
               RemoteQueryClient.errorCount = i - 1;
            }
            if( RemoteQueryClient.errorCount == 0 ) {
               boolean enabled = RefreshButtonHelper.refreshing;
               RefreshButtonHelper.backgroundSince = SystemClock.elapsedRealtime();
               break;
            }
            break;
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      switch( this.mode ) {
         case 0:
            break;
         case 1:
            boolean showing = ImportantAlerts.showing;
            // The pending lock task is removed before reposting, so at most one is queued, set to
            // run 120000 ms after the latest resume.
            ImportantAlerts.currentActivity = new WeakReference<>( activity );
            ImportantAlerts.mainHandler.removeCallbacks( ImportantAlerts.lock );
            ImportantAlerts.mainHandler.postDelayed( ImportantAlerts.lock, 120000L );
            ImportantAlerts.fetchImportantAlerts( activity, false );
            break;
         case 2:
            // Runs once per restart: the stored class name is cleared before the task is posted,
            // and posting to the decor view defers the task to the view's message queue.
            if( Intrinsics.areEqual( ThemeHelper.restartedActivity, activity.getClass().getName() ) ) {
               List items = ThemeHelper.items;
               ThemeHelper.restartedActivity = null;
               activity.getWindow().getDecorView().post( new ActivityRunnable( activity, (byte) 1 ) );
            }
            break;
         default:
            RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
            // Refresh when coming back after more than a minute in the background
            if( RemoteQueryClient.errorCount == 0 && RefreshButtonHelper.backgroundSince > 0 && SystemClock.elapsedRealtime() - RefreshButtonHelper.backgroundSince > 60000 ) {
               CopyOnWriteArraySet subscriptions = Subscription.subscriptions;
               SubscriptionSync.restartAll();
            }
            // Counted after the check above, so the first resume after a background stay still
            // sees zero. Example: paused at 100000 ms elapsed and resumed at 170000 ms gives 70000
            // > 60000, so subscriptions restart.
            RemoteQueryClient.errorCount++;
            // Add a floating refresh button unless the screen already has one
            if( !RefreshButtonHelper.excludedActivities.contains( activity.getClass() ) ) {
               String str = "yenileDugmesi";
               ViewGroup viewGroup = (ViewGroup) activity.findViewById( android.R.id.content );
               // The tag check and containsRefreshButton keep repeated resumes from stacking
               // buttons on the same content view.
               if( viewGroup != null && viewGroup.findViewWithTag( str ) == null && !RefreshButtonHelper.containsRefreshButton( viewGroup ) ) {
                  float f = activity.getResources().getDisplayMetrics().density;
                  // Sizes are dp times density: at density 2.0 the button is 84 px square, 44 px
                  // from the end edge and 144 px from the bottom.
                  int i = (int) ( 42.0f * f );
                  int i2 = (int) ( 22.0f * f );
                  int i3 = (int) ( 72.0f * f );
                  float f2 = activity.getResources().getDisplayMetrics().density;
                  ImageView imageView = new ImageView( activity );
                  int i4 = (int) ( 42.0f * f2 );
                  imageView.setLayoutParams( new ViewGroup.LayoutParams( i4, i4 ) );
                  int i5 = (int) ( 9.0f * f2 );
                  imageView.setPadding( i5, i5, i5, i5 );
                  imageView.setImageResource( R.drawable.ic_yenile );
                  imageView.setScaleType( ImageView.ScaleType.FIT_CENTER );
                  imageView.setContentDescription( "Yenile" );
                  imageView.setBackgroundResource( R.drawable.yenile_buton_arkaplan );
                  imageView.setElevation( 8.0f * f2 );
                  imageView.setClickable( true );
                  imageView.setFocusable( true );
                  imageView.setTag( "yenileDugmesi" );
                  imageView.setOnClickListener( new ExactAlarmClickListener( activity ) );
                  // These frame parameters, passed to addView below, replace the square params set
                  // earlier; the margins offset only the end and bottom.
                  ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams( i, i, 8388693 );
                  layoutParams.setMargins( 0, 0, i2, i3 );
                  // The listener is given the 72 dp bottom margin in pixels.
                  imageView.setOnApplyWindowInsetsListener( new RefreshButtonInsetsListener( i3 ) );
                  // The holder is shared with the attach-state listener added below, so any handle
                  // stored here is visible to it.
                  DialogHolder dialogHolder = new DialogHolder();
                  if( imageView.isAttachedToWindow() && dialogHolder.value == null ) {
                     ToggleRowBinder binder = new ToggleRowBinder( imageView, true, (byte) 1 );
                     Logger3 handle = Logger3.observe( false, new ActionDispatcher( binder, (byte) 6 ) );
                     RemoteQueryClient.postToMain( new ObserverTask( binder, (byte) 1 ) );
                     dialogHolder.value = handle;
                  }
                  imageView.addOnAttachStateChangeListener( new AttachStateListener( dialogHolder, imageView, true ) );
                  viewGroup.addView( imageView, layoutParams );
               }
            }
            AlertDialog alertDialog = AppUpdateChecker.dialog;
            // A new main-thread handler posts the delayed task two seconds after every resume in
            // this mode.
            new Handler( Looper.getMainLooper() ).postDelayed( new ActivityRunnable( activity, (byte) 0 ), 2000L );
            break;
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      switch( this.mode ) {
         case 0:
            CharSequence title = activity.getTitle();
            if( Intrinsics.areEqual( title == null ? null : title.toString(), activity.getString( R.string.app_name ) ) ) {
               activity.setTitle( JobCatalog.isCourier( activity ) ? "Çarşı - Kurye Asistanı" : "Çarşı - Çalışan Asistanı" );
            }
            break;
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
