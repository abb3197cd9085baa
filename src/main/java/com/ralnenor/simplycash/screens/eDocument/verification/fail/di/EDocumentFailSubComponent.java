/*
 * Declares the injector for EDocumentFailActivity, marked with EDocumentFailScope. Its nested
 * abstract Builder lets Dagger Android build one injector per activity instance.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.fail.di;

import com.ralnenor.simplycash.screens.eDocument.verification.fail.EDocumentFailActivity;

import dagger.android.AndroidInjector;

@EDocumentFailScope
public interface EDocumentFailSubComponent extends AndroidInjector<EDocumentFailActivity> {
  abstract class Builder extends AndroidInjector.Builder<EDocumentFailActivity> {
  }
}
