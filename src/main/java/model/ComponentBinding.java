/*
 * Immutable link between a view target and the identified item used as its action.
 */
package model;

import types.ViewTarget;

public class ComponentBinding {

	public final ViewTarget view;
	public final IdentifiedItem action;

	public ComponentBinding(ViewTarget view, IdentifiedItem action) {
		this.view = view;
		this.action = action;
	}
}
