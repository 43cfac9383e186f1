package ir.tallevio.client.FireBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ir.tallevio.client.session.UserPrefs;

public class FCBIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // The refreshed token is stored as the device id that every request sends.
        UserPrefs userPrefs = UserPrefs.getInstance();
        userPrefs.setDeviceId(FirebaseInstanceId.getInstance().getToken());
    }
}
