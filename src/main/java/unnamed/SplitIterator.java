/*
 * Lazily splits input on a fixed four-character separator and returns each piece as a String.
 * hasNext computes the next piece once, caches it in next and sets state to 1; next consumes it
 * and resets state to 2, so repeated hasNext calls do not advance. start holds where the following
 * search begins, or -1 once the input is used up. limit counts how many pieces may still be split
 * off before the rest is returned whole.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
    public int limit;
    public final CharSequence input;
    public String next;
    /**
     * Initial state 2 with start 0 makes the first hasNext search from the beginning of the input.
     */
    public byte state = 2;
    public int start = 0;

    public SplitIterator(FontComponentRegistrar registrar, CacheHelper helper, CharSequence input) {
        // A limit of Integer.MAX_VALUE imposes no practical cap; the registrar and helper
        // arguments are not stored.
        this.limit = Integer.MAX_VALUE;
        this.input = input;
    }

    // States: 1 ready, 2 not computed, 3 done, 4 failed. Splits on a four-character separator.
    @Override
    public final boolean hasNext() {
        byte state = this.state;
        // If an earlier computation threw, state stays 4, and every later call fails here instead
        // of resuming from partial state.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int stateIndex = state - 1;
        String substring = null;
        if (state == 0) {
            throw null;
        }
        if (stateIndex != 0) {
            if (stateIndex != 2) {
                // Marked as failed before searching; only a completed search overwrites this with
                // 1 or 3.
                this.state = 4;
                int segmentStart = this.start;
                while (true) {
                    int segmentEnd = this.start;
                    if (segmentEnd == -1) {
                        this.state = 3;
                        break;
                    }
                    CharSequence input = this.input;
                    // This is the last index at which four characters still fit; for input length
                    // 10 it is 6, so candidates run from 0 to 6.
                    int lastCandidate = input.length() - 4;
                    search: while (true) {
                        if (segmentEnd > lastCandidate) {
                            segmentEnd = -1;
                            break;
                        }
                        for (int offset = 0; offset < 4; offset++) {
                            // Naive matching: any mismatch moves the candidate one position right
                            // and restarts the comparison.
                            if (input.charAt(offset + segmentEnd) != "".charAt(offset)) {
                                segmentEnd++;
                                continue search;
                            }
                        }
                        break;
                    }
                    int separatorEnd;
                    // With no separator left, the piece runs to the end of the input and start
                    // becomes -1, so the next call reports done; input ending in the separator
                    // therefore yields a final empty piece.
                    if (segmentEnd == -1) {
                        segmentEnd = input.length();
                        this.start = -1;
                        separatorEnd = -1;
                    } else {
                        separatorEnd = segmentEnd + 4;
                        this.start = separatorEnd;
                    }
                    if (separatorEnd == segmentStart) {
                        separatorEnd++;
                        this.start = separatorEnd;
                        if (separatorEnd > input.length()) {
                            this.start = -1;
                        }
                        continue;
                    }
                    if (segmentStart < segmentEnd) {
                        input.charAt(segmentStart);
                    }
                    if (segmentStart < segmentEnd) {
                        input.charAt(segmentEnd - 1);
                    }
                    int limit = this.limit;
                    // At limit 1, the rest of the input becomes the last piece regardless of any
                    // further separators. For example, limit 2 on a, sep, b, sep, c gives "a" and
                    // then "b" followed by the separator and "c".
                    if (limit == 1) {
                        segmentEnd = input.length();
                        this.start = -1;
                        if (segmentEnd > segmentStart) {
                            input.charAt(segmentEnd - 1);
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    substring = input.subSequence(segmentStart, segmentEnd).toString();
                    break;
                }
                this.next = substring;
                // State 3 is set only when start was already -1; any other pass leaves a cached
                // piece ready.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // next computes through hasNext, so it works without a prior hasNext call.
        boolean result = hasNext();

        if (result) {
            state = 2;
            String substring = this.next;
            this.next = null;
            return substring;
        } else {
            // The return null is reached only if the helper returns without throwing.
            DeliveryPackageDialog.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
