/*
 * Dropdown popup for a spinner. show() recomputes the width and horizontal offset through
 * computePopupLayout, shows the list in single-choice mode and mirrors the spinner's current
 * selection. On the first show it registers a global layout listener on the spinner, plus a
 * dismiss listener that is given that layout listener. The constructor anchors the popup to the
 * spinner and makes it modal and focusable. setAdapter keeps a typed reference that is used to
 * measure the width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.ixnolia.kurye.R;

public final class SpinnerDropDownPopup extends ListPopup implements SpinnerPopup {
    public CharSequence promptText;
    public SpinnerListAdapterWrapper spinnerAdapter;
    public final DropDownSpinner spinner;
    public final Rect tempRect;
    public int horizontalOffset;

    @Override
    public final void show(int i, int i2) {
        PopupWindow popupWindow = this.popup;
        // The showing state is read before showing, so the listeners are registered only when the
        // popup goes from hidden to shown, not on every re-show.
        boolean isShowing = popupWindow.isShowing();
        computePopupLayout();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED. It is set before showDropDown so it takes
        // effect for this showing.
        popupWindow.setInputMethodMode(2);
        showDropDown();
        AbsListView absListView = this.listView;
        // Choice mode 1 is AbsListView.CHOICE_MODE_SINGLE, which lets the current item show as
        // checked.
        absListView.setChoiceMode(1);
        ListTextHelper.setTextDirection(absListView, i);
        ListTextHelper.setTextAlignment(absListView, i2);
        DropDownSpinner spinnerView = this.spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        PopupListView dropDownList = this.listView;
        // The selection is applied only when the window is actually showing and the list exists.
        if (popupWindow.isShowing() && dropDownList != null) {
            dropDownList.setListSelectionHidden(false);
            dropDownList.setSelection(selectedItemPosition);
            if (dropDownList.getChoiceMode() != 0) {
                dropDownList.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                AnchorLayoutListener layoutListener = new AnchorLayoutListener(this, (byte) 1);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final CharSequence getPromptText() {
        return this.promptText;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The adapter must be a SpinnerListAdapterWrapper, because computePopupLayout measures
        // content width through this field.
        this.spinnerAdapter = (SpinnerListAdapterWrapper) listAdapter;
    }

    /**
     * Reads the background padding into the spinner's tempRect, not this class's own tempRect. The
     * offset starts at the background's leading inset, so the popup's visible edge lines up with
     * the spinner.
     */
    public final void computePopupLayout() {
        int offset;
        PopupWindow popupWindow = this.popup;
        Drawable background = popupWindow.getBackground();
        DropDownSpinner spinnerView = this.spinner;
        Rect rect = spinnerView.tempRect;
        if (background != null) {
            background.getPadding(rect);
            boolean isRtl = RtlHelper.isLayoutRtl(spinnerView);
            offset = isRtl ? rect.right : -rect.left;
        } else {
            rect.right = 0;
            rect.left = 0;
            offset = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int spinnerWidth = spinnerView.getWidth();
        int dropDownWidth = spinnerView.dropDownWidth;
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT. For wrap, the measured width is capped at
        // the screen width minus the background padding, but it is never narrower than the
        // spinner's inner width. For example, screen 1080 with padding 8+8 and content 1200 gives
        // 1064, while content 300 in a spinner with inner width 400 gives 400.
        if (dropDownWidth == -2) {
            int contentWidth = spinnerView.measureContentWidth(this.spinnerAdapter, popupWindow.getBackground());
            int maxWidth = (spinnerView.getContext().getResources().getDisplayMetrics().widthPixels - rect.left) - rect.right;
            if (contentWidth <= maxWidth) {
                maxWidth = contentWidth;
            }
            setContentWidth(Math.max(maxWidth, (spinnerWidth - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setContentWidth((spinnerWidth - paddingLeft) - paddingRight);
        } else {
            setContentWidth(dropDownWidth);
        }
        // For example, in LTR with rect.left 8, paddingLeft 16 and horizontalOffset 0, the offset
        // is -8 + 16 + 0 = 8. In RTL the offset is rect.right + spinnerWidth - paddingRight -
        // this.dropDownWidth - horizontalOffset.
        if (RtlHelper.isLayoutRtl(spinnerView)) {
            offset += ((spinnerWidth - paddingRight) - this.dropDownWidth) - this.horizontalOffset;
        } else {
            offset += paddingLeft + this.horizontalOffset;
        }
        this.dropDownHorizontalOffset = offset;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    public SpinnerDropDownPopup(DropDownSpinner spinnerView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.tempRect = new Rect();
        this.spinner = spinnerView;
        this.anchorView = spinnerView;
        this.modal = true;
        // A focusable popup window takes focus from the activity and receives key events while it
        // is shown.
        this.popup.setFocusable(true);
        this.itemClickListener = new PopupItemClickListener(this, (byte) 0);
    }
}
