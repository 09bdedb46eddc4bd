/*
 * Runs FirstAction at most once and SecondAction at most once, each guarded by its own
 * AtomicBoolean. In settings mode 1, only a visible event can run the first action; in any other
 * mode, only onVisible can. The first visible event runs the second action in every mode.
 * settings.mode is read on each call, not cached.
 */
package com.pelvavex.photosuit.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceNotifier implements Listener, Notifier {
    private final SettingsHolder settings;
    private final FirstAction first;
    private final SecondAction second;
    private final AtomicBoolean notified;
    private final AtomicBoolean reported;

    public OnceNotifier(SettingsHolder config, FirstAction first, SecondAction second) {
        settings = config;
        this.first = first;
        this.second = second;
        notified = new AtomicBoolean();
        reported = new AtomicBoolean();
    }

    /** Notify {@link FirstAction#perform} at most one time. */
    private void notifyOnce() {
        // compareAndSet lets only the first of any concurrent callers run perform.
        if (notified.compareAndSet(false, true)) {
            first.perform();
        }
    }

    @Override
    public final void onEvent(Event event) {
        if (settings.mode == 1 && event.visible) {
            notifyOnce();
        }
        if (event.visible && reported.compareAndSet(false, true)) {
            second.perform();
        }
    }

    @Override
    public final synchronized void onVisible()  {
        // In mode 1 the notification waits for a visible event instead.
        if (settings.mode != 1) {
            notifyOnce();
            return;
        }
    }
}
