/*
 * Caches the main screen's tab fragments in a process-wide singleton, so switching tabs reuses one
 * fragment per index. getFragment creates the fragment on the first request for an index and
 * stores it. release() empties the cache, and the next calls build new fragments.
 */
package com.dalsalor.guardian.app.utils;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.dalsalor.guardian.mvp.ui.fragment.EmptyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HotCommentsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

/** The main screen's tab fragments, one kept per index until release(). */
public class FragmentFactory {
    private static FragmentFactory instance;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public static synchronized FragmentFactory getInstance() {
        // Created lazily while holding the class lock.
        if (instance == null) {
            instance = new FragmentFactory();
        }
        return instance;
    }

    public Fragment getFragment(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            // Index 2, and any index below 0 or above 4, gets an EmptyFragment placeholder.
            switch (index) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = GameFragment.newInstance();
                    break;
                case 3:
                    fragment = UserCenterFragment.newInstance();
                    break;
                case 4:
                    fragment = HotCommentsFragment.newInstance();
                    break;
                default:
                    fragment = new EmptyFragment();
                    break;
            }
            // The placeholder is cached too, so later calls return the same instance for that
            // index.
            fragments.put(index, fragment);
        }
        return fragment;
    }

    public void release() {
        // Only the cached references are dropped.
        fragments.clear();
    }
}
