/*
 * Labels each tab from the map's keys by position. elementAt walks the key set, so labels follow
 * the map's iteration order and cost a walk per tab.
 */
package callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap

/** Names tab i after the i-th group of [addresses], the group that page i shows. */
class AddressTabConfigurationStrategy(private val addresses: AddressMap) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = addresses.keys.elementAt(position)
    }
}
