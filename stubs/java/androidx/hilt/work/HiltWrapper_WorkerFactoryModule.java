/*
 * Stand-in for hilt-work's Hilt module wrapper (not served): the app's Hilt component lists it
 * among its modules and its builder accepts an instance. It provides nothing by itself here; the
 * component calls WorkerFactoryModule_ProvideFactoryFactory directly.
 */
package androidx.hilt.work;

public final class HiltWrapper_WorkerFactoryModule {
}
