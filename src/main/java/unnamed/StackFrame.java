package unnamed;

/** Base of a crash report stack frame (StackFrameData); StackFrameEncoder only casts through it. */
public abstract class StackFrame {
}
