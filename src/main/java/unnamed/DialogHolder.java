/*
 * Holds a mutable value that several callbacks read and write, together with an optional compiled
 * pattern.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A mutable reference that callbacks share (value), merged with a compiled regular expression
 * (pattern), which only the String constructor sets.
 */
public final class DialogHolder implements Serializable {
    public Object value;
    public final Pattern pattern;

    public DialogHolder() {
        this.pattern = null;
    }

    public DialogHolder(String regex) {
        // The regex compiles once here; a bad pattern throws PatternSyntaxException from the
        // constructor.
        this.pattern = Pattern.compile(regex);
    }

    /**
     * Only an instance made with the String constructor can match; with the no-argument
     * constructor pattern is null.
     */
    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }
}
