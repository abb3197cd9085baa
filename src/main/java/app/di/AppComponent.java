/*
 * Declares the component that injects into a BaseApp, and a builder that must receive the
 * application before build is called.
 */
package app.di;

import com.ralnenor.simplycash.app.BaseApp;

import org.jetbrains.annotations.NotNull;

public interface AppComponent {

  void inject(@NotNull BaseApp application);

  interface AppComponentBuilder {

    @NotNull
    AppComponentBuilder application(@NotNull BaseApp application);

    @NotNull
    public abstract AppComponent build();

  }

}
