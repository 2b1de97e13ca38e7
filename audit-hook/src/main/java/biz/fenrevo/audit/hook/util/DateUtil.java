package biz.fenrevo.audit.hook.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Utility class for operating with date.
 *
 */
public final class DateUtil {

    /**
     * Transforming Date into Calendar.
     * 
     * @param date
     *            The date to be transformed.
     * @return The transformed Calendar.
     */
    public static Calendar dateToCal(final Date date) {
        // The calendar takes the default time zone and locale; only the instant comes from date.
        GregorianCalendar gcal = new GregorianCalendar();
        // A null date throws NullPointerException here.
        gcal.setTime(date);
        return gcal;
    }

    private DateUtil() {
    }
}
