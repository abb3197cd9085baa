/*
 * Declares the injector for EDocumentStatusActivity, marked with EDocumentStatusScope. Its nested
 * abstract Builder lets Dagger Android create one injector per activity instance.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.status.di;

import com.ralnenor.simplycash.screens.eDocument.verification.status.EDocumentStatusActivity;

import dagger.android.AndroidInjector;

@EDocumentStatusScope
public interface EDocumentStatusSubComponent extends AndroidInjector<EDocumentStatusActivity> {
  abstract class Builder extends AndroidInjector.Builder<EDocumentStatusActivity> {
  }
}
