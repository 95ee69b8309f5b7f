/*
 * Holds everything a package card label needs except the firm name. When called with that name, it
 * rebuilds the whole label through PaketlerimActivity.buildPacketLabel. The argument must be a
 * String or null. The value returned is FontComponentRegistrar.unitFactory, which becomes the
 * function's result for its caller.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.text.SimpleDateFormat;

/**
 * Puts the firm name, once read, into a package card's label.
 */
public final class RowLoadCallback implements ResultCallback3 {
    public final TextView label;
    public final PaketlerimActivity activity;
    public final Paket paket;
    public final String tag;
    public final int index;
    public final String customerName;
    public final SimpleDateFormat format;
    public final String suffix;

    public RowLoadCallback(TextView label, PaketlerimActivity activity, Paket paket, String tag, int index, String customerName, SimpleDateFormat format, String suffix) {
        this.label = label;
        this.activity = activity;
        this.paket = paket;
        this.tag = tag;
        this.index = index;
        this.customerName = customerName;
        this.format = format;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object firmName) {
        // The firm name is the last argument; every other argument is a value captured when the
        // card was built.
        this.label.setText(PaketlerimActivity.buildPacketLabel(this.activity, this.paket, this.tag, this.index, this.customerName, this.format, this.suffix, (String) firmName));
        return FontComponentRegistrar.unitFactory;
    }
}
