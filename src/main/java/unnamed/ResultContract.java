/*
 * Maps a byte kind to the intent to launch and to the way its answer is read, so one launcher
 * class serves file picks, plain intents and photo capture. Any kind other than 2 or 3 behaves as
 * kind 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * What a result launcher starts and how it reads the answer. Kind 0 picks a file of the given MIME
 * type (the answer is its Uri, or null), kind 2 starts the given intent (the answer is a
 * {@link ReturnedResult}), kind 3 takes a photo into the given Uri (the answer is whether one was
 * taken).
 */
public final class ResultContract {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 2:
                return (Intent) input;
            case 3:
                // The caller supplies the target Uri; the camera writes the photo there, so only
                // the result code matters.
                return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) input);
            default:
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }
    }

    public final Object parseResult(int resultCode, Intent data) {
        switch (kind) {
            case 2:
                return new ReturnedResult(resultCode, data);
            case 3:
                // -1 is Activity.RESULT_OK; a cancelled capture gives false.
                return resultCode == -1;
            default:
                // Null when cancelled or when no intent came back; otherwise the picked Uri, which
                // may itself be null.
                return data == null || resultCode != -1 ? null : data.getData();
        }
    }
}
