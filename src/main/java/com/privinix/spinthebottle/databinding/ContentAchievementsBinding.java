/*
 * Holds direct references to four views of an inflated layout: a ConstraintLayout, a counter
 * TextView, a RecyclerView and a title TextView. It declares no binding variables, so it only
 * gives typed access to those views. The static bind methods attach to an already inflated root,
 * use the default component when none is given, and cast the result of the base class's lookup by
 * layout id.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

public abstract class ContentAchievementsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout achievementContent;
    public final android.widget.TextView counter;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView title;

    protected ContentAchievementsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout achievementContent
        ,android.widget.TextView counter
        ,androidx.recyclerview.widget.RecyclerView list
        ,android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.achievementContent = achievementContent;
        this.counter = counter;
        this.list = list;
        this.title = title;
    }

    public static ContentAchievementsBinding bind(View root) {
        // Uses the process-wide default DataBindingComponent that DataBindingUtil holds.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ContentAchievementsBinding bind(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id passed here decides which binding the base class builds for the root, and
        // the result is cast to this type.
        return (ContentAchievementsBinding)bind(bindingComponent, root, com.privinix.spinthebottle.R.layout.content_achievements);
    }
}
