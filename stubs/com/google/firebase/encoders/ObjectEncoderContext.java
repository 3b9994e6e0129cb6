// Stand-in for Firebase encoders' com.google.firebase.encoders.ObjectEncoderContext (its add(FieldDescriptor, Object),
// add(FieldDescriptor, int) and add(FieldDescriptor, long), shrunk to a, e and g; the FieldDescriptor is the one the
// shrinker merged into unnamed): what an ObjectEncoder writes each named field into.
package com.google.firebase.encoders;

import java.io.IOException;

import unnamed.FieldDescriptor;

public interface ObjectEncoderContext {
    ObjectEncoderContext a(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext e(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext g(FieldDescriptor field, long value) throws IOException;
}
