package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/** InputFilter which processes character sequence to be replaced by emojis. */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    public rq emojiProcessor;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        // early check to see if this input filter needs to be executed.
        final TextView tv = textView;
        if (tv.isInEditMode()) {
            // no need to apply filter since TextView is in edit mode.
            return source;
        }
        // States 0 and 3 register the processor, only state 1 rewrites the text, and any other
        // state returns the source unchanged.
        final int loadState = nq.a().b();
        switch (loadState) {
            case 0:
            case 3: {
                final nq emojiCompat = nq.a();
                final rq processor;
                // The processor is created once and reused, so repeated filter calls register the
                // same object instead of a new one each time.
                if (emojiProcessor == null) {
                    processor = new rq(tv, this);
                    emojiProcessor = processor;
                } else {
                    processor = emojiProcessor;
                }
                emojiCompat.f(processor);
                break;
            }
            case 1: {
                // if there is no removal and insertion during a backspace action (delete key) and the
                // soft keyboard was used to enter a character which is already emoji-fied in the Paint
                // this action returns the source CharSequence so that the replace operation can be
                // stopped.
                // If the Soft Keyboard was NOT used, the delete key will remove one code unit from the
                // TextView #getSelectionEnd() index and an emoji may be broken (as only half of the
                // emoji will be deleted).
                if (dend == 0
                        && dstart == 0
                        && dest.length() == 0
                        && source == tv.getText()) {
                    // there is no removal nor insertion, the result of the filter is the "source"
                    return source;
                } else if (source != null) {
                    // Only the inserted range [start, end) is processed, and the copy is skipped
                    // when the source already is that range. For example, start 2 and end 5 on a
                    // 7-character source gives a 3-character subsequence.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return nq.a().e(source, 0, source.length());
                }
                // A null source falls through, so null is returned, which InputFilter treats as
                // accepting the original change.
                break;
            }
            default:
                // do nothing
                break;
        }
        return source;
    }
}
