/*
 * Copies the given fragment DispatchingAndroidInjector into the BaseActivityOne field as it is,
 * with no null check, so a null argument is stored as null.
 */
package com.ralnenor.simplycash.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class BaseActivityOneMembersInjector {
  public static void injectFragmentInjector(BaseActivityOne instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
