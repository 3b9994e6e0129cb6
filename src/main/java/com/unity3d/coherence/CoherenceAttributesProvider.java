/*
 * Answers common-attribute requests for a client by handing the owning session's native handle,
 * the constant 2 and the client's payload to CoherenceBridge.
 */
package com.unity3d.coherence;

import unnamed.ClientInfo;

public final class CoherenceAttributesProvider implements AttributesProvider {
    public final CoherenceSession session;

    public CoherenceAttributesProvider(CoherenceSession session) {
        this.session = session;
    }

    @Override
    public final byte[] getCommonAttributes(ClientInfo clientInfo) {
        return CoherenceBridge.getCommonAttributes(
                session.nativeHandle,
                2,
                clientInfo.payload);
    }
}
