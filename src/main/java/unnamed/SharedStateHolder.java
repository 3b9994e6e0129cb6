/*
 * Holds one static shared state, created when the class loads from Defaults2.initial.
 */
package unnamed;

public abstract class SharedStateHolder {
    public static final SharedState sharedState = SharedStates.create(Defaults2.initial);
}
