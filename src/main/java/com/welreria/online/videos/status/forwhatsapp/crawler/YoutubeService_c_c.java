package com.welreria.online.videos.status.forwhatsapp.crawler;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import info.guardianproject.netcipher.NetCipher;

/**
 * YouTube through its Data API v3: a search, and the snippet of one video. Every download goes
 * through NetCipher, so the Tor setting applies. The API address is the system property
 * youtube.api.url.
 */
public class YoutubeService_c_c {
    private static final String WATCH_URL_c_c = "https://www.youtube.com/watch?v=";
    private static final int MAX_RESULTS_c_c = 25;

    public String getServiceName_c_c() {
        return "Youtube";
    }

    /**
     * The videos whose titles match the query. An empty language leaves the relevance to YouTube.
     */
    public List<VideoPreviewInfo_c_c> search_c_c(String query, String language) throws IOException {
        Uri.Builder uri_c_c = apiUri_c_c("search")
                .appendQueryParameter("part", "snippet")
                .appendQueryParameter("type", "video")
                .appendQueryParameter("maxResults", Integer.toString(MAX_RESULTS_c_c))
                .appendQueryParameter("q", query);
        if (language != null && !language.isEmpty()) {
            uri_c_c.appendQueryParameter("relevanceLanguage", language);
        }
        try {
            JSONArray items_c_c = download_c_c(uri_c_c.build().toString()).getJSONArray("items");
            List<VideoPreviewInfo_c_c> result_c_c = new ArrayList<>();
            for (int i = 0; i < items_c_c.length(); i++) {
                JSONObject item_c_c = items_c_c.getJSONObject(i);
                result_c_c.add(toInfo_c_c(item_c_c.getJSONObject("id").getString("videoId"),
                        item_c_c.getJSONObject("snippet")));
            }
            return result_c_c;
        } catch (JSONException e) {
            throw new IOException("Unreadable search answer", e);
        }
    }

    /**
     * Title, channel and thumbnail of the video that the watch page URL names.
     */
    public VideoPreviewInfo_c_c getVideoInfo_c_c(String videoUrl) throws IOException {
        String id_c_c = Uri.parse(videoUrl).getQueryParameter("v");
        if (id_c_c == null) {
            throw new IOException("No video id in " + videoUrl);
        }
        String uri_c_c = apiUri_c_c("videos")
                .appendQueryParameter("part", "snippet")
                .appendQueryParameter("id", id_c_c)
                .build().toString();
        try {
            JSONArray items_c_c = download_c_c(uri_c_c).getJSONArray("items");
            if (items_c_c.length() == 0) {
                throw new IOException("No such video: " + id_c_c);
            }
            return toInfo_c_c(id_c_c, items_c_c.getJSONObject(0).getJSONObject("snippet"));
        } catch (JSONException e) {
            throw new IOException("Unreadable video answer", e);
        }
    }

    private static Uri.Builder apiUri_c_c(String call) {
        String base_c_c = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3");
        return Uri.parse(base_c_c).buildUpon().appendPath(call);
    }

    private static VideoPreviewInfo_c_c toInfo_c_c(String id, JSONObject snippet) throws JSONException {
        VideoPreviewInfo_c_c info_c_c = new VideoPreviewInfo_c_c();
        info_c_c.id_c = id;
        info_c_c.title_c = snippet.getString("title");
        info_c_c.uploader_c = snippet.optString("channelTitle");
        JSONObject thumbnail_c_c = snippet.getJSONObject("thumbnails").optJSONObject("medium");
        info_c_c.thumbnail_url_c = thumbnail_c_c == null ? null : thumbnail_c_c.getString("url");
        info_c_c.webpage_url_c = WATCH_URL_c_c + id;
        return info_c_c;
    }

    private static JSONObject download_c_c(String url) throws IOException, JSONException {
        HttpURLConnection connection_c_c = NetCipher.getHttpURLConnection(url);
        try {
            int code_c_c = connection_c_c.getResponseCode();
            if (code_c_c != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code_c_c + " for " + url);
            }
            InputStream in_c_c = connection_c_c.getInputStream();
            ByteArrayOutputStream body_c_c = new ByteArrayOutputStream();
            byte[] buffer_c_c = new byte[8192];
            for (int n; (n = in_c_c.read(buffer_c_c)) != -1; ) {
                body_c_c.write(buffer_c_c, 0, n);
            }
            return new JSONObject(body_c_c.toString("UTF-8"));
        } finally {
            connection_c_c.disconnect();
        }
    }
}
