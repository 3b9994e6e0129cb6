/*
 * Wraps an EditText's input connection so that deletions are offered to
 * ComponentSingletons.deleteSpansInRange before the wrapped connection sees them. The constructor
 * also advertises emoji metadata to the keyboard through EditorInfo extras. It writes them only
 * when EmojiCompat.k is non-null and emojiCompat.b() returns 1. Each delete override forwards to
 * the wrapped connection only when the helper returns false.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final ComponentSingletons deleteHelper = new ComponentSingletons(26);

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false as the mutable flag means setTarget cannot later swap the wrapped
        // connection.
        super(inputConnection, false);
        this.editText = editText;
        if (EmojiCompat.k != null) {
            EmojiCompat emojiCompat = EmojiCompat.a();
            if (emojiCompat.b() == 1) {
                // With no EditorInfo there is nothing to annotate, so construction ends with only
                // the wrapper set up.
                if (editorInfo == null) {
                    return;
                }
                // A fresh EditorInfo may carry no extras, and creating the Bundle first keeps the
                // puts below from dereferencing null.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiMetadata emojiMetadata = emojiCompat.e;
                emojiMetadata.getClass();
                // the metadata version is read from field 4 of the flatbuffer table, 0 when absent
                FlatBufferTable metadataList = (ViewHolderStub) emojiMetadata.metadataRepo.metadataList;
                int versionOffset = metadataList.fieldOffset(4);
                editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position) : 0);
                // Always written as false alongside the version, so the keyboard receives both
                // keys together.
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        // The || short-circuits. When the span deletion returns true, the wrapped connection is
        // never asked. Otherwise the same i and i2 pass through unchanged.
        return ComponentSingletons.deleteSpansInRange(this, this.editText.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // Same order as deleteSurroundingText, but it passes true where that method passes false,
        // matching this method's code-point counts.
        return ComponentSingletons.deleteSpansInRange(this, this.editText.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
