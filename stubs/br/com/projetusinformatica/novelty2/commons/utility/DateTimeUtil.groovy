/*
 * Stand-in for the outside library's date helpers: formatting and the year.
 */
package br.com.projetusinformatica.novelty2.commons.utility

import java.text.SimpleDateFormat

class DateTimeUtil {
    static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date)
    }

    static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }
}
