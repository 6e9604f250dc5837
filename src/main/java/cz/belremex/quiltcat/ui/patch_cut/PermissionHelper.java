/*
 * Declares an empty public class with no fields or methods.
 */
package cz.belremex.quiltcat.ui.patch_cut;

public class PermissionHelper {
}
