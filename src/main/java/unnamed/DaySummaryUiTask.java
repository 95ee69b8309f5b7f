/*
 * Posted to the UI thread after a history query, it rebuilds either the title and main list or the
 * daily panel from a count and a list of Paket rows already fetched. Each short constructor fixes
 * kind and delegates to the full one; the daily kind carries the panel's day offset instead of a
 * title. run returns at once when the activity is finishing, and for kind 2 also when dayOffset
 * has moved on. Rows are numbered from 1, and delivery times go through the shared formatter.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.Paket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows a list of delivered packages on the history screen (UI thread). kind 0: today's list in
 * the main container under "Bugün"; 1: a date range in the main container under its title;
 * 2: one day in the daily panel, dropped when the panel shows another day by now.
 */
public final class DaySummaryUiTask implements Runnable {
    /**
     * Set by the constructor used; any value other than 2 takes the main-container path.
     */
    public final byte kind;
    public final GecmisActivity activity;
    public final int count;
    public final List packages;
    public final SimpleDateFormat format;
    public final String title;
    /**
     * Meaningful only for kind 2 and 0 otherwise.
     */
    public final int offset;

    public DaySummaryUiTask(GecmisActivity activity, int count, List packages, SimpleDateFormat format) {
        this(activity, count, packages, format, "Bugün", 0, (byte) 0);
    }

    public DaySummaryUiTask(GecmisActivity activity, int count, List packages, SimpleDateFormat format, String title) {
        this(activity, count, packages, format, title, 0, (byte) 1);
    }

    public DaySummaryUiTask(GecmisActivity activity, int count, List packages, SimpleDateFormat format, int offset) {
        this(activity, count, packages, format, null, offset, (byte) 2);
    }

    public DaySummaryUiTask(GecmisActivity activity, int count, List packages, SimpleDateFormat format, String title, int offset, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.count = count;
        this.packages = packages;
        this.format = format;
        this.title = title;
        this.offset = offset;
    }

    @Override
    public final void run() {
        GecmisActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            case 2: {
                // A newer day request has replaced this one, and drawing these rows would show the
                // wrong day.
                if (activity.dayOffset != this.offset) {
                    return;
                }
                LinearLayout dailyContainer = activity.dailyContainer;
                // An unset panel view is reported by the helper under its property name.
                if (dailyContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("containerGunluk");
                    throw null;
                }
                // Cleared first so that repeated loads for the same day do not stack rows.
                dailyContainer.removeAllViews();
                // The header is the empty message or the count plus " paket", e.g. "3 paket"; the
                // count comes from the query, not from the list size.
                dailyContainer.addView(activity.createLabel(this.packages.isEmpty() ? "Bu gün teslim edilen paket yok" : this.count + " paket", null));
                for (int i = 0; i < this.packages.size(); i++) {
                    Paket paket = (Paket) this.packages.get(i);
                    LinearLayout card = activity.createCard();
                    // Cancelled packages get a different text colour from delivered ones.
                    card.addView(activity.createLabel(rowText(i + 1, paket, this.format), Integer.valueOf(isCancelled(paket) ? -2937041 : -14800581)));
                    dailyContainer.addView(card);
                }
                return;
            }
            default: {
                TextView titleText = activity.titleText;
                if (titleText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtBaslik");
                    throw null;
                }
                // Set even for an empty list: title "Bugün" with count 4 gives the two lines
                // "Bugün" and "4 paket".
                titleText.setText(this.title + "\n" + this.count + " paket");
                // Old rows go before the new rows or the empty message are added.
                activity.clearContainer();
                if (this.packages.isEmpty()) {
                    LinearLayout container = activity.container;
                    // kind 0 gets the today wording and kind 1 the range wording.
                    container.addView(activity.createLabel(this.kind == 0 ? "Bugün teslim edilen paket yok" : "Bu aralıkta teslim edilen paket yok", null));
                    return;
                }
                for (int i = 0; i < this.packages.size(); i++) {
                    // The activity builds each row itself, with position i + 1.
                    activity.addPackageRow(i + 1, (Paket) this.packages.get(i), this.format);
                }
            }
        }
    }

    /**
     * Only the exact status string "iptalEdildi" counts as cancelled.
     */
    public static boolean isCancelled(Paket paket) {
        return Intrinsics.areEqual(paket.durum, "iptalEdildi");
    }

    // The same text as GecmisActivity.addPackageRow, for the daily panel.
    public static String rowText(int i, Paket paket, SimpleDateFormat format) {
        // A package without a delivery time shows "-".
        String time = paket.teslimZamani != null ? format.format(new Date(paket.teslimZamani.longValue())) : "-";
        // A customer name N with adisyon 12 gives "N - Adisyon 12"; an empty name gives just
        // "Adisyon 12".
        String name = paket.musteriAdi.length() > 0 ? paket.musteriAdi + " - Adisyon " + paket.adisyonNo : "Adisyon " + paket.adisyonNo;
        // For i = 2, an empty address, a cancelled package and time 14:05 the text is "2. Adisyon
        // 12", a newline, then "İPTAL (müşteri): 14:05"; the address line is added only when
        // non-empty.
        return i + ". " + name + (paket.adres.length() > 0 ? "\n" + paket.adres : "") + "\n" + (isCancelled(paket) ? "İPTAL (müşteri)" : "Teslim") + ": " + time;
    }
}
