/*
 * Abstract hook that builds a KSerializer from a list of type arguments.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerFactory {
    public abstract KSerializer createSerializer(List typeArgs);
}
