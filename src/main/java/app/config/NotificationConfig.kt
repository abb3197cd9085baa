/*
 * Holds the notification icons, color and three display flags. Icons and color are private and
 * read through getters, while the flags are public properties; toString prints all six in
 * constructor order.
 */
package app.config

class NotificationConfig constructor(
    private val smallIcon: Int, private val largeIcon: Int, private val notificationColor: Int, val isMultipleNotificationInDrawerEnabled: Boolean, val isBuildingBackStackEnabled: Boolean,
         val isLargeIconDisplayEnabled: Boolean
) {


    /**
     * Plain accessors, needed because the icon and color fields are private.
     */
    fun getSmallIcon(): Int {
        return smallIcon
    }

    fun getLargeIcon(): Int {
        return largeIcon
    }


    /**
     * Returns the notification color. Default returns -1
     */
    fun getNotificationColor(): Int {
        return notificationColor
    }

   
    override fun toString(): String {
        return "(" +
                "smallIcon=" + smallIcon + ", " +
                "largeIcon=" + largeIcon + ", " +
                "notificationColor=" + notificationColor +
                ",isMultipleNotificationInDrawerEnabled=" + isMultipleNotificationInDrawerEnabled +
                ", isBuildingBackStackEnabled=" + isBuildingBackStackEnabled +
                ", isLargeIconDisplayEnabled=" + isLargeIconDisplayEnabled +
                ')'
    }

    companion object {
        /**
         * Default passes -1 for small icon, large icon and color. It leaves multiple notifications
         * in the drawer off and turns back-stack building and large-icon display on.
         */
        fun createDefault(): NotificationConfig = NotificationConfig(-1,-1,-1,false,true,true)
    }
}
