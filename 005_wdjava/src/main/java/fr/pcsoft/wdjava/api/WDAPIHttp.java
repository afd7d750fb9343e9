package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Requêtes HTTP : HTTPRequete envoie la requête (POST s'il y a un message, GET sinon) et garde la
 * réponse, que HTTPDonneResultat rend.
 */
public class WDAPIHttp
{
	/**
	 * Per thread, so one thread's request never replaces the response another thread reads back
	 * with HTTPDonneResultat.
	 */
	private static final ThreadLocal<String> resultat = ThreadLocal.withInitial(() -> "");

	/**
	 * @param url l'adresse
	 * @param agent l'agent utilisateur ("" : celui par défaut)
	 * @param entete des lignes d'entête "Nom: valeur" en plus
	 * @param message le corps envoyé
	 * @param typeContenu le type du corps
	 * @param utilisateur pour l'authentification de base ("" : aucune)
	 * @return vrai si le serveur a répondu
	 */
	public static WDBooleen HTTPRequete(String url, String agent, WDObjet entete, WDObjet message, String typeContenu, String utilisateur, String motDePasse)
	{
		// Cleared first, so a request that fails leaves "" rather than the previous response.
		resultat.set("");
		try
		{
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			try
			{
				// 20 s to connect and 60 s per read. A timeout is an IOException, so the call
				// returns false.
				c.setConnectTimeout(20000);
				c.setReadTimeout(60000);
				if (agent.length() > 0)
					c.setRequestProperty("User-Agent", agent);
				// Lines split on LF or CRLF. A line with no colon, or one that starts with a
				// colon, is skipped.
				for (String ligne : entete.getString().split("\r?\n"))
				{
					int deuxPoints = ligne.indexOf(':');
					if (deuxPoints > 0)
						c.setRequestProperty(ligne.substring(0, deuxPoints).trim(), ligne.substring(deuxPoints + 1).trim());
				}
				// The credentials "user:password" are sent as UTF-8, base64-encoded after "Basic
				// ".
				if (utilisateur.length() > 0)
					c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((utilisateur + ":" + motDePasse).getBytes(StandardCharsets.UTF_8)));
				byte[] corps = message.getString().getBytes(StandardCharsets.UTF_8);
				// An empty body keeps the default GET, so typeContenu is only sent with a POST.
				if (corps.length > 0)
				{
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", typeContenu);
					try (OutputStream out = c.getOutputStream())
					{
						out.write(corps);
					}
				}
				// Codes 400 and up are read from the error stream, so the server's error body is
				// kept and the call still returns true. That stream can be null.
				InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
				if (in != null)
				{
					try (InputStream s = in)
					{
						resultat.set(new String(s.readAllBytes(), StandardCharsets.UTF_8));
					}
				}
				return new WDBooleen(true);
			}
			finally
			{
				// Runs on both the success path and the exception path.
				c.disconnect();
			}
		}
		catch (IOException | IllegalArgumentException e)
		{
			return new WDBooleen(false);
		}
	}

	/** HTTPRequete(url) : un GET sans agent, entête ni corps. */
	public static WDBooleen HTTPRequete(String url)
	{
		return HTTPRequete(url, "");
	}

	/** HTTPRequete(url, agent) : un GET sans entête ni corps. */
	public static WDBooleen HTTPRequete(String url, String agent)
	{
		return HTTPRequete(url, agent, new WDChaine(""), new WDChaine(""), "", "", "");
	}

	/** HTTPDonneResultat avec le type de résultat : toujours la réponse entière ici. */
	public static WDChaine HTTPDonneResultat(int type)
	{
		return HTTPDonneResultat();
	}

	/** La réponse de la dernière requête. */
	public static WDChaine HTTPDonneResultat()
	{
		return new WDChaine(resultat.get());
	}
}
