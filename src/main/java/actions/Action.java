package actions;

import enums.ActionType;

/** An in-app action; subclasses carry the data of their kind. */
public class Action {
    public final ActionType actionType;

    public Action(ActionType actionType) {
        this.actionType = actionType;
    }
}
