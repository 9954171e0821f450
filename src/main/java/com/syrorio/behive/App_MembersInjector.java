/*
 * Fills the navigatorHolder and globalNavigator fields of App from two providers. injectMembers
 * takes one value from each provider and hands it to the matching static setter. Both fields must
 * stay visible within the package for the setters to compile.
 */
package com.syrorio.behive;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Navigator> globalNavigatorProvider;

  public App_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Navigator> globalNavigatorProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.globalNavigatorProvider = globalNavigatorProvider;
  }

  public static MembersInjector<App> create(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Navigator> globalNavigatorProvider) {
    return new App_MembersInjector(navigatorHolderProvider, globalNavigatorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call fetches fresh values from the providers; it does not reuse earlier ones.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectGlobalNavigator(instance, globalNavigatorProvider.get());
  }

  public static void injectNavigatorHolder(App instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectGlobalNavigator(App instance, Navigator globalNavigator) {
    instance.globalNavigator = globalNavigator;
  }
}
