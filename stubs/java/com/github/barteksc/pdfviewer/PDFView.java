// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves: shows the pages of a PDF file or Uri one under another, drawn by android.graphics.pdf.PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.io.IOException;

/**
 * Pages are drawn at the view's width. Not done here: zoom (double tap), password-protected files
 * (PdfRenderer cannot open them: the failure is logged), horizontal paging.
 */
public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;
    private boolean swipeEnabled = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            ParcelFileDescriptor descriptor = getContext().getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor == null) {
                throw new IOException("no file for " + uri);
            }
            return descriptor;
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    private interface Source {
        ParcelFileDescriptor open() throws IOException;
    }

    public class Configurator {

        private final Source source;
        private String password;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean enableAntialiasing = true;
        private int spacing;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Kept for the callers; this view has no zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            this.enableAntialiasing = enableAntialiasing;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        /** Draws the pages once the view has a width. */
        public void load() {
            swipeEnabled = enableSwipe;
            if (getWidth() > 0) {
                render();
            } else {
                post(this::load);
            }
        }

        private void render() {
            pages.removeAllViews();
            // A password that is set is only logged here and never passed to PdfRenderer, whereas
            // the library opens the document with it.
            if (password != null) {
                Log.e(TAG, "password-protected PDFs are not opened here");
            }
            int width = getWidth();
            int gap = Math.round(spacing * getResources().getDisplayMetrics().density);
            // Every page is opened and drawn during this call, on the thread running it, into one
            // full-width bitmap per page; the library instead decodes on background threads and
            // draws only the visible parts of pages, in tiles.
            try (ParcelFileDescriptor descriptor = source.open();
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        drawable.setAntiAlias(enableAntialiasing);
                        drawable.setFilterBitmap(enableAntialiasing);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageDrawable(drawable);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = i == 0 ? 0 : gap;
                        pages.addView(image, params);
                    } catch (RuntimeException e) {
                        if (onPageErrorListener != null) {
                            onPageErrorListener.onPageError(i, e);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // A file that cannot be opened is only logged here; the library reports it to an
                // onError listener, which this Configurator does not offer.
                Log.e(TAG, "cannot open the PDF", e);
                return;
            }
            final int page = defaultPage;
            post(() -> {
                if (page >= 0 && page < pages.getChildCount()) {
                    scrollTo(0, pages.getChildAt(page).getTop());
                }
            });
        }
    }
}
