/*
 * Screen action with no state. All instances are equal, hashCode is the constant 0 to agree with
 * that, and toString always reports isError=false.
 */
package app.spay;

public final class SetErrorScreenState extends ScreenAction {

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof SetErrorScreenState)) {
            return false;
        }
        ((SetErrorScreenState) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
            .append("SetErrorScreenState(isError=")
            .append(false)
            .append(")").toString();
    }
}
