/*
 * Request for a random table; ChangeGameHistoryItem builds one when its ts is 0.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class GoToRandomRequest extends BaseData {
    public static final String TYPE = "goto_random";

    public GoToRandomRequest() {
        super(TYPE);
    }
}
