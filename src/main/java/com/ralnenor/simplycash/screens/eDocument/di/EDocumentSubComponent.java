/*
 * Injector for EDocumentActivity under EDocumentActivityScope. Dagger Android calls inject, and
 * the nested Builder creates the injector for a given activity.
 */
package com.ralnenor.simplycash.screens.eDocument.di;

import com.ralnenor.simplycash.screens.eDocument.EDocumentActivity;

import dagger.android.AndroidInjector;

@EDocumentActivityScope
public interface EDocumentSubComponent extends AndroidInjector<EDocumentActivity> {

    @Override
    void inject(EDocumentActivity instance);

    abstract class Builder extends AndroidInjector.Builder<EDocumentActivity> {
    }

}
