// Stand-in for Firebase Cloud Messaging's service: the served versions are built on AndroidX, which
// does not fit this app's support libraries, and the push server can't be had. It is a plain
// Service that nothing calls by itself; a test hands a RemoteMessage to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
