package unnamed;

/** A crash report thread: the values ThreadEncoder reads (importance through the context's int add). */
public abstract class CrashThreadData extends CrashThread {
    public String name;
    public int importance;
    public Object frames;
}
