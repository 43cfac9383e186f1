/*
 * Map screen for picking a location. Each time the camera settles, the centre goes to
 * MapAddressPresenter for reverse geocoding, and the address bar and district are then filled
 * through showAddress. Search text goes to the same presenter, and its result list can move the
 * camera again. LocationTracker starts only after the map is ready and permissions are granted.
 * The choose button either opens AddAddressActivity with the centre, address and a map snapshot,
 * or, when opened from an order, returns them as a result if the district is served.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.View;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import ir.tallevio.client.MasterPOJO.DistrictM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.AddAddress.View.AddAddressActivity;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO.CedarGeoM;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.presenter.MapAddressPresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityGoogleMapBinding;
import ir.tallevio.client.b.LocationTracker;
import ir.tallevio.client.session.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

public class GoogleMapActivity extends BaseActivity implements
        TextView.OnEditorActionListener, GoogleMap.OnCameraIdleListener, OnMapReadyCallback, GoogleMapView,
        LocationTracker.LocationCallback {

    private ActivityGoogleMapBinding binding;
    private MapAddressPresenter presenter;
    /**
     * Added only for the snapshot, and onResume removes it.
     */
    private Marker marker;
    private GoogleMap map;
    private LocationTracker tracker;
    /**
     * The last district given to showAddress. It is checked by isDistrictInService and sent on
     * with the chosen location.
     */
    private String district;
    /**
     * Camera centre at the last idle, which is the location the choose button sends.
     */
    private double selectedLat;
    private double selectedLng;
    /**
     * Last fix from the tracker. Both stay 0.0 until the first fix and are passed along with every
     * search.
     */
    private double pickedLat;
    private double pickedLng;
    private int categoryId;
    private boolean fromOrder;
    /**
     * Start position at zoom 15, shown before any device fix arrives.
     */
    private LatLng defaultLocation = new LatLng(35.68920, 51.38900);
    /**
     * Permission checks index this array, so its order must match the grantResults checks in
     * onRequestPermissionsResult.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onNewIntent(Intent intent) {
        // onCreate also calls this with the launch intent, so the first intent and later ones set
        // fromOrder and categoryId the same way.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            fromOrder = extras.getBoolean("fromOrder", false);
            categoryId = Integer.parseInt(extras.getString("idCategory", ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_map);
        onNewIntent(getIntent());
        registerFinishReceiver("googleMap", null);
        setUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the marker that captureMapSnapshot left, for example after returning from
        // AddAddressActivity.
        if (marker != null) marker.remove();
    }

    @Override
    protected void onDestroy() {
        if (tracker != null) tracker.stop();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All three permissions must be granted, in the order of locationPermissions. A shorter
        // result array, such as the empty one from an interrupted request, counts as a denial.
        if (grantResults.length == 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            startLocationTracking();
        } else {
            // The dialog offers to ask again through checkPermissions or to open the app settings.
            new ir.jalratro.pdialogs.dialog.GeneralDialog(context, context.getString(R.string.permissionDeniedTitle),
                    context.getString(R.string.tryAgain), context.getString(R.string.setting)) {
                @Override
                public void onFirstButtonClick() {
                    GoogleMapActivity.this.checkPermissions();
                }

                @Override
                public void onSecondButtonClick() {
                    AppConstants.openAppSettings(GoogleMapActivity.this.context);
                }
            };
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search key sends a request. The choose button goes along with the query
            // text and the last device fix, which is 0.0, 0.0 before any fix.
            presenter.searchAddress(binding.chooseLocationBtn,
                    binding.toolbarAddress.addressEditText.getText().toString(),
                    pickedLat, pickedLng);
            AppConstants.hideKeyboard(this);
            handled = true;
        }
        return handled;
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Any message also ends the button's loading state, so an error reply does not leave it
        // loading.
        binding.chooseLocationBtn.hideLoading();
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
        // Every path that starts the tracker comes after onMapReady, so map is set by the time
        // fixes arrive.
        pickedLat = latitude;
        pickedLng = longitude;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        } else {
            // Below Android M, permissions are granted at install time, so the location layer is
            // enabled directly. On M and up, a missing permission is requested again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(locationPermissions, AppConstants.PERMISSION_REQUEST_CODE);
            } else {
                map.setMyLocationEnabled(true);
            }
        }
        LatLng location = new LatLng(latitude, longitude);
        // Zooms to 17 on the fix. Once the camera settles, onCameraIdle reverse-geocodes the new
        // centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17.0f));
    }

    public void startLocationTracking() {
        // Stops any existing tracker first, so repeated presses of the location button keep only
        // one running.
        if (tracker != null) tracker.stop();
        tracker = new LocationTracker(this, this);
    }

    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three is missing, all three are requested again.
            if (ActivityCompat.checkSelfPermission(context, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, locationPermissions[1]) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, locationPermissions[2]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(locationPermissions, AppConstants.PERMISSION_REQUEST_CODE);
            } else {
                startLocationTracking();
            }
        } else {
            startLocationTracking();
        }
    }

    @Override
    public void showAddress(String address, String district) {
        binding.chooseLocationBtn.hideLoading();
        binding.toolbarAddress.addressTextView.setText(address);
        // The district is kept for the service check and for the result extras.
        this.district = district;
    }

    public boolean isDistrictInService() {
        // Example: with categoryId 3, only entries for category 3 are checked, and the district is
        // served if any of them lists it. No matching entry gives false.
        for (DistrictM entry : AppConfig.districts) {
            if (entry.getCategoryId() == this.categoryId) {
                if (entry.getDistricts().contains(this.district)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showPlaces(ArrayList<CedarGeoM> places) {
        binding.toolbarAddress.placesListRecyclerView.setVisibility(View.VISIBLE);
        binding.toolbarAddress.addressTextView.setVisibility(View.GONE);
        // A new layout manager and adapter are set for every result, replacing the previous list.
        binding.toolbarAddress.placesListRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        binding.toolbarAddress.placesListRecyclerView.setHasFixedSize(true);
        binding.toolbarAddress.placesListRecyclerView.setAdapter(new CedarPlacesAdapter(places, this));
        binding.chooseLocationBtn.hideLoading();
    }

    @Override
    public void moveToLocation(Double latitude, Double longitude) {
        // The move ends in onCameraIdle, so a chosen place is reverse-geocoded like a manual pan.
        // The list is then hidden and the address text shown again.
        LatLng location = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f));
        binding.toolbarAddress.placesListRecyclerView.setVisibility(View.GONE);
        binding.toolbarAddress.addressTextView.setVisibility(View.VISIBLE);
    }

    public String captureMapSnapshot() {
        Date now = new Date();
        android.text.format.DateFormat.format("yyyy.MM.dd", now);
        // The path is returned at once, but the image is written later inside onSnapshotReady, so
        // the file may not exist yet when the caller uses the path.
        final String path = Environment.getExternalStorageDirectory().getPath() + "/"
                + getString(R.string.app_name) + "/" + now + ".png";
        File myDir = new File(Environment.getExternalStorageDirectory().getPath(),
                getString(R.string.app_name));
        // Creates the folder named after the app under external storage before any file is written
        // there.
        if (!myDir.exists()) myDir.mkdirs();
        GoogleMap.SnapshotReadyCallback snapshotReadyCallback = new GoogleMap.SnapshotReadyCallback() {
            Bitmap bitmap;
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                bitmap = snapshot;
                try {
                    File imageFile = new File(path);
                    if (!imageFile.exists())
                        imageFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // marker at the camera centre, so it shows up in the snapshot
        MarkerOptions markerOpt = new MarkerOptions()
                .position(new LatLng(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker));
        // Kept in the field so that onResume can remove it later.
        marker = map.addMarker(markerOpt);
        // The map renders the bitmap asynchronously, including the marker just added, and passes
        // it to the callback.
        map.snapshot(snapshotReadyCallback);
        return path;
    }

    public boolean isGooglePlayAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map is assigned only here. The location button and tracking that use it are enabled or
        // started after this point.
        if (googleMap != null) {
            map = googleMap;
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.setOnCameraIdleListener(this);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 15f));
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));
            binding.myLocationFab.setEnabled(true);
            checkPermissions();
        }
    }

    @Override
    public void onCameraIdle() {
        selectedLat = map.getCameraPosition().target.latitude;
        selectedLng = map.getCameraPosition().target.longitude;
        // A centre with either coordinate exactly 0.0 is not sent for reverse geocoding.
        if (selectedLat != 0.0 && selectedLng != 0.0) {
            presenter.reverseGeocode(binding.chooseLocationBtn, selectedLat, selectedLng);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseLocationBtn:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Not from an order: opens AddAddressActivity with the camera centre,
                        // district, displayed address and snapshot path. captureMapSnapshot runs
                        // while the extras are built, so the marker is added before the new screen
                        // opens.
                        if (!fromOrder) {
                            startActivity(new Intent(context, AddAddressActivity.class)
                                    .putExtra("lat", selectedLat)
                                    .putExtra("lng", selectedLng)
                                    .putExtra("district", district)
                                    .putExtra("googleAdd", binding.toolbarAddress.addressTextView.getText().toString())
                                    .putExtra("path", captureMapSnapshot()));
                        } else {
                            // From an order: the location is returned and the screen closes only
                            // if the district is served for categoryId. Otherwise a message is
                            // shown and the screen stays open.
                            if (isDistrictInService()) {
                                setResult(Activity.RESULT_OK, new Intent()
                                        .putExtra("lat", selectedLat)
                                        .putExtra("lng", selectedLng)
                                        .putExtra("googleAdd", binding.toolbarAddress.addressTextView.getText().toString())
                                        .putExtra("district", district));
                                finish();
                            } else {
                                showMessage(getString(R.string.districtOutOfService));
                            }
                        }
                    }
                });
                break;
            case R.id.myLocationFab:
                // Restarts tracking, and the next fix moves the camera.
                startLocationTracking();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new MapAddressPresenter(context, this);
        setupToolbar(0, R.color.darkPrimaryColor, null);
        // Without Play services the map callback is never registered, so map stays null. The
        // search toolbar is hidden and the buttons that need the map stay disabled in that case;
        // the location button waits for the map either way.
        binding.myLocationFab.setEnabled(false);
        if (isGooglePlayAvailable()) {
            ((SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.googleMap)).getMapAsync(this);
            presenter.startSdkInit();
            // The button shows loading until showAddress, showPlaces or showMessage hides it.
            binding.chooseLocationBtn.showLoading();
        } else {
            binding.toolbarAddress.getRoot().setVisibility(View.GONE);
            binding.chooseLocationBtn.setEnabled(false);
            showMessage(getString(R.string.installGooglePlay));
        }
    }

    @Override
    public void onSetUp() {
        // The activity handles clicks for both buttons, and onClick tells them apart by view id.
        binding.toolbarAddress.addressEditText.setOnEditorActionListener(this);
        binding.myLocationFab.setOnClickListener(this);
        binding.chooseLocationBtn.setOnClickListener(this);
    }

}
