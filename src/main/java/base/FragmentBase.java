package base;

import androidx.fragment.app.Fragment;

/**
 * A plain androidx Fragment with no behaviour of its own; LegacyFragment inherits it unchanged.
 */
public class FragmentBase extends Fragment {
}
