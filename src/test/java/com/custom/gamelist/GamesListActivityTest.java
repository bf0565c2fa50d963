package com.custom.gamelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.R;

import java.io.File;
import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesListActivityTest {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30, 1);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(png.toByteArray())));
        server.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println(app.getClass() + " " + app.getFilesDir());
        assertTrue(new File(app.getFilesDir().getAbsolutePath() + null + null).exists());
        new File(app.getFilesDir(), "local.zip").createNewFile();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("remoteGames", "[{\"name\":\"R1\",\"image\":\"" + server.url("/r1.png") + "\",\"game_link\":\"" + server.url("/r1.zip") + "\"},{\"name\":\"R2\",\"game_link\":\"x\"}]")
            .putString("playStoreGames", "[{\"name\":\"P1\",\"game_link\":\"https://play.google.com/store/apps/details?id=p1\"},{\"name\":\"P2\",\"game_link\":\"y\"}]").commit();
        GamesListActivity activity = Robolectric.setupActivity(GamesListActivity.class);
        RecyclerView list = activity.findViewById(R.id.catlist);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            ImageView image = card.findViewById(R.id.image);
            System.out.println(((TextView) card.findViewById(R.id.name)).getText() + " " + image.getDrawable() + " " + ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        }
        System.out.println(server.getRequestCount());
    }
}
