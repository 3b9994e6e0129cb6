/*
 * Defines phase tags and chooses, by variant, the ordered tag list passed to StageBase. Variant 1
 * gives five outbound phases, 2 five inbound and 3 five monitor phases; any other value, 0
 * included, gives the three basic phases. enabled is fixed at construction, and isEnabled returns
 * it for every variant.
 */
package unnamed;

public final class ProcessingStage extends StageBase {
    /**
     * Each tag is its own instance even when names repeat, so Before in the basic list and Before
     * in the outbound list are separate objects.
     */
    public static final StageTag beforeBasic = new StageTag("Before", 21);
    public static final StageTag stateBasic = new StageTag("State", 21);
    public static final StageTag afterBasic = new StageTag("After", 21);
    public static final StageTag beforeOutbound = new StageTag("Before", 21);
    public static final StageTag stateOutbound = new StageTag("State", 21);
    public static final StageTag transformOutbound = new StageTag("Transform", 21);
    public static final StageTag renderOutbound = new StageTag("Render", 21);
    public static final StageTag sendOutbound = new StageTag("Send", 21);
    public static final StageTag receiveInbound = new StageTag("Receive", 21);
    public static final StageTag parseInbound = new StageTag("Parse", 21);
    public static final StageTag transformInbound = new StageTag("Transform", 21);
    public static final StageTag stateInbound = new StageTag("State", 21);
    public static final StageTag afterInbound = new StageTag("After", 21);
    public static final StageTag beforeMonitor = new StageTag("Before", 21);
    public static final StageTag stateMonitor = new StageTag("State", 21);
    public static final StageTag monitoring = new StageTag("Monitoring", 21);
    public static final StageTag engine = new StageTag("Engine", 21);
    public static final StageTag receiveMonitor = new StageTag("Receive", 21);
    public final int variant;
    public final boolean enabled;

    public ProcessingStage(boolean enabled, int variant) {
        super(stagesFor(variant));
        this.variant = variant;
        this.enabled = enabled;
    }

    /**
     * Static because it runs inside the super call, before this object's fields are assigned. Each
     * call returns a new array.
     */
    private static StageTag[] stagesFor(int variant) {
        switch (variant) {
            // Covers 0 and any unlisted value such as -1 or 7, all of which get the three basic
            // phases.
            default: {
                return new StageTag[] { beforeBasic, stateBasic, afterBasic };
            }
            case 1: {
                return new StageTag[] { beforeOutbound, stateOutbound, transformOutbound, renderOutbound, sendOutbound };
            }
            case 2: {
                return new StageTag[] { receiveInbound, parseInbound, transformInbound, stateInbound, afterInbound };
            }
            case 3: {
                return new StageTag[] { beforeMonitor, stateMonitor, monitoring, engine, receiveMonitor };
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        switch(this.variant) {
            case 0:
                return enabled;
            case 1:
                return enabled;
            case 2:
                return enabled;
            default:
                return enabled;
        }
    }
}
