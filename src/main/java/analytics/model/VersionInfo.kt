/*
 * Pairs a version name string with its integer version code.
 */
package analytics.model

class VersionInfo(
    val versionName: String,
    val versionCode: Int
)
