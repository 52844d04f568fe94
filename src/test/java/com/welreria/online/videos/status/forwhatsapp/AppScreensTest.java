/*
 * Robolectric tests that start each screen as a user would and check where it leads: application
 * start with the saved Tor choice, splash, home and its permission flow, the five fixed lists,
 * player, about, quit and settings. Thumbnail loading is made offline before each test, and most
 * checks read the next started activity from the shadow, which takes it off the record as it
 * reads.
 */
package com.welreria.online.videos.status.forwhatsapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.welreria.online.videos.status.forwhatsapp.crawler.PlayerActivityMvnAse_c_c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import info.guardianproject.netcipher.NetCipher;
import info.guardianproject.netcipher.proxy.OrbotHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own screens, each started as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    /**
     * Thumbnail addresses recorded by the offline image setup; the list test looks for a row's
     * address here.
     */
    private List<Uri> thumbnails;

    @Before
    public void offline() throws Exception {
        // Runs before every test, so each test works with the list returned for that run.
        thumbnails = Hermetic_c_c.offlinePicasso(RuntimeEnvironment.getApplication());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls read two successive
     * starts; with nothing started it returns null and this throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStartAppliesSavedTorChoice() {
        App_c_c app = (App_c_c) RuntimeEnvironment.getApplication();
        // A fresh application starts with Tor off and no proxy set.
        assertFalse(App_c_c.isUsingTor());
        assertNull(NetCipher.getProxy());
        // the settings defaults were filled in at start
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString("search_language", null));

        // commit writes synchronously, so the onCreate call below reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_tor", true).commit();
        // Calling onCreate again acts as an app start that finds use_tor saved as true.
        app.onCreate();
        assertTrue(App_c_c.isUsingTor());
        assertEquals(NetCipher.ORBOT_HTTP_PROXY, NetCipher.getProxy());
        // Turned off again so the static Tor state does not carry into later tests in the same
        // process.
        App_c_c.configureTor(false);
    }

    @Test
    public void splashOpensHomeAfterThreeSecondsUnlessTheUserLeftIt() throws Exception {
        // A splash the user already left must not open home; any start it made would be caught by
        // the final assertNull.
        Robolectric.buildActivity(SplashAse_c_c.class).setup().pause().stop().destroy(); // the user left this one
        final SplashAse_c_c splash = Robolectric.buildActivity(SplashAse_c_c.class).setup().get();
        // Nothing starts right away; home comes only after the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Hermetic_c_c.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The extra second gives the destroyed splash time to fire too, if it were going to.
        Thread.sleep(1000);
        assertEquals(ButtunAsa_c_c.class.getName(), next(splash));
        assertNull(shadowOf(splash).peekNextStartedActivity()); // started activities are recorded app-wide
    }

    @Test
    public void homeAsksForPermissionsOpensEveryScreenAndBackOpensQuit() {
        ButtunAsa_c_c home = Robolectric.buildActivity(ButtunAsa_c_c.class).setup().get();
        // The request comes from onCreate through the permission helper, since nothing is granted
        // in a fresh test app.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // containsAll lets the helper ask for more permissions than these three.
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)));

        int[] buttons = {R.id.btn_hindi_urdu, R.id.btn_english, R.id.btn_arabic, R.id.btn_french, R.id.btn_spanish,
                R.id.btn_about, R.id.btn_settings};
        Class<?>[] screens = {VideoItemListActivityAse_c_c.class, VideoItemEnglishAse_c_c.class, VideoItemAbricAse_c_c.class,
                VideoItemFrenchAsa_c_c.class, VideoItemSpanishAsa_c_c.class, AboutActivity_c_c.class, SettingsActivityAse_c_c.class};
        // buttons and screens are parallel arrays: index i pairs a button with the activity it
        // must start.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
        home.onBackPressed();
        assertEquals(Quit_dialog_activity.class.getName(), next(home));
    }

    @Test
    public void homeExplainsBeforeAskingWhenNeededAndAsksNothingOnceAllIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // With a rationale needed for one permission, the explanation dialog is expected instead
        // of an immediate request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        ButtunAsa_c_c home = Robolectric.buildActivity(ButtunAsa_c_c.class).setup().get();
        assertNull(shadowOf(home).getLastRequestedPermission());
        AlertDialog explanation = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_message), shadowOf(explanation).getMessage().toString());
        explanation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the request is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(home).getLastRequestedPermission());

        // With these six granted, a new home screen is expected to request nothing, as the
        // assertNull below checks.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ButtunAsa_c_c granted = Robolectric.buildActivity(ButtunAsa_c_c.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void eachListShowsItsRowsAndATapOpensThePlayer() throws Exception {
        // Each row: list activity, expected row count, the video whose thumbnail the first row
        // loads, the start of the first row's title, and the id that position 2 plays.
        Object[][] lists = {
                {VideoItemListActivityAse_c_c.class, 33, "_6JKZWPlDv8", "Very Cute whatsapp", "1Ok5lUBI-CM"},
                {VideoItemEnglishAse_c_c.class, 30, "aZLpF4DmCCM", "I feel love", "O6wala1Y8uU"},
                {VideoItemAbricAse_c_c.class, 28, "F0yIFM0QeQY", "Arabic Love whatsapp", "Vd_ZWSztjyM"},
                {VideoItemFrenchAsa_c_c.class, 23, "Cha3Addsf90", "Romantic Emotional Love", "qOMAMW6siiE"},
                {VideoItemSpanishAsa_c_c.class, 26, "hNbeZaH_tFg", " whatsapp video status", "KSS404riF3U"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) list[0]).setup().get();
            ListView rows = activity.findViewById(R.id.listView);
            assertEquals(list[1], rows.getAdapter().getCount());
            // At least one row must be laid out for getChildAt(0) to return a view.
            assertTrue(rows.getChildCount() > 0);
            View row = rows.getChildAt(0);
            assertTrue(((TextView) row.findViewById(R.id.video_title)).getText().toString().startsWith((String) list[3]));
            // The expected first-row thumbnail address is built from list[2] and looked for among
            // the recorded loads.
            final Uri thumbnail = Uri.parse("http://img.youtube.com/vi/" + list[2] + "/0.jpg");
            Hermetic_c_c.until(() -> thumbnails.contains(thumbnail));

            // Row 0 is passed as the view but 2 as the position, so the activity's listener must
            // go by the position.
            rows.performItemClick(row, 2, 2);
            assertEquals(PlayerActivityMvnAse_c_c.class.getName(), next(activity));
            // The player's static VideoId shows which video the tap chose.
            assertEquals(list[4], PlayerActivityMvnAse_c_c.VideoId);
        }
    }

    @Test
    public void backFromAListOpensHome() {
        List<Class<? extends Activity>> lists = Arrays.asList(VideoItemListActivityAse_c_c.class,
                VideoItemEnglishAse_c_c.class, VideoItemAbricAse_c_c.class, VideoItemFrenchAsa_c_c.class);
        for (Class<? extends Activity> list : lists) {
            Activity activity = Robolectric.buildActivity(list).setup().get();
            activity.onBackPressed();
            assertEquals(ButtunAsa_c_c.class.getName(), next(activity));
        }
    }

    @Test
    public void playerLoadsTheEmbedPageOfVideoId() {
        // Set before the activity starts because the player reads it in onCreate.
        PlayerActivityMvnAse_c_c.VideoId = "jcqDbXXxVT4";
        PlayerActivityMvnAse_c_c player = Robolectric.buildActivity(PlayerActivityMvnAse_c_c.class).setup().get();
        // The player's content view is the WebView itself, so it is the first child of the content
        // frame.
        WebView webView = (WebView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(webView).getLastLoadedUrl();
        // startsWith leaves the query part unchecked; the url doubles as the failure message.
        assertTrue(url, url.startsWith("https://www.youtube.com/embed/jcqDbXXxVT4"));
    }

    @Test
    public void aboutPromoOpensItsStoreLinkAndBackOpensHome() {
        AboutActivity_c_c about = Robolectric.buildActivity(AboutActivity_c_c.class).setup().get();
        // A tap on the promo image must start an ACTION_VIEW intent for a store page.
        about.findViewById(R.id.ivMyadd_new).performClick();
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.aip.easyapplockerapp", store.getDataString());
        about.onBackPressed();
        assertEquals(ButtunAsa_c_c.class.getName(), next(about));
    }

    @Test
    public void quitYesOpensTheLauncherHomeAndNoTheHomeScreen() {
        Quit_dialog_activity quit = Robolectric.buildActivity(Quit_dialog_activity.class).setup().get();
        // No starts home and leaves the quit screen running.
        quit.findViewById(R.id.btnno).performClick();
        assertEquals(ButtunAsa_c_c.class.getName(), next(quit));
        assertFalse(quit.isFinishing());

        // Yes starts the launcher's home category and finishes the quit screen.
        quit.findViewById(R.id.btnyes).performClick();
        Intent home = shadowOf(quit).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(quit.isFinishing());
    }

    @Test
    public void settingsShowSavedValuesAndTorWithoutOrbotAsksToInstallIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Values saved before the screen opens must appear as summaries.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("search_language", "fr").putString("download_path", "/sdcard/Status").commit();
        ActivityController<SettingsActivityAse_c_c> controller = Robolectric.buildActivity(SettingsActivityAse_c_c.class).setup();
        SettingsActivityAse_c_c settings = controller.get();
        // The preference fragment comes in a transaction; executing pending ones lets
        // findFragmentById find it.
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("fr", fragment.findPreference("search_language").getSummary());
        assertEquals("/sdcard/Status", fragment.findPreference("download_path").getSummary());
        // With no audio path saved, its summary stays the text from resources.
        assertEquals(app.getString(R.string.download_path_audio_summary), fragment.findPreference("download_path_audio").getSummary());

        ((CheckBoxPreference) fragment.findPreference("use_tor")).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult install = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(install);
        // The install screen is started for a result with 0x1234 as its request code.
        assertEquals(0x1234, install.requestCode);

        // Orbot is still missing when the install screen returns, so Tor stays off
        App_c_c.configureTor(true);
        shadowOf(settings).receiveResult(install.intent, Activity.RESULT_OK, null);
        assertFalse(App_c_c.isUsingTor());

        // once the screen is gone, a preference changed elsewhere reaches no listener of it
        controller.pause().stop().destroy();
        // de is written after destroy, so an unchanged fr summary is the check.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("search_language", "de").commit();
        assertEquals("fr", fragment.findPreference("search_language").getSummary());
    }

    @Test
    public void tickingTorWithOrbotInstalledTurnsItOnAndUntickingTurnsItOff() {
        // A bare PackageInfo with OrbotHelper's package name makes the shadow package manager
        // report it installed.
        PackageInfo orbot = new PackageInfo();
        orbot.packageName = OrbotHelper.ORBOT_PACKAGE_NAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(orbot);
        SettingsActivityAse_c_c settings = Robolectric.buildActivity(SettingsActivityAse_c_c.class).setup().get();
        settings.getFragmentManager().executePendingTransactions();
        CheckBoxPreference tor = (CheckBoxPreference) ((PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference("use_tor");

        // With the package present, ticking turns Tor on directly and starts no install screen.
        tor.setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(App_c_c.isUsingTor());
        assertNull(shadowOf(settings).getNextStartedActivityForResult());

        // Unticking turns Tor off, which also leaves the static state off for later tests.
        tor.setChecked(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(App_c_c.isUsingTor());
    }
}
