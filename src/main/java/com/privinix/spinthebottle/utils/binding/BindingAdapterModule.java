/*
 * Dagger module that hands out the binding-adapter objects. Every provider builds a new instance
 * per request because none is scoped, so two requests never share an adapter.
 */
package com.privinix.spinthebottle.utils.binding;

import dagger.Module;
import dagger.Provides;

@Module
public class BindingAdapterModule {

    /**
     * None of these methods takes parameters, so the module needs no other bindings; adding a
     * parameter would make Dagger require a binding for it.
     */
    @Provides
    NameWithAgeAdapter provideNameWithAgeAdapter(){
        return new NameWithAgeAdapter();
    }

    /**
     * Supplies ImageAdapter under a method named for photos, and the matching factory class takes
     * its name from this method, not from the type.
     */
    @Provides
    ImageAdapter providePhotoAdapter(){
        return new ImageAdapter();
    }

    @Provides
    TextAdapter provideTextAdapter(){
        return new TextAdapter();
    }

    @Provides
    ArrowAdapter provideArrowAdapter(){
        return new ArrowAdapter();
    }

    @Provides
    SetupKissersAdapter provideSetupKissersAdapter(){
        return new SetupKissersAdapter();
    }

    /**
     * Constructing this adapter calls Bottle.component.inject and loads an animation, so the app
     * component must already be built and able to supply a Context.
     */
    @Provides
    AnimateGamesWaitingAdapter provideAnimateGamesWaitingAdapter(){
        return new AnimateGamesWaitingAdapter();
    }

    @Provides
    PlayerGiftsAdapter providePlayerGiftsAdapter(){
        return new PlayerGiftsAdapter();
    }

    @Provides
    ChangeTableIconAdapter provideChangeTableIconAdapter(){
        return new ChangeTableIconAdapter();
    }

    @Provides
    HeartsAdapter provideHeartsAdapter(){
        return new HeartsAdapter();
    }

    @Provides
    ProductTextAdapter provideProductTextAdapter(){
        return new ProductTextAdapter();
    }

    @Provides
    LayoutPropertiesAdapter provideLayoutPropertiesAdapter(){
        return new LayoutPropertiesAdapter();
    }

    @Provides
    YoutubeAdapter provideYoutubeAdapter(){
        return new YoutubeAdapter();
    }

    @Provides
    BonusScrollingAdapter provideBonusScrollingAdapter(){
        return new BonusScrollingAdapter();
    }

    @Provides
    ContentAdapter provideContentAdapter(){
        return new ContentAdapter();
    }

    @Provides
    PopupAdapter providePopupAdapter(){
        return new PopupAdapter();
    }

    @Provides
    ProfileAdapter provideProfileAdapter(){
        return new ProfileAdapter();
    }

    @Provides
    ScheduledGiftsAdapter provideScheduledGiftsAdapter(){
        return new ScheduledGiftsAdapter();
    }

    @Provides
    ResourcesAdapter provideResourcesAdapter(){
        return new ResourcesAdapter();
    }

    @Provides
    PlayerAdapter providePlayerAdapter(){
        return new PlayerAdapter();
    }


}
