/*
 * Declares three callbacks: a load-status change with a file name, the script to inject for a
 * given URL, and the bytes of a completed download.
 */
package com.torletec.offlinekyc.api;

public interface IWebviewHandler {
    void onPageLoadStatusChanged(boolean val, String fileName);
    String getJavaScriptToInject(String url);
    void downloadCompleted(byte[] downloadData);
}
