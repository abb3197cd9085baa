/*
 * Static helpers that put a CreditReportSource and an AppPreferences straight into fields of a
 * FreeCreditReportActivity, as member injection does, so the fields are filled without a
 * constructor.
 */
package com.ralnenor.simplycash.screens.web;

import com.ralnenor.simplycash.data.local.AppPreferences;

import dagger.MembersInjector;

public final class FreeCreditReportActivityInjector {
  public static void injectReportSource(FreeCreditReportActivity instance,
      CreditReportSource viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPreferences(FreeCreditReportActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
