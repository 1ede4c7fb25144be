/*
 * Describes one food by name, calories and grams of carbohydrate, fat and protein, and scales its
 * calories to a percentage amount. Equality and hashing use only the name, which lets it key
 * DayLog's food map.
 */
package welvirex.diary.model;

public class FoodEntry {

    private String name;

    private int carbGrams;
    private int calories;
    private int fatGrams;
    private int proteinGrams;

    /**
     * Empty name and all values zero.
     */
    public FoodEntry() {
        this("", 0, 0, 0, 0);
    }

    public FoodEntry(String name, int calories, int carbGrams, int fatGrams, int proteinGrams) {
        this.calories = calories;
        this.name = name;
        this.carbGrams = carbGrams;
        this.fatGrams = fatGrams;
        this.proteinGrams = proteinGrams;
    }

    public int getCalories() {
        return calories;
    }

    public int getFatGrams() {
        return fatGrams;
    }

    public int getProteinGrams() {
        return proteinGrams;
    }

    public String getName() {
		return name;
	}

    public int getCarbGrams() {
        return carbGrams;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FoodEntry) {
            FoodEntry that = (FoodEntry) o;
            // Only the name counts, so two entries with one name but different calories are equal.
            return this.name.equals(that.name);
        } else {
           return false;
        }
    }

    /** Follows equals: entries with one name share a hash, so a map adds their amounts up. */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Integer math that multiplies first and then divides, rounding down for positive values: 250
     * kcal at 33 gives 8250 / 100 = 82.
     */
    public int percentOfCalories(int percent){
        return calories * percent/100;
    }

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public void setName(String name) {
		this.name = name;
	}
}
