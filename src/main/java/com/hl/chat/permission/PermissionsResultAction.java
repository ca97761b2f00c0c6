package com.hl.chat.permission;

/**
 * The answer to a permission request: onGranted once when all are granted, otherwise onDenied for
 * each permission refused.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
