/*
 * Contract for turning MarkerData into a Drawable: canHandle tests support, createDrawable may
 * return null.
 */
package app.map;

import android.graphics.drawable.Drawable;

import app.marker.MarkerData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawableResolver {
    boolean canHandle(@NotNull MarkerData data);
    @Nullable
    Drawable createDrawable(@NotNull MarkerData imgData);
}
