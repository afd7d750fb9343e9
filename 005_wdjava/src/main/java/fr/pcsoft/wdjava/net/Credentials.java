package fr.pcsoft.wdjava.net;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Authentification HTTP de base.
 */
public class Credentials
{
	/** La valeur de l'entête d'authentification de base pour cet utilisateur. */
	public static String encode(String user, String password)
	{
		// A null user or password counts as empty: "a" and "b" give "Basic YTpi".
		String pair = (user != null ? user : "") + ":" + (password != null ? password : "");
		return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
	}
}
