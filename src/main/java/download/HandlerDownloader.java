/*
 * Downloads a URL to a local file on a new background thread. Listener calls are posted through a
 * Handler, so callbacks run on that Handler's thread. The loop copies up to 1024 bytes per read
 * and calls postProgress once each window exceeds 150 KB. Completion goes to postSuccess, and an
 * exception goes to postFailure.
 */
package download;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HandlerDownloader implements Downloader {

    /**
     * The constructor always overwrites this no-op default with its argument, null included.
     */
    DownloadListener listener = new NoOpDownloadListener();
    /**
     * When this is null, every post method returns without posting, so no callback is delivered
     * although the download still runs.
     */
    Handler handler;

    public HandlerDownloader(Context context, Handler handler, DownloadListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void download(String url, String fileName) {

        // Each call starts a separate thread, so several downloads can run at once and each
        // reports on its own.
        new Thread(new Runnable() {
            public void run() {

                int count;
                FileOutputStream fos = null;
                HttpURLConnection conn = null;

                try {

                    File file = new File(fileName);
                    fos = new FileOutputStream(file);

                    URL downloadUrl = new URL(url);
                    conn = (HttpURLConnection) downloadUrl.openConnection();

                    // HttpURLConnection returns -1 when the response has no content length, and
                    // that -1 is passed on as total to onProgress.
                    int fileLength = conn.getContentLength();
                    int bytesSinceReport = 0;
                    int bytesWritten = 0;

                    byte data[] = new byte[1024];
                    InputStream in = new BufferedInputStream(conn.getInputStream());
                    // read returns -1 at end of stream, which ends the loop. Only the count bytes
                    // actually read are written on each pass.
                    while ((count = in.read(data)) > 0) {
                        fos.write(data, 0, count);
                        bytesWritten += count;
                        bytesSinceReport += count;
                        // bytesWritten counts all bytes written, and bytesSinceReport counts only
                        // the bytes since the last report. With full 1024-byte reads, the 151st
                        // read (154,624 bytes, above 153,600) posts the first report.
                        if (listener != null) {
                            // report progress roughly every 150 KB
                            if (bytesSinceReport > 150 * 1024) {
                                postProgress(bytesWritten, fileLength);
                                // Resetting bytesSinceReport starts the next window, while
                                // bytesWritten keeps the running count.
                                bytesSinceReport = 0;
                            }
                        }
                    }

                    // The file is closed before postSuccess, so the listener is told only after
                    // every byte has been written.
                    conn.disconnect();
                    fos.close();
                    postSuccess(url, fileName);
                } catch (MalformedURLException e) {
                    postFailure(e);
                } catch (IOException e) {
                    postFailure(e);
                } finally {
                    // This block also runs after success, so disconnect and close may repeat.
                    // Closing an already closed stream has no further effect.
                    if (conn != null) conn.disconnect();
                    if (fos != null) {
                        try {
                            // A close failure here is discarded, because the outcome has already
                            // been posted.
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * This method is private, unlike the other two post methods, so subclasses cannot change how
     * progress is delivered.
     */
    private void postProgress(final int progress, final int total) {
        if (handler == null) return;
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The listener field is read when this Runnable runs on the Handler's
                        // thread, not when it is posted.
                        listener.onProgress(progress, total);
                    }
                }
        );
    }

    protected void postFailure(final Exception exception) {
        if (handler == null) return;
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(exception);
                    }
                }
        );
    }

    protected void postSuccess(final String url, final String fileName) {
        if (handler == null) return;
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(url, fileName);
                    }
                }
        );
    }

    protected class NoOpDownloadListener implements DownloadListener {

        @Override
        public void onProgress(int progress, int total) {

        }

        @Override
        public void onSuccess(String url, String fileName) {

        }

        @Override
        public void onFailure(Exception exception) {

        }
    }
}
