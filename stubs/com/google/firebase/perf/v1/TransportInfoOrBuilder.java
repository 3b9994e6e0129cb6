// Stand-in for Firebase Performance's generated com.google.firebase.perf.v1.TransportInfoOrBuilder.
package com.google.firebase.perf.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransportInfoOrBuilder extends MessageLiteOrBuilder {
}
