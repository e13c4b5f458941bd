/*
 * Implements the data binding component that generated binding classes ask for adapter instances,
 * so custom binding attributes in layouts call methods on these shared objects. The constructor
 * builds thirteen adapters up front from the Bottle application object, which gives context,
 * assets, utilities and other app state to those that need them. The profile, player and
 * name-with-age adapters are instead created on first request and then cached. No field is
 * reassigned after it is set, so each getter returns the same instance for the lifetime of this
 * component.
 */
package com.privinix.spinthebottle.utils.binding;

import androidx.databinding.DataBindingComponent;

import com.privinix.spinthebottle.Bottle;

public final class BottleBindingComponent implements DataBindingComponent {

    private AnimateGamesWaitingAdapter animateGamesWaitingAdapter;
    private ChangeTableIconAdapter changeTableIconAdapter;
    private ContentAdapter contentAdapter;
    private HeartsAdapter heartsAdapter;
    private ImageAdapter imageAdapter;
    private LayoutPropertiesAdapter layoutPropertiesAdapter;
    private LeagueAdapter leagueAdapter;
    private PopupAdapter popupAdapter;
    private ProductTextAdapter productTextAdapter;
    private ResourcesAdapter resourcesAdapter;
    private TextAdapter textAdapter;
    private TutorialAdapter tutorialAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Stays null until getProfileAdapter is first called.
     */
    private ProfileAdapter profileAdapter;
    /**
     * Stays null until getPlayerAdapter is first called.
     */
    private PlayerAdapter playerAdapter;
    /**
     * Stays null until getNameWithAgeAdapter is first called.
     */
    private NameWithAgeAdapter nameWithAgeAdapter;

    /**
     * No adapter receives another adapter, so the order of these assignments has no effect.
     */
    public BottleBindingComponent(Bottle app) {
        // Adapters that need app-wide resources or state receive the Bottle instance; the
        // change-table icon, hearts and tutorial adapters take none.
        this.animateGamesWaitingAdapter = new AnimateGamesWaitingAdapter(app);
        this.textAdapter = new TextAdapter(app);
        this.changeTableIconAdapter = new ChangeTableIconAdapter();
        this.productTextAdapter = new ProductTextAdapter(app);
        this.leagueAdapter = new LeagueAdapter(app);
        // app.assets and app.utils are read here and their current values are passed on, so both
        // must already be set on the Bottle instance when this component is constructed.
        this.imageAdapter = new ImageAdapter(app, app.assets, app.utils);
        this.contentAdapter = new ContentAdapter(app);
        this.layoutPropertiesAdapter = new LayoutPropertiesAdapter(app);
        this.videoAdapter = new VideoAdapter(app);
        this.heartsAdapter = new HeartsAdapter();
        this.resourcesAdapter = new ResourcesAdapter(app);
        this.popupAdapter = new PopupAdapter(app);
        this.tutorialAdapter = new TutorialAdapter();
    }

    public AnimateGamesWaitingAdapter getAnimateGamesWaitingAdapter() {
        return animateGamesWaitingAdapter;
    }

    @Override
    public ChangeTableIconAdapter getChangeTableIconAdapter() {
        return changeTableIconAdapter;
    }

    @Override
    public ContentAdapter getContentAdapter() {
        return contentAdapter;
    }

    @Override
    public HeartsAdapter getHeartsAdapter() {
        return heartsAdapter;
    }

    @Override
    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    @Override
    public LayoutPropertiesAdapter getLayoutPropertiesAdapter() {
        return layoutPropertiesAdapter;
    }

    @Override
    public LeagueAdapter getLeagueAdapter() {
        return leagueAdapter;
    }

    @Override
    public PopupAdapter getPopupAdapter() {
        return popupAdapter;
    }

    @Override
    public ProductTextAdapter getProductTextAdapter() {
        return productTextAdapter;
    }

    @Override
    public ResourcesAdapter getResourcesAdapter() {
        return resourcesAdapter;
    }

    @Override
    public TextAdapter getTextAdapter() {
        return textAdapter;
    }

    @Override
    public TutorialAdapter getTutorialAdapter() {
        return tutorialAdapter;
    }

    @Override
    public VideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    /**
     * ProfileAdapter and NameWithAgeAdapter are injected through Bottle.component, so these are
     * created on first use by a binding rather than with the others.
     */
    @Override
    public ProfileAdapter getProfileAdapter() {
        // Null only before the first call; every later call returns the cached instance.
        if (profileAdapter == null) {
            profileAdapter = new ProfileAdapter();
        }
        return profileAdapter;
    }

    @Override
    public PlayerAdapter getPlayerAdapter() {
        // Built with the no-argument constructor on first use, in the same way as the profile
        // adapter.
        if (playerAdapter == null) {
            playerAdapter = new PlayerAdapter();
        }
        return playerAdapter;
    }

    @Override
    public NameWithAgeAdapter getNameWithAgeAdapter() {
        // Later calls skip construction and return the instance created on the first call.
        if (nameWithAgeAdapter == null) {
            nameWithAgeAdapter = new NameWithAgeAdapter();
        }
        return nameWithAgeAdapter;
    }
}
