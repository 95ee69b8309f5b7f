/*
 * Turns the outcomes of asynchronous calls into screen updates for FirmalarimActivity. One class
 * acts as success listener, failure callback and activity-result listener, and the kind byte given
 * at construction picks which branch runs in each. Most success branches filter a list of maps
 * from the result and rebuild one section of the activity with cards and buttons; those buttons'
 * click listeners carry the entry's id or code back to the activity. Other success kinds only
 * reload data or show a toast, and failure branches show the error as a toast or pass it to
 * FirmalarimActivity.showError. onActivityResult checks a picked file and sends it to
 * kurye_faturasi_ekle, registering two new instances of this class: kind 1 for success and kind 3
 * for failure.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.kurye.FirmalarimActivity;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves a single request or result. onSuccess and onFailure read different sets of
 * kind values and fall to their own default branches for any other value, so the kind must match
 * the role the instance is registered in.
 */
public final class FirmalarimCallback implements SuccessListener, ErrorCallback, ResultListener {
   /**
    * Set once in the constructor and never changed; every callback method switches on it to choose
    * its branch.
    */
   public final byte kind;
   /**
    * Screen whose view groups, fields and reload methods every branch works on.
    */
   public final FirmalarimActivity activity;

   /**
    * Stores both values without checks; a null activity fails only once a callback uses it.
    */
   public FirmalarimCallback(FirmalarimActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onFailure(Exception e) {
      byte kind = this.kind;
      FirmalarimActivity activity = this.activity;
      switch (kind) {
         case 3:
            int n4 = FirmalarimActivity.INIT;
            if (!activity.isFinishing())
               Toast.makeText(activity, Errors.messageOf(e), 1).show();
            break;
         case 6:
            int n5 = FirmalarimActivity.INIT;
            // Kind 6 sends the same text through CacheHelper.showToast instead of building a Toast
            // directly.
            if (!activity.isFinishing())
               CacheHelper.showToast(activity, Errors.messageOf(e), 1);
            break;
         case 7:
            int n6 = FirmalarimActivity.INIT;
            if (!activity.isFinishing())
               Toast.makeText(activity, Errors.messageOf(e), 1).show();
            break;
         case 8:
            int n7 = FirmalarimActivity.INIT;
            if (!activity.isFinishing())
               Toast.makeText(activity, Errors.messageOf(e), 1).show();
            break;
         case 9:
            int n8 = FirmalarimActivity.INIT;
            // getMessage may be null; turning it into an empty string lets the marker test run and
            // leads to the fixed fallback toast.
            String message = e.getMessage();
            if (message == null)
               message = "";
            // a search error carries its user-facing text after the "ARAMA:" marker
            boolean hasSearchText = StringUtils.contains(message, "ARAMA:", false);
            if (!hasSearchText) {
               // Without the marker the user sees a fixed not-found text pointing to the internet
               // connection, not the exception's own text.
               CacheHelper.showToast(activity, "Bulunamadı. İnternet bağlantısını kontrol edin.", 1);
               break;
            }
            // Only the text after the marker is shown, ended at a double quote and trimmed; the
            // rest of the exception message is dropped.
            CacheHelper.showToast(activity, StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(message, "ARAMA:"), "\"")).toString(), 1);
            break;
         case 10:
            int n9 = FirmalarimActivity.INIT;
            if (!activity.isFinishing())
               Toast.makeText(activity, Errors.messageOf(e), 1).show();
            break;
         case 12:
            // Kinds 12, 14 and 16 hand the exception to the activity's own error display and add
            // nothing of their own.
            FirmalarimActivity.showError(activity, e);
            break;
         case 14:
            FirmalarimActivity.showError(activity, e);
            break;
         case 16:
            FirmalarimActivity.showError(activity, e);
            break;
         case 18:
            int n10 = FirmalarimActivity.INIT;
            // Shown even while the activity is finishing, with a Hata: prefix in front of the
            // resolved message.
            CacheHelper.showToast(activity, "Hata: ".concat(Errors.messageOf(e)), 1);
            break;
         case 20:
            int n11 = FirmalarimActivity.INIT;
            if (!activity.isFinishing())
               CacheHelper.showToast(activity, Errors.messageOf(e), 1);
            break;
         case 21:
            int n12 = FirmalarimActivity.INIT;
            // The prefix says a request could not be deleted. No finishing check is made before
            // the toast.
            CacheHelper.showToast(activity, "Talep silinemedi: ".concat(Errors.messageOf(e)), 1);
            break;
         case 24:
            // Uses getMessage directly instead of Errors.messageOf, so the text after the prefix
            // is whatever the exception itself carries.
            Toast toast = Toast.makeText(activity, "Firmadan ayrılma başarısız: " + e.getMessage(), 1);
            toast.show();
            break;
         default:
            // Any kind not listed above ends here, including success kinds if such an instance is
            // registered for failures.
            CacheHelper.showToast(activity, "Hata: ".concat(Errors.messageOf(e)), 1);
            break;
      }

   }

   /**
    * Each list branch rebuilds its section from scratch. It keeps only Map entries, treats any
    * non-list result as empty, and hides the section when nothing is left, showing it
    * otherwise. It exits early without touching views if the
    * activity is finishing or destroyed.
    */
   @Override
   public void onSuccess(final Object result) {
      // result is read as a List of Maps for most kinds and as a single Map for the default
      // support branch. Values inside the maps are checked with instanceof before use, so a wrong
      // type falls back to a default or skips the entry instead of throwing.
      byte kind = this.kind;
      // Shared fallback for missing lists; every branch only reads it and never adds to it.
      List emptyList = EmptyLists.EMPTY;
      FirmalarimActivity activity = this.activity;
      switch (kind) {
         case 0: {
            int n4 = FirmalarimActivity.INIT;
            FirmalarimActivity activity1 = this.activity;
            if (activity1.isFinishing() || activity1.isDestroyed())
               break;
            List istekler = null;
            // For a result of [map, "x", null, map] the filtered list holds the two maps, in their
            // original order.
            if (result instanceof List) {
               istekler = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     istekler.add(item);
               }
            }
            if (istekler == null)
               istekler = emptyList;
            ViewGroup group = activity1.gorevIstekleri;
            if (group == null) {
               // The helper reports the uninitialized field by name, and the throw null after it
               // ensures the method cannot go on with a null view even if the helper returns.
               Intrinsics.throwUninitializedPropertyAccessException("gorevIstekleri");
               throw null;
            }
            // Clearing first makes each call a full redraw, so repeated loads never duplicate
            // cards.
            group.removeAllViews();
            ViewGroup section = activity1.gorevIstekleri;
            if (section == null) {
               Intrinsics.throwUninitializedPropertyAccessException("gorevIstekleri");
               throw null;
            }
            section.setVisibility(istekler.isEmpty() ? View.GONE : View.VISIBLE);
            for (Map istek : (List<Map>) istekler) {
               Object idValue = istek.get("id");
               // Entries without a numeric id are skipped because the buttons need the id for
               // their listeners. A fractional id is cut to its integer part by longValue.
               Number id = idValue instanceof Number ? (Number) idValue : null;
               if (id != null) {
                  long requestId = id.longValue();
                  Object gorevlerValue = istek.get("gorevler");
                  List gorevler = gorevlerValue instanceof List ? (List) gorevlerValue : null;
                  if (gorevler == null)
                     gorevler = emptyList;
                  // ActionHandler kind 10 turns each task into text, and the results are joined
                  // with newlines. An empty or missing gorevler list yields an empty string and
                  // the placeholder line below.
                  String gorevText = CollectionUtils.joinToString(gorevler, "\n", new ActionHandler((byte) 10), 30);
                  if (gorevText.length() == 0)
                     gorevText = "• görev yok";
                  LinearLayout card = new LinearLayout(activity1);
                  // 1 is LinearLayout.VERTICAL, so the message text sits above the button row.
                  card.setOrientation(1);
                  card.setPadding(24, 20, 24, 20);
                  card.setBackgroundColor(-72990);
                  TextView text = new TextView(activity1);
                  StringBuilder builder = new StringBuilder("Görev bölgeniz değiştirildi: ");
                  Object firmaAdi = istek.get("firmaAdi");
                  // A missing firm name gets a generic fallback so the sentence still reads;
                  // StringBuilder.append would otherwise write the word null.
                  if (firmaAdi == null)
                     firmaAdi = "firmanız";
                  // The card text warns that confirming deletes saved shifts and closes an open
                  // one. The buttons below pass the choice on together with requestId.
                  text.setText(builder.append(firmaAdi).append('\n').append(gorevText)
                        .append("\nOnaylarsanız kayıtlı mesaileriniz silinir, açık mesainiz kapanır. Onaylıyor musunuz?")
                        .toString());
                  text.setTextSize(15.0f);
                  card.addView(text);
                  LinearLayout buttons = new LinearLayout(activity1);
                  // 0 is LinearLayout.HORIZONTAL, placing the two buttons side by side.
                  buttons.setOrientation(0);
                  buttons.setPadding(0, 12, 0, 0);
                  Button accept = new Button(activity1);
                  accept.setText("Onaylıyorum");
                  // FirmaActionListener kind 2 goes on the approve button and kind 3 on the reject
                  // button; both also get the button itself and the request id.
                  accept.setOnClickListener(new FirmaActionListener(accept, requestId, activity1, (byte) 2));
                  buttons.addView(accept);
                  Button reject = new Button(activity1);
                  reject.setText("Reddet");
                  reject.setOnClickListener(new FirmaActionListener(reject, requestId, activity1, (byte) 3));
                  buttons.addView(reject);
                  card.addView(buttons);
                  ViewGroup target = activity1.gorevIstekleri;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("gorevIstekleri");
                     throw null;
                  }
                  // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The bottom margin of
                  // 8 pixels separates stacked cards.
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  params.bottomMargin = 8;
                  target.addView(card, params);
               }
            }
            // return and break end the same way, since no code follows the switch.
            return;
         }
         case 1: {
            int n5 = FirmalarimActivity.INIT;
            if (activity.isFinishing())
               break;
            // Kind 1 is registered as the success listener of the invoice upload in
            // onActivityResult. The result value is ignored and only a confirmation toast is
            // shown.
            Toast.makeText(activity, "Fatura firmanıza gönderildi", 1).show();
            break;
         }
         case 2: {
            int n6 = FirmalarimActivity.INIT;
            if (activity.isFinishing() || activity.isDestroyed())
               break;
            List kurykat = null;
            if (result instanceof List) {
               kurykat = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     kurykat.add(item);
               }
            }
            if (kurykat == null)
               kurykat = emptyList;
            ViewGroup group = activity.ilanKabulleri;
            if (group == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ilanKabulleri");
               throw null;
            }
            group.removeAllViews();
            ViewGroup section = activity.ilanKabulleri;
            if (section == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ilanKabulleri");
               throw null;
            }
            section.setVisibility(kurykat.isEmpty() ? View.GONE : View.VISIBLE);
            // Full date and time for the shift start, time only for its end, so the line reads as
            // a start date-time followed by an end time.
            DateFormat fdt = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
            DateFormat fdtimez = new SimpleDateFormat("HH:mm", new Locale("tr"));
            for (Map kabul : (List<Map>) kurykat) {
               Object ilanValue = kabul.get("ilan");
               String ilan;
               // Any non-null ilan value is turned into text with toString, so numeric and string
               // ids both work. Entries without one are skipped because the buttons need it.
               if (ilanValue != null)
                  ilan = ilanValue.toString();
               else
                  ilan = null;
               if (ilan != null) {
                  Object ilkMesai = kabul.get("ilkMesai");
                  // ilkMesai is optional; when it is missing or not a map, both times stay null
                  // and the first-shift line is left out.
                  Map im = ilkMesai instanceof Map ? (Map) ilkMesai : null;
                  Object basValue = im != null ? im.get("bas") : null;
                  Number basNumber = basValue instanceof Number ? (Number) basValue : null;
                  Long is;
                  if (basNumber != null)
                     is = basNumber.longValue();
                  else
                     is = null;
                  Object bitValue = im != null ? im.get("bit") : null;
                  Number bitNumber = bitValue instanceof Number ? (Number) bitValue : null;
                  Long ie;
                  if (bitNumber != null)
                     ie = bitNumber.longValue();
                  else
                     ie = null;
                  String label;
                  if (is != null) {
                     // minutes left until the first shift starts
                     long diff = (is - System.currentTimeMillis()) / 60000L;
                     // A start already in the past clamps to zero, which yields no parts and the
                     // birazdan text below.
                     if (diff < 0L)
                        diff = 0L;
                     StringBuilder labelBuilder = new StringBuilder();
                     // Worked example: 90 minutes gives 0 days, 1 hour and 30 minutes, so 1 saat
                     // 30 dk. 1470 minutes gives 1 day and 0 hours, and the 30 minutes are dropped
                     // because diff is at least 1440, so just 1 gün.
                     long days = diff / 1440L;
                     String gunText = days > 0L ? days + " gün" : null;
                     long hours = diff % 1440L / 60L;
                     String saatText = hours > 0L ? hours + " saat" : null;
                     long minutes = diff % 60L;
                     // Minutes appear only for waits under one day, so longer waits show days and
                     // hours alone.
                     String dkText = (minutes > 0L && diff < 1440L) ? minutes + " dk" : null;
                     // Null parts are removed before joining with single spaces, so only nonzero
                     // units appear.
                     String kalan = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{gunText, saatText, dkText}), " ", null, 62);
                     if (kalan.length() == 0)
                        kalan = "birazdan";
                     // label joins the remaining time with the sonra suffix. It stays null only
                     // when there is no start time, and the text below uses it only when both
                     // times exist.
                     label = TextConcat.build(labelBuilder, kalan, " sonra");
                  } else {
                     label = null;
                  }
                  ViewGroup target = activity.ilanKabulleri;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("ilanKabulleri");
                     throw null;
                  }
                  TextView text = new TextView(activity);
                  StringBuilder builder = new StringBuilder("📢 İlan başvurunuz kabul edildi: ");
                  Object firmaAdi = kabul.get("firmaAdi");
                  if (firmaAdi == null)
                     firmaAdi = "Firma";
                  // The first-shift line needs both start and end; with only one of them the line
                  // is left out entirely.
                  text.setText(builder.append(firmaAdi).append('\n')
                        .append(is != null && ie != null
                        ? "İlk mesainiz: " + fdt.format(new Date(is.longValue())) + "–"
                        + fdtimez.format(new Date(ie.longValue())) + " (" + label + ")\n" : "")
                        .append("Kabul ediyor musunuz? Kabul ederseniz firmanın kuryesi olursunuz; görev kuralları geçerlidir.")
                        .toString());
                  text.setTextSize(14.0f);
                  text.setPadding(24, 20, 24, 12);
                  // Text and button row are separate children of the section with the same
                  // background, so they look like one block; only the button row gets a bottom
                  // margin.
                  text.setBackgroundColor(-2034946);
                  target.addView(text);
                  LinearLayout buttons = new LinearLayout(activity);
                  buttons.setOrientation(0);
                  buttons.setBackgroundColor(-2034946);
                  buttons.setPadding(16, 0, 16, 12);
                  Button accept = new Button(activity);
                  accept.setText("Kabul ediyorum");
                  // AdResponseListener kinds 1 and 2 receive the ilan value, for accept and reject
                  // respectively.
                  accept.setOnClickListener(new AdResponseListener(ilan, activity, (byte) 1));
                  // Width 0 with weight 1 on both buttons splits the row evenly between them.
                  buttons.addView(accept, new LinearLayout.LayoutParams(0, -2, 1.0f));
                  Button reject = new Button(activity);
                  reject.setText("Reddet");
                  reject.setOnClickListener(new AdResponseListener(ilan, activity, (byte) 2));
                  buttons.addView(reject, new LinearLayout.LayoutParams(0, -2, 1.0f));
                  ViewGroup buttonTarget = activity.ilanKabulleri;
                  if (buttonTarget == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("ilanKabulleri");
                     throw null;
                  }
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  params.bottomMargin = 12;
                  buttonTarget.addView(buttons, params);
               }
            }
            return;
         }
         case 5: {
            int n8 = FirmalarimActivity.INIT;
            if (activity.isFinishing() || activity.isDestroyed())
               break;
            List liste = null;
            if (result instanceof List) {
               liste = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     liste.add(item);
               }
            }
            if (liste == null)
               liste = emptyList;
            ViewGroup group = activity.faturaBolumu;
            if (group == null) {
               Intrinsics.throwUninitializedPropertyAccessException("faturaBolumu");
               throw null;
            }
            // Unlike most list branches, this one never changes the section's visibility; it only
            // replaces the children.
            group.removeAllViews();
            boolean empty = liste.isEmpty();
            ViewGroup section = activity.faturaBolumu;
            if (empty) {
               if (section == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("faturaBolumu");
                  throw null;
               }
               // With no invoices the section still offers an upload button, wired to
               // FirmalarimClickListener kind 0.
               Button upload = new Button(activity);
               upload.setText("Fatura yükle");
               upload.setOnClickListener(new FirmalarimClickListener(activity, (byte) 0));
               section.addView(upload);
            } else {
               if (section == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("faturaBolumu");
                  throw null;
               }
               TextView header = new TextView(activity);
               header.setText("Fatura yükle");
               header.setTextSize(15.0f);
               // With entries a header goes first; style 1 is Typeface.BOLD.
               header.setTypeface(header.getTypeface(), 1);
               header.setPadding(0, 16, 0, 8);
               section.addView(header);
               // Turkish number format with exactly two fraction digits, so 1234.5 becomes
               // 1.234,50 followed by TL.
               NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("tr"));
               numberFormat.setMinimumFractionDigits(2);
               numberFormat.setMaximumFractionDigits(2);
               for (Map fatura : (List<Map>) liste) {
                  Object kodValue = fatura.get("kod");
                  String kod;
                  if (kodValue != null)
                     kod = kodValue.toString();
                  else
                     kod = null;
                  // Entries without kod are skipped because the Ekle button needs it.
                  if (kod != null) {
                     LinearLayout row = new LinearLayout(activity);
                     row.setOrientation(0);
                     // 16 is Gravity.CENTER_VERTICAL, aligning the text and button within the row.
                     row.setGravity(16);
                     row.setPadding(0, 4, 0, 4);
                     TextView text = new TextView(activity);
                     StringBuilder builder = new StringBuilder();
                     Object ad = fatura.get("ad");
                     // The shown name falls back to kod when ad is missing.
                     if (ad == null)
                        ad = kod;
                     StringBuilder line = builder.append(ad)
                           .append(Intrinsics.areEqual(fatura.get("simdi"), Boolean.TRUE) ? "" : " (eski)").append('\n');
                     Object tahminiValue = fatura.get("tahmini");
                     Number tahmini = tahminiValue instanceof Number ? (Number) tahminiValue : null;
                     // A missing or non-numeric tahmini shows a fixed text saying the estimate
                     // could not be calculated.
                     text.setText(line.append(tahmini != null
                           ? "Tahmini fatura: " + numberFormat.format(tahmini.doubleValue()) + " TL"
                           : "Tahmini fatura hesaplanamadı (ücret düzeni yok)")
                           .toString());
                     text.setTextSize(13.0f);
                     row.addView(text, new LinearLayout.LayoutParams(0, -2, 1.0f));
                     Button add = new Button(activity);
                     add.setText("Ekle");
                     add.setTextSize(11.0f);
                     // This AdResponseListener constructor takes the invoice code instead of an
                     // ilan value and a kind.
                     add.setOnClickListener(new AdResponseListener(activity, kod));
                     row.addView(add);
                     ViewGroup target = activity.faturaBolumu;
                     if (target == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("faturaBolumu");
                        throw null;
                     }
                     target.addView(row);
                  }
               }
            }
            return;
         }
         case 11: {
            int n9 = FirmalarimActivity.INIT;
            // Kinds 11, 13 and 15 reload the firm list and then the support status. They skip the
            // finishing check and ignore the result value.
            activity.loadFirmalar();
            activity.loadSupportStatus();
            break;
         }
         case 13: {
            int n10 = FirmalarimActivity.INIT;
            // Kind 13 also shows a short toast (duration 0) before reloading.
            Toast.makeText(activity, "Başvuru gönderildi", 0).show();
            activity.loadFirmalar();
            activity.loadSupportStatus();
            break;
         }
         case 15: {
            int n11 = FirmalarimActivity.INIT;
            activity.loadFirmalar();
            activity.loadSupportStatus();
            break;
         }
         case 17: {
            int n12 = FirmalarimActivity.INIT;
            FirmalarimActivity activity1 = this.activity;
            if (activity1.isFinishing() || activity1.isDestroyed())
               break;
            List mes = null;
            if (result instanceof List) {
               mes = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     mes.add(item);
               }
            }
            if (mes == null)
               mes = emptyList;
            ViewGroup group = activity1.mesaiIstekleri;
            if (group == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mesaiIstekleri");
               throw null;
            }
            group.removeAllViews();
            ViewGroup section = activity1.mesaiIstekleri;
            if (section == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mesaiIstekleri");
               throw null;
            }
            section.setVisibility(mes.isEmpty() ? View.GONE : View.VISIBLE);
            // Same card layout as kind 0, but the text shows the firm and a summary, and the
            // buttons use FirmaActionListener kinds 0 and 1.
            for (Map istek : (List<Map>) mes) {
               Object idValue = istek.get("id");
               Number id = idValue instanceof Number ? (Number) idValue : null;
               if (id != null) {
                  long requestId = id.longValue();
                  LinearLayout card = new LinearLayout(activity1);
                  card.setOrientation(1);
                  card.setPadding(24, 20, 24, 20);
                  card.setBackgroundColor(-3015963);
                  TextView text = new TextView(activity1);
                  StringBuilder builder = new StringBuilder("Mesai isteği: ");
                  Object firma = istek.get("firma");
                  if (firma == null)
                     firma = "işletme";
                  StringBuilder line = builder.append(firma).append('\n');
                  Object ozet = istek.get("ozet");
                  // A missing ozet leaves an empty second line rather than the word null.
                  if (ozet == null)
                     ozet = "";
                  text.setText(line.append(ozet).toString());
                  text.setTextSize(15.0f);
                  card.addView(text);
                  LinearLayout buttons = new LinearLayout(activity1);
                  buttons.setOrientation(0);
                  buttons.setPadding(0, 12, 0, 0);
                  Button accept = new Button(activity1);
                  accept.setText("Kabul et");
                  accept.setOnClickListener(new FirmaActionListener(accept, requestId, activity1, (byte) 0));
                  buttons.addView(accept);
                  Button reject = new Button(activity1);
                  reject.setText("Reddet");
                  reject.setOnClickListener(new FirmaActionListener(reject, requestId, activity1, (byte) 1));
                  buttons.addView(reject);
                  card.addView(buttons);
                  ViewGroup target = activity1.mesaiIstekleri;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mesaiIstekleri");
                     throw null;
                  }
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  params.bottomMargin = 8;
                  target.addView(card, params);
               }
            }
            return;
         }
         case 19: {
            int n13 = FirmalarimActivity.INIT;
            if (activity.isFinishing() || activity.isDestroyed())
               break;
            // Here the empty list is the starting value and is replaced only for a List result,
            // the same outcome as the null check in other branches.
            List firmalar = emptyList;
            if (result instanceof List) {
               ArrayList list = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     list.add(item);
               }
               firmalar = list;
            }
            ViewGroup group = activity.eskiFirmalar;
            if (group == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eskiFirmalar");
               throw null;
            }
            group.removeAllViews();
            // The header is added only when at least one past firm exists; this branch leaves the
            // section's visibility unchanged.
            if (!firmalar.isEmpty()) {
               ViewGroup section = activity.eskiFirmalar;
               if (section == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eskiFirmalar");
                  throw null;
               }
               TextView header = new TextView(activity);
               header.setText("Eski çalıştığım firmalar");
               header.setTextSize(15.0f);
               header.setTypeface(header.getTypeface(), 1);
               header.setPadding(0, 16, 0, 8);
               section.addView(header);
               DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));
               for (Map firma : (List<Map>) firmalar) {
                  Object katilmaValue = firma.get("katilma");
                  Number katilma = katilmaValue instanceof Number ? (Number) katilmaValue : null;
                  String katilmaText = katilma != null ? sdf.format(new Date(katilma.longValue())) : null;
                  Object ayrilmaValue = firma.get("ayrilma");
                  Number ayrilma = ayrilmaValue instanceof Number ? (Number) ayrilmaValue : null;
                  // Missing join or leave times are dropped before joining, so a firm with only a
                  // join time shows that one date with no dash.
                  String aralik = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{katilmaText,
                        ayrilma != null ? sdf.format(new Date(ayrilma.longValue())) : null}),
                        " – ", null, 62);
                  ViewGroup target = activity.eskiFirmalar;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("eskiFirmalar");
                     throw null;
                  }
                  TextView text = new TextView(activity);
                  StringBuilder builder = new StringBuilder();
                  Object ad = firma.get("ad");
                  // With no ad, kod is shown instead.
                  if (ad == null)
                     ad = firma.get("kod");
                  StringBuilder line = builder.append(ad)
                        .append(Intrinsics.areEqual(firma.get("tur"), "arac_kurum") ? " (kurye yönetim kurumu)" : "")
                        .append(aralik.length() > 0 ? " · ".concat(aralik) : "");
                  Object puanValue = firma.get("puan");
                  Number puan = puanValue instanceof Number ? (Number) puanValue : null;
                  String puanText;
                  // puan is appended with its own toString, so 4.5 shows as · ★ 4.5; no rounding
                  // is applied.
                  if (puan != null)
                     puanText = " · ★ " + puan;
                  else
                     puanText = null;
                  if (puanText == null)
                     puanText = "";
                  text.setText(line.append(puanText).toString());
                  text.setTextColor(-10066330);
                  text.setPadding(0, 6, 0, 6);
                  target.addView(text);
               }
            }
            return;
         }
         case 22: {
            int n14 = FirmalarimActivity.INIT;
            FirmalarimActivity activity2 = this.activity;
            if (activity2.isFinishing() || activity2.isDestroyed())
               break;
            List tk = null;
            if (result instanceof List) {
               tk = new ArrayList<>();
               for (Object item : (List) result) {
                  if (item instanceof Map)
                     tk.add(item);
               }
            }
            if (tk == null)
               tk = emptyList;
            ViewGroup group = activity2.gorevTeklifleri;
            if (group == null) {
               Intrinsics.throwUninitializedPropertyAccessException("gorevTeklifleri");
               throw null;
            }
            group.removeAllViews();
            ViewGroup section = activity2.gorevTeklifleri;
            if (section == null) {
               Intrinsics.throwUninitializedPropertyAccessException("gorevTeklifleri");
               throw null;
            }
            section.setVisibility(tk.isEmpty() ? View.GONE : View.VISIBLE);
            // Short day.month hour:minute format for the offer window.
            DateFormat dateFormat = new SimpleDateFormat("dd.MM HH:mm", new Locale("tr"));
            for (Map teklif : (List<Map>) tk) {
               Object idValue = teklif.get("id");
               Number id = idValue instanceof Number ? (Number) idValue : null;
               if (id != null) {
                  long teklifId = id.longValue();
                  Object basValue = teklif.get("bas");
                  Number bas = basValue instanceof Number ? (Number) basValue : null;
                  String baslangic;
                  // A missing bas leaves the start empty. A missing bit shows süresiz after the
                  // dash.
                  if (bas == null || (baslangic = dateFormat.format(new Date(bas.longValue()))) == null)
                     baslangic = "";
                  Object bitValue = teklif.get("bit");
                  Number bit = bitValue instanceof Number ? (Number) bitValue : null;
                  String bitis;
                  if (bit == null || (bitis = dateFormat.format(new Date(bit.longValue()))) == null)
                     bitis = "süresiz";
                  LinearLayout card = new LinearLayout(activity2);
                  card.setOrientation(1);
                  card.setPadding(24, 20, 24, 20);
                  card.setBackgroundColor(-68665);
                  TextView text = new TextView(activity2);
                  StringBuilder builder = new StringBuilder("Görev teklifi: ");
                  Object isteyen = teklif.get("isteyen");
                  if (isteyen == null)
                     isteyen = "işletme";
                  StringBuilder line = builder.append(isteyen).append('\n');
                  Object veren = teklif.get("veren");
                  if (veren == null)
                     veren = "İşletmeniz";
                  text.setText(line.append(veren).append(" · ").append(baslangic).append(" – ")
                        .append(bitis).toString());
                  text.setTextSize(15.0f);
                  card.addView(text);
                  LinearLayout buttons = new LinearLayout(activity2);
                  buttons.setOrientation(0);
                  buttons.setPadding(0, 12, 0, 0);
                  Button accept = new Button(activity2);
                  accept.setText("Kabul et");
                  // FirmaActionListener kinds 4 and 5 carry the offer's teklifId for accept and
                  // reject.
                  accept.setOnClickListener(new FirmaActionListener(accept, teklifId, activity2, (byte) 4));
                  buttons.addView(accept);
                  Button reject = new Button(activity2);
                  reject.setText("Reddet");
                  reject.setOnClickListener(new FirmaActionListener(reject, teklifId, activity2, (byte) 5));
                  buttons.addView(reject);
                  card.addView(buttons);
                  ViewGroup target = activity2.gorevTeklifleri;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("gorevTeklifleri");
                     throw null;
                  }
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                  params.bottomMargin = 8;
                  target.addView(card, params);
               }
            }
            return;
         }
         default: {
            int n15 = FirmalarimActivity.INIT;
            if (activity.isFinishing() || activity.isDestroyed())
               break;
            // The default success kind expects one Map describing support-courier status. Any
            // other result leaves the section exactly as it was, not even cleared.
            Map destek = result instanceof Map ? (Map) result : null;
            if (destek != null) {
               // Only Boolean TRUE counts; a missing key or the string true gives false.
               boolean kendi = Intrinsics.areEqual(destek.get("kendi"), Boolean.TRUE);
               Object islerValue = destek.get("isler");
               List kayit = null;
               // isler is filtered to maps in the same way as the top-level lists of the other
               // branches.
               if (islerValue instanceof List) {
                  kayit = new ArrayList<>();
                  for (Object item : (List) islerValue) {
                     if (item instanceof Map)
                        kayit.add(item);
                  }
               }
               if (kayit == null)
                  kayit = emptyList;
               ViewGroup group = activity.destekBolumu;
               if (group == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("destekBolumu");
                  throw null;
               }
               group.removeAllViews();
               // the section shows when a record is open, one can be opened, the firm sends, or there are entries
               boolean acabilir;
               // Worked cases: with kendi TRUE the section shows. With kendi not TRUE, acabilir
               // false, araci missing and an empty isler list, it is hidden.
               if (!kendi) {
                  Boolean yes = Boolean.TRUE;
                  acabilir = Intrinsics.areEqual(destek.get("acabilir"), yes)
                        || Intrinsics.areEqual(destek.get("araci"), yes)
                        || !kayit.isEmpty();
               } else {
                  acabilir = true;
               }
               ViewGroup section = activity.destekBolumu;
               if (section == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("destekBolumu");
                  throw null;
               }
               section.setVisibility(acabilir ? View.VISIBLE : View.GONE);
               if (acabilir) {
                  LinearLayout card = new LinearLayout(activity);
                  card.setOrientation(1);
                  card.setPadding(24, 20, 24, 20);
                  card.setBackgroundColor(-68665);
                  TextView title = new TextView(activity);
                  // Title priority: the courier's own record first, then a firm-sent task,
                  // otherwise the general offer text.
                  title.setText(kendi ? "Destek kurye (kendi adınıza) açık"
                        : Intrinsics.areEqual(destek.get("araci"), Boolean.TRUE)
                        ? "Destek kurye görevi (firmanız gönderir)"
                        : "Destek kurye olarak çalışabilirsiniz (şahıs firmanızla)");
                  title.setTextSize(15.0f);
                  card.addView(title);
                  DateFormat fd4z = new SimpleDateFormat("dd.MM", new Locale("tr"));
                  // Day strings arrive as year-month-day and are shown as day.month.
                  DateFormat src = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
                  for (Map is : (List<Map>) kayit) {
                     Object gunValue = is.get("gun");
                     String gunStr = gunValue instanceof String ? (String) gunValue : null;
                     String gLabel;
                     if (gunStr != null) {
                        Object parsed;
                        // A parse failure, or any other throwable, is wrapped in Failure and then
                        // turned into null, so a bad day only drops the time part of that line.
                        try {
                           Date date = src.parse(gunStr);
                           parsed = fd4z.format(date);
                        } catch (Throwable t) {
                           parsed = new Failure(t);
                        }
                        if (parsed instanceof Failure)
                           parsed = null;
                        gLabel = (String) parsed;
                     } else {
                        gLabel = null;
                     }
                     Object durum = is.get("durum");
                     // Any durum other than basvuru or firmada, a missing one included, reads as
                     // approved.
                     String durumText = Intrinsics.areEqual(durum, "basvuru") ? "başvuru bekliyor"
                           : Intrinsics.areEqual(durum, "firmada") ? "firmanın onayında" : "onaylandı";
                     TextView text = new TextView(activity);
                     StringBuilder builder = new StringBuilder("• ");
                     Object firmaAdi = is.get("firmaAdi");
                     if (firmaAdi == null)
                        firmaAdi = "firma";
                     StringBuilder line = builder.append(firmaAdi);
                     String zaman;
                     // bas and bit are appended as given, with no formatting, and only when the
                     // day parsed.
                     if (gLabel != null) {
                        StringBuilder zamanBuilder = new StringBuilder(" · ").append(gLabel).append(' ');
                        Object bas = is.get("bas");
                        if (bas == null)
                           bas = "";
                        zamanBuilder.append(bas).append('–');
                        Object bit = is.get("bit");
                        if (bit == null)
                           bit = "";
                        zaman = zamanBuilder.append(bit).toString();
                     } else {
                        zaman = "";
                     }
                     text.setText(line.append(zaman).append(" · ").append(durumText).toString());
                     text.setTextSize(14.0f);
                     card.addView(text);
                  }
                  // The open-record button appears only without an own record and with acabilir
                  // TRUE. araci alone or entries alone show the card without it.
                  if (!kendi && Intrinsics.areEqual(destek.get("acabilir"), Boolean.TRUE)) {
                     Button open = new Button(activity);
                     open.setText("Destek kurye kaydı aç");
                     open.setOnClickListener(new FirmalarimClickListener(activity, (byte) 1));
                     card.addView(open);
                  }
                  // With an own record the courier gets apply and close buttons,
                  // FirmalarimClickListener kinds 2 and 3.
                  if (kendi) {
                     Button apply = new Button(activity);
                     apply.setText("Firmaya destek başvurusu");
                     apply.setOnClickListener(new FirmalarimClickListener(activity, (byte) 2));
                     card.addView(apply);
                     Button close = new Button(activity);
                     close.setText("Destek kaydını kapat");
                     close.setOnClickListener(new FirmalarimClickListener(activity, (byte) 3));
                     card.addView(close);
                  }
                  ViewGroup target = activity.destekBolumu;
                  if (target == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("destekBolumu");
                     throw null;
                  }
                  // The card is added once, after all its lines and buttons are in place.
                  target.addView(card);
               }
            }
            return;
         }
      }

   }

   @Override
   public void onActivityResult(Object result) {
      // Any throwable from the steps below, checked IO exceptions included, is rethrown unchanged
      // through sneakyThrow, so this method declares none.
      try {
         // The result must be a Uri or null; any other type fails the cast, and the catch passes
         // the ClassCastException on.
         Uri uri = (Uri) result;
         // A null Uri ends the call with no message.
         if (uri == null) {
            int n1 = FirmalarimActivity.INIT;
            return;
         }
         FirmalarimActivity activity = this.activity;
         // The pending key takes priority. The firmaKodu value from the kurye preferences, opened
         // with mode 0 (private), is used only when the pending key is null.
         String firma = activity.pendingKey;
         if (firma == null) {
            SharedPreferences prefs = activity.getSharedPreferences("kurye", 0);
            firma = prefs.getString("firmaKodu", null);
         }

         // A null or empty firm code skips the upload and falls through to the
         // connect-to-a-firm-first toast at the end.
         if (firma != null && firma.length() != 0) {
            ContentResolver cr = activity.getContentResolver();
            String type = cr.getType(uri);
            // An unknown type is treated as PDF, so a file the resolver cannot type still passes
            // the check.
            if (type == null)
               type = "application/pdf";
            List izinli = ListFactory.listOf(new String[]{"application/pdf", "image/jpeg", "image/png", "image/webp"});
            // Only PDF, JPEG, PNG and WebP pass; any other type gets a toast asking for a PDF or
            // photo, and nothing is read.
            if (!izinli.contains(type)) {
               Toast.makeText(activity, "PDF ya da fotoğraf seçin", 1).show();
               return;
            }
            // openInputStream may return null, in which case the method returns with no message.
            InputStream stream = activity.getContentResolver().openInputStream(uri);
            if (stream != null) {
               byte[] veri;
               // On a read failure the stream is closed with that failure passed along, and the
               // throwable is rethrown. On success the stream is closed right after reading,
               // before the size check.
               try {
                  veri = ShiftUtils.readAllBytes(stream);
               } catch (Throwable t) {
                  try {
                     throw t;
                  } finally {
                     ResourceUtils.closeFinally(stream, t);
                  }
               }
               stream.close();
               // The limit is 5,242,880 bytes and is checked after the whole file is in memory; a
               // file of exactly that size is accepted.
               if (veri.length > 5 * 1024 * 1024) {
                  Toast.makeText(activity, "Dosya en çok 5 MB olabilir", 1).show();
                  return;
               }
               // Only the _display_name column is queried. A null or empty cursor leaves the
               // default name fatura.
               Cursor cur = activity.getContentResolver()
                     .query(uri, new String[]{"_display_name"}, null, null, null);
               String adim = "fatura";
               if (cur != null) {
                  try {
                     if (cur.moveToFirst()) {
                        // Column 0 is the single projected column.
                        String displayName = cur.getString(0);
                        if (displayName != null)
                           adim = displayName;
                     }
                  } catch (Throwable t) {
                     try {
                        throw t;
                     } finally {
                        ResourceUtils.closeFinally(cur, t);
                     }
                  }
                  cur.close();
               }
               // Flag 2 is Base64.NO_WRAP, so the encoded data is one line with no breaks inside
               // the JSON.
               String base64 = Base64.encodeToString(veri, 2);
               Toast.makeText(activity, "Yükleniyor…", 0).show();
               // f is the firm code, ad the file name, medya the MIME type and veri the encoded
               // bytes.
               JSONObject payload = new JSONObject().put("f", firma).put("ad", adim).put("medya", type).put("veri", base64);
               Task2 request = ApiClient.call("kurye_faturasi_ekle", payload);
               // The success listener runs on MainExecutor.INSTANCE and shows kind 1's
               // confirmation toast. The failure listener is added without an executor argument
               // and shows kind 3's error toast.
               request.addOnSuccessListener(MainExecutor.INSTANCE, new FirmalarimCallback(activity, (byte) 1));
               request.addOnFailureListener(new FirmalarimCallback(activity, (byte) 3));
            }
            return;
         }
         // Reached only when no firm code was found.
         Toast.makeText(activity, "Önce bir firmaya bağlanın", 1).show();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
      // method never returns normally, and the throw at its call site only satisfies the compiler.
      throw (T) thrown;
   }
}
