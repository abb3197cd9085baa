/*
 * Holds three view-building functions in static fields: one for a vertical layout, one for an
 * EditText and one for a horizontal ProgressBar. The private constructor fills these fields and
 * sets INSTANCE. It runs once, from the static initializer, so the functions are ready before any
 * getter is reached through INSTANCE.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class $$Anko$Factories$CustomViews {
   @NotNull
   private static Function1<Context, EditText> EDIT_TEXT;
   @NotNull
   private static Function1<Context, ProgressBar> HORIZONTAL_PROGRESS_BAR_FACTORY;
   public static $$Anko$Factories$CustomViews INSTANCE;
   @NotNull
   private static Function1<Context, _LinearLayout> VERTICAL_LAYOUT_FACTORY;

   static {
      // The new object need not be kept, because its constructor stores itself in INSTANCE.
      new $$Anko$Factories$CustomViews();
   }

   private $$Anko$Factories$CustomViews() {
      INSTANCE = this;
      VERTICAL_LAYOUT_FACTORY = $$Anko$Factories$CustomViews$VERTICAL_LAYOUT_FACTORY$1.INSTANCE;
      EDIT_TEXT = $$Anko$Factories$CustomViews$EDIT_TEXT$1.INSTANCE;
      HORIZONTAL_PROGRESS_BAR_FACTORY = $$Anko$Factories$CustomViews$HORIZONTAL_PROGRESS_BAR_FACTORY$1.INSTANCE;
   }

   @NotNull
   public final Function1<Context, EditText> getEDIT_TEXT() {
      return EDIT_TEXT;
   }

   @NotNull
   public final Function1<Context, ProgressBar> getHORIZONTAL_PROGRESS_BAR_FACTORY() {
      return HORIZONTAL_PROGRESS_BAR_FACTORY;
   }

   @NotNull
   public final Function1<Context, _LinearLayout> getVERTICAL_LAYOUT_FACTORY() {
      return VERTICAL_LAYOUT_FACTORY;
   }
}
