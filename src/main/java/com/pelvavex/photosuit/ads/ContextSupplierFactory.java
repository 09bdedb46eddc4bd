/*
 * Supplier that wraps the context of a ContextProvider in a new ContextHolder on each get; any
 * other Provider fails the cast.
 */
package com.pelvavex.photosuit.ads;

import android.content.Context;

public final class ContextSupplierFactory implements Supplier {
    private final Provider contextManager;
    public ContextSupplierFactory(Provider contextManager) {
        this.contextManager = contextManager;
    }

    @Override
    public final ContextHolder get() {
        Context ctx = ((ContextProvider) contextManager).getContext();
        return new ContextHolder(ctx);
    }
}
