package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welreria.online.videos.status.forwhatsapp.crawler.PlayerActivityMvnAse_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video's detail, loaded from the YouTube stand-in, and the Spanish list's selection. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public final Hermetic_c_c.StandIn standIn = new Hermetic_c_c.StandIn();

    private static VideoItemDetailActivityAse_c_c detailOf(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoItemDetailActivityAse_c_c.class)
                .putExtra("video_url", "https://www.youtube.com/watch?v=" + id).putExtra("streaming_service", 0);
        return Robolectric.buildActivity(VideoItemDetailActivityAse_c_c.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheVideoAndItsPlayItemOpensThePlayer() throws Exception {
        VideoItemDetailActivityAse_c_c activity = detailOf("Yf2ZskoTe7c");
        final TextView title = activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals("Habibi love status", title.getText().toString());
        assertEquals("Habibi Status", ((TextView) activity.findViewById(R.id.detail_channel)).getText().toString());

        // once loaded, the action bar shows Play
        ArrayList<View> play = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(play, "Play", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, play.size());
        play.get(0).performClick();
        assertEquals(PlayerActivityMvnAse_c_c.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Yf2ZskoTe7c", PlayerActivityMvnAse_c_c.VideoId);
    }

    @Test
    public void anUnknownVideoShowsTheErrorText() throws Exception {
        VideoItemDetailActivityAse_c_c activity = detailOf("no-such-id");
        final TextView title = activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals(activity.getString(R.string.detail_error), title.getText().toString());
    }

    private static VideoItemSpanishAsa_c_c spanishPresenting(String id) {
        VideoPreviewInfo_c_c info = new VideoPreviewInfo_c_c();
        info.id = id;
        info.webpage_url = "https://www.youtube.com/watch?v=" + id;
        ArrayList<VideoPreviewInfo_c_c> videos = new ArrayList<>();
        videos.add(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoItemSpanishAsa_c_c.class)
                .putParcelableArrayListExtra(VideoItemSpanishAsa_c_c.VIDEO_INFO_ITEMS, videos);
        VideoItemSpanishAsa_c_c activity = Robolectric.buildActivity(VideoItemSpanishAsa_c_c.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the action bar's menu is built
        ((VideoItemListFragmentAse_c_c) activity.getSupportFragmentManager().findFragmentById(R.id.videoitem_list))
                .getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void spanishSelectionOnAPhoneOpensTheDetailScreen() {
        VideoItemSpanishAsa_c_c activity = spanishPresenting("xXfsYVHgnlY");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoItemDetailActivityAse_c_c.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=xXfsYVHgnlY", detail.getStringExtra("video_url"));
    }

    @Test
    @Config(qualifiers = "large")
    public void spanishSelectionOnATabletFillsTheDetailPane() throws Exception {
        VideoItemSpanishAsa_c_c activity = spanishPresenting("1yHp2q7iG3U");
        assertEquals(View.GONE, activity.findViewById(R.id.searchViewTablet).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.videoitem_detail_container)
                instanceof VideoItemDetailFragmentAse_c_c);
        final TextView title = activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals("Short Romantic Story", title.getText().toString());
        // the loaded fragment had the activity rebuild its menu, which now shows Play
        ArrayList<View> play = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(play, "Play", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, play.size());
    }
}
