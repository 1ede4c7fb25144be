package welvirex.profile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared profile for the whole process. Values are kept in the "profile_preferences" file
 * under the keys gender, age, height, weight and aimCalorie.
 */
public class UserProfile {
    private boolean isMale = true;
    private int age = 18;
    private int height = 175;
    private int weight = 70;
    private int aimCalorie = 1500;
    private static UserProfile instance;

    private UserProfile(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);

        // Age is used as the marker of whether the user was using the app already.
        if(!sharedPreferences.contains("age")) {
            // First run: the default fields are written to the file, so later runs take the else
            // branch and read them back.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("gender", isMale);
            editor.putInt("age", age);
            editor.putInt("height", height);
            editor.putInt("weight", weight);
            // This replaces the 1500 default. Male, 70 kg, 175 cm, 18 years: 66.5 + 962.5 +
            // 875.525 - 121.59 = 1782.935, which is stored as 1782.
            aimCalorie = calculateAimCalorie();
            editor.putInt("aimCalorie", aimCalorie);
            editor.apply();
        } else {
            // Each field default applies only when its own key is missing.
            isMale = sharedPreferences.getBoolean("gender", isMale);
            age = sharedPreferences.getInt("age", age);
            height = sharedPreferences.getInt("height", height);
            weight = sharedPreferences.getInt("weight", weight);
            aimCalorie = sharedPreferences.getInt("aimCalorie", aimCalorie);
        }
    }

    /**
     * Meal times are "HH:mm" strings in the same file. When a key is unset, the default is
     * returned but never written back.
     */
    public static String getBreakfastTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
        return preferences.getString("breakfastTime", "08:00");
    }
    public static String getDinnerTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
        return preferences.getString("dinnerTime", "20:00");
    }
    public static String getLunchTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE);
        return preferences.getString("lunchTime", "14:00");
    }

    /**
     * The context is used only on the first call; later calls return the cached instance and
     * ignore it.
     */
    public static UserProfile getInstance(Context context) {
        if(instance == null) {
            instance = new UserProfile(context);
        }

        return instance;
    }

    /**
     * Returns the result without storing it in aimCalorie. The (int) cast truncates the fraction.
     */
    public int calculateAimCalorie() {
        double weightFactor, heightFactor, ageFactor;
        if(isMale) {
            weightFactor = 13.75;
            heightFactor = 5.003;
            ageFactor = 6.755;
            return (int)(66.5 + weightFactor * weight + heightFactor * height - ageFactor * age);
        } else {
            weightFactor = 9.563;
            heightFactor = 1.850;
            ageFactor = 4.676;
            return (int)(655 + weightFactor * weight + heightFactor * height - ageFactor * age);
        }
    }

    public int getAge() {return age;}
    public int getAimCalorie() {return aimCalorie;}

    public boolean isMale() {return isMale;}
    public int getHeight() {return height;}
    public int getWeight() {return weight;}

    /**
     * Writes only the in-memory profile fields; meal times are saved by their own setters. apply()
     * writes asynchronously.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("gender", isMale);
        editor.putInt("age", age);
        editor.putInt("height", height);
        editor.putInt("weight", weight);
        editor.putInt("aimCalorie", aimCalorie);
        editor.apply();
    }

    /**
     * Calls from any activity other than ProfileActivity are silently ignored. An accepted change
     * stays in memory until save() and does not recompute aimCalorie.
     */
    public void setAge(Activity activity, int age) {
        if(activity instanceof ProfileActivity) {
            this.age = age;
        }
    }

    public void setAimCalorie(Activity activity, int aimCalorie) {
        if(activity instanceof ProfileActivity) {
            this.aimCalorie = aimCalorie;
        }
    }
    public void setBreakfastTime(Context context,String breakfastTime){
        SharedPreferences.Editor editor = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("breakfastTime",breakfastTime);
        editor.apply();
    }


    public void setDinnerTime(Context context,String dinnerTime){
        SharedPreferences.Editor editor = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("dinnerTime", dinnerTime);
        editor.apply();
    }

    public void setMale(Activity activity, boolean male) {
        if(activity instanceof ProfileActivity) {
            isMale = male;
        }
    }

    public void setHeight(Activity activity, int height) {
        if(activity instanceof ProfileActivity) {
            this.height = height;
        }
    }


    public void setLunchTime(Context context,String lunchTime){
        SharedPreferences.Editor editor = context.getSharedPreferences("profile_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("lunchTime", lunchTime);
        editor.apply();
    }
    public void setWeight(Activity activity, int weight) {
        if(activity instanceof ProfileActivity) {
            this.weight = weight;
        }
    }
}
