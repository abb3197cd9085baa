package feedback.types;

/** What a tracking action records. */
public class TrackType {
}
