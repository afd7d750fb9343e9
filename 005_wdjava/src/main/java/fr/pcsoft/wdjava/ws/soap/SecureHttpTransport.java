/*
 * HTTP transport for SOAP calls built on ksoap2's HttpTransportSE. Loading the class sets the
 * process-wide default socket factory and hostname verifier for every HttpsURLConnection. invoke
 * sends a SoapRequest using its endpoint, envelope and headers. Parse failures are raised as
 * errors, I/O failures become WsException, and a null pointer inside the library call is turned
 * into an IOException naming the path. The service connection is created once and reused for later
 * calls on the same transport.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ws.WsException;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;
import org.xmlpull.v1.XmlPullParserException;

public class SecureHttpTransport extends HttpTransportSE {

	/**
	 * Cached by getServiceConnection on first use, and null until then.
	 */
	private ServiceConnection serviceConnection = null;

	public SecureHttpTransport(String url) {
		super(url);
	}

	public SecureHttpTransport(String url, int timeout) {
		super(url, timeout);
	}
	
	public void invoke(SoapRequest requete) throws WsException {
		try {
			// The debug flag is refreshed on every call, so the request is captured and dumped
			// only when logging is on at call time.
			debug = DebugLog.isEnabled();
			// The endpoint is passed as the SOAP action. A null header list means no extra HTTP
			// headers are sent.
			call(requete.getEndpoint(),requete.getEnvelope(),requete.buildHeaders());
		} catch (XmlPullParserException e) {
			WDErreurManager.raiseError(e.getMessage(),
												new String[] { MessageFormatter.getMessage(m_aMessages[1]) });
		} catch (IOException e) {
			// The failure message is formatted into the first message format.
			throw new WsException(MessageFormatter.formatMessage(m_aMessages[0],e.getMessage()));
		} finally {
			// dump of the sent request in debug mode
			if (debug) System.out.println(requestDump);
		}
	}
	

  /**
   * Wraps the library call so that a NullPointerException surfaces as an IOException. invoke then
   * reports it as a WsException.
   */
  @Override
  public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
    try {
      return super.call(soapAction, envelope, headers);
    }
    catch (NullPointerException e) {
      throw new IOException(MessageFormatter.formatMessage(m_aMessages[2], getPath()));
    }
  }

  public final ServiceConnection getConnection() {
		return serviceConnection;
	}
	
  /**
   * The first successful call stores the base connection, and later calls return the same object.
   * If the base call throws, nothing is cached, so the next call tries again.
   */
  @Override
  protected ServiceConnection getServiceConnection() throws IOException {
    try {
      if (serviceConnection == null) {
        serviceConnection = super.getServiceConnection();
      }
    }
    catch (IOException e) {
      throw e;
    }
    return serviceConnection;
  }

	private static final String[] m_aMessages;
	private static char[] s2c(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1)
			result[0] ^= 0x75;
		return result;
	}
	private static String c2s(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; ++i) {
			switch (i % 5) {
				case 0:
					chars[i] ^= 0x61;
					break;
				case 1:
					chars[i] ^= 0x63;
					break;
				case 2:
					chars[i] ^= 0x72;
					break;
				case 3:
					chars[i] ^= 0x74;
					break;
				default:
					chars[i] ^= 0x75;
					break;
			}
		}
		return new String(chars).intern();
	}
	static {
		// The static setup runs once per class load and changes the defaults for every
		// HttpsURLConnection in the process, not only for this transport.
		SSLContext sc;
		try {
			sc = SSLContext.getInstance(c2s(s2c("")));
			// default trust managers: server certificates are checked
			sc.init(null,null, new java.security.SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			HttpsURLConnection.setDefaultHostnameVerifier(new AllHostsVerifier());
		} catch (Exception e) {
			// If the SSL setup fails, the error is only logged, and the message table below is
			// still built.
			DebugLog.logError(c2s(s2c("")),e);
		}
		
		// Index 0 formats I/O failures, index 1 names the parse error message, and index 2 formats
		// the null-pointer failure with the path.
		m_aMessages = new String[] {
				c2s(s2c("")),
				c2s(s2c("")),
				c2s(s2c("")) };
	}
}
