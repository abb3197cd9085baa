/*
 * Injector for EDocumentSuccessActivity, marked with EDocumentSuccessScope. inject fills an
 * activity's fields, and the nested Builder, through AndroidInjector.Builder, is how the injector
 * is obtained.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success.di;

import com.ralnenor.simplycash.screens.eDocument.verification.success.EDocumentSuccessActivity;

import dagger.android.AndroidInjector;

@EDocumentSuccessScope
public interface EDocumentSuccessSubComponent extends AndroidInjector<EDocumentSuccessActivity> {

    @Override
    void inject(EDocumentSuccessActivity instance);

    abstract class Builder extends AndroidInjector.Builder<EDocumentSuccessActivity> {

    }
}
