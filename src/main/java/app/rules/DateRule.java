package app.rules;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.conditions.ConditionOperand;
import app.conditions.Operand;

public class DateRule<T extends Comparable<T> & Operand<Double>> 
extends ComparisonRule {

    /**
     * Formats the date as yyyy-MM-dd'T'HH:mm:ss.
     * @param date date
     * @return formatted date
     */
    private Object formatDate(final Date date) {
        // A new SimpleDateFormat is made on each call, using the default time zone and locale,
        // because one shared instance would not be thread-safe.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * @param t fact whose value is a date in milliseconds
     * @return the formatted date one day after the fact's value
     */

    private Object toDateString(final T t) {
        // The value must be a Double. A null value fails with NullPointerException in the addition
        // below.
        Double dateDouble = t.getValue();
        // one day in milliseconds
        long millis = (long) (dateDouble + ((long) 24*60*60*1000));
        Date date = new Date(millis);
        return formatDate(date);
    }

    /**
     * @param t
     *            date to check
     * @param t1
     *            base date
     * @return true if t is after t1.
     */

    public boolean isAfter(final T t, final T t1) {
        return this.isGreaterThan(t, t1);
    }

    /**
     * @param t
     *            date to check
     * @param t1
     *            base date
     * @return true if t is before t1.
     */

    public boolean isBefore(final T t, final T t1) {
        return this.isLessThan(t, t1);
    }

    /**
     * @param t
     *            date to check
     * @param t1
     *            start of the range
     * @return true if t equals t1 or lies between t1 and the current time
     */

    public boolean isInTheLast(final T t, final T t1) {
        Object now = formatDate(new Date());
        // The current time is the upper bound: true when t equals t1, or when t1 < t < now.
        return this.isBetween(t, t1, (T) new ConditionOperand(now, "absolute", 
                "inTheLast"));
    }

    /**
     * @param t
     *            date to check
     * @param t1
     *            end of the range
     * @return true if t equals the current time or lies between the current
     *         time and t1
     */
    public boolean isInTheNext(final T t, final T t1) {
        Object fromDate = formatDate(new Date());
        // Now is the lower bound: true when t equals now, or when now < t < t1.
        return this.isBetween(t, (T) new ConditionOperand(fromDate, "absolute", 
                "inTheNext"), t1);
    }

    /**
     * @param t
     *            date to check
     * @param t1
     *            day to match
     * @return true if t equals t1 or lies within one day after t1
     */

    public boolean isOn(final T t, final T t1) {
        Object dayAfter = toDateString(t1);
        // The upper bound is t1 plus one day and is exclusive; t equal to t1 also matches.
        return this.isBetween(t, t1, (T) new ConditionOperand(dayAfter, "absolute", "on"));
    }

}
