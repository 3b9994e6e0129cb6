package unnamed;

/**
 * The focus state a FocusInteractionHolder belongs to.
 */
public final class FocusStateHolder {
}
