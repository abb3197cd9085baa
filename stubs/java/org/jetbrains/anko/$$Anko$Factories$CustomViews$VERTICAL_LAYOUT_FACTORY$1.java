// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the factory of vertical _LinearLayouts that the tree's $$Anko$Factories$CustomViews reads.
package org.jetbrains.anko;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

final class $$Anko$Factories$CustomViews$VERTICAL_LAYOUT_FACTORY$1 implements Function1<Context, _LinearLayout> {

    static final $$Anko$Factories$CustomViews$VERTICAL_LAYOUT_FACTORY$1 INSTANCE = new $$Anko$Factories$CustomViews$VERTICAL_LAYOUT_FACTORY$1();

    @Override
    public _LinearLayout invoke(Context ctx) {
        _LinearLayout layout = new _LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}
