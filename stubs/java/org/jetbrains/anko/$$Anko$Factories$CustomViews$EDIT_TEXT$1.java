// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the EditText factory that the tree's $$Anko$Factories$CustomViews reads.
package org.jetbrains.anko;

import android.content.Context;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

final class $$Anko$Factories$CustomViews$EDIT_TEXT$1 implements Function1<Context, EditText> {

    static final $$Anko$Factories$CustomViews$EDIT_TEXT$1 INSTANCE = new $$Anko$Factories$CustomViews$EDIT_TEXT$1();

    @Override
    public EditText invoke(Context ctx) {
        return new EditText(ctx);
    }
}
