/*
 * An Android screen that shows a courier's firms: pending join requests, invitations, offers,
 * support and billing sections, and the dialogs for joining, leaving, deleting and rating a firm.
 * onCreate builds one vertical layout, stores the digits of the saved phone number, and fills the
 * firm list through loadFirmalar; onResume reloads that list and asks the server for the other
 * sections. Server calls go through ApiClient.call with a JSON body and attach listener objects on
 * MainExecutor. Database reads use DatabaseRef paths keyed by phoneDigits or a firm code. Each
 * firm slot ("hat" 1..3) has its own set of database field names, chosen by the key helpers.
 */
package com.ixnolia.kurye;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Task;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogParams;
import unnamed.AnswerCallback;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.RegisterState;
import unnamed.EmptyMap;
import unnamed.ClickListenerAdapter;
import unnamed.CollectionUtils;
import unnamed.ApiClient;
import unnamed.TextConcat;
import unnamed.DatabaseRef;
import unnamed.DeleteClickListener;
import unnamed.CallbackDispatcher;
import unnamed.ActionClickListener;
import unnamed.DialogShowListener;
import unnamed.DispatchRunnable;
import unnamed.EmptyLists;
import unnamed.CharCaseKt;
import unnamed.Errors;
import unnamed.ExitClickListener;
import unnamed.FirmaLookupCallback;
import unnamed.FirmalarimCallback;
import unnamed.FirmalarimClickListener;
import unnamed.FirmalarimLoadListener;
import unnamed.LineBuffer;
import unnamed.InfoCallback;
import unnamed.StringReplacer;
import unnamed.IntSpanIterator;
import unnamed.IntRange2;
import unnamed.ConfirmClickListener;
import unnamed.JoinErrorCallback;
import unnamed.LaterClickListener;
import unnamed.LeaveTaskCallback;
import unnamed.ListUtils;
import unnamed.ListUtils2;
import unnamed.MainExecutor;
import unnamed.Intrinsics;
import unnamed.ActionDispatcher;
import unnamed.Pair2;
import unnamed.Task2;
import unnamed.SaveListener;
import unnamed.RegistrationFlow;
import unnamed.ToggleController;
import unnamed.RequestsCallback;
import unnamed.ViewHolderRef;
import unnamed.ResultCallback3;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RuleTextLoader;
import unnamed.SessionManager;
import unnamed.JsonNode;
import unnamed.StringUtils;
import unnamed.SuccessCallback;
import unnamed.CacheHelper;
import unnamed.ResultDispatcher;
import unnamed.UserSession;
import unnamed.ValueListener;

public final class FirmalarimActivity extends BaseActivity {
    /**
     * Given its value of 0 in the static block below, not at the declaration.
     */
    public static final int NO_FLAGS;
    // class-init markers that the helpers read
    public static final int INIT = 0, INIT_MARKER = 0, INIT_FLAG = 0, NO_FLAG = 0, DEFAULT_FLAG = 0, REQUEST_CODE = 0, CLINIT_MARKER = 0, flags = 0, N = 0;
    /**
     * Holds the firm cards and the pending-request rows. addCard and showPendingRequests append to
     * it, and loadFirmalar clears it first, so it must be assigned in onCreate before any of them
     * run.
     */
    public LinearLayout containerFirmalar;
    /**
     * Optional sections assigned in onCreate. This one and the four that follow start hidden
     * (GONE) and sit above the firm list in the order they were added.
     */
    public LinearLayout gorevIstekleri;
    public LinearLayout mesaiIstekleri;
    public LinearLayout ilanKabulleri;
    public LinearLayout destekBolumu;
    public LinearLayout gorevTeklifleri;
    public LinearLayout faturaBolumu;
    /**
     * The code and name of the firm being opened; confirmHat sets it just before openHat.
     */
    public Pair2 pendingSelection;
    public LinearLayout eskiFirmalar;
    /**
     * A time in milliseconds; when it is above zero, sendJoinRequest adds it to the join request
     * as "sorumlulukOnayi".
     */
    public long responsibilityApprovedAt;
    public String pendingKey;
    /**
     * Registered in the constructor, because a result launcher has to be registered while the
     * activity is being created, not after it has started.
     */
    public final ResultLauncher launcher;
    /**
     * Only the digits of the saved phone number. It is the key under "basvurular" for loadFirmalar
     * and openHat; when it is empty, loadFirmalar shows a placeholder and reads nothing.
     */
    public String phoneDigits;
    public List pendingRequests;
    /**
     * Read by quotaText through the keys "kalan", "hak" and "sifirlanma"; starts as an empty map,
     * so quotaText shows its defaults until real data is stored.
     */
    public Map quotaInfo;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Gives phoneDigits, pendingRequests and quotaInfo empty values, so code that reads them
     * before any load sees empty data rather than null.
     */
    public FirmalarimActivity() {
        ResultContract contract = new ResultContract((byte) 0);
        launcher = registerForResult(new FirmalarimCallback(this, (byte) 4), contract);
        phoneDigits = "";
        pendingRequests = EmptyLists.EMPTY;
        quotaInfo = EmptyMap.INSTANCE;
    }

