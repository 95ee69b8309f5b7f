/*
 * Fills the LinearLayout passed to invoke with one row per map in items, and the kind byte fixed
 * at construction picks the layout. Kind 0 lists watched ads: each has a caption row, a label, an
 * optional open action for its link and a complaint action. Kind 1 lists a count and a share for
 * each entry, and any other kind lists payments with their amounts. Views are built with the
 * activity as their context and its row and title helpers. Every branch returns
 * FontComponentRegistrar.unitFactory.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.ReklamActivity;

import java.util.ArrayList;
import java.util.Map;

public final class AdSummaryPopulator implements ResultCallback3 {
    public final byte kind;
    public final ReklamActivity activity;
    public final ArrayList items;

    public AdSummaryPopulator(ReklamActivity activity, ArrayList items, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        ReklamActivity activity = this.activity;
        byte kind = this.kind;
        ArrayList rows = items;
        switch (kind) {
            case 0:
                LinearLayout box = (LinearLayout) obj;
                // Calling getClass fails at once with a NullPointerException if the container is
                // null, before any view is added.
                box.getClass();
                box.addView(activity.createTitle("İzlediğim reklamlar ve bağlantılar"));
                box.addView(activity.createCaption("Yanıltıcı, uygunsuz ya da açılmayan bir reklam gördüyseniz şikâyet edin; 3 ayrı şikâyette reklam kendiliğinden kapanır."));
                for (final Object row : rows) {
                    final Map entry = (Map) row;
                    Object idValue = entry.get("");
                    // Entries whose id lookup does not give a Number are skipped entirely, so they
                    // get neither a caption row nor an action row.
                    Number id = idValue instanceof Number ? (Number) idValue : null;
                    if (id == null) continue;
                    final long adId = id.longValue();
                    // True only when "sikayetEttim" maps to Boolean.TRUE. A missing key or any
                    // other value counts as not yet reported.
                    final boolean send = Intrinsics.areEqual(entry.get("sikayetEttim"), Boolean.TRUE);
                    // The caption joins "baslik" and "reklamveren" with string concatenation, so a
                    // missing key shows as the text "null" and does not throw.
                    box.addView(activity.createPriceRow(entry.get("baslik") + "" + entry.get("reklamveren"), entry.get("adet") + " izleme · " + ReklamActivity.formatPrice(entry.get("pay")), null));
                    LinearLayout actionRow = new LinearLayout(activity);
                    // Orientation 0 is horizontal and gravity 16 centres children vertically, so
                    // the label and actions sit on one line.
                    actionRow.setOrientation(0);
                    actionRow.setGravity(16);
                    TextView access = new TextView(activity);
                    Object valueStr = entry.get("");
                    String label;
                    // A null lookup falls back to the fixed "bağlantı yok" text.
                    if (valueStr == null || (label = valueStr.toString()) == null) {
                        label = "bağlantı yok";
                    }
                    access.setText(label);
                    access.setTextSize(12f);
                    access.setTextColor(-9735552);
                    // Width 0 with weight 1 lets the label take all the spare width, which pushes
                    // the open and complaint actions to the right end.
                    access.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));
                    actionRow.addView(access);
                    Object urlObj = entry.get("baglanti");
                    if (urlObj != null) {
                        final String urlx = urlObj.toString();
                        // The open action is added only when "baglanti" is present and not empty.
                        // A missing or empty link leaves just the label and the complaint action.
                        if (urlx != null && urlx.length() > 0) {
                            TextView open = new TextView(activity);
                            open.setText("");
                            open.setTextSize(13f);
                            open.setTextColor(-8635667);
                            open.setPadding(24, 8, 24, 8);
                            // The listener gets the link text and the activity, so a tap acts on
                            // this row's URL.
                            open.setOnClickListener(new ActionClickListener(open, activity, urlx));
                            actionRow.addView(open);
                        }
                    }
                    TextView report = new TextView(activity);
                    report.setText(send ? "" : "");
                    report.setTextSize(13f);
                    // Reported rows use the same colour as the label, and unreported rows use a
                    // different one.
                    report.setTextColor(send ? -9735552 : -4645860);
                    report.setPadding(24, 8, 0, 8);
                    // Only unreported rows get a click listener, so once a row is flagged its
                    // complaint view does nothing on tap.
                    if (!send) {
                        report.setOnClickListener(new ComplaintClickListener(activity, adId, (byte) 1));
                    }
                    actionRow.addView(report);
                    box.addView(actionRow);
                }
                return FontComponentRegistrar.unitFactory;
            case 1:
                LinearLayout box2 = (LinearLayout) obj;
                box2.getClass();
                box2.addView(activity.createTitle(""));
                for (final Object row : rows) {
                    final Map entry = (Map) row;
                    // String.valueOf turns a missing value into the text "null" and does not
                    // throw.
                    box2.addView(activity.createPriceRow(String.valueOf(entry.get("")), entry.get("adet") + " reklam · " + ReklamActivity.formatPrice(entry.get("pay")), null));
                }
                return FontComponentRegistrar.unitFactory;
            // Every kind other than 0 and 1 ends up here.
            default:
                LinearLayout box3 = (LinearLayout) obj;
                box3.getClass();
                box3.addView(activity.createTitle("Ödemeler"));
                for (final Object row : rows) {
                    final Map entry = (Map) row;
                    // Each payment row shows its "tutar" value through formatPrice and no count,
                    // unlike the other two branches.
                    box3.addView(activity.createPriceRow(String.valueOf(entry.get("")), ReklamActivity.formatPrice(entry.get("tutar")), null));
                }
                return FontComponentRegistrar.unitFactory;
        }
    }
}
