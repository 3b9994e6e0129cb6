/*
 * Builds a map from row numbers to strings out of a LevelStatistics. First it finds maxLevel, the
 * largest final value across all entry sets. Then, for each row, it scans columns 1 through
 * maxLevel and keeps, per column, the matching record level with the lowest ordinal. Of those
 * column picks, the level with the smallest code becomes the row's text, written maxLevel times.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class LevelMapKt {
    /**
     * Rows run from 1 to size in ascending insertion order. Size is the configured levels map's
     * size, or 11 when the config or its map is null. Rows with no matching record map to the
     * empty string.
     */
    public static LinkedHashMap buildLevelMap(LevelStatistics levelStatistics) {
        int size;
        levelStatistics.getClass();
        LinkedHashMap levelMap = new LinkedHashMap();
        Iterator it = levelStatistics.entriesByKey.entrySet().iterator();
        // Highest value found at the end of any entry set
        int maxLevel = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TreeSet treeSet = ((LevelEntries) ((Map.Entry) it.next()).getValue()).values;
            treeSet.getClass();
            Object last = null;
            // For a plain TreeSet the else branch runs, walking the iterator to its final element,
            // which is the greatest under the set's ordering. An empty set leaves last null, and
            // that entry is skipped.
            if (treeSet instanceof List) {
                List list = (List) treeSet;
                if (!list.isEmpty()) {
                    last = list.get(list.size() - 1);
                }
            } else {
                Iterator valueIterator = treeSet.iterator();
                if (valueIterator.hasNext()) {
                    Object next = valueIterator.next();
                    while (valueIterator.hasNext()) {
                        next = valueIterator.next();
                    }
                    last = next;
                }
            }
            Integer lastValue = (Integer) last;
            if (lastValue != null) {
                // Because maxLevel starts at 0, no entries or only empty sets mean no columns are
                // scanned and every row's text is empty.
                maxLevel = Math.max(lastValue.intValue(), maxLevel);
            }
        }
        ConfigHolder configHolder = levelStatistics.config;
        Map levels;
        if (configHolder == null || (levels = configHolder.levels) == null) {
            size = 11;
        } else {
            size = levels.size();
        }
        IntIterator rowIterator = new IntProgression(1, size, 1).iterator();
        while (rowIterator.hasNext()) {
            int row = rowIterator.nextInt();
            // Columns run from 1 to maxLevel inclusive; when maxLevel is 0, IntProgression(1, 0,
            // 1) yields nothing.
            IntProgression columns = new IntProgression(1, maxLevel, 1);
            ArrayList columnLevels = new ArrayList();
            IntIterator columnIterator = columns.iterator();
            while (columnIterator.hasNext()) {
                ArrayList records = levelStatistics.recordsAt(columnIterator.nextInt());
                int recordCount = records.size();
                ConsentLevel consentLevel = null;
                for (int j = 0; j < recordCount; j++) {
                    LevelRecord levelRecord = (LevelRecord) records.get(j);
                    Integer recordIndex = levelRecord.index;
                    // Only records whose index equals the current row count. Among them the lowest
                    // ordinal wins, and on ties the first one seen is kept.
                    if (recordIndex != null && recordIndex.intValue() == row && (consentLevel == null || consentLevel.ordinal() > levelRecord.consentLevel().ordinal())) {
                        consentLevel = levelRecord.consentLevel();
                    }
                }
                // A column with no matching record adds nothing, so columnLevels may hold fewer
                // than maxLevel items.
                if (consentLevel != null) {
                    columnLevels.add(consentLevel);
                }
            }
            // Pick the level with the smallest code
            Iterator levelIterator = columnLevels.iterator();
            Object selected = null;
            if (!levelIterator.hasNext()) {
                selected = null;
            } else {
                Object best = levelIterator.next();
                if (levelIterator.hasNext()) {
                    // Maximising the negated code selects the smallest code, and the strict <
                    // keeps the earliest level on ties. For example, codes 3, 1, 1 give keys -3,
                    // -1, -1, so the second level is selected.
                    int bestKey = -((ConsentLevel) best).code;
                    do {
                        Object candidate = levelIterator.next();
                        int candidateKey = -((ConsentLevel) candidate).code;
                        if (bestKey < candidateKey) {
                            best = candidate;
                            bestKey = candidateKey;
                        }
                    } while (levelIterator.hasNext());
                }
                selected = best;
            }
            ConsentLevel lowestLevel = (ConsentLevel) selected;
            String text;
            if (lowestLevel == null) {
                text = "";
            } else {
                StringBuilder builder = new StringBuilder();
                // The code is repeated once per column, not once per matched column: maxLevel 3
                // with code 2 gives "222".
                for (int k = 0; k < maxLevel; k++) {
                    builder.append(lowestLevel.code);
                }
                text = builder.toString();
            }
            levelMap.put(Integer.valueOf(row), text);
        }
        return levelMap;
    }
}
