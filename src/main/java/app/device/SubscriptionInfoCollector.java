/*
 * Gathers cell info items across every in-service subscription returned by SubscriptionIdProvider.
 * It creates one holder per ID and keeps each item whose supportLevel is not None. Items already
 * in the list by equals are skipped, so an item reported by two subscriptions appears once, in
 * order of first occurrence.
 */
package app.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class SubscriptionInfoCollector {
    public final Context context;

    public SubscriptionInfoCollector(Context context) {
        this.context = context;
    }

    public final ArrayList getSupportedInfos() {

        ArrayList<InfoItem> list = new ArrayList<>();
        SubscriptionIdProvider subscriptionIdProvider = new SubscriptionIdProvider(this.context);

        for(int id : subscriptionIdProvider.getActiveSubscriptionIds()) {
            SubscriptionHolder holder = TelephonyHolderFactory.create(this.context, id);
            ArrayList infoItems = holder.getInfoItems();
            Iterator it = infoItems.iterator();
            while(it.hasNext()) {
                InfoItem mInfoItem = (InfoItem)it.next();
                // Every item is cast to CellInfoData, so an InfoItem of another type throws
                // ClassCastException here.
                CellInfoData cellInfoData = (CellInfoData)mInfoItem;
                if (!list.contains(mInfoItem) && cellInfoData.supportLevel != SupportLevel.None) {
                    list.add(mInfoItem);
                }
            }
        }
        return list;
    }
}
