// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): no registry serves it; only the members
// this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Requests go through the activity's ActivityResultRegistry under a new key for each subscription,
 * registered on subscribe and unregistered when the result arrives, where RxPermissions itself
 * routes them through a headless fragment that it adds to the activity.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On subscribe, asks the user for the permissions not yet granted, then emits once: true if
     * every permission is granted. Nothing is asked when all are granted already.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity().getActivityResultRegistry().register(
                    "RxPermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        boolean all = true;
                        for (String p : permissions) all &= isGranted(p);
                        emitter.onNext(all);
                        emitter.onComplete();
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        });
    }
}
