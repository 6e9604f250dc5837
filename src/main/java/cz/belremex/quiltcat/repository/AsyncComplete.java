/*
 * A pair of callbacks that report whether an asynchronous operation finished or failed.
 */
package cz.belremex.quiltcat.repository;

public interface AsyncComplete {
  void finished();
  void error();
}
