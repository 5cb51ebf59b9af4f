// Stands in for AMap's AMapLocationClient (a device, not rebuilt): startLocation reports, on the main
// thread, the position kept in the shared preferences "amap_location" (latitude, longitude, city);
// with none set, an error fix (code 12, no location permission/provider).
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PREFS = "amap_location";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setLocation(Context context, double latitude, double longitude, String city) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("latitude", String.valueOf(latitude))
                .putString("longitude", String.valueOf(longitude))
                .putString("city", city).commit();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, unlike AMap, which applies its mode and once-only setting; each
     * startLocation call here reports a single fix, while AMap keeps reporting by default.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started || listener == null) return;
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            AMapLocation location = new AMapLocation("lbs");
            if (prefs.contains("latitude") && prefs.contains("longitude")) {
                location.setLatitude(Double.parseDouble(prefs.getString("latitude", "0")));
                location.setLongitude(Double.parseDouble(prefs.getString("longitude", "0")));
                location.setCity(prefs.getString("city", ""));
            } else {
                location.setErrorCode(12);
            }
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
