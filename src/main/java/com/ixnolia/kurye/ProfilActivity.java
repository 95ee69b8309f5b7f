/*
 * Builds the courier profile screen in code. onCreate puts a scrolling vertical box on screen with
 * a loading message, and loadProfile then shows any cached profile JSON at once and asks the
 * server for a fresh one. renderProfile rebuilds the whole box from the shared profile object: a
 * gradient header card, then titled white cards filled through addCard and addRow, with job types
 * and company ratings loaded into their own placeholder containers. Server calls go through
 * ApiClient, and their success listeners run on MainExecutor. Edit dialogs collect input and hand
 * it to task objects, and saveProfile posts changes wrapped under the "veri" key.
 */
package com.ixnolia.kurye;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultLauncher;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.Task2;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.CallbackDispatcher;
import unnamed.CollectionUtils;
import unnamed.CompanyEditListener;
import unnamed.DatePickerListener;
import unnamed.DialogClickListener;
import unnamed.AlertDialogParams;
import unnamed.DispatchTask;
import unnamed.Failure;
import unnamed.FailureDispatcher;
import unnamed.ImageCallbacks;
import unnamed.CharCaseKt;
import unnamed.Intrinsics;
import unnamed.JobCatalog;
import unnamed.KuryeHelpers;
import unnamed.ListFactory;
import unnamed.MainExecutor;
import unnamed.ProfileActionHandler;
import unnamed.ProfileCallbacks;
import unnamed.MultiClickListener2;
import unnamed.RegistrationTask;
import unnamed.ResultContract;
import unnamed.ResultCallback3;
import unnamed.ResultDispatcher;
import unnamed.StringReplacer;
import unnamed.StringPair;
import unnamed.StringUtils;
import unnamed.ViewUpdater;
import unnamed.Task;
import unnamed.ThemeHelper;
import unnamed.DialogHolder;
import unnamed.VehicleType;
import unnamed.VersionedDownloadCallback;
import unnamed.ViewStyler;
import unnamed.IntSpanIterator;

/**
 * Kurye profili. Üstte büyük profil kartı (tıklanınca fotoğraf değiştirilir), altta
 * "label: değer ›" satırlarıyla kişisel/araç/acil/ödeme bilgileri; satıra basınca
 * ilgili işlem çalışır.
 */
public final class ProfilActivity extends BaseActivity {

    /** Belge türleri: anahtar ve görünen ad. */
    public static final List documentLabels =
            ListFactory.listOf(new StringPair[]{
                    new StringPair("src", "SRC belgesi"), new StringPair("ikametgah", "İkametgah")});

    /** R8 class-init markers that the helpers read; they alias the document list. */
    public static final List ENTRIES = documentLabels, ITEMS = documentLabels;

    public String pendingImageKind;

    /**
     * Root container that renderProfile clears and refills; onCreate leaves exactly one
     * placeholder child in it, which loadProfile's cache check depends on.
     */
    public LinearLayout contentBox;
    /**
     * Holder for the company-ratings cards; it is only assigned inside renderProfile, so it is
     * null until the first render.
     */
    public LinearLayout companyBox;

    /**
     * Starts as an empty object, so every optString or optJSONArray lookup made before the first
     * load returns an empty default instead of throwing.
     */
    public JSONObject profile = new JSONObject();

    /**
     * Day.month.year format with a Turkish locale; used for the licence expiry label in
     * showVehicleDialog.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd.MM.yyyy", new Locale("tr"));

    /**
     * Result launcher registered in the constructor, so it exists before the activity goes through
     * its lifecycle.
     */
    public final ResultLauncher imagePicker;

    public ProfilActivity() {
        ResultContract options = new ResultContract((byte) 0);
        imagePicker = registerForResult(new ProfileCallbacks(this, (byte) 2), options);
    }

    /** Sunucudaki "PROFIL:" önekli hata metnini, yoksa genel bir mesajı döndürür. */
    public static String errorMessage(Exception error) {
        // A null message is turned into an empty string so the contains check below can run on
        // every exception.
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        // Takes the text after "PROFIL:" up to the next double quote and trims it; for example, a
        // message ending in PROFIL: Plaka hatalı"} yields "Plaka hatalı".
        if (StringUtils.contains(message, "PROFIL:", false)) {
            return StringUtils.trim(
                            StringUtils.substringBefore(
                                    StringUtils.substringAfter(message, "PROFIL:"), "\""))
                    .toString();
        }
        return "Yapılamadı. İnternet bağlantısını kontrol edin.";
    }

