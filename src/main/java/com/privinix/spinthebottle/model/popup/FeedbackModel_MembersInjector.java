/*
 * Fills the popupModel and intentUtils fields of an existing FeedbackModel through Dagger's
 * MembersInjector contract. Both providers are held from construction. Each injectMembers call
 * asks each provider for a value and writes it straight into the matching field of the target.
 */
package com.privinix.spinthebottle.model.popup;

import com.privinix.spinthebottle.utils.IntentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackModel_MembersInjector implements MembersInjector<FeedbackModel> {
  private final Provider<PopupModel> popupModelProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  public FeedbackModel_MembersInjector(
      Provider<PopupModel> popupModelProvider, Provider<IntentUtils> intentUtilsProvider) {
    this.popupModelProvider = popupModelProvider;
    this.intentUtilsProvider = intentUtilsProvider;
  }

  public static MembersInjector<FeedbackModel> create(
      Provider<PopupModel> popupModelProvider, Provider<IntentUtils> intentUtilsProvider) {
    return new FeedbackModel_MembersInjector(popupModelProvider, intentUtilsProvider);
  }

  @Override
  public void injectMembers(FeedbackModel instance) {
    // A null target is rejected up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.popupModel = popupModelProvider.get();
    instance.intentUtils = intentUtilsProvider.get();
  }
}
