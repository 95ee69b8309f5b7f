/*
 * Handles the answer of the package-reject dialog for one card: it removes the card from the
 * assignment dialog, refreshes the count label, and closes that dialog when no cards are left.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Kind 3: the answer of the package-reject dialog for one card of the package-assignment dialog.
 * A rejected package's card leaves the list (the dialog closes with the last one); otherwise its
 * button can be pressed again.
 */
public final class DialogCallback implements ResultCallback3 {
    public final View button;
    public final LinearLayout cards;
    public final View card;
    public final Dialog dialog;
    public final TextView title;
    public final byte kind;

    public DialogCallback(View button, LinearLayout cards, View card, Dialog dialog, TextView title, byte kind) {
        this.button = button;
        this.cards = cards;
        this.card = card;
        this.dialog = dialog;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rejected) {
        // Only Boolean.TRUE counts as rejected; FALSE, null or any other value re-enables the
        // card's button instead.
        if (Boolean.TRUE.equals(rejected)) {
            cards.removeView(card);
            // The label is updated after removeView, so it is given the list without the removed
            // card.
            AppHelpers.updateChildCountLabel(cards, title);
            // Example: with one card left, removing it makes getChildCount 0, so the whole dialog
            // is dismissed.
            if (cards.getChildCount() == 0) {
                dialog.dismiss();
            }
        } else {
            button.setEnabled(true);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
