package com.welreria.online.videos.status.forwhatsapp;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welreria.online.videos.status.forwhatsapp.crawler.PlayerActivityMvnAse_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video's detail, loaded from the YouTube stand-in, and the Spanish list's selection. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private HttpServer standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = Hermetic_c_c.youtubeStandIn();
        Hermetic_c_c.offlinePicasso(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopStandIn() {
        standIn.stop(0);
    }

    private static VideoItemDetailActivityAse_c_c detailOf(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoItemDetailActivityAse_c_c.class)
                .putExtra("video_url", "https://www.youtube.com/watch?v=" + id).putExtra("streaming_service", 0);
        return Robolectric.buildActivity(VideoItemDetailActivityAse_c_c.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheVideoAndItsPlayItemOpensThePlayer() throws Exception {
        VideoItemDetailActivityAse_c_c activity = detailOf("Yf2ZskoTe7c");
        final TextView title = (TextView) activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals("Habibi love status", title.getText().toString());
        assertEquals("Habibi Status", ((TextView) activity.findViewById(R.id.detail_channel)).getText().toString());

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.menu_item_play)).click();
        assertEquals(PlayerActivityMvnAse_c_c.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Yf2ZskoTe7c", PlayerActivityMvnAse_c_c.VideoId);
    }

    @Test
    public void anUnknownVideoShowsTheErrorText() throws Exception {
        VideoItemDetailActivityAse_c_c activity = detailOf("no-such-id");
        final TextView title = (TextView) activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals(activity.getString(R.string.detail_error), title.getText().toString());
    }

    private static VideoItemSpanishAsa_c_c spanishPresenting(String id) {
        VideoPreviewInfo_c_c info = new VideoPreviewInfo_c_c();
        info.id_c = id;
        info.webpage_url_c = "https://www.youtube.com/watch?v=" + id;
        ArrayList<VideoPreviewInfo_c_c> videos = new ArrayList<>();
        videos.add(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoItemSpanishAsa_c_c.class)
                .putParcelableArrayListExtra(VideoItemSpanishAsa_c_c.VIDEO_INFO_ITEMS_c_c, videos);
        VideoItemSpanishAsa_c_c activity = Robolectric.buildActivity(VideoItemSpanishAsa_c_c.class, intent).setup().get();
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
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.videoitem_detail_container)
                instanceof VideoItemDetailFragmentAse_c_c);
        final TextView title = (TextView) activity.findViewById(R.id.detail_title);
        Hermetic_c_c.until(() -> title.getText().length() > 0);
        assertEquals("Short Romantic Story", title.getText().toString());
    }
}
