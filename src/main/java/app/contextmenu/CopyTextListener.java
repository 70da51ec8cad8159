package app.contextmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.qualadex.mospolyhelper.R;

/**
 * Copies the holder's text view content to the clipboard, then shows a short confirmation toast.
 */
public final class CopyTextListener implements MenuItem.OnMenuItemClickListener {

    // Selects the holder type stored in this_: 0 for MessageViewHolder, 1 for BoundMessageViewHolder.
    public final int type;
    public final Object this_;

    public CopyTextListener(MessageAdapter.MessageViewHolder holder) {
        this.type = 0;
        this.this_ = holder;
    }

    public CopyTextListener(MessageAdapter.BoundMessageViewHolder holder) {
        this.type = 1;
        this.this_ = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        // The casts are valid because type and this_ are only ever set together by the matching
        // constructor.
        switch (this.type) {
            case 0:
                ClipboardManager clipboardManager = (ClipboardManager) ((MessageAdapter.MessageViewHolder) this.this_).itemView.getContext().getSystemService("clipboard");
                ClipData copiedText = ClipData.newPlainText("list", ((MessageAdapter.MessageViewHolder) this.this_).text.getText());
                // If the clipboard service is unavailable nothing is copied, yet the toast below
                // still appears.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(copiedText);
                }
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((MessageAdapter.MessageViewHolder) this.this_).itemView.getContext(), R.string.message_copied, 0).show();
                return true;
            default:
                ClipboardManager clipboardManager2 = (ClipboardManager) ((MessageAdapter.BoundMessageViewHolder) this.this_).itemView.getContext().getSystemService("clipboard");
                ClipData copiedText2 = ClipData.newPlainText("list", ((MessageAdapter.BoundMessageViewHolder) this.this_).text.getText());
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(copiedText2);
                }
                Toast.makeText(((MessageAdapter.BoundMessageViewHolder) this.this_).itemView.getContext(), R.string.message_copied, 0).show();
                return true;
        }
    }
}
