/*
 * Declares no members, so implementing it adds no methods to write.
 */
package app.chat.state;

public interface Marker {
}
