/*
 * Routes each incoming push message by its "origin" data field: messages marked "helpshift" go to
 * HelpshiftUnity.handlePush, and every other message goes to the inherited ListenerService
 * handling.
 */
package com.lorbeza.fcmsuperrouter;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.cpp.ListenerService;
import com.helpshift.unityproxy.HelpshiftUnity;

import unnamed.MessageData;

public class FcmSuperRouterMessagingService extends ListenerService
{
	private static final String TAG = "LorbezaFcmSuperRouter";
	
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
		String from = message.getFrom();
		MessageData data = (MessageData) message.getData();
		
		String origin = (String) data.get("origin");
		// equals is called on the literal, so a missing origin (null) raises no error and falls
		// through to the inherited handler.
		boolean isHelpShiftSenderId = "helpshift".equals(origin);

		  if (isHelpShiftSenderId) {
			  Log.d(TAG, "Helpshift Notification received");
			  HelpshiftUnity.handlePush(this, data);
		  } else {
			Log.d(TAG, "Notification from FCM or Airship");
			super.onMessageReceived(message);
		  }
    }
}
