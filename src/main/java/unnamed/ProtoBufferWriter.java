/*
 * Allocates a byte array of bufferSize and a protobuf CodedOutputStream that writes straight into
 * it, so output is capped at that size.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class ProtoBufferWriter {
    public final byte[] buffer;
    public final CodedOutputStream codedOutput;

    public ProtoBufferWriter(int bufferSize) {
        this.buffer = new byte[bufferSize];
        this.codedOutput = CodedOutputStream.newInstance(this.buffer);
    }
}
