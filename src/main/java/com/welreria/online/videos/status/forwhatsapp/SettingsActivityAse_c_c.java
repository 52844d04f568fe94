/*
 * A PreferenceActivity that gains an AppCompat action bar through an AppCompatDelegate: its
 * lifecycle, content-view, title, configuration and menu methods forward to a delegate created on
 * first use. onCreate installs SettingsFragment_c_c, which loads R.xml.settings, shows the current
 * values as summaries and reacts to the Tor checkbox by configuring Tor through App_c_c and
 * OrbotHelper. When Orbot has to be installed first, the install screen's result comes back to
 * onActivityResult. That method tries to start Tor only for REQUEST_INSTALL_ORBOT and passes the
 * outcome to App_c_c.configureTor.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import info.guardianproject.netcipher.proxy.OrbotHelper;

public class SettingsActivityAse_c_c extends PreferenceActivity {
    /**
     * Request code for the Orbot install screen, started from the fragment and matched in
     * onActivityResult.
     */
    private final static int REQUEST_INSTALL_ORBOT = 0x1234;


    /**
     * Static, so callers can prepare the defaults without creating this activity; the work is done
     * by NewPipeSettingsAse_c_c.
     */
    public static void initSettings(Context context) {
        NewPipeSettingsAse_c_c.initSettings(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        // AppCompatDelegate requires installViewFactory and its own onCreate before
        // super.onCreate, so its inflater factory is in place before any view is inflated.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceBundle);
        super.onCreate(savedInstanceBundle);
        // The up arrow this shows arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // replace removes any fragment already in the container, so a recreated activity does not
        // end up with two settings fragments.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment_c_c()).commit();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The && short-circuits, so any other request code gives false without calling
        // requestStartTor, and configureTor(false) runs. resultCode is not read: the outcome
        // depends only on requestStartTor.
        boolean success = requestCode == REQUEST_INSTALL_ORBOT && OrbotHelper.requestStartTor(this);
        App_c_c.configureTor(success);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delegate's post-create step runs after the framework's.
        getDelegate().onPostCreate(savedInstanceState);
    }

    private ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @NonNull
    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Content is routed through the delegate so it is placed inside the AppCompat layout that
        // holds the action bar.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the AppCompat action bar title in step with the activity title.
        getDelegate().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Null until the first getDelegate call; after that, the same delegate serves the whole life
     * of the activity.
     */
    private AppCompatDelegate mDelegate = null;

    private AppCompatDelegate getDelegate() {
        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }
        return mDelegate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so none is passed on to the framework's default handling.
        return true;
    }

    public static class SettingsFragment_c_c extends PreferenceFragment {

        private SharedPreferences defaultPreferences;

        /**
         * Kept in a field because SharedPreferences holds its listeners only weakly; a listener
         * held only in a local variable could be collected and stop firing.
         */
        SharedPreferences.OnSharedPreferenceChangeListener prefListener;

        /**
         * These keys are read from string resources in onCreate and must match the keys used in
         * R.xml.settings, or findPreference returns null.
         */
        String DEFAULT_RESOLUTION_PREFERENCE;
        private ListPreference defaultResolutionPreference;

        String DEFAULT_AUDIO_FORMAT_PREFERENCE;
        private ListPreference defaultAudioFormatPreference;

        String SEARCH_LANGUAGE_PREFERENCE;
        private ListPreference searchLanguagePreference;

        String DOWNLOAD_PATH_PREFERENCE;
        private EditTextPreference downloadPathPreference;

        String DOWNLOAD_PATH_AUDIO_PREFERENCE;
        private EditTextPreference downloadPathAudioPreference;

        String USE_TOR_KEY;
        private CheckBoxPreference useTorCheckBox;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before findPreference, which finds nothing until the hierarchy is loaded.
            addPreferencesFromResource(R.xml.settings);

            Activity activity = getActivity();

            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            DEFAULT_RESOLUTION_PREFERENCE = getString(R.string.default_resolution_key);
            DEFAULT_AUDIO_FORMAT_PREFERENCE = getString(R.string.default_audio_format_key);
            SEARCH_LANGUAGE_PREFERENCE = getString(R.string.search_language_key);
            DOWNLOAD_PATH_PREFERENCE = getString(R.string.download_path_key);
            DOWNLOAD_PATH_AUDIO_PREFERENCE = getString(R.string.download_path_audio_key);
            USE_TOR_KEY = getString(R.string.use_tor_key);

            // Each cast assumes the element type in R.xml.settings; a different type throws
            // ClassCastException here.
            defaultResolutionPreference = (ListPreference) findPreference(DEFAULT_RESOLUTION_PREFERENCE);
            defaultAudioFormatPreference = (ListPreference) findPreference(DEFAULT_AUDIO_FORMAT_PREFERENCE);
            searchLanguagePreference = (ListPreference) findPreference(SEARCH_LANGUAGE_PREFERENCE);
            downloadPathPreference = (EditTextPreference) findPreference(DOWNLOAD_PATH_PREFERENCE);
            downloadPathAudioPreference = (EditTextPreference) findPreference(DOWNLOAD_PATH_AUDIO_PREFERENCE);
            useTorCheckBox = (CheckBoxPreference) findPreference(USE_TOR_KEY);

            // Each change refreshes every summary; only a change of the Tor key re-applies the Tor
            // setting, so other settings neither restart Tor nor reopen the Orbot install screen.
            prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // The host is looked up when the change happens, not when the listener is
                    // created.
                    Activity hostActivity = getActivity();

                    updateSummary();

                    if (!USE_TOR_KEY.equals(key)) {
                        return;
                    }
                    // Reads the value just written; if the key is missing, Tor counts as off.
                    if (defaultPreferences.getBoolean(USE_TOR_KEY, false)) {
                        if (OrbotHelper.isOrbotInstalled(hostActivity)) {
                            App_c_c.configureTor(true);
                            OrbotHelper.requestStartTor(hostActivity);
                        } else {
                            Intent intent = OrbotHelper.getOrbotInstallIntent(hostActivity);
                            // Launched from the activity, so the result arrives in
                            // SettingsActivityAse_c_c.onActivityResult under
                            // REQUEST_INSTALL_ORBOT.
                            hostActivity.startActivityForResult(intent, REQUEST_INSTALL_ORBOT);
                        }
                    } else {
                        App_c_c.configureTor(false);
                    }
                }
            };

            // Registered only after every key and preference field is set, because the callback
            // uses them all.
            defaultPreferences.registerOnSharedPreferenceChangeListener(prefListener);

            // Fills the summaries once, since the listener fires only on later changes.
            updateSummary();

        }

        @Override
        public void onDestroy() {
            // Unregistered before super.onDestroy so no change callback arrives after the fragment
            // is gone and getActivity may be null.
            defaultPreferences.unregisterOnSharedPreferenceChangeListener(prefListener);
            super.onDestroy();
        }

        private void updateSummary() {

            // Each summary shows the stored value, or the default string resource when the key is
            // absent; the Tor checkbox is not updated here.
            defaultResolutionPreference.setSummary(defaultPreferences.getString(DEFAULT_RESOLUTION_PREFERENCE, getString(R.string.default_resolution_value)));
            defaultAudioFormatPreference.setSummary(defaultPreferences.getString(DEFAULT_AUDIO_FORMAT_PREFERENCE, getString(R.string.default_audio_format_value)));
            searchLanguagePreference.setSummary(defaultPreferences.getString(SEARCH_LANGUAGE_PREFERENCE, getString(R.string.default_language_value)));
            downloadPathPreference.setSummary(defaultPreferences.getString(DOWNLOAD_PATH_PREFERENCE, getString(R.string.download_path_summary)));
            downloadPathAudioPreference.setSummary(defaultPreferences.getString(DOWNLOAD_PATH_AUDIO_PREFERENCE, getString(R.string.download_path_audio_summary)));

        }
    }

}
