package welvirex.water.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The water tracker's database: one row per day (amount drunk, daily target, "day time" of its
 * start) and a log of every drink. The newest day row is today's.
 */
public class WaterDatabase extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public WaterDatabase(Context context) {
		super(context, "water.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE day (id INTEGER PRIMARY KEY AUTOINCREMENT, drunk INTEGER NOT NULL,"
				+ " target INTEGER NOT NULL, date_time TEXT NOT NULL)");
		db.execSQL("CREATE TABLE drink_log (id INTEGER PRIMARY KEY AUTOINCREMENT, amount INTEGER NOT NULL,"
				+ " source TEXT, date TEXT NOT NULL, time TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public void insertDay(int drunk, int target, String dateTime) {
		ContentValues values = new ContentValues();
		values.put("drunk", drunk);
		values.put("target", target);
		values.put("date_time", dateTime);
		db.insert("day", null, values);
	}

	public void insertDrinkLog(int amount, String source, String date, String time) {
		ContentValues values = new ContentValues();
		values.put("amount", amount);
		values.put("source", source);
		values.put("date", date);
		values.put("time", time);
		db.insert("drink_log", null, values);
	}

	/** The newest day's "day time" text, or null when no day exists. */
	public String getLastLogDate() {
		return lastDayString("date_time");
	}

	/** The newest day's row id, or 0 when no day exists. */
	public int getLastDay() {
		return lastDayInt("id");
	}

	/** Today's total in ml. */
	public int getTotalDrank() {
		return lastDayInt("drunk");
	}

	/** Today's total as a percent of its target, at most 100 (0 while the target is 0). */
	public int getProgressPercent() {
		int target = lastDayInt("target");
		return target <= 0 ? 0 : Math.min(100, getTotalDrank() * 100 / target);
	}

	public void updateTarget(int target) {
		db.execSQL("UPDATE day SET target = ? WHERE id = (SELECT MAX(id) FROM day)", new Object[]{target});
	}

	public void addAmount(int ml) {
		db.execSQL("UPDATE day SET drunk = drunk + ? WHERE id = (SELECT MAX(id) FROM day)", new Object[]{ml});
	}

	/** Every drink logged, newest first, as "date time  amount ml". */
	public List<String> getDrinkLog() {
		List<String> lines = new ArrayList<>();
		Cursor cursor = db.rawQuery("SELECT date, time, amount FROM drink_log ORDER BY id DESC", null);
		while (cursor.moveToNext()) {
			lines.add(cursor.getString(0) + " " + cursor.getString(1) + "  " + cursor.getInt(2) + " ml");
		}
		cursor.close();
		return lines;
	}

	/** Each day's total in ml, oldest first: the day (date part of date_time) and the amount. */
	public List<String[]> getDailyTotals() {
		List<String[]> days = new ArrayList<>();
		Cursor cursor = db.rawQuery("SELECT date_time, drunk FROM day ORDER BY id", null);
		while (cursor.moveToNext()) {
			days.add(new String[]{cursor.getString(0).split(" ")[0], String.valueOf(cursor.getInt(1))});
		}
		cursor.close();
		return days;
	}

	private String lastDayString(String column) {
		Cursor cursor = db.rawQuery("SELECT " + column + " FROM day ORDER BY id DESC LIMIT 1", null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private int lastDayInt(String column) {
		String value = lastDayString(column);
		return value == null ? 0 : Integer.parseInt(value);
	}
}
