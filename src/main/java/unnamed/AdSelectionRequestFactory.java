/*
 * Wraps an ad selection id and its selection config into a report-impression request by passing
 * both straight to the constructor.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public final class AdSelectionRequestFactory {
    public static ReportImpressionRequest createReportImpressionRequest(long j, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(j, adSelectionConfig);
    }
}
