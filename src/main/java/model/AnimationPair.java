/*
 * Immutable pair of entry and exit animation ints compared by value.
 */
package model;

public class AnimationPair {

	public final int entry;
	public final int exit;

	public AnimationPair(int entry, int exit) {
		this.entry = entry;
		this.exit = exit;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Exact class check, so a subclass instance never equals an AnimationPair.
		if (o == null || AnimationPair.class != o.getClass()) return false;

		AnimationPair animation = (AnimationPair) o;

		// Pairs are equal only when both entry and exit match, e.g. (1,2) equals (1,2) but not
		// (2,1).
		if (entry != animation.entry) return false;
		return exit == animation.exit;

	}

	@Override
	public String toString() {
		return "Animation{" +
				"entry=" + entry +
				", exit=" + exit +
				'}';
	}
}
