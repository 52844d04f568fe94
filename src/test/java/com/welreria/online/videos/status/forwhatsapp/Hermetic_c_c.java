package com.welreria.online.videos.status.forwhatsapp;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import youtube.YouTubeStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Keeps tests off the network: Picasso gets a downloader that only records, the crawler goes to the
 * YouTube stand-in on 127.0.0.1.
 */
class Hermetic_c_c {

    /** Swaps Picasso's singleton for one whose downloader refuses; returns the URIs it was asked for. */
    static List<Uri> offlinePicasso(Context context) throws Exception {
        final List<Uri> requested = new CopyOnWriteArrayList<>();
        Picasso picasso = new Picasso.Builder(context).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                requested.add(uri);
                throw new IOException("offline: " + uri);
            }

            @Override
            public void shutdown() {
            }
        }).build();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, picasso);
        return requested;
    }

    /** Starts a stand-in on a free port and points the crawler at it. */
    static HttpServer youtubeStandIn() throws IOException {
        HttpServer server = YouTubeStandIn.start(0, Paths.get("stubs/youtube/catalogue.tsv"));
        System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** For each test: the YouTube stand-in running, and Picasso offline. */
    static class StandIn extends ExternalResource {
        HttpServer server;

        @Override
        protected void before() throws Throwable {
            server = youtubeStandIn();
            offlinePicasso(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in 10 s");
    }
}
