/*
 * Protobuf builder for a history request whose getters read the message held in instance and keep
 * no values of their own. Each of the six getters casts instance to the request view and returns
 * its field. A value therefore reads back as it stands in that message, including the since
 * position and its presence flag.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

public final class HistoryRequestBuilder extends GeneratedMessageLite.Builder implements Protocol.HistoryRequestOrBuilder {
	public HistoryRequestBuilder(GeneratedMessageLite lite) {
		super(lite);
	}

	@Override
	public String getChannel() {
		return ((Protocol.HistoryRequestOrBuilder) instance).getChannel();
	}

	@Override
	public ByteString getChannelBytes() {
		return ((Protocol.HistoryRequestOrBuilder) instance).getChannelBytes();
	}

	@Override
	public int getLimit() {
		return ((Protocol.HistoryRequestOrBuilder) instance).getLimit();
	}

	@Override
	public boolean hasSince() {
		return ((Protocol.HistoryRequestOrBuilder) instance).hasSince();
	}

	@Override
	public Protocol.StreamPosition getSince() {
		return ((Protocol.HistoryRequestOrBuilder) instance).getSince();
	}

	@Override
	public boolean getReverse() {
		return ((Protocol.HistoryRequestOrBuilder) instance).getReverse();
	}
}
