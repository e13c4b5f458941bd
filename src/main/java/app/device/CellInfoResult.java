/*
 * Snapshot of the seen cells with its timestamp, which CellInfoOwner reads from the store under
 * CellIdentities.
 */
package app.device;

import java.io.Serializable;
import java.util.ArrayList;

public final class CellInfoResult implements Serializable {
    public final ArrayList cells;
    public final long timestamp;

    public CellInfoResult(ArrayList cells, long timestamp) {
        this.cells = cells;
        this.timestamp = timestamp;
    }
}
