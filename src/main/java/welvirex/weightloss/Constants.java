package welvirex.weightloss;

/**
 * Resource ids of the entry arrays of each category in R.array.items. Each field is named after
 * the category with spaces removed plus an index, for example DietPlan_0. The fields are read
 * by reflection in SummaryActivity.loadTypedArrays, which stops at the first missing index.
 */
public class Constants {

    public static int Guidelines_0 = R.array.guidelines_0;
    public static int Guidelines_1 = R.array.guidelines_1;
    public static int Guidelines_2 = R.array.guidelines_2;
    public static int DietPlan_0 = R.array.dietplan_0;
    public static int DietPlan_1 = R.array.dietplan_1;
    public static int DietPlan_2 = R.array.dietplan_2;
    public static int HomeRemedies_0 = R.array.homeremedies_0;
    public static int HomeRemedies_1 = R.array.homeremedies_1;
    public static int WinterFood_0 = R.array.winterfood_0;
    public static int WinterFood_1 = R.array.winterfood_1;
    public static int SummerFood_0 = R.array.summerfood_0;
    public static int SummerFood_1 = R.array.summerfood_1;
    public static int MonsoonFood_0 = R.array.monsoonfood_0;
    public static int MonsoonFood_1 = R.array.monsoonfood_1;
    public static int Exercise_0 = R.array.exercise_0;
    public static int Exercise_1 = R.array.exercise_1;
    public static int Exercise_2 = R.array.exercise_2;
    public static int Gym_0 = R.array.gym_0;
    public static int Gym_1 = R.array.gym_1;
    public static int Yoga_0 = R.array.yoga_0;
    public static int Yoga_1 = R.array.yoga_1;
    public static int ThirtyDayDietPlan_0 = R.array.thirtydaydietplan_0;
    public static int ThirtyDayDietPlan_1 = R.array.thirtydaydietplan_1;
    public static int ThirtyDayDietPlan_2 = R.array.thirtydaydietplan_2;
}
