/*
 * Callback that writes a tree node's text into a text view, ignoring non-node values and a null
 * view.
 */
package unnamed;

import android.widget.TextView;

/** Kind 0: puts a text read from the tree (a JsonNode, e.g. a firm's firmaAdi) into a view. */
public final class TextSetter implements ResultCallback3 {
    public final TextView view;
    public final byte kind;

    public TextSetter(TextView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        String text = node instanceof JsonNode ? ((JsonNode) node).asText() : null;
        if (view != null && text != null) {
            view.setText(text);
        }
        // Returns the shared unit value whatever happened, as the other callbacks here do.
        return FontComponentRegistrar.unitFactory;
    }
}
