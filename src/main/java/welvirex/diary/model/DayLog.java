/*
 * Holds one day's diary: food entries with summed amounts, exercises with summed time and
 * calories, and a note, and turns them into daily calorie totals. Logs for other days come through
 * forDate, which checks the year and then asks the DiaryDatabase. nextDay and previousDay step the
 * shared static Calendar from this log's date and then go through forDate. The constructor and
 * every lookup reset that calendar, so no caller can rely on its value between calls.
 */
package welvirex.diary.model;

import android.annotation.SuppressLint;

import welvirex.diary.data.DiaryDatabase;
import welvirex.exercise.dialog.DayDate;
import welvirex.exercise.dialog.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class DayLog {
	
	/**
	 * Amount per entry, in percent of the entry as getTotalFood reads it. Keys match by name only,
	 * and insertion order is kept.
	 */
	private Map<FoodEntry, Integer> foodAmounts;
	
	/**
	 * For each exercise, first is the total time and second the total calories, both summed across
	 * adds.
	 */
	private Map<ItemKey, Pair<Integer, Integer>> exerciseTotals;
	private final DayDate date;
	/**
	 * Computed once from date in the constructor.
	 */
	private final String weekday;
	private String note;
	/**
	 * Shared by every instance. The constructor and forDate set it, and nextDay and previousDay
	 * set it to their log's date before stepping.
	 */
	private static Calendar calendar;
    /**
     * Formats as a two-digit day and month and a four-digit year, separated by dots.
     * SimpleDateFormat is not thread-safe, so this shared instance should be used from one thread.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("dd.MM.yyyy");
	static {
        calendar = Calendar.getInstance();
    }
	
	/**
	 * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so weekdayOf
	 * never reaches the entries at 0 and 8.
	 */
	private static final String[] weekdays = {
	        "Saturday","Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
	        "Friday", "Saturday", "Sunday"
	};
	
	private static final String[] months = {
	        "January","February","March","April","May","June","July","August","September","October","November","December"
	};
	
	/**
	 * Years 2000 to 2099 pass; any other year throws before the database is asked, so stepping
	 * past either end through nextDay or previousDay throws too.
	 */
	public static DayLog forDate(DiaryDatabase database, DayDate date) {
		//verify year is valid
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		if (year < 2000 || year >= 2100) {
			throw new NullPointerException();
		}
		return database.getDayLog(date);
	}
	
	public static String weekdayOf(DayDate date) {
        // A local Calendar is used so that this call leaves the shared one untouched.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weekdays[calendar.get(Calendar.DAY_OF_WEEK)];
	}
	
	/**
	 * Month is zero-based, as in Calendar.MONTH: 0 gives January and 11 gives December, and 12 or
	 * above gives null.
	 */
	public static String monthName(int month) {
	    if (month < 12) {
	        return months[month];
	    }
	    return null;
	}
	
	public DayLog(DayDate date) {
		this.date = date;
		this.note = "";
		this.foodAmounts = new LinkedHashMap<FoodEntry, Integer>();
        this.exerciseTotals = new LinkedHashMap<ItemKey, Pair<Integer, Integer>>();
        this.weekday = weekdayOf(date);
        // Leaves the shared calendar on this log's date.
        calendar.setTime(date);
	}
	
	public DayDate getDate() {
		return date;
	}
	
	/**
	 * The first add stores the quantity and later adds of an equal entry are summed, so adding 50
	 * and then 30 stores 80.
	 */
	public void addFoodAmount(FoodEntry entry, Integer quantity) {
		if (!foodAmounts.containsKey(entry)) {
			foodAmounts.put(entry, quantity);
		} else {
			int oldQuantity = foodAmounts.get(entry);
			foodAmounts.put(entry, oldQuantity + quantity);
		}
	}
	/**
	 * Pairs are replaced, not edited: adding 20 min and 150 kcal to a stored 30 min and 200 kcal
	 * stores a new pair of 50 and 350.
	 */
	public void addExerciseTotal(ItemKey exercise, Integer time, Integer calories) {
		if (!exerciseTotals.containsKey(exercise)) {
			exerciseTotals.put(exercise, new Pair<Integer, Integer>(time, calories));
		} else {
			Pair<Integer, Integer> oldAmount = exerciseTotals.get(exercise);
			Pair<Integer, Integer> newAmount = new Pair<Integer, Integer>(
			        oldAmount.first + time,
			        oldAmount.second + calories);
			exerciseTotals.put(exercise, newAmount);
		}
	}
	
	/**
	 * Returns the live map, so changes made by the caller show up in the totals.
	 */
	public Map<FoodEntry, Integer> getFoodAmounts() {
		return foodAmounts;
	}
	
	public Map<ItemKey, Pair<Integer, Integer>> getExerciseTotals() {
		return exerciseTotals;
	}
	
	public DayLog nextDay(DiaryDatabase database) {
		// Steps one day from this log's date, so repeated calls on the same log keep returning
		// its neighbour, whatever log was made in between.
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		DayDate newDate = new DayDate(calendar.getTime());
		return forDate(database, newDate);
	}
	
	/**
	 * Mirrors nextDay one day back; Calendar.add rolls over month and year boundaries.
	 */
	public DayLog previousDay(DiaryDatabase database) {
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		DayDate newDate = new DayDate(calendar.getTime());
		return forDate(database, newDate);
	}
	
	/**
	 * Adds each entry's calories at its stored amount, in percent (100 is the whole entry). An
	 * empty log gives 0.
	 */
	public int getTotalFood() {
		int result = 0;
		for (Map.Entry<FoodEntry, Integer> entry : foodAmounts.entrySet()) {
			// For example, a 200 kcal entry at amount 150 adds 200 * 150 / 100 = 300.
			result += entry.getKey().percentOfCalories(entry.getValue());
		}
		return result;
	}


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Sums the calories half of each pair; an empty log gives 0.
     */
    public int getTotalExercise(int weight) {
		int result = 0;
		for (Map.Entry<ItemKey, Pair<Integer, Integer>> entry : exerciseTotals.entrySet()) {
			result += entry.getValue().second;
		}
		
		return result;
	}
}
