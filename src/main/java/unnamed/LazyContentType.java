/*
 * Deferred value over a cached response, picked by kind: kind 0 derives a value from all headers
 * through Rounding.fromHeaders, and any other kind parses the Content-Type header into a media
 * type.
 */
package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LazyContentType extends ArityFunction implements Function0 {

    public final int kind;
    public final CachedResponse response;

    public LazyContentType(CachedResponse cachedResponse, int kind) {
        super(0);
        this.kind = kind;
        response = cachedResponse;
    }

    @Override
    public final Object invoke() {
        CachedResponse response_ = this.response;
        switch(kind){

            case 0: {
                CachePolicy cachePolicy = CachePolicy.DEFAULT;
                return Rounding.fromHeaders(response_.headers);
            }
            default: {
                // A missing Content-Type header gives null rather than an error; a present one is
                // handed to MediaTypeParser.parse.
                String contentType = response_.headers.get("Content-Type");
                ParsedMediaType mediaType;
                if (contentType != null) {
                    Pattern pattern = ParsedMediaType.PATTERN;
                    mediaType = MediaTypeParser.parse(contentType);
                } else {
                    mediaType = null;
                }
                return mediaType;
            }

        }
    }
}
