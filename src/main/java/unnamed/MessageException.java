/*
 * Throwable that carries a message string. getMessage returns the stored field for either type:
 * type 0 comes from the message-and-cause constructor, and type 1 from the no-argument one, whose
 * field stays null.
 */
package unnamed;

public final class MessageException extends Throwable {
    public String message;

    public final int type;

    @Override
    public final String getMessage() {
        switch(this.type) {
            case 0:
                return this.message;
            default:
                return this.message;
        }
    }

    public MessageException(String message, Exception cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = 0;
        this.message = message;
    }

    public MessageException() {
        super();
        this.type = 1;
    }
}
