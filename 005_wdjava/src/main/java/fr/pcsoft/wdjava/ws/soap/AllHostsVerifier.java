package fr.pcsoft.wdjava.ws.soap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllHostsVerifier implements HostnameVerifier {
	// verifier in place before this one was installed, does the actual check
	private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public boolean verify(String hostname,SSLSession session) {
		return defaultVerifier.verify(hostname,session);
	}
}
