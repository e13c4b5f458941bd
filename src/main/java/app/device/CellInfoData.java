/*
 * Value type for one seen cell, compared by id and radio type only.
 */
package app.device;

/**
 * A cell seen by the device: its id and radio type.
 */
public final class CellInfoData implements InfoItem {
    public final long cellId;
    public final String cellType;
    public final SupportLevel supportLevel;

    public CellInfoData(long cellId, String cellType, SupportLevel supportLevel) {
        this.cellId = cellId;
        this.cellType = cellType;
        this.supportLevel = supportLevel;
    }

    @Override
    public boolean equals(Object other) {
        // supportLevel is ignored, so entries that differ only in it are equal and collapse in a
        // set; cellType must be non-null.
        return other instanceof CellInfoData && ((CellInfoData) other).cellId == cellId
                && ((CellInfoData) other).cellType.equals(cellType);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(cellId) * 31 + cellType.hashCode();
    }
}
