package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.SearchView;

import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching through the crawler and the YouTube stand-in, and presenting given videos. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final Hermetic_c_c.StandIn standIn = new Hermetic_c_c.StandIn();

    private static VideoItemListFragmentAse_c_c listOf(VideoItemListActivityAse_c_c activity) {
        return (VideoItemListFragmentAse_c_c) activity.getSupportFragmentManager().findFragmentById(R.id.videoitem_list);
    }

    private static List<String> ids(VideoItemListFragmentAse_c_c list) {
        List<String> ids = new ArrayList<>();
        for (VideoPreviewInfo_c_c info : ((VideoListAdapterAsa_c_c) list.getListAdapter()).getVideoList()) {
            ids.add(info.id);
        }
        return ids;
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletSearchShowsMatchesInTheChosenLanguageFirstAndSurvivesRecreation() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("search_language", "fr").commit();
        ActivityController<VideoItemListActivityAse_c_c> controller =
                Robolectric.buildActivity(VideoItemListActivityAse_c_c.class).setup();
        ((SearchView) controller.get().findViewById(R.id.searchViewTablet)).setQuery("love status", true);
        final VideoItemListFragmentAse_c_c list = listOf(controller.get());
        Hermetic_c_c.until(() -> list.getListAdapter().getCount() > 0);
        List<String> expected = Arrays.asList("qOMAMW6siiE", "Zl1i78eSOzo", "1Ok5lUBI-CM", "F0yIFM0QeQY", "Yf2ZskoTe7c", "xXfsYVHgnlY");
        assertEquals(expected, ids(list));
        assertTrue(list.getListView().getChildCount() > 0);
        assertTrue(((android.widget.ListView) controller.get().findViewById(R.id.listView)).getChildCount() > 0);

        list.getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.videoitem_detail_container)
                instanceof VideoItemDetailFragmentAse_c_c);

        controller.recreate();
        final VideoItemListFragmentAse_c_c recreated = listOf(controller.get());
        Hermetic_c_c.until(() -> recreated.getListAdapter().getCount() > 0);
        assertEquals(expected, ids(recreated));
    }

    @Test
    public void presentedVideosAreShownAndOnAPhoneASelectionOpensTheirDetail() {
        ArrayList<VideoPreviewInfo_c_c> videos = new ArrayList<>();
        for (String id : new String[]{"1Sq-n7v2BGU", "okVjf6tvEe4"}) {
            VideoPreviewInfo_c_c info = new VideoPreviewInfo_c_c();
            info.id = id;
            info.title = "title " + id;
            info.webpage_url = "https://www.youtube.com/watch?v=" + id;
            videos.add(info);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoItemListActivityAse_c_c.class)
                .putParcelableArrayListExtra(VideoItemListActivityAse_c_c.VIDEO_INFO_ITEMS, videos);
        VideoItemListActivityAse_c_c activity = Robolectric.buildActivity(VideoItemListActivityAse_c_c.class, intent).setup().get();
        VideoItemListFragmentAse_c_c list = listOf(activity);
        assertEquals(Arrays.asList("1Sq-n7v2BGU", "okVjf6tvEe4"), ids(list));
        assertTrue(activity.onSupportNavigateUp());

        list.getListView().performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoItemDetailActivityAse_c_c.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=okVjf6tvEe4", detail.getStringExtra("video_url"));
        assertEquals(0, detail.getIntExtra("streaming_service", -1));
    }

    @Test
    @Config(qualifiers = "large")
    public void aSearchWithTheStandInStoppedShowsAnErrorMessage() throws Exception {
        standIn.server.stop(0);
        VideoItemListActivityAse_c_c activity = Robolectric.buildActivity(VideoItemListActivityAse_c_c.class).setup().get();
        assertNull(ShadowToast.getTextOfLatestToast());
        ((SearchView) activity.findViewById(R.id.searchViewTablet)).setQuery("love", true);
        Hermetic_c_c.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.search_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, listOf(activity).getListAdapter().getCount());
    }
}
