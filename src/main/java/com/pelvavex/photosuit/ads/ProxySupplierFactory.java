/*
 * create delegates to ProxyFactory.create, while every get builds a new ProxyImpl.
 */
package com.pelvavex.photosuit.ads;

public final class ProxySupplierFactory implements Supplier {

    public static ProxySupplierFactory create() {
        return ProxyFactory.create();
    }

    @Override
    public final Object get() {
        return new ProxyImpl();
    }
}
