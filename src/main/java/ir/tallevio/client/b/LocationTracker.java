/*
 * Requests location updates from the fused location provider in Google Play services and hands
 * each result's latitude and longitude to a listener. The constructor does all the setup: it
 * builds a balanced-power request, submits a settings check, and registers a callback only when
 * both location permissions are already granted. Without those permissions no callback exists, the
 * listener is never called and stop() does nothing.
 */
package ir.tallevio.client.b;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public class LocationTracker {
    private LocationCallback listener;
    private Context context;
    private com.google.android.gms.location.LocationCallback callback;

    public interface LocationCallback {
        void onLocationChanged(double latitude, double longitude);
    }

    public LocationTracker(Context context, LocationCallback listener) {
        this.listener = listener;
        this.context = context;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // 1000 × 60 × 10 = 600000 ms, which is ten minutes. The fastest interval is set to the
        // same value, so updates should come no more often than every ten minutes.
        locationRequest.setInterval(1000L * 60 * 10);
        locationRequest.setFastestInterval(1000L * 60 * 10);

        LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder();
        locationSettingsRequestBuilder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = locationSettingsRequestBuilder.build();
        // The returned task is not observed, so the request below goes ahead whatever the check
        // finds.
        LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback = new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Only the last location of a batch reaches the listener.
                    LocationTracker.this.listener.onLocationChanged(locationResult.getLastLocation().getLatitude()
                            , locationResult.getLastLocation().getLongitude());
                }
            };
            // Results are delivered on the looper of the thread running this constructor.
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, callback, Looper.myLooper());
        }
    }

    /**
     * Ends the updates, so that neither the callback nor the screen behind it is kept.
     */
    public void stop() {
        if (callback != null)
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(callback);
    }
}
