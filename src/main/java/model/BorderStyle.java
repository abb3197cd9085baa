/*
 * Immutable border style of color, corner radius and width, compared by value.
 */
package model;

public class BorderStyle {

	public final SimUtils color;
	public final double radius;
	public final double width;

	public BorderStyle(SimUtils color, double radius, double width) {
		this.color = color;
		this.radius = radius;
		this.width = width;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || BorderStyle.class != o.getClass()) return false;

		BorderStyle border = (BorderStyle) o;

		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
		if (Double.compare(border.radius, radius) != 0) return false;
		if (Double.compare(border.width, width) != 0) return false;
		// Null-safe color check: two null colors count as equal, a null and a non-null do not.
		return color != null ? color.equals(border.color) : border.color == null;

	}

	@Override
	public String toString() {
		return "Border{" +
				"color='" + color + '\'' +
				", radius=" + radius +
				", width=" + width +
				'}';
	}
}
