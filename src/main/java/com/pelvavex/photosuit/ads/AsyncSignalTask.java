/*
 * Background task that stores its inherited JSON object unless Checks reports it as a duplicate
 * for the store's key. It then delivers the object's string form, with the timeout, to every
 * pending queue entry whose key is in ids.
 */
package com.pelvavex.photosuit.ads;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public final class AsyncSignalTask extends BaseTask {
    public AsyncSignalTask(
            SignalStore store,
            HashSet ids,
            JSONObject json,
            long timeout,
            byte[] bytes) {

        // The bytes argument is dropped, and the base class receives null in its place.
        super(store, ids, json, timeout, null);
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
        // A duplicate returns null, which TextUtils.isEmpty treats as empty, so onResult delivers
        // nothing.
        if (Checks.isDuplicate(object, store.getKey())) {
            return null;
        }
        store.store(object);
        return object.toString();
    }

    @Override
    protected final void onResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            Queue queue = Queue.getInstance();
            if (queue != null) {
                for (Pending pending : (Collection<Pending>) queue.getItems()) {
                    if (ids.contains(pending.getKey())) {
                        pending.getSink().record(result, timeout);
                    }
                }
            }
        }
        super.onResult(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        onResult((String)result);
    }
}
