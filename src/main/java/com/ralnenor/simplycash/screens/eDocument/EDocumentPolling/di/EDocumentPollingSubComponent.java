/*
 * Injector for EDocumentPollingActivity tagged with the polling scope annotation; its empty
 * Builder inherits all steps from AndroidInjector.Builder.
 */
package com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.di;

import com.ralnenor.simplycash.screens.eDocument.EDocumentPolling.EDocumentPollingActivity;

import dagger.android.AndroidInjector;

@EDocumentPollingActivityScope
public interface EDocumentPollingSubComponent extends AndroidInjector<EDocumentPollingActivity> {
    abstract class Builder extends AndroidInjector.Builder<EDocumentPollingActivity> {

    }
}
