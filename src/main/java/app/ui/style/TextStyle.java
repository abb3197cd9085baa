/*
 * Style record for text, extending BaseStyle with font, background and border held in final
 * fields. toString prints these three and then the inherited layout fields.
 */
package app.ui.style;

import model.BackgroundStyle;
import model.BorderStyle;
import model.FontStyle;

public class TextStyle extends BaseStyle {
    public final FontStyle font;
    public final BackgroundStyle background;
    public final BorderStyle border;

    public TextStyle(BaseStyle baseStyle, FontStyle fontStyle, BackgroundStyle background, BorderStyle border) {
        // The base values come from the passed BaseStyle before the text-specific fields are set.
        super(baseStyle);
        this.font = fontStyle;
        this.background = background;
        this.border = border;
    }

    @Override
    public String toString() {
        // Inherited fields are printed in the same order RatingStyle uses: height, width, margin,
        // padding, display.
        return "TextStyle{" +
                "font=" + font +
                ", background=" + background +
                ", border=" + border +
                ", height=" + height +
                ", width=" + width +
                ", margin=" + margin +
                ", padding=" + padding +
                ", display=" + display +
                '}';
    }
}
