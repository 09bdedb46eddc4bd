/*
 * Callback that submits one report through its ErrorReporter's sink for either outcome. Each
 * report is built from the reporter's id and session, the stored key and the session's settings.
 * On success the result string is passed as info; on failure info is null and the Throwable is not
 * included.
 */
package com.pelvavex.photosuit.ads;

final class ReportCallback implements Callback {
    final ErrorReporter owner;
    final String key;

    ReportCallback(ErrorReporter owner, String hash) {
        this.owner = owner;
        key = hash;
    }

    @Override
    public final void onSuccess(Object result) {
        String info = (String) result;
        ErrorReporter owner = this.owner;
        ErrorReporter.getSink(owner).submit(ErrorReporter.getBuilder(owner).build(
                ErrorReporter.getId(owner), ErrorReporter.getSession(owner), false, key, info,
                ErrorReporter.getSession(owner).settings));
    }

    @Override
    public final void onFailure(Throwable reason) {
        ErrorReporter owner = this.owner;
        ErrorReporter.getSink(owner).submit(ErrorReporter.getBuilder(owner).build(
                ErrorReporter.getId(owner), ErrorReporter.getSession(owner), false, key, null,
                ErrorReporter.getSession(owner).settings));
    }
}
