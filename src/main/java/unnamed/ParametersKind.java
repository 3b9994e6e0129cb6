package unnamed;

/**
 * The kind of parameters format that a ParametersParserPair links to its parsing function; the
 * files use it as a type only.
 */
public class ParametersKind {
}
