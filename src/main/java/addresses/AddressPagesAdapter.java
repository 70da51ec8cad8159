/*
 * Shows one page per entry of an AddressMap, where each page is a vertical RecyclerView that lists
 * that entry's strings through an AddressListAdapter also given the entry key. A page holder sets
 * up its layout manager, spacing decoration and touch listener once, when it is created; binding a
 * page only installs a new list adapter for the chosen entry. The page layout's binding is reached
 * through a lazy view-binding delegate keyed by a Kotlin property reference.
 */
package addresses;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.mospolyhelper.databinding.PageAddressesBinding;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.qualadex.mospolyhelper.R;
import com.qualadex.mospolyhelper.domain.addresses.model.AddressMap;

import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import kotlin.collections.CollectionsKt;

import touch.RecyclerTouchListener;

public final class AddressPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AddressMap addresses;

    public AddressPagesAdapter(AddressMap addresses) {
        this.addresses = addresses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_addresses, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        // The entry set is copied to a list on every bind and indexed by the holder's binding
        // adapter position, so pages follow the map's iteration order; for example, position 2
        // gets the third entry.
        Map.Entry<String, List<String>> entry = CollectionsKt.toList(this.addresses.entrySet()).get(pageViewHolder.getBindingAdapterPosition());
        // Each bind installs a new list adapter.
        pageViewHolder.getBinding().recyclerView.setAdapter(new AddressListAdapter(entry.getValue(), entry.getKey()));
        RecyclerView.Adapter adapter = pageViewHolder.getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the property reference that getBinding passes to the delegate; it is built once in
         * the static block below.
         */
        public static final KProperty[] PROPERTIES;
        /**
         * The delegate creates the PageAddressesBinding through the factory on first access and
         * returns the same binding afterwards.
         */
        public final ViewBindingProperty viewBinding = new LazyViewBindingProperty<>(new PageAddressesBindingFactory());

        static {
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PageViewHolder.class), "viewBinding",
                    "getViewBinding()Lcom/qualadex/mospolyhelper/databinding/PageAddressesBinding;");
            PROPERTIES = new KProperty[]{reference};
        }

        public PageViewHolder(View itemView) {
            super(itemView);
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Converts 8 dp to whole pixels with rounding: at density 2.75, 8 × 2.75 + 0.5 = 22.5,
            // which becomes 22.
            getBinding().recyclerView.addItemDecoration(new AddressListAdapter.SpacingDecoration((int) ((8 * itemView.getContext().getResources().getDisplayMetrics().density) + 0.5f)));
            // One shared listener instance is attached to every page's list.
            getBinding().recyclerView.addOnItemTouchListener(RecyclerTouchListener.INSTANCE);
        }

        public final PageAddressesBinding getBinding() {
            return (PageAddressesBinding) this.viewBinding.getValue(this, PROPERTIES[0]);
        }
    }
}
