/*
 * Validity check run over stored patterns one at a time. The json column is parsed and passed to
 * KontrolaPattern.checkValidity, and a failing pattern is logged to Timber and Crashlytics by its
 * id.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern;

import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Checks one stored pattern with KontrolaPattern.checkValidity and reports a pattern that fails.
 */
public final class PatternConsumer implements Consumer<PatternTable> {
    public final KontrolaPattern kontrola;

    public PatternConsumer(@NonNull KontrolaPattern kontrola) {
        this.kontrola = kontrola;
    }

    @Override
    public final void accept(PatternTable pattern) {
        JsonPattern jsonPattern;
        try {
            jsonPattern = pattern.asJson();
        } catch (Exception e) {
            // An empty json column counts as a missing pattern.
            jsonPattern = null;
        }
        // checkValidity also receives null when parsing threw; an invalid pattern is only reported
        // and is never changed or removed.
        if (!KontrolaPattern.checkValidity(jsonPattern)) {
            Timber.e("Pattern %s is not valid", pattern.getIdPattern());
            QxFirebaseCrashlytics.log("Pattern %s is not valid", pattern.getIdPattern());
        }
    }
}
