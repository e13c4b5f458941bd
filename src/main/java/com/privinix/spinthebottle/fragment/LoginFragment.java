/*
 * Shows the social login screen and drives authorization through SocialManager. On resume it waits
 * for the ASSETS_LOADED phase and asks the current network whether its token is valid. Depending
 * on the answer, it sends the login request and fetches friends, auto-logs in from the launch
 * referrer, or reveals the network buttons with a logo slide followed by a button pop. Button taps
 * go through the bound Authorizer to startAuth, and the network's answer comes back through
 * onActivityResult. The authorizeRunning and authorizeCanceled flags decide whether a resume
 * checks the token again.
 */
package com.privinix.spinthebottle.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.BottleState;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.api.ApiManager;
import com.privinix.spinthebottle.databinding.FragmentLoginBinding;
import com.privinix.spinthebottle.model.NavigationModel;
import com.privinix.spinthebottle.model.popup.PopupModel;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.ActivityResult;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;
import com.privinix.spinthebottle.utils.statistics.AFEventBuilder;

import javax.inject.Inject;

import rx.Subscription;

/**
 * @brief Contains UI for social networks authorization
 * */
public class LoginFragment extends Fragment {

	private static final String TAG = "LoginFragment";
	/**
	 * Bundle key that carries authorizeRunning across recreation, so a recreated fragment knows an
	 * external auth flow was open.
	 */
	private static final String KEY_IS_AUTHORIZE = "is_authorize_started";

	@Inject Bottle bottle;
	@Inject GameData gameData;
	@Inject ApiManager api;
	@Inject SocialManager social;
	@Inject PopupModel popupModel;
	@Inject BottleState bottleState;
	@Inject NavigationModel navigationModel;
	@Inject Utils utils;
	@Inject Assets assets;
	@Inject BottlePreferences preferences;
	@Inject Resources res;

	private Authorizer authorizer = new Authorizer();

	private FragmentLoginBinding binding;

	/**
	 * True from the start of a network's authorize call until its outcome; while it is set,
	 * onResume skips the token check.
	 */
	private boolean authorizeRunning;

	/**
	 * Set in onCreate. A result that arrives before then is stored in activityResult and replayed
	 * from onViewCreated.
	 */
	private boolean isCreated;

	private ValueAnimator logoTranslation;
	private ValueAnimator buttonsScale;
	private AnimatorSet buttonsAppearAnimation;

	private Subscription checkTokenSubscription;
	private Subscription screenSubscription;
	private Subscription forcedWebAuthSuscription;
	private Subscription socketErrorSubscription;

	private ActivityResult activityResult;
	/**
	 * Set when auth is cancelled or rejected. After that, onResume no longer checks the token on
	 * its own.
	 */
	private boolean authorizeCanceled;

	public LoginFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so res is ready for the animator setup below.
		Bottle.component.inject(this);
		super.onCreate(savedInstanceState);

		isCreated = true;

		if (savedInstanceState != null) {
			authorizeRunning = savedInstanceState.getBoolean(KEY_IS_AUTHORIZE);
		}

		// The logo moves by logoTranslateY, along Y in portrait and along X in landscape.
		float logoTranslateY = res.getDimension(2131099860);
		float buttonsTrasnalteX = res.getDimension(2131099857);

