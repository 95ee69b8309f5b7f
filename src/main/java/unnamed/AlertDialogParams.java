package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

/**
 * What an AlertDialogBuilder puts into its dialog. Callers set the fields directly; the builder's
 * setters fill the buttons.
 */
public final class AlertDialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    // Plain and single-choice items report clicks here.
    public DialogInterface.OnClickListener itemClickListener;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public boolean isMultiChoice;
    public int checkedItem = -1;
    public boolean singleChoice;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    // The list that shows the items, once the dialog is created.
    public ListView listView;

    public AlertDialogParams(Context context) {
        this.context = context;
    }
}
