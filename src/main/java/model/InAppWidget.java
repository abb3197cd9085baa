/*
 * In-app widget identified by an inherited id, pairing a view type and a component with a list of
 * actions.
 */
package model;

import java.util.List;

import action.InAppAction;

import types.ViewType;

public class InAppWidget extends IdentifiedItem {

    public final ViewType viewType;

    public final InAppComponent component;

    public final List<InAppAction> actions;

    public InAppWidget(int id, ViewType viewType, InAppComponent component, List<InAppAction> actions) {
        super(id);
        this.viewType = viewType;
        this.component = component;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) return true;
        // Exact class match required, so subclasses never compare equal.
        if (o1 == null || InAppWidget.class != o1.getClass()) return false;

        InAppWidget that = (InAppWidget) o1;

        // The inherited id is not compared, so widgets differing only in id are equal.
        if (this.viewType != that.viewType) return false;
        // component must be non-null on this side, or this line throws NullPointerException.
        if (!this.component.equals(that.component)) return false;
        // Two null action lists are equal; otherwise List.equals compares elements in order.
        return this.actions != null ? this.actions.equals(that.actions) : that.actions == null;
    }

    @Override
    public String toString() {
        return "InAppWidget{" +
                "viewType=" + viewType +
                ", component=" + component +
                ", actions=" + actions +
                ", id=" + id +
                '}';
    }
}
