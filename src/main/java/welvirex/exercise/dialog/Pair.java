/*
 * Plain holder of two public, mutable values, with no equals or hashCode of its own.
 */
package welvirex.exercise.dialog;

public class Pair<T, V> {
	public Pair(T first, V second) {
		this.first = first;
		this.second = second;
	}

	public T first;
	public V second;
}
