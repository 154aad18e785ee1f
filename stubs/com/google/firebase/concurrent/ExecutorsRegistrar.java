// Stands in for Firebase's shared executors (firebase-common is not on the class path): the
// background, blocking and lite scheduled executors, each created on first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

/**
 * The blocking pool is fixed at eight threads, where Firebase's blocking executor is a cached pool
 * that grows as needed.
 */
public final class ExecutorsRegistrar {
    /** Background work: one thread per processor. */
    public static final LazyValue BG_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    /** Blocking work: a larger pool. */
    public static final LazyValue BLOCKING_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(8));
    /** Lite work: a small pool. */
    public static final LazyValue LITE_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(2));
}
