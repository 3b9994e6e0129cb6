/*
 * Shares one CurveSegmentBase instance, built with argument 3, as DEFAULT.
 */
package unnamed;

public final class DefaultSpecInstance extends CurveSegmentBase {
    public static final DefaultSpecInstance DEFAULT = new DefaultSpecInstance(3);

    public DefaultSpecInstance(int i) {
        super(i);
    }
}
