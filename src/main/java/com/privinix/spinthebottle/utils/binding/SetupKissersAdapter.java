/*
 * Raises the two kissing players' views in the table's child order so neither is drawn beneath a
 * neighbouring player view. Each chosen view is removed and reinserted after the run of
 * PlayerLayout children that followed it. Views come from the table holder's players array, so
 * kissers IDs are indices into that array.
 */
package com.privinix.spinthebottle.utils.binding;

import android.view.View;

import com.privinix.spinthebottle.view.PlayerLayout;
import com.privinix.spinthebottle.view.TableLayout;

/**
 * Class representing support class for player-kissers highlighting.
 * For more information see {@link #setupKissers(TableLayout, int[])}.
 */
public class SetupKissersAdapter {

    /**
     * Bring to top player views of kissers into Table view to avoid player layouts intersection.<p/>
     * If player views intersect on screen, one of them is drawn under the other player's elements.<p/>
     * So each kisser's view is moved past the run of player views that follows it in the Table children list.
     *
     * @param table   - main table layout.
     * @param kissers - array of IDs of kissers; ignored unless it has exactly two entries, negative IDs are skipped.
     */
    public void setupKissers(final TableLayout table, final int[] kissers) {
        if (kissers == null || kissers.length != 2) {
            return;
        }

        for (final int kissId : kissers) {
            if (kissId >= 0) {
                // kissId must be less than the players array length; only negative IDs are
                // filtered above.
                final View playerView = table.getHolder().players[kissId];
                if (playerView != null) {
                    bringFrontPlayerView(table, playerView);
                }
            }
        }
    }

    private void bringFrontPlayerView(final TableLayout table, final View getIntoFront) {
        final int startPos = table.indexOfChild(getIntoFront);
        table.removeView(getIntoFront);

        // After the removal, startPos holds the child that used to follow. For children
        // [P0,P1,P2,X] with P0 moved, the list becomes [P1,P2,X], endPos goes from 0 to 2, and P0
        // is inserted to give [P1,P2,P0,X].
        int endPos = startPos;
        // getChildAt returns null past the last child, which is not a PlayerLayout, so the scan
        // stops at the end.
        while (table.getChildAt(endPos) instanceof PlayerLayout) {
            endPos++;
        }

        table.addView(getIntoFront, endPos);

        // Asks for a new layout and a redraw so the new drawing order shows.
        getIntoFront.requestLayout();
        getIntoFront.invalidate();
    }
}
