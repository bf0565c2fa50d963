/*
 * Downloads a file with Retrofit and streams the body instead of buffering it. The base URL is the
 * root of the URL given at creation, and each call passes its full URL. The latest call is held in
 * a static field so that cancelLoading can cancel it.
 */
package com.custom.service.fileDownload.fileload;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.*;
import retrofit2.http.*;

public class FileApi {

    private static Call<ResponseBody> loading;
    private final FileService service;

    private FileApi(String url) {
        service = new Retrofit.Builder().baseUrl(HttpUrl.get(url).resolve("/")).build().create(FileService.class);
    }

    public static FileApi getInstance(String url) {
        return new FileApi(url);
    }

    public void downloadFile(String url, FileCallback callback) {
        loading = service.download(url);
        loading.enqueue(callback);
    }

    public static void cancelLoading() {
        loading.cancel();
    }

    interface FileService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }
}
