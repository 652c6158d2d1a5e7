/*
 * Wraps a mutable Date; every current-time read goes through the single Source object, which reads
 * System.currentTimeMillis.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

/**
 * A moment in time. now() gives the current moment, today() the midnight that began this day,
 * and getInstance().now() the current time in milliseconds.
 */
public class Clock {

	public Date date;

	public Clock(long millis) {
		date = new Date(millis);
	}

	public long getMillis() {
		return date.getTime();
	}

	public static Clock now() {
		return new Clock(getInstance().now());
	}

	/**
	 * Uses the default time zone: 15:42:10.250 becomes 00:00:00.000 of the same local day.
	 */
	public static Clock today() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getInstance().now());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return new Clock(calendar.getTimeInMillis());
	}

	/**
	 * Built once when the class loads; getInstance always returns this object.
	 */
	private static final Source source = new Source();

	public static Source getInstance() {
		return source;
	}

	/** The system time. */
	public static class Source {
		public long now() {
			return System.currentTimeMillis();
		}
	}
}
