package verifybankdetailsdi;

import verifystatus.VerifyBankDetailsStatusActivitySubcomponent;

/**
 * Injector of VerifyBankDetailsStatusActivity; the builder in ActivityComponentImpl hands it out as
 * a VerifyBankDetailsStatusActivitySubcomponent.
 */
public interface VerifyBankDetailsStatusSubComponent extends VerifyBankDetailsStatusActivitySubcomponent {
}
