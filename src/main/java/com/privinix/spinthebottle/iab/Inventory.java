/*
 * Holds SKU details and purchases in two maps keyed by SKU, so adding a second entry for the same
 * SKU replaces the first.
 */
package com.privinix.spinthebottle.iab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    private Map<String,SkuDetails> skuMap = new HashMap<>();
    private Map<String,Purchase> purchaseMap = new HashMap<>();
    Inventory() {}

    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    public boolean hasDetails(String sku) {
        return skuMap.containsKey(sku);
    }

    public void erasePurchase(String sku) {
        if (purchaseMap.containsKey(sku)) purchaseMap.remove(sku);
    }

    /**
     * Compares itemType with equals against each purchase's own type, so an unknown itemType
     * simply yields an empty list.
     */
    List<String> getAllOwnedSkus(String itemType) {
        List<String> result = new ArrayList<>();
        for (Purchase p : purchaseMap.values()) {
            if (p.getItemType().equals(itemType)) result.add(p.getSku());
        }
        return result;
    }

    /**
     * Returns a copy, so callers may change the list freely; getPurchases, by contrast, returns
     * the live view of the map's values.
     */
    List<Purchase> getAllPurchases() {
        return new ArrayList<>(purchaseMap.values());
    }

    void addSkuDetails(SkuDetails d) {
        skuMap.put(d.getSku(), d);
    }

    public void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }

    public boolean hasSkuDetails() {
        return skuMap != null && !skuMap.isEmpty();
    }

    public Collection<Purchase> getPurchases() {
        return purchaseMap.values();
    }
}
