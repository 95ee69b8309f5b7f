/*
 * Wraps an editor's InputConnection so that surrounding-text deletions are first offered to z4.A
 * with the attached TextView's editable text. The wrapped connection only handles a deletion when
 * z4.A returns false. At construction, if nq.j is set and nq.a().b() returns 1, it writes a
 * metadata version and a false replace-all flag into the EditorInfo extras.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        super(inputConnection, false);
        this.editText = textView;
        if (nq.j != null) {
            nq compat = nq.a();
            if (compat.b() == 1) {
                if (editorInfo == null) {
                    return;
                }
                // The extras Bundle is created when absent, so the two put calls below always have
                // a target.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                jq helper = compat.e;
                BaseBundle baseBundle = editorInfo.extras;
                ma0 metadataList = (se0) helper.c.d;
                // An offset of zero means the version entry is absent, so 0 is stored. Otherwise
                // the int is read from the buffer at that offset plus c.
                int versionOffset = metadataList.a(4);
                baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", versionOffset != 0 ? ((ByteBuffer) metadataList.f).getInt(versionOffset + metadataList.c) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        if (z4.A(this, this.editText.getEditableText(), i, i2, false)) {
            return true;
        }
        return super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // The only difference from deleteSurroundingText is the true flag passed to z4.A alongside
        // the same arguments.
        if (z4.A(this, this.editText.getEditableText(), i, i2, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
