package stubs.oauth2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (see README, "Stand-ins") for the OAuth 2 sign-in service that part 016's
 * WDOAuth2Manager signs in with: the sign-in service itself is not rebuilt. On the JDK's HTTP
 * server on this machine, it holds one registered application, with its callback address as given
 * to the service on registration. /authorize signs the user in at once: it answers with a
 * redirection to the redirect_uri asked, or else to the registered callback, carrying a code it
 * issues (and the state asked). /token answers a code it issued with a JSON access token made for
 * that code (access_token, token_type, expires_in, refresh_token), and any other request with the
 * JSON error invalid_request (400) naming what is missing. Started by 016's tests.
 */
public class ServeurOAuth2
{
	private final HttpServer serveur;
	private final String rappelEnregistre;
	/** The codes issued and not yet exchanged. */
	private final Set<String> codes = new HashSet<String>();

	public ServeurOAuth2(int port, String rappelEnregistre) throws IOException
	{
		this.rappelEnregistre = rappelEnregistre;
		serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		serveur.createContext("/authorize", this::autoriser);
		serveur.createContext("/token", this::jeton);
		serveur.start();
	}

	public int getPort()
	{
		return serveur.getAddress().getPort();
	}

	public void arreter()
	{
		serveur.stop(0);
	}

	private void autoriser(HttpExchange echange) throws IOException
	{
		// client_id, response_type and scope are not read, and redirect_uri is not matched against
		// the registered callback, as an OAuth 2 service does.
		Map<String, String> parametres = parametres(echange.getRequestURI().getRawQuery());
		String code = UUID.randomUUID().toString();
		synchronized (codes)
		{
			codes.add(code);
		}
		String rappel = parametres.getOrDefault("redirect_uri", rappelEnregistre);
		String etat = parametres.get("state");
		echange.getResponseHeaders().add("Location", rappel + (rappel.contains("?") ? "&" : "?") + "code=" + code
			+ (etat != null ? "&state=" + etat : ""));
		echange.sendResponseHeaders(302, -1);
		echange.close();
	}

	private void jeton(HttpExchange echange) throws IOException
	{
		String requete = echange.getRequestURI().getRawQuery();
		if ("POST".equals(echange.getRequestMethod()))
			requete = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> parametres = parametres(requete);
		String code = parametres.get("code");
		boolean emis;
		synchronized (codes)
		{
			// Only the code is checked, and issued codes never expire; grant_type and client
			// credentials are ignored, and an unknown code gives invalid_request where OAuth 2
			// names invalid_grant.
			emis = codes.remove(code);
		}
		if (!emis)
		{
			repondre(echange, 400, "{\"error\":\"invalid_request\",\"error_description\":\""
				+ (code == null ? "no code" : "unknown code " + code) + "\"}");
			return;
		}
		repondre(echange, 200, "{\"access_token\":\"jeton-" + code + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,"
			+ "\"refresh_token\":\"renouvellement-" + code + "\"}");
	}

	private static void repondre(HttpExchange echange, int statut, String json) throws IOException
	{
		byte[] corps = json.getBytes(StandardCharsets.UTF_8);
		echange.getResponseHeaders().add("Content-Type", "application/json");
		echange.sendResponseHeaders(statut, corps.length);
		try (OutputStream sortie = echange.getResponseBody())
		{
			sortie.write(corps);
		}
	}

	private static Map<String, String> parametres(String requete)
	{
		Map<String, String> parametres = new HashMap<String, String>();
		if (requete != null)
			for (String paire : requete.split("&"))
			{
				int egal = paire.indexOf('=');
				if (egal > 0)
					parametres.put(URLDecoder.decode(paire.substring(0, egal), StandardCharsets.UTF_8),
						URLDecoder.decode(paire.substring(egal + 1), StandardCharsets.UTF_8));
			}
		return parametres;
	}
}
