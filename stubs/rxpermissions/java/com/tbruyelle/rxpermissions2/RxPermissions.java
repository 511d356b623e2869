// Stand-in for RxPermissions2's RxPermissions: Android's runtime permission check, and the request made
// through a headless fragment of the activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * This stub asks the system on every Android version, unlike RxPermissions, which reports any
     * permission as granted below Android 6.0.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(p)) emitter.onNext(new Permission(p, true, false));
                else ask.add(p);
            }
            if (ask.isEmpty()) emitter.onComplete();
            // Posted: callers may ask while the fragment manager is executing a transaction.
            else new Handler(Looper.getMainLooper()).post(() -> fragment().request(ask.toArray(new String[0]), emitter));
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }
}
