/*
 * Sets a TextView to "name, age", trimming the name until the text fits the player width. Width is
 * measured with a copy of the view's paint at the model's name font size.
 */
package com.privinix.spinthebottle.utils.binding;

import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.privinix.spinthebottle.Bottle;
import com.privinix.spinthebottle.model.PhysicalModel;
import com.privinix.spinthebottle.model.game.PlayerModel;

public class NameWithAgeAdapter {

    PhysicalModel physicalModel;

    public NameWithAgeAdapter() {
        Bottle.component.inject(this);
    }

    /**
     * For example, "Alexandra" aged 25 that is too wide becomes "Alexandr…, 25", then "Alexand…,
     * 25" and so on. An age of 0 or less is left out. If even one character does not fit, the text
     * is cleared.
     */
    public void setNameWithAge(TextView textView, PlayerModel user) {
        if (user == null || user.isEmpty()) {
            textView.setText("");
            return;
        }
        int playerSize = (int) PhysicalModel.Companion.getRealSize(132.9f);
        TextPaint paint = new TextPaint(textView.getPaint());
        paint.setTextSize(PhysicalModel.Companion.getNameFontSize());
        String defaultName = user.getName();
        String name = user.getName();
        int age = user.getPlayer().getAge();
        // Shorten the name one character at a time until it fits together with the age
        while (name != null && name.length() != 0) {
            StringBuilder builder = new StringBuilder(name);
            if (!TextUtils.equals(name, defaultName)) {
                builder.append('\u2026');
            }
            if (age > 0) {
                builder.append(",\u2009").append(age);
            }
            float width = paint.measureText(builder.toString());
            if (width <= playerSize) {
                textView.setText(builder);
                return;
            }
            name = name.substring(0, name.length() - 1);
        }
        textView.setText("");
    }
}
