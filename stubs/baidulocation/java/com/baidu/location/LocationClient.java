// Stand-in for Baidu location's LocationClient: hands on to Android's LocationManager (last known fix, then
// updates every scanSpan ms from the enabled providers) and to android.location.Geocoder for the address.
// Listeners are called on the main thread.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        started = true;
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)
                    || (LocationManager.GPS_PROVIDER.equals(provider) && !option.getOpenGps())) continue;
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            manager.requestLocationUpdates(provider, option.getScanSpan(), 0, updates, Looper.getMainLooper());
        }
        // When no provider has a last fix, the listeners hear nothing until an update arrives.
        // Baidu's client instead calls back with an error location type.
        if (last != null) resolve(last);
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void resolve(final Location fix) {
        // The address comes from Android's Geocoder, so where no geocoder is present, city,
        // district and address stay null even when they were asked for. Baidu resolves them
        // through its own service.
        if (!option.isNeedAddress() && !option.needLocationDescribe || !Geocoder.isPresent()) {
            deliver(fix, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(fix, addresses.isEmpty() ? null : addresses.get(0));
                }

                @Override
                public void onError(String message) {
                    deliver(fix, null);
                }
            });
        } else {
            new Thread(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                } catch (IOException ignored) {
                }
                deliver(fix, addresses == null || addresses.isEmpty() ? null : addresses.get(0));
            }).start();
        }
    }

    private void deliver(Location fix, Address address) {
        final BDLocation location = new BDLocation(fix, address);
        main.post(() -> {
            if (!started) return;
            if (option.getScanSpan() < 1000) stop();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }
}
