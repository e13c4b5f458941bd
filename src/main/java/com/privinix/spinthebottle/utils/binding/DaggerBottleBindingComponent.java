/*
 * Builds and holds the binding adapters used by data binding, as Dagger's implementation of
 * BottleBindingComponent. builder().build() supplies a BindingAdapterModule, the constructor runs
 * initialize once to turn each module factory into a provider, and every getter just calls get on
 * its provider. Most providers are wrapped in DoubleCheck, so the first get creates the adapter
 * through the module and every later get on the same component returns that same object. Separate
 * components hold separate adapters.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerBottleBindingComponent implements BottleBindingComponent {
  /**
   * All provider fields are assigned in initialize, which the constructor runs before the object
   * is returned, so getters never see a null field.
   */
  private Provider<ProfileAdapter> provideProfileAdapterProvider;

  private Provider<ArrowAdapter> provideArrowAdapterProvider;

  private Provider<PlayerAdapter> providePlayerAdapterProvider;

  private Provider<AnimateGamesWaitingAdapter> provideAnimateGamesWaitingAdapterProvider;

  private Provider<ScheduledGiftsAdapter> provideScheduledGiftsAdapterProvider;

  private Provider<TextAdapter> provideTextAdapterProvider;

  private Provider<NameWithAgeAdapter> provideNameWithAgeAdapterProvider;

  private Provider<SetupKissersAdapter> provideSetupKissersAdapterProvider;

  private Provider<ChangeTableIconAdapter> provideChangeTableIconAdapterProvider;

  private Provider<ProductTextAdapter> provideProductTextAdapterProvider;

  private Provider<BonusScrollingAdapter> provideBonusScrollingAdapterProvider;

  private Provider<ImageAdapter> providePhotoAdapterProvider;

  private Provider<ContentAdapter> provideContentAdapterProvider;

  private Provider<LayoutPropertiesAdapter> provideLayoutPropertiesAdapterProvider;

  private Provider<YoutubeAdapter> provideYoutubeAdapterProvider;

  private Provider<HeartsAdapter> provideHeartsAdapterProvider;

  private Provider<PlayerGiftsAdapter> providePlayerGiftsAdapterProvider;

  private Provider<ResourcesAdapter> provideResourcesAdapterProvider;

  private Provider<PopupAdapter> providePopupAdapterProvider;

  /**
   * Private so instances come only from Builder.build, which makes sure a module is present before
   * initialize reads it.
   */
  private DaggerBottleBindingComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory receives the same module instance, so all adapter creation for this component
   * goes through one BindingAdapterModule.
   */
  private void initialize(final Builder builder) {
    this.provideProfileAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideProfileAdapterFactory.create(builder.bindingAdapterModule));
    this.provideArrowAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideArrowAdapterFactory.create(builder.bindingAdapterModule));
    this.providePlayerAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvidePlayerAdapterFactory.create(builder.bindingAdapterModule));
    this.provideAnimateGamesWaitingAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideAnimateGamesWaitingAdapterFactory.create(builder.bindingAdapterModule));
    this.provideScheduledGiftsAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideScheduledGiftsAdapterFactory.create(builder.bindingAdapterModule));
    this.provideTextAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideTextAdapterFactory.create(builder.bindingAdapterModule));
    this.provideNameWithAgeAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideNameWithAgeAdapterFactory.create(builder.bindingAdapterModule));
    this.provideSetupKissersAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideSetupKissersAdapterFactory.create(builder.bindingAdapterModule));
    this.provideChangeTableIconAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideChangeTableIconAdapterFactory.create(builder.bindingAdapterModule));
    this.provideProductTextAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideProductTextAdapterFactory.create(builder.bindingAdapterModule));
    // This provider is not wrapped in DoubleCheck, so nothing here caches its result: each
    // getBonusScrollingAdapter call goes back to the module's factory, and whether that yields a
    // new object depends on the factory.
    this.provideBonusScrollingAdapterProvider = BindingAdapterModule_ProvideBonusScrollingAdapterFactory.create(builder.bindingAdapterModule);
    // Field named for a photo adapter, but it is what getImageAdapter returns as an ImageAdapter.
    this.providePhotoAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvidePhotoAdapterFactory.create(builder.bindingAdapterModule));
    this.provideContentAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideContentAdapterFactory.create(builder.bindingAdapterModule));
    this.provideLayoutPropertiesAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideLayoutPropertiesAdapterFactory.create(builder.bindingAdapterModule));
    this.provideYoutubeAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideYoutubeAdapterFactory.create(builder.bindingAdapterModule));
    this.provideHeartsAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideHeartsAdapterFactory.create(builder.bindingAdapterModule));
    this.providePlayerGiftsAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvidePlayerGiftsAdapterFactory.create(builder.bindingAdapterModule));
    this.provideResourcesAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvideResourcesAdapterFactory.create(builder.bindingAdapterModule));
    this.providePopupAdapterProvider = DoubleCheck.provider(BindingAdapterModule_ProvidePopupAdapterFactory.create(builder.bindingAdapterModule));
  }

  @Override
  public ProfileAdapter getProfileAdapter() {
    // DoubleCheck synchronizes the first creation, so two threads calling this at once still share
    // one ProfileAdapter; the same holds for every other DoubleCheck-backed getter.
    return provideProfileAdapterProvider.get();
  }

  @Override
  public ArrowAdapter getArrowAdapter() {
    return provideArrowAdapterProvider.get();
  }

  @Override
  public PlayerAdapter getPlayerAdapter() {
    return providePlayerAdapterProvider.get();
  }

  @Override
  public ScheduledGiftsAdapter getScheduledGiftsAdapter() {
    return provideScheduledGiftsAdapterProvider.get();
  }

  @Override
  public TextAdapter getTextAdapter() {
    return provideTextAdapterProvider.get();
  }

  @Override
  public NameWithAgeAdapter getNameWithAgeAdapter() {
    return provideNameWithAgeAdapterProvider.get();
  }

  @Override
  public SetupKissersAdapter getSetupKissersAdapter() {
    return provideSetupKissersAdapterProvider.get();
  }

  @Override
  public ChangeTableIconAdapter getChangeTableIconAdapter() {
    return provideChangeTableIconAdapterProvider.get();
  }

  @Override
  public ProductTextAdapter getProductTextAdapter() {
    return provideProductTextAdapterProvider.get();
  }

  @Override
  public BonusScrollingAdapter getBonusScrollingAdapter() {
    return provideBonusScrollingAdapterProvider.get();
  }

  @Override
  public ImageAdapter getImageAdapter() {
    return providePhotoAdapterProvider.get();
  }

  @Override
  public ContentAdapter getContentAdapter() {
    return provideContentAdapterProvider.get();
  }

  @Override
  public LayoutPropertiesAdapter getLayoutPropertiesAdapter() {
    return provideLayoutPropertiesAdapterProvider.get();
  }

  @Override
  public YoutubeAdapter getYoutubeAdapter() {
    return provideYoutubeAdapterProvider.get();
  }

  @Override
  public HeartsAdapter getHeartsAdapter() {
    return provideHeartsAdapterProvider.get();
  }

  @Override
  public PlayerGiftsAdapter getPlayerGiftsAdapter() {
    return providePlayerGiftsAdapterProvider.get();
  }

  @Override
  public ResourcesAdapter getResourcesAdapter() {
    return provideResourcesAdapterProvider.get();
  }

  @Override
  public PopupAdapter getPopupAdapter() {
    return providePopupAdapterProvider.get();
  }

  /**
   * Holds only the module; the field is written nowhere but build, so it is null until build runs.
   */
  public static final class Builder {
    private BindingAdapterModule bindingAdapterModule;
  
    private Builder() {  
    }
  
    public BottleBindingComponent build() {
      // A fresh default module is created whenever none was set, so components built from separate
      // builders never share adapters.
      if (bindingAdapterModule == null) {
        this.bindingAdapterModule = new BindingAdapterModule();
      }
      return new DaggerBottleBindingComponent(this);
    }
  }
}
