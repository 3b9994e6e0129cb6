/*
 * Holds optional styling for message text: font size, alignment, text and link colors, and link
 * underlining. It is an immutable value with field-by-field equality and hashing, and any field
 * may be null.
 */
package unnamed;

import com.usercentrics.sdk.SectionAlignment;

public final class MessageSettings {
    public final Float fontSize;
    public final SectionAlignment alignment;
    public final Integer textColor;
    public final Integer linkTextColor;
    public final Boolean underlineLink;

    public MessageSettings(Float fontSize, SectionAlignment alignment, Integer textColor, Integer linkTextColor, Boolean underlineLink) {
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.textColor = textColor;
        this.linkTextColor = linkTextColor;
        this.underlineLink = underlineLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageSettings) {
                MessageSettings messageSettings = (MessageSettings) obj;
                // Alignment is compared by reference with ==, and the other four fields through
                // Intrinsics.areEqual. All five must match for the objects to be equal.
                return Intrinsics.areEqual(this.fontSize, messageSettings.fontSize) && this.alignment == messageSettings.alignment && Intrinsics.areEqual(this.textColor, messageSettings.textColor) && Intrinsics.areEqual(this.linkTextColor, messageSettings.linkTextColor) && Intrinsics.areEqual(this.underlineLink, messageSettings.underlineLink);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Float fontSize = this.fontSize;
        // Builds the hash by adding each field's hash (0 for null) and multiplying by 31 before
        // the next field. With only textColor = 1 set, the steps give 0, 0, (0 + 1) * 31 = 31,
        // then 31 * 31 = 961, and the final hash is 961.
        int hashCode = (fontSize == null ? 0 : fontSize.hashCode()) * 31;
        SectionAlignment alignment = this.alignment;
        int hashCode2 = (hashCode + (alignment == null ? 0 : alignment.hashCode())) * 31;
        Integer textColor = this.textColor;
        int hashCode3 = (hashCode2 + (textColor == null ? 0 : textColor.hashCode())) * 31;
        Integer linkTextColor = this.linkTextColor;
        int hashCode4 = (hashCode3 + (linkTextColor == null ? 0 : linkTextColor.hashCode())) * 31;
        Boolean underlineLink = this.underlineLink;
        return hashCode4 + (underlineLink != null ? underlineLink.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The font entry is printed as a fixed null, and fontSize appears under the textSizeInSp
        // label.
        return "MessageSettings(font=null, textSizeInSp=" + this.fontSize + ", alignment=" + this.alignment + ", textColor=" + this.textColor + ", linkTextColor=" + this.linkTextColor + ", underlineLink=" + this.underlineLink + ')';
    }
}
