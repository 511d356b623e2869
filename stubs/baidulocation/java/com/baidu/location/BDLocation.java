// Stand-in for Baidu location's BDLocation: a fix from Android's location service (its coordinates as the
// device gives them) with the address Android's geocoder found for it.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private String city;
    private String district;
    private String addrStr;

    BDLocation(Location fix, Address address) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        if (address != null) {
            city = address.getLocality();
            district = address.getSubLocality();
            addrStr = address.getAddressLine(0);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " " + addrStr + "}";
    }
}
