// Stand-in for the RxPermissions library (no registry here serves it): asks the activity for
// runtime permissions through a headless fragment and emits each one's real grant state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission per name: at once when all are granted, otherwise after the user answers.
     */
    public Observable<Permission> requestEach(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // An empty argument list also ends here and gives an empty stream, where RxPermissions
        // fails with IllegalArgumentException.
        if (allGranted) {
            return Observable.fromArray(permissions).map(name -> new Permission(name, true, false));
        }
        RequestFragment fragment = requestFragment();
        return Observable.defer(() -> {
            PublishSubject<Permission> results = PublishSubject.create();
            fragment.results = results;
            // This asks for every name, granted ones too, where RxPermissions emits the granted
            // ones at once and asks only for the rest.
            fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
            return results.take(permissions.length);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        PublishSubject<Permission> results;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || results == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
