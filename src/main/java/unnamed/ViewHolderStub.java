package unnamed;

import android.view.View;

/**
 * Adds no state or behaviour. It only forwards the view to ByteBufferReader.
 */
public final class ViewHolderStub extends ByteBufferReader {

    // constructors
    public ViewHolderStub(View view) {
        super(view);
    }

}
