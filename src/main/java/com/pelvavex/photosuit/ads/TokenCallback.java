/*
 * On success, releases the Payload and removes the key from the owner's cache; a failure leaves
 * the cache entry untouched.
 */
package com.pelvavex.photosuit.ads;

final class TokenCallback implements Callback {

    final Owner owner;

    final String key;

    TokenCallback(Owner owner, String url) {
        this.owner = owner;
        this.key = url;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Payload) result).release();
        Owner.getCache(owner).remove(this.key);
    }

    @Override
    public final void onFailure(Throwable reason) {
        // Noop
    }
}
