// Stands in for androidx.compose.ui.platform.ViewLayer (Compose UI): a child view that draws one graphics layer; h (its shrunk
// name) is true while the layer must be drawn again.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

public class ViewLayer extends View {
    public boolean h;

    public ViewLayer(Context context) {
        super(context);
    }

    @Override
    public void invalidate() {
        h = true;
        super.invalidate();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        h = false;
        super.onDraw(canvas);
    }
}
