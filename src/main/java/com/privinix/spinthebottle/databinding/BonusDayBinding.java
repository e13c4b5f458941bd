/*
 * Declares the binding contract for a layout driven by a text key, a day number and a
 * GoldDailyMessage. Subclasses implement the three setters to store each value and schedule a
 * rebind.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class BonusDayBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView heart;

    // variables
    protected String mDayKey;
    protected int mDayNumber;
    protected com.privinix.spinthebottle.api.data.response.GoldDailyMessage mDaily;

    protected BonusDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView heart) {
        super(bindingComponent, root, localFieldCount);
        this.heart = heart;
    }
    public abstract void setDayKey(String DayKey);
    public abstract void setDayNumber(int DayNumber);
    public abstract void setDaily(com.privinix.spinthebottle.api.data.response.GoldDailyMessage Daily);
}
