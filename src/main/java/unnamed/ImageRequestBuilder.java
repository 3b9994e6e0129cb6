/*
 * Collects the settings for an image load and assembles an ImageRequest from them. One constructor
 * copies an earlier request and keeps context-bound values only when the context is the same; the
 * other starts from DefaultsConfigs.DEFAULT with nothing else set. build fills each unset value
 * from the defaults or from the environment. The lifecycle comes from the nearest LifecycleOwner
 * in the context chain, the size resolver from the target type, and the scale mode from an
 * ImageView's scale type.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.size.SizeResolver;
import coil.size.ViewSizeResolver;
import coil.target.ViewTarget;

import java.util.LinkedHashMap;

public final class ImageRequestBuilder {
    public final Context context;
    public DefaultsConfig defaults;
    public Object data;
    public ImageTarget target;
    /**
     * Zero means unset, and build then uses defaultsConfig.precision. The value is taken from the
     * request's SizeCacheKey height and written back there.
     */
    public int sizeMode;
    public Lifecycle lifecycle;
    public final EmptyList lifecycleSource;
    public final SourceHolder sourceHolder;
    public final LinkedHashMap tagsMap;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final GppSections headers;
    public SizeResolver sizeResolver;
    /**
     * Zero means unset. build then falls back to placeholderScale and, after that, derives a value
     * from the view.
     */
    public int scaleMode;
    /**
     * Second choice for the size resolver, kept from a copied request only when the context is the
     * same.
     */
    public SizeResolver defaultSizeResolver;
    /**
     * Second choice for the scale mode, with the same context rule as defaultSizeResolver.
     */
    public int placeholderScale;

    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        SizeCacheKey sizeCacheKey = request.sizeCacheKey;
        this.sizeMode = sizeCacheKey.height;
        this.lifecycleSource = request.lifecycleSource;
        // A new builder is taken from the request's source provider, and build turns it back into
        // Headers.
        this.sourceHolder = request.sourceProvider.newBuilder();
        this.tagsMap = MapUtils.toMutableMap(request.headerMap.map);
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = request.allowRgb565;
        Tags tags = request.tags;
        this.headers = new GppSections(tags);
        this.sizeResolver = sizeCacheKey.sizeResolver;
        this.scaleMode = sizeCacheKey.width;
        // Context-bound values are only carried over when the context is unchanged
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.defaultSizeResolver = request.defaultSizeResolver;
            this.placeholderScale = request.placeholderScale;
        } else {
            this.lifecycle = null;
            this.defaultSizeResolver = null;
            this.placeholderScale = 0;
        }
    }

    /**
     * Starts with no data, target or overrides, and with allowHardware and allowRgb565 both true.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultsConfigs.DEFAULT;
        this.data = null;
        this.target = null;
        this.sizeMode = 0;
        this.lifecycleSource = EmptyList.INSTANCE;
        this.sourceHolder = null;
        this.tagsMap = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.headers = null;
        this.sizeResolver = null;
        this.scaleMode = 0;
        this.lifecycle = null;
        this.defaultSizeResolver = null;
        this.placeholderScale = 0;
    }

    public final ImageRequest build() {
        Lifecycle ownerLifecycle;
        Object rawData = this.data;
        // Missing data is replaced by HttpHeaderNames.NULL_DATA, so the request is never built
        // with null data.
        if (rawData == null) rawData = HttpHeaderNames.NULL_DATA;
        Object data = rawData;
        ImageTarget target = this.target;
        DefaultsConfig defaultsConfig = this.defaults;
        Bitmap.Config config = defaultsConfig.bitmapConfig;
        int requestedPrecision = this.sizeMode;
        // For example, a sizeMode of 0 gives defaultsConfig.precision, while a sizeMode of 3 is
        // used as is.
        int precision = requestedPrecision == 0 ? defaultsConfig.precision : requestedPrecision;
        Scale scale = defaultsConfig.scale;
        SourceHolder sourceHolder = this.sourceHolder;
        Headers headers = sourceHolder != null ? sourceHolder.build() : null;
        // Without a source builder, the shared ImageUtils.DEFAULT_HEADERS is used.
        if (headers == null) headers = ImageUtils.DEFAULT_HEADERS;
        else {
            Bitmap.Config defaultConfig = ImageUtils.DEFAULT_BITMAP_CONFIG;
        }
        int resolvedPrecision = precision;
        LinkedHashMap tagsMap = this.tagsMap;
        // The tag map is copied into a new HeaderMap, or HeaderMap.EMPTY is used when there is
        // none.
        HeaderMap headerMap = tagsMap != null ? new HeaderMap(BuildersKt.toMap(tagsMap)) : null;
        if (headerMap == null) headerMap = HeaderMap.EMPTY;
        HeaderMap resolvedHeaderMap = headerMap;
        boolean allowHardware = defaultsConfig.allowHardware;
        defaultsConfig.getClass();
        int maxSize = defaultsConfig.maxSize;
        int placeholderRes = defaultsConfig.placeholderRes;
        int errorRes = defaultsConfig.errorRes;
        CachePolicy memoryCachePolicy = defaultsConfig.memoryCachePolicy;
        CachePolicy diskCachePolicy = defaultsConfig.diskCachePolicy;
        CachePolicy networkCachePolicy = defaultsConfig.networkCachePolicy;
        CachePolicy placeholderCachePolicy = defaultsConfig.placeholderCachePolicy;
        Lifecycle lifecycle = this.lifecycle;
        Context builderContext = this.context;
        if (lifecycle == null) {
            Object targetObject = this.target;
            if (targetObject instanceof ViewTarget) {
                ((ViewTarget) targetObject).getClass();
                throw null;
            }
            // Walk the context wrappers until a lifecycle owner is found
            Context current = builderContext;
            while (true) {
                if (current instanceof LifecycleOwner) {
                    ownerLifecycle = ((LifecycleOwner) current).getLifecycle();
                    break;
                } else if (current instanceof ContextWrapper) {
                    current = ((ContextWrapper) current).getBaseContext();
                } else {
                    ownerLifecycle = null;
                    break;
                }
            }
            // When no LifecycleOwner is found in the chain, GlobalLifecycle.INSTANCE is used, so
            // the request always has a lifecycle.
            if (ownerLifecycle == null) ownerLifecycle = GlobalLifecycle.INSTANCE;
            lifecycle = ownerLifecycle;
        }
        Lifecycle resolvedLifecycle = lifecycle;
        SizeResolver sizeResolver = this.sizeResolver;
        // The order is the explicit resolver, then the one kept from the copied request, then one
        // chosen by target type. A ViewTarget gets EmptySizeResolver(null), and any other target,
        // including none, gets a DisplaySizeResolver for the builder's context.
        if (sizeResolver == null) {
            sizeResolver = this.defaultSizeResolver;
            if (sizeResolver == null) {
                Object targetObject = this.target;
                if (targetObject instanceof ViewTarget) {
                    ((ViewTarget) targetObject).getClass();
                    sizeResolver = new EmptySizeResolver(null);
                } else {
                    sizeResolver = new DisplaySizeResolver(builderContext);
                }
            }
        }
        SizeResolver resolvedSizeResolver = sizeResolver;
        int scaleValue = this.scaleMode;
        if (scaleValue == 0) {
            scaleValue = this.placeholderScale;
            if (scaleValue == 0) {
                // This reads this.sizeResolver rather than the resolved one, so only an explicitly
                // set ViewSizeResolver can supply a view here.
                Object resolverObject = this.sizeResolver;
                ViewSizeResolver viewSizeResolver = resolverObject instanceof ViewSizeResolver ? (ViewSizeResolver) resolverObject : null;
                View view = viewSizeResolver != null ? viewSizeResolver.getView() : null;
                // When the resolver offers no view, view ends up null whatever the target is, and
                // the result falls to the non-ImageView branch.
                if (view == null) {
                    Object targetObject = this.target;
                    if (targetObject instanceof ViewTarget) {
                        ViewTarget viewTarget = (ViewTarget) targetObject;
                    }
                    view = null;
                }
                if (view instanceof ImageView) {
                    Bitmap.Config defaultConfig = ImageUtils.DEFAULT_BITMAP_CONFIG;
                    ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                    // The scale type's ordinal is looked up in the switch table; a null scale type
                    // gives -1.
                    scaleValue = scaleType == null ? -1 : g.$SwitchMap$android$widget$ImageView$ScaleType[scaleType.ordinal()];
                    // Table values 1 to 4 give mode 2, and any other value, -1 included, gives 1.
                    // Views that are not ImageViews get 2.
                    if (scaleValue != 1 && scaleValue != 2 && scaleValue != 3 && scaleValue != 4) {
                        scaleValue = 1;
                    } else {
                        scaleValue = 2;
                    }
                } else {
                    scaleValue = 2;
                }
            }
        }
        int resolvedScaleMode = scaleValue;
        GppSections tags = this.headers;
        // Tags are copied into a new Tags object, or Tags.EMPTY is used when there are none.
        Tags tagsCopy = tags != null ? new Tags(BuildersKt.toMap(tags.map)) : null;
        if (tagsCopy == null) tagsCopy = Tags.EMPTY;
        // The cache key stores the raw builder values, which may be zero or null, rather than the
        // resolved ones. A builder made later from this request therefore sees them as unset again
        // and resolves them afresh.
        SizeCacheKey sizeCacheKey = new SizeCacheKey(this.sizeResolver, this.scaleMode, this.sizeMode);
        // Both the builder's allowHardware and the defaults' allowHardware are passed, and the
        // flag after them is always false.
        return new ImageRequest(this.context, data, target, config, resolvedPrecision, this.lifecycleSource, scale, headers, resolvedHeaderMap, this.allowHardware, allowHardware, false, this.allowRgb565, maxSize, placeholderRes, errorRes, memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholderCachePolicy, resolvedLifecycle, resolvedSizeResolver, resolvedScaleMode, tagsCopy, sizeCacheKey, defaultsConfig);
    }
}
