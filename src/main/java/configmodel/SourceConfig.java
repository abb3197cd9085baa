package configmodel;

/** A configuration as read, before conversion. */
public class SourceConfig {
}
