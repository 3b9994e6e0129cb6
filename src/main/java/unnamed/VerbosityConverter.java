/*
 * Maps a protobuf integer to its VerbosityLevel, falling back to SESSION_VERBOSITY_NONE when no
 * level matches.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class VerbosityConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        VerbosityLevel verbosity = VerbosityLevel.forNumber((Integer) obj);
        return verbosity == null ? VerbosityLevel.SESSION_VERBOSITY_NONE : verbosity;
    }
}
