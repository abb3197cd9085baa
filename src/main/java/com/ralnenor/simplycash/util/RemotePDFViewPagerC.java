/*
 * ViewPager that starts downloading a PDF as soon as it has a URL, either from a constructor
 * argument or from the pdfUrl XML attribute. The file is saved under the app cache directory, and
 * the download's progress, success and failure callbacks are forwarded to a listener. Only the
 * constructor that takes a listener sets one; the XML constructor leaves it null, so its callbacks
 * are dropped.
 */
package com.ralnenor.simplycash.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import download.Downloader;
import download.HandlerDownloader;

import files.PageParser;

import java.io.File;

import com.ralnenor.simplycash.R;

public class RemotePDFViewPagerC extends ViewPager implements Downloader.DownloadListener {
    protected Context context;
    protected Downloader.DownloadListener listener;

    public RemotePDFViewPagerC(Context context, String remoteURL, Downloader.DownloadListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // The listener field is assigned before this call so any callback from the started
        // download can reach it.
        loadPdf(new HandlerDownloader(context, new Handler(), this), remoteURL);
    }

    public RemotePDFViewPagerC(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PDFViewPager);

            String remoteURL = array.getString(R.styleable.PDFViewPager_pdfUrl);
            // An absent or empty pdfUrl attribute means no download starts.
            if (remoteURL != null && remoteURL.length() > 0) {
                loadPdf(new HandlerDownloader(context, new Handler(), this), remoteURL);
            }
            // Recycle the TypedArray
            array.recycle();
        }
    }

    private void loadPdf(Downloader downloader, String url) {
        setDownloader(downloader);
        // The target is a file in the cache directory named from the URL.
        File file = new File(context.getCacheDir(), PageParser.fileNameFromUrl(url));
        String fullFileName = file.getAbsolutePath();
        int pdfExtensionIndex = fullFileName.lastIndexOf(".pdf");
        // If the path contains ".pdf", everything after its last occurrence is cut off, so a path
        // ending "report.pdf.tmp" becomes "report.pdf"; otherwise the path is kept whole.
        if (pdfExtensionIndex >= 0) {
            fullFileName = fullFileName.substring(0, pdfExtensionIndex + 4);
        }
        downloader.download(url, fullFileName);
    }

    public void setDownloader(Downloader downloader) {
    }

    @Override
    public void onProgress(int progress, int total) {
        // Each callback is forwarded only when a listener exists, so a view built from XML ignores
        // download events.
        if (listener != null) {
            listener.onProgress(progress, total);
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        if (listener != null) {
            listener.onSuccess(url, destinationPath);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
