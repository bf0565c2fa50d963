/*
 * Acts as a Retrofit callback that writes a successful download to destFileDir/destFileName on a
 * background thread. It reports progress, success and failure back on the main thread. Subclasses
 * implement progress and onFailure and may override onSuccess.
 */
package com.custom.service.fileDownload.fileload;

import android.os.*;

import java.io.*;

import okhttp3.ResponseBody;
import retrofit2.*;

public abstract class FileCallback implements Callback<ResponseBody> {

    private final File file;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        file = new File(destFileDir, destFileName);
    }

    public void onSuccess(File file) {
    }

    public abstract void progress(long progress, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // HTTP error statuses go to the same onFailure as network errors, carrying the status
            // message.
            onFailure(call, new IOException(response.message()));
            return;
        }
        new Thread(() -> {
            file.getParentFile().mkdirs();
            // contentLength is -1 when the server gives no length, and progress then receives that
            // as the total.
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    // soFar is an effectively final copy because the posted lambda cannot capture
                    // the changing sum.
                    long soFar = sum += len;
                    handler.post(() -> progress(soFar, total));
                }
                handler.post(() -> onSuccess(file));
            } catch (IOException e) {
                handler.post(() -> onFailure(call, e));
            }
        }).start();
    }
}
