package rtt.core

/**
 * The time of day during which no offline notification is shown, as hour and minute (24-hour
 * clock) of its start and end. An end before the start wraps past midnight, e.g. 22:00 to 07:00.
 * Start equal to end means there are no quiet hours.
 */
class QuietHours(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)
