/*
 * Declares an empty class with no fields or methods.
 */
package cz.belremex.quiltcat.domain.models;

public class MeasurementConverter {
}
