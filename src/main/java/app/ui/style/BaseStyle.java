package app.ui.style;

/**
 * The layout style every in-app style shares: height and width, margin and padding, and how the
 * view is displayed. Subclasses copy it from another style.
 */
public class BaseStyle {
    public final double height;
    public final double width;
    public final Spacing margin;
    public final Spacing padding;
    public final String display;

    public BaseStyle(double height, double width, Spacing margin, Spacing padding, String display) {
        this.height = height;
        this.width = width;
        this.margin = margin;
        this.padding = padding;
        this.display = display;
    }

    public BaseStyle(BaseStyle style) {
        this(style.height, style.width, style.margin, style.padding, style.display);
    }

    /** Space on each side of a view. */
    public static class Spacing {
        public final double left;
        public final double right;
        public final double top;
        public final double bottom;

        public Spacing(double left, double right, double top, double bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        @Override
        public String toString() {
            return "Spacing{left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + '}';
        }
    }
}
