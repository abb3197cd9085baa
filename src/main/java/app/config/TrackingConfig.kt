package app.config

class TrackingConfig constructor(
    /**
     * Returns true if the carrier tracking enabled. Default returns true
     */
    val isCarrierTrackingEnabled: Boolean,

    /**
     * Returns true if device attribute tracking enabled. Default returns true
     */
    val isDeviceAttributeTrackingEnabled: Boolean,
     val optOutActivities: Set<Class<*>>?
) {
    /**
     * Returns activity names if any.
     */
    val optedOutActivityNames: MutableSet<String>

    init {
        // Caller classes come first, then permission activity names, in insertion order with
        // duplicates collapsed.
        optedOutActivityNames = LinkedHashSet()
        if (optOutActivities != null) {
            for (activity in optOutActivities) {
                optedOutActivityNames.add(activity.name)
            }
        }
        // Permission activity names are always added, even when optOutActivities is null or empty.
        optedOutActivityNames.addAll(PermissionActivities.getPermissionActivityNames())
    }


    override fun toString(): String {
        return "(" +
                "isCarrierTrackingEnabled=" + isCarrierTrackingEnabled +
                ", isDeviceAttributeTrackingEnabled=" + isDeviceAttributeTrackingEnabled +
                ", optedOutActivityNames=" + optedOutActivityNames +
                ')'
    }
    companion object {
        /**
         * Default value for carrier tracking is true and device attribute tracking is true.
         *
         * @return instance of `TrackingConfig`
         */
        fun createDefault():TrackingConfig {
            // The default opt-out set uses PushClassSets excluded classes, while
            // ActivityOptOutConfig defaults to the tracked classes.
            return TrackingConfig(isCarrierTrackingEnabled = true, isDeviceAttributeTrackingEnabled = true, PushClassSets.getExcludedClasses())
        }
    }

}
