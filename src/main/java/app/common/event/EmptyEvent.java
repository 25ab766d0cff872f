/*
 * Event type with no fields; its class is its only information.
 */
package app.common.event;

public class EmptyEvent {
}
