/*
 * Reports a store purchase under type android_purchase, carrying the product id, order id, token,
 * item type and developer payload.
 */
package com.privinix.spinthebottle.api.data.request;

import com.privinix.spinthebottle.api.data.BaseData;

public class PurchaseRequest extends BaseData {
    public static final String TYPE = "android_purchase";

    public String developer_payload;
    public String product_id;
    public String order_id;
    public String token;
    public String item_type;

    /**
     * The type argument fills item_type and leaves the message type android_purchase unchanged;
     * payload fills developer_payload.
     */
    public PurchaseRequest(String product_id, String order_id, String token, String type, String payload) {
        super(TYPE);
        this.product_id = product_id;
        this.order_id = order_id;
        this.token = token;
        item_type = type;
        developer_payload = payload;
    }
}
