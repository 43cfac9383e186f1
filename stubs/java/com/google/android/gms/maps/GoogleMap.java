// Stand-in for Play services' GoogleMap (com.google.android.gms.maps): the served maps library is
// built on AndroidX and needs the Play services host program, which these machines lack. This is a
// plain view-backed map with the members the app calls. It keeps a camera target and zoom; camera
// moves (and a finger drag on the view) change them and then call the camera-idle listener. The
// view draws a plain background and the markers (Web Mercator placement around the camera target,
// no tiles); snapshot draws that view into a Bitmap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final int BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE4);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final MapCanvasView view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private OnCameraIdleListener cameraIdleListener;
    private MapStyleOptions mapStyle;
    private boolean myLocationEnabled;

    private final Runnable cameraIdle = new Runnable() {
        @Override
        public void run() {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        }
    };

    GoogleMap(Context context) {
        view = new MapCanvasView(context);
    }

    View getMapView() {
        return view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        // The zoom is taken as given, with no clamp to the real map's minimum and maximum.
        zoom = update.zoom;
        cameraMoved();
    }

    /**
     * No animation in the stand-in: the camera jumps like moveCamera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        // The style is kept but never drawn, and true is always returned, where the real map
        // returns false for a style it cannot parse.
        this.mapStyle = style;
        return true;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is stored: no location dot is drawn, and there is no permission check,
        // whereas the real map throws SecurityException without the location permission.
        this.myLocationEnabled = enabled;
    }

    public Marker addMarker(final MarkerOptions options) {
        markers.add(options);
        view.invalidate();
        return new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(options);
                view.invalidate();
            }
        });
    }

    /**
     * Like the real map, the callback comes later on the main thread, with the view as drawn then.
     */
    public void snapshot(final SnapshotReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                        Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    /**
     * The idle call is posted and coalesced, so a burst of moves ends in one onCameraIdle.
     */
    private void cameraMoved() {
        view.invalidate();
        handler.removeCallbacks(cameraIdle);
        handler.post(cameraIdle);
    }

    // Web Mercator: world pixel coordinates of a point at the current zoom.
    private double worldSize() {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private class MapCanvasView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX;
        private float lastY;

        MapCanvasView(Context context) {
            super(context);
            paint.setColor(Color.RED);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(BACKGROUND);
            double centerX = worldX(target.longitude);
            double centerY = worldY(target.latitude);
            for (MarkerOptions marker : markers) {
                // A marker with no position is skipped here, whereas Play services refuses it in
                // addMarker.
                if (marker.getPosition() == null) continue;
                float x = (float) (getWidth() / 2.0 + worldX(marker.getPosition().longitude) - centerX);
                float y = (float) (getHeight() / 2.0 + worldY(marker.getPosition().latitude) - centerY);
                Drawable icon = marker.getIcon() == null ? null
                        : ContextCompat.getDrawable(getContext(), marker.getIcon().getResourceId());
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 48;
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 48;
                    int left = Math.round(x - marker.getAnchorU() * w);
                    int top = Math.round(y - marker.getAnchorV() * h);
                    icon.setBounds(left, top, left + w, top + h);
                    icon.draw(canvas);
                } else {
                    // With no icon, a red dot is drawn where the real map shows its default pin.
                    canvas.drawCircle(x, y, 12 * getResources().getDisplayMetrics().density, paint);
                }
            }
        }

        /**
         * A drag pans the camera; lifting the finger ends the move and calls the idle listener.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    handler.removeCallbacks(cameraIdle);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    double x = worldX(target.longitude) - (event.getX() - lastX);
                    double y = worldY(target.latitude) - (event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    double size = worldSize();
                    // The longitude is not wrapped, so a long drag can carry the target past ±180,
                    // because this LatLng does not fold it back.
                    double longitude = x / size * 360.0 - 180.0;
                    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
                    target = new LatLng(latitude, longitude);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cameraMoved();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
