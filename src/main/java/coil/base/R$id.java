/*
 * Holds one int id; because a static block sets it, it is read at run time rather than inlined
 * into callers.
 */
package coil.base;

public abstract class R$id {
    public static final int coil_request_manager;

    static {
        coil_request_manager = 2131362079;
    }
}
