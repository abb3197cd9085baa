/*
 * Declares the Dagger Android injector for the rate-our-app activity and the abstract builder that
 * creates it.
 */
package app.rating;

import com.ralnenor.simplycash.screens.help.RateOurApp.RateOurAppActivity;

import dagger.android.AndroidInjector;

public interface RateOurAppActivitySubcomponent extends AndroidInjector<RateOurAppActivity> {

    abstract class Builder extends AndroidInjector.Builder<RateOurAppActivity> {
    }
}
