/*
 * Pairs an instance id with a flag saying whether it is enabled.
 */
package analytics.model

class InstanceRecord(val instanceId: String, val enabled: Boolean)
