/*
 * Holds three separate IntentFilterHolder objects, each built with the same argument 2.
 */
package unnamed;

public abstract class Sentinels {
    public static final IntentFilterHolder sentinelA = new IntentFilterHolder(2);
    public static final IntentFilterHolder sentinelB = new IntentFilterHolder(2);
    public static final IntentFilterHolder sentinelC = new IntentFilterHolder(2);
}
