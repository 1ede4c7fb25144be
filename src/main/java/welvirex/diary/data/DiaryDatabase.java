/*
 * Keeps the calorie diary in two SQLite tables, food and exercise, each with at most one row per
 * day and name because (day, name) or (day, title) is the primary key. getDayLog loads a whole day
 * into a DayLog; getFood and getExercise return that row's cursor or null; insert and update write
 * single rows. Every method turns its DayDate into the same text key through dayKey, so a day
 * written is found again when read.
 */
package welvirex.diary.data;

import welvirex.diary.model.DayLog;
import welvirex.diary.model.FoodEntry;
import welvirex.diary.model.ItemKey;
import welvirex.exercise.dialog.DayDate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The calorie diary: the foods eaten and the exercises done, one row per day and name. Rows are
 * keyed by the day in DayLog.dateFormat. After close() the next call opens the database again.
 */
public class DiaryDatabase extends SQLiteOpenHelper {

	private static final String FOOD = "food";
	private static final String EXERCISE = "exercise";
	/**
	 * One helper per process, made on first use.
	 */
	private static DiaryDatabase instance;

	private DiaryDatabase(Context context) {
		// Version 1 with an empty onUpgrade, so the schema is only ever made by onCreate on a new
		// file.
		super(context, "diary.db", null, 1);
	}

	public static synchronized DiaryDatabase getInstance(Context context) {
		if (instance == null) {
			// Holds the application context, so the singleton keeps no Activity alive.
			instance = new DiaryDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + FOOD + " (day TEXT NOT NULL, name TEXT NOT NULL, c_calories INTEGER,"
				+ " c_carbs INTEGER, c_proteins INTEGER, c_fats INTEGER, PRIMARY KEY (day, name))");
		db.execSQL("CREATE TABLE " + EXERCISE + " (day TEXT NOT NULL, title TEXT NOT NULL, time INTEGER,"
				+ " quantity INTEGER, PRIMARY KEY (day, title))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static String dayKey(DayDate date) {
		// DayDate is already at midnight, so any time on a given day formats to the same key.
		return DayLog.dateFormat.format(date);
	}

	/**
	 * Foods come with the amount 100, so percentOfCalories gives their whole calories; each
	 * exercise comes with its time in seconds and its calories.
	 */
	public DayLog getDayLog(DayDate date) {
		DayLog dayLog = new DayLog(date);
		SQLiteDatabase db = getReadableDatabase();
		String[] args = {dayKey(date)};
		// ORDER BY rowid returns foods in the order their rows were inserted; the columns reach
		// FoodEntry in the order selected here.
		Cursor food = db.rawQuery("SELECT name, c_calories, c_carbs, c_fats, c_proteins FROM " + FOOD
				+ " WHERE day = ? ORDER BY rowid", args);
		while (food.moveToNext()) {
			dayLog.addFoodAmount(new FoodEntry(food.getString(0), food.getInt(1), food.getInt(2),
					food.getInt(3), food.getInt(4)), 100);
		}
		food.close();
		Cursor exercise = db.rawQuery("SELECT title, time, quantity FROM " + EXERCISE
				+ " WHERE day = ? ORDER BY rowid", args);
		while (exercise.moveToNext()) {
			int time = exercise.getInt(1), calories = exercise.getInt(2);
			// The same time and calories feed both the ItemKey and the totals added for it.
			dayLog.addExerciseTotal(new ItemKey(exercise.getString(0), calories, time), time, calories);
		}
		exercise.close();
		return dayLog;
	}

	/** The food's row of that day, positioned on it, or null when there is none. */
	public Cursor getFood(DayDate date, String name) {
		// The day and name go in as bound arguments, so names with quotes or other SQL characters
		// still match.
		return firstRow(getReadableDatabase().rawQuery("SELECT * FROM " + FOOD
				+ " WHERE day = ? AND name = ?", new String[]{dayKey(date), name}));
	}

	public Cursor getExercise(DayDate date, String title) {
		return firstRow(getReadableDatabase().rawQuery("SELECT * FROM " + EXERCISE
				+ " WHERE day = ? AND title = ?", new String[]{dayKey(date), title}));
	}

	/**
	 * An empty result is closed here, so callers only have to close a cursor they actually
	 * receive.
	 */
	private static Cursor firstRow(Cursor cursor) {
		if (cursor.moveToFirst()) {
			return cursor;
		}
		cursor.close();
		return null;
	}

	public void insertFood(DayDate date, String name, int calories, int carbs, int proteins, int fats) {
		ContentValues values = foodValues(calories, carbs, proteins, fats);
		values.put("day", dayKey(date));
		values.put("name", name);
		// Inserting a (day, name) that already exists breaks the primary key;
		// SQLiteDatabase.insert then returns -1 rather than throwing, and the row stays as it was.
		getWritableDatabase().insert(FOOD, null, values);
	}

	public void updateFood(DayDate date, String name, int calories, int carbs, int proteins, int fats) {
		// When no row matches the day and name, nothing is changed and no row is added.
		getWritableDatabase().update(FOOD, foodValues(calories, carbs, proteins, fats),
				"day = ? AND name = ?", new String[]{dayKey(date), name});
	}

	private static ContentValues foodValues(int calories, int carbs, int proteins, int fats) {
		ContentValues values = new ContentValues();
		values.put("c_calories", calories);
		values.put("c_carbs", carbs);
		values.put("c_proteins", proteins);
		values.put("c_fats", fats);
		return values;
	}

	/** time is in seconds, quantity the calories burned. */
	public void insertExercise(DayDate date, String title, int time, int quantity) {
		ContentValues values = exerciseValues(time, quantity);
		values.put("day", dayKey(date));
		values.put("title", title);
		// Like insertFood, a duplicate (day, title) leaves the old row and makes insert return -1.
		getWritableDatabase().insert(EXERCISE, null, values);
	}

	public void updateExercise(DayDate date, String title, int time, int quantity) {
		getWritableDatabase().update(EXERCISE, exerciseValues(time, quantity),
				"day = ? AND title = ?", new String[]{dayKey(date), title});
	}

	private static ContentValues exerciseValues(int time, int quantity) {
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("quantity", quantity);
		return values;
	}
}
