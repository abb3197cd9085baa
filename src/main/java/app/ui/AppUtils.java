/*
 * Static helpers for screens: working out an age from a dd-MM-yyyy birth date, building epoch
 * millis from a calendar date, hiding the soft keyboard, masking account numbers, and forwarding
 * button and date-format calls to UiExtensionsKtKt.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Counts whole years and subtracts one if this year's birthday is still ahead. For example,
     * 15-08-2000 checked on 10-08-2024 gives 2024 - 2000 = 24; the months are equal and day 15 is
     * after day 10, so the result is 23.
     */
    public static int getAgeFromDob(String dob) {
        int age = 0;
        try {
            // A string that does not parse as day-month-year with dashes jumps to the catch, and
            // the method returns 0.
            Date bDate = new SimpleDateFormat("dd-MM-yyyy").parse(dob);
            Calendar today = Calendar.getInstance();
            Calendar dobCal = Calendar.getInstance();
            dobCal.setTime(bDate);
            // This exception is not a ParseException, so the catch below does not handle it and it
            // reaches the caller.
            if (dobCal.after(today)) {
                throw new IllegalArgumentException("Can't be born in the future");
            }
            age = today.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR);

            int currentMonth = today.get(Calendar.MONTH);
            int birthMonth = dobCal.get(Calendar.MONTH);
            // Both months come from Calendar and are zero-based, so comparing them directly is
            // consistent.
            if (birthMonth > currentMonth) {
                age--;
            } else if (currentMonth == birthMonth) {
                int currentDay = today.get(Calendar.DAY_OF_MONTH);
                int birthDay = dobCal.get(Calendar.DAY_OF_MONTH);
                if (birthDay > currentDay) {
                    age--;
                }
            }
        } catch (ParseException e) {
            e.toString();
        }
        // A person born less than a year ago also gets 0, so 0 alone does not show that parsing
        // failed.
        return age;
    }

    /**
     * @param day : day of month
     * @param month : month, starting at 1
     * @param year : year
     * @return : the date in milliseconds
     */
    public static long getDateInMillis(int day, int month, int year) {

        // The calendar starts at the current time and set changes only year, month and day, so the
        // result keeps the current hour, minute, second and millisecond.
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so getDateInMillis(5, 1, 2020) sets year 2020, month 0
        // (January), day 5.
        cal.set(year,month - 1,day);
        return cal.getTimeInMillis();

    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager=(InputMethodManager)view. getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // Hides the input method for the window this view is attached to; flag 0 asks for no
        // special hiding behaviour.
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }
    /**
     * Static forms of the button and date helpers in UiExtensionsKt.
     */
    public static void enableButton(Button button) {
        UiExtensionsKtKt.enableButton(button);
    }

    public static void disableButton(Button button) {
        UiExtensionsKtKt.disableButton(button);
    }

    public static String formatNow(String format) {
        return UiExtensionsKtKt.formatNow(format);
    }

    /**
     * An account number for display, masked like maskAllButLastFour.
     */
    public static String formatAccountNumber(String accountNumber) {
        return maskAllButLastFour(accountNumber);
    }

    /**
     * Masking works on each run of word characters (letters, digits, underscore) separately:
     * "12345678" becomes "****5678", but "1234 5678" stays the same because no character there has
     * four word characters right after it.
     */
    public static String maskAllButLastFour(String accnumber) {
        // Replaces every word character except the last four with '*'
        accnumber = accnumber.replaceAll("\\w(?=\\w{4})","*");
        return accnumber;
    }
    public static boolean containsDigit(String s) {
        // find succeeds on the first ASCII digit anywhere in the string; an empty string gives
        // false.
        return Pattern.compile("[0-9]").matcher(s).find();
    }

}
