package fr.pcsoft.wdjava.net.http;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Implémentation de X509TrustManager qui délègue la validation au gestionnaire par défaut
 * et ignore certaines erreurs de certificat selon les flags fournis.
 */
final class IgnoreCertErrorTrustManager implements X509TrustManager {

	private static final String SIMPLE_NAME_KEY = decode(toChars(""));
	private final int ignoreFlags;
	private final X509TrustManager defaultTrustManager;

	IgnoreCertErrorTrustManager(X509TrustManager defaultTrustManager, int ignoreFlags) {
		super();
		this.defaultTrustManager = defaultTrustManager;
		this.ignoreFlags = ignoreFlags;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.X509Certificate[], java.lang.String)
	 */
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		try {
			this.defaultTrustManager.checkClientTrusted(chain, authType);
		} catch (CertificateException e) {
			handleCertificateError(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.X509Certificate[], java.lang.String)
	 */
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		try {
			this.defaultTrustManager.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			handleCertificateError(e);
		}
	}

	/**
	 * Propage l'erreur de validation du certificat, sauf si le flag correspondant à son type est positionné.
	 * 
	 * @param e
	 *            Exception levée par le gestionnaire par défaut
	 * @throws CertificateException
	 *             si l'erreur n'est pas ignorée
	 */
	private void handleCertificateError(CertificateException e)
			throws CertificateException {
		if (e instanceof CertificateExpiredException) {
			if ((ignoreFlags & 4) == 0) {
				throw e;
			}
		} else if (e.getClass().getSimpleName().equals(SIMPLE_NAME_KEY)) {
			if ((ignoreFlags & 0x20) == 0) {
				throw e;
			}
		} else {
			if ((ignoreFlags & 1) == 0) {
				throw e;
			}
		}
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x3f;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 7;
				break;
			case 1:
				key = 20;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 45;
				break;
			default:
				key = 63;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
