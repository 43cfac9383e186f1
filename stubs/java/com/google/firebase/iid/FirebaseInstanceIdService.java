// Stand-in for Firebase's instance id service: the served Firebase versions are built on AndroidX
// and no longer have this class, and the push server can't be had. It is a plain Service whose
// onTokenRefresh() the app overrides; nothing calls it by itself.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
