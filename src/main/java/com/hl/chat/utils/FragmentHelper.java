package com.hl.chat.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows one fragment at a time in a container: the others are hidden, not destroyed.
 */
public class FragmentHelper {

    private final FragmentManager manager;
    private final int containerId;
    private Fragment current;

    public FragmentHelper(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    /**
     * Shows the fragment, adding it the first time; its view and data are kept.
     */
    public void switchFragment(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        hideCurrent();
        if (fragment.isAdded()) {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
        current = fragment;
    }

    /**
     * Shows the fragment with a new view, so it loads its data again.
     */
    public void switchFragment_RefreshData(Fragment fragment) {
        if (fragment != current) {
            hideCurrent();
        }
        if (fragment.isAdded()) {
            manager.beginTransaction().detach(fragment).commitAllowingStateLoss();
            manager.beginTransaction().attach(fragment).show(fragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
        current = fragment;
    }

    private void hideCurrent() {
        if (current != null && current.isAdded()) {
            manager.beginTransaction().hide(current).commitAllowingStateLoss();
        }
    }
}
