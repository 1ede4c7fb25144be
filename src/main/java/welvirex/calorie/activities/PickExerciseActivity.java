/*
 * Lists exercises from the bundled Exercises.json asset in a grid and opens an ExerciseDialog for
 * the tapped entry. logExercise is static: it writes an entry into the diary for the static day
 * through the context saved by the most recent onCreate. onCreate must therefore have run before
 * logExercise is called. Grid positions map straight to indexes in the parsed exercises array.
 */
package welvirex.calorie.activities;

import welvirex.exercise.adapter.ItemAdapter;
import welvirex.diary.data.DiaryDatabase;
import welvirex.exercise.dialog.DayDate;
import welvirex.exercise.dialog.ExerciseDialog;
import welvirex.weightloss.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickExerciseActivity extends Activity
{
	/**
	 * Static and assigned outside this class; logExercise writes to whatever day it holds.
	 */
	public static DayDate day;
    /**
     * Set in onCreate and kept past it, so logExercise can reach the database without a context of
     * its own.
     */
    private static Context lastContext;
    private DiaryDatabase database;
    /**
     * Kept after parsing so a grid click can fetch the full JSON entry at the clicked position.
     */
    private JSONArray exercises;
    private ArrayList<HashMap<String, String>> exerciseItems = new ArrayList<>();
    private GridView exerciseGrid;

    /**
     * Reads the whole asset line by line and joins the lines without newlines, which JSON
     * tolerates between tokens. A read error is swallowed and keeps what was read. Empty or
     * unparseable text makes the method return null.
     */
    private JSONObject loadJsonAsset(String assetName, Context context)
    {
        StringBuilder buffer = new StringBuilder();
        InputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;

        try
        {
            in = context.getResources().getAssets().open(assetName, AssetManager.ACCESS_RANDOM);
            reader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(reader);
            String line;

            while ((line = bufferedReader.readLine()) != null)
                buffer.append(line);
        }

        catch (Exception ex)
        {
            ex.getMessage();
        }

        finally
        {
            try
            {
                if (reader != null)
                    reader.close();

                if (in != null)
                    in.close();

                if (bufferedReader != null)
                    bufferedReader.close();
            }

            catch (Exception ex)
            {
                ex.getMessage();
            }
        }

        JSONObject object = null;

        try
        {
            object = new JSONObject(buffer.toString());
        }

        catch (JSONException ex)
        {
            ex.printStackTrace();
        }

        return object;
    }

    /**
     * Duration is stored in seconds, so 2 minutes 30 seconds give 150. If an entry for the same
     * day and title exists, the new time and quantity are added to it.
     */
    public static void logExercise(int quantity, String title, int minutes, int seconds)
    {
        DiaryDatabase diaryDatabase = DiaryDatabase.getInstance(lastContext);
        int duration = minutes * 60 + seconds;
        // A null cursor means no entry exists yet for this day and title, so a new row is
        // inserted; otherwise the stored time and quantity are added to.
        Cursor cursor = diaryDatabase.getExercise(day, title);

        if (cursor == null)
            diaryDatabase.insertExercise(day, title, duration, quantity);
        else
            diaryDatabase.updateExercise(day, title, duration + cursor.getInt(cursor.getColumnIndex("time")),
                    quantity + cursor.getInt(cursor.getColumnIndex("quantity")));
        if (cursor != null)
            cursor.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_select_dish);
        database = DiaryDatabase.getInstance(this);
        // Saved before loading so the asset read and any later logExercise call use this activity.
        lastContext = this;
        exerciseGrid = (GridView) findViewById(R.id.grid_view);

        try
        {
            // If the asset is missing or fails to parse, jsonObject is null. The call below then
            // throws a NullPointerException, which the outer catch handles, and the grid stays
            // empty.
            JSONObject jsonObject = loadJsonAsset("Exercises.json", lastContext);
            try
            {
                // The array key is the asset name without its extension, "Exercises".
                exercises = jsonObject.getJSONArray("Exercises.json".replace(".json", ""));

                for (int i = 0; i < exercises.length(); i++)
                {
                    JSONObject exercise = exercises.getJSONObject(i);
                    String title = exercise.getString("displayName");

                    HashMap<String, String> map = new HashMap<>();
                    map.put("title", title);
                    map.put("icon", exercise.getString("displayImage"));
                    exerciseItems.add(map);
                }
            }

            catch (JSONException ex)
            {
                ex.printStackTrace();
            }

            // If parsing stops partway, the items read so far are still shown. They form a prefix
            // of the array, so positions still match indexes.
            if (!exerciseItems.isEmpty())
            {
                ItemAdapter adapter = new ItemAdapter(this, exerciseItems);
                exerciseGrid.setAdapter(adapter);
            }

            //Click Event
            exerciseGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                {
                    try
                    {
                        JSONObject jsonObject = exercises.getJSONObject(position);
                        Dialog dialog = new ExerciseDialog(PickExerciseActivity.this, jsonObject);
                        // A transparent window background so only the dialog's own layout is
                        // drawn.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();
                    }

                    catch (JSONException ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
