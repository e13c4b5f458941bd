/*
 * Data for a scheduled announcement: gift ids and per-key title, body and banner texts. Calling ok
 * closes the current popup through the Bottle found from the view's context and then clears
 * announce.
 */
package com.privinix.spinthebottle.api.data;

import android.view.View;

import com.privinix.spinthebottle.utils.ExtensionsKt;

import java.util.List;
import java.util.Map;

public class Scheduled {
    public String id;
    public boolean announce;
    public List<String> gifts;

    public Map<String, Lang> langs;

    public void ok(View v) {
        ExtensionsKt.getBottle(v.getContext(), 0).popupModel.finishPopup();
        announce = false;
    }

    public class Lang {
        public String title;
        public String body;
        public String banner;
    }
}
