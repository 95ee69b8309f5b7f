/*
 * Manages work shifts from the main screen: it turns the weekly schedule in the mesai_programi
 * preferences into time windows, checks the device location before a start, starts and ends
 * shifts, and keeps the status texts, queue card and shift button in step with the mesai, kurye
 * and bosta_calis preferences. A start runs from toggleShift to startShiftCheck; location results
 * reach startShiftAtLocation through onLocationResolved or checkLocationForShift, and without a
 * firm it falls back to the schedule checks of tryStartShift, which ends in startShift. endShift
 * clears the state that startShift sets. Both update a session node in a remote database tree and
 * start further work on new threads. Shared state lives in AppState and in static fields such as
 * activeDialog, queuePosition, assignmentMode and lastLocationInfo. The rest are general helpers:
 * stream copying, length-prefixed Parcel fields, index and null checks, and font weight
 * adjustment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.KuryeService;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class ShiftUtils {

    public static String cachedText;
    public static Context appContext;
    /**
     * The progress dialog opened by startShiftCheck; dismissProgressDialog closes it if it is
     * still showing and always resets this field to null.
     */
    public static Dialog activeDialog;

    // Closes every open session except the given one; the newest ends at endTs, the rest at their own start.
    public static final void closeOpenShiftsAt(Context context, long except, long endTs) {
        AppState g = AppState.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        AppDatabase db = AppDatabase.autoMigrationSpec.getDatabase(applicationContext);
        SharedPreferences sp = context.getSharedPreferences("mesai", 0);
        boolean active = sp.getBoolean("aktif", false);
        // -1 stands for no active shift, so the start-time skip below matches no real timestamp.
        long activeStart = -1L;
        if (active) {
            activeStart = sp.getLong("baslangic", -1L);
        }
        TaskDispatcher dao = db.getShiftDao();
        // Only rows still open (bitis NULL) are read, newest start first; this order decides which
        // row the loop below treats as the newest.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM mesai_oturumlari WHERE bitis IS NULL ORDER BY baslangic DESC");
        AppDatabase roomDb = (AppDatabase_Impl) dao.callback;
        // Room's main-thread check, so this method has to be called from a background thread.
        roomDb.assertNotMainThread();
        Cursor cursor = roomDb.query(query);
        ArrayList openShifts;
        // The cursor and the acquired query are released in finally, even when
        // getColumnIndexOrThrow throws for a missing column.
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "baslangic");
            int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitis");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmaKodu");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmaAdi");
            int outsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mesaiDisi");
            openShifts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                long start = cursor.getLong(startIndex);
                // Nullable columns are read through isNull, so SQL NULL becomes a Java null rather
                // than 0 or an empty string.
                Long end = cursor.isNull(endIndex) ? null : Long.valueOf(cursor.getLong(endIndex));
                String companyCode = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String companyName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // mesaiDisi is stored as an integer; any non-zero value means true.
                boolean outsideShift = cursor.getInt(outsideIndex) != 0;
                openShifts.add(new WorkSession(id, start, end, companyCode, companyName, outsideShift));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // first marks the newest row still to be closed, the only one that may take endTs.
        boolean first = true;
        int i = 0;
        int n = openShifts.size();
        while (i < n) {
            Object element = openShifts.get(i);
            i++;
            WorkSession s = (WorkSession) element;
            if (s.id != except) {
                long end = s.baslangic;
                // Skips the row whose start equals the active shift's saved start, so the running
                // shift stays open.
                if (end == activeStart) {
                    continue;
                }
                // Example with open starts 500, 300, 200, none excepted, active start 300 and
                // endTs 600: 500 closes at 600, 300 is skipped, 200 closes at its own start 200.
                // If endTs were 400, 500 would close at 500.
                if (first && endTs >= end) {
                    end = endTs;
                }
                db.getShiftDao().updateStatus(s.id, end);
                // first is cleared after the first update even when endTs was rejected, so older
                // rows never receive endTs.
                first = false;
            }
        }
    }

    /**
     * Returns the window for the day at refMs shifted by dayOffset days, built from the
     * <day>_baslangic and <day>_bitis entries; null when the day is outside the gecici_bas to
     * gecici_bit range, an entry is empty, or a time does not parse into exactly two numbers.
     */
    public static final ShiftWindow resolveShiftForDay(
            SharedPreferences sp, List dayNames, long refMs, int dayOffset) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(refMs);
        // Field 6 is Calendar.DAY_OF_YEAR, so this moves the date by dayOffset days and rolls over
        // into the next or previous year where needed.
        cal.add(6, dayOffset);
        String bitString = "";
        String gecBas = sp.getString("gecici_bas", "");
        if (gecBas == null) gecBas = "";
        String gecBit = sp.getString("gecici_bit", "");
        if (gecBit == null) gecBit = "";
        // The temporary range is compared as yyyy-MM-dd strings, whose lexicographic order matches
        // date order; the check applies only when gecici_bas is non-empty.
        if (gecBas.length() > 0) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());
            if (today.compareTo(gecBas) < 0 || today.compareTo(gecBit) > 0) return null;
        }
        // Calendar weeks start on Sunday, the day list on Monday
        String day = (String) dayNames.get((cal.get(7) + 5) % 7);
        String bas = sp.getString(day + "_baslangic", "");
        if (bas == null) bas = "";
        String bit = sp.getString(day + "_bitis", "");
        if (bit != null) bitString = bit;
        if (bas.length() != 0 && bitString.length() != 0) {
            // A time equal to "izin" gives a dayOff window with zero bounds and an empty label;
            // callers test dayOff before using start or end.
            if (bas.equals("izin") || bitString.equals("izin")) return new ShiftWindow(0L, 0L, "", true);
            List startParts = new ArrayList<>();
            // Pieces that are not numbers are dropped by toIntOrNull, so a value such as "8:xx"
            // yields one part and the day falls through to null.
            for (String part : (Iterable<String>) StringUtils.split(bas, new String[]{":"})) {
                Integer value = IntParser.toIntOrNull(part);
                if (value != null) startParts.add(value);
            }
            List endParts = new ArrayList<>();
            for (String part : (Iterable<String>) StringUtils.split(bitString, new String[]{":"})) {
                Integer value = IntParser.toIntOrNull(part);
                if (value != null) endParts.add(value);
            }
            if (startParts.size() == 2 && endParts.size() == 2) {
                // Fields 13 and 14 are SECOND and MILLISECOND; zeroing them makes the window start
                // exactly on the minute.
                cal.set(13, 0);
                cal.set(14, 0);
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; the start is read into a long
                // before cal is reused for the end.
                cal.set(11, ((Number) startParts.get(0)).intValue());
                cal.set(12, ((Number) startParts.get(1)).intValue());
                long start = cal.getTimeInMillis();
                cal.set(11, ((Number) endParts.get(0)).intValue());
                cal.set(12, ((Number) endParts.get(1)).intValue());
                // Both times become minutes since midnight for the comparison: 22:00 to 06:00
                // gives 360 ≤ 1320, so the end moves to the next day; an end equal to the start
                // also moves, giving a 24-hour window.
                int endMinutes = ((Number) endParts.get(0)).intValue() * 60 + ((Number) endParts.get(1)).intValue();
                int startMinutes = ((Number) startParts.get(0)).intValue() * 60;
                // an end at or before the start means the shift runs past midnight
                if (endMinutes <= ((Number) startParts.get(1)).intValue() + startMinutes) {
                    cal.add(6, 1);
                }
                // The label is the raw start and end strings joined with '-', as used in the
                // status and refusal messages.
                return new ShiftWindow(start, cal.getTimeInMillis(), bas + '-' + bitString, false);
            }
        }
        return null;
    }

    /**
     * Closes any progress dialog, stores msg and the current time in AppState so
     * updateShiftStatusText can keep showing it for three minutes, then shows it as a toast.
     */
    public static final void showShiftMessage(AppState g, MainActivity act, String msg) {
        // The getClass() calls only force a NullPointerException on null arguments.
        g.getClass();
        act.getClass();
        dismissProgressDialog();
        AppState.lastMessage = msg;
        AppState.lastMessageTime = System.currentTimeMillis();
        CacheHelper.showToast(act, msg, 1);
    }

    /**
     * True when the havuzKuryesi or bosta_calis preference is aktif, or when a shift is aktif and
     * its gorevYeri contains "havuz"; updateStatusCard hides the queue card in that case.
     */
    public static boolean isPoolWorkerActive(MainActivity activity) {
        activity.getClass();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("havuzKuryesi", 0);
        if (!sharedPreferences.getBoolean("aktif", false)) {
            SharedPreferences sharedPreferences2 = activity.getSharedPreferences("bosta_calis", 0);
            if (!sharedPreferences2.getBoolean("aktif", false)) {
                SharedPreferences sharedPreferences3 = activity.getSharedPreferences("mesai", 0);
                if (!sharedPreferences3.getBoolean("aktif", false)) {
                    return false;
                }
                // A missing gorevYeri means the active shift is not tied to a pool location.
                String poolid = sharedPreferences3.getString("gorevYeri", (String) null);
                return poolid != null && StringUtils.contains(poolid, "havuz", false);
            }
        }
        return true;
    }

    /**
     * Collects path-to-value updates, mesaideMi and mesaiDurumZamani plus history fields for a
     * known session, and hands them with the current gorevYeri to publishPhoneStatus, which starts
     * the remote reads.
     */
    public static final void saveShiftState(Context context, boolean isOnShift, String shiftId, long sununda, Long planlaniBitis, Long bitisgecmis, Map gecmisAlanlar) {
        AppState g = AppState.INSTANCE;
        Long l = System.currentTimeMillis();
        Pair2[] pairArr = new Pair2[]{new Pair2("mesaideMi", isOnShift), new Pair2("mesaiDurumZamani", l)};
        Map updates = ListUtils2.mapOf(pairArr);
        // History fields are added only with a session key and a positive start; otherwise only
        // the status flag and its timestamp are sent.
        if (shiftId != null && sununda > 0L) {
            updates.put(StringConcat.concat("mesaiGecmisi/", shiftId, "/baslangic"), sununda);
            // planlaniBitis is written to the bitis field and bitisgecmis to planliBitis; for key
            // k1 the paths are mesaiGecmisi/k1/bitis and mesaiGecmisi/k1/planliBitis.
            if (planlaniBitis != null) {
                updates.put("mesaiGecmisi/" + shiftId + "/bitis", planlaniBitis);
            }
            if (bitisgecmis != null) {
                updates.put("mesaiGecmisi/" + shiftId + "/planliBitis", bitisgecmis);
            }
            // Extra fields are added last, so a key such as baslangic in gecmisAlanlar replaces
            // the value set above.
            Iterator it = gecmisAlanlar.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                updates.put("mesaiGecmisi/" + shiftId + "/" + key, value);
            }
        }
        String simdikiQRKodu = context.getSharedPreferences("mesai", 0).getString("gorevYeri", (String) null);
        publishPhoneStatus(context, updates, simdikiQRKodu);
    }

    /**
     * Splits on '-' and, for exactly three parts, returns the third and second joined by '.'; a
     * yyyy-MM-dd value becomes dd.MM, and anything else comes back unchanged.
     */
    public static final String formatFirmaCode(String code) {
        List parts = StringUtils.split(code, new String[]{"-"});
        if (parts.size() == 3) return ((String) parts.get(2)) + '.' + ((String) parts.get(1));
        return code;
    }

    /**
     * str comes first and pre goes on the line after it; a null pre returns str alone.
     */
    public static final String prependLine(String pre, String str) {
        if (pre != null) return str + '\n' + pre;
        return str;
    }

    /**
     * Joins whichever of a and b are non-null with a newline, so a null header or note simply
     * drops out.
     */
    public static final String joinLines(String a, String b) {
        return CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{a, b}), "\n", null, 62);
    }

    /**
     * Does nothing without a saved firmaKodu; otherwise it resolves the nearby company for
     * location and hands the result to PendingActionTask along with the extras and the saved firm.
     */
    public static final void sendLocationUpdate(MainActivity activity, Location location, Map extra) {
        AppState g = AppState.INSTANCE;
        String savedFirma = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", (String) null);
        if (savedFirma == null) {
            return;
        }
        resolveNearbyCompany(activity, location, new PendingActionTask(activity, location, extra, savedFirma));
    }

    /**
     * Wipes the onbellek preferences and files, then detaches the current session and closes it on
     * the I/O executor.
     */
    public static void clearOfflineCache() {
        // Falls back to ContextProvider when CacheConfig has no context; any failure there becomes
        // a Failure and then null, which skips the local cleanup but not the session step.
        Context context = CacheConfig.appContext;
        if (context == null) {
            Object result;
            try {
                ContextProvider app = ContextProvider.getInstance();
                app.ensureReady();
                result = app.context;
            } catch (Throwable e) {
                result = new Failure(e);
            }
            context = (Context) (result instanceof Failure ? null : result);
        }
        if (context != null) {
            context.getSharedPreferences("onbellek", 0).edit().clear().apply();
            File dir = new File(context.getFilesDir(), "onbellek");
            // mkdirs makes sure the folder exists before it is listed; only the entries directly
            // inside it are deleted.
            dir.mkdirs();
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    file.delete();
                }
            }
        }
        SessionManager sessionManager = SessionManager.INSTANCE;
        // Takes the in-memory session, or one restored from storage, before clearing it, so a
        // persisted session is closed too.
        SessionHandle sessionToClose = SessionManager.current;
        if (sessionToClose == null) {
            sessionToClose = sessionManager.restoreSession();
        }
        // The manager is cleared before the close task runs, so later lookups see no session while
        // the old one is still being closed.
        sessionManager.setSession(null);
        if (sessionToClose != null) {
            RemoteQueryClient.ioExecutor.execute(new TaskDispatchRunnable(sessionToClose, (byte) 18));
        }
    }

    /**
     * Starts a background OrderUpdateTask for the current session id (-1 when off shift), shows
     * the main content, switches the shift button text and status view, then refreshes the company
     * info and status text.
     */
    public static final void refreshShiftUi(MainActivity activity) {
        AppState g = AppState.INSTANCE;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mesai", 0);
        boolean active = sharedPreferences.getBoolean("aktif", false);
        long sessionId = -1L;
        if (active) {
            sessionId = sharedPreferences.getLong("oturumId", -1L);
        }
        new Thread(new OrderUpdateTask(sessionId, activity)).start();

        View view = activity.containerAnaIcerik;
        if (view == null) {
            // An uninitialized view ends the method with an exception naming the field.
            Intrinsics.throwUninitializedPropertyAccessException("containerAnaIcerik");
            throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(0);

        TextView btnMenuMesai = activity.btnMenuMesai;
        // While active, the button offers ending the shift and the status line is hidden;
        // otherwise it offers starting and the status line is shown.
        if (active) {
            if (btnMenuMesai == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnMenuMesai");
                throw null;
            }
            btnMenuMesai.setText("Mesaiyi bitir");
            activity.getShiftStatusView().setVisibility(8);
        } else {
            if (btnMenuMesai == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnMenuMesai");
                throw null;
            }
            btnMenuMesai.setText("Mesaiye başla");
            activity.getShiftStatusView().setVisibility(0);
        }

        ShiftUtils.refreshCompanyInfo(activity);
        updateShiftStatusText(activity);
    }

    /**
     * Chooses one status text in priority order: the active-shift texts (overtime, ending within
     * 15 minutes, header and temporary-work note), then a message under three minutes old, then
     * today's schedule. It returns early for a finishing or destroyed activity.
     */
    public static final void updateShiftStatusText(MainActivity activity) {
        AppState g = AppState.INSTANCE;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("mesai", 0);
        long nowMs = System.currentTimeMillis();

        TextView view = activity.getShiftStatusView();

        SharedPreferences sp2 = activity.getSharedPreferences("mesai_programi", 0);
        String bas = sp2.getString("gecici_bas", "");
        if (bas == null) bas = "";
        String bit = sp2.getString("gecici_bit", "");
        if (bit == null) bit = "";

        String gelenGecString = null;
        // The temporary-work note appears only while today is not past gecici_bit: on the last day
        // a fixed text is used, before that the range is shown through formatFirmaCode as
        // dd.MM–dd.MM.
        if (bas.length() != 0 && bit.length() != 0) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            if (today.compareTo(bit) <= 0) {
                if (today.equals(bit)) {
                    gelenGecString = "Geçici çalışmanızda bugün son gününüz";
                } else {
                    String startDay = formatFirmaCode(bas);
                    String endDay = formatFirmaCode(bit);
                    gelenGecString = "Bu firmada " + startDay + "–" + endDay + " arası geçici çalışıyorsunuz";
                }
            }
        }

        boolean active = sharedPreferences.getBoolean("aktif", false);
        if (active) {
            long planli = sharedPreferences.getLong("planliBitis", 0L);
            String endStr = new SimpleDateFormat("HH:mm", new Locale("tr")).format(new Date(planli));
            long endMs = planli - nowMs;
            // Rounds the remaining time up to whole minutes: 61 000 ms gives 2, 60 000 gives 1. A
            // past planliBitis gives zero or less, but it is shown only when planli is still in
            // the future.
            long endMin = (59999L + endMs) / 60000L;
            String gorevYeri = sharedPreferences.getString("gorevYeri", (String) null);
            boolean isHavuzContext =
                    gorevYeri != null && StringUtils.contains(gorevYeri, "havuz", false);

            String gorevYeriAdi = sharedPreferences.getString("gorevYeriAdi", (String) null);
            // A null or blank gorevYeriAdi falls back to the firm name in the kurye preferences; a
            // header is built only when one of them exists.
            if (gorevYeriAdi != null) {
                if (StringUtils.isBlank(gorevYeriAdi)) {
                    gorevYeriAdi = null;
                }
                if (gorevYeriAdi == null) {
                    gorevYeriAdi = activity.getSharedPreferences("kurye", 0).getString("firmaAdi",
                            (String) null);
                }
            } else {
                gorevYeriAdi = activity.getSharedPreferences("kurye", 0).getString("firmaAdi",
                        (String) null);
            }

            String header = null;
            if (gorevYeriAdi != null) {
                String prefix = isHavuzContext ? "Havuz: " : "";
                header = "Mesaidesiniz · " + prefix + gorevYeriAdi;
            }
            boolean ekMesai = sharedPreferences.getBoolean("mesaiDisi", false);
            // Overtime (mesaiDisi) with a future planned end always shows its line, and adds the
            // minutes left only in the last 15 minutes (900 000 ms).
            if (ekMesai && planli > nowMs) {
                StringBuilder ekMesaiSuffix = new StringBuilder("Ek mesai (" + endStr + "'e kadar");
                ekMesaiSuffix.append(endMs <= 900000L ? ", " + endMin + " dk kaldı)" : ")");
                view.setText(joinLines(header,
                        prependLine(gelenGecString, ekMesaiSuffix.toString())));
                view.setVisibility(0);
                return;
            }
            // A regular shift shows its end time only in its last 15 minutes; once planliBitis has
            // passed, or when it is 0, the code falls through to the header and note.
            if (planli > nowMs && endMs <= 900000L) {
                view.setText(joinLines(header,
                        prependLine(gelenGecString,
                        "Mesainiz " + endStr + "'de bitecek (" + endMin + " dk kaldı)")));
                view.setVisibility(0);
                return;
            }
            // With neither a header nor a note there is nothing to show, so the view is hidden.
            if (gelenGecString == null && header == null) {
                view.setVisibility(8);
                return;
            }
            view.setText(joinLines(header, gelenGecString));
            view.setVisibility(0);
            return;
        }

        String sonMesaj = AppState.lastMessage;
        // A message from showShiftMessage takes precedence over the schedule text for 180 000 ms,
        // three minutes.
        if (sonMesaj != null && nowMs - AppState.lastMessageTime < 180000L) {
            view.setText(sonMesaj);
            view.setVisibility(0);
            return;
        }

        // findActiveShift may return yesterday's overnight window; the upcoming text is used only
        // for a window that starts after now, and a running or past window gets the plain text.
        ShiftWindow shift = findActiveShift(activity, nowMs);
        if (shift != null && shift.dayOff) {
            String dayOffText = "Mesaide değilsiniz (bugün izinlisiniz)";
            view.setText(prependLine(gelenGecString, dayOffText));
            view.setVisibility(0);
        } else {
            if (shift != null && nowMs < shift.start) {
                String upcomingText = "Mesaide değilsiniz. Mesainiz " + shift.label + " arasındadır";
                view.setText(prependLine(gelenGecString, upcomingText));
                view.setVisibility(0);
            } else {
                String offText = "Mesaide değilsiniz";
                view.setText(prependLine(gelenGecString, offText));
                view.setVisibility(0);
            }
        }
    }

    /**
     * Shows the queue card while there is a queue position and pool or idle mode is off, or while
     * on a break; otherwise it hides the container.
     */
    public static void updateStatusCard(MainActivity act) {
        act.getClass();
        TextView txtDurumKarti = act.getQueueStatusView();
        boolean onBreak = act.getSharedPreferences("mesai", 0).getBoolean("molada", false);
        View container = act.findViewById(R.id.containerDurumKarti);
        // queuePosition -1 means no position; the text shows position + 1, so 0 appears as "1.
        // Sıra".
        if ((queuePosition >= 0 && !isPoolWorkerActive(act)) || onBreak) {
            // The container is reopened only when the text view itself is visible, which
            // refreshCompanyInfo controls.
            if (txtDurumKarti.getVisibility() == 0 && container != null) {
                container.setVisibility(0);
            }
            if (onBreak) {
                txtDurumKarti.setText("Moladasınız");
            } else if (assignmentMode.equals("otomatik") && queuePosition == 0) {
                txtDurumKarti.setText("1. Sıra\nSıradaki paket sizin");
            } else {
                txtDurumKarti.setText(queuePosition + 1 + ". Sıra");
            }

            // Neon themes keep the theme colour's hue, clamp saturation to 0.2–0.85 and set
            // brightness to full; the radius is 12 dp, for example 24 px at density 2.0.
            if (ThemeHelper.isNeon(act)) {
                ViewStyler styler = ViewStyler.INSTANCE;
                float[] hsv = new float[3];
                Color.colorToHSV(ThemeHelper.getCurrentTheme(act).color, hsv);
                float hue = hsv[0];
                float saturation = CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f);
                int neonAccent = Color.HSVToColor(new float[]{hue, saturation, 1.0f});
                float radius = 12.0f * txtDurumKarti.getResources().getDisplayMetrics().density;
                ViewStyler.applyLetterSpans(styler, txtDurumKarti, neonAccent, radius, false, 24);
            } else {
                // -1 is opaque white as a colour int; it is used unless open buttons are enabled.
                int color = ThemeHelper.isOpenButtonsEnabled(act) ? ThemeHelper.getPrimaryColor(act) : -1;
                txtDurumKarti.setTextColor(color);
            }
        } else if (container != null) {
            container.setVisibility(8);
        }
    }

    /**
     * Picks the info text and the queue view's visibility from four cases in order: idle mode or
     * no firm, auto-assign, firm without an active shift, and firm with an active shift. It then
     * syncs the card container and the card.
     */
    public static void refreshCompanyInfo(MainActivity act) {
        act.getClass();
        TextView txtFirmaliBilgi = (TextView) act.findViewById(R.id.txtFirmaliBilgi);
        if (txtFirmaliBilgi == null) return;

        boolean firmaliMi = act.getSharedPreferences("kurye", 0).getString("firmaKodu",
                (String) null) != null;
        boolean mesaiAktif = act.getSharedPreferences("mesai", 0).getBoolean("aktif", false);
        boolean bostaAktif = act.getSharedPreferences("bosta_calis",
                0).getBoolean("aktif", false);
        String notOnShift = "Mesaide değilsiniz";
        // Idle mode takes priority over the firm checks; without a firm the plain not-on-shift
        // text is shown.
        if (bostaAktif || !firmaliMi) {
            String text = notOnShift;
            if (bostaAktif) {
                text = "Boşta çalışıyorsunuz: Paket ilanları açık. Seçildiğiniz ilan paketleri Paketlerim'e düşer.";
            }
            txtFirmaliBilgi.setText(text);
            txtFirmaliBilgi.setVisibility(0);
            act.getQueueStatusView().setVisibility(8);
        } else if (ShiftUtils.autoAssignEnabled) {
            txtFirmaliBilgi.setText(
                    "Kurye yönetim firmanız sizi bir işyerine gönderdiğinde paketler burada görünür.");
            txtFirmaliBilgi.setVisibility(0);
            act.getQueueStatusView().setVisibility(8);
        } else if (!mesaiAktif) {
            act.getShiftStatusView().setText(notOnShift);
            txtFirmaliBilgi.setVisibility(8);
            act.getQueueStatusView().setVisibility(8);
        } else {
            String infoText;
            // The text depends on assignmentMode: otomatik means queue-based delivery, and any
            // other value means the workplace assigns.
            if (assignmentMode.equals("otomatik")) {
                infoText =
                        "Paketler sıraya göre otomatik dağıtılır. Sıranız gelince paket size bildirimle atanır.";
            } else {
                infoText =
                        "Paketleri işyeri atayacak. Atamalardan haberdar olmak için lütfen bildirimleri açın.";
            }
            txtFirmaliBilgi.setText(infoText);
            txtFirmaliBilgi.setVisibility(0);
            act.getQueueStatusView().setVisibility(0);
        }

        View container =
                act.findViewById(R.id.containerDurumKarti);
        if (container != null) {
            // The container copies the queue view's visibility, and updateStatusCard may then
            // override it.
            container.setVisibility(act.getQueueStatusView().getVisibility());
        }
        updateStatusCard(act);
    }

    /**
     * Ends the active shift: clears local state first, then stops location, service, queue and
     * break, updates the local database on a thread and writes the remote cleanup. kim names who
     * ended the shift; a null kim skips the remote history update and saveShiftState.
     */
    public static final void endShift(MainActivity activity, String kim) {
        AppState g = AppState.INSTANCE;
        EmptyLists emptyPath = EmptyLists.EMPTY;
        String anaTur = "firma";
        String telDigit = "";

        SharedPreferences mesaiSp = activity.getSharedPreferences("mesai", 0);
        long endOturumId = mesaiSp.getLong("oturumId", -1L);
        // aktif is cleared before refreshShiftUi below, so the UI already reads the ended state;
        // baslangic, oturumId and gorevYeri are kept for later steps.
        mesaiSp.edit().putBoolean("aktif", false).putLong("sonYerelDegisim",
                System.currentTimeMillis()).remove("planliBitis").remove("mesaiDisi").apply();

        // Deletes the cache files selected by ReceiptFileFilter; the count goes into the toast and
        // is 0 when listing fails.
        File[] toDel = activity.getCacheDir().listFiles(new ReceiptFileFilter());
        if (toDel != null) {
            for (File file : toDel) {
                file.delete();
            }
        }

        CacheHelper.showToast(activity,
                "Mesai bitti, " + (toDel != null ? toDel.length : 0) + " fotoğraf silindi", 1);

        refreshShiftUi(activity);
        AppState.locationUpdatesActive = false;
        // The last fix time and both coordinates are reset together inside the LocationHelper
        // lock.
        synchronized (LocationHelper.INSTANCE) {
            LocationHelper.lastUpdateMillis = 0L;
            LocationHelper.lastLatitude = LocationHelper.lastLongitude = 0.0;
        }
        // Drops every pending location callback, so none runs after the shift.
        AppState.locationHandler.removeCallbacksAndMessages(null);

        activity.stopService(new Intent(activity, KuryeService.class));
        QueueHelpers.stop(activity);
        AppState.shiftActive = false;

        // The break state is read before it is cleared, so the database task and the remote update
        // can close an open break with the same end time.
        boolean wasOnBreak = AppState.onBreak;
        SharedPreferences mesaiSp2 = activity.getSharedPreferences("mesai", 0);
        long molaId = mesaiSp2.getLong("molaId", -1L);
        long endTime = System.currentTimeMillis();
        AppState.onBreak = false;
        mesaiSp2.edit().remove("molada").remove("molaBaslangic").apply();
        if (wasOnBreak) {
            ListSetup.setBackgroundMode(activity, false);
        }

        QueueHelpers.reset(g);
        AppState.shiftHandler.removeCallbacksAndMessages(null);
        TextView txtMola = activity.getMolaButton();
        txtMola.setText("Mola");

        // The local database update runs on its own thread with the session id, end time, break
        // flag and break id captured above.
        Thread sqliteThread =
                new Thread(new DatabaseUpdateTask(activity, endOturumId, endTime, wasOnBreak,
                        molaId));
        sqliteThread.start();

        SharedPreferences prefs = activity.getSharedPreferences("kurye", 0);
        String firma = prefs.getString("firmaKodu", (String) null);
        String tel = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        if (tel != null) {
            telDigit = tel;
        }

        // Keeps only the digits of the saved phone, e.g. "+1 (22) 33" gives "12233"; remote paths
        // use this form.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < telDigit.length(); i++) {
            char c = telDigit.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }

        String telDigit2 = sb.toString();
        // With a firm and phone digits, this clears the courier's konum under araciKurumlar or
        // firmalar, chosen by anaFirmaTuru, and reads yanFirmalar once for SideCompanyCleanup.
        if (firma != null && telDigit2.length() > 0) {
            String anaHint = prefs.getString("anaFirmaTuru", "firma");
            String anaFirmaTuru = anaHint != null ? anaHint : anaTur;
            DatabaseRef ref = new DatabaseRef(emptyPath, null);
            ref.child(anaFirmaTuru.equals("araciKurum") ? "araciKurumlar" : "firmalar").child(firma)
                    .child("kuryeler").child(telDigit2).child("konum").setValue(null);
            ref.child("basvurular").child(telDigit2).child("yanFirmalar")
                    .addListenerForSingleValueEvent(new SideCompanyCleanup(ref, telDigit2, (byte) 23));
        }

        String oturumKey = mesaiSp.getString("oturumFirebaseKey", (String) null);
        String molaKey = mesaiSp.getString("molaFirebaseKey", (String) null);
        // The history node path is the root path, firm, kuryeler, phone digits, mesaiGecmisi and
        // the session key saved by startShift; an open break is closed with the same endTime.
        if (firma != null && telDigit2.length() > 0 && oturumKey != null) {
            String baseUrl = ListSetup.getRootPath(activity);
            DatabaseRef ref =
                    new DatabaseRef(CollectionUtils.plus(emptyPath, CharCaseKt.pathSegments(baseUrl)), null)
                            .child(firma).child("kuryeler").child(telDigit2).child("mesaiGecmisi")
                            .child(oturumKey);
            Map updates = ListUtils2.mapOf(new Pair2[]{new Pair2("bitis",
                    endTime)});
            if (kim != null) {
                updates.put("bitiren", kim);
            }

            if (wasOnBreak && molaKey != null) {
                updates.put(StringConcat.concat("molalar/", molaKey, "/bitis"), endTime);
            }
            // The update is sent only when kim is given; otherwise nothing is written to the
            // history node here.
            if (kim != null) {
                ref.updateChildren(updates);
            }
        }

        if (kim != null) {
            long baslangicMs = mesaiSp.getLong("baslangic", 0L);
            Long endValue = endTime;
            Map trigger = Collections.singletonMap("bitiren", kim);
            trigger.getClass();
            // Mask 32 (0x20) makes saveShiftStateOrDefault drop the bitisgecmis argument; the end
            // time goes out as mesaiGecmisi/<key>/bitis.
            saveShiftStateOrDefault(activity, false, oturumKey, baslangicMs, endValue, (Long) null, trigger, 32);
        }

        String gorevYeri = mesaiSp.getString("gorevYeri", (String) null);
        // When the courier ends a shift tied to a gorevYeri, the keys are kept and DelayedTask
        // runs 4 s later; in every other case both gorevYeri keys are removed now.
        if (Intrinsics.areEqual(kim, "kurye") && gorevYeri != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new DelayedTask(mesaiSp, activity), 4000L);
        } else {
            mesaiSp.edit().remove("gorevYeri").remove("gorevYeriAdi").apply();
        }

        // The MainBackgroundTask is posted 90 s later on shiftHandler, after the earlier
        // removeCallbacksAndMessages has cleared that handler.
        AppState.shiftHandler.postDelayed(new MainBackgroundTask(activity, (byte) 1), 90000L);
    }

    /**
     * Starts a shift: leaves idle mode, takes the planned end and start kind from the schedule or
     * a server value, saves the shift in preferences, starts the service and queue, pushes a new
     * remote history node and stores its key. Any exception is rethrown unchecked.
     */
    public static final void startShift(MainActivity activity, boolean fromPool) {
        try {
            AppState g = AppState.INSTANCE;
            dismissProgressDialog();
            CourierSyncManager.syncCourierData(activity, null);
            // Idle mode (bosta_calis) is switched off locally, and the server is told through
            // kurye_ilan_modu_ayarla with acik=false.
            if (activity.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false)) {
                SharedPreferences bostaSp = activity.getSharedPreferences("bosta_calis", 0);
                if (bostaSp.getBoolean("aktif", false)) {
                    bostaSp.edit().putBoolean("aktif", false).apply();
                }
                JSONObject iptalMesaj = new JSONObject().put("acik", false);
                ApiClient.call("kurye_ilan_modu_ayarla", iptalMesaj);
            }

            SharedPreferences mesaiSp = activity.getSharedPreferences("mesai", 0);
            long sonAktifZaman = mesaiSp.getLong("sonAktifZaman", 0L);
            long nowMs = System.currentTimeMillis();
            ShiftWindow matchingRange = findActiveShift(activity, nowMs);
            // A day-off window counts as no window here.
            if (matchingRange == null || matchingRange.dayOff) {
                matchingRange = null;
            }

            boolean insideMatchingRange =
                    matchingRange != null && nowMs >= matchingRange.start && nowMs < matchingRange.end;
            long myPlannedEnd = mesaiSp.getLong("sunucuPlanliBitis", 0L);
            Long plannedEnd = myPlannedEnd;
            // The server end is used only when the start is not from the pool, not inside a
            // schedule window, and still in the future; a stored end ten minutes in the past is
            // dropped.
            if (fromPool || insideMatchingRange || myPlannedEnd <= nowMs) {
                plannedEnd = null;
            }
            String serverShiftName = mesaiSp.getString("sunucuProgram", (String) null);
            // The server values are consumed once: they are removed whether or not they were used.
            mesaiSp.edit().remove("sunucuPlanliBitis").remove("sunucuProgram").apply();
            Long scheduledEnd;
            // Inside a window, the schedule's end wins over any server end.
            if (insideMatchingRange) {
                matchingRange.getClass();
                scheduledEnd = matchingRange.end;
            } else {
                scheduledEnd = plannedEnd;
            }

            String startKind;
            // startKind is program when inside a window or when a server end applies; otherwise
            // programDisi when a window exists but now is outside it, and programsiz when there is
            // none.
            if (!insideMatchingRange && plannedEnd == null) {
                startKind = matchingRange != null ? "programDisi" : "programsiz";
            } else {
                startKind = "program";
            }

            String startedBy = fromPool ? "yonetici" : "kurye";
            Map details = ListUtils2.mapOf(new Pair2("baslatan", startedBy),
                    new Pair2("baslatmaTuru", startKind));
            if (matchingRange != null) {
                String label = matchingRange.label;
                if (label.length() <= 0) {
                    label = null;
                }
                if (label != null) {
                    details.put("program", label);
                }
            }

            // A server program name replaces the schedule label when a server end was used.
            if (plannedEnd != null && serverShiftName != null) {
                details.put("program", serverShiftName);
            }

            if (fromPool) {
                // For a pool start, gorevYeri and its name are removed, so the read below finds
                // null and details get no location fields.
                mesaiSp.edit().remove("gorevYeri").remove("gorevYeriAdi").commit();
            }

            String poolQrId = mesaiSp.getString("gorevYeri", (String) null);
            String emptyText = "";
            if (poolQrId != null) {
                details.put("gorevYeri", poolQrId);
                String poolLocationName = mesaiSp.getString("gorevYeriAdi", "");
                details.put("gorevYeriAdi", poolLocationName == null ? "" : poolLocationName);
            }

            // planliBitis 0 stands for no planned end; updateShiftStatusText treats it as already
            // passed.
            SharedPreferences.Editor editor = mesaiSp.edit().putLong("baslangic", nowMs)
                    .putBoolean("aktif", true)
                    .putLong("sonYerelDegisim", nowMs)
                    .putLong("planliBitis", scheduledEnd != null ? scheduledEnd.longValue() : 0L)
                    .putBoolean("mesaiDisi", false);
            editor.apply();

            // Clearing lastMessage lets the active-shift text show at once.
            AppState.lastMessage = null;

            CacheHelper.showToast(activity,
                    "Mesai başladı",
                    0);

            ArrayList notificationHistory = NotificationHelper.pendingDeliveries;
            NotificationHelper.notifyByCategory(activity, "Mesai Başladı",
                    "Mesai başarıyla başlatıldı, iyi çalışmalar!", "mesai");

            refreshShiftUi(activity);
            RuntimeChecks.afterShiftStart(activity);

            // A failed foreground-service start is only logged, and the shift goes on without the
            // service.
            try {
                Intent serviceIntent = new Intent(activity, KuryeService.class);
                activity.startForegroundService(serviceIntent);
            } catch (Exception e) {
                Log.w("ServisBaslatici", "Ön plan servisi başlatılamadı (uygulama arka planda olabilir): " + e.getMessage());
            }

            AppState.shiftActive = true;
            QueueHelpers.start(activity);
            CourierStateAccess.updateCourierState(activity, "bosta");

            SharedPreferences kuryePrefs = activity.getSharedPreferences("kurye", 0);
            String firmaKodu = kuryePrefs.getString("firmaKodu", "");
            if (firmaKodu == null) firmaKodu = "";
            String firmaAdi = kuryePrefs.getString("firmaAdi", "");
            if (firmaAdi == null) firmaAdi = "";
            // SessionSaver runs on its own thread with the start time, firm code and name, the
            // mesai preferences and the sonAktifZaman read before the update.
            Thread firebaseThread = new
                    Thread(new SessionSaver(activity, nowMs, firmaKodu, firmaAdi, mesaiSp,
                    sonAktifZaman));
            firebaseThread.start();
            String firma = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", (String) null);
            String tel = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
            if (tel == null) {
                tel = "";
            }

            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < tel.length(); i++) {
                char c = tel.charAt(i);
                if (Character.isDigit(c)) {
                    digits.append(c);
                }
            }

            String telDigit = digits.toString();
            EmptyLists emptyPath = EmptyLists.EMPTY;
            String sessionKey;
            // Without a firm or phone digits, no history node is pushed and sessionKey stays null,
            // so saveShiftState below writes no history fields.
            if (firma != null && telDigit.length() > 0) {
                String rootPath = ListSetup.getRootPath(activity);
                DatabaseRef ref =
                        new DatabaseRef(CollectionUtils.plus(emptyPath, CharCaseKt.pathSegments(rootPath)), null)
                                .child(firma).child("kuryeler").child(telDigit).child("mesaiGecmisi").push();
                List path = ref.path;
                Map startValues = Collections.singletonMap("baslangic", nowMs);
                startValues.getClass();
                Map endValues;
                if (scheduledEnd != null) {
                    endValues = Collections.singletonMap("planliBitis", scheduledEnd.longValue());
                    endValues.getClass();
                } else {
                    endValues = EmptyMap.INSTANCE;
                }

                // The field order is baslangic, then planliBitis when known, then details; a
                // details key equal to one of these replaces it.
                AbstractMap payload = new LinkedHashMap<>(startValues);
                payload.putAll(endValues);
                LinkedHashMap merged = new LinkedHashMap<>(payload);
                merged.putAll(details);

                ref.setValue(merged);
                path.getClass();
                // the pushed node's key is the last path segment
                sessionKey = (String) (path.isEmpty() ? null : path.get(path.size() - 1));
                // The same key is saved as oturumFirebaseKey, which endShift reads to close this
                // node.
                SharedPreferences.Editor sessionEditor = mesaiSp.edit();
                path.getClass();
                sessionEditor.putString("oturumFirebaseKey",
                        (String) (path.isEmpty() ? null : path.get(path.size() - 1))).apply();
            } else {
                sessionKey = null;
            }

            // scheduledEnd goes in the bitisgecmis position, which saveShiftState writes as
            // planliBitis.
            saveShiftState(activity, true, sessionKey, nowMs, null, scheduledEnd, details);
            String firma2 = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", (String) null);
            if (firma2 != null) {
                String tel2 = activity.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
                if (tel2 != null) {
                    emptyText = tel2;
                }

                StringBuilder digits2 = new StringBuilder();
                for (int i = 0; i < emptyText.length(); i++) {
                    char c = emptyText.charAt(i);
                    if (Character.isDigit(c)) {
                        digits2.append(c);
                    }
                }

                String telDigit2 = digits2.toString();
                if (telDigit2.length() != 0) {
                    DatabaseRef dbRef = new DatabaseRef(emptyPath, null);
                    String courierPath = new StringBuilder(ListSetup.getRootPath(activity)).append('/')
                            .append(firma2).append("/kuryeler/").append(telDigit2).toString();
                    // Reads the whole mesaiGecmisi list once; CourierShiftFunction in mode 1 gets
                    // the new key, the reference and the courier path.
                    Task2 historyQuery = dbRef.child(courierPath).child("mesaiGecmisi").get();
                    CourierShiftFunction historyHandler = new CourierShiftFunction(sessionKey, dbRef, courierPath, (byte) 1);
                    historyQuery.addOnSuccessListener(new CallbackDispatcher2(historyHandler, (byte) 9));
                    // Each of the three application lists is read once, with CourierShiftFunction
                    // in mode 0 given the phone digits, the reference and the new key.
                    for (String tur : (List<String>) ListFactory.listOf(new String[]{"yanFirmalar",
                            "hat2YanFirmalar", "hat3YanFirmalar"})) {
                        Task2 listQuery = dbRef.child("basvurular").child(telDigit2).child(tur).get();
                        CourierShiftFunction listHandler = new CourierShiftFunction(telDigit2, dbRef, sessionKey, (byte) 0);
                        listQuery.addOnSuccessListener(new CallbackDispatcher2(listHandler, (byte) 8));
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies through an 8 KiB buffer until read returns -1; a 0-byte read just loops again.
     * Neither stream is closed, and any IOException is rethrown unchecked.
     */
    public static void copyStream(InputStream from, OutputStream to) {
        try {
            from.getClass();
            byte[] buf = new byte[8192];

            for (int n = from.read(buf); n >= 0; n = from.read(buf)) {
                to.write(buf, 0, n);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        // The buffer starts at available() or 8192, whichever is larger, to cut resizing;
        // available() is only a hint, so copyStream still reads to the end.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, output);
        byte[] bytes = output.toByteArray();
        bytes.getClass();
        return bytes;
    }

    /**
     * Packs the id into the low 16 bits and the size into the high 16 bits: id 3 with size 8 gives
     * 0x00080003. Sizes must fit in 16 bits.
     */
    public static void writeSizeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }

    // Patches the placeholder length written by writeSlotHeader.
    public static void endParcelSlot(Parcel parcel, int start) {
        // start is the value writeSlotHeader returned, so start - 4 is the placeholder int; a
        // payload from 108 to 140 writes 32 at 104 and leaves the position at 140.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes a field header with a placeholder length and returns where the payload starts.
    public static int writeSlotHeader(Parcel parcel, int id) {
        // A high half of all ones marks that the length is not packed into the header but follows
        // as its own int, written as 0 here and patched by endParcelSlot.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeBundleSlot(Parcel parcel, int id, Bundle bundle) {
        // A null value writes no header at all for this id; the other slot writers below behave
        // the same.
        if (bundle == null) {
            return;
        }
        int start = writeSlotHeader(parcel, id);
        parcel.writeBundle(bundle);
        endParcelSlot(parcel, start);
    }

    public static void writeByteArraySlot(Parcel parcel, int id, byte[] bytear) {
        if (bytear == null) {
            return;
        }
        int start = writeSlotHeader(parcel, id);
        parcel.writeByteArray(bytear);
        endParcelSlot(parcel, start);
    }

    public static void writeParcelableSlot(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = writeSlotHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        endParcelSlot(parcel, start);
    }

    public static void writeStringSlot(Parcel parcel, int id, String string) {
        if (string == null) {
            return;
        }
        int start = writeSlotHeader(parcel, id);
        parcel.writeString(string);
        endParcelSlot(parcel, start);
    }

    public static void writeParcelableArraySlot(Parcel parcel, int id,
                                                Parcelable[] parcelables,
                                                int flags) {
        if (parcelables == null) {
            return;
        }
        // The array length comes first, then each element: a null element as a single 0, otherwise
        // a length prefix followed by the element.
        int start = writeSlotHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);

        for (int i = 0; i < length; i++) {
            Parcelable element = parcelables[i];
            if (element == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                // The 1 only reserves the prefix; it is overwritten with the element's byte length
                // once the element is written, and the position then returns to the element's end.
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                element.writeToParcel(parcel, flags);
                int elementEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }

        endParcelSlot(parcel, start);
    }

    public static void writeParcelableListSlot(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeSlotHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);

        for (int i = 0; i < size; i++) {
            Parcelable element = (Parcelable) list.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int elementStart = parcel.dataPosition();
                // List elements are always written with flags 0, whereas the array form passes its
                // flags through.
                element.writeToParcel(parcel, 0);
                int elementEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(elementEnd - elementStart);
                parcel.setDataPosition(elementEnd);
            }
        }

        endParcelSlot(parcel, start);
    }

    /**
     * True when line equals pat, or when pat is a single group whose first '(' closes at the last
     * character and whose trimmed content equals line: "( abc )" matches "abc", and "(a)(b)" fails
     * because the group closes before the end.
     */
    public static boolean matchesGroupedPattern(String pat, String line) {
        pat.getClass();
        if (pat.equals(line)) return true;
        if (pat.length() == 0) return false;
        int index = 0;
        int position = 0;
        int bracketDepth = 0;
        while (index < pat.length()) {
            char c = pat.charAt(index);
            int current = position;
            position++;
            // Only the first character is required to be '('.
            if (current == 0 && c != '(') return false;
            if (c == '(') {
                bracketDepth++;
            } else if (c == ')') {
                // Depth returning to 0 before the last character means the group closes early.
                if (--bracketDepth == 0 && current != pat.length() - 1) return false;
            }
            index++;
        }
        // Unbalanced parentheses, as in "((a)", never match.
        if (bracketDepth != 0) return false;
        String inner = StringUtils.trim(pat.substring(1, pat.length() - 1)).toString();
        return Intrinsics.areEqual(inner, line);
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. On failure the message names the first bad value, checked in
     * order: start out of range, end out of range, end before start. (2,1,5) reports end index 1
     * less than start index 2; (0,7,5) reports end index 7 greater than size 5.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        if (start >= 0 && end >= start && end <= size) {
            return;
        }

        String message;
        if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                message = RuntimeChecks.lenientFormat("end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end), Integer.valueOf(start));
                throw new IndexOutOfBoundsException(message);
            } else {
                message = badPositionIndex(end, size, "end index");
                throw new IndexOutOfBoundsException(message);
            }
        } else {
            message = badPositionIndex(start, size, "start index");
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds the message for an index outside 0..size; a negative size goes to
     * ArgumentChecks.reject instead, and null is returned.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return RuntimeChecks.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            ArgumentChecks.reject("negative size: " + size);
            return null;
        } else {
            return RuntimeChecks.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    /**
     * Valid indexes satisfy 0 ≤ index < size; index 5 with size 5 fails with the less-than-size
     * message.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = RuntimeChecks.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                ArgumentChecks.reject("negative size: " + size);
                return;
            } else {
                message = RuntimeChecks.lenientFormat("%s (%s) must be less than size (%s)", "index",
                        index, size);
            }

            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkNonNegative(int index) {
        if (index < 0) throw new IllegalArgumentException();
    }

    public static void checkNotNullMessage(Object value, String msg) {
        if (value != null) return;
        ArgumentChecks.failNullPointer(msg);
    }

    public static void checkState(String msg, boolean expr) {
        if (expr) return;
        ArgumentChecks.reject(msg);
    }

    /**
     * A null key is reported first, with the value in the text (e.g. null=5); otherwise a null
     * value is reported as key=null.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key != null) {
            if (value != null) return;
            String keyText = key.toString();
            ArgumentChecks.failNullPointer("null value in entry: " + keyText + "=null");
            return;
        }
        ArgumentChecks.failNullPointer("null key in entry: null=".concat(String.valueOf(value)));
    }

    /**
     * From API 31, adds the system font weight adjustment to the typeface weight, clamped to
     * 1..1000, so 400 with +300 gives 700. It returns null on older APIs, for an undefined
     * (Integer.MAX_VALUE) or zero adjustment, and for a null typeface.
     */
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE
                    && configuration.fontWeightAdjustment != 0
                    && typeface != null) {
                int weight = typeface.getWeight();
                return Typeface.create(
                        typeface,
                        CharCaseKt.coerceIn(
                                configuration.fontWeightAdjustment + weight, 1, 1000),
                        typeface.isItalic());
            }
        }
        return null;
    }

    public static final boolean isWithinRange(Location userLoc, double targetLat, double targetLng) {
        float[] distanceResults = new float[1];
        Location.distanceBetween(
            userLoc.getLatitude(), userLoc.getLongitude(),
            targetLat, targetLng,
            distanceResults
        );
        // The tolerance is 50 m plus the fix accuracy capped at 30 m: accuracy 12 gives 62 m and
        // accuracy 100 gives 80 m, so a poor fix never widens the radius beyond 80 m.
        return distanceResults[0] <= Math.min(userLoc.getAccuracy(), 30.0f) + 50.0f;
    }

    public static final void checkLocationForShift(MainActivity activity, Location location,
                                         double companyLat, double companyLng) {
        try {
            AppState g = AppState.INSTANCE;
            LocationHelper locationHelper = LocationHelper.INSTANCE;
            // A mock location is passed to LocationHelper and ends the attempt with a message.
            if (LocationHelper.isMockLocation(location)) {
                locationHelper.handleLocation(activity, location, true);
                showShiftMessage(g, activity, "Sahte konum algılandı. Sahte konum uygulamasını kapatmadan mesai başlatamazsınız.");
                return;
            }
            // The distance is computed here as well because isWithinRange returns only yes or no,
            // and the whole metres are sent as mesafe.
            float[] distanceResults = new float[1];
            Location.distanceBetween(
                    location.getLatitude(), location.getLongitude(),
                    companyLat, companyLng,
                    distanceResults
            );
            float accuracy = location.getAccuracy();
            if (isWithinRange(location, companyLat, companyLng)) {
                startShiftAtLocation(activity, location);
                return;
            }
            Pair2[] extras = new Pair2[4];
            String firmaKodu = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
            extras[0] = new Pair2("konumHatasi", Boolean.TRUE);
            extras[1] = new Pair2("firma", firmaKodu);
            extras[2] = new Pair2("mesafe", Integer.valueOf((int) distanceResults[0]));
            String firmaAdi = activity.getSharedPreferences("kurye", 0).getString("firmaAdi", null);
            extras[3] = new Pair2("firmaAdi", firmaAdi);
            Map silExtras = ListUtils2.mapOf(extras);
            // Without a firm the error is shown directly. With one, mesai_baslatma_kontrolu
            // receives the firm, coordinates and accuracy, and ShiftCheckCallback handles its
            // result with the same extras.
            if (firmaKodu == null) {
                Utils.showLocationError(activity, location, silExtras);
                return;
            }
            JSONObject logData = new JSONObject()
                    .put("f", firmaKodu)
                    .put("lat", location.getLatitude())
                    .put("lng", location.getLongitude())
                    .put("dogruluk", (double) accuracy);
            logData.getClass();
            ApiClient.call("mesai_baslatma_kontrolu", logData)
                    .addOnCompleteListener(new ShiftCheckCallback(activity, location, silExtras));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void onLocationResolved(
            RegisterState resolved,
            LocationManager lm,
            Handler timeoutHandler,
            DialogHolder dialogRef,
            MainActivity a,
            LocationListener listener) {
        AppState g = AppState.INSTANCE;
        // The done flag makes the body run once, even if both the listener and the timeout arrive.
        if (resolved.done) return;
        resolved.done = true;
        lm.removeUpdates(listener);
        timeoutHandler.removeCallbacksAndMessages(null);
        // dialogRef holds the best fix gathered so far; when there is none, the GPS and then the
        // network last-known fixes are tried.
        Location bestLoc = (Location) dialogRef.value;
        if (bestLoc == null) {
            // hala konum yok, son konumları dene
            bestLoc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (bestLoc == null) {
                bestLoc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }
        // sahte konum mu kontrol et
        if (bestLoc != null) {
            LocationHelper locationHelper = LocationHelper.INSTANCE;
            if (LocationHelper.isMockLocation(bestLoc)) {
                locationHelper.handleLocation(a, bestLoc, true);
                showShiftMessage(g, a, "Sahte konum algılandı. Sahte konum uygulamasını kapatmadan mesai başlatamazsınız.");
                return;
            }
        }
        // bestLoc may still be null here; startShiftAtLocation passes it on, and
        // resolveNearbyCompany then reports no company.
        startShiftAtLocation(a, bestLoc);
    }

    /**
     * Dismisses the tracked dialog only when it is showing; any exception from dismiss is
     * swallowed, and activeDialog is always reset.
     */
    public static final void dismissProgressDialog() {
        try {
            Dialog dialog = activeDialog;
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (Throwable e) {
        }

        activeDialog = null;
    }

    /**
     * Checks run in a fixed order and the first failing one shows its message: no firm, no weekday
     * with a start, a day-off window, no window while free shifts are disallowed, more than 15
     * minutes early, window already over. No window at all leads to the confirmation dialog, and
     * only a current or imminent window starts the shift directly.
     */
    public static final void tryStartShift(MainActivity activity) {
        AppState g = AppState.INSTANCE;
        long nowTs = System.currentTimeMillis();
        ShiftWindow currentPlan = findActiveShift(activity, nowTs);

        SharedPreferences prefs = activity.getSharedPreferences("kurye", 0);
        boolean serbestMesaiAcabilir = prefs.getBoolean("serbestMesaiAcabilir", true);
        boolean baskaFirmaliMi = prefs.getString("firmaKodu", null) != null;
        boolean programPlanVarMi = false;
        SharedPreferences mesaiProg = activity.getSharedPreferences("mesai_programi", 0);
        // A schedule counts as present when any weekday has a non-empty start.
        for (String day : (List<String>) ListFactory.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"})) {
            String dayStart = mesaiProg.getString(day + "_baslangic", "");
            if (dayStart != null && dayStart.length() != 0) {
                programPlanVarMi = true;
                break;
            }
        }
        if (!baskaFirmaliMi) {
            showShiftMessage(g, activity, "Mesainiz yok, mesai başlatılamaz. Firmanız mesai açınca başlatabilirsiniz.");
        }
        else if (baskaFirmaliMi && !programPlanVarMi) {
            showShiftMessage(g, activity, "Kayıtlı mesainiz yok. Yöneticinizden günlük, haftalık ya da aylık mesai açmasını isteyin.");
        }
        else if (currentPlan != null && currentPlan.dayOff) {
            showShiftMessage(g, activity, "Bugün izinlisiniz, mesai başlatamazsınız");
        }
        else if (currentPlan == null && !serbestMesaiAcabilir) {
            showShiftMessage(g, activity, "Size atanmış mesai saati yok, mesai başlatamazsınız");
        }
        else if (currentPlan != null && nowTs < currentPlan.start - 900000L) { // 15 dk önce
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", new Locale("tr"));
            String label = sdf.format(new Date(currentPlan.start - 900000L));
            showShiftMessage(g, activity, "Mesainiz " + currentPlan.label + " arasındadır; en erken " + label + "'te (15 dk önce) başlatabilirsiniz");
        }
        else if (currentPlan != null && nowTs >= currentPlan.end) {
            showShiftMessage(g, activity, "Bugünkü mesainiz " + currentPlan.label + " arasındaydı ve sona erdi");
        }
        else if (currentPlan == null) {
            showNoShiftDialog(activity, new MainActivityTask(activity, (byte) 11));
        }
        else {
            startShift(activity, false);
        }
    }

    public static final void toggleShift(MainActivity activity) {
        AppState g = AppState.INSTANCE;
        SharedPreferences prefs = activity.getSharedPreferences("mesai", 0);
        // An active shift asks for confirmation before MapsOpenListener ends it; otherwise the
        // start check begins.
        if (prefs.getBoolean("aktif", false)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialogParams params = (AlertDialogParams) builder.params;
            params.title = "Mesaiyi bitir";
            params.message = "Mesaiyi bitirmek istediğinize emin misiniz? Bu mesaideki adisyon fotoğrafları silinecek.";
            builder.setPositiveButton("Evet, Bitir", new MapsOpenListener(activity, (byte) 2));
            builder.setNegativeButton("Vazgeç", null);
            builder.show();
        }
        else {
            startShiftCheck(activity);
        }
    }

    public static final void startShiftAtLocation(MainActivity activity, Location loc) {
        AppState g = AppState.INSTANCE;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("kurye", 0);
        String firmaKodu = prefs.getString("firmaKodu", null);

        // Without a firm the location plays no part, and the schedule checks of tryStartShift
        // decide.
        if (firmaKodu == null) {
            tryStartShift(activity);
            return;
        }

        // With a firm, the nearby company is resolved first, and ActionHandler passes the result
        // and the chooser on.
        ShiftProgramChooser chooser = new ShiftProgramChooser(activity, loc, (byte) 0);
        resolveNearbyCompany(activity, loc, new ActionHandler(loc, activity, chooser, (byte) 3));
    }

    /**
     * The callback gets the firm found near location, or null for a null location. It runs
     * synchronously for null or a cached hit; otherwise TaskRunner runs it on a new thread.
     */
    public static final void resolveNearbyCompany(MainActivity activity, Location location, ResultCallback3 callback) {
        if (location == null) {
            callback.invoke(null);
            return;
        }
        // reuse the last lookup while still within 200 m of it
        Pair2 lastLookup = ShiftUtils.lastLocationInfo;
        if (lastLookup != null) {
            Location lastLoc = (Location) lastLookup.first;
            String firma = (String) lastLookup.second;
            if (lastLoc.distanceTo(location) < 200.0f) {
                callback.invoke(firma);
                return;
            }
        }
        new Thread(new TaskRunner(activity, location, callback, (byte) 6)).start();
    }

    /**
     * Closes any progress dialog first so it does not cover the question; Devam runs callback
     * through ClickActionHandler, and Vazgeç just closes.
     */
    public static final void showNoShiftDialog(MainActivity activity, Task callback) {
        dismissProgressDialog();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Kayıtlı mesainiz yok";
        params.message =
                "Şu an için kayıtlı mesainiz yok. Yöneticinizden mesai açmasını istemeniz önerilir.\n\n"
                        + "Yine de programsız mesai başlatmak istiyor musunuz?";
        builder.setNegativeButton("Vazgeç", null);
        builder.setPositiveButton("Devam", new ClickActionHandler(activity, callback, (byte) 7));
        builder.show();
    }

    /**
     * Shows a banner and a non-cancelable progress dialog tracked in activeDialog, then syncs
     * courier data; the check continues in MainActivityTask 10 when the sync calls back. A task
     * holding the dialog is posted to run 30 s later.
     */
    public static final void startShiftCheck(MainActivity activity) {
        AppState g = AppState.INSTANCE;
        boolean fastTicker = BannerManager.fastTicker;
        BannerManager.showMessage(
                "",
                "Mesai kontrol ediliyor…",
                null,
                null,
                48);
        dismissProgressDialog(); // varsa eski temizle
        // progress dialog aç
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        ProgressBar bar = new ProgressBar(activity);
        bar.setIndeterminate(true);
        bar.setPadding(48, 48, 48, 48);
        dialog.setContentView(bar);
        Window window = dialog.getWindow();
        if (window != null) {
            // Set window background to transparent
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        activeDialog = dialog;
        new Handler(Looper.getMainLooper())
                .postDelayed(new TaskDispatchRunnable(dialog, (byte) 13), 30000L);
        List syncListeners = CourierSyncManager.weekdays;

        MainActivityTask callback = new MainActivityTask(activity, (byte) 10);

        CourierSyncManager.syncCourierData(activity, callback);
    }

    /**
     * Returns yesterday's window while it is still running (not a day off and now before its end),
     * else today's window or null. With yesterday 22:00–06:00, 03:00 gives yesterday's window and
     * 07:00 gives today's.
     */
    public static final ShiftWindow findActiveShift(Context ctx, long now) {
        AppState g = AppState.INSTANCE;

        String[] defaultDayNames = {
                "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"
        };
        List dayNames = ListFactory.listOf(defaultDayNames);
        SharedPreferences sp = ctx.getSharedPreferences("mesai_programi", 0);
        // yesterday's shift may still be running past midnight
        ShiftWindow currentPlan = resolveShiftForDay(sp, dayNames, now, -1);
        return currentPlan != null && !currentPlan.dayOff && now < currentPlan.end ? currentPlan : resolveShiftForDay(sp, dayNames, now, 0);
    }

    public static RgbEffects settingsCache;

    // The live listener on firmalar/<layoutFirm>/paketDuzeni (UiUpdateTask2 0) and its firm.
    public static RgbEffects layoutListener;
    public static String layoutFirm;

    /** Without a firm the package assignment mode is the default, "yonetici". */
    public static void resetAssignmentMode(MainActivity activity) {
        assignmentMode = "yonetici";
        // The mode is saved as paketDuzeni in the kurye preferences, and the info text is redrawn.
        activity.getSharedPreferences("kurye", 0).edit().putString("paketDuzeni", assignmentMode).apply();
        refreshCompanyInfo(activity);
    }

    /**
     * Read by refreshCompanyInfo; when true, the firm branch shows the managing-firm text and
     * hides the queue.
     */
    public static volatile boolean autoAssignEnabled;

    /**
     * -1 means no queue position; 0 is the head of the queue.
     */
    public static volatile int queuePosition = -1;

    /**
     * Compared with "otomatik"; any other value is treated as workplace assignment.
     */
    public static volatile String assignmentMode = "yonetici";

    public static volatile MainActivity mainActivity;

    /**
     * The last looked-up Location paired with its firm code, read by resolveNearbyCompany for the
     * 200 m reuse.
     */
    public static Pair2 lastLocationInfo;

    public static final TelemetryKey clientTelemetryKey =
            new TelemetryKey(1L, "CLIENT_TELEMETRY");

    public static final TelemetryKey[] telemetryKeys = new TelemetryKey[]{
            ShiftUtils.clientTelemetryKey
    };

    public static Boolean enabledFlag;

    public static final RgbEffects placeholderSettings = new RgbEffects((byte) 8);

    /**
     * True only for an intent whose action is not the direct-boot receive action and whose extras
     * hold "1" under google.c.a.e; a null intent or missing extras give false.
     */
    public static boolean isHighPriorityMessage(Intent intent) {
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            return "1".equals(extras.getString("google.c.a.e"));
        }
        return false;
    }

    /**
     * Applies default-argument bits: 0x20 replaces bitisgecmis with null and 0x40 replaces
     * gecmisAlanlar with an empty map. endShift passes 32, so only the first applies.
     */
    public static final void saveShiftStateOrDefault(
            Context context,
            boolean isOnShift,
            String shiftId,
            long sununda,
            Long planlaniBitis,
            Long bitisgecmis,
            Map gecmisAlanlar,
            int mask) {
        AppState g = AppState.INSTANCE;
        saveShiftState(context, isOnShift, shiftId, sununda, planlaniBitis,
                (mask & 0x20) != 0 ? null : bitisgecmis,
                (mask & 0x40) != 0 ? EmptyMap.INSTANCE : gecmisAlanlar);
    }

    /**
     * Sends nothing without phone digits; otherwise each of the three application lists for the
     * phone is read once, and BasvuruListener gets the updates and simdikiQRKodu to act on.
     */
    public static final void publishPhoneStatus(Context context, Map updates, String simdikiQRKodu) {
        AppState g = AppState.INSTANCE;
        SharedPreferences sp = context.getSharedPreferences("hesap_kurye", 0);
        String phone = "";
        String savedPhone = sp.getString("telefon", "");
        if (savedPhone != null) {
            phone = savedPhone;
        }

        StringBuilder b = new StringBuilder();
        int length = phone.length();
        for (int i = 0; i < length; i++) {
            char c = phone.charAt(i);
            if (Character.isDigit(c)) {
                b.append(c);
            }
        }

        String cleanPhone = b.toString();
        if (cleanPhone.length() != 0) {
            DatabaseRef ref = new DatabaseRef(EmptyLists.EMPTY, null);
            List<String> lists = (List<String>) ListFactory.listOf(new String[]{"yanFirmalar", "hat2YanFirmalar", "hat3YanFirmalar"});

            for (String list : lists) {
                CommonHelper.child3(ref, "basvurular", cleanPhone, list)
                        .addListenerForSingleValueEvent(new BasvuruListener(simdikiQRKodu, ref, cleanPhone, updates, (byte) 3));
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape unchanged; callers write throw
        // sneakyThrow(e) only so the statement ends there.
        throw (T) thrown;
    }
}
