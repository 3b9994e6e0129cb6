/*
 * Defines event type codes, each carrying an explicit integer that NumberedEnum-based encoders
 * read through getNumber.
 */
package unnamed;

import com.google.firebase.encoders.json.NumberedEnum;

public enum EventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int number;

    EventType(int val) {
        this.number = val;
    }

    @Override // com.google.firebase.encoders.json.NumberedEnum
    public final int getNumber() {
        return this.number;
    }
}
