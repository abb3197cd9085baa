package types;

/** The kind of view an in-app widget is. */
public class ViewType {
}
