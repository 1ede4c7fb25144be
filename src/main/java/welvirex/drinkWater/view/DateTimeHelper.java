package welvirex.drinkWater.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The water tracker's date and time texts: the day as yyyy-MM-dd, the time as HH:mm:ss, and both
 * joined by one space.
 */
public class DateTimeHelper {

	public static String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	public static String getTime() {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
	}

	public static String getCurrentDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
