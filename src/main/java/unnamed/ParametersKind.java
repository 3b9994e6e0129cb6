package unnamed;

/**
 * The state store BaseStateHolder hands out; no built file reads a member of it.
 */
public class ParametersKind {
}
