/*
 * Chains fetch futures on one executor and reports results through callbacks. chainCallbacks links
 * the fetchers in list order. Each step routes the previous step's failure through
 * FailureFallback, hands any non-null BaseAd to the callback's onSuccess, then waits on the next
 * fetcher under a flag-controlled timeout. The last future goes to a ChainCallback, and a null or
 * empty list runs a StopCallback instead. addCallback attaches to the single future passed at
 * construction.
 */
package com.pelvavex.photosuit.ads;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskChain {
    private final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final ResultFuture future;

    /**
     * Declared volatile because markStopped clears it on a ThreadPools.executor thread while
     * isRunning may read it from another thread.
     */
    private volatile boolean running = true;

    public TaskChain(Executor executor, ScheduledExecutorService scheduler, ResultFuture future) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.future = future;
    }

    static void chainCallbacks(TaskChain chain,  List fetchers, Callback adapt) {
        if (fetchers != null && !fetchers.isEmpty()) {
            // Seeding the chain with a completed null future means the first step calls no
            // onSuccess and goes straight to the first fetcher.
            ResultFuture result = Futures.immediateFuture(null);
            Executor executor = chain.executor;

            for (ResultFuture fetcher : (List<ResultFuture>)fetchers) {
                result = Futures.transformAsync(
                        Futures.catching(result, Throwable.class, new FailureFallback(adapt), executor),
                        (prev) -> {
                            BaseAd ad = (BaseAd) prev;
                            if (ad != null) {
                                adapt.onSuccess(ad);
                            }
                            return Futures.withTimeout(fetcher, ((Long) ChainFlags.fetchTimeout.getValue()).longValue(), TimeUnit.MILLISECONDS, chain.scheduler);
                        }, executor);
            }

            Futures.addCallback(result, new ChainCallback(chain, adapt), executor);
        } else {
            chain.executor.execute(new StopCallback(adapt));
        }
    }

    static void markStopped(TaskChain executor) {
        ThreadPools.executor.execute(() -> executor.running = false);
    }

    public final void addCallback(Callback callback) {
        Futures.addCallback(future, new CallbackWrapper(this, callback), executor);
    }

    public final boolean isRunning() {
        return running;
    }
}
