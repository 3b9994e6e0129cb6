// Stand-in for Firebase's internal (shrunk) component class com.google.firebase.components.a_2 (no members are called).
package com.google.firebase.components;

public class a_2 {
}
