package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's alert dialog, made from an AlertDialogBuilder's params. It is the DialogInterface that
 * its button and item listeners receive. Items show in a list in place of a custom view: plain
 * items close the dialog on a click, multi-choice items keep checkedItems up to date.
 */
public final class AppAlertDialog extends AlertDialog implements AdapterView.OnItemClickListener {
    public final AlertDialogParams alert;

    public AppAlertDialog(AlertDialogParams params) {
        super(params.context);
        this.alert = params;
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        View view = params.view;
        if (params.items != null) {
            ListView listView = new ListView(params.context);
            int layout = params.isMultiChoice ? android.R.layout.select_dialog_multichoice
                    : params.singleChoice ? android.R.layout.select_dialog_singlechoice : android.R.layout.select_dialog_item;
            listView.setAdapter(new ArrayAdapter<>(params.context, layout, android.R.id.text1, params.items));
            if (params.isMultiChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int i = 0; params.checkedItems != null && i < params.checkedItems.length; i++) {
                    listView.setItemChecked(i, params.checkedItems[i]);
                }
            } else if (params.singleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (params.checkedItem >= 0) {
                    listView.setItemChecked(params.checkedItem, true);
                }
            }
            listView.setOnItemClickListener(this);
            params.listView = listView;
            if (view == null) {
                view = listView;
            }
        }
        if (view != null) {
            setView(view);
        }
        if (params.positiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        if (params.neutralButtonText != null) {
            setButton(BUTTON_NEUTRAL, params.neutralButtonText, params.neutralButtonListener);
        }
        setCancelable(params.cancelable);
        if (params.cancelable) {
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialogParams params = this.alert;
        if (params.isMultiChoice) {
            boolean checked = params.listView.isItemChecked(position);
            if (params.checkedItems != null) {
                params.checkedItems[position] = checked;
            }
            if (params.multiChoiceListener != null) {
                params.multiChoiceListener.onClick(this, position, checked);
            }
            return;
        }
        if (params.itemClickListener != null) {
            params.itemClickListener.onClick(this, position);
        }
        if (!params.singleChoice) {
            dismiss();
        }
    }
}
