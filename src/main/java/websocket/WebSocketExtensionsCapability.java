/*
 * A second singleton Ktor engine capability marker, distinct from the WebSocket one, with Unit
 * configuration and a readable name.
 */
package websocket;

import io.ktor.client.engine.HttpClientEngineCapability;
import kotlin.Unit;
public final class WebSocketExtensionsCapability implements HttpClientEngineCapability<Unit> {
    public static final WebSocketExtensionsCapability INSTANCE = new WebSocketExtensionsCapability();

    public String toString() {
        return "WebSocketExtensionsCapability";
    }
}
