/*
 * Binds a fixed list of address strings into rows inflated from item_address. The layout's root
 * must be a TextView, because binding casts itemView to one. The constructor stores the caller's
 * list itself rather than a copy, so later changes through that reference show only after a
 * notify.
 */
package addresses;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.mospolyhelper.R;

import java.util.List;

/**
 * Lists the addresses of one group of buildings (one page), one text each.
 */
public final class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> addresses;
    /** The group the addresses belong to (its tab's title). */
    public final String title;

    public AddressListAdapter(List<String> addresses, String title) {
        this.addresses = addresses;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence this empty anonymous subclass. A row needs
        // nothing beyond itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(this.addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    /** Leaves {@code space} pixels above and beside each item, and below the last one. */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int space;

        public SpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With 5 items, only the view at adapter position 4 counts as last and gets bottom
            // spacing. The other rows are separated by the next item's top offset.
            boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
            outRect.set(this.space, this.space, this.space, last ? this.space : 0);
        }
    }
}
