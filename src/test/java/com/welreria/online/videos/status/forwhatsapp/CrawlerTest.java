package com.welreria.online.videos.status.forwhatsapp;

import android.os.Parcel;

import com.welreria.online.videos.status.forwhatsapp.crawler.ServiceList_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.VideoPreviewInfo_c_c;
import com.welreria.online.videos.status.forwhatsapp.crawler.YoutubeService_c_c;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the search and the detail rest on: service lookup, failed calls, parcelling. */
@RunWith(RobolectricTestRunner.class)
public class CrawlerTest {
    @Rule
    public final Hermetic_c_c.StandIn standIn = new Hermetic_c_c.StandIn();

    @Test
    public void servicesAreFoundByNameAndAnUnknownNameGivesMinusOne() {
        assertEquals("Youtube", ServiceList_c_c.getService(ServiceList_c_c.getIdOfService("Youtube")).getServiceName());
        assertEquals(-1, ServiceList_c_c.getIdOfService("Vimeo"));
    }

    @Test
    public void aUrlWithoutAVideoIdAndAnHttpErrorRaiseIOException() {
        YoutubeService_c_c youtube = ServiceList_c_c.getService(0);
        try {
            youtube.getVideoInfo("https://www.youtube.com/embed/Yf2ZskoTe7c");
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("No video id"));
        }
        System.setProperty("youtube.api.url", System.getProperty("youtube.api.url") + "/v2");
        try {
            youtube.search("love", "en");
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("HTTP 404"));
        }
    }

    @Test
    public void aVideoSurvivesAParcel() throws Exception {
        VideoPreviewInfo_c_c info = ServiceList_c_c.getService(0).getVideoInfo("https://www.youtube.com/watch?v=1Sq-n7v2BGU");
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VideoPreviewInfo_c_c copy = VideoPreviewInfo_c_c.CREATOR.createFromParcel(parcel);
        assertEquals("1Sq-n7v2BGU", copy.id);
        assertEquals("Love Propose in English | I am in love with You", copy.title);
        assertEquals("English Love Clips", copy.uploader);
        assertEquals(info.thumbnail_url, copy.thumbnail_url);
        assertEquals("https://www.youtube.com/watch?v=1Sq-n7v2BGU", copy.webpage_url);
    }
}
