// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the LinearLayout that Anko's layout factories make (the tree's $$Anko$Factories$CustomViews names it).
package org.jetbrains.anko;

import android.content.Context;
import android.widget.LinearLayout;

public class _LinearLayout extends LinearLayout {

    public _LinearLayout(Context ctx) {
        super(ctx);
    }
}
