/*
 * Builds the long-press context menu for five kinds of target: plain and bound message holders,
 * statement holders, lesson tag holders and the schedule users fragment. Each constructor stores
 * the owner, its data item and a type code, and onCreateContextMenu switches on that code to cast
 * both back and add entries whose click listeners receive the same objects. Message holders get
 * delete and copy entries, statements get a download entry, and tags and schedule sources get a
 * remove entry.
 */
package app.contextmenu;

import android.view.ContextMenu;
import android.view.View;

import com.qualadex.mospolyhelper.R;
import com.qualadex.mospolyhelper.domain.account.messaging.model.Message;
import com.qualadex.mospolyhelper.domain.account.statements.model.Statement;
import com.qualadex.mospolyhelper.domain.schedule.model.ScheduleSource;
import com.qualadex.mospolyhelper.domain.schedule.model.tag.LessonTag;
import com.qualadex.mospolyhelper.features.ui.schedule.users.ScheduleUsersFragment;

import com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag.LessonTagsAdapter;

import app.statements.ActionClickListener;
import app.statements.StatementAdapter;

public final class ContextMenuBuilder implements View.OnCreateContextMenuListener {

    // Selects which owner/item pair is stored in owner and item.
    public final int type;
    /**
     * Both are held as Object, so their real classes are known only through type; each constructor
     * writes one matching triple.
     */
    public final Object owner, item;

    public ContextMenuBuilder(StatementAdapter.StatementViewHolder holder, Statement statement) {
        this.type = 2;
        this.owner = holder;
        this.item = statement;
    }

    public ContextMenuBuilder(MessageAdapter.MessageViewHolder holder, Message message) {
        this.type = 0;
        this.owner = holder;
        this.item = message;
    }

    public ContextMenuBuilder(MessageAdapter.BoundMessageViewHolder holder, Message message) {
        this.type = 1;
        this.owner = holder;
        this.item = message;
    }

    public ContextMenuBuilder(LessonTagsAdapter.LessonTagViewHolder holder, LessonTag tag) {
        this.type = 3;
        this.owner = holder;
        this.item = tag;
    }

    public ContextMenuBuilder(ScheduleUsersFragment scheduleUsersFragment, ScheduleSource scheduleSource) {
        this.type = 4;
        this.owner = scheduleUsersFragment;
        this.item = scheduleSource;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Codes 0 to 3 come from the holder constructors; every other value, in practice 4 from
        // the fragment constructor, falls to default and is cast as a fragment.
        switch (this.type) {
            case 0:
                // The label is resolved through the holder's itemView context and passed as text,
                // while the copy entry below passes the resource id to add directly; the 0 tells
                // DeleteMessageListener which holder kind built it.
                contextMenu.add(((MessageAdapter.MessageViewHolder) this.owner).itemView.getContext().getString(R.string.delete_message)).setOnMenuItemClickListener(new DeleteMessageListener((Message) this.item, 0));
                contextMenu.add(R.string.cop).setOnMenuItemClickListener(new CopyTextListener((MessageAdapter.MessageViewHolder) this.owner));
                return;
            case 1:
                // Same as case 0, but for a bound holder, which is marked with 1 for both
                // listeners.
                contextMenu.add(((MessageAdapter.BoundMessageViewHolder) this.owner).itemView.getContext().getString(R.string.delete_message)).setOnMenuItemClickListener(new DeleteMessageListener((Message) this.item, 1));
                contextMenu.add(R.string.cop).setOnMenuItemClickListener(new CopyTextListener((MessageAdapter.BoundMessageViewHolder) this.owner));
                return;
            case 2:
                // Statement comes first and holder second here; the tag case below passes holder
                // first, so the argument order picks the ActionClickListener constructor.
                contextMenu.add(((StatementAdapter.StatementViewHolder) this.owner).itemView.getContext().getString(R.string.download_statement)).setOnMenuItemClickListener(new ActionClickListener((Statement) this.item, (StatementAdapter.StatementViewHolder) this.owner));
                return;
            case 3:
                contextMenu.add(((LessonTagsAdapter.LessonTagViewHolder) this.owner).itemView.getContext().getString(R.string.remove)).setOnMenuItemClickListener(new ActionClickListener((LessonTagsAdapter.LessonTagViewHolder) this.owner, (LessonTag) this.item));
                return;
            default:
                // A fragment has its own getString, so no itemView context is needed to resolve
                // the label.
                contextMenu.add(((ScheduleUsersFragment) this.owner).getString(R.string.remove)).setOnMenuItemClickListener(new ActionClickListener((ScheduleUsersFragment) this.owner, (ScheduleSource) this.item));
                return;
        }
    }
}
