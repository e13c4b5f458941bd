/*
 * Assigns ProfileUtils, PopupModel and ApiManager to the package-visible fields of an existing
 * ChatActions. Each value is pulled from a provider held since construction, and the providers are
 * asked anew on every injectMembers call.
 */
package com.privinix.spinthebottle.model.content;

import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.utils.ProfileUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActions_MembersInjector implements MembersInjector<ChatActions> {
  private final Provider<ProfileUtils> profileUtilsProvider;

  private final Provider<PopupModel> popupModelProvider;

  private final Provider<ApiManager> apiProvider;

  public ChatActions_MembersInjector(
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<ApiManager> apiProvider) {
    this.profileUtilsProvider = profileUtilsProvider;
    this.popupModelProvider = popupModelProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ChatActions> create(
      Provider<ProfileUtils> profileUtilsProvider,
      Provider<PopupModel> popupModelProvider,
      Provider<ApiManager> apiProvider) {
    return new ChatActions_MembersInjector(
        profileUtilsProvider, popupModelProvider, apiProvider);
  }

  @Override
  public void injectMembers(ChatActions instance) {
    // Null is refused before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection. If one throws, the fields set before it
    // stay set and the later ones keep their previous values.
    instance.profileUtils = profileUtilsProvider.get();
    instance.popupModel = popupModelProvider.get();
    instance.api = apiProvider.get();
  }
}
