/*
 * Pairs a numeric error code with its message as a Result.
 */
package app.result

class ErrorResult(val code: Int, val errorMessage: String) : Result
