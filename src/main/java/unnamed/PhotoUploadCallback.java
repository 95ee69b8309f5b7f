/*
 * Turns an upload's result text into a JSONObject and hands it to sender.send, returning
 * FontComponentRegistrar.unitFactory on every path that completes. kind 0 sends an entry with the
 * value "fotograf" alongside the gorsel text and sends nothing when the text is null. Any other
 * kind needs a non-null text and sends it with an empty entry.
 */
package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;

import org.json.JSONObject;

public final class PhotoUploadCallback implements ResultCallback3 {
    public final byte kind;
    public final PackageSender sender;

    public PhotoUploadCallback(PackageSender sender, byte kind) {
        this.kind = kind;
        this.sender = sender;
    }

    @Override
    public final Object invoke(Object value) {
        // JSONObject.put can throw the checked JSONException; the catch passes it, and anything
        // else thrown, to sneakyThrow so it leaves invoke unchanged and unwrapped.
        try {
            byte kind = this.kind;
            PackageSender sender = this.sender;
            String text = (String) value;
            switch (kind) {
                case 0:
                    // At kind 0 a null result is skipped without sending, but the same value is
                    // still returned.
                    if (text != null) {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                        sender.send(new JSONObject().put("", "fotograf").put("gorsel", text));
                    } else {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                    }
                    return FontComponentRegistrar.unitFactory;
                default:
                    {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                        // getClass throws NullPointerException for a null text, so this branch
                        // never sends a null gorsel.
                        text.getClass();
                        sender.send(new JSONObject().put("", "").put("gorsel", text));
                        return FontComponentRegistrar.unitFactory;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
