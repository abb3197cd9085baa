/*
 * Carries a tag, a keepAlive flag and the Runnable that AsyncHandler runs.
 */
package core.async

class Job(
    val tag: String,
    val keepAlive: Boolean,
    val task: Runnable,
)
