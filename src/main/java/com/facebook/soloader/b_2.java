/*
 * Finds the app's native library directory from the Context's ApplicationInfo and passes library
 * lookups and preparation to a d_2 built over that directory. The constructor prefers the
 * application context and falls back to the given one when that is null. c() compares the
 * delegate's directory with the one seen through a freshly created package context. If they
 * differ, c() replaces the delegate with one over the new directory, prepares it, and keeps the
 * new context, so later calls use it.
 */
package com.facebook.soloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import java.io.File;
import java.io.IOException;

/**
 * A {@link q_2} backed by the {@link Context}'s {@code nativeLibraryDir} directory.
 *
 * @see d_2
 */
public class b_2 extends q_2 {

  private Context context;
  private int flags;
  private d_2 soSource;

  public b_2(Context context, int flags) {
    this.context = context.getApplicationContext();
    // Some contexts return a null application context, so the one passed in is kept and the
    // directory is still read from its ApplicationInfo.
    if (this.context == null) {
      StringBuilder builder = new StringBuilder();
      builder.append("context.getApplicationContext returned null, ")
                      .append("holding reference to original context.")
                      .append("ApplicationSoSource fallbacks to: ")
                      .append(context.getApplicationInfo().nativeLibraryDir);
      this.context = context;
    }
    this.flags = flags;
    this.soSource = new d_2(
                            d(this.context), flags);
  }

  public static File d(Context context) {
    return new File(context.getApplicationInfo().nativeLibraryDir);
  }

  @Override
  public int a(String shortName, int flags, StrictMode.ThreadPolicy threadPolicy)
      throws IOException {
    return soSource.a(shortName, flags, threadPolicy);
  }

  @Override
  protected void b(int flags) throws IOException {
    soSource.b(flags);
  }

  public boolean c() throws IOException {
    File updatedDir = soSource.a;
    Context packageContext = e();
    File newNativeDir = d(packageContext);
    // File.equals compares abstract paths, so only a change in the path string counts as an
    // update.
    if (!updatedDir.equals(newNativeDir)) {
      StringBuilder builder = new StringBuilder();
      builder.append("Native library directory updated from ")
              .append(updatedDir)
              .append(" to ")
              .append(newNativeDir);
      // bit 1 is kept in the stored flags from now on
      this.flags |= 1;
      // The new delegate gets the flags with bit 1 set, and the same value is passed to its b call
      // on the next line.
      this.soSource = new d_2(newNativeDir, this.flags);
      // The replacement is prepared before true is returned, so the first lookup after a move does
      // not hit an unprepared source.
      this.soSource.b(this.flags);
      // Keeping the package context means the next c() compares against this new state, not the
      // stale application context.
      this.context = packageContext;
      return true;
    }
    return false;
  }

  public Context e() {
    try {
      return context.createPackageContext(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException whyAmIUninstalled) {
      throw new RuntimeException(whyAmIUninstalled);
    }
  }

  @Override
  public String toString() {
    return soSource.toString();
  }
}
