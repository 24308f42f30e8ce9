/*
 * Implements g_2 with a thread pool whose core and maximum sizes are equal and which is fed by an
 * unbounded queue. a() always asks b() for a single-thread pool. The result is wrapped so callers
 * cannot reconfigure the pool.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class i_2 implements g_2 {
    @Override // com.google.android.gms.internal.base.g_2
    public final ExecutorService a(ThreadFactory threadFactory, int i) {
        return b(1, threadFactory, 1);
    }

    public final ExecutorService b(int poolSize, ThreadFactory threadFactory, int ignored) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads end after 60 idle seconds, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    i_2(h_2 unused) {}
}
