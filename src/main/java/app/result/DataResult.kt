/*
 * Wraps a successful result's string data as a Result.
 */
package app.result

class DataResult(val data: String) : Result
