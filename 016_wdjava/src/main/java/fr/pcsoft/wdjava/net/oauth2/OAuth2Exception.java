package fr.pcsoft.wdjava.net.oauth2;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Erreur d'une authentification OAuth 2 (son message est celui du service ou du runtime).
 */
public class OAuth2Exception
	extends WDException
{
	public OAuth2Exception(final String message) {
		super(message);
	}
}
