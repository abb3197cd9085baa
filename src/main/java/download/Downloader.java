/*
 * Declares downloading a URL to a named file, with listener callbacks for progress, success and
 * failure.
 */
package download;

public interface Downloader {
    void download(String url, String fileName);

    public interface DownloadListener {
        void onProgress(int progress, int total);
        void onSuccess(String url, String fileName);
        void onFailure(Exception exception);
    }
}
