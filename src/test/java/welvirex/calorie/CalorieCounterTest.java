/*
 * Robolectric tests that drive the calorie counter as a user would. Each screen is built from the
 * intent the previous screen asked to start, views are clicked, and the main looper is idled so
 * posted work runs. Dish data comes from TestSupport's server, which serves stubs/content-server.
 * Tests that need it start it, and it is stopped after every test. Results are checked on screen
 * and also read straight from DiaryDatabase, where -1 means no row.
 */
package welvirex.calorie;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import welvirex.ContentManager;
import welvirex.TestSupport;
import welvirex.calorie.activities.DiaryActivity;
import welvirex.calorie.activities.MyMenuActivity;
import welvirex.calorie.activities.PickDish;
import welvirex.calorie.activities.PickExerciseActivity;
import welvirex.calorie.activities.SelectDish;
import welvirex.calorie.activities.SelectDishType;
import welvirex.calorie.activities.StatisticActivity;
import welvirex.core.ImageDownloadTask;
import welvirex.diary.data.DiaryDatabase;
import welvirex.diary.model.DayLog;
import welvirex.diary.model.FoodEntry;
import welvirex.diary.model.ItemKey;
import welvirex.exercise.dialog.DayDate;
import welvirex.exercise.dialog.ExerciseDialog;
import welvirex.profile.UserProfile;
import welvirex.weightloss.MainActivity;
import welvirex.weightloss.R;

/** The calorie counter's diary, adding food and exercise, statistics and its menu. */
@RunWith(RobolectricTestRunner.class)
public class CalorieCounterTest {

    @Before
    public void setUp() throws Exception {
        // Clears the profile and database singletons and the static day and menu flags, so a test
        // never sees state left by an earlier one.
        TestSupport.resetAppState();
    }

    @After
    public void tearDown() {
        // Stopping here frees the server's port even when a test fails midway; stopContentServer
        // does nothing when no server runs.
        TestSupport.stopContentServer();
    }

    /** Jobs 1 and 2: diary → add food → type → dish → preset → OK → the diary shows it; a second OK adds up. */
    @Test
    public void foodFromTheContentServerLandsInTheDiaryAndASecondOkAddsUp() throws Exception {
        // The dish type list is fetched from the server, so the server must be up before the diary
        // leads there.
        TestSupport.startContentServer();
        DiaryActivity diary = openDiary().get();
        click(diary, R.id.diary_add_food);
        SelectDishType types = open(diary, SelectDishType.class).get();
        ListView list = types.findViewById(R.id.pick_dish_list);
        // First visit: the list file is only there after its download.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("[Breakfast, Main Course, Drinks]", titles(list, android.R.id.text1).toString());
        tap(list, 0);
        SelectDish dishes = open(types, SelectDish.class).get();
        GridView grid = dishes.findViewById(R.id.grid_view);
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals("[Oatmeal, Boiled Egg, Whole Wheat Toast]", titles(grid, R.id.item_title).toString());
        tap(grid, 1);
        // This intent, which SelectDish asked to start, is used twice to build PickDish, so both
        // OKs go to the same dish.
        Intent eggIntent = started(dishes, PickDish.class);

        PickDish egg = Robolectric.buildActivity(PickDish.class, eggIntent).setup().get();
        click(egg, R.id.radioButton_m); // 100 g of 155 kcal, 13 g protein per 100 g
        assertEquals("100", text(egg, R.id.grams));
        assertEquals("155", text(egg, R.id.tv_calories));
        assertEquals("13.0 g", text(egg, R.id.tv_protein));
        click(egg, R.id.btn_Ok);
        assertTrue(egg.isFinishing());
        // Building the diary from the intent PickDish started after OK shows what was saved.
        assertEquals("[Boiled Egg: 155 kcal]", lines(open(egg, DiaryActivity.class).get(), R.id.diary_foods));

        PickDish again = Robolectric.buildActivity(PickDish.class, eggIntent).setup().get();
        click(again, R.id.radioButton_s); // 50 g: 77.5 → 78 kcal, 6.5 g protein, 5.5 g fat
        click(again, R.id.btn_Ok);
        DiaryActivity shown = open(again, DiaryActivity.class).get();
        // 155 + 78 = 233. The second OK adds to the egg's existing line instead of listing a
        // second one.
        assertEquals("[Boiled Egg: 233 kcal]", lines(shown, R.id.diary_foods));
        int aim = UserProfile.getInstance(app()).getAimCalorie();
        // The aim is read from the profile so the expected text holds for whatever aim the default
        // profile gives.
        assertEquals("Eaten 233 kcal, burned 0 kcal. Aim " + aim + " kcal, " + (aim - 233) + " kcal left.",
                text(shown, R.id.diary_totals));
        // Read back as integers: protein 13 + 6.5 = 19.5 gives 19, and fat 11 + 5.5 = 16.5 gives
        // 16.
        assertEquals(19, food(new DayDate(), "Boiled Egg", "c_proteins"));
        assertEquals(16, food(new DayDate(), "Boiled Egg", "c_fats"));
    }

