package app.injection.address

/**
 * The type MailingAddressActivity holds its view model (LoanRepositoryViewModel) under; the
 * activity calls nothing on it.
 */
interface MailingAddressPresenter
