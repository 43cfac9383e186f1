package ir.tallevio.client.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.d;
import com.google.android.gms.location.f;
import com.google.android.gms.location.g;

public class LocationTracker {
    private LocationCallback listener;

    public interface LocationCallback {
        void onLocationChanged(double latitude, double longitude);
    }

    public LocationTracker(Context context, LocationCallback listener) {
        this.listener = listener;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.a(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // 1000L * 60 * 10 = 600,000, which is ten minutes counted in milliseconds; both calls get
        // this value.
        locationRequest.a(1000L * 60 * 10);
        locationRequest.b(1000L * 60 * 10);

        g.a_2 locationSettingsRequestBuilder = new g.a_2();
        locationSettingsRequestBuilder.a(locationRequest);
        g locationSettingsRequest = locationSettingsRequestBuilder.a();
        f.a(context).a(locationSettingsRequest);
        // Updates are requested only when both fine and coarse permission are granted; otherwise
        // the listener is never called.
        if (android.support.v4.a.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && android.support.v4.app.a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Results arrive on the looper of the thread that constructs this tracker.
            f.b(context).a(locationRequest, new d() {
                @Override
                public void a(LocationResult locationResult) {
                    LocationTracker.this.listener.onLocationChanged(locationResult.a().getLatitude()
                            , locationResult.a().getLongitude());
                }
            }, Looper.myLooper());
        }
    }
}
