/*
 * Switches the change-table button between two states. While the timer is above zero it shows the
 * remaining count on one background; at zero or below it shows another background with empty text.
 */
package com.privinix.spinthebottle.utils.binding;

import android.widget.TextView;

import com.privinix.spinthebottle.R;

public class ChangeTableIconAdapter {

    public void setIconByTimer(TextView changeTable, int timer) {
        if (timer > 0) {
            changeTable.setBackgroundResource(R.drawable.dock_button_up);
            changeTable.setText(String.valueOf(timer));
        } else {
            changeTable.setBackgroundResource(R.drawable.ui_btn_change_table_active);
            changeTable.setText("");
        }
    }
}
