// Stand-in for Firebase encoders' com.google.firebase.encoders.ObjectEncoder (its Encoder.encode, shrunk to a):
// writes the value's fields into the encoder context it is given.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void a(Object value, Object context) throws IOException;
}
