/*
 * Suspend-call frame for an image load on a UCImageView, holding the fields that must survive
 * while the call is suspended.
 */
package unnamed;

import com.usercentrics.sdk.ui.components.UCImageView;

public final class ImageLoadContinuation extends ContinuationBase {
    public UCImageView fallbackImage;
    public String imageUrl;
    public int label;
    public UCImageView primaryImage;
    public Object result;
    public final UCImageView imageView;

    public ImageLoadContinuation(UCImageView imageView, ContinuationBase completion) {
        super(completion);
        this.imageView = imageView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering UCImageView.e with this same frame is
        // the usual coroutine marker for a resumed call.
        this.label |= 0x80000000;
        return UCImageView.e(this.imageView, null, null, this);
    }
}
