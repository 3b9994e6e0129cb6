/*
 * Abstract callback with one method for subclasses to receive a StreamEvent.
 */
package unnamed;

public abstract class FrameEventHandler {

    public abstract void onResult(StreamEvent stream);
}
