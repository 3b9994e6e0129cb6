package unnamed;

import com.google.gson.TypeAdapter;

/** Gson's type-hierarchy adapter factory: the adapter it hands out is all ArrayOrCastAdapter reads. */
public abstract class HierarchyAdapterFactory {
    public TypeAdapter typeAdapter;
}
