/*
 * Runs one of eight unrelated jobs chosen by kind, and each case reads the four untyped slots
 * through its own casts, so whoever creates it must pass objects in the order that case expects:
 * third, second, fourth, first, as the constructor takes them. Cases 0, 3, 4 and the default
 * change views directly and so belong on the UI thread. Cases 1, 2 and 5 do slower work first and
 * then hand their results back through RemoteQueryClient.postToMain or runOnUiThread. Cases 6 and
 * 7 send SMS through VoiceCommandRouter, and case 6 and the default use shared flags so they act
 * only once.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
   /**
    * Any value other than 0 to 7 runs the default registration-timeout branch.
    */
   public final byte kind;
   public final Object third;
   public final Object second;
   public final Object fourth;
   public final Object first;

   public TaskRunnable(Object third, Object second, Object fourth, Object first, byte kind) {
      this.kind = kind;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.first = first;
   }

   @Override
   public final void run() {
      switch (this.kind) {
      // Renders the weekly history: second maps each week's start in milliseconds to a list of
      // Triple(name, duration in ms, packet count), fourth formats that start date, and first maps
      // Pair2(week start, name) to overtime milliseconds.
      case 0: {
         GecmisActivity activity = (GecmisActivity) this.third;
         LinkedHashMap weeks = (LinkedHashMap) this.second;
         DateFormat dateFormat = (SimpleDateFormat) this.fourth;
         HashMap overtimeByDay = (HashMap) this.first;
         TextView title = activity.titleText;
         // An unset title or container is reported through Intrinsics with the property name, and
         // the throw null only runs if that call returns.
         if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
         }
         title.setText("Haftalık Geçmiş");
         // With no weeks, a single placeholder text is added instead of any cards.
         if (weeks.isEmpty()) {
            TextView emptyView = new TextView(activity);
            emptyView.setText("Henüz kayıt yok");
            ViewGroup container = activity.container;
            if (container == null) {
               Intrinsics.throwUninitializedPropertyAccessException("container");
               throw null;
            }
            container.addView(emptyView);
         } else {
            // Iteration follows LinkedHashMap insertion order, so cards appear in the order the
            // caller filled the map.
            for (Map.Entry entry : (Set<Map.Entry>) weeks.entrySet()) {
               long weekStart = ((Number) entry.getKey()).longValue();
               List days = (List) entry.getValue();
               ViewGroup card = activity.createCard();
               TextView header = new TextView(activity);
               Calendar calendar = Calendar.getInstance();
               // Monday as the first day and at least four days in the first week give ISO-8601
               // week numbers, which calendar.get(3), WEEK_OF_YEAR, then reports for the week
               // start.
               calendar.setFirstDayOfWeek(2);
               calendar.setMinimalDaysInFirstWeek(4);
               calendar.setTimeInMillis(weekStart);
               String weekLabel = calendar.get(3) + ". hafta";
               header.setText(new StringBuilder(weekLabel).append(" (")
                     .append(dateFormat.format(new Date(weekStart))).append(')').toString());
               header.setTextSize(16.0F);
               header.setTypeface(null, 1);
               header.setTextColor(-14800581);
               card.addView(header);
               // Row numbering restarts at 1 for each week card.
               int index = 1;
               for (Triple day : (List<Triple>) days) {
                  String name = (String) day.first;
                  long duration = ((Number) day.second).longValue();
                  int packets = ((Number) day.third).intValue();
                  // 3.6E06 is milliseconds per hour, so a duration of 5,400,000 ms gives 1.5
                  // hours.
                  double hours = duration / 3.6E06;
                  // The pay settings are read again from the hakedis preferences for every row,
                  // and with no tur entry no earnings text is shown.
                  SharedPreferences prefs = activity.getSharedPreferences("hakedis", 0);
                  String payType = prefs.getString("tur", null);
                  String earningsText;
                  if (payType == null) {
                     earningsText = "";
                  } else {
                     float hourlyRate = prefs.getFloat("saatlikUcret", 0.0F);
                     double perPackage = prefs.getFloat("paketBasiUcret", 0.0F);
                     long millis = (long) (hours * 3.6E06);
                     Double earnings;
                     // Example: with saatlikPaketKm, 12 packets at paketBasiUcret 10 plus 1.5
                     // hours at saatlikUcret 100 give 12*10 + 1.5*100 = 270.00. The two
                     // package-only types ignore hours, and any other tur value yields null and so
                     // no earnings text.
                     switch (payType) {
                     case "aylikPaketBasi":
                        earnings = packets * perPackage + 0.0;
                        break;
                     case "saatlikPaketKm":
                        earnings = packets * perPackage + millis / 3.6E06 * (double) hourlyRate;
                        break;
                     case "sadecePaketBasi":
                        earnings = packets * perPackage;
                        break;
                     default:
                        earnings = null;
                        break;
                     }
                     // String.format uses the default locale here, so the decimal separator can be
                     // a comma.
                     earningsText = earnings != null
                           ? " | Tahmini Kazanç: " + String.format("%.2f", earnings) + " ₺"
                           : "";
                  }
                  TextView row = new TextView(activity);
                  // Overtime is keyed by week and day name together, so the same name in another
                  // week does not match, and a missing entry counts as zero and adds no overtime
                  // text.
                  Long overtime = (Long) overtimeByDay.get(new Pair2(Long.valueOf(weekStart), name));
                  long overtimeMillis = overtime != null ? overtime : 0L;
                  String overtimeText = overtimeMillis > 0L
                        ? " (" + GecmisActivity.formatDuration(overtimeMillis) + " ek mesai)"
                        : "";
                  row.setText(index + ". " + name + "\nMesai: " + GecmisActivity.formatDuration(duration) + overtimeText
                        + " | " + packets + " paket" + earningsText);
                  row.setPadding(0, 10, 0, 0);
                  row.setTextSize(14.0F);
                  row.setTextColor(-13156015);
                  card.addView(row);
                  index++;
               }
               // The card is attached only after all of its rows have been added.
               ViewGroup container = activity.container;
               if (container == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("container");
                  throw null;
               }
               container.addView(card);
            }
         }
         return;
      }
      case 1: {
         // Downloads the update APK and hands the outcome back to the main thread
         Activity activity = (Activity) this.third;
         String url = (String) this.second;
         UpdateInfo update = (UpdateInfo) this.fourth;
         ProgressDialog dialog = (ProgressDialog) this.first;
         // Prefers app-specific external storage and falls back to internal files when
         // getExternalFilesDir returns null, as it does when external storage is unavailable.
         File externalFilesDir = activity.getExternalFilesDir(null);
         File baseDir = externalFilesDir == null ? activity.getFilesDir() : externalFilesDir;
         File updateDir = new File(baseDir, "guncelleme");
         updateDir.mkdirs();
         // The same path is used every time, so a new download overwrites any earlier yeni.apk.
         File apkFile = new File(updateDir, "yeni.apk");
         Exception error = null;
         try {
            okhttp3.OkHttpClient client = RemoteQueryClient.httpClient;
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            builder.url(url);
            okhttp3.Request request = builder.build();
            // execute() blocks until the server responds, so this branch has to run off the UI
            // thread.
            okhttp3.Response response = client.newCall(request).execute();
            try {
               int code = response.code();
               // Any status outside 200 to 299, e.g. 404, becomes an IllegalStateException with
               // the message HTTP 404 and is caught below as the error.
               if (!(200 <= code && code < 300)) {
                  throw new IllegalStateException("HTTP " + code);
               }
               FileOutputStream stream = new FileOutputStream(apkFile);
               try {
                  okhttp3.ResponseBody body = response.body();
                  StreamUtils.copy(body.source().inputStream(), stream);
               } catch (Throwable t) {
                  ResourceUtils.closeFinally(stream, t);
                  throw t;
               }
               stream.close();
            } catch (Throwable t) {
               ResourceUtils.closeFinally(response, t);
               throw t;
            }
            response.close();
         } catch (Exception ex) {
            error = ex;
         }
         // ApkInstallAction receives the outcome, the file and the ProgressDialog on the main
         // thread.
         RemoteQueryClient.postToMain(new ApkInstallAction(error, activity, update, apkFile, dialog));
         return;
      }
      case 2: {
         // Encodes a picked image off the UI thread: third is an ActivityRef whose activity must
         // be a PaketlerimActivity, second the image Uri, fourth a temporary file and first the
         // callback for the result.
         ActivityRef ref = (ActivityRef) this.third;
         Uri uri = (Uri) this.second;
         File file = (File) this.fourth;
         ResultCallback3 callback = (ResultCallback3) this.first;
         PaketlerimActivity activity = (PaketlerimActivity) ref.activity;
         Context applicationContext = activity.getApplicationContext();
         String encoded = CacheHelper.encodeImage(applicationContext, uri, 1024, 102400);
         try {
            file.delete();
         } catch (Throwable ignored) {
            // a leftover temporary file is harmless
         }
         // TaskRunner kind 4 receives the encoded string, the ref and the callback on the UI
         // thread.
         activity.runOnUiThread(new TaskRunner(encoded, ref, callback, (byte) 4));
         return;
      }
      case 3: {
         // Asks the courier whether a remote requester may start their shift, with onAccept and
         // onReject as Tasks tied to the dialog buttons.
         Activity activity = (MainActivity) this.third;
         String requester = (String) this.second;
         Task onAccept = (Task) this.fourth;
         Task onReject = (Task) this.first;
         // A finishing or destroyed activity gets no dialog, and the request is then dropped:
         // neither task runs.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Only one such dialog is kept, because any earlier one stored in
            // NotificationHelper.pendingCall is dismissed before the new one replaces it.
            AppAlertDialog previous = NotificationHelper.pendingCall;
            if (previous != null) {
               previous.dismiss();
            }
            Spanned message = Html.fromHtml(requester.concat(" mesainizi uzaktan başlatmak istiyor. Kabul ediyor musunuz?<br><br><small>Kabul ederseniz buradan konumunuz alınmaya başlar.</small>"), 0);
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialogParams params = (AlertDialogParams) builder.params;
            params.title = "Mesai başlatma isteği";
            params.message = message;
            // With cancelable false, the choice is left to the two buttons.
            params.cancelable = false;
            builder.setPositiveButton("Kabul ediyorum", new LaterClickListener(onAccept, (byte) 2));
            builder.setNegativeButton("Reddet", new LaterClickListener(onReject, (byte) 3));
            NotificationHelper.pendingCall = builder.show();
         }
         return;
      }
      case 4: {
         DisplayMetrics metrics = (DisplayMetrics) this.third;
         LinearLayout header = (LinearLayout) this.second;
         LinearLayout footer = (LinearLayout) this.fourth;
         ScrollView scroll = (ScrollView) this.first;
         // keep the scroll area within 82% of the screen height minus header and footer
         int maxHeight = (int) (metrics.heightPixels * 0.82) - header.getHeight() - footer.getHeight();
         // Example: heightPixels 2000 gives 1640, and a 200 px header and 150 px footer leave
         // 1290, so a 1500 px scroll is cut to 1290 while a 1000 px one is left alone. The view is
         // only ever shrunk, and before layout all heights read 0, so nothing changes then.
         if (scroll.getHeight() > maxHeight) {
            ViewGroup.LayoutParams layoutParams = scroll.getLayoutParams();
            layoutParams.height = maxHeight;
            scroll.setLayoutParams(layoutParams);
         }
         return;
      }
      case 5: {
         MainActivity activity = (MainActivity) this.third;
         ArrayList packets = (ArrayList) this.second;
         ActionType actionType = (ActionType) this.fourth;
         String text = (String) this.first;
         // The visible-package list is built on this thread, and PackageLookupTask then gets it on
         // the UI thread together with the original packets, the action type and the text.
         ArrayList visiblePackets = CourierTaskManager.getVisiblePackets(activity);
         activity.runOnUiThread(new PackageLookupTask(activity, visiblePackets, packets, actionType, text));
         return;
      }
      case 6: {
         AtomicBoolean sent = (AtomicBoolean) this.third;
         String message = (String) this.second;
         MainActivity activity = (MainActivity) this.fourth;
         String number = (String) this.first;
         // compareAndSet lets only the first runner sharing this AtomicBoolean send, and any later
         // one sees true and does nothing, so the SMS goes out at most once.
         if (sent.compareAndSet(false, true)) {
            VoiceCommandRouter.sendSms(activity, number, message);
         }
         return;
      }
      case 7: {
         String prefix = (String) this.third;
         // Sends the prefix, then a live-tracking address ending in second (appended through its
         // toString), to the number in first via the MainActivity in fourth.
         VoiceCommandRouter.sendSms((MainActivity) this.fourth, (String) this.first,
               new StringBuilder(prefix).append(" Canlı takip: https://tracking.example/t/")
               .append(this.second).toString());
         return;
      }
      default: {
         // Registration timeout: if anything set state.done first, this branch does nothing, and
         // once it runs it sets the flag itself for whatever checks it later.
         RegisterState state = (RegisterState) this.third;
         Button button = (Button) this.second;
         ProgressBar progress = (ProgressBar) this.fourth;
         RegisterActivity activity = (RegisterActivity) this.first;
         if (!state.done) {
            state.done = true;
            button.setEnabled(true);
            // 8 is View.GONE, so the progress bar also stops taking layout space.
            progress.setVisibility(8);
            CacheHelper.showToast(activity, "Bağlantı zaman aşımına uğradı, tekrar deneyin", 1);
         }
         return;
      }
      }
   }
}
