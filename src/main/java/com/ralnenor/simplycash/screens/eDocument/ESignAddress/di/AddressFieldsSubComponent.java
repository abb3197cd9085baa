/*
 * Injector for AddressFiledsActivity under AddressFieldsScope. Dagger Android calls inject to fill
 * the activity's fields, and the nested AndroidInjector.Builder creates the injector from an
 * activity instance.
 */
package com.ralnenor.simplycash.screens.eDocument.ESignAddress.di;

import com.ralnenor.simplycash.screens.eDocument.ESignAddress.AddressFiledsActivity;

import dagger.android.AndroidInjector;

@AddressFieldsScope
public interface AddressFieldsSubComponent extends AndroidInjector<AddressFiledsActivity> {

    @Override
    void inject(AddressFiledsActivity instance);

    abstract class Builder extends AndroidInjector.Builder<AddressFiledsActivity> {
    }

}
