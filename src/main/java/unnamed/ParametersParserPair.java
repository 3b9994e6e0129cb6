/*
 * Immutable pair of a ParametersKind and a Tink parameters-parsing function, both fixed at
 * construction.
 */
package unnamed;

import com.google.crypto.tink.internal.ParametersParser;

public final class ParametersParserPair {
    public final ParametersKind format;
    public final ParametersParser.ParametersParsingFunction parser;

    public ParametersParserPair(
            ParametersKind format,
            ParametersParser.ParametersParsingFunction parser) {
        this.parser = parser;
        this.format = format;
    }
}
