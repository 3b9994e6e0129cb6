// Stand-in for the shrunk com.moloco.sdk.internal.ortb.model.t, where the shrinker put
// kotlinx.serialization helpers: b starts an enum's descriptor with its first element.
package com.moloco.sdk.internal.ortb.model;

import kotlinx.serialization.internal.EnumDescriptor;

public final class t {
    private t() {
    }

    public static EnumDescriptor b(String serialName, int elementsCount, String firstElement, boolean optional) {
        EnumDescriptor descriptor = new EnumDescriptor(serialName, elementsCount);
        descriptor.addElement(firstElement, optional);
        return descriptor;
    }
}
