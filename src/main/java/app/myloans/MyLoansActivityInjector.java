package app.myloans;

import app.analytics2.BaseLoanViewModel;
import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;

import dagger.MembersInjector;

public final class MyLoansActivityInjector {
    public static void injectLoanPresenter(MyLoansActivity instance, BaseLoanViewModel presenter) {
        // The BaseLoanViewModel passed as presenter becomes the activity's viewModel field.
        instance.viewModel = presenter;
    }
}
