// Stand-in for Google's data transport (com.google.android.datatransport), which carries SDK events
// such as Firebase Performance metrics to Google's servers. Nothing leaves the machine: each payload
// sent is recorded in `sent`, as "name: payload", in order, so a run can read it.
package com.google.android.datatransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Transport<T> {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    private final String name;

    public Transport(String name) {
        this.name = name;
    }

    public void send(Event<T> event) {
        sent.add(name + ": " + event.getPayload());
    }
}
