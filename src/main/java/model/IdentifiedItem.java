/*
 * Base type carrying a single immutable integer id, extended by InAppWidget.
 */
package model;

public class IdentifiedItem {

	public final int id;

	public IdentifiedItem(int id) {
		this.id = id;
	}
}
