// Stand-in for Google Analytics for Firebase's internal (shrunk) message base com.google.android.gms.internal.measurement.n.
package com.google.android.gms.internal.measurement;

public class n {
}
