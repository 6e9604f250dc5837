/*
 * Base for hash functions that combine several others. Each newHasher call creates one hasher per
 * wrapped function, in array order, and bundles them in a MultiHasher tied to this instance.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.errorprone.annotations.Immutable;

@Immutable
public abstract class CompositeHashFunction extends HashFunctionBase {
    public final HashFunction[] functions;

    /**
     * Every element is null-checked, so construction fails on the first null; the array itself is
     * stored as passed, with no copy.
     */
    public CompositeHashFunction(HashFunction... hashFunctionArr) {
        for (HashFunction hashFunction : hashFunctionArr) {
            Preconditions.checkNotNull(hashFunction);
        }
        this.functions = hashFunctionArr;
    }

    @Override
    public final Hasher newHasher() {
        HashFunction[] hashFunctionArr = this.functions;
        Hasher[] hasherArr = new Hasher[hashFunctionArr.length];
        for (int i = 0; i < hasherArr.length; i++) {
            hasherArr[i] = hashFunctionArr[i].newHasher();
        }
        return new MultiHasher(this, hasherArr);
    }

    @Override
    public final Hasher newHasher(int expectedInputSize) {
        // A negative size hint is rejected before any hasher is created; a valid hint goes
        // unchanged to every wrapped function.
        Preconditions.checkArgument(expectedInputSize >= 0);
        HashFunction[] hashFunctionArr = this.functions;
        Hasher[] hasherArr = new Hasher[hashFunctionArr.length];
        for (int i = 0; i < hasherArr.length; i++) {
            hasherArr[i] = hashFunctionArr[i].newHasher(expectedInputSize);
        }
        return new MultiHasher(this, hasherArr);
    }
}
