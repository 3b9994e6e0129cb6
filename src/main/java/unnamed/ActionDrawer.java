/*
 * Abstract drawable item that pairs a draw routine with an optional no-argument callback;
 * invokeAction reads the callback through getAction and does nothing when it is null.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;

public abstract class ActionDrawer {
    public Function0 action;

    public final void invokeAction() {
        Function0 action = getAction();
        if (action != null) {
            action.invoke();
        }
    }

    public Function0 getAction() {
        return this.action;
    }

    public abstract void draw(DrawScope drawScope);

    public void setAction(Function0 action) {
        this.action = action;
    }
}
