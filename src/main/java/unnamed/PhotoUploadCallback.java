package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;

import org.json.JSONObject;

public final class PhotoUploadCallback implements px {
    public final byte kind;
    public final PackageSender sender;

    public PhotoUploadCallback(PackageSender sender, byte kind) {
        this.kind = kind;
        this.sender = sender;
    }

    @Override
    public final Object b(Object value) {
        try {
            byte kind = this.kind;
            PackageSender sender = this.sender;
            String text = (String) value;
            switch (kind) {
                case 0:
                    if (text != null) {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                        sender.send(new JSONObject().put("", "fotograf").put("gorsel", text));
                    } else {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                    }
                    return lt1.f;
                default:
                    {
                        int flag = PaketlerimActivity.DEFAULT_FLAG;
                        text.getClass();
                        sender.send(new JSONObject().put("", "").put("gorsel", text));
                        return lt1.f;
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