    /** Süresi dolmuş ya da 30 gün içinde dolacak tarih için uyarı, yoksa null. */
    public static String expiryWarning(long expiresAt) {
        // Whole days left, using 86,400,000 ms per day; the division truncates toward zero, so 10
        // days and 5 hours ahead gives 10, and anything less than a full day in the past still
        // gives 0.
        long daysLeft = (expiresAt - System.currentTimeMillis()) / 86400000L;
        if (daysLeft < 0L) {
            return "⚠ Süresi dolmuş, yenileyin.";
        }
        // Reached for 0 to 30 days inclusive; for example, 12 days gives "⚠ 12 gün içinde
        // doluyor.", while 31 or more returns null and no warning is shown.
        if (daysLeft <= 30L) {
            return "⚠ " + daysLeft + " gün içinde doluyor.";
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentBox = new LinearLayout(this);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        contentBox.setPadding(32, 32, 32, 48);
        // The box and the ScrollView share the same background colour, so the area below short
        // content matches the cards' surroundings.
        contentBox.setBackgroundColor(0xFFF4F6F5);

        ScrollView scroller = new ScrollView(this);
        scroller.setBackgroundColor(0xFFF4F6F5);
        scroller.addView(contentBox);
        setContentView(scroller);
        setTitle("Profil");

        // This single placeholder child is what loadProfile's "at most one child" test detects as
        // "nothing rendered yet".
        contentBox.addView(createMessageView("Yükleniyor..."));
        loadProfile();
    }

    public final void loadProfile() {
        // Önce önbellekteki profili hemen göster ...
        JSONObject cached = KuryeHelpers.getCachedProfile(this);
        // The cache is used only while the screen still holds the placeholder; a later call, once
        // the full profile has been drawn, skips this and waits for the server result.
        if (cached != null && contentBox.getChildCount() <= 1) {
            profile = cached;
            // The cache is drawn at once; the fetch below still runs whether or not a cached copy
            // existed, and the cached object is handed to its result handler.
            renderProfile();
        }
        // ... sonra arka planda güncelle.
        KuryeHelpers.fetchProfile(
                this,
                new ProfileActionHandler(this, (byte) 0),
                new ResultDispatcher(this, cached, (byte) 13));
    }

    /** Profil kartını ve tüm bölümleri baştan çizer. */
    public final void renderProfile() {
        try {
            // Clearing first lets renderProfile be called again to rebuild the whole screen
            // without duplicating sections.
            contentBox.removeAllViews();

            // Üst profil kartı
            LinearLayout hero = new LinearLayout(this);
            hero.setOrientation(LinearLayout.HORIZONTAL);
            hero.setGravity(Gravity.CENTER_VERTICAL);
            hero.setPadding(32, 32, 32, 32);
            // Header background is a top-left to bottom-right gradient using the theme colours,
            // with rounded corners.
            GradientDrawable heroBg =
                    new GradientDrawable(
                            GradientDrawable.Orientation.TL_BR, ThemeHelper.getThemeColors(this));
            heroBg.setCornerRadius(40);
            hero.setBackground(heroBg);

            ImageView photo = new ImageView(this);
            LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(170, 170);
            photoParams.rightMargin = 32;
            photo.setLayoutParams(photoParams);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable photoBg = new GradientDrawable();
            photoBg.setShape(GradientDrawable.OVAL);
            photoBg.setColor(0x33FFFFFF);
            photo.setBackground(photoBg);
            // Clipping to the outline makes the photo follow the oval background instead of
            // showing as a square.
            photo.setClipToOutline(true);
            photo.setImageResource(android.R.drawable.ic_menu_camera);

            photo.setOnClickListener(new MultiClickListener2(this, (byte) 8));
            hero.addView(photo);

            // Fotoğraf sunucudan önbellekle yüklenir; bayatsa yenilenir.
            if (hasImage("foto")) {
                loadImage("foto", new ActionDispatcher(photo, (byte) 16));
            }

            LinearLayout info = new LinearLayout(this);
            info.setOrientation(LinearLayout.VERTICAL);
            info.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView nameView = new TextView(this);
            String name = profile.optString("adSoyad");
            // An empty or missing "adSoyad" falls back to the label "Kurye".
            nameView.setText(name.isEmpty() ? "Kurye" : name);
            nameView.setTextSize(22);
            nameView.setTypeface(null, android.graphics.Typeface.BOLD);
            nameView.setTextColor(Color.WHITE);
            info.addView(nameView);

            String idNo = profile.optString("kisiNo");
            TextView detailView = new TextView(this);
            // Empty fields are turned into null so the filter below drops them; for example,
            // kisiNo "123" and an empty phone leave only "Kurye No 123".
            if (idNo.length() <= 0) {
                idNo = null;
            }
            String idText = idNo != null ? "Kurye No ".concat(idNo) : null;
            String phone = profile.optString("telefon");
            Iterable parts = ListFactory.listOf(new String[]{
                    idText, (phone.length() <= 0) ? null : phone
            });
            ArrayList shownParts = new ArrayList<>();
            for (Object part : parts) {
                if (part != null) {
                    shownParts.add(part);
                }
            }
            // The remaining parts are joined with " · "; when both are empty the detail line is
            // blank.
            detailView.setText(CollectionUtils.joinToString(shownParts, " · ", null, 62));
            detailView.setTextSize(14);
            detailView.setTextColor(0xDDFFFFFF);
            info.addView(detailView);

            TextView hintView = new TextView(this);
            hintView.setText("Fotoğrafı değiştirmek için dokunun");
            hintView.setTextSize(12);
            hintView.setTextColor(0xAAFFFFFF);
            hintView.setPadding(0, 8, 0, 0);
            info.addView(hintView);
            hero.addView(info);
            contentBox.addView(hero);

            // İş türleri sunucudan cihaz kimliğiyle istenir.
            addSectionHeader("İş türlerim");
            LinearLayout jobCard = createCardLayout();
            contentBox.addView(jobCard);
            // Job-type card shows a loading line until the server call finishes; both the success
            // and failure handlers receive the card so they can replace it.
            jobCard.addView(createMessageView("Yükleniyor..."));
            Map catalogByCode = JobCatalog.JOB_LABELS;
            ViewUpdater onJobs = new ViewUpdater(this, jobCard, (byte) 19);
            DispatchTask onJobsFailed = new DispatchTask(this, jobCard, (byte) 12);
            JSONObject body = new JSONObject();
            // The device's Android ID is sent as "cihaz"; a null ID is replaced with an empty
            // string so the request body always carries the key.
            String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
            JSONObject request = body.put("cihaz", deviceId == null ? "" : deviceId);
            Task2 jobsCall = ApiClient.call("is_turlerim", request);
            CallbackDispatcher jobsListener =
                    new CallbackDispatcher(onJobsFailed, this, onJobs, (byte) 8);
            MainExecutor executor = MainExecutor.INSTANCE;
            // Success is delivered on MainExecutor; the failure listener is added without an
            // executor.
            jobsCall.addOnSuccessListener(executor, jobsListener);
            jobsCall.addOnFailureListener(new FailureDispatcher(onJobsFailed, (byte) 1));

            addSectionHeader("Kişisel bilgiler");
            // Each addCard call builds a new card and hands it to the given handler to fill before
            // appending it, so sections appear in the order of these calls.
            addCard(new ProfileActionHandler(this, (byte) 15));

            addSectionHeader("Araç ve ehliyet");
            addCard(new ProfileActionHandler(this, (byte) 16));

            addSectionHeader("Acil durum kişisi");
            addCard(new ProfileActionHandler(this, (byte) 17));

            addSectionHeader("Ödeme bilgisi");
            addCard(new ProfileActionHandler(this, (byte) 18));

            addSectionHeader("Esnaf (firma) bilgileri");
            addCard(new ProfileActionHandler(this, (byte) 19));

            addSectionHeader("Belgeler");
            addCard(new ProfileActionHandler(this, (byte) 20));

            addSectionHeader("Firma puanlarım");
            // companyBox is assigned before the ratings request is sent, so the request's
            // callbacks have a container to write into.
            companyBox = new LinearLayout(this);
            companyBox.setOrientation(LinearLayout.VERTICAL);
            contentBox.addView(companyBox);
            companyBox.removeAllViews();
            companyBox.addView(createMessageView("Yükleniyor..."));
            Task2 ratingsCall = ApiClient.call("kurye_degerlendirmelerim", new JSONObject());
            ratingsCall.addOnSuccessListener(executor, new ProfileCallbacks(this, (byte) 0));
            ratingsCall.addOnFailureListener(new ProfileCallbacks(this, (byte) 1));

            addSectionHeader("Cihazlarım");
            LinearLayout devicesCard = createCardLayout();
            addRow(
                    devicesCard,
                    "Bu hesaba giren telefon",
                    "Görüntüle",
                    "Hesabınız tek telefonda açılır. Yeni telefon giriş yapınca bu "
                            + "telefondan onaylarsınız; onaylanan yeni telefon bunun "
                            + "yerini alır.",
                    new ProfileActionHandler(this, (byte) 13));
            contentBox.addView(devicesCard);

            addSectionHeader("Hesap");
            LinearLayout accountCard = createCardLayout();
            addRow(
                    accountCard,
                    "Gizlilik ve KVKK aydınlatma metni",
                    "Oku",
                    null,
                    new ProfileActionHandler(this, (byte) 9));
            addRow(
                    accountCard,
                    "Hesabımı sil",
                    "Sil",
                    "Hesabınız ve kişisel bilgileriniz hemen silinir. Mesai, paket "
                            + "ve hakediş kayıtları yasal süre (10 yıl) saklanır.",
                    new ProfileActionHandler(this, (byte) 10));
            contentBox.addView(accountCard);
        } catch (Throwable error) {
            // JSONObject.put declares a checked JSONException; it is rethrown unchecked so the
            // method needs no throws clause.
            throw sneakyThrow(error);
        }
    }

    // -------------------------------------------------------------------
    //  Satır kartları
    // -------------------------------------------------------------------
    public final void addSectionHeader(String title) {
        // Section title: bold, 17sp, with extra top padding to separate it from the previous card.
        TextView header = new TextView(this);
        header.setText(title);
        header.setTextSize(17);
        header.setTypeface(null, android.graphics.Typeface.BOLD);
        header.setPadding(8, 40, 0, 12);
        contentBox.addView(header);
    }

    public final void addCard(ResultCallback3 build) {
        LinearLayout card = createCardLayout();
        // The card is filled through the handler's invoke before being added, so the handler can
        // add rows with addRow to an empty card.
        build.invoke(card);
        contentBox.addView(card);
    }

    /**
     * White, rounded, full-width card with a 16px bottom gap; used for every section and each
     * company entry.
     */
    public final LinearLayout createCardLayout() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(32, 24, 32, 24);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(32);
        bg.setColor(0xFFFFFFFF);
        card.setBackground(bg);
        LinearLayout.LayoutParams cardParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.bottomMargin = 16;
        card.setLayoutParams(cardParams);
        return card;
    }

