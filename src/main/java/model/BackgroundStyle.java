/*
 * Immutable background style made of a color and a content string.
 */
package model;

public class BackgroundStyle {

	public final SimUtils color;
	public final String content;

	public BackgroundStyle(SimUtils color, String content) {
		this.color = color;
		this.content = content;
	}

	@Override
	public String toString() {
		// Builds JSON-like text where content is quoted and the color is written unquoted via its
		// own toString.
		return new StringBuilder()
				.append("{\"Background\":{")
				.append("\"color\":").append(color)
				.append(", \"content\":\"").append(content).append('\"')
				.append("}}")
				.toString();
	}
}