		logoTranslation = ValueAnimator.ofFloat(0, logoTranslateY).setDuration(250);
		logoTranslation.addUpdateListener(a -> {
			final float value = (float) a.getAnimatedValue();

			if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				binding.gameLogo.setTranslationY(value);
				binding.background.setTranslationY(value);
				binding.loginButtons.setTranslationY(value);
			} else {
				binding.gameLogo.setTranslationX(value);
				binding.background.setTranslationX(value);

				// CENTER (1.5 LAND):
				// buttons.translationX = LOGO.translationX - ((button.translationX - width / 2) * fraction

				final float translationCenter = buttonsTrasnalteX - binding.getRoot().getWidth() / 2;
				// When translationCenter is positive, the buttons trail the logo by that amount
				// scaled by the fraction. Example: value 200, translationCenter 50 and fraction
				// 0.5 give 175.
				binding.loginButtons.setTranslationX(translationCenter > 0
						? value - translationCenter * a.getAnimatedFraction() : value);
			}
		});
		logoTranslation.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The title appears only after the logo has finished moving.
				binding.loginTitle.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		// The buttons grow from 40% to full size over 300 ms. The 1.5 overshoot briefly takes them
		// past 1.0 before they settle.
		buttonsScale = ValueAnimator.ofFloat(0.4f, 1f).setDuration(300);
		buttonsScale.setStartDelay(400);
		buttonsScale.setInterpolator(new OvershootInterpolator(1.5f));
		buttonsScale.addUpdateListener(a -> {
			final float value = (float) a.getAnimatedValue();
			binding.fbButton.setScaleX(value);
			binding.fbButton.setScaleY(value);
			binding.vkButton.setScaleX(value);
			binding.vkButton.setScaleY(value);
			binding.okButton.setScaleX(value);
			binding.okButton.setScaleY(value);
			binding.mmButton.setScaleX(value);
			binding.mmButton.setScaleY(value);

		});
		buttonsScale.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The container becomes visible only when scaling starts, after the delay, so the
				// buttons never show at full size first.
				binding.loginButtons.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});

		buttonsAppearAnimation = new AnimatorSet();
		// Plays the slide and then the pop, after 500 ms; allowAuthorize starts this set only
		// while the buttons are INVISIBLE.
		buttonsAppearAnimation.playSequentially(logoTranslation, buttonsScale);
		buttonsAppearAnimation.setStartDelay(500);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2131361859, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding = FragmentLoginBinding.bind(view);
		// setNeedLogin on this Authorizer notifies the binding of each change.
		binding.setAuthorizer(authorizer);

		// Case of authorizing after activity destroy and further recreate
		if (activityResult != null) {
			// Replays a result that arrived before onCreate, now that binding exists for
			// allowAuthorize and resetUI.
			onActivityResult(activityResult.requestCode, activityResult.resultCode, activityResult.data);
			activityResult = null;
		}

		// skip(1) drops the first emission, so only a later LOGIN screen shows the buttons again.
		screenSubscription = navigationModel.observeScreen().skip(1)
				.filter(screen -> screen.equals(NavigationModel.Screen.LOGIN))
				.subscribe(screen -> allowAuthorize());
	}

	@Override
	public void onResume() {
		super.onResume();
		// No token check while an external auth flow is open, since its outcome comes through
		// onActivityResult. None after a cancel either, because that path already shows the
		// buttons.
		if (!authorizeRunning && !authorizeCanceled) {
			checkSocialAuth();
		}
		// Any update on data channel 13 shows the buttons again.
		socketErrorSubscription = gameData.observeDataUpdates(13)
				.subscribe(e -> allowAuthorize());

		// Each forced-web-auth event starts authorization again with the flag it carries.
		forcedWebAuthSuscription = bottleState.observeForcedWebAuth()
				.subscribe(forceWebAuth -> startAuth((boolean) forceWebAuth));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_IS_AUTHORIZE, authorizeRunning);
	}

	@Override
	public void onPause() {
		super.onPause();
		// checkTokenSubscription stays null until the first checkSocialAuth.
		if (checkTokenSubscription != null) {
			checkTokenSubscription.unsubscribe();
		}
		socketErrorSubscription.unsubscribe();
		forcedWebAuthSuscription.unsubscribe();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Leaving during auth puts the logo back and hides the title and buttons. The next
		// allowAuthorize then sees INVISIBLE buttons and plays the appear animation again.
		if (authorizeRunning) {
			resetUI();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (screenSubscription != null) {
			screenSubscription.unsubscribe();
		}
		utils.unbindAll(binding.getRoot());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After the activity is recreated, a result can arrive before onCreate; it is kept here
		// and replayed in onViewCreated.
		if  (!isCreated) {
			activityResult = new ActivityResult(requestCode, resultCode, data);
			return;
		}

		// Counts as success only when the network consumed the result and the code is not
		// RESULT_CANCELED; anything else is treated as a cancel.
		if (!(social.getNetwork().onActivityResult(requestCode, resultCode, data) && resultCode != Activity.RESULT_CANCELED)) {
			authorizeCanceled = true;
			super.onActivityResult(requestCode, resultCode, data);
			authorizeRunning = false;
			// doOnCompleted runs after the first phase at or past ASSETS_LOADED, or if the stream
			// ends first, so the buttons never appear before assets are loaded.
			bottleState.observePhase()
					.takeFirst(p -> p.ordinal() >= BottleState.Phase.ASSETS_LOADED.ordinal())
					.doOnCompleted(() -> allowAuthorize())
					.subscribe();
		} else {
			// On success the buttons are hidden and the token is checked again; if the network now
			// reports a login, the login request is sent.
			authorizer.setNeedLogin(false);
			resetUI();
			checkSocialAuth();
		}
	}

	private void checkSocialAuth() {
		// Cancels any earlier check so that two answers cannot race.
		if (checkTokenSubscription != null) {
			checkTokenSubscription.unsubscribe();
		}

		// first() waits for ASSETS_LOADED, then checkAuth is queried once. The login_ok event is
		// tracked only when a user-started auth led here.
		checkTokenSubscription = bottleState.observePhase()
				.first(p -> p.ordinal() >= BottleState.Phase.ASSETS_LOADED.ordinal())
				.flatMap(p -> social.checkAuth())
				.subscribe(loggedIn -> {
					if (loggedIn) {
						if (authorizeRunning) {
							new AFEventBuilder(getContext().getApplicationContext(), "login_ok_android")
								.addValue("network", social.getSocialNetworkName().getShorthand().toUpperCase())
								.track();
						}
						api.send(social.getNetwork().getLoginRequest());
						social.getNetwork().fetchFriends();

						authorizeRunning = false;
					} else {
						// Auto-login starts an external auth and leaves the buttons hidden.
						boolean isAutoLogin = autoLogin();
						if (isAutoLogin) {
							return;
						}

						new AFEventBuilder(getContext().getApplicationContext(), "login_screen_android")
							.addValue("network", social.getSocialNetworkName().getShorthand().toUpperCase())
							.track();

						allowAuthorize();
					}
				}, e -> {
					// On error the buttons are shown so the user can pick a network by hand.
					Log.e(TAG, "Checking social token error", e);
					allowAuthorize();
				});
	}

	private boolean autoLogin() {
		final String referrer = bottleState.getLaunchReferrer();
		// Maps the launching package to its network; any other referrer returns false.
		switch (referrer) {
		case "com.vkontakte.android":
			authorizer.login(SocialManager.SocialName.VKONTAKTE);
			return true;
		case "ru.ok.android":
			authorizer.login(SocialManager.SocialName.ODNOKLASSNIKI);
			return true;
		case "com.facebook.katana":
			authorizer.login(SocialManager.SocialName.FACEBOOK);
			return true;
		default:
			return false;
		}
	}

	/**
	 * Readies manual login: shows all four buttons and sets the title. It sets needLogin true,
	 * plays the appear animation if the buttons are hidden, and applies the locale matched from
	 * the device language.
	 */
	private void allowAuthorize() {
		binding.okButton.setVisibility(View.VISIBLE);
		binding.loginTitle.setText(2131558516);
		binding.vkButton.setVisibility(View.VISIBLE);
		binding.fbButton.setVisibility(View.VISIBLE);
		binding.mmButton.setVisibility(View.VISIBLE);

		authorizeRunning = false;
		authorizer.setNeedLogin(true);

		if (binding.loginButtons.getVisibility() == View.INVISIBLE) {
			buttonsScale.setStartDelay(400);
			buttonsAppearAnimation.start();
		}

		binding.setLocale(assets.getSuitableLocale(utils.getLocale().getLanguage()));
		// Pushes the new locale and needLogin into the views right away instead of waiting for the
		// next frame.
		binding.executePendingBindings();
	}

	private void startAuth() {
		// authorizeRunning is set before the network's screen opens, so onResume on return skips
		// the token check.
		authorizeRunning = true;
		social.getNetwork().authorize(getActivity(), false);
	}

	private void startAuth(boolean forceWebAuth) {
		authorizeRunning = true;
		social.getNetwork().authorize(getActivity(), forceWebAuth);
	}

	/**
	 * Puts the logo and background back at their start and hides the title and buttons, so the
	 * next allowAuthorize plays the whole animation. The update listener sets the buttons'
	 * translation again on each frame.
	 */
	private void resetUI() {
		binding.gameLogo.setTranslationX(0);
		binding.gameLogo.setTranslationY(0);
		binding.background.setTranslationX(0);
		binding.background.setTranslationY(0);
		binding.loginTitle.setVisibility(View.INVISIBLE);
		binding.loginButtons.setVisibility(View.INVISIBLE);
	}

	/**
	 * Observable bound to the layout; setNeedLogin notifies binding property 53 on every change.
	 */
	public class Authorizer extends BaseObservable {

		private boolean needLogin;

		public void setNeedLogin(boolean needLogin) {
			this.needLogin = needLogin;
			notifyPropertyChanged(53);
		}

		public void login(SocialManager.SocialName networkName) {
			new AFEventBuilder(getContext().getApplicationContext(), "login_button_android")
				.addValue("network", networkName.getShorthand().toUpperCase())
				.track();

			// The chosen network becomes the current one, which later getNetwork calls return.
			social.initNetwork(networkName);

			// For ODNOKLASSNIKI with its app installed, a popup is queued instead of starting auth
			// directly.
			if (networkName == SocialManager.SocialName.ODNOKLASSNIKI
					&& utils.isAppInstalled("ru.ok.android")) {
				popupModel.enqueuePopup(PopupModel.Popup.OK_AUTH_POPUP);
			} else {
				startAuth();
			}
		}
	}

}
