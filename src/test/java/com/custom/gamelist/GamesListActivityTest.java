/*
 * Contains Robolectric tests of the game list screen. start adds one local file, sets one remote
 * game and two Play Store entries, and then creates the activity. opened taps a dialog's positive
 * button and returns the URL of the activity that was started. The tests check the prompts, the ad
 * slot across stop and restart, the list size and what tapping each card does.
 */
package com.custom.gamelist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.R;
import com.custom.ads.AdmobUtils;
import com.custom.model.Params;
import com.custom.utilities.Utils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamesListActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<GamesListActivity> start() throws Exception {
        new File(app.getFilesDir(), "L").createNewFile();
        // Gson parses leniently, so these unquoted names and single-quoted values are accepted.
        Params.REMOTE_GAMES = "[{name:R,game_link:'http://localhost:1/g'}]";
        Params.PLAY_STORE_GAMES = "[{name:P,game_link:'" + STORE + "p'},{name:X,game_link:x}]";
        return Robolectric.buildActivity(GamesListActivity.class).setup();
    }

    private String opened(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Robolectric's paused main looper runs posted work only when idled, so this flushes the
        // click before the started activity is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void startShowsPromptsAndGamesAndPreparesAd() throws Exception {
        assertEquals(22, new File(app.getFilesDir().getPath() + null + null).length());
        // commit writes synchronously, so the values are in place before the activity starts. A
        // launch count of 4 means the next count reaches 5, a multiple of five.
        Utils.prefs(app).edit().putBoolean("safeMode", true).putInt("launches", 4).putString("promoteLink", "q").commit();
        ActivityController<GamesListActivity> controller = start();
        assertEquals(app.getString(R.string.safeMode), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("q", opened(ShadowDialog.getShownDialogs().get(0)));
        shadowOf(controller.get()).clickMenuItem(R.id.rate);
        assertEquals(STORE + app.getPackageName(), opened(ShadowDialog.getLatestDialog()));
        controller.pause().stop();
        // ReflectionHelpers reads AdmobUtils' private static slot directly because the class has
        // no getter for it.
        assertNull(ReflectionHelpers.getStaticField(AdmobUtils.class, "interstitialAd"));
        new File(app.getFilesDir(), "M").createNewFile();
        assertEquals(4, ((RecyclerView) controller.start().resume().get().findViewById(R.id.catlist)).getAdapter().getItemCount());
        assertNotNull(ReflectionHelpers.getStaticField(AdmobUtils.class, "interstitialAd"));
    }

    @Test
    public void tapsFollowTheirLinks() throws Exception {
        RecyclerView list = start().get().findViewById(R.id.catlist);
        assertThrows(NullPointerException.class, () -> list.getChildAt(0).performClick());
        assertThrows(NullPointerException.class, () -> list.getChildAt(2).performClick());
        list.getChildAt(1).performClick();
        assertEquals(STORE + "p", shadowOf(app).getNextStartedActivity().getDataString());
        list.getChildAt(3).performClick();
        // Retrofit delivers its callbacks by posting to the main looper. The sleep gives the
        // network attempt time to fail, and idling then runs the posted failure before the toast
        // is read.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.downloadFailed), ShadowToast.getTextOfLatestToast());
    }
}
