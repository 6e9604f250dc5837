/*
 * Reads the processor count from the runtime once, when the class is initialised.
 */
package unnamed;

public final class ProcessorCount {
  public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
}
