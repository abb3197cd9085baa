/*
 * Bundles a query's projection, source, optional selection, grouping, ordering and limit (default
 * -1).
 */
package app.model

class QueryParams(
    val projection: Array<out String>,
    val Source: ResultPair?,
    val selection: String? = null,
    val groupBy: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1
)
