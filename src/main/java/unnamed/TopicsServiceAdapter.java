/*
 * Adapts TopicsManagerAdapter to the platform Topics API. convertRequest builds a GetTopicsRequest
 * from a TopicsRequest, and convertResponse hands a GetTopicsResponse to
 * TopicsResponses.fromPlatform.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;

public final class TopicsServiceAdapter extends TopicsManagerAdapter {
    public TopicsServiceAdapter(TopicsManager manager) {
        super(manager);
    }

    @Override
    public final GetTopicsRequest convertRequest(TopicsRequest request) {
        TopicsRequest request2 = request;
        RuntimeChecks.checkParameterNotNull(request2, "request");
        // Only shouldRecordObservation is copied into the request; the builder comes from
        // TopicsApiCompat.
        GetTopicsRequest build = TopicsApiCompat.asRequestBuilder(TopicsApiCompat.newRequestBuilder()).setShouldRecordObservation(request2.shouldRecordObservation).build();
        RuntimeChecks.checkValueNotNull(build, "Builder()\n            .s\u2026ion)\n            .build()");
        return build;
    }

    @Override
    public final TopicsResponse convertResponse(GetTopicsResponse getTopicsResponse) {
        GetTopicsResponse result = getTopicsResponse;
        RuntimeChecks.checkParameterNotNull(result, "response");
        return TopicsResponses.fromPlatform(result);
    }
}
