/*
 * Enum of three constants, with ordinals 0 to 2 in declared order.
 */
package unnamed;

public enum PreventionPolicy {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;
}
