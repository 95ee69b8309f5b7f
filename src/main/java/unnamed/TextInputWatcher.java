/*
 * Forwards each edit to presenter.callback(), calling beforeChange before the text changes and
 * afterChange after it. The callback is fetched again on every event.
 */
package unnamed;

import android.text.Editable;

public final class TextInputWatcher extends BaseTextWatcher {
    public final TextInputState presenter;

    public TextInputWatcher(TextInputState presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int start, int count, int after) {
        presenter.callback().beforeChange();
    }

    @Override
    public void afterTextChanged(Editable text) {
        presenter.callback().afterChange();
    }
}
