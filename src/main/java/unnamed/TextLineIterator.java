/*
 * Splits text into lines lazily, keeping only a position into the text.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The lines of a text, one at a time; "\n", "\r\n" and "\r" end a line, and a final line end does
 * not add an empty line.
 */
public final class TextLineIterator implements Iterator<String> {
    private final String text;

    private int position;

    public TextLineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return position < text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = position;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
            end++;
        }
        String line = text.substring(position, end);
        // A "\r" followed by "\n" is skipped as one ending. For example, "a\r\nb\n" yields "a" and
        // "b"; position 5 then equals the length, so no empty third line follows. "a\n\nb" yields
        // "a", "", "b".
        if (end < text.length() && text.charAt(end) == '\r' && end + 1 < text.length() && text.charAt(end + 1) == '\n') {
            end++;
        }
        position = end + 1;
        return line;
    }
}
