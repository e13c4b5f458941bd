/*
 * An analytics event builder that tags each new instance from the injected SocialManager's current
 * network, so callers building hits never set that dimension themselves.
 */
package com.privinix.spinthebottle.utils.statistics;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.social.SocialManager;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Locale;

import javax.inject.Inject;

public class PrivinixEventBuilder extends HitBuilders.EventBuilder {

    @Inject
    SocialManager socialManager;

    public PrivinixEventBuilder() {
        // Injection must come first, since socialManager stays null until this call fills it.
        Bottle.component.inject(this);

        // Custom dimension 1 carries the user's social network shorthand
        setCustomDimension(1,
                socialManager.getNetwork().getName().getShorthand()
                        .toUpperCase(Locale.ENGLISH));
    }

}
