/*
 * A KeyListener wrapper that forwards every call to the wrapped listener except delete keys. For
 * delete and forward delete, onKeyDown first asks androidx.emoji2.text.c.a to handle the deletion,
 * passing a flag that tells the two keys apart. Only when that call reports a deletion is the
 * event consumed without reaching the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;

    public EmojiKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    public int getInputType() {
        return this.delegate.getInputType();
    }

    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Starts as handled and is cleared when the helper deletes nothing, including for every
        // other key code.
        boolean handled = true;
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        boolean deleted = i == 67 ? androidx.emoji2.text.c.a(editable, keyEvent, false) : i == 112 ? androidx.emoji2.text.c.a(editable, keyEvent, true) : false;
        if (deleted) {
            // After a deletion this wrapper handled itself, the meta-key state is updated the way
            // a normal keypress would update it.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        } else {
            handled = false;
        }
        // Short-circuits, so the delegate never sees a delete key that was already handled.
        return handled || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
