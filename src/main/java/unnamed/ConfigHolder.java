package unnamed;

import java.util.Map;

/**
 * The config LevelStatistics holds, as LevelMapKt reads it: its levels.
 */
public abstract class ConfigHolder {
    public Map levels;
}
