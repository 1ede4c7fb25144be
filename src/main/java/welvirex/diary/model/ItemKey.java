/*
 * Names an exercise and carries an amount and a duration. Equality and hashing use only the name,
 * which lets it key DayLog's exercise totals.
 */
package welvirex.diary.model;

public class ItemKey {
	
	private String name;
	
	private int duration;
	private int amount;
	
	public ItemKey() {
		name = "";
		duration = 0;
		amount = 0;
	}
	
	public String getName() {
		return name;
	}
	
	public int getDuration() {
		return duration;
	}

	public int getAmount() {
		return amount;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ItemKey) {
			ItemKey that = (ItemKey) o;
			// Duration and amount are ignored, so two keys with one name but different durations
			// are equal.
			return this.getName().equals(that.getName());
		} else {
		    return false;
		}
		
	}

	/** Follows equals: keys with one name share a hash, so a map sums their totals. */
	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	public void setAmount(int amount) {
		this.amount = amount;
		
	}
	
	/**
	 * The parameter order is name, then amount, then duration.
	 */
	public ItemKey(String name, int amount, int duration) {
		this.name = name;
		this.amount = amount;
		this.duration = duration;
	}
}
