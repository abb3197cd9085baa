/*
 * Contract for supplying the help page URL as a non-null string.
 */
package app.help;

import org.jetbrains.annotations.NotNull;

public interface HelpLinkProvider {
    @NotNull
    String getHelpUrl();
}
