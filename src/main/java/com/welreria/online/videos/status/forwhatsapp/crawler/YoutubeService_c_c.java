/*
 * Client for two YouTube Data API calls: search returns previews for a query, and getVideoInfo
 * returns one preview for a watch page URL. Both build the address with apiUri, fetch and parse
 * the JSON with download, and turn each snippet into a VideoPreviewInfo_c_c with toInfo. Any
 * status but 200 and any JSON lacking a required field come out as IOException, so callers handle
 * one exception type.
 */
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
    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";
    /**
     * Sent as maxResults, so one search gives at most 25 rows; no further pages are requested.
     */
    private static final int MAX_RESULTS = 25;

    public String getServiceName() {
        return "Youtube";
    }

    /**
     * The videos whose titles match the query. An empty language leaves the relevance to YouTube.
     */
    public List<VideoPreviewInfo_c_c> search(String query, String language) throws IOException {
        Uri.Builder uri = apiUri("search")
                .appendQueryParameter("part", "snippet")
                .appendQueryParameter("type", "video")
                .appendQueryParameter("maxResults", Integer.toString(MAX_RESULTS))
                .appendQueryParameter("q", query);
        // A null language is treated like an empty one.
        if (language != null && !language.isEmpty()) {
            uri.appendQueryParameter("relevanceLanguage", language);
        }
        try {
            JSONArray items = download(uri.build().toString()).getJSONArray("items");
            List<VideoPreviewInfo_c_c> result = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // type=video keeps other kinds of results out; an item without id.videoId would
                // throw here and fail the whole search.
                result.add(toInfo(item.getJSONObject("id").getString("videoId"),
                        item.getJSONObject("snippet")));
            }
            return result;
        } catch (JSONException e) {
            throw new IOException("Unreadable search answer", e);
        }
    }

    /**
     * Title, channel and thumbnail of the video that the watch page URL names.
     */
    public VideoPreviewInfo_c_c getVideoInfo(String videoUrl) throws IOException {
        // A URL with ?v=abc gives the id abc; a URL without v gives null and fails at once.
        String id = Uri.parse(videoUrl).getQueryParameter("v");
        if (id == null) {
            throw new IOException("No video id in " + videoUrl);
        }
        String uri = apiUri("videos")
                .appendQueryParameter("part", "snippet")
                .appendQueryParameter("id", id)
                .build().toString();
        try {
            JSONArray items = download(uri).getJSONArray("items");
            // An empty items array is reported with the id; otherwise getJSONObject(0) would throw
            // a less telling JSONException.
            if (items.length() == 0) {
                throw new IOException("No such video: " + id);
            }
            return toInfo(id, items.getJSONObject(0).getJSONObject("snippet"));
        } catch (JSONException e) {
            throw new IOException("Unreadable video answer", e);
        }
    }

    private static Uri.Builder apiUri(String call) {
        // Read on every call, so setting the property affects the next request; without it the
        // public v3 base is used.
        String base = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3");
        // The call name becomes one more path segment after the base path.
        return Uri.parse(base).buildUpon().appendPath(call);
    }

    private static VideoPreviewInfo_c_c toInfo(String id, JSONObject snippet) throws JSONException {
        VideoPreviewInfo_c_c info = new VideoPreviewInfo_c_c();
        info.id = id;
        info.title = snippet.getString("title");
        // title and thumbnails are required and throw when missing; a missing channelTitle gives
        // an empty string, and a missing medium thumbnail leaves thumbnail_url null.
        info.uploader = snippet.optString("channelTitle");
        JSONObject thumbnail = snippet.getJSONObject("thumbnails").optJSONObject("medium");
        info.thumbnail_url = thumbnail == null ? null : thumbnail.getString("url");
        // The watch URL is rebuilt from the id, not taken from the answer.
        info.webpage_url = WATCH_URL + id;
        return info;
    }

    private static JSONObject download(String url) throws IOException, JSONException {
        HttpURLConnection connection = NetCipher.getHttpURLConnection(url);
        try {
            int code = connection.getResponseCode();
            // Any status other than 200, even another 2xx code, is an error.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads to end of stream in 8192-byte chunks, keeping only the n bytes each read
            // returned.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // The body is decoded as a whole, so a multibyte UTF-8 character split across two
            // chunks still decodes right.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }
}
