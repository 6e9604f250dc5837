/*
 * An empty class whose only content is the @BindingBuildInfo annotation from the androidx
 * data-binding library.
 */
package cz.belremex.quiltcat;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
