package welvirex.exercise.dialog;

import java.util.Calendar;
import java.util.Date;

/**
 * One calendar day: the time is set to midnight, so two DayDates made on the same day are equal
 * and meet the same diary rows.
 */
public class DayDate extends Date {

	public DayDate() {
		this(new Date());
	}

	public DayDate(Date date) {
		super(startOfDay(date));
	}

	private static long startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
}
