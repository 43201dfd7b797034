/*
 * Feeds a ViewPager from two lists that callers fill in step: fragments gives the page at each
 * index and titles gives its tab label. The page count comes from fragments alone, so titles needs
 * at least as many entries or getPageTitle throws IndexOutOfBoundsException.
 */
package app.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public final int getCount() {
        return this.fragments.size();
    }

    @NonNull
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Nullable
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public FragmentTabAdapter(@NonNull FragmentManager fragmentManager) {
        // Only the visible page reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
