/*
 * Stand-in for androidx.hilt.work.HiltWorker of hilt-work (not served by any registry): marks a
 * worker whose assisted factory the Hilt processor would put into HiltWorkerFactory's map. No
 * processor runs here, so it only documents the worker.
 */
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
