/*
 * Builds a message from the prefix, then the fragment's toString, then the suffix.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStrings {
    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }
}
