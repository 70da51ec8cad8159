/*
 * Adapts the addresses layout to RefreshPagerBinding. bind casts the root to RelativeLayout, looks
 * up four views by ID and hands them all to the superclass. Three of them are also exposed under
 * this layout's own field names.
 */
package com.qualadex.mospolyhelper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.RefreshPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.qualadex.mospolyhelper.R;

/**
 * Binding of fragment_addresses: the refresh layout, tabs and pager of RefreshPagerBinding, under
 * the names of the layout's ids.
 */
public final class FragmentAddressesBinding extends RefreshPagerBinding {
    public final SwipeRefreshLayout addressesUpdate;
    public final TabLayout tablayoutAddresses;
    public final ViewPager2 viewpagerAddresses;

    private FragmentAddressesBinding(RelativeLayout rootView, SwipeRefreshLayout addressesUpdate,
                                     FrameLayout pagerContainer, TabLayout tablayoutAddresses, ViewPager2 viewpagerAddresses) {
        // The superclass receives the same objects that the three public fields hold, so both
        // names refer to one view.
        super(rootView, addressesUpdate, pagerContainer, tablayoutAddresses, viewpagerAddresses);
        this.addressesUpdate = addressesUpdate;
        this.tablayoutAddresses = tablayoutAddresses;
        this.viewpagerAddresses = viewpagerAddresses;
    }

    public static FragmentAddressesBinding bind(View rootView) {
        // No presence check is made here: each argument is whatever findViewById returns, and that
        // search covers the root itself as well as its descendants.
        return new FragmentAddressesBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.addresses_update),
                rootView.findViewById(R.id.pager_container),
                rootView.findViewById(R.id.tablayout_addresses),
                rootView.findViewById(R.id.viewpager_addresses));
    }
}
