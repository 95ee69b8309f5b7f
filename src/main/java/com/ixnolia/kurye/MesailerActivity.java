package com.ixnolia.kurye;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.EmptyLists;
import unnamed.LazyValue;
import unnamed.MainExecutor;
import unnamed.MesaiAlarmScheduler;
import unnamed.MesaiCallback;
import unnamed.MesaiTask;
import unnamed.StepClickListener;
import unnamed.Task2;

/**
 * Shift schedule: the weekly programmes that the firms set for the courier (mesai_programlarim),
 * week by week, the places where a shift can be started (mesai_yerleri) and the pending shift
 * offers (kurye_mesai_teklifleri), which the courier accepts or declines here.
 */
public final class MesailerActivity extends BaseActivity {
    public static final int defaultOffset = 0;
    public static final int staticState = 0;

    public List shifts = EmptyLists.EMPTY;
    public List locations = EmptyLists.EMPTY;
    public List companyRecords = EmptyLists.EMPTY;
    /** Weeks from the current one: 0 this week, -1 last week, 1 next week. */
    public int weekOffset;
    public LinearLayout offersContainer;
    public LinearLayout scheduleContainer;
    public TextView weekLabel;
    public TextView emptyStateView;
    /** The theme colour of the accept buttons. */
    public final LazyValue lazyColor = new LazyValue(new MesaiTask(this, (byte) 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Mesailerim");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 48);
        root.setBackgroundColor(0xFFF4F6F5);
        root.addView(createHeader("Mesai programım"));
        root.addView(createNote("Çalıştığınız firmaların sizin için girdiği mesailer. Ek mesailer ve geçici programlar da burada görünür.", null));

        offersContainer = new LinearLayout(this);
        offersContainer.setOrientation(LinearLayout.VERTICAL);
        offersContainer.setVisibility(View.GONE);
        root.addView(offersContainer);

        LinearLayout navigation = new LinearLayout(this);
        navigation.setOrientation(LinearLayout.HORIZONTAL);
        navigation.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(this);
        previous.setText("‹");
        previous.setOnClickListener(new StepClickListener(this, (byte) 0));
        navigation.addView(previous);
        weekLabel = new TextView(this);
        weekLabel.setGravity(Gravity.CENTER);
        weekLabel.setTextSize(15f);
        weekLabel.setTypeface(null, Typeface.BOLD);
        weekLabel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        navigation.addView(weekLabel);
        Button next = new Button(this);
        next.setText("›");
        next.setOnClickListener(new StepClickListener(this, (byte) 1));
        navigation.addView(next);
        root.addView(navigation);

        emptyStateView = (TextView) createNote("", 0xFFB91C1C);
        emptyStateView.setVisibility(View.GONE);
        root.addView(emptyStateView);
        scheduleContainer = new LinearLayout(this);
        scheduleContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(scheduleContainer);

        ScrollView scroller = new ScrollView(this);
        scroller.setBackgroundColor(0xFFF4F6F5);
        scroller.addView(root);
        setContentView(scroller);
        renderSchedule();
        load();
    }

    /** Asks the server for the programmes, the shift places and the pending offers. */
    public final void load() {
        try {
            Task2 programmes = ApiClient.call("mesai_programlarim");
            programmes.addOnSuccessListener(MainExecutor.INSTANCE, new MesaiCallback(this, (byte) 2));
            programmes.addOnFailureListener(new MesaiCallback(this, (byte) 2));
            JSONObject noLocation = new JSONObject().put("lat", JSONObject.NULL).put("lng", JSONObject.NULL)
                    .put("dogruluk", JSONObject.NULL).put("il", JSONObject.NULL);
            ApiClient.call("mesai_yerleri", noLocation).addOnSuccessListener(MainExecutor.INSTANCE, new MesaiCallback(this, (byte) 3));
            ApiClient.call("kurye_mesai_teklifleri").addOnSuccessListener(MainExecutor.INSTANCE, new MesaiCallback(this, (byte) 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers a shift offer; the screen is read again once the server has it. */
    public final void yanitMesaji(long offerId, boolean accept) {
        try {
            Task2 call = ApiClient.call("kurye_mesai_teklifi_yanitla", new JSONObject().put("teklif", offerId).put("kabul", accept));
            call.addOnSuccessListener(MainExecutor.INSTANCE, new MesaiTask(this, accept ? (byte) 1 : (byte) 2));
            call.addOnFailureListener(new MesaiCallback(this, (byte) 1));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the seven days of the week that weekOffset points at. */
    public final void renderSchedule() {
        scheduleContainer.removeAllViews();
        Calendar monday = Calendar.getInstance();
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        // Calendar.DAY_OF_WEEK starts at Sunday (1); the week starts on Monday.
        monday.add(Calendar.DAY_OF_YEAR, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7) + weekOffset * 7);
        Locale turkish = new Locale("tr");
        SimpleDateFormat shortDate = new SimpleDateFormat("dd.MM", turkish);
        SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat dayTitle = new SimpleDateFormat("EEEE, d MMMM", turkish);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", turkish);
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_YEAR, 6);
        String when = weekOffset == 0 ? "Bu hafta" : weekOffset == 1 ? "Gelecek hafta" : weekOffset == -1 ? "Geçen hafta"
                : weekOffset > 0 ? weekOffset + " hafta sonra" : -weekOffset + " hafta önce";
        weekLabel.setText(when + "\n" + shortDate.format(monday.getTime()) + " – " + shortDate.format(sunday.getTime()));
        if (!shifts.isEmpty()) {
            emptyStateView.setVisibility(View.GONE);
        }
        String today = isoDate.format(new Date());
        for (int index = 0; index < 7; index++) {
            Calendar day = (Calendar) monday.clone();
            day.add(Calendar.DAY_OF_YEAR, index);
            long dayStart = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_YEAR, 1);
            long dayEnd = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_YEAR, -1);
            String iso = isoDate.format(day.getTime());
            ArrayList rows = new ArrayList();
            for (Object item : shifts) {
                Map shift = (Map) item;
                Object nameValue = shift.get("firmaAdi");
                if (nameValue == null) {
                    nameValue = shift.get("");
                }
                String name = nameValue != null ? nameValue.toString() : "";
                Object programValue = shift.get("program");
                Map program = programValue instanceof Map ? (Map) programValue : null;
                if (program != null) {
                    Object temporaryValue = program.get("gecici");
                    Map temporary = temporaryValue instanceof Map ? (Map) temporaryValue : null;
                    // A temporary programme holds only between its first and last day.
                    boolean included = temporary == null || (iso.compareTo(String.valueOf(temporary.get(""))) >= 0
                            && iso.compareTo(String.valueOf(temporary.get("bit"))) <= 0);
                    Object dayValue = included ? program.get(MesaiAlarmScheduler.DAY_NAMES.get(index)) : null;
                    if (dayValue instanceof Map && ((Map) dayValue).get("baslangic") != null) {
                        Object end = ((Map) dayValue).get("bitis");
                        rows.add(name + ": " + ((Map) dayValue).get("baslangic") + (end != null ? " – " + end : ""));
                    }
                }
                Object extraValue = shift.get("ekMesailer");
                if (extraValue instanceof Map) {
                    for (Object extra : ((Map) extraValue).values()) {
                        Object start = extra instanceof Map ? ((Map) extra).get("") : null;
                        if (start instanceof Number && ((Number) start).longValue() >= dayStart && ((Number) start).longValue() < dayEnd) {
                            Object end = ((Map) extra).get("bit");
                            rows.add(name + ": ek mesai " + clock.format(new Date(((Number) start).longValue()))
                                    + (end instanceof Number ? " – " + clock.format(new Date(((Number) end).longValue())) : ""));
                        }
                    }
                }
            }
            ArrayList offers = new ArrayList();
            for (Object item : companyRecords) {
                Object start = ((Map) item).get("bas");
                if (start instanceof Number && ((Number) start).longValue() >= dayStart && ((Number) start).longValue() < dayEnd) {
                    Object end = ((Map) item).get("bit");
                    offers.add(((Map) item).get("firmaAdi") + ": teklif " + clock.format(new Date(((Number) start).longValue()))
                            + (end instanceof Number ? " – " + clock.format(new Date(((Number) end).longValue())) : "") + " (yanıt bekliyor)");
                }
            }
            TextView header = (TextView) createHeader(dayTitle.format(day.getTime()));
            if (iso.equals(today)) {
                header.setTextColor(((Number) lazyColor.getValue()).intValue());
            }
            scheduleContainer.addView(header);
            if (rows.isEmpty() && offers.isEmpty()) {
                scheduleContainer.addView(createNote("Mesai yok", 0xFF9CA3AF));
            }
            for (Object row : rows) {
                scheduleContainer.addView(createNote((String) row, 0xFF111827));
            }
            for (Object offer : offers) {
                scheduleContainer.addView(createNote((String) offer, 0xFFB45309));
            }
        }
        if (!locations.isEmpty()) {
            scheduleContainer.addView(createHeader("Mesai başlatabileceğiniz yerler"));
            for (Object item : locations) {
                Map place = (Map) item;
                Object name = place.get("ad");
                if (name == null) {
                    name = place.get("firmaAdi");
                }
                scheduleContainer.addView(createNote(String.valueOf(name), null));
            }
        }
    }

    public final View createHeader(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(16f);
        view.setTypeface(null, Typeface.BOLD);
        view.setTextColor(0xFF111827);
        view.setPadding(8, 28, 0, 8);
        return view;
    }

    /** A line of text; without a colour it is grey. */
    public final View createNote(String text, Integer color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(14f);
        view.setTextColor(color != null ? color.intValue() : 0xFF6B7280);
        view.setPadding(8, 6, 0, 6);
        return view;
    }
}
