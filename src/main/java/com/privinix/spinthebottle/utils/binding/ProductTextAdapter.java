/*
 * Sets a button's text to the store manager's price for a product id. When the store manager
 * reports no such product, the button's existing text is left unchanged.
 */
package com.privinix.spinthebottle.utils.binding;

import android.widget.Button;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.store.IStoreManager;

public class ProductTextAdapter {

    private IStoreManager storeManager;

    ProductTextAdapter(Bottle app) {
        storeManager = app.storeManager;
    }

    public void setPrice(Button button, String productId) {
        if (storeManager.hasProduct(productId)) {
            button.setText(storeManager.getProductPrice(productId));
        }
    }
}
