/*
 * Declares the Dagger Android injector for the upload-statement activity, plus the abstract
 * builder that creates it.
 */
package app.di5;

import com.ralnenor.simplycash.screens.bank.UploadStatement.UploadStatementActivity;

import dagger.android.AndroidInjector;

public interface UploadStatementActivitySubcomponent extends AndroidInjector<UploadStatementActivity> {

    abstract class Builder extends AndroidInjector.Builder<UploadStatementActivity> {
    }
}