    /**
     * Answers a task request: the body carries the request id as "iid" and the choice as "kabul".
     * The result reaches AnswerCallback on the main executor; failures go to FirmalarimCallback.
     */
    public static final void respondTaskRequest(long requestId, FirmalarimActivity activity, boolean accept) {
        try {
            // JSONObject.put declares the checked JSONException, so the catch below rethrows
            // through sneakyThrow unchanged instead of wrapping it.
            JSONObject body = new JSONObject().put("iid", requestId).put("kabul", accept);
            Task2 task = ApiClient.call("kurye_gorev_istegi_yanitla", body);
            AnswerCallback callback = new AnswerCallback(activity, accept, (byte) 2);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(activity, (byte) 8));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows the rules dialog, guarded by the done flag of the passed RegisterState: the first call
     * sets the flag, and later calls with the same object do nothing, even if the dialog could not
     * be shown.
     */
    public static final void showRules(RegisterState shown, FirmalarimActivity activity) {
        if (!shown.done) {
            shown.done = true;
            // Tries the general rules file first and falls back to the task rules file only when
            // the first gives no lines. If both are empty, the dialog shows a retry message
            // instead of the list.
            List lines = RuleTextLoader.loadLines(activity, "kurye-kurallari.txt", null);
            if (lines.isEmpty()) {
                lines = RuleTextLoader.loadLines(activity, "kurye-gorev-kurallari.txt", null);
            }
            // A dialog shown on a finishing or destroyed activity would fail to attach to a
            // window, so the dialog is skipped in that case. The done flag stays set.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle("G\u00f6rev ve mesai kurallar\u0131").setPositiveButton("Tamam", null);
                if (lines.isEmpty()) {
                    builder.setMessage("Kurallar \u015fu an y\u00fcklenemedi; internet ba\u011flant\u0131n\u0131z\u0131 kontrol edip tekrar deneyin.");
                } else {
                    float density = activity.getResources().getDisplayMetrics().density;
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    // Padding scales with screen density. For example, at density 2.0 the sides
                    // get 32 px and top and bottom get 16 px, because the vertical padding reuses
                    // the 8 dp corner radius cast to an int.
                    int horizontalPadding = (int) (16.0F * density);
                    float cornerRadius = 8.0F * density;
                    int verticalPadding = (int) cornerRadius;
                    layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    // The first line of the rules text is skipped.
                    Iterable body = CollectionUtils.drop(lines, 1);
                    // Each remaining line is trimmed, and lines that become empty are dropped, so
                    // blank lines in the file never produce views.
                    ArrayList trimmedLines = new ArrayList<>(ListUtils.sizeOrDefault(body));
                    for (String line : (Iterable<String>) body) {
                        trimmedLines.add(StringUtils.trim(line).toString());
                    }
                    ArrayList nonEmptyLines = new ArrayList<>();
                    for (Object line : trimmedLines) {
                        if (((String) line).length() > 0) {
                            nonEmptyLines.add(line);
                        }
                    }
                    for (Object item : nonEmptyLines) {
                        String line = (String) item;
                        // Lines starting with "!" are warnings; all-uppercase lines are headings.
                        boolean warning = StringUtils.startsWith(line, "!", false);
                        boolean heading;
                        if (!warning) {
                            // A line counts as a heading when Turkish upper-casing leaves it
                            // unchanged. A line with no letters, such as "1. 2.", also passes this
                            // test. A Turkish locale is used so that "i" maps to "İ".
                            String upper = line.toUpperCase(new Locale("tr"));
                            heading = line.equals(upper);
                        } else {
                            heading = false;
                        }
                        TextView view = new TextView(activity);
                        if (warning) {
                            StringBuilder warningText = new StringBuilder("\u26a0\ufe0f  ");
                            // The line is non-empty here, so the start is always 1: the leading
                            // "!" is cut off, the rest is trimmed, and a warning sign is put in
                            // front. For example, "!Do not" becomes "⚠️  Do not".
                            int start = line.length();
                            if (1 <= start) {
                                start = 1;
                            }
                            line = warningText.append(StringUtils.trim(line.substring(start)).toString()).toString();
                        } else if (!heading) {
                            // Plain rule lines get a triangle bullet; headings are left as
                            // written.
                            line = "\u25b6  ".concat(line);
                        }
                        view.setText(line);
                        // Headings are smaller (12 sp) than rule lines (14 sp). Headings and
                        // warnings are bold, because style 1 is Typeface.BOLD.
                        view.setTextSize(heading ? 12.0F : 14.0F);
                        if (heading || warning) {
                            view.setTypeface(view.getTypeface(), 1);
                        }
                        view.setTextColor(warning ? -3790808 : heading ? -8947849 : -14540254);
                        // Rule lines and warnings get a rounded, outlined box. Warnings have a
                        // thicker border (2 dp instead of 1) and their own colours. Headings get
                        // only a 10 dp top gap and no box.
                        if (!heading) {
                            int padding = (int) (10.0F * density);
                            view.setPadding(padding, padding, padding, padding);
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setCornerRadius(cornerRadius);
                            drawable.setColor(warning ? -5138 : -657931);
                            drawable.setStroke((int) ((warning ? 2 : 1) * density), warning ? -1754827 : -2236963);
                            view.setBackground(drawable);
                        } else {
                            view.setPadding(0, (int) (10.0F * density), 0, 0);
                        }
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each entry fills the
                        // width, with a 6 dp gap above it.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                        params.topMargin = (int) (6.0F * density);
                        layout.addView(view, params);
                    }
                    // The list is wrapped in a ScrollView, so long rule files stay scrollable
                    // inside the dialog.
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.addView(layout);
                    builder.setView(scrollView);
                }
                builder.show();
            }
        }
    }

    /**
     * Answers a task offer, sending the offer id as "pid" and the choice as "kabul". It follows
     * the same listener pattern as respondTaskRequest, with different callback codes.
     */
    public static final void respondTaskOffer(long offerId, FirmalarimActivity activity, boolean accept) {
        try {
            JSONObject body = new JSONObject().put("pid", offerId).put("kabul", accept);
            Task2 task = ApiClient.call("kurye_gorev_teklifi_yanitla", body);
            AnswerCallback callback = new AnswerCallback(activity, accept, (byte) 3);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(activity, (byte) 10));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds a small (11 sp) button to the given layout. Its click runs the passed Task through
     * ClickListenerAdapter.
     */
    public static final void addActionButton(FirmalarimActivity activity, LinearLayout layout, String text, Task action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextSize(11.0F);
        button.setOnClickListener(new ClickListenerAdapter(action, (byte) 0));
        layout.addView(button);
    }

    /**
     * Creates a rounded, outlined card with 10 dp padding and an 8 dp bottom margin, adds it
     * straight to containerFirmalar, and returns it for the caller to fill. Cards appear in the
     * order of the calls.
     */
    public static final LinearLayout addCard(FirmalarimActivity activity, float density) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(1);
        float cornerRadius = 10.0F * density;
        int padding = (int) cornerRadius;
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(-460552);
        drawable.setStroke((int) (1.0F * density), -2236963);
        layout.setBackground(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = (int) (8.0F * density);
        activity.containerFirmalar.addView(layout, params);
        return layout;
    }

    /**
     * Builds a horizontal, vertically centred row (gravity 16) with an optional coloured dot and a
     * bold 15 sp title. The title has weight 1, so it takes all the width the dot leaves. The row
     * is appended to the layout and returned.
     */
    public static final LinearLayout addHeaderRow(FirmalarimActivity activity, float density, LinearLayout layout,
            Integer dotColor, String title) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(16);
        if (dotColor != null) {
            TextView dot = new TextView(activity);
            dot.setText("\u25cf");
            dot.setTextSize(16.0F);
            dot.setTextColor(dotColor.intValue());
            dot.setPadding(0, 0, (int) (8.0F * density), 0);
            row.addView(dot);
        }
        TextView view = new TextView(activity);
        view.setText(title);
        view.setTextSize(15.0F);
        view.setTypeface(view.getTypeface(), 1);
        row.addView(view, new LinearLayout.LayoutParams(0, -2, 1.0F));
        layout.addView(row);
        return row;
    }

