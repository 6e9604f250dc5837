/*
 * Holds a supplier, an int-accepting accumulator and a combiner. Each create() call builds a new
 * java8.util.stream.f0 from them, passing supplier, accumulator and combiner in that order.
 */
package unnamed;

import java8.util.function.BinaryOperator;
import java8.util.function.ObjIntConsumer;
import java8.util.function.Supplier;

public final class SupplierCollector extends CollectorBase {
    public final BinaryOperator combiner;
    public final ObjIntConsumer accumulator;
    public final Supplier supplier;

    public SupplierCollector(ReduceOperator combiner, ObjIntConsumer accumulator, Supplier supplier) {
        this.combiner = combiner;
        this.accumulator = accumulator;
        this.supplier = supplier;
    }

    @Override
    public final Collector2 create() {
        BinaryOperator combiner = this.combiner;
        Supplier supplier = this.supplier;
        ObjIntConsumer accumulator = this.accumulator;
        return new java8.util.stream.f0(supplier, accumulator, combiner);
    }
}
