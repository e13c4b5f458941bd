/*
 * Bindable view model for one answer, pairing two fixed arrow resource ids with the latest
 * GameAnswerMessage.
 */
package com.privinix.spinthebottle.model.game;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.privinix.spinthebottle.api.data.response.GameAnswerMessage;

public class AnswerModel extends BaseObservable {
    private int yesArrowRes;
    private int noArrowRes;
    private GameAnswerMessage answerMessage;

    public AnswerModel(int yesArrowRes, int noArrowRes) {
        this.yesArrowRes = yesArrowRes;
        this.noArrowRes = noArrowRes;
    }

    public boolean isEmpty() {
        return answerMessage == null;
    }

    /**
     * notifyChange refreshes every bound property at once, since isEmpty and isYes both depend on
     * the message; passing null makes the model empty again.
     */
    public void setAnswer(GameAnswerMessage answerMessage) {
        this.answerMessage = answerMessage;
        notifyChange();
    }

    public int getYesArrowRes() {
        return yesArrowRes;
    }

    public int getNoArrowRes() {
        return noArrowRes;
    }

    /**
     * Dereferences answerMessage, so callers must check isEmpty first; only the type "game_kiss"
     * counts as yes.
     */
    public boolean isYes() {
        return TextUtils.equals(answerMessage.type, "game_kiss");
    }
}
