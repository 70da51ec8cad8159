/*
 * Singleton Ktor engine capability marker with Unit configuration, named by its toString.
 */
package websocket;

import io.ktor.client.engine.HttpClientEngineCapability;
import kotlin.Unit;
public final class WebSocketCapability implements HttpClientEngineCapability<Unit> {
    public static final WebSocketCapability INSTANCE = new WebSocketCapability();

    public String toString() {
        return "WebSocketCapability";
    }
}
