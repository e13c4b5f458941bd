/*
 * Reply typed "android_purchase_ack" that holds an order id and a status string.
 */
package com.privinix.spinthebottle.api.data.response;

import com.privinix.spinthebottle.api.data.BaseData;

public class PurchaseAckMessage extends BaseData {
    /**
     * Known status strings. Because status is a plain String, it can also hold any other value.
     */
    public static final String EXISTS = "exists";
    public static final String SUCCESS = "success";
    public static final String PRODUCT_NOT_FOUND = "product_not_found";
    public static final String GOOGLE_ERROR = "google_error";
    public static final String BAD_PURCHASE_STATE = "bad_purchase_state";

    public String order_id;
    public String status;

    public PurchaseAckMessage() {
        super("android_purchase_ack");
    }
}
