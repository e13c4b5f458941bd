/*
 * Lists the subscription IDs of SIMs that currently have service. When READ_PHONE_STATE is
 * granted, candidates come from the active subscription list. Otherwise they are the default
 * subscription plus, on Android 10 and later, one other ID from each remaining slot. Each
 * candidate gets a ServiceStateReader through a holder from TelephonyHolderFactory. Only IDs whose
 * state is neither power-off nor out-of-service are returned, in candidate order.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SubscriptionIdProvider {

    public final Context context;
    public static final HashSet requiredPermissions = SetUtils.newHashSetOf(new Permission[]{Permission.READ_PHONE_STATE});

    public SubscriptionIdProvider(Context context) {
        this.context = context;
    }

    public final ArrayList<Integer> getActiveSubscriptionIds() {

        // A capacity of 2 is only a starting size; the list grows if more subscriptions pass.
        final ArrayList<Integer> subscriptionIds = new ArrayList<>(2);
        final ArrayList<SubscriptionId> usableIds = new ArrayList<>(2);
        final ArrayList<SubscriptionId> activeIds = new ArrayList<>() ;

        SubscriptionManager sm = (SubscriptionManager) this.context.
                getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        if(sm != null) {
            // Every listed permission must be granted; a single missing one switches to the
            // fallback branch below.
            boolean granted = true;
            Iterator iterator = requiredPermissions.iterator();
            while (iterator.hasNext()) {
                if (!PermissionUtils.hasPermission(this.context, ((Permission) iterator.next()).permission)) {
                    granted = false;
                    break;
                }
            }

            if(granted) {
                List<SubscriptionInfo> list = sm.getActiveSubscriptionInfoList();

                // A null list leaves no candidates, so the result is empty.
                if (list != null) {
                    for (SubscriptionInfo info : list) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            info.getMccString();
                            info.getMncString();
                        } else {
                            String.valueOf(info.getMcc());
                            String.valueOf(info.getMnc());
                        }
                        info.getSimSlotIndex();
                        int subscriptionId = info.getSubscriptionId();
                        activeIds.add(new SubscriptionId(subscriptionId));
                    }
                }
            } else {

                int maxSubs = sm.getActiveSubscriptionInfoCountMax();
                int defaultSubscriptionId = android.telephony.SubscriptionManager.getDefaultSubscriptionId();
                // Stays 0 below Q, where the slot loop is skipped anyway. On Q and later it is the
                // default subscription's slot.
                int defaultSubscriptionSlot = 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    defaultSubscriptionSlot =
                            SubscriptionManager.getSlotIndex(defaultSubscriptionId);
                }

                activeIds.add(new SubscriptionId(defaultSubscriptionId));

                // Try to detect a possible second sim (might not be the right one!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && maxSubs > 1) {
                    for (int slotIndex = 0; slotIndex < maxSubs; ++slotIndex) {
                        if (slotIndex != defaultSubscriptionSlot) {
                            int[] possibleIds = sm.getSubscriptionIds(slotIndex);
                            if (possibleIds != null) {
                                // The break keeps at most one extra ID per slot.
                                for (int candidateId : possibleIds) {
                                    if (candidateId != defaultSubscriptionId) {
                                        activeIds.add(new SubscriptionId(candidateId));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For each sim, find out if it is really usable (if any cell signals are present)
        for (SubscriptionId s : activeIds) {

            SubscriptionHolder h = TelephonyHolderFactory.create(this.context, s.id);
            TelephonyManager telephony = (TelephonyManager) h.context.getSystemService(Context.TELEPHONY_SERVICE);
            ServiceState state = null;
            if (telephony != null) {
                int holderSubscriptionId = h.subscriptionId;
                // -1 is SubscriptionManager.INVALID_SUBSCRIPTION_ID. For that value the default
                // TelephonyManager is kept rather than a per-subscription one.
                if (holderSubscriptionId != -1) {
                    telephony = telephony.createForSubscriptionId(holderSubscriptionId);
                }
            }
            if (telephony != null && h.serviceStateReader == null) {
                h.serviceStateReader = new ServiceStateReader(h.context, telephony);
            }
            ServiceStateReader reader = h.serviceStateReader;

            if (reader != null) {
                // Query the service state directly when permitted, otherwise wait for a listener update
                boolean canQueryDirectly = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
                // A direct query needs API 26 or later plus both ServiceStateReader permissions.
                // Otherwise the reader's short listen is used.
                if (canQueryDirectly) {
                    Iterator permissions = ServiceStateReader.requiredPermissions.iterator();
                    while (permissions.hasNext()) {
                        if (!PermissionUtils.hasPermission(reader.context, ((Permission) permissions.next()).permission)) {
                            canQueryDirectly = false;
                            break;
                        }
                    }
                }
                if (canQueryDirectly) {
                    try {
                        // A SecurityException here falls back to listening instead of dropping the
                        // candidate.
                        state = reader.telephony.getServiceState();
                    } catch (SecurityException e) {
                        state = reader.fetchServiceState();
                    }
                } else {
                    state = reader.fetchServiceState();
                }
            }

            // A missing state counts as power-off, so that candidate is left out.
            int currentState = state != null ?
                    state.getState() : ServiceState.STATE_POWER_OFF;

            // In practice this lets STATE_IN_SERVICE and STATE_EMERGENCY_ONLY through.
            if (currentState != ServiceState.STATE_POWER_OFF
                    && currentState != ServiceState.STATE_OUT_OF_SERVICE) {
                usableIds.add(s);
            }

        }

        for(SubscriptionId u : usableIds) {
            subscriptionIds.add(u.id);
        }

        return subscriptionIds;
    }

}
