package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol$HistoryRequestOrBuilder;

public final class HistoryRequestBuilder extends GeneratedMessageLite.Builder implements Protocol$HistoryRequestOrBuilder {
	/**
	 * Wraps the given message instance and adds no fields of its own.
	 */
	public HistoryRequestBuilder(GeneratedMessageLite lite) {
		super(lite);
	}
}
