// Stand-in for the User Messaging Platform's com.google.android.ump.FormError: why a consent update or form failed
// (no members are called).
package com.google.android.ump;

public class FormError {
}
