/*
 * Immutable holder of a promo's title, actionId and JSON action, whose toString renders the three
 * as JSON-style text with the two strings in quotes.
 */
package model.action;

import org.json.JSONObject;

public class PromoAction {
    public final String title;
    public final String actionId;
    public final JSONObject action;

    public PromoAction(String title, String actionId, JSONObject action) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public String toString() {
        // action is added through string concatenation, so its own toString supplies the text and
        // a null action prints as null.
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"actionId\": \"" + actionId + "\" ,\n" +
                " \"action\": " + action + ",\n" +
                "}";
    }
}