    /** PickDish: servings × grams recalculated on each edit; Done needs a weight, else confirms; Cancel logs nothing. */
    @Test
    public void pickDishRecalculatesOnEachEditDoneNeedsAWeightAndCancelCloses() throws Exception {
        openDiary(); // the diary sets the day PickDish saves to
        JSONObject oatmeal = dish("dishes_breakfast", "Breakfast", 0); // 71 kcal, 3 g protein, 12 g carbs
        PickDish pick = pickDish(oatmeal);
        EditText grams = pick.findViewById(R.id.grams);
        ((EditText) pick.findViewById(R.id.servingQuantity)).setText("2");
        grams.setText("150");
        // 2 servings × 150 g = 300 g, three times the 100 g figures: 71 × 3 = 213 kcal, 3 × 3 = 9
        // g protein, 12 × 3 = 36 g carbs.
        assertEquals("213", text(pick, R.id.tv_calories));
        assertEquals("9.0 g", text(pick, R.id.tv_protein));
        assertEquals("36.0 g", text(pick, R.id.tv_carbs));

        // An empty weight followed by the Done key must set the error and save nothing.
        grams.setText("");
        grams.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(app().getString(R.string.errMsg_validWeight), String.valueOf(grams.getError()));
        assertFalse(pick.isFinishing());
        // -1 shows that no Oatmeal row exists for today.
        assertEquals(-1, food(new DayDate(), "Oatmeal", "c_calories"));

        grams.setText("50"); // Done with a weight confirms as OK: 2 × 50 g = 71 kcal
        grams.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(pick.isFinishing());
        // Only the start of the diary is checked here; started also takes that intent off the
        // queue.
        started(pick, DiaryActivity.class);
        assertEquals(71, food(new DayDate(), "Oatmeal", "c_calories"));

        // The same dish again with a weight typed, but closed with Cancel: the total stays at the
        // 71 saved before.
        PickDish cancelled = pickDish(oatmeal);
        ((EditText) cancelled.findViewById(R.id.grams)).setText("100");
        click(cancelled, R.id.btn_cancel);
        assertTrue(cancelled.isFinishing());
        // Cancel finishes the screen without starting the diary.
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertEquals(71, food(new DayDate(), "Oatmeal", "c_calories"));
    }

