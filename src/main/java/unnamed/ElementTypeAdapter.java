package unnamed;

import com.google.gson.TypeAdapter;

/** Gson's runtime-type wrapper around an element adapter: the adapter it wraps, and its write (TypeAdapter's). */
public abstract class ElementTypeAdapter extends TypeAdapter {
    public TypeAdapter delegate;
}
