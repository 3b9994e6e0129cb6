/*
 * Supplier that, on each invoke, reads the presenter's current content image URL as a String and
 * converts it with the UsercentricsImage.ImageUrl companion factory, so later state changes are
 * seen.
 */
package unnamed;

import com.usercentrics.sdk.UsercentricsImage;

import kotlin.jvm.functions.Function0;

public final class ImageUrlProvider extends ArityFunction implements Function0 {

    public final FirstLayerPresenter source;

    public ImageUrlProvider(FirstLayerPresenter presenter) {
        super(0);
        source = presenter;
    }

    @Override
    public final Object invoke() {
        FirstLayerPresenter presenter = this.source;
        String urlStr = (String)presenter.state.content.imageUrl;
        Object imageUrl = UsercentricsImage.ImageUrl.Companion.from$usercentrics_ui_release(urlStr);
        return imageUrl;
    }

}
