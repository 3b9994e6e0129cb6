package unnamed;

/** Base of RolloutAssignment; it adds nothing the files use. */
public abstract class w24 {
}
