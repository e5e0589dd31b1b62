/*
 * Declares an empty final class with no fields or methods.
 */
package io.zalnero.anubhav.event;

public final class EventListenerKt {
}
