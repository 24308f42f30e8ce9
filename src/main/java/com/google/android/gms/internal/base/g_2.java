/*
 * Contract for building an ExecutorService from a given ThreadFactory and an int argument.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface g_2 {
    ExecutorService a(ThreadFactory threadFactory, int i);
}
