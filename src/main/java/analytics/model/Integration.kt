package analytics.model

/**
 * A partner integration named in a batch, e.g. type "segment" with its version.
 */
class Integration(val type: String, val version: String)
