/*
 * Handles a delete menu entry by passing the message's removal URL to the shared handler stored
 * statically on MessageAdapter. Both type values take identical paths.
 */
package app.contextmenu;

import android.view.MenuItem;

import com.qualadex.mospolyhelper.domain.account.messaging.model.Message;

import app.messaging.MessageActionHandler;

public final class DeleteMessageListener implements MenuItem.OnMenuItemClickListener {

    // Tells which message holder created this listener; both variants act the same.
    public final int type;
    public final Message message;

    public DeleteMessageListener(Message message, int type) {
        this.type = type;
        this.message = message;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0:
                // The handler is read when clicked, not when built, so one set after the menu
                // opened is used; if none is set, nothing is deleted, yet true still marks the
                // click as handled.
                MessageActionHandler messageActionHandler = MessageAdapter.actionHandler;
                if (messageActionHandler != null) {
                    messageActionHandler.onRemoveUrl(this.message.removeUrl);
                }
                return true;
            default:
                MessageActionHandler messageActionHandler2 = MessageAdapter.actionHandler;
                if (messageActionHandler2 != null) {
                    messageActionHandler2.onRemoveUrl(this.message.removeUrl);
                }
                return true;
        }
    }
}
