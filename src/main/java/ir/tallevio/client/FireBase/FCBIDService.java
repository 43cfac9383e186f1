package ir.tallevio.client.FireBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ir.tallevio.client.session.UserPrefs;

public class FCBIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        // Each refreshed token overwrites the value stored by setUserName.
        UserPrefs userPrefs = UserPrefs.getInstance();
        userPrefs.setUserName(FirebaseInstanceId.getInstance().getToken());
    }
}
