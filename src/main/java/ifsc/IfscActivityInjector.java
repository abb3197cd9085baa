/*
 * Static setter that places the given IFSC view model into the activity's viewModel field, outside
 * any constructor.
 */
package ifsc;

import com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities.IfscActivity;

import dagger.MembersInjector;

import app.prinono.api.IfscBaseViewModel;

public final class IfscActivityInjector {
    public static void injectPresenter(IfscActivity instance, IfscBaseViewModel presenter) {
        instance.viewModel = presenter;
    }
}
