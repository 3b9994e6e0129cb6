package unnamed;

/** A named phase of ProcessingStage; it keeps the name and number it is made with. */
public final class StageTag {
    public final String name;
    public final int kind;

    public StageTag(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
