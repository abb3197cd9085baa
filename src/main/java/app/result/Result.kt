package app.result

/**
 * The outcome of a network request: DataResult on success, ErrorResult on failure.
 */
interface Result