    /**
     * Bits in defaults switch a parameter to its fixed value: 8 forces 13 sp, 0x10 forces a fixed
     * grey, 0x20 sets the indent to 0 instead of 16 dp, and 0x40 turns bold off. For example,
     * defaults 0x48 gives a 13 sp label in the passed colour, indented 16 dp and not bold.
     */
    public static TextView createLabel(FirmalarimActivity activity, float density, String text, float textSize, int color,
            int defaults) {
        float size = (defaults & 8) != 0 ? 13.0F : textSize;
        int textColor = (defaults & 0x10) != 0 ? -12303292 : color;
        int indent = (defaults & 0x20) != 0 ? 0 : 16;
        boolean bold = (defaults & 0x40) == 0;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(textColor);
        int verticalPadding = (int) (1.0F * density);
        view.setPadding((int) (indent * density), verticalPadding, 0, verticalPadding);
        if (bold) {
            view.setTypeface(view.getTypeface(), 1);
        }
        return view;
    }

    /** Returns the hat (1..3) whose stored firm code equals the given code, or null. */
    public static Integer findHat(JsonNode snapshot, String code) {
        // Walks hats 1, 2, 3 and stops at the first whose code field matches. When the iterator
        // runs out, hat becomes null and null is returned.
        Iterator iterator = new IntRange2(1, 3, 1).iterator();
        while (true) {
            IntSpanIterator steps = (IntSpanIterator) iterator;
            Object hat;
            if (steps.hasMore) {
                hat = steps.next();
                if (!Intrinsics.areEqual(snapshot.child(codeKey(((Number) hat).intValue())).getValue(String.class), code)) {
                    continue;
                }
            } else {
                hat = null;
            }
            return (Integer) hat;
        }
    }

    /**
     * Answers a listing acceptance. The listing is sent as a string under "ilan", unlike the
     * numeric ids of the other answer methods.
     */
    public static final void respondListingAcceptance(String listing, FirmalarimActivity activity, boolean accept) {
        try {
            JSONObject body = new JSONObject().put("ilan", listing).put("kabul", accept);
            Task2 task = ApiClient.call("kurye_ilan_kabulu_yanitla", body);
            AnswerCallback callback = new AnswerCallback(activity, accept, (byte) 0);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(activity, (byte) 6));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Answers a shift-change request. It uses the same "iid"/"kabul" body as respondTaskRequest
     * but a different server function and callback codes.
     */
    public static final void respondShiftChange(long requestId, FirmalarimActivity activity, boolean accept) {
        try {
            JSONObject body = new JSONObject().put("iid", requestId).put("kabul", accept);
            Task2 task = ApiClient.call("kurye_mesai_degisikligi_yanitla", body);
            AnswerCallback callback = new AnswerCallback(activity, accept, (byte) 1);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(activity, (byte) 7));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds a text view with 4 dp padding above and below, and returns it so callers can change it
     * further, as showJoinDialog does with the title padding.
     */
    public static final TextView addText(FirmalarimActivity activity, float density, LinearLayout layout, String text,
            boolean bold, float textSize) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        if (bold) {
            view.setTypeface(view.getTypeface(), 1);
        }
        int padding = (int) (4.0F * density);
        view.setPadding(0, padding, 0, padding);
        layout.addView(view);
        return view;
    }

    /**
     * Bit 0x10 turns bold off and bit 0x20 picks 14 sp instead of 13 sp. In showJoinDialog, 32
     * (0x20) gives bold 14 sp text and 16 (0x10) gives plain 13 sp text.
     */
    public static void addText(FirmalarimActivity activity, float density, LinearLayout layout, String text, int defaults) {
        addText(activity, density, layout, text, (defaults & 0x10) == 0, (defaults & 0x20) != 0 ? 14.0F : 13.0F);
    }

    /**
     * Asks the server for pre-join info about a firm, by code and type. Success and failure are
     * both sent to the same ResultCallback3, through two InfoCallback wrappers with different
     * codes.
     */
    public static final void fetchJoinInfo(String code, String type, ResultCallback3 callback) {
        try {
            JSONObject body = new JSONObject().put("kod", code).put("tur", type);
            Task2 task = ApiClient.call("katilim_oncesi_bilgi", body);
            InfoCallback onSuccess = new InfoCallback(callback, (byte) 3);
            task.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
            task.addOnFailureListener(new InfoCallback(callback, (byte) 4));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns null: when "ad" is missing or is not a String, it falls back to codeOf, which
     * itself falls back to "".
     */
    public static String nameOf(Map firma) {
        Object value = firma.get("ad");
        String name;
        if (value instanceof String) {
            name = (String) value;
        } else {
            name = null;
        }
        if (name == null) {
            return codeOf(firma);
        }
        return name;
    }

    public static String codeOf(Map firma) {
        Object value = firma.get("kod");
        String code;
        if (value instanceof String) {
            code = (String) value;
        } else {
            code = null;
        }
        return code == null ? "" : code;
    }

    /**
     * Any hat other than 1 or 2, including 0 or 4, maps to the hat-3 name. This holds for all four
     * key helpers.
     */
    public static String sideFirmsKey(int hat) {
        if (hat != 1) {
            if (hat != 2) {
                return "hat3YanFirmalar";
            }
            return "hat2YanFirmalar";
        }
        return "yanFirmalar";
    }

    public static String firmaNameKey(int hat) {
        if (hat != 1) {
            if (hat != 2) {
                return "hat3FirmaAdi";
            }
            return "hat2FirmaAdi";
        }
        return "firmaAdi";
    }

    public static String codeKey(int hat) {
        if (hat != 1) {
            if (hat != 2) {
                return "hat3Kodu";
            }
            return "hat2Kodu";
        }
        return "firmaKodu";
    }

    public static String typeKey(int hat) {
        if (hat != 1) {
            if (hat != 2) {
                return "hat3FirmaTuru";
            }
            return "hat2FirmaTuru";
        }
        return "anaFirmaTuru";
    }

    /**
     * 1 is Toast.LENGTH_LONG. No toast is shown once the activity is finishing.
     */
    public static final void showError(FirmalarimActivity activity, Exception e) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, Errors.messageOf(e), 1).show();
        }
    }

