/*
 * Pairs a condition, given as a JSON object, with the actions tied to it; WidgetConditionAction
 * holds a list of these.
 */
package app.inapp.action;

import java.util.List;

import org.json.JSONObject;

import actions.Action;

/**
 * Both fields hold exactly the references passed to the constructor.
 */
public class Condition {
    public final JSONObject conditionAttribute;
    public final List<Action> actionList;

    public Condition(JSONObject conditionAttribute,
                     List<Action> actionList) {
        this.conditionAttribute = conditionAttribute;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "conditionAttribute=" + conditionAttribute +
                ", actionList=" + actionList +
                '}';
    }
}
