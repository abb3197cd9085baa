/*
 * Groups a batch's data points with its BatchMeta and SdkIdentifiers in one object.
 */
package app.analytics

import analytics.model.DataPoint

class BatchPayload(
    val dataPoints: List<DataPoint>,
    val batchMeta: BatchMeta,
    val sdkIdentifiers: SdkIdentifiers
)
