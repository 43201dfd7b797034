/*
 * Declares an empty deprecated subclass of FragmentBase that adds no behavior.
 */
package app.compat;

import base.FragmentBase;

@Deprecated
public final class LegacyFragment extends FragmentBase {
}
