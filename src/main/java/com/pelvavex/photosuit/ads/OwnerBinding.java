/*
 * Binding that records the BindingOwner given at construction.
 */
package com.pelvavex.photosuit.ads;

final class OwnerBinding implements Binding {
    final BindingOwner owner;
    OwnerBinding(BindingOwner owner, Binder binder) {
        this.owner = owner;
    }
}
