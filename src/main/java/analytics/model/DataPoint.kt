package analytics.model

/**
 * One stored data point of a batch: its row id, the time it was made (epoch millis) and its JSON text.
 */
class DataPoint(val id: Long, val time: Long, val details: String)
