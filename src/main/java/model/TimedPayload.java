package model;

import org.json.JSONObject;

/**
 * Groups a {@link JSONObject} with an id, a {@code timestamp} and an {@code event name}.
 */
public class TimedPayload {

	public final long id;
	/**
	 * {@link JSONObject} has the data.
	 */
	public final JSONObject payload;

	/**
	 * Timestamp of the {@link #payload}.
	 */
	public final long timestamp;

	/**
	 * Name of the event of the {@link #payload}.
	 */
	public final String eventName;

	public TimedPayload(long timestamp, String eventName, JSONObject payload) {
		// A payload made without an id gets -1.
		this(-1, timestamp, eventName, payload);
	}

	public TimedPayload(long id, long timestamp, String eventName, JSONObject payload) {
		this.id = id;
		this.timestamp = timestamp;
		this.eventName = eventName;
		this.payload = payload;
	}
}
