/*
 * Shows a two-column grid of games merged from local, Play Store and remote sources, and rebuilds
 * that list each time the screen resumes. A tapped entry is routed by its link: Play Store detail
 * links open as URLs, other valid URLs are downloaded behind a progress dialog, and paths of
 * existing files are launched directly. Launching goes through runEmulator, which hands the start
 * of the emulator activity to the interstitial-ad helper as a callback. After a download succeeds,
 * the remote entry is removed, its link is rewritten to the local path, its image is fetched and a
 * name file may be written.
 */
package com.custom.gamelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.enigma.EnigmaUtils;
import com.custom.R;
import com.custom.ads.AdmobUtils;
import com.custom.data.LocalGames;
import com.custom.data.PlayStoreGames;
import com.custom.data.RemoteGames;
import com.custom.model.DataModel;
import com.custom.model.Params;
import com.custom.service.fileDownload.DataManager;
import com.custom.service.fileDownload.HDialogBuilder;
import com.custom.service.fileDownload.fileload.FileApi;
import com.custom.service.fileDownload.fileload.FileCallback;
import com.custom.utilities.Promote;
import com.custom.utilities.Utils;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GamesListActivity extends AppCompatActivity implements GameAdapter.ItemListener {

    /**
     * Created in onStart by setupAdmob, so runEmulator expects onStart to have run first.
     */
    private InterstitialAd admobInterstitial;
    /**
     * True from creation until the first onPause. Boolean is immutable, so the Promote calls in
     * onCreate receive the value true and do not see later reassignments.
     */
    private Boolean isRunning = true;
    private GameAdapter adapter;
    /**
     * Both this field and hDialogBuilder are set only in showLoadingDialog. The download callbacks
     * use them, so startDownload opens the dialog before it starts the request.
     */
    private TextView txtProgress;
    private HDialogBuilder hDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before onResume, because refreshGameList dereferences adapter.
        initGameList();
        Promote.setupSafeMode(this, isRunning);
        Promote.setupPromoteMode(this, isRunning);
        Promote.setupRateAndShare(this);
    }



    private void initGameList() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        List<DataModel> games = getGames();
        adapter = new GameAdapter(this, games, R.layout.card, this);
        RecyclerView recyclerView = findViewById(R.id.catlist);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private List<DataModel> getGames() {
        // The list returned by LocalGames is extended in place with addAll, so it must be
        // modifiable. The order is local games, then Play Store games, then remote games.
        List<DataModel> dataModels = LocalGames.get(this);
        dataModels.addAll(PlayStoreGames.get(this));
        dataModels.addAll(RemoteGames.get(this));
        return dataModels;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupAdmob();
    }

    private void setupAdmob() {
        admobInterstitial = AdmobUtils.initInterstitial(PreferenceManager.getDefaultSharedPreferences(GamesListActivity.this)
                .getString("admobInterstitial", Params.ADMOB_INTERSTITIAL), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
        // Rebuilding on each resume makes changes left by a finished download, such as a removed
        // remote entry, show up in the grid.
        refreshGameList();
    }

    private void refreshGameList() {
        List<DataModel> games = getGames();
        adapter.setDatalist(games);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ads are torn down on every stop, and onStart initializes them again.
        AdmobUtils.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rate) {
            Utils.rateDialog(this);
        } else if (id == R.id.share) {
            Utils.share(this);
        }
        // Returns true for every item, so even ids that are not handled count as consumed.
        return true;
    }


    @Override
    public void onItemClick(DataModel model) {
        String game_link = model.getGame_link();
        // The order of tests matters: a Play Store detail link is also a valid URL, so testing it
        // first sends it to goToUrl instead of starting a download.
        if (game_link.startsWith("https://play.google.com/store/apps/details?id=")) {
            Utils.goToUrl(this, game_link);
        } else if (URLUtil.isValidUrl(game_link)) {
            startDownload(model, this);
        } else if (doFileExists(game_link)) {
            File gameFile = new File(game_link);
            if (gameFile.exists()) {
                Log.e(EnigmaUtils.enigmatization(new byte[]{}), EnigmaUtils.enigmatization(new byte[]{}));
            }
            runEmulator(gameFile);
        } else {
            // The link is neither a URL nor an existing file, so only a toast is shown.
            Toast.makeText(getApplicationContext(), EnigmaUtils.enigmatization(new byte[]{}), Toast.LENGTH_LONG).show();
        }
    }


    private boolean doFileExists(String game_link) {
        File file = new File(game_link);
        return file.exists();
    }

    private void startDownload(final DataModel dataModel, final Context context) {
        String downloadUrl = dataModel.getGame_link();
        // The folder is the app's internal files directory plus a suffix. Folder plus file name
        // later becomes the model's new link.
        String destinationFolder = context.getFilesDir() + EnigmaUtils.enigmatization(new byte[]{});
        String nameFromLink = Utils.getDisplayName(dataModel.getGame_link());
        String destinationFileName = nameFromLink + EnigmaUtils.enigmatization(new byte[]{});
        // Opened before downloadFile so that txtProgress exists when the first progress callback
        // arrives.
        showLoadingDialog();
        FileApi.getInstance(downloadUrl).downloadFile(downloadUrl, new FileCallback(destinationFolder, destinationFileName) {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                hDialogBuilder.dismiss();
                Toast.makeText(context, R.string.downloadSuccess, Toast.LENGTH_SHORT).show();
                // The launch is only handed to the ad helper here, and the bookkeeping below
                // continues in this same callback.
                runEmulator(file);
                /** Delete the old remote game data **/
                RemoteGames.remove(context, dataModel);
                /** Set new game link data for downloaded game **/
                dataModel.setGame_link(destinationFolder + destinationFileName);
                // The image goes into the same folder, under a name made from the game file name
                // by replacing one piece of text with another.
                downloadImage(dataModel.getImage(), destinationFolder, destinationFileName.replace(EnigmaUtils.enigmatization(new byte[]{}), EnigmaUtils.enigmatization(new byte[]{})));
                /** Create file with game name **/
                createFileContainingGameName(context, dataModel.getName(), nameFromLink);
            }

            @Override
            public void progress(long progress, long total) {
                // Receives the bytes received so far and the total, and rewrites the dialog text.
                updateProgress(progress, total);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hDialogBuilder.dismiss();
                Toast.makeText(context, R.string.downloadFailed, Toast.LENGTH_SHORT).show();
                // After reporting the failure, the Retrofit call is cancelled explicitly.
                call.cancel();
            }
        });
    }

    private void createFileContainingGameName(Context context, String gameName, String fileNameWithSlash) {
        // The name file is written only when the name taken from the link differs from the model's
        // name. Write errors are printed and otherwise ignored.
        if (!fileNameWithSlash.equals(gameName)) {
            String fileName = context.getFilesDir() + EnigmaUtils.enigmatization(new byte[]{}) + fileNameWithSlash + EnigmaUtils.enigmatization(new byte[]{});

            // Create a FileWriter instance, closed even when the write fails
            try (FileWriter writer = new FileWriter(fileName)) {
                writer.write(gameName); // Write the name to the file
            } catch (IOException e) {
                // Handle the exception if any error occurs while writing the file
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing waits on this download: failures and progress are ignored, and success uses
     * FileCallback's own handling.
     */
    private void downloadImage(String downloadUrl, String destinationFolder, String destinationFileName) {
        FileApi.getInstance(downloadUrl).downloadFile(downloadUrl, new FileCallback(destinationFolder, destinationFileName) {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void progress(long progress, long total) {

            }
        });
    }

    private void runEmulator(File file) {
        // Passes the current isRunning value. The emulator is started inside the callback that the
        // helper receives.
        AdmobUtils.showInterstitialAd(admobInterstitial, isRunning, this, () -> {
            try {
                // The target activity class is resolved by name at runtime. A
                // ClassNotFoundException shows a toast instead of crashing.
                Intent i = new Intent(this, Class.forName(EnigmaUtils.enigmatization(new byte[]{})));
                i.putExtra(EnigmaUtils.enigmatization(new byte[]{}), file.getAbsolutePath());
                startActivity(i);
            } catch (ClassNotFoundException e) {
                Toast.makeText(this, EnigmaUtils.enigmatization(new byte[]{}), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateProgress(long progress, long total) {
        // Both byte counts are turned into readable sizes by DataManager.getFormatSize before they
        // are put into the format string.
        txtProgress.setText(String.format(EnigmaUtils.enigmatization(new byte[]{}), DataManager.getFormatSize(progress), DataManager.getFormatSize(total)));
    }

    private void showLoadingDialog() {
        // Each download inflates a new TextView and replaces the earlier reference, so progress
        // always goes to the newest dialog.
        txtProgress = (TextView) View.inflate(this, R.layout.layout_hd_dialog_custom_tv, null);
        hDialogBuilder = new HDialogBuilder(this);
        hDialogBuilder
                .setCustomView(txtProgress)
                .title("Download Progress")
                .nBtnText("cancel")
                .nBtnClickListener(v -> {
                    hDialogBuilder.dismiss();
                    FileApi.cancelLoading();
                })
                .show();
    }

}