    /**
     * Builds a row of a grey label, a value with a trailing "›" arrow, and an optional hint, then
     * returns the value view so callers or the click handler can change the shown value later.
     */
    public final TextView addRow(
            LinearLayout card, String label, String value, String hint, ResultCallback3 onClick) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, 18, 0, 18);

        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextSize(13);
        labelView.setTextColor(0xFF6B7280);
        row.addView(labelView);

        TextView valueView = new TextView(this);
        valueView.setText(value);
        valueView.setTextSize(16);
        valueView.setTextColor(0xFF111827);

        LinearLayout valueRow = new LinearLayout(this);
        valueRow.setOrientation(LinearLayout.HORIZONTAL);
        valueRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams valueParams =
                new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        valueView.setLayoutParams(valueParams);
        valueRow.addView(valueView);

        TextView arrow = new TextView(this);
        arrow.setText("›");
        arrow.setTextSize(22);
        arrow.setTextColor(0xFF6B7280);
        valueRow.addView(arrow);
        row.addView(valueRow);

        // Hints that start with "⚠", such as the output of expiryWarning, are shown in red; any
        // other hint is grey.
        if (hint != null) {
            TextView hintView = new TextView(this);
            hintView.setText(hint);
            hintView.setTextSize(12);
            hintView.setTextColor(
                    StringUtils.startsWith(hint, "⚠", false) ? 0xFFB91C1C : 0xFF6B7280);
            hintView.setPadding(0, 4, 0, 0);
            row.addView(hintView);
        }
        // The click listener receives both the row's action and its value view, so the action can
        // update the text that was tapped.
        row.setOnClickListener(new ActionClickListener(onClick, valueView, (byte) 12));

        // A 2px divider is added only when the card already has children, so a card with three
        // rows gets two dividers and none above its first row.
        if (card.getChildCount() > 0) {
            View divider = new View(this);
            divider.setBackgroundColor(0xFFE5E7EB);
            divider.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 2));
            card.addView(divider);
        }
        card.addView(row);
        return valueView;
    }

    /**
     * Small grey text used for placeholders such as "Yükleniyor..." and for empty-state notes.
     */
    public final TextView createMessageView(String message) {
        TextView messageView = new TextView(this);
        messageView.setText(message);
        messageView.setTextSize(12);
        messageView.setTextColor(0xFF6B7280);
        messageView.setPadding(0, 8, 0, 8);
        return messageView;
    }

    public final void renderCompanies(JSONArray companies) {
        try {
            // Replaces whatever the box held, including the loading line; an empty array leaves
            // only the "no company" message.
            companyBox.removeAllViews();
            if (companies.length() == 0) {
                companyBox.addView(createMessageView("Henüz bir firmada çalışmıyorsunuz."));
                return;
            }
            companyBox.addView(
                    createMessageView(
                            "Çalıştığınız firmaya 1-5 yıldız ve yorum verebilirsiniz. Firma kimin verdiğini görmez."));
            int count = companies.length();
            for (int index = 0; index < count; index++) {
                // getJSONObject throws if an element is not an object; that checked exception goes
                // through sneakyThrow below.
                JSONObject company = companies.getJSONObject(index);
                String code = company.optString("kod");
                String name = company.optString("ad");
                // Falls back to the company code when the name is empty, so the header and the
                // dialogs still have a label.
                if (name.isEmpty()) {
                    name = code;
                }
                // A stars value of 0, which is also the default when "yildiz" is missing, is
                // treated as "not rated yet".
                int stars = company.optInt("yildiz", 0);

                LinearLayout card = createCardLayout();
                LinearLayout header = new LinearLayout(this);
                header.setOrientation(LinearLayout.HORIZONTAL);
                header.setGravity(Gravity.CENTER_VERTICAL);
                TextView nameView = new TextView(this);
                nameView.setText(name);
                nameView.setTextSize(16);
                nameView.setTypeface(null, android.graphics.Typeface.BOLD);
                nameView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                header.addView(nameView);

                TextView status = new TextView(this);
                status.setText(company.optBoolean("calisiyor") ? "Çalışıyorum" : "Ayrıldım");
                status.setTextSize(12);
                status.setTextColor(0xFF6B7280);
                header.addView(status);
                card.addView(header);

                if (stars > 0) {
                    TextView starsView = new TextView(this);
                    // Filled stars followed by empty ones up to five; for example, 3 gives
                    // "★★★☆☆".
                    String starText = StringReplacer.repeat(stars, "★") + StringReplacer.repeat(5 - stars, "☆");
                    starsView.setText(starText);
                    starsView.setTextSize(20);
                    starsView.setTextColor(0xFFF59E0B);
                    starsView.setPadding(0, 6, 0, 0);
                    card.addView(starsView);
                    String comment = company.optString("yorum");
                    if (!comment.isEmpty()) {
                        TextView commentView = new TextView(this);
                        commentView.setText("“" + comment + "”");
                        commentView.setTextSize(14);
                        commentView.setPadding(0, 4, 0, 0);
                        card.addView(commentView);
                    }
                }

                LinearLayout actions = new LinearLayout(this);
                actions.setOrientation(LinearLayout.HORIZONTAL);
                actions.setPadding(0, 12, 0, 0);
                // The rate or edit button appears for any rated company, and for an unrated one
                // only while the courier still works there; its label is "Düzelt" when a rating
                // exists, otherwise "Puan ver".
                if (stars > 0 || company.optBoolean("calisiyor")) {
                    Button evaluate = new Button(this);
                    evaluate.setText(stars > 0 ? "Düzelt" : "Puan ver");
                    evaluate.setOnClickListener(new CompanyEditListener(this, code, name, stars, company));
                    actions.addView(evaluate);
                }
                // Delete is offered only when there is a rating to remove.
                if (stars > 0) {
                    Button delete = new Button(this);
                    delete.setText("Sil");
                    delete.setOnClickListener(new ClickHandler2(this, name, code, (byte) 5));
                    actions.addView(delete);
                }
                card.addView(actions);
                companyBox.addView(card);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final String getPhoneDigits() {
        // Reads the stored phone from the "hesap_kurye" preferences and keeps only its digits; for
        // example, "0 (555) 000-00-00" becomes "05550000000".
        SharedPreferences preferences = getSharedPreferences("hesap_kurye", MODE_PRIVATE);
        String phone = preferences.getString("telefon", "");
        if (phone == null) {
            phone = "";
        }
        StringBuilder digits = new StringBuilder();
        for (int index = 0; index < phone.length(); index++) {
            char character = phone.charAt(index);
            if (Character.isDigit(character)) {
                digits.append(character);
            }
        }
        return digits.toString();
    }

    public final EditText createEditText(int inputType, String hint, String value) {
        EditText field = new EditText(this);
        field.setHint(hint);
        // The caller's input type is ORed with 1, so that bit is always set whatever flags are
        // passed.
        field.setInputType(inputType | 1);
        field.setText(value);
        return field;
    }

    public final void saveImageRecord(String kind) {
        try {
            // Sends the image kind under "ad" together with a "gorsel" field; the server's reply
            // goes to the success and failure handlers attached below.
            JSONObject record =
                    new JSONObject()
                            .put("ad", kind)
                            .put("gorsel", "");
            Task2 call = ApiClient.call("kurye_gorsel_kaydet", record);
            ProfileCallbacks onSaved = new ProfileCallbacks(this, (byte) 6);
            call.addOnSuccessListener(MainExecutor.INSTANCE, onSaved);
            call.addOnFailureListener(new ProfileCallbacks(this, (byte) 7));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final boolean hasImage(String kind) {
        // Returns true only when the "gorseller" array has an element whose string form equals
        // kind; a missing or empty array gives false.
        JSONArray list = profile.optJSONArray("gorseller");
        if (list == null) {
            return false;
        }
        // Walks the indices from 0 up to length minus 1; the empty-collection check returns early
        // without creating an iterator.
        Iterable indices = CharCaseKt.until(0, list.length());
        if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
            return false;
        }
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(list.optString(((IntSpanIterator) iterator).nextInt()), kind)) {
                return true;
            }
        }
        return false;
    }

    /** Bir görseli önbellek + sürüm mantığıyla getirir (fotoğraf için). */
    public final void loadImage(String kind, ResultCallback3 onReady) throws JSONException {
        JSONObject versions =
                this.profile.optJSONObject("gorselSurumleri");
        // Server-side version of this image, or 0 when the profile has no version map or no entry
        // for kind.
        long remote =
                versions != null
                        ? versions.optLong(kind, 0L)
                        : 0L;
        // Cache key built from the phone digits and the kind, such as "kurye_05550000000_foto";
        // any character outside letters, digits, '_', '.' and '-' is then replaced with '_' so it
        // is usable as a file name.
        String owner = "kurye_" + getPhoneDigits() + "_" + kind;

        ResultDispatcher done = new ResultDispatcher(this, onReady, (byte) 15);
        Pattern pattern = Pattern.compile("[^A-Za-z0-9_.-]");
        String safeOwner = pattern.matcher(owner).replaceAll("_");
        File dir = new File(getFilesDir(), "onbellek");
        dir.mkdirs();
        File file = new File(dir, safeOwner + '.' + "b64");
        // The cache counts as fresh only for a positive remote version equal to the one stored
        // under "surum_<key>"; the -1 default never matches, and a remote version of 0 always
        // leads to a download.
        boolean fresh =
                remote > 0
                        && getSharedPreferences("onbellek", MODE_PRIVATE)
                        .getLong("surum_" + safeOwner, -1L)
                        == remote;
        // Both the version match and the file must exist; if reading the file fails, the callback
        // receives null instead of the exception.
        if (fresh && file.exists()) {
            Object cached;
            try {
                cached = ApiClient.readText(file);
            } catch (Throwable error) {
                cached = new Failure(error);
            }
            done.invoke(
                    cached instanceof Failure
                            ? null
                            : cached);
            return;
        }

        // The download callback is given the remote version, the cache key, the final callback and
        // the target file, so it can act on the result without calling back into this method.
        VersionedDownloadCallback receive =
                new VersionedDownloadCallback(
                        remote,
                        this,
                        safeOwner,
                        done,
                        file);
        // The image is requested by phone digits and kind; results are delivered through the two
        // ImageCallbacks wrappers of the same receiver.
        JSONObject request =
                new JSONObject()
                        .put("tel", getPhoneDigits())
                        .put("ad", kind);
        Task2 call =
                ApiClient.call("kurye_gorseli", request);
        call.addOnSuccessListener(MainExecutor.INSTANCE, new ImageCallbacks(receive, (byte) 7));
        call.addOnFailureListener(new ImageCallbacks(receive, (byte) 8));
    }

    // -------------------------------------------------------------------
    //  Düzenleme pencereleri
    // -------------------------------------------------------------------
    public final void showDatePicker(Long current, ResultCallback3 onPicked) {
        Calendar calendar = Calendar.getInstance();
        // A null or non-positive value leaves the calendar at the current date, so the picker
        // opens on today.
        if (current != null && current > 0) {
            calendar.setTimeInMillis(current);
        }
        // Calendar.MONTH is zero-based, which is the same form DatePickerDialog expects, so it is
        // passed unchanged.
        new DatePickerDialog(
                        this,
                        new DatePickerListener(onPicked, (byte) 1),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    public final void saveProfile(JSONObject data, DispatchTask onSaved) throws JSONException {
        // Changed fields are sent wrapped under "veri"; the caller's follow-up task goes to the
        // success handler, and failures go to a separate profile callback.
        JSONObject body = new JSONObject().put("veri", data);
        Task2 call = ApiClient.call("kurye_profil_kaydet", body);
        ViewUpdater onSuccess = new ViewUpdater(this, onSaved, (byte) 20);
        call.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
        call.addOnFailureListener(new ProfileCallbacks(this, (byte) 12));
    }

    /** Kaydet / Vazgeç (ve varsa Sil) düğmeli düzenleme penceresi açar. */
    public final void showEditDialog(String title, View content, Task onDelete, Task onSave) {
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding keeps the form away from the dialog edges; the caller's content is
        // added unchanged inside this wrapper.
        wrapper.setPadding(56, 16, 56, 0);
        wrapper.addView(content);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = title;
        params.view = wrapper;
        builder.setPositiveButton("Kaydet", new DialogClickListener(onSave, (byte) 5));
        builder.setNegativeButton("Vazgeç", null);
        // The neutral "Sil" button exists only when a delete task is given; showVehicleDialog
        // passes null, so its dialog has no delete button.
        if (onDelete != null) {
            builder.setNeutralButton("Sil", new DialogClickListener(onDelete, (byte) 6));
        }
        Dialog dialog = builder.create();
        // The styler is attached after create() and before show(), so it is already in place when
        // the dialog first appears.
        ViewStyler.attachShowListener(this, dialog);
        dialog.show();
    }

    public final void showVehicleDialog() {
        JSONObject vehicle = profile.optJSONObject("arac");
        // A profile without "arac" edits an empty object, so every field starts blank or at
        // "Seçilmedi".
        if (vehicle == null) {
            vehicle = new JSONObject();
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);

        TextView typeLabel = new TextView(this);
        typeLabel.setText("Araç türü");
        typeLabel.setTextSize(13);
        typeLabel.setTextColor(0xFF6B7280);
        typeLabel.setPadding(0, 16, 0, 0);
        form.addView(typeLabel);

        List unselected = ListFactory.listOf("Seçilmedi");
        VehicleType[] types = VehicleType.values();
        ArrayList typeLabels = new ArrayList<>(types.length);
        for (VehicleType type : types) {
            typeLabels.add(type.label);
        }
        // Spinner options are "Seçilmedi" followed by the VehicleType labels in enum order, so
        // option i+1 matches enum constant i.
        ArrayList typeOptions = CollectionUtils.plus(unselected, typeLabels);
        Spinner typeSpinner = new Spinner(this);
        typeSpinner.setAdapter(
                new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, typeOptions));
        VehicleType[] allTypes = VehicleType.values();
        int selectedType = -1;
        for (int index = 0; index < allTypes.length; index++) {
            // Matches by the stored "tur" code; if nothing matches, selectedType stays -1 and the
            // +1 shift below selects "Seçilmedi". A match at index 2 selects option 3.
            if (allTypes[index].code.equals(vehicle.optString("tur"))) {
                selectedType = index;
                break;
            }
        }
        // İlk seçenek "Seçilmedi" olduğu için bir kaydırılır.
        typeSpinner.setSelection(selectedType + 1);
        form.addView(typeSpinner);

        EditText plateField = createEditText(4096, "Plaka (ör. 34ABC123)", vehicle.optString("plaka"));
        form.addView(plateField);

        TextView licenseLabel = new TextView(this);
        licenseLabel.setText("Ehliyet sınıfı");
        licenseLabel.setTextSize(13);
        licenseLabel.setTextColor(0xFF6B7280);
        licenseLabel.setPadding(0, 16, 0, 0);
        form.addView(licenseLabel);

        List licenseClasses = ListFactory.listOf(new String[]{
                "Seçilmedi", "M", "A1", "A2", "A", "B1", "B", "BE", "C1", "C", "CE"});
        Spinner licenseSpinner = new Spinner(this);
        licenseSpinner.setAdapter(
                new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, licenseClasses));
        // "Seçilmedi" sits at index 0 of the same list, so a stored class keeps its own position,
        // and a missing or unknown value (indexOf gives -1) falls back to 0.
        int licenseIndex = licenseClasses.indexOf(vehicle.optString("ehliyetSinifi"));
        licenseSpinner.setSelection(licenseIndex >= 0 ? licenseIndex : 0);
        form.addView(licenseSpinner);

        EditText capacityField = createEditText(2, "Taşıma kapasitesi kg (kamyonet / kamyon)",
                vehicle.has("kapasiteKg") ? String.valueOf(vehicle.optInt("kapasiteKg")) : "");
        form.addView(capacityField);

        // Mutable holder for the licence expiry, shared by the date button's click handler and the
        // save task, so a date picked in the dialog reaches the save step.
        DialogHolder licenseExpiry = new DialogHolder();
        licenseExpiry.value =
                vehicle.has("ehliyetBitis") ? Long.valueOf(vehicle.optLong("ehliyetBitis")) : null;
        Button expiryButton = new Button(this);
        StringBuilder expiryLabel = new StringBuilder("Ehliyet geçerlilik: ");
        Long expiry = (Long) licenseExpiry.value;
        String expiryText;
        if (expiry != null) {
            expiryText = dateFormat.format(new Date(expiry.longValue()));
            // If the expiry is set, it is shown in dd.MM.yyyy form; the null check keeps
            // "seçilmedi" as the fallback text.
            if (expiryText == null) {
                expiryText = "seçilmedi";
            }
        } else {
            expiryText = "seçilmedi";
        }
        expiryButton.setText(expiryLabel.append(expiryText).toString());
        expiryButton.setOnClickListener(new ClickHandler2(this, licenseExpiry, expiryButton));
        form.addView(expiryButton);

        // The save task receives every input view, the licence list and the expiry holder, and
        // reads their values when "Kaydet" is pressed.
        showEditDialog(
                "Araç ve ehliyet",
                form,
                null,
                new RegistrationTask(
                        typeSpinner, plateField, licenseSpinner, licenseClasses,
                        licenseExpiry, capacityField, this));
    }

    // Kontrollü istisnaları bildirmeden yeniden fırlatır.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original exception is thrown as is;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(e)", and the
        // method never returns normally.
        throw (T) thrown;
    }
}
