package unnamed;

/** The consumer ReceiveLoopContinuation keeps across a suspension; the file uses it as a type only. */
public abstract class ElementConsumer {
}
