/*
 * Immutable font style of name, size and color, with a JSON-like toString.
 */
package model;

public class FontStyle {

	public final String name;
	public final float size;
	public final SimUtils color;

	/**
	 * Size arrives as an int and is widened to float, e.g. 14 prints as 14.0 in toString.
	 */
	public FontStyle(String name, int size, SimUtils color) {
		this.name = name;
		this.size = size;
		this.color = color;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append("{\"Font\":{")
				.append("\"name\":\"").append(name).append('\"')
				.append(", \"size\":").append(size)
				.append(", \"color\":").append(color)
				.append("}}")
				.toString();
	}
}
