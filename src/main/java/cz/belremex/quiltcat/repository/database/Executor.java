/*
 * Runs each submitted task on its own newly created single-thread executor.
 */
package cz.belremex.quiltcat.repository.database;

import java.util.concurrent.Executors;

public class Executor {

	public static void IOThread(Runnable r) {
		Executors.newSingleThreadExecutor().execute(r);
	}


}
