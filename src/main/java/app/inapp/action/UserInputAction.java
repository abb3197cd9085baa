/*
 * Action tied to a user-input widget. It carries the FeedbackType, the widget's integer id and a
 * nested list of further actions, so actions can form a tree.
 */
package app.inapp.action;

import java.util.List;

import feedback.types.FeedbackType;

import actions.Action;

import enums.ActionType;

public class UserInputAction extends Action {

    public final FeedbackType userInputType;
    public final int widgetId;
    /**
     * The nested actions are held as given; toString prints them through each Action's own
     * toString.
     */
    public final List<Action> actionList;

    public UserInputAction(ActionType actionType, FeedbackType userInputType, int widgetId, List<Action> actionList) {
        super(actionType);
        this.userInputType = userInputType;
        this.widgetId = widgetId;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "UserInputAction{" +
                "userInputType=" + userInputType +
                ", widgetId=" + widgetId +
                ", actionList=" + actionList +
                '}';
    }
}
