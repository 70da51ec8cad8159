/*
 * Copies the text shown in a message holder's text view to the system clipboard, then shows a
 * short confirmation toast. One class serves both plain and bound message holders: the constructor
 * chosen sets type, and the click handler repeats the same steps for whichever holder kind it
 * holds.
 */
package app.contextmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import com.qualadex.mospolyhelper.R;

public final class CopyTextListener implements MenuItem.OnMenuItemClickListener {

    // Selects the holder type stored in holder: 0 for MessageViewHolder, 1 for BoundMessageViewHolder.
    public final int type;
    public final Object holder;

    public CopyTextListener(MessageAdapter.MessageViewHolder holder) {
        this.type = 0;
        this.holder = holder;
    }

    public CopyTextListener(MessageAdapter.BoundMessageViewHolder holder) {
        this.type = 1;
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The casts are valid because type and holder are only ever set together by the matching
        // constructor.
        switch (this.type) {
            case 0:
                // The clipboard service is looked up through the holder's own view context on each
                // click, not cached.
                ClipboardManager clipboardManager = (ClipboardManager) ((MessageAdapter.MessageViewHolder) this.holder).itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // getText returns the view's current CharSequence, so edits made after the menu
                // opened are still copied; "list" is only the clip's label.
                ClipData copiedText = ClipData.newPlainText("list", ((MessageAdapter.MessageViewHolder) this.holder).text.getText());
                // If no clipboard service is returned, the copy is skipped, but the toast is still
                // shown and the click still counts as handled.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(copiedText);
                }
                Toast.makeText(((MessageAdapter.MessageViewHolder) this.holder).itemView.getContext(), R.string.message_copied, Toast.LENGTH_SHORT).show();
                // Returning true consumes the click, so no further menu handling runs for it.
                return true;
            default:
                ClipboardManager clipboardManager2 = (ClipboardManager) ((MessageAdapter.BoundMessageViewHolder) this.holder).itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData copiedText2 = ClipData.newPlainText("list", ((MessageAdapter.BoundMessageViewHolder) this.holder).text.getText());
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(copiedText2);
                }
                Toast.makeText(((MessageAdapter.BoundMessageViewHolder) this.holder).itemView.getContext(), R.string.message_copied, Toast.LENGTH_SHORT).show();
                return true;
        }
    }
}