    /**
     * Opens a firm the courier belongs to. A main firm of some hat is opened directly. Otherwise
     * side-firm lists are searched in hat order 1 to 3, and the first match is handled with no
     * dialog, by calling the listener's onClick with a null dialog.
     */
    public final void confirmHat(JsonNode snapshot, String code, String name) {
        Integer hat = findHat(snapshot, code);
        if (hat == null) {
            // A side firm of a line leaves that line's list (ConfirmClickListener's default case).
            for (int line = 1; line <= 3; line++) {
                if (snapshot.child(sideFirmsKey(line)).hasChild(code)) {
                    new ConfirmClickListener(this, code, name, line, (byte) 1).onClick(null, 0);
                    return;
                }
            }
            // Reached when the code is neither a main firm nor in any side list of the stored
            // record.
            CacheHelper.showToast(this, name + " kayd\u0131 bu telefonda bulunamad\u0131; sayfay\u0131 yenileyip tekrar deneyin", 1);
            return;
        }
        pendingSelection = new Pair2(code, name);
        openHat(hat, code);
    }

    /**
     * Shows the delete confirmation. The message always ends with the current quota line, and the
     * extra warning about an intermediary firm is added only when viaAgent is true. The delete
     * itself happens only in DeleteClickListener, after the positive button is pressed.
     */
    public final void confirmDelete(JsonNode snapshot, String code, String name, boolean viaAgent) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String title = "Firmay\u0131 sil: " + name;
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = title;
        params.message = new StringBuilder().append(name)
                .append(" firmas\u0131ndan ayr\u0131l\u0131rs\u0131n\u0131z. Firmay\u0131 silerseniz bu firmadaki b\u00fct\u00fcn g\u00f6revlerinizden \u00e7\u0131kars\u0131n\u0131z.")
                .append(viaAgent
                ? "\n\nArac\u0131 firmadan ayr\u0131l\u0131rsan\u0131z arac\u0131n\u0131n sizi g\u00f6nderdi\u011fi firmalara 1 ay boyunca kendi ba\u015f\u0131n\u0131za ba\u015fvuramazs\u0131n\u0131z."
                : "").append("\n\n").append(quotaText()).toString();
        builder.setPositiveButton("Firmay\u0131 sil", new DeleteClickListener(this, snapshot, code, name, (byte) 1));
        builder.setNegativeButton("Vazge\u00e7", null);
        builder.show();
    }

    /**
     * Asks the server to remove the courier from a task, given its group, type and code. The
     * selection is passed through to LeaveTaskCallback for the success step.
     */
    public final void leaveTask(String group, String type, String code, Pair2 selection) {
        try {
            JSONObject body = new JSONObject().put("g_grup", group).put("g_tur", type).put("g_kod", code);
            Task2 task = ApiClient.call("kurye_gorevden_cik", body);
            LeaveTaskCallback callback = new LeaveTaskCallback(this, selection, (byte) 8);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(this, (byte) 20));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Builds the "remaining monthly task choices" line from the quota info. */
    public final String quotaText() {
        // Missing or non-numeric values fall back to 0 remaining and a limit of 3, and the renewal
        // date is left out. An empty quotaInfo therefore gives "...: 0/3".
        Object remainingValue = quotaInfo.get("kalan");
        Number remainingNumber = remainingValue instanceof Number ? (Number) remainingValue : null;
        int remaining = remainingNumber != null ? remainingNumber.intValue() : 0;
        Object limitValue = quotaInfo.get("hak");
        Number limitNumber = limitValue instanceof Number ? (Number) limitValue : null;
        int limit = limitNumber != null ? limitNumber.intValue() : 3;
        Object resetValue = quotaInfo.get("sifirlanma");
        Number resetNumber = resetValue instanceof Number ? (Number) resetValue : null;
        Number resetAt = null;
        if (resetNumber != null) {
            resetAt = resetNumber.longValue();
        }
        StringBuilder builder = new StringBuilder("Kalan ayl\u0131k g\u00f6rev se\u00e7me hakk\u0131n\u0131z: ")
                .append(remaining).append('/').append(limit);
        String resetText;
        // The reset value is read as epoch milliseconds and shown as a day-month-year date in the
        // device time zone. For example, {kalan: 2, hak: 3} with a reset time gives "2/3 ·
        // yenilenme: 01.02.2025"-style text.
        if (resetAt != null) {
            long resetMillis = resetAt.longValue();
            resetText = " \u00b7 yenilenme: " + new SimpleDateFormat("dd.MM.yyyy", new Locale("tr")).format(new Date(resetMillis));
        } else {
            resetText = "";
        }
        return builder.append(resetText).toString();
    }

    /**
     * Sends a join request to a firm. Every exit path that does not reach the write calls
     * hideProgress and removes the timeout runnable, so the pending timeout cannot fire after an
     * answer has been shown. The firm snapshot must already have been read by the caller.
     */
    public final void sendJoinRequest(DatabaseRef root, String collection, String code, String nameKey, String label,
            JsonNode snapshot, int hat, Handler handler, DispatchRunnable timeout, Task onSent, Task hideProgress,
            SuccessCallback done, ActionDispatcher messages) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("hesap_kurye", 0);
            String phone = "bilinmeyen";
            String storedPhone = sharedPreferences.getString("telefon", "bilinmeyen");
            if (storedPhone != null) {
                phone = storedPhone;
            }
            StringBuilder builder = new StringBuilder();
            // Keeps only digits, so "+90 (555) 123" becomes "90555123". These digits are the key
            // for both the courier's record and the request entry.
            int length = phone.length();
            for (int index = 0; index < length; index++) {
                char charAt = phone.charAt(index);
                if (Character.isDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            String digits = builder.toString();
            DatabaseRef firmaRef = root.child(collection).child(code);
            // If the courier is already listed under the firm's "kuryeler", no request is written;
            // the flow goes on through RegistrationFlow after reading the courier's own record.
            if (snapshot.child("kuryeler").child(digits).exists()) {
                root.child("basvurular").child(digits).read(new RegistrationFlow(hideProgress, handler, timeout, messages,
                        label, firmaRef, digits, this, code, hat, done));
                return;
            }
            JsonNode requestsSnapshot = snapshot.child("katilimTalepleri");
            // A firm with 50 or more open join requests refuses new ones.
            if (requestsSnapshot.getChildren().size() >= 50L) {
                hideProgress.invoke();
                handler.removeCallbacks(timeout);
                messages.invoke("\u00c7ok fazla bekleyen kat\u0131l\u0131m talebi var, l\u00fctfen daha sonra tekrar deneyin");
                return;
            }
            String firmaName = (String) snapshot.child(nameKey).getValue(String.class);
            String fullName = "";
            if (firmaName == null) {
                firmaName = "";
            }
            String storedName = sharedPreferences.getString("adSoyad", "");
            if (storedName != null) {
                fullName = storedName;
            }
            UserSession user = SessionManager.INSTANCE.currentUser();
            String uid;
            if (user != null) {
                uid = user.uid;
            } else {
                uid = null;
            }
            // A request needs the signed-in user's uid; without it, the flow stops with a session
            // message.
            if (uid == null) {
                hideProgress.invoke();
                handler.removeCallbacks(timeout);
                messages.invoke("Oturum ge\u00e7ersiz, \u00e7\u0131k\u0131\u015f yap\u0131p tekrar giri\u015f yap\u0131n");
                return;
            }
            Pair2[] fields = new Pair2[3];
            fields[0] = new Pair2("adSoyad", fullName);
            Long requestedAt = System.currentTimeMillis();
            fields[1] = new Pair2("talepZamani", requestedAt);
            Integer targetHat = hat;
            fields[2] = new Pair2("hedefHat", targetHat);
            // mapOf gives a LinkedHashMap, so the fields keep this order. uid, and the approval
            // time when it is above zero, are added after the three fixed fields.
            LinkedHashMap request = ListUtils2.mapOf(fields);
            request.put("uid", uid);
            long approvedAt = responsibilityApprovedAt;
            if (approvedAt > 0L) {
                request.put("sorumlulukOnayi", approvedAt);
            }
            // The request is stored under the courier's phone digits, so each phone number has at
            // most one entry per firm, and a second send writes to the same place.
            Task2 task = firmaRef.child("katilimTalepleri").child(digits).setValue(request);
            SuccessCallback successCallback = new SuccessCallback(onSent, hideProgress, handler, timeout, this, firmaName, done);
            ViewHolderRef adapter = new ViewHolderRef(successCallback, (byte) 13);
            task.addOnSuccessListener(MainExecutor.INSTANCE, adapter);
            task.addOnFailureListener(new JoinErrorCallback(onSent, hideProgress, handler, timeout, messages));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every value from info is optional and info may be null; each missing or wrongly typed field
     * falls back to the built-in text. The whole body is in a ScrollView, so long texts fit.
     */
    public final void showJoinDialog(String code, String name, int hat, String type, Map info) {
        if (!isFinishing() && !isDestroyed()) {
            float density = getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(1);
            int horizontalPadding = (int) (20.0F * density);
            int topPadding = (int) (12.0F * density);
            layout.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
            Object nameValue = info != null ? info.get("ad") : null;
            String displayName = nameValue instanceof String ? (String) nameValue : null;
            addText(this, density, layout, displayName == null ? name : displayName, true, 17.0F);
            Object ratingValue = info != null ? info.get("puan") : null;
            Number ratingNumber = ratingValue instanceof Number ? (Number) ratingValue : null;
            Double rating;
            // The rating uses one decimal in the default locale. For example, 4.56 with 12 reviews
            // shows "★ 4.6 · 12 ..."; a missing rating shows the no-rating line instead.
            if (ratingNumber != null) {
                rating = ratingNumber.doubleValue();
            } else {
                rating = null;
            }
            Object reviewCountValue = info != null ? info.get("yorumSayisi") : null;
            Number reviewCountNumber = reviewCountValue instanceof Number ? (Number) reviewCountValue : null;
            int reviewCount = reviewCountNumber != null ? reviewCountNumber.intValue() : 0;
            addText(this, density, layout,
                    rating != null
                    ? "\u2605 " + String.format("%.1f", Arrays.copyOf(new Object[]{rating}, 1)) + " \u00b7 " + reviewCount
                    + " kurye de\u011ferlendirmesi" : "Hen\u00fcz kurye puan\u0131 ya da yorumu yok", 32);
            Object reviewsValue = info != null ? info.get("yorumlar") : null;
            Iterable reviews = reviewsValue instanceof List ? (List) reviewsValue : null;
            if (reviews != null) {
                // Entries that are not maps are skipped. Stars are drawn as filled, then empty, up
                // to five in total. For example, 3 gives "★★★☆☆", and 7 gives seven filled stars
                // and no empty ones because the empty count is clamped at 0.
                for (Object item : reviews) {
                    Map review = item instanceof Map ? (Map) item : null;
                    if (review == null) {
                        continue;
                    }
                    Object starsValue = review.get("yildiz");
                    Number starsNumber = starsValue instanceof Number ? (Number) starsValue : null;
                    int stars;
                    if (starsNumber != null) {
                        stars = starsNumber.intValue();
                    } else {
                        stars = 0;
                    }
                    StringBuilder builder = new StringBuilder().append(StringReplacer.repeat(stars, "\u2605"));
                    int emptyStars = 5 - stars;
                    if (emptyStars < 0) {
                        emptyStars = 0;
                    }
                    StringBuilder line = builder.append(StringReplacer.repeat(emptyStars, "\u2606")).append("  ");
                    Object comment = review.get("yorum");
                    if (comment == null) {
                        comment = "";
                    }
                    addText(this, density, layout, line.append(comment).toString(), 16);
                }
            }
            Object titleValue = info != null ? info.get("baslik") : null;
            String title = titleValue instanceof String ? (String) titleValue : null;
            // The returned view's padding is replaced: the title gets the dialog's top padding
            // above it and no padding below.
            addText(this, density, layout, title == null ? "Kat\u0131lmadan \u00f6nce okuyun" : title, true, 15.0F)
                    .setPadding(0, topPadding, 0, 0);
            Object textValue = info != null ? info.get("metin") : null;
            String text = textValue instanceof String ? (String) textValue : null;
            addText(this, density, layout,
                    text == null
                    ? "Pazar Yard\u0131mc\u0131s\u0131 bir yaz\u0131l\u0131md\u0131r; i\u015fletmelerle aran\u0131zdaki \u00e7al\u0131\u015fma ili\u015fkisinin taraf\u0131 de\u011fildir. Kat\u0131ld\u0131\u011f\u0131n\u0131z i\u015fletme ya da kurye y\u00f6netim kurumu sigortan\u0131z\u0131 yat\u0131rmayabilir, \u00f6demelerinizi geciktirebilir ya da hi\u00e7 yapmayabilir; bunlardan Pazar Yard\u0131mc\u0131s\u0131 sorumlu de\u011fildir. Kat\u0131lmadan \u00f6nce puana ve yorumlara bak\u0131n, ko\u015fullar\u0131 yaz\u0131l\u0131 olarak netle\u015ftirin."
                    : text, 16);
            CheckBox box = new CheckBox(this);
            Object consentValue = info != null ? info.get("onay") : null;
            String consent = consentValue instanceof String ? (String) consentValue : null;
            box.setText(consent == null
                    ? "Okudum, anlad\u0131m; bu i\u015fletmeyle \u00e7al\u0131\u015fma karar\u0131n\u0131 kendi sorumlulu\u011fumda veriyorum."
                    : consent);
            layout.addView(box);
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(layout);
            ((AlertDialogParams) builder.params).view = scrollView;
            builder.setPositiveButton("Kat\u0131lma iste\u011fi g\u00f6nder", new ConfirmClickListener(this, code, type, hat, (byte) 0));
            builder.setNegativeButton("Vazge\u00e7", null);
            // The dialog is created, not shown, so the show listener can be attached before the
            // first show.
            Dialog dialog = builder.create();
            // The send button follows the consent check box.
            dialog.setOnShowListener(new DialogShowListener(dialog, box, (byte) 1));
            dialog.show();
        }
    }

    /**
     * Asks the server to delete a pending join request. The type defaults to "firma" and the code
     * to "" when missing. On success, CallbackDispatcher gets the same request map and the
     * onDeleted task.
     */
    public final void deleteRequest(Map request, Task onDeleted) {
        try {
            JSONObject body = new JSONObject();
            Object typeValue = request.get("tur");
            String type = typeValue instanceof String ? (String) typeValue : null;
            JSONObject payload = body.put("tur", type == null ? "firma" : type).put("kod", codeOf(request));
            Task2 task = ApiClient.call("kurye_katilim_talebi_sil", payload);
            CallbackDispatcher callback = new CallbackDispatcher(this, request, onDeleted, (byte) 4);
            task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
            task.addOnFailureListener(new FirmalarimCallback(this, (byte) 21));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showPendingRequests(List requests) {
        // An empty list adds nothing, not even the header. Padding here is in raw pixels, not
        // scaled by density.
        if (!requests.isEmpty()) {
            TextView header = new TextView(this);
            header.setText("Onay bekleyen talepler");
            header.setTextSize(15.0F);
            header.setTypeface(null, 1);
            header.setPadding(0, 16, 0, 8);
            containerFirmalar.addView(header);
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR"));
            for (Map request : (List<Map>) requests) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(1);
                layout.setPadding(0, 0, 0, 16);
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(0);
                row.setGravity(16);
                TextView dot = new TextView(this);
                dot.setText("\u25cf");
                dot.setTextSize(16.0F);
                dot.setTextColor(-680437);
                dot.setPadding(0, 0, 12, 0);
                row.addView(dot);
                TextView titleView = new TextView(this);
                Object typeValue = request.get("tur");
                String type = typeValue instanceof String ? (String) typeValue : null;
                if (type == null) {
                    type = "firma";
                }
                // Only the exact type "araci" is labelled as an intermediary; every other value,
                // including the "firma" default, is shown as a restaurant.
                String typeLabel = type.equals("araci") ? "Arac\u0131" : "Restoran";
                titleView.setText(new StringBuilder(nameOf(request)).append(" (").append(typeLabel).append(") \u2014 Onay bekliyor")
                        .toString());
                titleView.setTextSize(14.0F);
                titleView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
                row.addView(titleView);
                layout.addView(row);
                TextView detailView = new TextView(this);
                Object numberValue = request.get("no");
                String requestNo = numberValue instanceof String ? (String) numberValue : null;
                Object timeValue = request.get("zaman");
                Number timeNumber = timeValue instanceof Number ? (Number) timeValue : null;
                Number sentAt;
                if (timeNumber != null) {
                    sentAt = timeNumber.longValue();
                } else {
                    sentAt = null;
                }
                String numberText = requestNo != null
                        ? TextConcat.build(new StringBuilder(typeLabel.equals("Arac\u0131") ? "Arac\u0131" : "Firma"), " No ", requestNo)
                        : null;
                String sentText;
                if (sentAt != null) {
                    long sentMillis = sentAt.longValue();
                    sentText = "g\u00f6nderildi " + format.format(new Date(sentMillis));
                } else {
                    sentText = null;
                }
                // Null parts are dropped before joining with " · ". A request with only a time
                // shows just "gönderildi ...", and one with neither part shows empty text.
                detailView.setText(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{numberText, sentText}), " \u00b7 ", null, 62));
                detailView.setTextSize(12.0F);
                detailView.setTextColor(-7829368);
                detailView.setPadding(40, 0, 0, 4);
                layout.addView(detailView);
                Button button = new Button(this);
                button.setText("Talebi sil");
                button.setTextSize(11.0F);
                // The delete button gets the full request map, so the listener can pass it on to
                // deleteRequest.
                button.setOnClickListener(new ActionClickListener(this, request, (byte) 0));
                layout.addView(button);
                containerFirmalar.addView(layout);
            }
        }
    }

    /**
     * Success and failure are both sent to RequestsCallback, through two separate instances built
     * from the same arguments.
     */
    public final void loadRequests(ResultCallback3 callback) {
        Task2 task = ApiClient.call("kurye_katilim_taleplerim");
        RequestsCallback onSuccess = new RequestsCallback(this, callback);
        task.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
        task.addOnFailureListener(new RequestsCallback(this, callback));
    }

    /** Picks the first hat (1..3) not used by a stored firm or a pending request and starts registration on it. */
    public final void chooseHatAndRegister(String code, String name, JsonNode snapshot, List requests) {
        IntRange2 hats = new IntRange2(1, 3, 1);
        ArrayList usedHats = new ArrayList<>();
        Iterator iterator = hats.iterator();
        while (true) {
            IntSpanIterator steps = (IntSpanIterator) iterator;
            if (!steps.hasMore) {
                break;
            }
            Object hat = steps.next();
            // A hat counts as used when its code field holds a string in the stored record.
            if (snapshot.child(codeKey(((Number) hat).intValue())).getValue(String.class) != null) {
                usedHats.add(hat);
            }
        }
        ArrayList requestedHats = new ArrayList<>(ListUtils.sizeOrDefault(requests));
        for (Object request : requests) {
            Object targetValue = ((Map) request).get("hedefHat");
            Number target = targetValue instanceof Number ? (Number) targetValue : null;
            // Requests without a numeric "hedefHat" are recorded as 0 and then dropped by the 1..3
            // filter below, so they take no hat.
            requestedHats.add(Integer.valueOf(target != null ? target.intValue() : 0));
        }
        ArrayList validRequestedHats = new ArrayList<>();
        for (Object hat : requestedHats) {
            int value = ((Number) hat).intValue();
            if (1 <= value && value < 4) {
                validRequestedHats.add(hat);
            }
        }
        ArrayList takenHats = CollectionUtils.plus(usedHats, validRequestedHats);
        // With nothing taken, hat 1 is chosen at once; the loop below would pick the same hat.
        if (takenHats.isEmpty()) {
            startRegistration(1, code, name);
            return;
        }
        Object freeHat = null;
        Iterator freeIterator = new IntRange2(1, 3, 1).iterator();
        while (true) {
            IntSpanIterator steps = (IntSpanIterator) freeIterator;
            if (!steps.hasMore) {
                break;
            }
            Object hat = steps.next();
            // For example, a stored firm on hat 1 and a pending request for hat 3 leave hat 2 as
            // the first free one. If all three are taken, a toast explains the three-firm limit
            // and nothing starts.
            if (!takenHats.contains(((Number) hat).intValue())) {
                freeHat = hat;
                break;
            }
        }
        Integer hat = (Integer) freeHat;
        if (hat == null) {
            CacheHelper.showToast(this,
                    "En fazla 3 ana firman\u0131z olabilir (onay bekleyen talepler dahil). Bekleyen bir talebi silip yeniden deneyebilirsiniz.",
                    1);
            return;
        }
        startRegistration(hat, code, name);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // The saved phone number comes from the "hesap_kurye" preferences. Its digits go to
            // phoneDigits before loadFirmalar runs, because loadFirmalar uses them as the database
            // key.
            SharedPreferences sharedPreferences = getSharedPreferences("hesap_kurye", 0);
            String phone = "";
            String storedPhone = sharedPreferences.getString("telefon", "");
            if (storedPhone != null) {
                phone = storedPhone;
            }
            StringBuilder builder = new StringBuilder();
            int length = phone.length();
            for (int i = 0; i < length; i++) {
                char charAt = phone.charAt(i);
                if (Character.isDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            phoneDigits = builder.toString();
            ScrollView scrollView = new ScrollView(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(1);
            layout.setPadding(48, 48, 48, 48);
            scrollView.addView(layout);
            TextView titleView = new TextView(this);
            titleView.setText("Firmalar\u0131m");
            titleView.setTextSize(20.0F);
            LinearLayout titleRow = new LinearLayout(this);
            titleRow.setOrientation(0);
            titleRow.setGravity(16);
            titleRow.setPadding(0, 0, 0, 8);
            titleRow.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1.0F));
            TextView infoButton = new TextView(this);
            infoButton.setText("i");
            infoButton.setTextSize(18.0F);
            // Style 3 is BOLD_ITALIC and shape 1 is OVAL, so the "i" is drawn on a filled circle
            // 84 px across.
            infoButton.setTypeface(Typeface.SERIF, 3);
            infoButton.setTextColor(-1);
            infoButton.setGravity(17);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(1);
            drawable.setColor(-2349530);
            infoButton.setBackground(drawable);
            infoButton.setContentDescription("G\u00f6rev ve mesai kurallar\u0131");
            infoButton.setOnClickListener(new FirmalarimClickListener(this, (byte) 4));
            titleRow.addView(infoButton, new LinearLayout.LayoutParams(84, 84));
            layout.addView(titleRow);
            TextView legendView = new TextView(this);
            legendView.setText("Ye\u015fil LED = \u015fu an mesaisinde oldu\u011funuz g\u00f6rev. K\u0131rm\u0131z\u0131 LED = o g\u00f6revde mesainiz yok.");
            legendView.setTextSize(12.0F);
            legendView.setTextColor(-7829368);
            legendView.setPadding(0, 0, 0, 24);
            layout.addView(legendView);
            // The order of these addView calls sets the order of the sections on screen. Listings,
            // task requests, shift requests, offers and support start hidden; the firm list,
            // billing and old-firm sections are visible.
            LinearLayout layout2 = new LinearLayout(this);
            layout2.setOrientation(1);
            layout2.setVisibility(8);
            layout2.setPadding(0, 0, 0, 16);
            ilanKabulleri = layout2;
            layout.addView(layout2);
            LinearLayout layout3 = new LinearLayout(this);
            layout3.setOrientation(1);
            layout3.setVisibility(8);
            layout3.setPadding(0, 0, 0, 16);
            gorevIstekleri = layout3;
            layout.addView(layout3);
            LinearLayout layout4 = new LinearLayout(this);
            layout4.setOrientation(1);
            layout4.setVisibility(8);
            layout4.setPadding(0, 0, 0, 16);
            mesaiIstekleri = layout4;
            layout.addView(layout4);
            LinearLayout layout5 = new LinearLayout(this);
            layout5.setOrientation(1);
            layout5.setVisibility(8);
            layout5.setPadding(0, 0, 0, 16);
            gorevTeklifleri = layout5;
            layout.addView(layout5);
            LinearLayout layout6 = new LinearLayout(this);
            layout6.setOrientation(1);
            layout6.setVisibility(8);
            layout6.setPadding(0, 0, 0, 16);
            destekBolumu = layout6;
            layout.addView(layout6);
            containerFirmalar = new LinearLayout(this);
            containerFirmalar.setOrientation(1);
            containerFirmalar.setPadding(0, 0, 0, 16);
            layout.addView(containerFirmalar);
            LinearLayout layout8 = new LinearLayout(this);
            layout8.setOrientation(1);
            layout8.setPadding(0, 0, 0, 16);
            faturaBolumu = layout8;
            layout.addView(layout8);
            LinearLayout layout9 = new LinearLayout(this);
            layout9.setOrientation(1);
            layout9.setPadding(0, 0, 0, 16);
            eskiFirmalar = layout9;
            layout.addView(layout9);
            Button button = new Button(this);
            button.setText("Firma ekle");
            button.setOnClickListener(new FirmalarimClickListener(this, (byte) 5));
            layout.addView(button);
            // loadFirmalar runs only after containerFirmalar has been assigned, because it starts
            // by clearing that container.
            setContentView(scrollView);
            loadFirmalar();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResume() {
        // Reloads the firm list and the six other sections each time the screen comes back, so on
        // a fresh start loadFirmalar runs from both onCreate and here. Only success listeners are
        // attached to these six calls.
        super.onResume();
        loadFirmalar();
        ApiClient.call("kurye_eski_firmalarim", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 19));
        ApiClient.call("kurye_fatura_firmalari", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 5));
        ApiClient.call("kurye_gorev_teklifleri", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 22));
        ApiClient.call("kurye_mesai_degisiklikleri", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 17));
        ApiClient.call("kurye_gorev_isteklerim", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 0));
        ApiClient.call("kurye_ilan_kabulleri", new JSONObject()).addOnSuccessListener(new FirmalarimCallback(this, (byte) 2));
        loadSupportStatus();
    }

    /**
     * Confirms leaving a main firm. The message says its side-firm links go too. The exit happens
     * in ExitClickListener with the code and hat, only after the positive button is pressed.
     */
    public final void confirmLeave(int hat, String code, String name) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Firmadan \u00c7\u0131k";
        params.message = name + " firmas\u0131ndan \u00e7\u0131kmak istiyor musunuz? Bu ana firmalar\u0131n\u0131zdan biri - \u00e7\u0131karsan\u0131z bu firmadaki yan firma ba\u011flant\u0131lar\u0131n\u0131z da silinir.";
        builder.setPositiveButton("Evet, \u00c7\u0131k", new ExitClickListener(this, code, hat));
        builder.setNegativeButton("Vazge\u00e7", null);
        builder.show();
    }

    public final void loadSupportStatus() {
        ApiClient.call("kurye_destek_durumum").addOnSuccessListener(new FirmalarimCallback(this, (byte) 23));
    }

    public final void loadFirmalar() {
        // Cleared on each call, so repeated loads from onCreate and onResume do not stack
        // duplicate cards.
        containerFirmalar.removeAllViews();
        if (phoneDigits.length() == 0) {
            TextView view = new TextView(this);
            view.setText("Ana firma yok");
            view.setTextColor(-7829368);
            containerFirmalar.addView(view);
            return;
        }
        // A reference with an empty path. child extends the path, here to "basvurular" and then
        // the phone digits.
        DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);
        root.child("basvurular").child(phoneDigits).read(new FirmalarimLoadListener(this, root, (byte) 15));
    }

    public final void openHat(int hat, String code) {
        // Uses the "kurye" preferences, not the "hesap_kurye" file that onCreate and
        // sendJoinRequest read. Both are handed to LineBuffer along with the hat, code and root.
        SharedPreferences sharedPreferences = getSharedPreferences("kurye", 0);
        DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);
        root.child("basvurular").child(phoneDigits).read(new LineBuffer(this, hat, code, root, sharedPreferences));
    }

    /**
     * Looks up a firm by code with a 10-second limit. The timeout runnable is posted on the main
     * looper before the read starts. The same RegisterState, handler and runnable go to
     * FirmaLookupCallback, so the callback can remove the runnable when its answer arrives.
     */
    public final void lookupFirma(String code, int hat, SuccessCallback done, ActionDispatcher messages) {
        DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);
        RegisterState timedOut = new RegisterState();
        Handler handler = new Handler(Looper.getMainLooper());
        DispatchRunnable timeout = new DispatchRunnable(timedOut, messages, (byte) 21);
        handler.postDelayed(timeout, 10000L);
        root.child("firmalar").child(code).read(new FirmaLookupCallback(timedOut, this, root, code, hat, handler, timeout, done, messages));
    }

    /**
     * Reads the "ayarlar/buyukKayitZorunlulugu" setting and passes it, with the current uid (which
     * may be null), to ResultDispatcher. The registration steps in ToggleController run from there
     * for the chosen hat.
     */
    public final void startRegistration(int hat, String code, String name) {
        UserSession user = SessionManager.INSTANCE.currentUser();
        String uid = user != null ? user.uid : null;
        ToggleController flow = new ToggleController(this, code, name, hat);
        ResultDispatcher callback = new ResultDispatcher(flow, uid, (byte) 8);
        ArrayList settingsPath = CharCaseKt.pathSegments("ayarlar");
        ArrayList path = CollectionUtils.plus(EmptyLists.EMPTY, settingsPath);
        new DatabaseRef(CollectionUtils.plus(path, CharCaseKt.pathSegments("buyukKayitZorunlulugu")), null).read(new ValueListener(callback));
    }

    /**
     * Asks for a 1-to-5 star rating and an optional comment. Both buttons lead to onDone: directly
     * for "Sonra", or through SaveListener. The dialog cannot be cancelled, so back or an outside
     * tap cannot skip both buttons.
     */
    public final void showRatingDialog(String code, String name, Task onDone) {
        if (!isFinishing() && !isDestroyed()) {
            float density = getResources().getDisplayMetrics().density;
            RatingBar bar = new RatingBar(this);
            bar.setNumStars(5);
            bar.setStepSize(1.0F);
            bar.setRating(0.0F);
            // Typed as TextView but built as an EditText, so the comment field can be edited.
            TextView commentView = new EditText(this);
            commentView.setHint("Yorumunuz (iste\u011fe ba\u011fl\u0131)");
            commentView.setMaxLines(4);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(1);
            layout.setGravity(1);
            int padding = (int) (16.0F * density);
            layout.setPadding(padding, padding / 2, padding, 0);
            layout.addView(bar, new LinearLayout.LayoutParams(-2, -2));
            layout.addView(commentView, new LinearLayout.LayoutParams(-1, -2));
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            AlertDialogParams params = (AlertDialogParams) builder.params;
            params.title = name + " firmas\u0131n\u0131 de\u011ferlendirin";
            params.view = layout;
            builder.setPositiveButton("De\u011ferlendir", new SaveListener(bar, this, onDone, code, commentView, (byte) 4));
            builder.setNegativeButton("Sonra", new LaterClickListener(onDone, (byte) 0));
            params.cancelable = false;
            builder.show();
            return;
        }
        // When no dialog can be shown, onDone still runs, so the caller's next step is not lost.
        onDone.invoke();
    }

    /** Rethrows any throwable without declaring or wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable leaves
        // unchanged. The method never returns; its return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
