/*
 * Checks HTTPS hostnames by passing every call to the platform's default verifier, which is
 * captured once when the class loads.
 */
package fr.pcsoft.wdjava.framework.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier
{
	private static final HostnameVerifier platformVerifier=HttpsURLConnection.getDefaultHostnameVerifier() ;
	
	public boolean verify(String urlHostName,SSLSession session)
	{
		return(platformVerifier.verify(urlHostName,session)) ;
	}
}
