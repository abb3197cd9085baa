package model;

import org.json.JSONObject;

/**
 * Groups a {@link JSONObject} with a {@code name} and a {@code category}.
 */
public class NamedPayload {
	
	/**
	 * Name of the payload.
	 */
	public final String name;
	
	/**
	 * {@link JSONObject} has the data.
	 */
	public final JSONObject payload;

	/**
	 * category of the payload
	 */
	public final String category;

	/**
	 * All three references are stored as given, and none is checked for null.
	 */
	public NamedPayload(String name, JSONObject payload, String category) {
		this.name = name;
		this.payload = payload;
		this.category = category;
	}
}
