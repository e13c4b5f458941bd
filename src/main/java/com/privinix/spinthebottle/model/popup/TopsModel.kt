/*
 * Holds the selected leaderboard category and time interval for the tops popup and maps that pair
 * to one flat tab index. A category either spans one tab per interval or, when hasIntervals is
 * false, a single tab. TopsViewModel lays out its pager in this same order. switchCategory and
 * switchInterval change the selection and notify data binding. showHelp opens help for the current
 * category.
 */
package com.privinix.spinthebottle.model.popup

import android.view.View
import androidx.databinding.BaseObservable
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.model.popup.infomodel.TopsHelpModel

class TopsModel(val bottle: Bottle) : BaseObservable() {

    enum class Category {
        MOST_KISSED {
            override val title get() = "dlg:top:title"

            override val apiName get() = "total_kisses"
        },
        TOP_DJS {
            override val title get() = "dlg:top:title:dj"

            override val apiName get() = "dj_score"
        },
        HIGHEST_PRICE {
            override val title get() = "dlg:top:title:price"

            override val apiName get() = "price"

            override fun hasIntervals() = false
        },
        MOST_EXPENSIVE_HAREM {
            override val title get() = "dlg:top:title:harem_price"

            override val apiName get() = "harem_price"

            override fun hasIntervals() = false
        },
        TOP_GESTURES {
            override val title get() = "dlg:top:title:gestures"

            override val apiName get() = "gestures"
        };

        abstract val title: String

        abstract val apiName: String

        /**
         * Categories that override this to false take exactly one tab in the pager.
         */
        open fun hasIntervals() = true

        /**
         * Help keys are built from apiName, so HIGHEST_PRICE yields dlg:top:help:price:title and
         * dlg:top:help:price:text.
         */
        val helpTitle get() = "dlg:top:help:$apiName:title"

        val helpText get() = "dlg:top:help:$apiName:text"
    }

    enum class Interval {
        ALL_TIME {
            override val apiName get() = ""
        },
        MONTH {
            override val apiName get() = "monthly"
        },
        WEEK {
            override val apiName get() = "weekly"
        },
        DAY {
            override val apiName get() = "daily"
        };

        abstract val apiName: String
    }

    var category = Category.values()[0]
    var interval = Interval.values()[0]

    /**
     * Adds the tab count of every earlier category (the interval count, or 1 without intervals),
     * then the interval ordinal. With the enums as declared, TOP_GESTURES with WEEK gives 4 + 4 +
     * 1 + 1 + 2 = 12.
     */
    fun getTabIndex(): Int {
        var index = 0
        for (i in 0 until category.ordinal) {
            index += if (Category.values()[i].hasIntervals()) Interval.values().size else 1
        }
        index += if (category.hasIntervals()) interval.ordinal else 0
        return index
    }

    fun invalidate(vararg props: Int) {
        props.forEach { notifyPropertyChanged(it) }
    }

    fun showHelp(view: View) {
        TopsHelpModel(bottle, category).show(true)
    }

    fun switchCategory(cat: Category) {
        // Leaving an interval-based category for one without intervals resets interval to
        // ALL_TIME, so the stored interval matches that category's only tab.
        if (category.hasIntervals() && !cat.hasIntervals()) {
            interval = Interval.ALL_TIME
            invalidate(146)
        }
        category = cat
        invalidate(51, 290)
    }

    fun switchInterval(interval: Interval) {
        // Ignored while the current category has no intervals, so the interval cannot change
        // there.
        if (category.hasIntervals()) {
            this.interval = interval
            invalidate(146, 290)
        }
    }

    fun postInit() {
    }

    companion object {

        const val ACTIVE_GESTURE_IC_SCALE = 1.28f
    }
}
