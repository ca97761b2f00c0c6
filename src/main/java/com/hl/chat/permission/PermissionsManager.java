/*
 * Requests the runtime permissions a FragmentActivity lacks. It adds a RequestFragment that
 * carries the missing list and the callback. The fragment asks in onCreate, reports each refusal
 * through onDenied, or calls onGranted if there were none, in onRequestPermissionsResult, and then
 * removes itself. The singleton keeps no state. The fragment's plain fields hold the request and
 * are not saved, so a fragment the system recreates sees null permissions.
 */
package com.hl.chat.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones. The answer comes back through a
 * headless fragment, so the activity needs no onRequestPermissionsResult of its own.
 */
public class PermissionsManager {

    /**
     * Tag under which the fragment is added. findFragmentByTag uses it to detect a request already
     * in progress.
     */
    private static final String TAG = "PermissionsManager";
    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        return missing(context, permissions).isEmpty();
    }

    /**
     * Asks for those of the permissions not granted yet; with none missing, onGranted runs at
     * once. While a request is on screen a new one is not made.
     */
    public void requestPermissionsIfNecessaryForResult(FragmentActivity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Returns without any callback to action when a request fragment already exists or the
        // activity's state is already saved.
        if (fm.findFragmentByTag(TAG) != null || fm.isStateSaved()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Only the missing permissions are asked for. For example, with CAMERA granted and
        // RECORD_AUDIO not, the fragment asks for RECORD_AUDIO alone.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.action = action;
        // The commit runs asynchronously. The system dialog starts later, in the fragment's
        // onCreate.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        // Keeps the input order. A null array throws NullPointerException at this loop.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static class RequestFragment extends Fragment {
        /**
         * Request code that ties the result back to this fragment's own request.
         */
        private static final int REQUEST_CODE = 0x5e;
        /**
         * Set before the fragment is added. As plain fields, they are gone after the system
         * recreates the fragment.
         */
        String[] permissions;
        PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its request: nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            if (action != null) {
                // Starts false for an empty result, which the system can deliver when a request is
                // interrupted. In that case neither onGranted nor onDenied runs.
                boolean all = perms.length > 0;
                for (int i = 0; i < perms.length; i++) {
                    // A missing grant entry counts as a refusal. For example, perms {A, B} with
                    // grants {GRANTED, DENIED} calls onDenied(B) once and skips onGranted.
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        all = false;
                        action.onDenied(perms[i]);
                    }
                }
                if (all) action.onGranted();
            }
            // Removal happens even when action is null, so the tag is free for the next request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
