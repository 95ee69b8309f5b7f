/*
 * Pairs a Matcher that has already matched with the text it ran over. Each getGroupValues call
 * builds a new MatchGroupList over this holder.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * A successful regex match (Kotlin MatchResult) over input; its groups are read through
 * getGroupValues().
 */
public final class MatchResultHolder {
    public final Matcher matcher;
    public final CharSequence input;

    public MatchResultHolder(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public final MatchGroupList getGroupValues() {
        return new MatchGroupList(this);
    }
}
