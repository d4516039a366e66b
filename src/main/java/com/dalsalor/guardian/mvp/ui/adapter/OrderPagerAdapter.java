/*
 * Supplies a ViewPager with one OrderFragment per title, all created up front in the constructor.
 * The titles become the page labels, and setPrimaryItem records the fragment currently shown.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dalsalor.guardian.mvp.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private Fragment currentFragment;
    public OrderPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles=titles;
        // Fragment i gets type i+1, so with three titles the pages carry types 1, 2 and 3. The
        // value returned by setType is what gets stored in the list.
        for(int i=0;i<titles.size();i++){
            OrderFragment mFragment = new OrderFragment();
            fragments.add(mFragment.setType(i+1));
        }

    }

    @Override
    public int getCount() {
        // The list is created when the field is declared, so the count always equals the number of
        // titles passed in.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The base implementation runs first, and then the shown fragment is kept in
        // currentFragment.
        currentFragment = (Fragment) object;
    }
}
