package unnamed;

/** A crash report stack frame: the values StackFrameEncoder reads (pc, offset through the context's long add, importance through its int add). */
public abstract class StackFrameData extends StackFrame {
    public long pc;
    public Object symbol;
    public Object file;
    public long offset;
    public int importance;
}
