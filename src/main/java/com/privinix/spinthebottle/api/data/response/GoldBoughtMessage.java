package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

/**
 * Message of type "gold_bought" carrying the change in gold as gold_diff.
 */
public class GoldBoughtMessage extends BaseData {

    public int gold_diff;

    public GoldBoughtMessage() {
        super("gold_bought");
    }
}
