/*
 * Iterates the pieces of the input text that lie between successive matches of the input's finder,
 * returning each piece as an index range, as a split does. Each step yields the span from the end
 * of the previous match to the start of the next one. The last step yields the tail up to the
 * final character. hasNext and next share the three-valued state, so calculateNext runs once per
 * element.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator {
    public IntRange2 currentMatch;
    public final RegexInput regex;
    // -1: next element not computed yet, 0: no more elements, 1: next element ready
    public int state;

    /**
     * Start of the next piece, set to the end of the last match; nextIndex is where the next
     * search begins and becomes -1 once the tail is emitted.
     */
    public int nextSearchFrom;
    public int nextIndex;

    public RegexMatchIterator(RegexInput input) {
        this.regex = input;
        this.state = -1;
        int length = input.text.length();
        int start = CharCaseKt.coerceIn(0, 0, length);
        this.nextSearchFrom = start;
        this.nextIndex = start;
    }

    public final void calculateNext() {
        CharSequence text = this.regex.text;
        int index = this.nextIndex;
        // A negative nextIndex means the tail piece was already produced, so iteration ends.
        if (index < 0) {
            this.state = 0;
            this.currentMatch = null;
            return;
        }
        // An empty match at the text end pushes nextIndex to length + 1; then only the tail
        // remains.
        if (index > text.length()) {
            // For "a,b" with a one-char "," match, the tail after the comma is 2..2.
            this.currentMatch = new IntRange2(this.nextSearchFrom, text.length() - 1, 1);
            this.nextIndex = -1;
        } else {
            FooterTypeFactory footerTypeFactory = this.regex.finder;
            int searchIndex = this.nextIndex;
            Pair2 found = (Pair2) footerTypeFactory.findFrom(text, searchIndex);
            // No further match: the remaining text becomes the final piece.
            if (found == null) {
                this.currentMatch = new IntRange2(this.nextSearchFrom, text.length() - 1, 1);
                this.nextIndex = -1;
            } else {
                int matchStart = ((Number) found.first).intValue();
                int matchLength = ((Number) found.second).intValue();
                // For "a,b" the first piece spans from 0 up to the comma at 1.
                this.currentMatch = CharCaseKt.rangeBetween(this.nextSearchFrom, matchStart);
                int matchEnd = matchStart + matchLength;
                // The next piece begins right after the match; for "a,b" that is index 2.
                this.nextSearchFrom = matchEnd;
                // An empty match must advance by one to avoid looping on the same position
                this.nextIndex = matchEnd + (matchLength == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override 
    public final boolean hasNext() {
        if (this.state == -1) {
            calculateNext();
        }
        return this.state == 1;
    }

    @Override 
    public final Object next() {
        if (this.state == -1) {
            calculateNext();
        }
        if (this.state == 0) {
            DeliveryPackageDialog.throwNoSuchElement();
            return null;
        }
        IntRange2 intRange2 = this.currentMatch;
        // Resetting to -1 makes the following hasNext or next compute a fresh element.
        this.currentMatch = null;
        this.state = -1;
        return intRange2;
    }

    @Override 
    public final void remove() {
        // Removal is refused because the pieces come from the text and not from a mutable
        // collection.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
