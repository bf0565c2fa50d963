package com.custom.service.fileDownload.fileload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class FileCallback implements Callback<ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onSuccess(File file) {
    }

    public abstract void progress(long progress, long total);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        new Thread(() -> {
            new File(destFileDir).mkdirs();
            File file = new File(destFileDir, destFileName);
            long total = response.body().contentLength();
            long sum = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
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
