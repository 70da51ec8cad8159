/*
 * DiffUtil asks for both sizes, pairs old and new rows through areItemsTheSame by Deadline id, and
 * calls areContentsTheSame only for pairs judged the same item. That second check decides whether
 * a row is rebound. Both lists are read as given and never changed here.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diffs two Deadline lists for DiffUtil; a null list counts as empty.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List<Deadline> oldItems;
    public final List<Deadline> newItems;

    @Override
    public int getOldListSize() {
        List<Deadline> list = this.oldItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getNewListSize() {
        List<Deadline> list = this.newItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null list, null item or null id all give a null id here. Two null ids compare equal,
        // so such rows count as the same item.
        Integer newId = null;
        List<Deadline> oldItems = this.oldItems;
        Integer oldId;
        Deadline oldItem;
        // A position outside the list throws IndexOutOfBoundsException from get. DiffUtil only
        // passes positions below the sizes reported above.
        if (oldItems != null && (oldItem = oldItems.get(oldItemPosition)) != null) {
            oldId = oldItem.id;
        } else {
            oldId = null;
        }
        List<Deadline> newItems = this.newItems;
        if (newItems != null) {
            Deadline newItem = newItems.get(newItemPosition);
            if (newItem != null) {
                newId = newItem.id;
            }
        }
        // The ids are boxed Integers and areEqual compares them with equals, not identity. Ids of
        // 1000 on both sides therefore match even though they lie outside the small Integer cache.
        return Intrinsics.areEqual(oldId, newId);
    }

    /**
     * Contents compare with Deadline.equals, and a null new list compares against null. A null
     * old list or old item leaves same null, and checkNotNull then throws.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Boolean same = null;
        Object other = null;
        List<Deadline> oldItems = this.oldItems;
        if (oldItems != null) {
            Deadline oldItem = oldItems.get(oldItemPosition);
            if (oldItem != null) {
                List<Deadline> newItems = this.newItems;
                if (newItems != null) {
                    other = newItems.get(newItemPosition);
                }
                same = oldItem.equals(other);
            }
        }
        Intrinsics.checkNotNull(same);
        return same.booleanValue();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // With no payload, DiffUtil reports a changed row without partial-change data, and the
        // adapter rebinds that row fully.
        return null;
    }

    /**
     * Both lists are kept by reference. Changing them while DiffUtil runs would make the sizes and
     * positions disagree.
     */
    public ItemDiffCallback(List<Deadline> oldItems, List<Deadline> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
