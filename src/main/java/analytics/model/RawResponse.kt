/*
 * Wraps a response held as one string value.
 */
package analytics.model

class RawResponse(val responseString: String)
