/*
 * Immutable pairing of an Action with an integer count.
 */
package model;

import actions.Action;

public class ActionCount {

	public final Action action;
	public final int count;

	public ActionCount(Action action, int count) {
		this.action = action;
		this.count = count;
	}
}
