// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the horizontal ProgressBar factory that the tree's $$Anko$Factories$CustomViews reads.
package org.jetbrains.anko;

import android.content.Context;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

final class $$Anko$Factories$CustomViews$HORIZONTAL_PROGRESS_BAR_FACTORY$1 implements Function1<Context, ProgressBar> {

    static final $$Anko$Factories$CustomViews$HORIZONTAL_PROGRESS_BAR_FACTORY$1 INSTANCE = new $$Anko$Factories$CustomViews$HORIZONTAL_PROGRESS_BAR_FACTORY$1();

    @Override
    public ProgressBar invoke(Context ctx) {
        return new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
    }
}
