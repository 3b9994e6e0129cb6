package unnamed;

import java.util.TreeSet;

/**
 * One key's entry in LevelStatistics, as LevelMapKt reads it: its sorted levels.
 */
public abstract class LevelEntries {
    public TreeSet values;
}
