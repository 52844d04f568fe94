/*
 * Checks and requests a fixed set of runtime permissions through one stored Activity.
 * isAllPermissionAvailable rebuilds requiredPermissions and tests each entry;
 * getUnGrantedPermissionsList filters that list, and requestPermissionsIfDenied stores the result
 * in ungrantedPermissions, may show an OK/Cancel rationale dialog, and then asks for everything
 * still missing under PERMISSION_REQUEST_CODE. The order of calls matters: requiredPermissions
 * stays null until isAllPermissionAvailable has run. The single-permission overloads use neither
 * list and can be called at any time.
 */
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
 * the permissions listed in initPermissions.
 */
public final class RuntimePermissionHelper_c_c {

    /**
     * Holds the one shared instance, and with it the Activity that instance stores.
     */
    private static RuntimePermissionHelper_c_c runtimePermissionHelper;
    /**
     * Every check, dialog and request uses this Activity; only setActivity replaces it after
     * creation.
     */
    private Activity activity;

    /**
     * Passed to every requestPermissions call, so the Activity's onRequestPermissionsResult must
     * match on this value to see the outcome.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Only some of these constants appear in initPermissions; the rest are for callers of the
     * single-permission methods.
     */
    public static final String PERMISSION_BODY_SENSORS = Manifest.permission.BODY_SENSORS;
    public static final String PERMISSION_READ_CALENDAR = Manifest.permission.READ_CALENDAR;
    public static final String PERMISSION_WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String PERMISSION_READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
    public static final String PERMISSION_WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;
    public static final String PERMISSION_PROCESS_OUTGOING_CALL = Manifest.permission.PROCESS_OUTGOING_CALLS;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String PERMISSION_RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String PERMISSION_READ_SMS = Manifest.permission.READ_SMS;
    public static final String PERMISSION_RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;
    public static final String PERMISSION_RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;
    public static final String PERMISSION_ACCESS_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE;
    public static final String PERMISSION_ACCESS_NETWORK_STATE = Manifest.permission.ACCESS_NETWORK_STATE;
    public static final String PERMISSION_CHANGE_WIFI_STATE = Manifest.permission.CHANGE_WIFI_STATE;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_WAKE_LOCK = Manifest.permission.WAKE_LOCK;
    public static final String PERMISSION_WRITE_SETTING = Manifest.permission.WRITE_SETTINGS;
    public static final String PERMISSION_DELETE_PACKAGES = Manifest.permission.DELETE_PACKAGES;
    public static final String PERMISSION_INSTALL_PACKAGES = Manifest.permission.INSTALL_PACKAGES;
    public static final String PERMISSION_INTERNET = Manifest.permission.INTERNET;

    /**
     * This has the same value as PERMISSION_INTERNET.
     */
    public static final String PERMISSION_ACCESS_INTERNET = Manifest.permission.INTERNET;

    /**
     * Null until initPermissions runs; then it holds six entries in a fixed order.
     */
    private ArrayList<String> requiredPermissions;
    /**
     * Starts empty so that canShowPermissionRationaleDialog returns false before any request has
     * been made.
     */
    private ArrayList<String> ungrantedPermissions = new ArrayList<>();

    private RuntimePermissionHelper_c_c(Activity activity) {

        this.activity = activity;
    }

    /**
     * Only the first caller's Activity is stored, and later arguments are ignored. Use
     * setActivity to point the instance at the current Activity.
     */
    public static synchronized RuntimePermissionHelper_c_c getInstance(Activity activity) {

        // The method is synchronized, so concurrent first calls still create only one instance.
        if (runtimePermissionHelper == null) {

            runtimePermissionHelper = new RuntimePermissionHelper_c_c(activity);
        }

        return runtimePermissionHelper;
    }

    /**
     * This rebuilds the list on every call. Only isAllPermissionAvailable calls it.
     */
    private void initPermissions() {

        // A new list on each call keeps repeated calls from adding duplicates; calling it twice
        // still leaves six entries.
        requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.INTERNET);
        requiredPermissions.add(PERMISSION_WRITE_EXTERNAL_STORAGE);
        requiredPermissions.add(PERMISSION_WAKE_LOCK);
        requiredPermissions.add(PERMISSION_ACCESS_NETWORK_STATE);
        requiredPermissions.add(PERMISSION_RECORD_AUDIO);
        requiredPermissions.add(PERMISSION_READ_EXTERNAL_STORAGE);

       }

    /**
     * Call isAllPermissionAvailable first. It fills requiredPermissions, which
     * getUnGrantedPermissionsList loops over.
     */
    public void requestPermissionsIfDenied() {

        // This is a snapshot: permissions granted after this line are not reflected until the next
        // call.
        ungrantedPermissions = getUnGrantedPermissionsList();

        // The rationale is shown if any one of the missing permissions needs it; pressing Cancel
        // in that dialog means no request is made at all.
        if (canShowPermissionRationaleDialog()) {
            showMessageOKCancel(activity.getResources().getString(R.string.permission_message), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    askPermissions();

                }
            });
        } else {
            askPermissions();
        }
    }

    /**
     * Works without requiredPermissions, so it does not need isAllPermissionAvailable to run
     * first.
     */
    public void requestPermissionsIfDenied(final String permission) {

        if (canShowPermissionRationaleDialog(permission)) {
            showMessageOKCancel(activity.getResources().getString(R.string.permission_message), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    askPermission(permission);

                }
            });
        } else {
            askPermission(permission);
        }

    }

    public void setActivity(Activity activity){

        this.activity = activity;
    }

    /**
     * Checks the list from the last getUnGrantedPermissionsList call. An empty list gives
     * false.
     */
    public boolean canShowPermissionRationaleDialog() {

        boolean shouldShowRationale = false;

        // The loop does not stop at the first match, but the result is the same: true if any entry
        // needs a rationale.
        for (String permission : ungrantedPermissions) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                shouldShowRationale = true;
            }
        }

        return shouldShowRationale;
    }
    
    public boolean canShowPermissionRationaleDialog(String permission) {

        // Returns false both for a permission never asked for and for one the user has told the
        // system not to ask about again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
    
    private void askPermissions() {

        // An empty list means everything is granted, so no system prompt is raised.
        if (ungrantedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }
    
    private void askPermission(String permission) {

        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // OK runs okListener; the Cancel listener is empty, so Cancel only dismisses the dialog.
        new AlertDialog.Builder(activity)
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

    public boolean isAllPermissionAvailable() {

        boolean isAllPermissionAvailable = true;

        initPermissions();

        // Stops at the first missing permission. For example, if WRITE_EXTERNAL_STORAGE is denied,
        // the loop ends at the second entry and returns false without checking the other four.
        for (String permission : requiredPermissions) {

           if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                isAllPermissionAvailable = false;
                break;
            }
        }

        return isAllPermissionAvailable;
    }

    /**
     * Keeps the order of requiredPermissions. Granted permissions are left out.
     */
    public ArrayList<String> getUnGrantedPermissionsList() {

        // For example, if only RECORD_AUDIO and READ_EXTERNAL_STORAGE are denied, the result is
        // [RECORD_AUDIO, READ_EXTERNAL_STORAGE].
        ArrayList<String> list = new ArrayList<>();

        for (String permission : requiredPermissions) {

            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }

        return list;
    }

    public boolean isPermissionAvailable(String permission) {

        // A one-off check that does not read or change either list.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
