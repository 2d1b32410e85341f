/*
 * Supplies a list of fragments to a ViewPager and lets the whole list be swapped at runtime.
 */
package com.norvevia.sellauction.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.norvevia.common.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragmentList;
    FragmentManager fm;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.fragmentList = list;
        this.fm = fm;
    }

    @NonNull
    @Override
    public BaseFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }


    /**
     * The old fragments are removed, and the transaction is run at once with
     * executePendingTransactions before the new list is installed. Otherwise FragmentPagerAdapter
     * reattaches an existing fragment it finds by its position tag instead of calling getItem, and
     * the old pages would stay on screen.
     */
    public void setFragments(List<BaseFragment> fragments) {
        if (this.fragmentList != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (BaseFragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

}
