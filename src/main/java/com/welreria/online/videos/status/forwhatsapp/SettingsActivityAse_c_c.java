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

/**
 * PreferenceActivity that gets an AppCompat action bar through AppCompatDelegate. Content-view,
 * menu and lifecycle calls are passed on to the delegate so that it stays in step.
 */
public class SettingsActivityAse_c_c extends PreferenceActivity {
    private final static int REQUEST_INSTALL_ORBOT_c_c = 0x1234;


    public static void initSettings_c_c(Context context) {
        NewPipeSettingsAse_c_c.initSettings(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        // The view factory has to be installed before super.onCreate inflates any views, or
        // AppCompat styling is not applied.
        getDelegate_c_c().installViewFactory();
        getDelegate_c_c().onCreate(savedInstanceBundle);
        super.onCreate(savedInstanceBundle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment_c_c()).commit();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with a different request code sets Tor to off. A result for the Orbot install
        // code turns Tor on only if requestStartTor returns true.
        boolean success = requestCode == REQUEST_INSTALL_ORBOT_c_c && OrbotHelper.requestStartTor(this);
        App_c_c.configureTor_c(success);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate_c_c().onPostCreate(savedInstanceState);
    }

    private ActionBar getSupportActionBar() {
        return getDelegate_c_c().getSupportActionBar();
    }

    @NonNull
    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate_c_c().getMenuInflater();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        getDelegate_c_c().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate_c_c().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate_c_c().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate_c_c().addContentView(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate_c_c().onPostResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate_c_c().setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate_c_c().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate_c_c().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate_c_c().onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate_c_c().invalidateOptionsMenu();
    }

    private AppCompatDelegate mDelegate_c_c = null;

    /**
     * Created lazily, once per activity, with no callback.
     */
    private AppCompatDelegate getDelegate_c_c() {
        if (mDelegate_c_c == null) {
            mDelegate_c_c = AppCompatDelegate.create(this, null);
        }
        return mDelegate_c_c;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu selection reaches other handlers.
        return true;
    }

    public static class SettingsFragment_c_c extends PreferenceFragment {

        private SharedPreferences defaultPreferences_c_c;

        /**
         * SharedPreferences holds change listeners weakly, so this field keeps the listener alive.
         */
        SharedPreferences.OnSharedPreferenceChangeListener prefListener;

        String DEFAULT_RESOLUTION_PREFERENCE_c_c;
        private ListPreference defaultResolutionPreference_c_c;

        String DEFAULT_AUDIO_FORMAT_PREFERENCE_c_c;
        private ListPreference defaultAudioFormatPreference_c_c;

        String SEARCH_LANGUAGE_PREFERENCE_c_c;
        private ListPreference searchLanguagePreference_c_c;

        String DOWNLOAD_PATH_PREFERENCE_c_c;
        private EditTextPreference downloadPathPreference_c_c;

        String DOWNLOAD_PATH_AUDIO_PREFERENCE_c_c;
        private EditTextPreference downloadPathAudioPreference_c_c;

        String USE_TOR_KEY_c_c;
        private CheckBoxPreference useTorCheckBox_c_c;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);

            Activity activity = getActivity();

            defaultPreferences_c_c = PreferenceManager.getDefaultSharedPreferences(activity);
            DEFAULT_RESOLUTION_PREFERENCE_c_c = getString(R.string.default_resolution_key);
            DEFAULT_AUDIO_FORMAT_PREFERENCE_c_c = getString(R.string.default_audio_format_key);
            SEARCH_LANGUAGE_PREFERENCE_c_c = getString(R.string.search_language_key);
            DOWNLOAD_PATH_PREFERENCE_c_c = getString(R.string.download_path_key);
            DOWNLOAD_PATH_AUDIO_PREFERENCE_c_c = getString(R.string.download_path_audio_key);
            USE_TOR_KEY_c_c = getString(R.string.use_tor_key);

            defaultResolutionPreference_c_c = (ListPreference) findPreference(DEFAULT_RESOLUTION_PREFERENCE_c_c);
            defaultAudioFormatPreference_c_c = (ListPreference) findPreference(DEFAULT_AUDIO_FORMAT_PREFERENCE_c_c);
            searchLanguagePreference_c_c = (ListPreference) findPreference(SEARCH_LANGUAGE_PREFERENCE_c_c);
            downloadPathPreference_c_c = (EditTextPreference) findPreference(DOWNLOAD_PATH_PREFERENCE_c_c);
            downloadPathAudioPreference_c_c = (EditTextPreference) findPreference(DOWNLOAD_PATH_AUDIO_PREFERENCE_c_c);
            useTorCheckBox_c_c = (CheckBoxPreference) findPreference(USE_TOR_KEY_c_c);

            // Each change refreshes every summary; only a change of the Tor key re-applies the Tor
            // setting, so other settings neither restart Tor nor reopen the Orbot install screen.
            prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    Activity a_c_c = getActivity();

                    updateSummary_c_c();

                    if (!USE_TOR_KEY_c_c.equals(key)) {
                        return;
                    }
                    if (defaultPreferences_c_c.getBoolean(USE_TOR_KEY_c_c, false)) {
                        if (OrbotHelper.isOrbotInstalled(a_c_c)) {
                            App_c_c.configureTor_c(true);
                            OrbotHelper.requestStartTor(a_c_c);
                        } else {
                            Intent intent_c_c = OrbotHelper.getOrbotInstallIntent(a_c_c);
                            // Launched from the activity, so the result arrives in
                            // SettingsActivityAse_c_c.onActivityResult under
                            // REQUEST_INSTALL_ORBOT_c_c.
                            a_c_c.startActivityForResult(intent_c_c, REQUEST_INSTALL_ORBOT_c_c);
                        }
                    } else {
                        App_c_c.configureTor_c(false);
                    }
                }
            };

            defaultPreferences_c_c.registerOnSharedPreferenceChangeListener(prefListener);

            // The listener fires only on later changes, so the summaries are filled once here.
            updateSummary_c_c();

        }

        @Override
        public void onDestroy() {
            defaultPreferences_c_c.unregisterOnSharedPreferenceChangeListener(prefListener);
            super.onDestroy();
        }

        /**
         * When a key has never been saved, the summary shows the resource default instead. For the
         * two download paths, that default is the summary text itself.
         */
        private void updateSummary_c_c() {

            defaultResolutionPreference_c_c.setSummary(defaultPreferences_c_c.getString(DEFAULT_RESOLUTION_PREFERENCE_c_c, getString(R.string.default_resolution_value)));
            defaultAudioFormatPreference_c_c.setSummary(defaultPreferences_c_c.getString(DEFAULT_AUDIO_FORMAT_PREFERENCE_c_c, getString(R.string.default_audio_format_value)));
            searchLanguagePreference_c_c.setSummary(defaultPreferences_c_c.getString(SEARCH_LANGUAGE_PREFERENCE_c_c, getString(R.string.default_language_value)));
            downloadPathPreference_c_c.setSummary(defaultPreferences_c_c.getString(DOWNLOAD_PATH_PREFERENCE_c_c, getString(R.string.download_path_summary)));
            downloadPathAudioPreference_c_c.setSummary(defaultPreferences_c_c.getString(DOWNLOAD_PATH_AUDIO_PREFERENCE_c_c, getString(R.string.download_path_audio_summary)));

        }
    }

}
