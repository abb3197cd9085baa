/*
 * Action that records a tracking request. It holds a TrackType, a value, a name and an attribute
 * map, on top of the action type kept by Action.
 */
package app.inapp.action;

import java.util.Map;

import feedback.types.TrackType;

import actions.Action;

import enums.ActionType;

public class TrackAction extends Action {
    public final TrackType trackType;
    public final String value;
    public final String name;
    /**
     * The map's values may be of any type; toString prints the map through its own toString, while
     * value and name appear in single quotes.
     */
    public final Map<String, Object> attributes;

    public TrackAction(ActionType actionType, TrackType trackType, String value, String name, Map<String, Object> attributes) {
        super(actionType);
        this.trackType = trackType;
        this.value = value;
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "TrackAction{" +
                "trackType=" + trackType +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
