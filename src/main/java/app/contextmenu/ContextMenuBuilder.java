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

/**
 * Builds the long-press context menu for one of five owners. Each constructor fixes a type code, 0
 * to 4, together with its owner and item classes. The casts in onCreateContextMenu depend on that
 * pairing.
 */
public final class ContextMenuBuilder implements View.OnCreateContextMenuListener {

    // Selects which owner/item pair is stored in this_ and item.
    public final int type;
    public final Object this_, item;

    public ContextMenuBuilder(StatementAdapter.StatementViewHolder holder, Statement statement) {
        this.type = 2;
        this.this_ = holder;
        this.item = statement;
    }

    public ContextMenuBuilder(MessageAdapter.MessageViewHolder holder, Message message) {
        this.type = 0;
        this.this_ = holder;
        this.item = message;
    }

    public ContextMenuBuilder(MessageAdapter.BoundMessageViewHolder holder, Message message) {
        this.type = 1;
        this.this_ = holder;
        this.item = message;
    }

    public ContextMenuBuilder(LessonTagsAdapter.LessonTagViewHolder holder, LessonTag tag) {
        this.type = 3;
        this.this_ = holder;
        this.item = tag;
    }

    public ContextMenuBuilder(ScheduleUsersFragment scheduleUsersFragment, ScheduleSource scheduleSource) {
        this.type = 4;
        this.this_ = scheduleUsersFragment;
        this.item = scheduleSource;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        switch (this.type) {
            case 0:
                // Message holders get two entries, delete and then copy. The type passed on to
                // DeleteMessageListener is this builder's own type.
                contextMenu.add(((MessageAdapter.MessageViewHolder) this.this_).itemView.getContext().getString(R.string.delete_message)).setOnMenuItemClickListener(new DeleteMessageListener((Message) this.item, 0));
                contextMenu.add(R.string.cop).setOnMenuItemClickListener(new CopyTextListener((MessageAdapter.MessageViewHolder) this.this_));
                return;
            case 1:
                contextMenu.add(((MessageAdapter.BoundMessageViewHolder) this.this_).itemView.getContext().getString(R.string.delete_message)).setOnMenuItemClickListener(new DeleteMessageListener((Message) this.item, 1));
                contextMenu.add(R.string.cop).setOnMenuItemClickListener(new CopyTextListener((MessageAdapter.BoundMessageViewHolder) this.this_));
                return;
            case 2:
                // Statement holders get a single download entry. It hands both the statement and
                // its holder to ActionClickListener.
                String string = ((StatementAdapter.StatementViewHolder) this.this_).itemView.getContext().getString(R.string.download_statement);
                contextMenu.add(string).setOnMenuItemClickListener(new ActionClickListener((Statement) this.item, (StatementAdapter.StatementViewHolder) this.this_));
                return;
            case 3:
                String string2 = ((LessonTagsAdapter.LessonTagViewHolder) this.this_).itemView.getContext().getString(R.string.remove);
                contextMenu.add(string2).setOnMenuItemClickListener(new ActionClickListener((LessonTagsAdapter.LessonTagViewHolder) this.this_, (LessonTag) this.item));
                return;
            // Only the fragment constructor sets type 4, so this branch always holds a
            // ScheduleUsersFragment. Its label comes from the fragment itself rather than from an
            // item view's context.
            default:
                String string3 = ((ScheduleUsersFragment) this.this_).getString(R.string.remove);
                contextMenu.add(string3).setOnMenuItemClickListener(new ActionClickListener((ScheduleUsersFragment) this.this_, (ScheduleSource) this.item));
                return;
        }
    }
}
