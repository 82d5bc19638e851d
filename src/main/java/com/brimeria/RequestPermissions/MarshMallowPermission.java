/*
 * Wraps the runtime-permission checks and requests of one activity. Each feature has a check that
 * answers at once and a request that shows the system dialog for one permission under a fixed
 * request code. Version tests pick the permission that applies on the running Android release, and
 * several checks return true outright on releases where the permission is not needed.
 */
package com.brimeria.RequestPermissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the runtime permissions. The answer comes to the activity's
 * onRequestPermissionsResult with these request codes: 1 record, 2 storage, 3 camera, 4 read
 * storage, 5 write storage, 8 Bluetooth scan, 9 Bluetooth connect, 10 phone state,
 * 11 notifications.
 */
public class MarshMallowPermission {

    private final Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    private boolean granted(String permission) {
        // True only when the permission is held now; a denied permission and one never asked for
        // both give false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(String permission, int code) {
        // Returns at once; the user's answer arrives later in the activity's callback, so a check
        // made right after this still sees the old state.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }

    /** Pictures on Android 13 and later, shared storage before. */
    private static String storage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    private static String readStorage() {
        // On Android 13 and later this and storage() give the same permission, so request codes 2
        // and 4 ask for the same grant there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public boolean checkPermissionForRecord() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public void requestPermissionForRecord() {
        request(Manifest.permission.RECORD_AUDIO, 1);
    }

    public boolean checkPermissionForExternalStorage() {
        // Tests the same permission that requestPermissionForExternalStorage asks for, so true
        // here means request code 2 is not needed.
        return granted(storage());
    }

    public void requestPermissionForExternalStorage() {
        request(storage(), 2);
    }

    public boolean checkPermissionForCamera() {
        return granted(Manifest.permission.CAMERA);
    }

    public void requestPermissionForCamera() {
        request(Manifest.permission.CAMERA, 3);
    }

    public boolean checkPermissionForReadExternal() {
        return granted(readStorage());
    }

    public void requestPermissionForReadExternal() {
        request(readStorage(), 4);
    }

    /** Apps write their own files without a permission from Android 10 on. */
    public boolean checkPermissionForWriteExternal() {
        // Short-circuit: on Android 10 and later the granted state is never consulted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermissionForWriteExternal() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE, 5);
    }

    /** Bluetooth permissions exist from Android 12 on. */
    public boolean checkPermissionForBluetoothScan() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(Manifest.permission.BLUETOOTH_SCAN);
    }

    public void requestPermissionForBluetoothScan() {
        request(Manifest.permission.BLUETOOTH_SCAN, 8);
    }

    public boolean checkPermissionForBluetoothConnect() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(Manifest.permission.BLUETOOTH_CONNECT);
    }

    public void requestPermissionForBluetoothConnect() {
        request(Manifest.permission.BLUETOOTH_CONNECT, 9);
    }

    public boolean checkPermissionForPhoneState() {
        return granted(Manifest.permission.READ_PHONE_STATE);
    }

    public void requestPermissionForReadPhoneState() {
        request(Manifest.permission.READ_PHONE_STATE, 10);
    }

    /** Notifications need a permission from Android 13 on. */
    public boolean checkPermissionForPostNotification() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(Manifest.permission.POST_NOTIFICATIONS);
    }

    public void requestPermissionForPostNotification() {
        request(Manifest.permission.POST_NOTIFICATIONS, 11);
    }
}