    /** No server: the type list toasts and closes; a type's dishes fall back to the saved copy, else close after 5 s. */
    @Test
    public void withoutTheServerTypesToastAndCloseAndDishesUseTheSavedCopy() throws Exception {
        // The server runs only long enough for the drinks file to be downloaded and kept. It is
        // then stopped so later screens see no server.
        TestSupport.startContentServer();
        GridView first = selectDish("dishes_drinks", "Drinks").findViewById(R.id.grid_view);
        TestSupport.idleUntil(() -> first.getAdapter() != null && first.getAdapter().getCount() == 3);
        TestSupport.stopContentServer();

        SelectDishType types = Robolectric.buildActivity(SelectDishType.class).setup().get();
        // The type list gives up and finishes on its own. The toast is checked only by its start.
        TestSupport.idleUntil(types::isFinishing);
        assertTrue(types.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to get the file"));

        // Drinks was downloaded above, so it loads without the server and the status marks the
        // data as old.
        SelectDish saved = selectDish("dishes_drinks", "Drinks");
        GridView grid = saved.findViewById(R.id.grid_view);
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(app().getString(R.string.old_data), text(saved, R.id.status));

        // Main course was not downloaded in this test. The status asks to try again and the screen
        // stays open until the clock moves.
        SelectDish none = selectDish("dishes_main_course", "Main Course");
        String tryAgain = app().getString(R.string.plz_try_agn);
        TestSupport.idleUntil(() -> tryAgain.equals(text(none, R.id.status)));
        assertEquals(tryAgain, text(none, R.id.status));
        assertFalse(none.isFinishing());
        // Moves the looper's clock 5 s on, which runs the delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(none.isFinishing());
    }

    /** A second download of a dish file, while the first is still writing, leaves both complete. */
    @Test
    public void overlappingDownloadsOfOneDishFileBothCompleteAndLeaveItWhole() throws Exception {
        // The same stub file the content server serves. It is sent in two parts so the first
        // download can be held after one byte.
        byte[] body = Files.readAllBytes(Paths.get("stubs/content-server/dishes_drinks"));
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A thread pool lets the second request be answered while the first handler waits on the
        // latch; the default executor would handle them one at a time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            boolean first = requests.incrementAndGet() == 1;
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // One byte is written and flushed so the client has begun receiving before the
                // first handler waits.
                out.write(body, 0, 1);
                out.flush();
                if (first) {
                    // The wait is bounded so a failing test cannot hang the handler forever.
                    release.await(1, TimeUnit.MINUTES);
                }
                out.write(body, 1, body.length - 1);
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interrupt is wrapped.
                throw new IOException(e);
            }
        });
        server.start();
        try {
            // Port 0 let the system choose a free port, which is read back here.
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // The download writes its .part file and final file here, as the checks below read.
            File dir = new ContextWrapper(app()).getDir("imageDir", Context.MODE_PRIVATE);
            List<String> results = new ArrayList<>();
            // Collects each message's text in order. The messages arrive on the main looper, which
            // idleUntil runs.
            Handler handler = new Handler(Looper.getMainLooper(), message -> results.add((String) message.obj));
            // The app's own download executor, so both tasks run as the app would run them.
            ExecutorService executor = new ContentManager(app()).getExecutor();
            executor.execute(new ImageDownloadTask(base, "dishes_drinks", handler, app()));
            // A .part file shows the first download has begun and is held after one byte. Only
            // then is the second started.
            TestSupport.idleUntil(() -> dir.list((d, name) -> name.endsWith(".part")).length > 0);
            executor.execute(new ImageDownloadTask(base, "dishes_drinks", handler, app()));
            // The second download finishes while the first is still held, giving exactly one
            // message.
            TestSupport.idleUntil(() -> results.size() == 1);
            release.countDown();
            // Releasing the latch lets the first download finish, giving the second message.
            TestSupport.idleUntil(() -> results.size() == 2);
            assertEquals(Arrays.asList("Thread Completed dishes_drinks", "Thread Completed dishes_drinks"), results);
            // The final file equals the served bytes exactly: neither download left a partial or
            // doubled file.
            assertArrayEquals(body, Files.readAllBytes(new File(dir, "dishes_drinks").toPath()));
        } finally {
            // Counted down again in case an assertion failed before the release. A latch already
            // at zero is unaffected.
            release.countDown();
            server.stop(0);
        }
    }

    /** Previous/next move the diary's day; food added meanwhile lands on the day shown. */
    @Test
    public void previousAndNextMoveTheDayAndFoodLandsOnTheDayShown() throws Exception {
        DiaryActivity diary = openDiary().get();
        DayDate today = new DayDate(), yesterday = shift(today, -1);
        assertEquals(dayText(today), text(diary, R.id.diary_date));
        click(diary, R.id.diary_previous);
        assertEquals(dayText(yesterday), text(diary, R.id.diary_date));

        PickDish toast = pickDish(dish("dishes_breakfast", "Breakfast", 2)); // 250 kcal per 100 g
        click(toast, R.id.radioButton_l); // 90 g → 225 kcal
        click(toast, R.id.btn_Ok);
        // The toast goes to yesterday, the day the diary showed, and not to today.
        assertEquals(225, food(yesterday, "Whole Wheat Toast", "c_calories"));
        assertEquals(-1, food(today, "Whole Wheat Toast", "c_calories"));

        DiaryActivity shown = open(toast, DiaryActivity.class).get();
        // The diary started after OK opens on the chosen day, not on today.
        assertEquals(dayText(yesterday), text(shown, R.id.diary_date));
        assertEquals("[Whole Wheat Toast: 225 kcal]", lines(shown, R.id.diary_foods));
        click(shown, R.id.diary_next);
        assertEquals(dayText(today), text(shown, R.id.diary_date));
        // No food on today, so the list prints as "[]".
        assertEquals("[]", lines(shown, R.id.diary_foods));
    }

    /** A day's log steps from its own day, and adds up entries of one name at their amounts. */
    @Test
    public void dayLogStepsFromItsOwnDayAndAddsUpEntriesOfOneName() {
        DiaryDatabase db = DiaryDatabase.getInstance(app());
        DayDate today = new DayDate();
        DayLog log = db.getDayLog(today);
        // Calling nextDay twice gives tomorrow both times: it steps from the log's own date and
        // leaves the log where it is.
        assertEquals(shift(today, 1), log.nextDay(db).getDate());
        assertEquals(shift(today, 1), log.nextDay(db).getDate());
        assertEquals(shift(today, -1), log.previousDay(db).getDate());

        log.addFoodAmount(new FoodEntry("Boiled Egg", 155, 1, 11, 13), 100);
        log.addFoodAmount(new FoodEntry("Boiled Egg", 155, 1, 11, 13), 50);
        // 100 + 50 = 150 under one key. The zeros in the lookup key show that entries match by
        // name alone.
        assertEquals(Map.of(new FoodEntry("Boiled Egg", 0, 0, 0, 0), 150), log.getFoodAmounts());
        // 150 g at 155 kcal per 100 g is 232.5, reported as 232.
        assertEquals(232, log.getTotalFood());
        log.addExerciseTotal(new ItemKey("Running", 300, 1800), 1800, 300);
        log.addExerciseTotal(new ItemKey("Running", 100, 600), 600, 100);
        assertEquals(1, log.getExerciseTotals().size());
        // Two adds of Running sum their seconds, 1800 + 600 = 2400, under one key matched by title
        // alone.
        assertEquals(2400, (int) log.getExerciseTotals().get(new ItemKey("Running", 0, 0)).first);
        // With weight 70 the total is 400, the 300 + 100 kcal passed in.
        assertEquals(400, log.getTotalExercise(70));
    }

    /** Exercise from the diary's day, calories of the profile's weight band, a second add sums. */
    @Test
    public void exerciseCaloriesFollowTheWeightBandAndASecondAddSums() throws Exception {
        // commit writes the profile synchronously, so the diary opened next already reads the
        // weight of 90.
        app().getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit()
                .putInt("age", 30).putInt("weight", 90).commit(); // band 85 to under 100
        ActivityController<DiaryActivity> diary = openDiary();
        // The diary is moved to tomorrow first, so the checks show that exercise lands on the
        // diary's day rather than today.
        click(diary.get(), R.id.diary_next);
        DayDate tomorrow = shift(new DayDate(), 1);
        click(diary.get(), R.id.diary_add_exercise);
        PickExerciseActivity pick = open(diary.get(), PickExerciseActivity.class).get();
        GridView grid = pick.findViewById(R.id.grid_view);
        // At least four exercises must be listed, but only the first, Walking, is used.
        assertTrue(grid.getAdapter().getCount() >= 4);
        assertEquals("Walking", titles(grid, R.id.item_title).get(0));

        tap(grid, 0);
        // The dialog that the tap on Walking opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Walking", ((TextView) dialog.findViewById(R.id.exerciseName)).getText().toString());
        dialog.findViewById(R.id.radioButton_medium).performClick();
        dialog.findViewById(R.id.btn_addExercise).performClick(); // 30 min at 340 kcal/h
        // Waits for the row to be saved before reading the toast.
        TestSupport.idleUntil(() -> exercise(tomorrow, "Walking", "quantity") != -1);
        // 340 kcal/h × 0.5 h = 170.
        assertEquals("170 kcal burned", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        tap(grid, 0);
        Dialog second = ShadowDialog.getLatestDialog(); // light stays selected: 255 kcal/h
        ((NumberPicker) second.findViewById(R.id.numberPicker_hours)).setValue(1);
        ((NumberPicker) second.findViewById(R.id.numberPicker_minutes)).setValue(0);
        // 1 h at 255 kcal/h adds 255, and 170 + 255 = 425.
        second.findViewById(R.id.btn_addExercise).performClick();
        TestSupport.idleUntil(() -> exercise(tomorrow, "Walking", "quantity") == 425);
        assertEquals(425, exercise(tomorrow, "Walking", "quantity"));
        // Times are in seconds: 1800 + 3600 = 5400.
        assertEquals(5400, exercise(tomorrow, "Walking", "time"));
        // Nothing was saved on today.
        assertEquals(-1, exercise(new DayDate(), "Walking", "time"));

        // Pausing and resuming, as when coming back, makes the diary read its lists again.
        diary.pause().resume(); // back on the diary
        assertEquals("[Walking: 90 min, 425 kcal]", lines(diary.get(), R.id.diary_exercises));
        int aim = UserProfile.getInstance(app()).getAimCalorie();
        // Burned calories raise what is left: aim + 425.
        assertEquals("Eaten 0 kcal, burned 425 kcal. Aim " + aim + " kcal, " + (aim + 425) + " kcal left.",
                text(diary.get(), R.id.diary_totals));

        // An entry without its light level's name: light stays selected and adds 30 min at 255 kcal/h.
        JSONObject noLight = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/Exercises.json")),
                UTF_8)).getJSONArray("Exercises").getJSONObject(0);
        noLight.remove("exerciseLevelLight");
        // Built directly from the pick screen and the edited entry, as a tap on the grid would
        // build it.
        Dialog third = new ExerciseDialog(pick, noLight);
        third.show();
        third.findViewById(R.id.btn_addExercise).performClick();
        // 30 min at 255 kcal/h is 127.5; 425 + 127.5 = 552.5, stored as 552.
        TestSupport.idleUntil(() -> exercise(tomorrow, "Walking", "quantity") == 552);
        assertEquals(552, exercise(tomorrow, "Walking", "quantity"));
    }

    /** The chart per period from the diary's data; back to the menu; the diary works after onDestroy closed the database. */
    @Test
    public void statisticsChartEachPeriodAndTheDiaryWorksAfterTheyClose() throws Exception {
        DayDate today = new DayDate();
        DiaryDatabase db = DiaryDatabase.getInstance(app());
        // Rows written straight to the database for today: one food and one exercise.
        db.insertFood(today, "Boiled Egg", 155, 1, 13, 11);
        db.insertExercise(today, "Running", 1800, 300);
        // A day's balance is eaten minus burned minus aim: 155 − 300 − aim.
        int aim = UserProfile.getInstance(app()).getAimCalorie(), balance = 155 - 300 - aim;
        Calendar now = Calendar.getInstance();

        ActivityController<DiaryActivity> diary = openDiary();
        click(diary.get(), R.id.diary_statistics);
        ActivityController<StatisticActivity> stats = open(diary.get(), StatisticActivity.class);
        BarChart chart = stats.get().findViewById(R.id.statistic_histogram);
        assertNotNull(chart.getData());

        // The year view has 12 bars, with the current month first. It averages the month: today's
        // 155 − 300 plus the aim for every day, divided by the days in the month.
        BarData year = period(stats.get(), chart, 3, R.string.year_diagram_description, 12);
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals((155 - 300 - (long) aim * days) / days, val(year, 0), 0);
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today), year.getXVals().get(0));

        // The week view has 7 bars ending with today at index 6. A day with nothing logged shows
        // −aim.
        BarData week = period(stats.get(), chart, 1, R.string.week_diagram_description, 7);
        assertEquals(balance, val(week, 6), 0);
        assertEquals(-aim, val(week, 0), 0);
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(today), week.getXVals().get(6));

        // The month view has 31 bars with today last, labelled by its day of the month.
        BarData month = period(stats.get(), chart, 2, R.string.month_diagram_description, 31);
        assertEquals(balance, val(month, 30), 0);
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), month.getXVals().get(30));

        // The day view has one bar per food eaten today, here the egg at 155.
        BarData day = period(stats.get(), chart, 0, R.string.day_diagram_description, 1);
        assertEquals("[Boiled Egg]", day.getXVals().toString());
        assertEquals(155, val(day, 0), 0);

        click(stats.get(), R.id.from_statistic_to_menu);
        // With no menu open, the back button starts a new menu.
        started(stats.get(), MyMenuActivity.class);
        assertTrue(stats.get().isFinishing());
        stats.pause().stop().destroy(); // closes the shared database

        diary.pause().resume();
        // The resumed diary still reads both rows after the statistics screen closed the shared
        // database.
        assertEquals("[Boiled Egg: 155 kcal]", lines(diary.get(), R.id.diary_foods));
        assertEquals("[Running: 30 min, 300 kcal]", lines(diary.get(), R.id.diary_exercises));
        PickDish egg = pickDish(dish("dishes_breakfast", "Breakfast", 1));
        click(egg, R.id.radioButton_m);
        click(egg, R.id.btn_Ok);
        // A medium egg adds 155 to the existing 155, giving 310 on one line.
        assertEquals("[Boiled Egg: 310 kcal]", lines(open(egg, DiaryActivity.class).get(), R.id.diary_foods));
    }

    /** The menu's buttons open their screens; isOpen while it exists, so statistics go back to it. */
    @Test
    public void calorieMenuOpensEachScreenAndStatisticsReturnToTheOpenMenu() throws Exception {
        DiaryActivity diary = openDiary().get();
        click(diary, R.id.diary_menu);
        ActivityController<MyMenuActivity> menu = open(diary, MyMenuActivity.class);
        // The flag is set while the menu exists.
        assertTrue(MyMenuActivity.isOpen);
        int[] buttons = {R.id.menu_diary, R.id.menu_add_food, R.id.menu_add_exercise, R.id.menu_statistics};
        Class<?>[] targets = {DiaryActivity.class, SelectDishType.class, PickExerciseActivity.class,
                StatisticActivity.class};
        Intent last = null;
        // Each button must start exactly its paired screen. started takes each intent off the
        // queue, so every check sees only the newest start.
        for (int i = 0; i < buttons.length; i++) {
            click(menu.get(), buttons[i]);
            last = started(menu.get(), targets[i]);
        }
        // Built from the intent the statistics button gave. With the menu open, going back only
        // finishes this screen.
        StatisticActivity stats = Robolectric.buildActivity(StatisticActivity.class, last).setup().get();
        click(stats, R.id.from_statistic_to_menu);
        assertTrue(stats.isFinishing());
        assertNull(shadowOf(stats).getNextStartedActivity()); // no second menu

        menu.pause().stop().destroy();
        // Destroying the menu clears the flag.
        assertFalse(MyMenuActivity.isOpen);
    }

    // --- helpers ---

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every message already due without moving the clock, so delayed work stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so the work it posts has run before the test checks anything.
        idle();
    }

    private static void tap(AbsListView list, int position) {
        // A fresh row view from getView stands as the clicked view, and the position also serves
        // as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Rows come from the adapter, not from the views on screen, so rows that are not laid out
     * still count.
     */
    private static List<String> titles(AbsListView list, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return titles;
    }

    /**
     * The diary's lists are plain groups of TextViews, and each child's text is one line.
     */
    private static String lines(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lines.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return lines.toString();
    }

    /** The activity `from` asked to start, checked to be of the given class. */
    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // setup runs create, start, postCreate, resume and visible, leaving the screen as a user
        // would see it.
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /** As a user: MainActivity → calorie counter → the diary. */
    private static ActivityController<DiaryActivity> openDiary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.calorie_counter_btn);
        return open(main, DiaryActivity.class);
    }

    private static JSONObject dish(String file, String type, int index) throws Exception {
        // The same JSON the content server serves, so the dishes match what the screens download.
        String json = new String(Files.readAllBytes(Paths.get("stubs/content-server", file)), UTF_8);
        return new JSONObject(json).getJSONArray(type).getJSONObject(index);
    }

    /** PickDish as SelectDish opens it. */
    private static PickDish pickDish(JSONObject dish) {
        // The dish travels as its JSON text under "selectedItem".
        Intent intent = new Intent(app(), PickDish.class).putExtra("selectedItem", dish.toString());
        return Robolectric.buildActivity(PickDish.class, intent).setup().get();
    }

    /** SelectDish as SelectDishType opens it. */
    private static SelectDish selectDish(String file, String title) {
        // dLoc names the file to load and title names the dish type.
        Intent intent = new Intent(app(), SelectDish.class).putExtra("dLoc", file).putExtra("title", title);
        return Robolectric.buildActivity(SelectDish.class, intent).setup().get();
    }

    private static int food(DayDate day, String name, String column) {
        return value(DiaryDatabase.getInstance(app()).getFood(day, name), column);
    }

    private static int exercise(DayDate day, String title, String column) {
        return value(DiaryDatabase.getInstance(app()).getExercise(day, title), column);
    }

    /**
     * A null cursor means no row, giving -1. Otherwise the column is read and the cursor closed,
     * even when the column is missing and the read throws.
     */
    private static int value(Cursor row, String column) {
        if (row == null) {
            return -1;
        }
        try {
            return row.getInt(row.getColumnIndexOrThrow(column));
        } finally {
            row.close();
        }
    }

    /**
     * Calendar carries across month and year ends: one day before the 1st of a month is the last
     * day of the month before.
     */
    private static DayDate shift(DayDate day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DATE, days);
        return new DayDate(calendar.getTime());
    }

    private static String dayText(DayDate day) {
        // The diary's header format, with English day and month names.
        return new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(day);
    }

    /** Picks the period from the options menu and checks the chart's description and bar count. */
    private static BarData period(StatisticActivity stats, BarChart chart, int item, int description, int bars) {
        // Items 0 to 3 are day, week, month and year, as the calls above use them.
        stats.onOptionsItemSelected(new RoboMenuItem(item));
        BarData data = chart.getData();
        assertEquals(app().getString(description), chart.getDescription());
        assertEquals(bars, data.getXVals().size());
        // The labels and the values must have the same count.
        assertEquals(bars, data.getDataSet().getYVals().size());
        return data;
    }

    private static float val(BarData data, int index) {
        BarEntry entry = data.getDataSet().getYVals().get(index);
        // Checks that each entry sits at its own x index, so bar values line up with their labels.
        assertEquals(index, entry.getXIndex());
        return entry.getVal();
    }
}
