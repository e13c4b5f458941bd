/*
 * ThreadLocal whose value on each thread comes from the supplier on that thread's first get,
 * unless set was called before it.
 */
package app.util;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    protected Object initialValue() {
        return supplier.get();
    }
}
