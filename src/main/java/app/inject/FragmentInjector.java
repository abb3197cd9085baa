/*
 * Injection uses whichever host turns up first when searching outward from the fragment, so a
 * parent fragment that is a host wins over the activity, which in turn wins over the application.
 */
package app.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import injection.HasFragmentInjector;

/** Injects an (androidx) Fragment with the injector of its nearest host: a parent fragment, its activity, or the application. */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        HasFragmentInjector host = findHost(fragment);
        host.supportFragmentInjector().inject(fragment);
    }

    private static HasFragmentInjector findHost(Fragment fragment) {
        // Starts at the direct parent, so a nearer nested host is used before any outer one.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasFragmentInjector) {
                return (HasFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasFragmentInjector) {
            return (HasFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasFragmentInjector) {
            return (HasFragmentInjector) activity.getApplication();
        }
        // Also reached when the fragment has no activity yet, because the application is then
        // never checked.
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
