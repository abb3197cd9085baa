/*
 * Style record for a star rating, extending BaseStyle with border, colour, star count, half-step
 * flag and realHeight, all held in final fields. toString prints these followed by the inherited
 * height, width, margin, padding and display.
 */
package app.ui.style;

import model.BorderStyle;
import model.SimUtils;

public class RatingStyle extends BaseStyle {
    public final BorderStyle border;
    public final SimUtils color;
    public final int numberOfStars;
    public final boolean halfStepAllowed;
    /**
     * Separate from the inherited height field, and toString prints both.
     */
    public final double realHeight;

    public RatingStyle(BaseStyle baseStyle, BorderStyle borderStyle, SimUtils colorStyle, int numberOfStars, boolean isHalfStepAllowed, double realHeight) {
        // The base values are taken from the given BaseStyle before the rating-specific fields are
        // set.
        super(baseStyle);
        this.border = borderStyle;
        this.color = colorStyle;
        this.numberOfStars = numberOfStars;
        this.halfStepAllowed = isHalfStepAllowed;
        this.realHeight = realHeight;
    }

    @Override
    public String toString() {
        // The half-step flag is labelled isHalfStepAllowed in this output, although the field is
        // named halfStepAllowed.
        return "RatingStyle{" +
                "border=" + border +
                ", color=" + color +
                ", numberOfStars=" + numberOfStars +
                ", isHalfStepAllowed=" + halfStepAllowed +
                ", realHeight=" + realHeight +
                ", height=" + height +
                ", width=" + width +
                ", margin=" + margin +
                ", padding=" + padding +
                ", display=" + display +
                '}';
    }
}
