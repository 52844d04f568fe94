package com.welreria.online.videos.status.forwhatsapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * A single shared instance holds one Activity. It uses that Activity to check, explain and request
 * the permissions listed in initPermissions_c_c.
 */
public final class RuntimePermissionHelper_c_c {

    private static RuntimePermissionHelper_c_c runtimePermissionHelper_c;
    private Activity activity_c_c;

    public static final int PERMISSION_REQUEST_CODE_c_c = 1;
    public static final String PERMISSION_BODY_SENSORS_c_c = Manifest.permission.BODY_SENSORS;
    public static final String PERMISSION_READ_CALENDAR_c_c = Manifest.permission.READ_CALENDAR;
    public static final String PERMISSION_WRITE_CALENDAR_c_c = Manifest.permission.WRITE_CALENDAR;
    public static final String PERMISSION_CALL_PHONE_c_c = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_CALL_LOG_c_c = Manifest.permission.READ_CALL_LOG;
    public static final String PERMISSION_WRITE_CALL_LOG_c_c = Manifest.permission.WRITE_CALL_LOG;
    public static final String PERMISSION_PROCESS_OUTGOING_CALL_c_c = Manifest.permission.PROCESS_OUTGOING_CALLS;
    public static final String PERMISSION_CAMERA_c_c = Manifest.permission.CAMERA;
    public static final String PERMISSION_READ_CONTACTS_c_c = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_WRITE_CONTACTS_c_c = Manifest.permission.WRITE_CONTACTS;
    public static final String PERMISSION_GET_ACCOUNTS_c_c = Manifest.permission.GET_ACCOUNTS;
    public static final String PERMISSION_ACCESS_FINE_LOCATION_c_c = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION_c_c = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_RECORD_AUDIO_c_c = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_READ_PHONE_STATE_c_c = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_SEND_SMS_c_c = Manifest.permission.SEND_SMS;
    public static final String PERMISSION_RECEIVE_SMS_c_c = Manifest.permission.RECEIVE_SMS;
    public static final String PERMISSION_READ_SMS_c_c = Manifest.permission.READ_SMS;
    public static final String PERMISSION_RECEIVE_WAP_PUSH_c_c = Manifest.permission.RECEIVE_WAP_PUSH;
    public static final String PERMISSION_RECEIVE_MMS_c_c = Manifest.permission.RECEIVE_MMS;
    public static final String PERMISSION_ACCESS_WIFI_STATE_c_c = Manifest.permission.ACCESS_WIFI_STATE;
    public static final String PERMISSION_ACCESS_NETWORK_STATE_c_c = Manifest.permission.ACCESS_NETWORK_STATE;
    public static final String PERMISSION_CHANGE_WIFI_STATE_c_c = Manifest.permission.CHANGE_WIFI_STATE;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE_c_c = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE_c_c = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_WAKE_LOCK_c_c = Manifest.permission.WAKE_LOCK;
    public static final String PERMISSION_WRITE_SETTING_c_c = Manifest.permission.WRITE_SETTINGS;
    public static final String PERMISSION_DELETE_PACKAGES_c_c = Manifest.permission.DELETE_PACKAGES;
    public static final String PERMISSION_INSTALL_PACKAGES_c_c = Manifest.permission.INSTALL_PACKAGES;
    public static final String PERMISSION_INTERNET_c_c = Manifest.permission.INTERNET;

    /**
     * This has the same value as PERMISSION_INTERNET_c_c.
     */
    public static final String PERMISSION_ACCESS_INTERNET_c_c = Manifest.permission.INTERNET;

    private ArrayList<String> requiredPermissions_c_c;
    private ArrayList<String> ungrantedPermissions_c_c = new ArrayList<>();

    private RuntimePermissionHelper_c_c(Activity activity) {

        activity_c_c = activity;
    }

    /**
     * Only the first caller's Activity is stored, and later arguments are ignored. Use
     * setActivity_c_c to point the instance at the current Activity.
     */
    public static synchronized RuntimePermissionHelper_c_c getInstance(Activity activity) {

        if (runtimePermissionHelper_c == null) {

            runtimePermissionHelper_c = new RuntimePermissionHelper_c_c(activity);
        }

        return runtimePermissionHelper_c;
    }

    /**
     * This rebuilds the list on every call. Only isAllPermissionAvailable_c_c calls it.
     */
    private void initPermissions_c_c() {

        requiredPermissions_c_c = new ArrayList<>();
        requiredPermissions_c_c.add(Manifest.permission.INTERNET);
        requiredPermissions_c_c.add(PERMISSION_WRITE_EXTERNAL_STORAGE_c_c);
        requiredPermissions_c_c.add(PERMISSION_WAKE_LOCK_c_c);
        requiredPermissions_c_c.add(PERMISSION_ACCESS_NETWORK_STATE_c_c);
        requiredPermissions_c_c.add(PERMISSION_RECORD_AUDIO_c_c);
        requiredPermissions_c_c.add(PERMISSION_READ_EXTERNAL_STORAGE_c_c);

       }

