/*
 * Contract for turning a SourceConfig into a TargetConfig, with both marked not-null.
 */
package config.types;

import org.jetbrains.annotations.NotNull;

import configmodel.SourceConfig;
import configmodel.TargetConfig;

public interface ConfigConverter {
    @NotNull
    TargetConfig convert(@NotNull SourceConfig config);
}
