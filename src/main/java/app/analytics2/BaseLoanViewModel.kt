package app.analytics2

/**
 * The type LoanActivity holds its view model under; the activity calls nothing on it.
 */
interface BaseLoanViewModel
