/*
 * Dagger members injector for AuthActivity. It holds three providers; injectMembers takes one
 * value from each, sets the event bus through BaseActivity's injector, and assigns the navigator
 * holder and the wizard router directly to the activity's package-visible fields. create is the
 * factory entry point that takes the same providers, and the two static inject methods let each
 * field be set on its own.
 */
package com.syrorio.behive.ui.authorization;

import com.syrorio.behive.common.base.BaseActivity_MembersInjector;
import com.syrorio.behive.common.rxbus.RxBus;
import com.syrorio.behive.common.wizard.auth.AuthWizardSmartRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<RxBus> busProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider;

  public AuthActivity_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider) {
    this.busProvider = busProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.authWizardSmartRouterProvider = authWizardSmartRouterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<RxBus> busProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<AuthWizardSmartRouter> authWizardSmartRouterProvider) {
    return new AuthActivity_MembersInjector(
        busProvider, navigatorHolderProvider, authWizardSmartRouterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The base class bus is injected first, then the two AuthActivity fields; each call asks the
    // providers again, so whether instances are shared depends on their bindings.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectAuthWizardSmartRouter(instance, authWizardSmartRouterProvider.get());
  }

  public static void injectNavigatorHolder(
      AuthActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectAuthWizardSmartRouter(
      AuthActivity instance, AuthWizardSmartRouter authWizardSmartRouter) {
    instance.authWizardSmartRouter = authWizardSmartRouter;
  }
}
