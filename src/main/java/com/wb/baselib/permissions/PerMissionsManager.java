/*
 * Checks runtime permissions and, when any is missing, requests them through a fragment with no
 * view that is added to the calling activity. getUserPerMissions reports at once when all are
 * already granted or when the activity is not a FragmentActivity. Otherwise it attaches
 * RequestFragment synchronously, hands it the callback and starts the request. The fragment's
 * result handler then removes the fragment and reports whether every permission was granted.
 */
package com.wb.baselib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.wb.baselib.permissions.interfaces.PerMissionCall;

/**
 * Runtime permissions: calls back true at once when all are granted, otherwise asks through a
 * headless fragment and calls back with whether all were granted.
 */
public class PerMissionsManager {

    public static PerMissionsManager newInstance() {
        return new PerMissionsManager();
    }

    public void getUserPerMissions(Activity activity, PerMissionCall call, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            // ANDs the checks together; with no permissions passed the loop does nothing and
            // granted stays true.
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        // A plain Activity cannot host the support fragment, so it gets the current status, which
        // may be false, and no request is made.
        if (granted || !(activity instanceof FragmentActivity)) {
            call.userPerMissionStatus(granted);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.call = call;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "baselib_permissions").commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        PerMissionCall call;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array counts as refused, because granted starts out false in that
            // case.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (call != null) {
                call.userPerMissionStatus(granted);
            }
        }
    }
}
