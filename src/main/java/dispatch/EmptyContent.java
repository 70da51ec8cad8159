/*
 * Singleton outgoing HTTP content with no body, reporting a content length of zero.
 */
package dispatch;

import io.ktor.http.content.OutgoingContent;
public final class EmptyContent extends OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Long getContentLength() {
        return 0L;
    }

    public String toString() {
        return "EmptyContent";
    }
}
