package app.myloans;

import com.ralnenor.simplycash.screens.myLoans.MyLoansActivity;

import un.a_2;

public final class MyLoansActivityInjector implements a_2<MyLoansActivity> {
    public static void injectLoanPresenter(MyLoansActivity action, LoanViewModel presenter) {
        // The LoanViewModel passed as presenter becomes the activity's viewModel field.
        action.viewModel = presenter;
    }
}
