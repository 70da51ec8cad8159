/*
 * Shows address pages in a tabbed ViewPager2 backed by a Koin-provided view model. Loading is
 * requested when the view is created and on pull-to-refresh. Each non-null map the view model
 * emits replaces the pager adapter and rebuilds the tabs, then stops the refresh spinner.
 */
package com.qualadex.mospolyhelper.features.ui.utilities.addresses

import addresses.AddressMapViewModel
import addresses.AddressPagesAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.AddressTabConfigurationStrategy
import com.google.android.material.tabs.TabLayoutMediator
import com.qualadex.mospolyhelper.R
import com.qualadex.mospolyhelper.databinding.FragmentAddressesBinding
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressesFragment : Fragment(R.layout.fragment_addresses) {

    private val viewModel by viewModel<AddressMapViewModel>()

    private val viewBinding by viewBinding(FragmentAddressesBinding::bind)

    /** The mediator of the tabs shown, detached when a new map replaces them. */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.addressesUpdate.setOnRefreshListener {
            viewModel.loadAddresses()
        }

        // Toggles swipe-to-refresh on every page change, so refreshing works only while page 0 is
        // selected.
        viewBinding.viewpagerAddresses.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pull-to-refresh is only available on the first page
                viewBinding.addressesUpdate.isEnabled = position == 0
            }
        })

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.query.collect { }
        }

        // The collector runs only while the view is at least started, so a map emitted earlier is
        // applied once the view starts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.addressMap.collect { map ->
                map ?: return@collect

                viewBinding.viewpagerAddresses.adapter = AddressPagesAdapter(map)

                // Unlinks the old tabs from the pager before a new mediator is attached; the new
                // mediator is stored so the next map can detach it.
                tabLayoutMediator?.detach()
                TabLayoutMediator(
                    viewBinding.tablayoutAddresses,
                    viewBinding.viewpagerAddresses,
                    AddressTabConfigurationStrategy(map)
                ).also { tabLayoutMediator = it }.attach()
                // Only reached for a non-null map, so a null emission leaves the spinner running.
                viewBinding.addressesUpdate.isRefreshing = false
            }
        }

        viewModel.loadAddresses()
    }
}
