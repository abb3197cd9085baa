package model;

/**
 * A colour of an in-app style: red, green and blue from 0 to 255 and alpha from 0 to 1. Two
 * colours are equal when all four parts are.
 */
public class SimUtils {

	public final int red;
	public final int green;
	public final int blue;
	public final float alpha;

	public SimUtils(int red, int green, int blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || SimUtils.class != o.getClass()) return false;
		SimUtils other = (SimUtils) o;
		return red == other.red && green == other.green && blue == other.blue
				&& Float.compare(alpha, other.alpha) == 0;
	}

	@Override
	public int hashCode() {
		int result = red;
		result = 31 * result + green;
		result = 31 * result + blue;
		result = 31 * result + Float.floatToIntBits(alpha);
		return result;
	}

	@Override
	public String toString() {
		return "Color{red=" + red + ", green=" + green + ", blue=" + blue + ", alpha=" + alpha + "}";
	}
}
