package action;

/** An action tied to an in-app widget. */
public class InAppAction {
}
