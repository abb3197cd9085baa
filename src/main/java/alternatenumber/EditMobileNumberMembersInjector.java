package alternatenumber;

import com.ralnenor.simplycash.screens.editProfile.EditAlternateNo.EditMobileNumberActivity;

/**
 * Sets the injected members of EditMobileNumberActivity; ActivityComponentImpl calls these one by one.
 */
public final class EditMobileNumberMembersInjector {
  public static void injectPresenter(EditMobileNumberActivity instance, AlternateNumberContract viewModel) {
    instance.viewModel = viewModel;
  }
}
