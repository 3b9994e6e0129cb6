package unnamed;

/** Base of ProcessingStage: keeps the phases its subclass hands it, with the member it overrides. */
public abstract class StageBase {
    public final StageTag[] phases;

    public StageBase(StageTag[] phases) {
        this.phases = phases;
    }

    public abstract boolean isEnabled();
}
