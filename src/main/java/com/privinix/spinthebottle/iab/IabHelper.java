/*
 * The app's old in-app billing helper. Purchases now go through the store package
 * (GoogleplayStoreManager); what stays here is what the in-tree Dagger injector fills and the
 * response description IabResult asks for.
 */
package com.privinix.spinthebottle.iab;

import android.content.Context;

import com.privinix.spinthebottle.BottlePreferences;
import com.privinix.spinthebottle.GameData;
import com.privinix.spinthebottle.model.game.OwnUserInfo;
import com.privinix.spinthebottle.social.SocialManager;
import com.privinix.spinthebottle.utils.Assets;
import com.privinix.spinthebottle.utils.Utils;
import com.facebook.appevents.AppEventsLogger;

public class IabHelper {
    Context context;
    SocialManager socialManager;
    BottlePreferences bottlePreferences;
    GameData gameData;
    AppEventsLogger fbLogger;
    Assets assets;
    OwnUserInfo ownInfo;
    Utils utils;

    // Billing response codes 0..8, in the order the billing API numbers them
    private static final String[] RESPONSE_DESC = {"OK", "User Canceled", "Service Unavailable",
            "Billing Unavailable", "Item unavailable", "Developer Error", "Error", "Item Already Owned",
            "Item not owned"};

    public static String getResponseDesc(int code) {
        return code + ":" + (code >= 0 && code < RESPONSE_DESC.length ? RESPONSE_DESC[code] : "Unknown");
    }
}
