/*
 * Despite the method's name, the injector given is written into the childFragmentInjector field of
 * BaseFragment2, not into a fragmentInjector field.
 */
package com.ralnenor.simplycash.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class BaseFragmentMembersInjector {
  public static void injectFragmentInjector(BaseFragment2 instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.childFragmentInjector = fragmentInjector;
  }
}
