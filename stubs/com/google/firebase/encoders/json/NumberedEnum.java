// Stand-in for Firebase encoders' com.google.firebase.encoders.json.NumberedEnum: an enum written as its number.
package com.google.firebase.encoders.json;

public interface NumberedEnum {
    int getNumber();
}
