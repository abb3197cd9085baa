/*
 * Enum with the single constant RATING, at ordinal 0.
 */
package feedback.types;

public enum FeedbackType {
    RATING
}
