/*
 * Wires a TopsModel with a ScheduledExecutorService, the PopupModel and the ApiManager, taking
 * each from a provider captured at construction or through create. injectMembers refuses a null
 * target and then assigns the three fields directly, with one provider call each, in the order
 * shown.
 */
package com.privinix.spinthebottle.model.popup;

import com.privinix.spinthebottle.api.ApiManager;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class TopsModel_MembersInjector implements MembersInjector<TopsModel> {
  private final Provider<ScheduledExecutorService> executorServiceProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<ApiManager> apiProvider;

  public TopsModel_MembersInjector(
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<ApiManager> apiProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.popupModelProvider = popupModelProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TopsModel> create(
      Provider<ScheduledExecutorService> executorServiceProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<ApiManager> apiProvider) {
    return new TopsModel_MembersInjector(executorServiceProvider, popupModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(TopsModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The executor is whatever ScheduledExecutorService the binding provides. This injector only
    // passes the reference on and never starts or shuts it down.
    instance.executorService = executorServiceProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.api = apiProvider.get();
  }
}
