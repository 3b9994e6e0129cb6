package unnamed;

import java.util.List;
import java.util.Map;

/** Gson's reflective fields data (package-private there): the bound fields by JSON name for reading, and in order for writing. */
public abstract class BoundFieldMap {
    public Map fieldsByName;
    public List fieldList;
}
