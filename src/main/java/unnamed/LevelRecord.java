package unnamed;

/**
 * A record of a LevelStatistics column, as LevelMapKt reads it: its row index and consent level.
 */
public abstract class LevelRecord {
    public Integer index;

    public abstract ConsentLevel consentLevel();
}
