/*
 * Sends an HTTP request, with optional proxy settings and encoded credentials, and stores the
 * reply in the current HttpContext. setProxy writes the proxy choice into JVM-wide system
 * properties and into the class-wide proxyAuth value, and every later sendRequest reads them back.
 * sendRequest first opens and closes a probe connection to validate the URL. It then sets the
 * headers, writes the body and checks the status code. Finally it passes the connection to
 * readResponse, which fills the context from WDAppelContexte with the headers, body and content
 * type. Header names, property keys and message keys all come from the static strings table.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.HttpContext;
import fr.pcsoft.wdjava.framework.exception.WDJavaException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class HttpHelper {

	/**
	 * Encoded proxy credentials, empty when no proxy user is set; accessed under the class lock
	 * through getProxyAuth and setProxy.
	 */
	private static String proxyAuth = "";

	private static synchronized String getProxyAuth() {
		return proxyAuth;
	}

	/**
	 * Writes process-wide system properties, so the setting reaches every later URL connection in
	 * the JVM. A null or empty address stores strings[21] under the key that sendRequest checks,
	 * while any other address stores strings[19] together with the address and port.
	 */
	public static final synchronized void setProxy(String address, int port,
			String username, String password) {
		boolean flag = HostUtils.stateFlag;
		if (address == null || address.equals("")) {
			System.getProperties().put(strings[15], strings[21]);
			proxyAuth = "";
		} else {
			Properties properties = System.getProperties();
			properties.put(strings[15], strings[19]);
			properties.put(strings[8], address);
			// The port is stored as decimal text, so 8080 becomes "8080".
			properties.put(strings[20], new StringBuffer().append("").append(port).toString());
			// Cleared first so that a call without a username drops the credentials of an earlier
			// call.
			proxyAuth = "";
			if (username != null && !username.equals("")) {
				StringBuffer stringbuffer = new StringBuffer();
				stringbuffer.append(username);
				stringbuffer.append("");
				stringbuffer.append(password);
				// Username and password are joined with an empty separator before encoding; a null
				// password is appended as the text null.
				proxyAuth = StringUtils.encode(stringbuffer.toString().getBytes());
			}
			if (WDObjet.stateCounter != 0)
				HostUtils.stateFlag = !flag;
		}
	}

	/**
	 * Returns true only after a response with a status below 400 has been read into the context;
	 * every failure throws WDJavaException. The body that is written comes from responseData.
	 */
	public static final boolean sendRequest(String requestURL,
			String contentType, WDObjet requestData, WDObjet responseData,
			String responseType, String authUser, String authPass)
			throws WDJavaException {
		boolean flag = HostUtils.stateFlag;
		if (requestURL == null || requestURL.equals(""))
			throw new WDJavaException(WDMSG.getMessage(strings[14]));
		// A URL that starts with neither accepted prefix gets strings[12] prepended; the URL is
		// lower-cased for the check, so the prefixes match as stored.
		if (!requestURL.toLowerCase().startsWith(strings[12])
				&& !requestURL.toLowerCase().startsWith(strings[7]))
			requestURL = new StringBuffer().append(strings[12]).append(requestURL).toString();
		HttpURLConnection httpurlconnection;
		try {
			// Connects and disconnects straight away, so a malformed URL or an unreachable host
			// raises the exceptions below before any header or body is set.
			URL url = new URL(requestURL);
			httpurlconnection = (HttpURLConnection) url
					.openConnection();
			String s4 = System.getProperty(strings[15]);
			if (s4 != null && s4.equals(strings[19])) {
				// Resolving the proxy host makes an unknown proxy fail here as an IOException.
				InetAddress.getByName(System
						.getProperty(strings[8]));
				httpurlconnection.usingProxy();
				String s5 = getProxyAuth();
				if (!s5.equals(""))
					httpurlconnection.setRequestProperty(strings[16], new StringBuffer().append(strings[17]).append(s5).toString());
			}
			httpurlconnection.connect();
			httpurlconnection.disconnect();
		} catch (MalformedURLException malformedurlexception) {
			throw new WDJavaException(new StringBuffer().append(WDMSG.getMessage(strings[4])).append("\n").append(WDMSG.getMessage(strings[5])).toString(), malformedurlexception.getMessage());
		} catch (IOException ioexception) {
			// For URLs with the second prefix, one extra message line is added.
			if (requestURL.toLowerCase().startsWith(strings[7]))
				throw new WDJavaException(new StringBuffer().append(WDMSG.getMessage(strings[4])).append("\n").append(WDMSG.getMessage(strings[5])).append("\n").append(WDMSG.getMessage(strings[11])).toString(), ioexception.getMessage());
			throw new WDJavaException(new StringBuffer().append(WDMSG.getMessage(strings[4])).append("\n").append(WDMSG.getMessage(strings[5])).toString(), ioexception.getMessage());
		}
		if (httpurlconnection == null)
			return false;
		OutputStreamWriter outputstreamwriter = null;
		OutputStream outputstream = null;
		boolean flag1 = false;
		String s1 = "";
		// s is the request method used when there is no body; strings[3] is the one used when a
		// body is written.
		String s = strings[18];
		try {
			httpurlconnection.setDoInput(true);
			httpurlconnection.setDoOutput(true);
			// setFollowRedirects is static and changes the default for every HttpURLConnection in
			// the JVM; the instance call covers this connection.
			HttpURLConnection.setFollowRedirects(false);
			httpurlconnection.setInstanceFollowRedirects(false);
			if (contentType == null || contentType.equals(""))
				contentType = strings[13];
			httpurlconnection.setRequestProperty(strings[0], contentType);
			// Credentials are sent when either part is non-empty; a null part is appended as the
			// text null.
			if (authUser != null && !authUser.equals("")
					|| authPass != null && !authPass.equals("")) {
				StringBuffer stringbuffer = new StringBuffer();
				stringbuffer.append(authUser);
				stringbuffer.append("");
				stringbuffer.append(authPass);
				String s6 = StringUtils.encode(stringbuffer.toString().getBytes());
				httpurlconnection
						.setRequestProperty(strings[6], new StringBuffer().append(strings[17]).append(s6).toString());
			}
			if (responseType == null || responseType.equals(""))
				responseType = strings[9];
			httpurlconnection.setRequestProperty(strings[2], responseType);
			// An empty body only sets the other request method and writes nothing
			body: {
				// Text bodies come from getString and binary bodies from getDonneeBinaire. With an
				// empty body and a false flag, only method s is set and no output stream is
				// opened.
				if (responseData != null && !responseData.isMemoBinaire()) {
					String s7 = responseData.getString();
					if (s7 == null || s7.equals("")) {
						httpurlconnection.setRequestMethod(s);
						if (!flag)
							break body;
						WDObjet.stateCounter++;
					}
					httpurlconnection.setRequestMethod(strings[3]);
					outputstreamwriter = new OutputStreamWriter(httpurlconnection
							.getOutputStream());
					outputstreamwriter.write(s7);
					outputstreamwriter.flush();
				} else {
					if (responseData == null
							|| responseData.getDonneeBinaire().length == 0) {
						httpurlconnection.setRequestMethod(s);
						if (!flag)
							break body;
					}
					httpurlconnection.setRequestMethod(strings[3]);
					outputstream = httpurlconnection.getOutputStream();
					if (outputstream != null) {
						outputstream.write(responseData
								.getDonneeBinaire());
						outputstream.flush();
					}
				}
			}
			// getResponseCode sends the request if it has not gone out yet and waits for the
			// status; a code of 400 or more counts as a failure, the same as an IOException.
			int i = httpurlconnection.getResponseCode();
			if (i >= 400)
				flag1 = true;
		} catch (IOException e) {
			flag1 = true;
			s1 = e.getMessage();
		} finally {
			// Both streams are closed whether or not writing succeeded, and close errors are
			// ignored so they cannot hide the first error.
			if (outputstreamwriter != null)
				try {
					outputstreamwriter.close();
				} catch (IOException ioexception3) {
				}
			if (outputstream != null)
				try {
					outputstream.close();
				} catch (IOException ioexception4) {
				}
		}
		// The detail text joins the server's response message and its code, separated by
		// strings[1], and adds the IOException message on a new line if there is one; if reading
		// the message fails, only the exception text remains.
		if (flag1) {
			String s2 = "";
			try {
				s2 = httpurlconnection.getResponseMessage();
				if (!s2.equals(""))
					s2 = new StringBuffer().append(s2).append(strings[1]).append(httpurlconnection.getResponseCode()).append("").toString();
			} catch (IOException ioexception2) {
			}
			throw new WDJavaException(WDMSG.getMessage(strings[10]), new StringBuffer().append(s2).append(s1.equals("") ? "" : new StringBuffer().append("\n").append(s1).toString()).toString());
		}
		// Reached only on success; the current HTTP context is overwritten.
		readResponse(httpurlconnection);
		return true;
	}

	/**
	 * Returns the header text last stored by readResponse, or an empty string when there is no
	 * HTTP context.
	 */
	public static final String getContextHeaders() {
		String s = "";
		HttpContext context = WDAppelContexte.getCtxHTTP();
		if (context != null)
			s = context.getHeaders();
		return s;
	}

	/**
	 * Null when there is no context or no body was stored.
	 */
	public static final byte[] getContextBody() {
		byte abyte0[] = null;
		HttpContext context = WDAppelContexte.getCtxHTTP();
		if (context != null)
			abyte0 = context.getBody();
		return abyte0;
	}

	/**
	 * Calls context.reset() without a null check, so an HTTP context must exist whenever the
	 * connection is non-null.
	 */
	private static void readResponse(HttpURLConnection httpurlconnection) {
		boolean flag = HostUtils.stateFlag;
		HttpContext context = WDAppelContexte.getCtxHTTP();
		if (httpurlconnection != null) {
			context.reset();
			StringBuffer stringbuffer = new StringBuffer("");
			String s = "";
			String s1 = "";
			int i = 0;
			// The entry at index 0, whose key is null, is the status line and is appended as it
			// is; later entries append key, strings[22] and value, each after a strings[23]
			// separator. The loop stops when both key and value are null, and it repeats only
			// while the shared flag is false.
			do {
				s = httpurlconnection.getHeaderFieldKey(i);
				if (s == null) {
					s1 = httpurlconnection.getHeaderField(i);
					if (s1 == null)
						break;
					if (i > 0)
						stringbuffer.append(strings[23]);
					stringbuffer.append(s1);
					if (!flag)
						continue;
				}
				s1 = httpurlconnection.getHeaderField(i);
				if (i > 0)
					stringbuffer.append(strings[23]);
				stringbuffer.append(s);
				stringbuffer.append(strings[22]);
				stringbuffer.append(s1);
			} while (++i > 0 && !flag);
			context.setHeaders(stringbuffer.toString());
			InputStream inputstream = null;
			ByteArrayOutputStream bytearrayoutputstream = null;
			try {
				inputstream = httpurlconnection.getInputStream();
				if (inputstream != null) {
					bytearrayoutputstream = new ByteArrayOutputStream();
					// The content length sets the buffer size: 2048 gives a 2048-byte buffer and
					// the unknown length -1 gives 1 byte. The stream is read to its end either
					// way, so the length only sets the chunk size.
					int j = httpurlconnection.getContentLength();
					// A zero-length buffer would never reach the end of the stream
					byte abyte0[] = new byte[Math.max(Math.abs(j), 1)];
					int k = -1;
					while ((k = inputstream.read(abyte0, 0, abyte0.length)) != -1)
						bytearrayoutputstream.write(abyte0, 0, k);
					context.setBody(bytearrayoutputstream.toByteArray());
				}
			} catch (IOException ioexception) {
				// After a read failure the exception is logged and no body is set, but the headers
				// and content type are still stored.
				fr.pcsoft.wdjava.Journal.log(strings[24], ioexception);
			} finally {
				try {
					if (bytearrayoutputstream != null)
						bytearrayoutputstream.close();
				} catch (IOException ioexception1) {
				}
				try {
					if (inputstream != null)
						inputstream.close();
				} catch (IOException ioexception2) {
				}
			}
			context.setContentType(httpurlconnection.getContentType());
			httpurlconnection.disconnect();
		}
	}

	/**
	 * Applies the single-character key only to one-character input; longer input passes through
	 * unchanged.
	 */
	private static char[] xorToChars(String p_xor) {
		char[] buffer = p_xor.toCharArray();

		if (buffer.length < 2) {
			buffer[0] ^= 'd';
		}

		return buffer;
	}

	// Decodes an obfuscated string with a five-character rolling XOR key
	private static String xorToString(char[] pStrings) {
		int strLength = pStrings.length;

		for (int i = 0; i < strLength; i++) {
			char strCrypto = pStrings[i];
			// All five residues of i % 5 have a case, so the default 100 is never used; for
			// example, i = 6 gives 6 % 5 = 1 and uses 'd'.
			int xor = 100;
			switch (i % 5) {
				case 0:
					xor = 'y';
				break;

				case 1:
					xor = 'd';
				break;

				case 2:
					xor = '#';
				break;

				case 3:
					xor = '0';
				break;

				case 4:
					xor = 'd';
				break;
			}

			pStrings[i] = (char) (strCrypto ^ xor);
		}

		// Interned so equal results share one instance.
		return (new String(pStrings)).intern();
	}

	private static String[] strings = {
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars("")),
			xorToString(xorToChars(""))
	};

}
