package types;

/** The view a component binding targets. */
public class ViewTarget {
}
