package configmodel;

/** A configuration after conversion. */
public class TargetConfig {
}
