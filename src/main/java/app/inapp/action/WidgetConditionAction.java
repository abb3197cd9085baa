/*
 * Action that links a widget id to a list of Condition entries, each of which carries its own
 * actions.
 */
package app.inapp.action;

import java.util.List;

import actions.Action;

import enums.ActionType;

public class WidgetConditionAction extends Action {
    public final List<Condition> conditionList;
    public final int widgetId;

    public WidgetConditionAction(ActionType actionType, List<Condition> conditionList, int widgetId) {
        super(actionType);
        this.conditionList = conditionList;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Unlike the other actions, this output spans several lines and includes actionType, read
        // from the Action superclass.
        return "{" +
                "\nconditionList:" + conditionList +
                "\n widgetId:" + widgetId +
                "\n actionType:" + actionType +
                "\n}";
    }
}
