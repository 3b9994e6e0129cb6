// Stands in for the shrunk class com.facebook.bolts.c that moloco's UserIdRepository takes (and never calls) as its executor.
package com.facebook.bolts;

public final class c {
}
