/*
 * Adds no members, so it offers only BaseComparableRule's two checks.
 */
package app.rules;

public class GenericComparableRule<T extends Comparable<T>> extends BaseComparableRule {

}
