package uk.co.evlafen.android.models;

/**
 * A festival is an event: it is read from the same JSON and opens the event detail screen.
 */
public class Festival extends Event {
}
