/*
 * After a task completes, shows a confirmation dialog for rejecting a package, using the task's
 * numeric result to compute the shown deduction, with a radio list of reasons and an optional text
 * field. Failure or a non-numeric result shows a toast and reports false to the callback.
 * Otherwise the callback is handed to the cancel, negative and submit listeners, and submitting is
 * left to ReasonSubmitListener with the stored package, token and course ids.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class RejectPackageCallback implements TaskCallback {
   public final Activity activity;
   public final ResultCallback3 callback;
   public final String packageId;
   public final String userToken;
   public final String courseId;
   public final String packageName;

   public RejectPackageCallback(ResultCallback3 callback, Activity activity, String packageId, String userToken, String courseId, String packageName) {
      this.activity = activity;
      this.callback = callback;
      this.packageId = packageId;
      this.userToken = userToken;
      this.courseId = courseId;
      this.packageName = packageName;
   }

   @Override
   public final void onComplete(Task2 task) {
      Activity activity = this.activity;
      // Nothing is shown, and the callback is not called, once the activity is finishing or
      // destroyed.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
         Double balance;
         if (task.isSuccessful()) {
            Object result = task.getResult();
            Number number;
            if (result instanceof Number) {
               number = (Number)result;
            } else {
               number = null;
            }

            if (number != null) {
               balance = number.doubleValue();
            } else {
               balance = null;
            }
         } else {
            balance = null;
         }

         ResultCallback3 callback = this.callback;
         // An unsuccessful task and a non-Number result are treated alike as no connection.
         if (balance == null) {
            CacheHelper.showToast(activity, "Bağlantı yok; paket şu an reddedilemez.", 1);
            callback.invoke(Boolean.FALSE);
            return;
         }

         double value = balance;
         float dp = activity.getResources().getDisplayMetrics().density;
         LinearLayout layout = new LinearLayout(activity);
         layout.setOrientation(1);
         // Paddings are dp values scaled by screen density; at density 3, 20 dp becomes 60 pixels.
         int horizontalPadding = (int)(20.0F * dp);
         layout.setPadding(horizontalPadding, (int)(8.0F * dp), horizontalPadding, 0);
         Locale locale = new Locale("");
         // The deduction shown is a tenth of the result, so 50 gives 5.0.
         double penalty = value / 10.0D;
         String penaltyText = String.format(locale, "", Arrays.copyOf(new Object[]{penalty}, 1));
         TextView tv = new TextView(activity);
         StringBuilder message = new StringBuilder();
         message.append("Bu paketi reddederseniz puanınız düşer (−");
         message.append(penaltyText);
         message.append("). Emin misiniz?");
         message.append("\n\n");
         message.append(this.packageName);
         tv.setText(message.toString());
         tv.setTextSize(16.0F);
         layout.addView(tv);
         tv = new TextView(activity);
         tv.setText("Neden (isteğe bağlı)");
         tv.setTextSize(14.0F);
         tv.setPadding(0, (int)(14.0F * dp), 0, (int)(4.0F * dp));
         layout.addView(tv);
         RadioGroup rg = new RadioGroup(activity);
         Iterator iterator = ReasonList.ITEMS.iterator();

         int index = 0;
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards the index against int overflow before it is used as a tag.
            if (index < 0) {
               ListFactory.throwIndexOverflow();
               throw null;
            }

            String reason = (String)item;
            RadioButton rb = new RadioButton(activity);
            rb.setId(View.generateViewId());
            rb.setText(reason);
            // Each button carries its list position as a tag, so the chosen reason can be read
            // back by index.
            rb.setTag(Integer.valueOf(index));
            rb.setTextSize(15.0F);
            rg.addView(rb);
            index = nextIndex;
         }

         layout.addView(rg);
         EditText et = new EditText(activity);
         et.setHint("");
         et.setInputType(16385);
         et.setMaxLines(2);
         // The free-text field starts hidden and is handed to the radio group's listener.
         et.setVisibility(8);
         layout.addView(et);
         rg.setOnCheckedChangeListener(new RadioCheckedListener(et));
         SpannableString title = new SpannableString("Paketi reddet");
         title.setSpan(new ForegroundColorSpan(-4645860), 0, title.length(), 0);
         // The positive button gets no listener here, because AlertDialog dismisses itself after a
         // builder listener runs; its real handler is attached below.
         AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).setNegativeButton("Vazgeç", new DialogNegativeClickListener(callback, (byte) 1)).setPositiveButton("Reddet", null).setOnCancelListener(new CancelListener(callback, (byte) 1)).create();
         ViewStyler.attachShowListener(activity, dialog);
         dialog.show();
         // The button exists only after show(), so it is fetched and wired afterwards; a click
         // then runs ReasonSubmitListener without the automatic dismiss.
         Button btn = dialog.getButton(-1);
         if (btn != null) {
            btn.setTextColor(-4645860);
            btn.setOnClickListener(new ReasonSubmitListener(rg, et, btn, activity, this.packageId, this.userToken, this.courseId, dialog, callback));
         }
      }
   }
}
