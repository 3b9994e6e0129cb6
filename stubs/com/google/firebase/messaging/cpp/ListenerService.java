// Stand-in for the Firebase C++ SDK's ListenerService, which hands each push message to the engine's
// native Firebase layer. That layer is not here: each message handed on is recorded in `delivered`.
package com.google.firebase.messaging.cpp;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListenerService extends FirebaseMessagingService {
    public static final List<RemoteMessage> delivered = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onMessageReceived(RemoteMessage message) {
        delivered.add(message);
    }
}
