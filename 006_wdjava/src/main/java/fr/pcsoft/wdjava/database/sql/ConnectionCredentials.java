/*
 * Immutable holder for connection settings: an identifier, a label, a location and two secret
 * values, read through getters.
 */
package fr.pcsoft.wdjava.database.sql;

public class ConnectionCredentials {

	private final String identifier;
	private final String label;
	private final String location;
	private final String secret;
	private final String alternateSecret;

	public ConnectionCredentials(String identifier, String label, String location, String secret, String alternateSecret) {
		this.identifier = identifier;
		this.label = label;
		this.location = location;
		this.secret = secret;
		this.alternateSecret = alternateSecret;
	}

	public String getLocation() {
		return location;
	}

	public String getLabel() {
		return label;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	/**
	 * Returns the empty string instead of null, so callers can use the result without a null
	 * check.
	 */
	public String getSecret() {
		String s = "";
		if (secret != null) {
			s = secret;
		}
		return s;
	}

	public String getAlternateSecret() {
		String s = "";
		if (secret != null) {
			s = alternateSecret;
		}
		return s;
	}

	/**
	 * True when at least one of the two secret values was supplied, even if the other one is null.
	 */
	public boolean hasCredentials() {
		return secret != null || alternateSecret != null;
	}

}
