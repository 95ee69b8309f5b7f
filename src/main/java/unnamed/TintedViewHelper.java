/*
 * The six fields hold the activity, the shared array, the slot index, a fallback string, a shared
 * countdown holder and the target TextView, and onDataChange casts each one back. The countdown
 * must start at the number of collectors that share the array, so that the last answer is the one
 * that reaches zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * A translation collector: each instance fills one slot of the shared array and shows the joined
 * text once every lookup has answered.
 */
public final class TintedViewHelper implements EventListener2 {
    /**
     * Holds the MainActivity despite its name. tintManager holds the String array, internalTint
     * the fallback, backgroundTint the Holder and pending the TextView.
     */
    public final Object view;

    public final Object tintManager;

    public Object internalTint;

    public Object backgroundTint;

    public Object pending;

    public int resId;

    public TintedViewHelper(MainActivity mainActivity, String[] strArr, int i, String fallback, Holder counter, TextView textView) {
        this.view = mainActivity;
        this.tintManager = strArr;
        this.resId = i;
        this.internalTint = fallback;
        this.backgroundTint = counter;
        this.pending = textView;
    }


    /**
     * A failed lookup lowers the shared count but writes no slot. This path never checks for zero,
     * so the text is shown only if a later onDataChange brings the count to zero.
     */
    @Override
    public void onEvent(Event km) {
        ((Holder) this.backgroundTint).count--;
    }

    @Override
    public void onDataChange(JsonNode task) {
        Holder counter = (Holder) this.backgroundTint;
        TextView textView = (TextView) this.pending;
        String[] translations = (String[]) this.tintManager;
        MainActivity mainActivity = (MainActivity) this.view;
        // Once the activity is finishing or destroyed, nothing runs: the slot and the count both
        // stay as they are.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            int i = this.resId;
            String str = (String) task.e(String.class);
            // A null lookup value falls back to the string given to the constructor.
            if (str == null) {
                str = (String) this.internalTint;
            }
            translations[i] = str;
            // Tüm sonuçlar geldiğinde metin birleştirilip gösterilir
            int remaining = counter.count - 1;
            counter.count = remaining;
            // For example, with three slots and a count of 3, the third answer takes the count to
            // 0. The three entries are then joined with newlines and the view is set to 0,
            // View.VISIBLE.
            if (remaining == 0) {
                textView.setText(CollectionUtils.joinToString(ListFactory.listOf(translations), "\n", new MainActionHandler((byte) 5), 30));
                textView.setVisibility(0);
            }
        }
    }
}
