/*
 * Draws a bar chart of diary data for one of four periods: each food's share of calories today,
 * the daily calorie balance over the last 7 or 31 days, or the monthly average of that balance
 * over the last 12 months. A day's balance is food calories, minus exercise calories for the
 * profile weight, minus the profile's aim calories, so a bar above zero means food minus exercise
 * went over the aim. The options menu sets the shared period index and redraws, and onCreate draws
 * whichever period was picked last.
 */
package welvirex.calorie.activities;

import welvirex.diary.data.DiaryDatabase;
import welvirex.listeners.FinishActivityStarter;
import welvirex.diary.model.DayLog;
import welvirex.diary.model.FoodEntry;
import welvirex.exercise.dialog.DayDate;
import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class StatisticActivity extends AppCompatActivity {

    /**
     * Because this is static, the choice outlives this activity and the next instance opens on the
     * same period: 0 day, 1 week, 2 month, 3 year, the same numbers as the menu item ids.
     */
    private static int selectedPeriod = 0;

    private BarChart chart;
    DiaryDatabase diaryDatabase;
    UserProfile userProfile;

    // Показывает текущий день
    private void showDayChart() {
        // Bar index i ties each value to the food name at the same position in xAxis, in the map's
        // iteration order.
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        Map<FoodEntry, Integer> food = diaryDatabase.getDayLog(new DayDate()).getFoodAmounts();
        int i = 0;
        for (Map.Entry<FoodEntry, Integer> entry : food.entrySet()) {
            yAxis.add(new BarEntry(entry.getKey().percentOfCalories(entry.getValue()), i));
            xAxis.add(entry.getKey().getName());
            i++;
        }
        BarDataSet yAxisDataSet = new BarDataSet(yAxis, "");

        BarData data = new BarData(xAxis, yAxisDataSet);
        chart.setData(data);
        chart.animateY(3000);
        chart.setDescription(getString(R.string.day_diagram_description));
        chart.invalidate();
    }

    private void showChartForPeriod() {
        // Any other id matches no case and leaves the chart as it was.
        switch (selectedPeriod) {
            case 0:
                showDayChart();
                break;
            case 1:
                showWeekChart();
                break;
            case 2:
                showMonthChart();
                break;
            case 3:
                showYearChart();
                break;
        }
    }

    // Показывает последний месяц
    private void showMonthChart() {
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        //Текущий день
        DayDate curDate = new DayDate();
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        //Цикл для получения статистики за месяц
        for (int i = 0; i < 31; i++) {
            // The calendar is reset to today after each step, so each offset counts from today:
            // i=0 gives 30 days ago and i=30 gives today, making 31 bars, oldest first.
            c.add(Calendar.DATE, i - 30);
            //Получаем день
            DayDate date = new DayDate(c.getTime());
            DayLog dayLog = diaryDatabase.getDayLog(date);

            yAxis.add(new BarEntry(dayLog.getTotalFood() - dayLog.getTotalExercise(userProfile.getWeight())
                    - userProfile.getAimCalorie(), i));
            xAxis.add(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));

            // Without this reset the offsets would add up; i=1 would then land 59 days back
            // instead of 29.
            c.setTime(curDate);
        }

        BarDataSet yAxisDataSet = new BarDataSet(yAxis, "");
        BarData data = new BarData(xAxis, yAxisDataSet);
        chart.setData(data);
        chart.animateY(2000);
        chart.setDescription(getString(R.string.month_diagram_description));
        chart.invalidate();
    }

    private void showWeekChart() {
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        //Текущий день
        DayDate curDate = new DayDate();
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        //Цикл для получения статистики за неделю
        for (int i = 0; i < 7; i++) {
            // Adding to DAY_OF_WEEK moves the date by whole days, as DATE does; offsets run from
            // -6 to 0, so the seven bars end with today.
            c.add(Calendar.DAY_OF_WEEK, i - 6);
            DayDate date = new DayDate(c.getTime());
            DayLog dayLog = diaryDatabase.getDayLog(date);

            yAxis.add(new BarEntry(dayLog.getTotalFood() - dayLog.getTotalExercise(userProfile.getWeight())
                    - userProfile.getAimCalorie(), i));
            xAxis.add(DayLog.weekdayOf(new DayDate(c.getTime())));

            c.setTime(curDate);
        }

        BarDataSet yAxisDataSet = new BarDataSet(yAxis, "");
        BarData data = new BarData(xAxis, yAxisDataSet);
        chart.setData(data);
        chart.animateY(2000);
        chart.setDescription(getString(R.string.week_diagram_description));
        chart.invalidate();
    }

    // Показывает последний год
    private void showYearChart() {
        ArrayList<BarEntry> yAxis = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        //Текущий день
        DayDate curDate = new DayDate();
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        // Anchoring on the first of the month makes each inner step j count from day 1; for a
        // 30-day month, j runs 0 to 29 and covers days 1 to 30.
        c.set(Calendar.DAY_OF_MONTH, 1);
        curDate = new DayDate(c.getTime());
        //Цикл для 12 месяцев
        for (int i = 0; i < 12; i++) {
            long sum = 0; //Итог
            // The inner loop resets c to curDate, so this count and the divisor below refer to the
            // same month.
            int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            //Для отдельного месяца считаем итог
            for (int j = 0; j < daysInMonth; j++) {
                c.add(Calendar.DAY_OF_MONTH, j);
                DayDate date = new DayDate(c.getTime());
                DayLog dayLog = diaryDatabase.getDayLog(date);

                sum += dayLog.getTotalFood() - dayLog.getTotalExercise(userProfile.getWeight())
                        - userProfile.getAimCalorie();
                c.setTime(curDate);
            }

            // Both operands are whole numbers, so the average truncates toward zero, and it
            // divides by every day of the month. Bar 0 is the current month and bar 11 is eleven
            // months back, so the bars run newest first.
            yAxis.add(new BarEntry(sum / c.getActualMaximum(Calendar.DAY_OF_MONTH), i));
            xAxis.add(DayLog.monthName(c.get(Calendar.MONTH)));

            //Возвращаемся на месяц назад
            c.add(Calendar.MONTH, -1);
            // curDate follows c, so the next month's inner resets land on that month's first day.
            curDate = new DayDate(c.getTime());
        }

        BarDataSet yAxisDataSet = new BarDataSet(yAxis, "");
        BarData data = new BarData(xAxis, yAxisDataSet);
        chart.setData(data);
        chart.animateY(2000);
        chart.setDescription(getString(R.string.year_diagram_description));
        chart.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_statistic);

        findViewById(R.id.from_statistic_to_menu).setOnClickListener
                (new FinishActivityStarter(this, MyMenuActivity.class));

        chart = (BarChart) findViewById(R.id.statistic_histogram);
        diaryDatabase = DiaryDatabase.getInstance(this);
        userProfile = UserProfile.getInstance(this);

        showChartForPeriod();
    }

    //Создаем меню в активности
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // These item ids become selectedPeriod directly in onOptionsItemSelected, so they must
        // keep matching the switch cases.
        menu.add(0, 0, 0, getString(R.string.for_day));
        menu.add(0, 1, 1, getString(R.string.for_week));
        menu.add(0, 2, 2, getString(R.string.for_month));
        menu.add(0, 3, 3, getString(R.string.for_year));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        diaryDatabase.close();
    }

    //Обработка событий при нажатии на пункты меню
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        selectedPeriod = item.getItemId();
        showChartForPeriod();
        return super.onOptionsItemSelected(item);
    }
}
