package enums;

/** The kind of an in-app action. */
public class ActionType {
}