    /**
     * Call isAllPermissionAvailable_c_c first. It fills requiredPermissions_c_c, which
     * getUnGrantedPermissionsList_c_c loops over.
     */
    public void requestPermissionsIfDenied_c_c() {

        ungrantedPermissions_c_c = getUnGrantedPermissionsList_c_c();

        // The explanation dialog appears if any ungranted permission asks for a rationale.
        // Choosing Cancel closes it without making any request.
        if (canShowPermissionRationaleDialog_c_c()) {
            showMessageOKCancel_c_c(activity_c_c.getResources().getString(R.string.permission_message), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    askPermissions_c_c();

                }
            });
        } else {
            askPermissions_c_c();
        }
    }

    public void requestPermissionsIfDenied_c_c(final String permission) {

        if (canShowPermissionRationaleDialog_c_c(permission)) {
            showMessageOKCancel_c_c(activity_c_c.getResources().getString(R.string.permission_message), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    askPermission_c_c(permission);

                }
            });
        } else {
            askPermission_c_c(permission);
        }

    }

    public void setActivity_c_c(Activity activity){

        activity_c_c = activity;
    }

    /**
     * Checks the list from the last getUnGrantedPermissionsList_c_c call. An empty list gives
     * false.
     */
    public boolean canShowPermissionRationaleDialog_c_c() {

        boolean shouldShowRationale_c_c = false;

        for (String permission : ungrantedPermissions_c_c) {

            boolean shouldShow_c_c = ActivityCompat.shouldShowRequestPermissionRationale(activity_c_c, permission);

            if (shouldShow_c_c) {
                shouldShowRationale_c_c = true;
            }
        }

        return shouldShowRationale_c_c;
    }
    
    public boolean canShowPermissionRationaleDialog_c_c(String permission) {

        boolean shouldShowRationale_c_c = false;

        boolean shouldShow_c_c = ActivityCompat.shouldShowRequestPermissionRationale(activity_c_c, permission);

        if (shouldShow_c_c) {
            shouldShowRationale_c_c = true;
        }

        return shouldShowRationale_c_c;
    }
    
    private void askPermissions_c_c() {

        // With nothing ungranted, no request is sent, so no permission result callback arrives.
        if (ungrantedPermissions_c_c.size() > 0) {
            // Batch and single requests share code 1, so the result handler cannot tell them apart
            // by code.
            ActivityCompat.requestPermissions(activity_c_c, ungrantedPermissions_c_c.toArray(new String[ungrantedPermissions_c_c.size()]), PERMISSION_REQUEST_CODE_c_c);
        }
    }
    
    private void askPermission_c_c(String permission) {

        ActivityCompat.requestPermissions(activity_c_c, new String[]{permission}, PERMISSION_REQUEST_CODE_c_c);
    }

    private void showMessageOKCancel_c_c(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity_c_c)
                .setMessage(message)
                .setPositiveButton(R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Stops at the first permission that is not granted.
     */
    public boolean isAllPermissionAvailable_c_c() {

        boolean isAllPermissionAvailable_c_c = true;

        initPermissions_c_c();

        for (String permission_c : requiredPermissions_c_c) {

           if (ContextCompat.checkSelfPermission(activity_c_c, permission_c) != PackageManager.PERMISSION_GRANTED) {
                isAllPermissionAvailable_c_c = false;
                break;
            }
        }

        return isAllPermissionAvailable_c_c;
    }

    /**
     * Keeps the order of requiredPermissions_c_c. Granted permissions are left out.
     */
    public ArrayList<String> getUnGrantedPermissionsList_c_c() {

        ArrayList<String> list_c_c = new ArrayList<>();

        for (String permission : requiredPermissions_c_c) {

            int result_c_c = ActivityCompat.checkSelfPermission(activity_c_c, permission);

            if( result_c_c != PackageManager.PERMISSION_GRANTED) {
                list_c_c.add(permission);
            }
        }

        return list_c_c;
    }

    public boolean isPermissionAvailable_c_c(String permission) {

        boolean isPermissionAvailable_c_c = true;

        if (ContextCompat.checkSelfPermission(activity_c_c, permission) != PackageManager.PERMISSION_GRANTED) {
            isPermissionAvailable_c_c = false;
        }

        return isPermissionAvailable_c_c;
    }
}
