package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The statistics LevelMapKt.buildLevelMap reads: entries by key, the config, and the records of a column.
 */
public abstract class LevelStatistics {
    public Map entriesByKey;
    public ConfigHolder config;

    public abstract ArrayList recordsAt(int column);
}
