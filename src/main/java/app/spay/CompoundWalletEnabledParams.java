/*
 * Config parameter with no state. Every instance equals every other, and toString always reports
 * value=true.
 */
package app.spay;

public final class CompoundWalletEnabledParams implements ConfigParam {

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof CompoundWalletEnabledParams)) {
            return false;
        }
        ((CompoundWalletEnabledParams) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances consistent with equals, which treats all instances
        // as one value.
        return 1;
    }

    @Override
    public final String toString() {
        return "CompoundWalletEnabledProcessParameter(value=" +
                true +
                ")";
    }
}
