package injection;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/** Provides the injector of the (androidx) Fragments that it hosts; FragmentInjector looks for it. */
public interface HasFragmentInjector {

    AndroidInjector<Fragment> supportFragmentInjector();
}
