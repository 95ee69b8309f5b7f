/*
 * Builds and shows a wide dialog that lists delivery packages, one card per item. Each card takes
 * its fields from the item's nested "veri" map and shows chips, plus a reject button when the card
 * has both a company code and a pool id. The header colour comes from the theme. The numeric "id"
 * values are collected so that the dismiss listener can pass them, together with onAccept, back to
 * the caller. The class also implements ResponseParser: kind chooses between a constant result and
 * decoding a finished Task2 into a token. Its static helpers only ever throw.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;

public final class DeliveryPackageDialog implements ResponseParser {
    // Selects which of the merged behaviours this instance performs.
    public final byte kind;

    /**
     * obj must be a List whose elements are Maps. A value that is not a List fails the cast, and a
     * null list throws at the first loop. The items are walked twice: once to collect the ids and
     * once to build the cards.
     */
    public static void showPackageDialog(final Activity activity, Object obj, final ActionHandler onAccept) {
        final List<Map<String, Object>> items = (List) obj;

        // Screen density converts dp sizes into pixels. With d = 2.0, the 20dp corner radius below
        // becomes 40px.
        final float d = activity.getResources().getDisplayMetrics().density;
        // -16777216 is 0xFF000000, so the OR forces full opacity on the theme colour before any
        // contrast check.
        int i = ThemeHelper.getPrimaryColor(activity) | (-16777216);
        // Darken the theme colour until white text on it reaches a 4.5:1 contrast ratio.
        for (int n = 12; n > 0; n--) {
            // The ratio is tested before each darkening step, so at most 12 checks run. If none of
            // them passes, the colour from the 12th darkening is used without being checked. Each
            // step scales every channel to 85% and truncates: red 200 becomes 170, then 144.
            double white = AppHelpers.relativeLuminance(-1);
            double color = AppHelpers.relativeLuminance(i);
            if ((Math.max(white, color) + 0.05d) / (Math.min(white, color) + 0.05d) >= 4.5d) {
                break;
            }
            i = Color.rgb((int) (Color.red(i) * 0.85d), (int) (Color.green(i) * 0.85d), (int) (Color.blue(i) * 0.85d));
        }
        final int primary = i;

        // Only an "id" that is a Number is kept, converted to long. A missing or non-numeric id is
        // skipped, so ids can be shorter than items and can repeat.
        final ArrayList arrayList = new ArrayList();
        for (Map<String, Object> item : items) {
            String str = "id";
            Object obj3 = item.get(str);
            Number number = null;
            if (obj3 instanceof Number) {
                number = (Number) obj3;
            }
            Long valueOf = number != null ? Long.valueOf(number.longValue()) : null;
            if (valueOf != null) {
                arrayList.add(valueOf);
            }
        }
        final List<Long> ids = arrayList;
        final Dialog dialog = new Dialog(activity);
        // Feature 1 is FEATURE_NO_TITLE. It has to be requested before setContentView, which runs
        // near the end of this method.
        dialog.requestWindowFeature(1);

        float f = 20.0f * d;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(1);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(f);
        bg.setColor(-15788246);
        root.setBackground(bg);
        // Clipping to the rounded background keeps the square-cornered children, such as the
        // footer, inside the root's rounded corners.
        root.setClipToOutline(true);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(0);
        header.setGravity(16);
        int i4 = (int) f;
        int i5 = (int) (18.0f * d);
        header.setPadding(i4, i5, i4, i5);
        GradientDrawable headerBg = new GradientDrawable();
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded to match the root.
        headerBg.setCornerRadii(new float[]{f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f});
        headerBg.setColor(primary);
        header.setBackground(headerBg);

        TextView icon = new TextView(activity);
        icon.setText("\uD83D\uDCE6");
        icon.setTextSize(30.0f);
        int i6 = (int) (12.0f * d);
        icon.setPadding(0, 0, i6, 0);
        header.addView(icon);

        // title gets no text here. It is handed to AppHelpers.updateChildCountLabel after all
        // cards are added, and to each reject listener.
        final TextView title = new TextView(activity);
        title.setTextColor(-1);
        title.setTextSize(24.0f);
        title.setTypeface(title.getTypeface(), 1);
        header.addView(title);
        root.addView(header);

        LinearLayout cards = new LinearLayout(activity);
        cards.setOrientation(1);
        // f1 (14dp) is the card corner radius. i7 is reused as padding for the list, the card tops
        // and the reject button.
        float f1 = 14.0f * d;
        int i7 = (int) f1;
        cards.setPadding(i7, i7, i7, (int) (4.0f * d));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(cards);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The scroll area fills the width and sizes
        // to its content.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, -2));
        // Items without a numeric id still get a card, so cards and ids need not match one to one.
        for (Map<String, Object> item : items) {
            String str2 = "veri";
            Object obj4 = item.get(str2);

            // A missing "veri", or one that is not a Map, is replaced by EmptyMap.INSTANCE, so the
            // lookups below never run on null.
            if (!(obj4 instanceof Map)) {
                obj4 = null;
            }
            Map mapOf = (Map) obj4;
            if (mapOf == null) {
                mapOf = EmptyMap.INSTANCE;
            }
            Map data = mapOf;
            LinearLayout rowView = new LinearLayout(activity);
            rowView.setOrientation(1);
            int i8 = (int) (16.0f * d);
            float f2 = 10.0f * d;
            int i9 = (int) f2;
            rowView.setPadding(i8, i7, i8, i9);
            GradientDrawable bg2 = new GradientDrawable();
            bg2.setCornerRadius(f1);
            bg2.setColor(-14800581);
            rowView.setBackground(bg2);

            String str3 = "firmaAdi";
            Object obj5 = data.get(str3);
            if (!(obj5 instanceof String)) {
                obj5 = null;
            }
            String firma = (String) obj5;
            // The card title is "firmaAdi" when that is a non-blank String. Otherwise it comes
            // from the item's "baslik" (or "Yeni paket" when that is absent), turned into a string
            // and passed through removeSuffix with ": yeni paket".
            boolean blank = firma == null || StringUtils.isBlank(firma);
            if (!(!blank)) {
                Object obj6 = item.get("baslik");
                if (obj6 == null) {
                    obj6 = "Yeni paket";
                }
                firma = StringUtils.removeSuffix(String.valueOf(obj6), ": yeni paket");
            }

            TextView title2 = new TextView(activity);
            title2.setText(firma);

            title2.setTextColor(-1);
            title2.setTextSize(22.0f);
            title2.setTypeface(title2.getTypeface(), 1);
            rowView.addView(title2);

            String str4 = "firmaAdresi";
            Object obj7 = data.get(str4);
            if (!(obj7 instanceof String)) {
                obj7 = null;
            }
            String firmaAdresi = (String) obj7;
            // A blank or non-String "firmaAdresi" leaves its label row out entirely.
            blank = firmaAdresi == null || StringUtils.isBlank(firmaAdresi);
            if (!(!blank)) {
                firmaAdresi = null;
            }
            if (firmaAdresi != null) {
                rowView.addView(AppHelpers.createLabelView(activity, "Al\u0131\u015f", firmaAdresi));
            }

            String str5 = "adres";
            Object obj8 = data.get(str5);
            // adres is kept apart from deliveryAddress because the reject row's title below uses
            // only the real "adres", never the "metin" fallback.
            String adres = obj8 instanceof String ? (String) obj8 : null;
            if (adres == null || StringUtils.isBlank(adres)) {
                adres = null;
            }
            String deliveryAddress;
            // Without an address, the item's top-level "metin" is shown, or an empty string when
            // that is missing too, so the delivery label is always added.
            if (adres == null) {
                Object metin = item.get("metin");
                if (metin == null) {
                    metin = "";
                }
                deliveryAddress = String.valueOf(metin);
            } else {
                deliveryAddress = adres;
            }
            rowView.addView(AppHelpers.createLabelView(activity, "\u2192 Teslim", deliveryAddress));

            Object obj9 = data.get("adisyonNo");
            if (!(obj9 instanceof String)) {
                obj9 = null;
            }
            String adisyonNo = (String) obj9;
            blank = adisyonNo == null || StringUtils.isBlank(adisyonNo);
            if (!(!blank)) {
                adisyonNo = null;
            }
            if (adisyonNo != null) {
                TextView title3 = new TextView(activity);
                title3.setText("Adisyon ".concat(adisyonNo));
                title3.setTextColor(-7035976);
                title3.setTextSize(13.0f);
                rowView.addView(title3);
            }


            LinearLayout badges = new LinearLayout(activity);
            badges.setOrientation(0);
            badges.setPadding(0, i9, 0, 0);
            // A String total has its commas replaced by dots before parsing, so "125,50" reads as
            // 125.5. A Number is used directly. Any other type gives null.
            Object obj10 = data.get("genelToplam");
            Double anyToPrice = obj10 instanceof Number ? Double.valueOf(((Number) obj10).doubleValue()) : obj10 instanceof String ? IntParser.toDoubleOrNull(StringReplacer.replace((String) obj10, ",", ".")) : null;
            // Whole amounts are shown without decimals.
            String formattedTotal = anyToPrice != null && !(anyToPrice.doubleValue() <= 0.0d) ? anyToPrice.doubleValue() % 1.0d == 0.0d ? TextConcat.build(new StringBuilder(), (long) anyToPrice.doubleValue(), " \u20BA") : String.format(new Locale("tr"), "%.2f \u20BA", new Object[]{anyToPrice}) : null;
            // A null, zero or negative total produces no chip. 125.5 is formatted in the Turkish
            // locale as "125,50", while 125.0 takes the whole-number path and shows "125".
            if (formattedTotal != null) {
                badges.addView(AppHelpers.createChip(activity, formattedTotal, -13418155));
            }

            Object obj12 = data.get("odemeTuru");
            if (!(obj12 instanceof String)) {
                obj12 = null;
            }
            String odemeStr = (String) obj12;
            blank = odemeStr == null || StringUtils.isBlank(odemeStr);
            if (!(!blank)) {
                odemeStr = null;
            }
            if (odemeStr != null) {
                // The payment text is tested for "nakit" before "kart", so a value containing both
                // gets the first colour. Any other text gets the third colour.
                int c2 = StringUtils.contains(odemeStr, "nakit", true) ? -16484265 : StringUtils.contains(odemeStr, "kart", true) ? -14856488 : -11840157;
                badges.addView(AppHelpers.createChip(activity, odemeStr, c2));
            }

            // Only an explicit Boolean.FALSE under "hazir" shows the preparing chip. True, a
            // missing key or any other type shows the ready chip.
            if (Intrinsics.areEqual(data.get("hazir"), Boolean.FALSE)) {
                Object obj13 = data.get("hazirZamani");
                Number number2 = obj13 instanceof Number ? (Number) obj13 : null;
                // A numeric "hazirZamani" is read as epoch milliseconds and shown as HH:mm in the
                // device's default time zone. Without it, the chip carries no time.
                String timeHint = number2 != null ? " \u00b7 ~" + new SimpleDateFormat("HH:mm", new Locale("tr")).format(new Date(number2.longValue())) : "";
                badges.addView(AppHelpers.createChip(activity, "Haz\u0131rlan\u0131yor".concat(timeHint), -4959479));
            } else {
                badges.addView(AppHelpers.createChip(activity, "Haz\u0131r", -16484265));
            }

            str3 = "km";
            obj9 = data.get(str3);
            Number kmValue = obj9 instanceof Number ? (Number) obj9 : null;
            if (kmValue != null) {
                // One decimal place in the Turkish locale, so 3.46 shows as "3,5 km".
                badges.addView(AppHelpers.createChip(activity, String.format(new Locale("tr"), "%.1f km", new Object[]{Double.valueOf(kmValue.doubleValue())}), -13418155));
            }
            rowView.addView(badges);

            str3 = "firmaKodu";
            Object obj14 = data.get(str3);
            if (!(obj14 instanceof String)) {
                obj14 = null;
            }
            String firmaKodu = (String) obj14;
            str3 = "havuzId";
            Object obj11 = data.get(str3);
            if (!(obj11 instanceof String)) {
                obj11 = null;
            }
            String havuzId2 = (String) obj11;
            // The reject button needs both the company code and the pool id.
            if (firmaKodu != null && firmaKodu.length() != 0 && havuzId2 != null && havuzId2.length() != 0) {
                // The check is length-based, so codes made only of spaces still get a button.
                Button btnReddet = new Button(activity);
                btnReddet.setText("Reddet");
                btnReddet.setAllCaps(false);
                btnReddet.setTextSize(13.0f);
                btnReddet.setTextColor(-219739);
                btnReddet.setMinHeight(0);
                btnReddet.setMinimumHeight(0);
                int i12 = (int) (6.0f * d);
                btnReddet.setPadding(i7, i12, i7, i12);
                GradientDrawable bg3 = new GradientDrawable();
                bg3.setCornerRadius(f2);
                bg3.setColor(0);
                bg3.setStroke((int) (1.0f * d), -219739);
                btnReddet.setBackground(bg3);
                btnReddet.setStateListAnimator(null);
                LinearLayout rejectRow = new LinearLayout(activity);
                rejectRow.setGravity(8388613);
                rejectRow.setPadding(0, i6, 0, 0);
                rejectRow.addView(btnReddet);
                rowView.addView(rejectRow);
                // firma and adres go through ArrayUtils.nonNullList and are joined with a dash
                // separator to form the title passed to the listener.
                String packageTitle = CollectionUtils.joinToString(
                        ArrayUtils.nonNullList(new String[]{firma, adres}), " \u2014 ", null, 62);
                // Besides firmaKodu, havuzId2, data and packageTitle, the listener receives the
                // card container, this card, the dialog and the header title.
                btnReddet.setOnClickListener(new ButtonClickListener(btnReddet, activity, firmaKodu, data, havuzId2, packageTitle, cards, rowView, dialog, title));
            }
            // Each card gets a bottom margin of i9 (10dp) to separate it from the next one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.bottomMargin = i9;
            cards.addView(rowView, params);
        }
        AppHelpers.updateChildCountLabel(cards, title);
        LinearLayout footer = new LinearLayout(activity);
        footer.setOrientation(0);
        footer.setPadding(i7, (int) (6.0f * d), i7, (int) (16.0f * d));
        View takeBtn = AppHelpers.createButton(activity, "Paketlerime git", primary);
        View okBtn = AppHelpers.createButton(activity, "Tamam", -13418155);
        int i13 = (int) (56.0f * d);
        // Both footer buttons are 56dp high. Width 0 with weights 1.3 and 1.0 splits the row
        // roughly 57/43 in favour of takeBtn.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, i13, 1.3f);
        params2.setMarginEnd((int) (10.0f * d));
        footer.addView(takeBtn, params2);
        footer.addView(okBtn, new LinearLayout.LayoutParams(0, i13, 1.0f));
        root.addView(footer);
        // ids is copied into a new list, and that copy is what the dismiss listener receives.
        final List<Long> list = new ArrayList<>(ids);
        takeBtn.setOnClickListener(new ActionClickListener(dialog, activity, (byte) 9));
        okBtn.setOnClickListener(new MultiClickListener2(dialog, (byte) 5));
        dialog.setContentView(root);
        // With cancelable off, back presses and outside touches do not close the dialog.
        // Dismissal, and with it the onAccept path, goes through code that holds the dialog.
        dialog.setCancelable(false);
        DialogInterface.OnDismissListener onDismiss = new DialogDismissListener(onAccept, list);
        dialog.setOnDismissListener(onDismiss);
        // getWindow can return null. In that case the transparent background, the width and the
        // posted task are skipped, and the dialog shows with default window settings.
        Window it = dialog.getWindow();
        if (it != null) {
            // A transparent window background lets the root's rounded corners show instead of the
            // default dialog frame.
            it.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Width is 92% of the screen width, truncated: 1080px gives 993px. -2 keeps the height
            // at WRAP_CONTENT.
            it.setLayout((int) (((double) metrics.widthPixels) * 0.92d), -2);
            // This is posted before show(). A post on a view that is not yet attached waits until
            // the view is attached, so the task runs once the views are in the window.
            scroll.post(new TaskRunnable(metrics, header, footer, scroll, (byte) 4));
        }
        dialog.show();
    }

    /**
     * None of these static helpers returns normally. Each one builds its message by appending to
     * the given text.
     */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The index is appended as a number and ch as a character. The arguments ("at ", 4, 120) give
     * "at 4x".
     */
    public static void throwIllegalArgumentAt(int index, int ch, String message) {
        String text = new StringBuilder(message).append(index).append((char) ch).toString();
        throw new IllegalArgumentException(text.toString());
    }

    /**
     * The int follows the message directly: ("size: ", 3) gives "size: 3".
     */
    public static void throwIllegalState(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    /**
     * Uses the value's string form. A null value appends "null".
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    @Override
    public Object parseResponse(Task2 task) {
        try {
            // Kind 5 ignores the task and always returns 403. Every other kind decodes a completed
            // Task2.
            switch (kind) {
                case 5:
                    return 403;
                default:
                    {
                        Object result;
                        // The task is read under task.lock, so completion, cancellation, exception
                        // and result all come from one consistent snapshot.
                        synchronized (task.lock) {
                            Checks.checkState("Task is not yet complete", task.complete);
                            if (task.canceled) {
                                throw new CancellationException("Task is already canceled.");
                            }
                            // A canceled task throws CancellationException first. A stored
                            // IOException is then rethrown unchanged, and any other stored
                            // exception is wrapped in TaskExecutionException.
                            boolean isIoFailure = IOException.class.isInstance(task.exception);
                            Exception exception = task.exception;
                            if (isIoFailure) {
                                throw (Throwable) IOException.class.cast(exception);
                            }
                            if (exception != null) {
                                throw new TaskExecutionException(exception);
                            }
                            result = task.result;
                        }
                        // The result must be a Bundle or null; any other type fails this cast.
                        Bundle bundle = (Bundle) result;
                        String token = null;
                        if (bundle != null) {
                            // The token is "registration_id" if present, otherwise "unregistered".
                            // The first non-null one found is returned.
                            String string = bundle.getString("registration_id");
                            if (string == null) {
                                string = bundle.getString("unregistered");
                                if (string == null) {
                                    String error = bundle.getString("error");
                                    // When neither key is present, "error" decides. "RST" raises
                                    // INSTANCE_ID_RESET, any other non-null error is raised as
                                    // given, and a missing error logs the whole bundle and then
                                    // raises SERVICE_NOT_AVAILABLE. If Failures.raise returns, the
                                    // result is null.
                                    if (!"RST".equals(error)) {
                                        if (error != null) {
                                            Failures.raise(error);
                                            return token;
                                        }
                                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                        Failures.raise("SERVICE_NOT_AVAILABLE");
                                        return token;
                                    }
                                    Failures.raise("INSTANCE_ID_RESET");
                                    return token;
                                }
                            }
                            token = string;
                        } else {
                            // A null result Bundle raises SERVICE_NOT_AVAILABLE, and the token
                            // stays null.
                            Failures.raise("SERVICE_NOT_AVAILABLE");
                        }
                        return token;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOException, leaves as the same object
            // through rethrow. Callers therefore see the original type even though it is not
            // declared.
            throw rethrow(thrown);
        }
    }

    public DeliveryPackageDialog(byte kind) {
        this.kind = kind;
    }

    /** Kind 0, the important-alerts sink: the package dialog for the given alerts. */
    public final Object invoke(Object activity, Object alerts, Object onAccept) {
        showPackageDialog((Activity) activity, alerts, (ActionHandler) onAccept);
        // Returns the shared FontComponentRegistrar.unitFactory value rather than any value from
        // the dialog.
        return FontComponentRegistrar.unitFactory;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
