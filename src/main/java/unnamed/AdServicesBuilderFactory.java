/*
 * Creates builders for two Android ad services request types: a custom audience builder with no
 * arguments, and a web trigger registration builder that takes a list and a URI.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;

public final class AdServicesBuilderFactory {
    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }
    
    /**
     * The raw ArrayList and the Uri are passed straight to the platform builder, with no checks
     * here.
     */
    public static WebTriggerRegistrationRequest.Builder newWebTriggerRequestBuilder(ArrayList list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }
}
