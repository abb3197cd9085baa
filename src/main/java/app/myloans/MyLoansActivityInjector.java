package app.myloans;

import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;

import dagger.MembersInjector;

public final class MyLoansActivityInjector {
    public static void injectLoanPresenter(MyLoansActivity action, LoanViewModel presenter) {
        // The LoanViewModel passed as presenter becomes the activity's viewModel field.
        action.viewModel = presenter;
    }
}
