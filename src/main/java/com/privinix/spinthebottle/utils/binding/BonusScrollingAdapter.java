/*
 * Scrolls a horizontal strip to its start, middle or end according to the day bound to the "bonus"
 * attribute.
 */
package com.privinix.spinthebottle.utils.binding;

import androidx.databinding.BindingAdapter;
import android.widget.HorizontalScrollView;

public class BonusScrollingAdapter {

    @BindingAdapter({"bonus"})
    public void scrollToDay(final HorizontalScrollView scrollView, final int day) {
        // The work is deferred until layout so that the measured widths are set; read at once,
        // they may still be zero.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int width = scrollView.getMeasuredWidth();
                int scrollViewWidth = scrollView.getChildAt(0).getMeasuredWidth();
                switch (day) {
                    case 1:
                    case 2:
                        scrollView.scrollTo(0, 0);
                        break;
                    case 3:
                        // With a 1000 px child in a 400 px view, day 3 scrolls to 300 and days 4
                        // and 5 scroll to 600; any other day leaves the position as it is.
                        scrollView.scrollTo((scrollViewWidth - width) / 2, 0);
                        break;
                    case 4:
                    case 5:
                        scrollView.scrollTo(scrollViewWidth - width, 0);
                        break;
                }
            }
        });
    }

}
