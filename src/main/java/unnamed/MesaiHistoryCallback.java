/*
 * Acts as both the success and the failure handler for one fetch of shift records and draws the
 * result into a container. On success it keeps only map entries and groups each shift under every
 * distinct place it lists, or under an unknown-company heading if it lists none. For each group it
 * then adds a bold header, one line per shift and a totals line. On failure it clears the
 * container and shows a grey message. Both handlers reset the title first and do nothing once the
 * activity is finishing.
 */
package unnamed;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.GecmisActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MesaiHistoryCallback implements SuccessListener, ErrorCallback {
    public final GecmisActivity activity;
    public final LinearLayout container;

    public MesaiHistoryCallback(GecmisActivity gecmisActivity, LinearLayout linearLayout) {
        this.activity = gecmisActivity;
        this.container = linearLayout;
    }

    @Override // unnamed.ErrorCallback
    public final void onFailure(Exception exc) {
        GecmisActivity gecmisActivity = this.activity;
        // A result that arrives after the activity began finishing is dropped, so no views on a
        // closing screen are touched.
        if (gecmisActivity.isFinishing()) {
            return;
        }
        TextView textView = gecmisActivity.titleText;
        // If titleText was never set, this throws instead of going on with a null view.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
        }
        textView.setText("Mesai Kayıtlarım (30 gün)");
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        linearLayout.addView(gecmisActivity.createLabel("Mesai kayıtları alınamadı", Integer.valueOf(Color.parseColor("#888888"))));
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(Object result) {
        final GecmisActivity gecmisActivity = this.activity;
        // Its value is used as the colour int for every group header and every totals line.
        final LazyValue lazyValue = gecmisActivity.taskRunner;
        if (gecmisActivity.isFinishing()) {
            return;
        }
        TextView textView = gecmisActivity.titleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
            throw null;
        }
        textView.setText("Mesai Kayıtlarım (30 gün)");
        // A result that is not a List, including null, counts as empty, and the loop below drops
        // elements that are not maps.
        Iterable iterable = result instanceof List ? (List) result : null;
        Iterable emptyList = EmptyLists.EMPTY;
        Iterable items = iterable == null ? emptyList : iterable;
        final ArrayList records = new ArrayList();
        for (Object item : items) {
            if (item instanceof Map) {
                records.add(item);
            }
        }
        final LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        // A result with no map entries shows one grey placeholder and no groups.
        if (records.isEmpty()) {
            linearLayout.addView(gecmisActivity.createLabel("Son 30 günde mesai kaydı yok", Integer.valueOf(Color.parseColor("#888888"))));
            return;
        }
        // Start times show date and time and end times show only the time, both with a Turkish
        // locale.
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
        // Shifts grouped by company name, in first-seen order
        final LinkedHashMap groups = new LinkedHashMap();
        Iterator recordIterator = records.iterator();
        while (recordIterator.hasNext()) {
            Map record = (Map) recordIterator.next();
            Object yerlerValue = record.get("yerler");
            // If yerler is missing or is not a list, the shift has no places and goes to the
            // unknown-company group.
            Iterable yerler = yerlerValue instanceof List ? (List) yerlerValue : null;
            if (yerler == null) {
                yerler = emptyList;
            }
            ArrayList places = new ArrayList();
            for (Object place : yerler) {
                if (place instanceof Map) {
                    places.add(place);
                }
            }
            // Keep only the first place for each "kod"
            final HashSet seenCodes = new HashSet();
            final ArrayList uniquePlaces = new ArrayList();
            Iterator placeIterator = places.iterator();
            while (placeIterator.hasNext()) {
                Map place = (Map) placeIterator.next();
                // HashSet.add returns false for a repeated kod, so places with codes A, B, A keep
                // the first A and B. A null kod also counts as one code.
                if (seenCodes.add(place.get("kod"))) {
                    uniquePlaces.add(place);
                }
            }
            // A shift with no places is listed once under the unknown-company header with a null
            // place. It adds time to that total but no packets or earnings.
            if (uniquePlaces.isEmpty()) {
                List unknownGroup = (List) groups.get("Bilinmeyen firma");
                if (unknownGroup == null) {
                    unknownGroup = new ArrayList();
                    groups.put("Bilinmeyen firma", unknownGroup);
                }
                unknownGroup.add(new Pair2(record, null));
            }
            // A shift with several distinct places is added to each of their groups, so its worked
            // time counts toward each of those groups' totals.
            Iterator uniqueIterator = uniquePlaces.iterator();
            while (uniqueIterator.hasNext()) {
                Map place = (Map) uniqueIterator.next();
                Object name = place.get("ad");
                // A place without an ad value goes into the same unknown-company group as shifts
                // with no places.
                String firmaName = name != null ? name.toString() : null;
                if (firmaName == null) {
                    firmaName = "Bilinmeyen firma";
                }
                List group = (List) groups.get(firmaName);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(firmaName, group);
                }
                group.add(new Pair2(record, place));
            }
        }
        // Read once, so every running shift in this pass is measured to the same instant.
        final long currentTimeMillis = System.currentTimeMillis();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String title = (String) entry.getKey();
            List entries = (List) entry.getValue();
            TextView header = new TextView(gecmisActivity);
            header.setText(title);
            header.setTextSize(17.0f);
            // Style 1 is Typeface.BOLD.
            header.setTypeface(header.getTypeface(), 1);
            header.setTextColor(((Number) lazyValue.getValue()).intValue());
            header.setPadding(0, 20, 0, 6);
            linearLayout.addView(header);
            Iterator pairIterator = entries.iterator();
            // Totals are kept per group. totalEarnings stays null until some entry has a kazanc
            // value, so the totals line leaves out Hakediş when no place reported one.
            long totalMs = 0;
            int totalPackets = 0;
            Double totalEarnings = null;
            while (pairIterator.hasNext()) {
                Pair2 pair = (Pair2) pairIterator.next();
                Map shift = (Map) pair.first;
                Map place = (Map) pair.second;
                Object startValue = shift.get("baslangic");
                Number start = startValue instanceof Number ? (Number) startValue : null;
                // An entry without a numeric baslangic gets no line and adds nothing to the
                // totals.
                if (start != null) {
                    long startMs = start.longValue();
                    Object endValue = shift.get("bitis");
                    Number end = endValue instanceof Number ? (Number) endValue : null;
                    Long endMs = end != null ? Long.valueOf(end.longValue()) : null;
                    // A shift without an end is still running
                    long effectiveEnd = endMs != null ? endMs.longValue() : currentTimeMillis;
                    // For example, a start at 09:00 with no bitis, rendered at 11:30, gives
                    // 9,000,000 ms (2.5 h). molaMs is shown next to this figure but not subtracted
                    // from it.
                    long workedMs = effectiveEnd - startMs;
                    Object breakValue = shift.get("molaMs");
                    Number breakNumber = breakValue instanceof Number ? (Number) breakValue : null;
                    long breakMs = breakNumber != null ? breakNumber.longValue() : 0L;
                    Object packetValue = place != null ? place.get("paket") : null;
                    Number packetNumber = packetValue instanceof Number ? (Number) packetValue : null;
                    int packets = packetNumber != null ? packetNumber.intValue() : 0;
                    Object earningsValue = place != null ? place.get("kazanc") : null;
                    Number earningsNumber = earningsValue instanceof Number ? (Number) earningsValue : null;
                    Double earnings = earningsNumber != null ? Double.valueOf(earningsNumber.doubleValue()) : null;
                    long newTotalMs = totalMs + workedMs;
                    int newTotalPackets = totalPackets + packets;
                    if (earnings != null) {
                        // Only entries with earnings are added, and the first one starts the sum
                        // from 0.0.
                        totalEarnings = Double.valueOf(earnings.doubleValue() + (totalEarnings != null ? totalEarnings.doubleValue() : 0.0d));
                    }
                    // For a running shift, the displayed end falls back to planliBitis. The worked
                    // time above was already measured to now, not to this planned end.
                    if (endMs == null) {
                        Object plannedEndValue = shift.get("planliBitis");
                        Number plannedEnd = plannedEndValue instanceof Number ? (Number) plannedEndValue : null;
                        if (plannedEnd != null) {
                            endMs = Long.valueOf(plannedEnd.longValue());
                        }
                    }
                    String endText = endMs != null ? timeFormat.format(new Date(endMs.longValue())) : null;
                    // With neither bitis nor planliBitis, the end shows as a dash.
                    if (endText == null) {
                        endText = "-";
                    }
                    // A true mesaiDisi takes precedence over baslatmaTuru onMesai. Each adds its
                    // own note line, and otherwise no note is added.
                    String note = Intrinsics.areEqual(shift.get("mesaiDisi"), Boolean.TRUE) ? "\nEk mesai" : Intrinsics.areEqual(shift.get("baslatmaTuru"), "onMesai") ? "\nÖn mesai" : "";
                    StringBuilder line = new StringBuilder("Çalışılan ").append(Utils.formatDuration(workedMs));
                    String breakText = "";
                    // The break text appears only for a positive molaMs, so a break of zero or a
                    // missing one adds nothing.
                    if (breakMs > 0) {
                        breakText = " (mola " + Utils.formatDuration(breakMs) + ")";
                    }
                    line.append(breakText + " · " + packets + " paket");
                    if (earnings != null) {
                        double earningsAmount = earnings.doubleValue();
                        StringBuilder earningsText = new StringBuilder(" · Hakediş ");
                        // Formats to two decimals in the default locale, for example 1234.5
                        // becomes 1234.50 ₺; the decimal separator follows that locale.
                        String formattedEarnings = String.format("%.2f ₺", Arrays.copyOf(new Object[]{Double.valueOf(earningsAmount)}, 1));
                        earningsText.append(formattedEarnings);
                        line.append(earningsText.toString());
                    }
                    String details = line.toString();
                    linearLayout.addView(gecmisActivity.createLabel(dateTimeFormat.format(new Date(startMs)) + " - " + endText + "\n" + details + note, null));
                    // The totals grow only inside the branch for entries that have a start time,
                    // which matches the skip rule above.
                    totalMs = newTotalMs;
                    totalPackets = newTotalPackets;
                }
            }
            StringBuilder total = new StringBuilder("Toplam: ").append(Utils.formatDuration(totalMs)).append(" · ").append(totalPackets).append(" paket");
            if (totalEarnings != null) {
                double totalAmount = totalEarnings.doubleValue();
                StringBuilder totalEarningsText = new StringBuilder(" · Hakediş ");
                String formattedTotal = String.format("%.2f ₺", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1));
                totalEarningsText.append(formattedTotal);
                total.append(totalEarningsText.toString());
            }
            // The totals line uses the same colour as its group header.
            linearLayout.addView(gecmisActivity.createLabel(total.toString(), Integer.valueOf(((Number) lazyValue.getValue()).intValue())));
        }
    }
}
