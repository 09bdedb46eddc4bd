/*
 * Supplier that pairs a TaskSource from its provider with the shared ThreadPools.scheduler in a
 * new ScopedTask on each get.
 */
package com.pelvavex.photosuit.ads;

public final class ScopedTaskFactory  implements Supplier {
    private final TaskModule module;

    private final Provider provider;

    public ScopedTaskFactory(TaskModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        TaskSource source = (TaskSource) provider.get();
        return new ScopedTask(source, ThreadPools.scheduler);
    }
}
