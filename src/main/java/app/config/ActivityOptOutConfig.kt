/*
 * Collects activity class names into an ordered set: first the names of the given classes in
 * iteration order, then the names from PushExcludedActivities, with duplicates dropped.
 * createDefault seeds it with PushClassSets tracked classes.
 */
package app.config

class ActivityOptOutConfig constructor(private val optOutActivities: Set<Class<*>>?) {
    /**
     * Returns activity names if any.
     */
    val activityNames: MutableSet<String>

    init {
        activityNames = LinkedHashSet()
        // A null set adds no names of its own, yet the excluded names below are still added.
        if (optOutActivities != null) {
            for (activity in optOutActivities) {
                activityNames.add(activity.name)
            }
        }
        activityNames.addAll(PushExcludedActivities.getExcludedActivityNames())
    }

    override fun toString(): String {
        return "(optOutActivities=" + optOutActivities + ", activityNames=" + activityNames + ")"
    }

    companion object {

        fun createDefault(): ActivityOptOutConfig {
            return ActivityOptOutConfig(PushClassSets.getTrackedClasses())
        }

    }

}
