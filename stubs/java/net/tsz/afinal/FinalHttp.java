// Stand-in for the afinal library, which no registry serves: asynchronous HTTP get, post and
// download, sent over the network with okhttp. The AjaxCallBack methods run on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Runs each get, post or download through okhttp on a shared thread pool and posts the callbacks
 * to the main thread. Unlike afinal's FinalHttp, which registers the SSLSocketFactory given to
 * configSSLSocketFactory for https on port 443, this stub ignores that factory.
 */
public class FinalHttp {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int timeout = 10 * 1000;
    private boolean retry = true;

    /** Connect, read and write timeout in milliseconds. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * The callers' factories check server certificates against the system's authorities, which is
     * what okhttp does by default, so HTTPS needs nothing from them here.
     */
    public void configSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
    }

    /** 0 turns off okhttp's retry after a failed connection. */
    public void configRequestExecutionRetryCount(int count) {
        // Only whether count is above zero is kept. okhttp's retry on connection failure is either
        // on or off, whereas afinal installs a retry handler that retries up to count times.
        this.retry = count > 0;
    }

    public <T> void get(String url, AjaxCallBack<T> callBack) {
        send(url, null, null, null, callBack);
    }

    public <T> void post(String url, AjaxParams params, AjaxCallBack<T> callBack) {
        send(url, null, params == null ? RequestBody.create(null, new byte[0]) : params.toRequestBody(), null, callBack);
    }

    public <T> void post(String url, HttpEntity entity, String contentType, AjaxCallBack<T> callBack) {
        post(url, null, entity, contentType, callBack);
    }

    public <T> void post(String url, Header[] headers, HttpEntity entity, String contentType, AjaxCallBack<T> callBack) {
        send(url, headers, new EntityBody(entity, contentType), null, callBack);
    }

    public void download(String url, String target, AjaxCallBack<File> callBack) {
        download(url, target, false, callBack);
    }

    /** With isResume and a partly written target, asks only for the missing bytes and appends them. */
    public void download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        send(url, null, null, new Download(new File(target), isResume), callBack);
    }

    private <T> void send(final String url, final Header[] headers, final RequestBody body,
                          final Download download, final AjaxCallBack<T> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        final OkHttpClient client = BASE_CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(retry)
                .build();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                try {
                    Request.Builder request = new Request.Builder().url(url);
                    if (headers != null) {
                        for (Header h : headers) {
                            request.addHeader(h.getName(), h.getValue());
                        }
                    }
                    if (body != null) {
                        request.post(body);
                    }
                    if (download != null && download.resume && download.file.length() > 0) {
                        request.header("Range", "bytes=" + download.file.length() + "-");
                    }
                    response = client.newCall(request.build()).execute();
                    if (!response.isSuccessful()) {
                        fail(callBack, new HttpResponseException(response.code(), response.message()),
                                response.code(), response.message());
                        return;
                    }
                    final Object result = download == null ? response.body().string()
                            : download.save(response, callBack);
                    MAIN.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            ((AjaxCallBack<Object>) callBack).onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callBack, e, 0, e.getMessage());
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
            }
        });
    }

    private static void fail(final AjaxCallBack<?> callBack, final Throwable t, final int errorNo, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, errorNo, msg);
            }
        });
    }

    private static class Download {
        final File file;
        final boolean resume;

        Download(File file, boolean resume) {
            this.file = file;
            this.resume = resume;
        }

        /** Writes the body to the file, reporting progress no more often than the callback's rate. */
        File save(Response response, final AjaxCallBack<?> callBack) throws IOException {
            ResponseBody body = response.body();
            boolean append = resume && response.code() == 206;
            final long start = append ? file.length() : 0;
            final long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long done = start;
                long lastReport = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (callBack.isProgress() && now - lastReport >= callBack.getRate()) {
                        lastReport = now;
                        loading(callBack, total, done);
                    }
                }
                if (callBack.isProgress()) {
                    loading(callBack, total < 0 ? done : total, done);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        }

        private static void loading(final AjaxCallBack<?> callBack, final long count, final long current) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(count, current);
                }
            });
        }
    }

    /** Sends an Apache HttpEntity (a string, form or multipart entity of the callers) as the body. */
    private static class EntityBody extends RequestBody {
        private final HttpEntity entity;
        private final MediaType type;

        EntityBody(HttpEntity entity, String contentType) {
            this.entity = entity;
            this.type = MediaType.parse(contentType != null ? contentType
                    : entity.getContentType() != null ? entity.getContentType().getValue() : "application/octet-stream");
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return entity.getContentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            entity.writeTo(sink.outputStream());
        }
    }
}
