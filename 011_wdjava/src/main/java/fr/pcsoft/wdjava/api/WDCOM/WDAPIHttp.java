/*
 * Sends one HTTP request and keeps the response headers, body and content type in static fields,
 * which HTTPDonneResultat later returns. proxy() writes JVM system properties and a stored proxy
 * credential, and HTTPRequete reads both when it opens a connection. Because all of this state is
 * static and shared, each successful request overwrites the previous result. A failed request
 * leaves the old result in place. Failures are reported through ErrorState, and the methods return
 * false.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import java.util.Base64;

public class WDAPIHttp
{
	/**
	 * Shared table of header names, messages and fixed values. Every method reads it by position,
	 * and it is built once when the class loads.
	 */
	private final static String[] strings;

	static  {
		String[] encoded = {
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", ""
		};		
		strings=new String[encoded.length];
		int i;
		for(i=0;i<encoded.length;i++)
			strings[i]=unmask(toMaskedChars(encoded[i]));
	}

    // First step of decoding an obfuscated string constant
    static private char[] toMaskedChars(String string) {
      char[] result = string.toCharArray();
      if(result.length<2 && result.length > 0)
        result[0]^=0x0C;
      return result;
    }

    // Second step: XOR each character with a rotating five-byte key
    static private String unmask(char[] codeKey) {
      int i=0;
      for(int iLen=codeKey.length;i<iLen;i++) {
        int key=Integer.MAX_VALUE;
        switch(i%5) {
          case 0 : key=0x76; break;
          case 1 : key=0x3F; break;
          case 2 : key=0x0D; break; 
          case 3 : key=0x55; break;
          default: key=0x0C; break;
        }
        codeKey[i]=(char)(codeKey[i]^ key);
      }
      return new String(codeKey).intern();
    }
 

	public static WDBooleen HTTPRequete(String _sUrl, String _sTypeAcceptation,
										String _sModeAuthentificationServeur,
										String _sInformationsPassees, String _sTypeContenu,
										String _sLoginServeur, String _sMotDePasseServeur)
	{
		// Clears earlier errors first, so a successful call leaves no stale message behind.
		ErrorState.clearAll();
		if ((_sUrl == null) || (_sUrl.equals(""))) {
			ErrorState.setTertiaryMessage(WDMSG.getMessage(strings[8]));
			ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(strings[4]));
			return new WDBooleen(false);
		}
		// Compares in lowercase. A URL that starts with neither of the two known prefixes gets the
		// first prefix added in front.
		if ((!_sUrl.toLowerCase().startsWith(strings[7]))
				&& (!_sUrl.toLowerCase().startsWith(strings[9]))) {
			_sUrl = new StringBuffer().append(strings[7]).append(_sUrl).toString();
		}
		Object u = null;
		Object n = null;
		HttpURLConnection connection;
		try {
			connection = (HttpURLConnection) new URL(_sUrl).openConnection();
			// The credential header is added only when proxy() stored its "enabled" value under
			// this property. An empty proxy address stores a different value, so that case skips
			// this branch. An empty proxyAuth adds no header.
			if (System.getProperty(strings[5]) != null)
			{
				if (System.getProperty(strings[5]).equals(strings[13])) {
					connection.usingProxy();
					if (!proxyAuth.equals("")) {
						connection.setRequestProperty(strings[1],  new StringBuffer().append(strings[19]).append(proxyAuth).toString());
					}
				}
			}
			// This early connect makes host or URL failures land in the catch blocks below, which
			// build the connection-failure messages.
			connection.connect();
			connection.disconnect();
		}
		catch (MalformedURLException e) {
			ErrorState.setTertiaryMessage(WDMSG.getMessage(strings[8]));
			ErrorState.setPrimaryMessage(new StringBuffer().append(WDMSG.getFormattedMessage(strings[10])).append("\n").append(WDMSG.getFormattedMessage(strings[3])).toString());
			return new WDBooleen(false);
		}
		catch (IOException e) {
			ErrorState.setTertiaryMessage(WDMSG.getMessage(strings[8]));
			// Only URLs that start with the second prefix get a third explanatory line in the
			// message.
			if (_sUrl.toLowerCase().startsWith(strings[9])) {
				ErrorState.setPrimaryMessage(new StringBuffer().append(WDMSG.getFormattedMessage(strings[10])).append("\n").append(WDMSG.getFormattedMessage(strings[3])).append("\n").append(WDMSG.getFormattedMessage(strings[14])).toString());
			}
			else {
				ErrorState.setPrimaryMessage(new StringBuffer().append(WDMSG.getFormattedMessage(strings[10])).append("\n").append(WDMSG.getFormattedMessage(strings[3])).toString());
			}
			return new WDBooleen(false);
		}
		if (connection == null) {
			return new WDBooleen(false);
		}
		String errmsg = "";
		boolean error = false;
		try {
			connection.setDoInput(true);
			connection.setDoOutput(true);
			// The static setter changes the default for every HttpURLConnection created later in
			// the JVM. Redirects are therefore returned as-is, and because 3xx codes are below 400
			// they count as success.
			HttpURLConnection.setFollowRedirects(false);
			connection.setInstanceFollowRedirects(false);
			if ((_sTypeAcceptation == null) || (_sTypeAcceptation.equals(""))) {
				_sTypeAcceptation = strings[17];
			}
			connection.setRequestProperty(strings[0],  _sTypeAcceptation);
			// The credential header is sent if either the login or the password is non-empty. The
			// two are joined and encoded with the MIME Base64 encoder.
			if (((_sLoginServeur != null) && (!_sLoginServeur.equals(""))) || ((_sMotDePasseServeur != null) && (!_sMotDePasseServeur.equals(""))))
			{
				String authorization =  _sLoginServeur + "" + _sMotDePasseServeur;
				Base64.Encoder enc = Base64.getMimeEncoder();
				String encodedAuthorization = enc.encodeToString(authorization.getBytes());
				connection.setRequestProperty(strings[18], new StringBuffer().append(strings[19]).append(encodedAuthorization).toString());
			}
			if ((_sTypeContenu == null) || (_sTypeContenu.equals(""))) {
				_sTypeContenu = strings[11];
			}
			connection.setRequestProperty(strings[2],  _sTypeContenu);
			// A non-empty body selects one request method and is written with the platform default
			// charset. The method must be set before getOutputStream is called. With no body, the
			// other method is used.
			if ((_sInformationsPassees != null) && (!_sInformationsPassees.equals("")))  {
				connection.setRequestMethod(strings[16]);
				OutputStreamWriter os = new OutputStreamWriter(connection.getOutputStream());
				os.write( _sInformationsPassees);
				os.flush();
				os.close();
			}
			else {
				connection.setRequestMethod(strings[12]);
			}
			// getResponseCode sends the request and waits for the status. For example, 404 counts
			// as an error, while 200 or 302 counts as success.
			if (connection.getResponseCode() >= 400) {
				error = true;
			}
		}
		catch (Exception ex) {
			errmsg = ex.getMessage();
			error = true;
		}
		// The secondary message is the server's reason phrase with the status code appended, or
		// empty if the phrase is empty or cannot be read. The exception text goes on the next
		// line.
		if (error) {
			ErrorState.setTertiaryMessage(WDMSG.getMessage(strings[8]));
			ErrorState.setPrimaryMessage(WDMSG.getFormattedMessage(strings[6]));
			String errmsgServer = "";
			try {
				errmsgServer =  connection.getResponseMessage();
				if (!errmsgServer.equals("")) {
					errmsgServer = errmsgServer + strings[15] + connection.getResponseCode() + "";
				}
			}
			catch (IOException e) {}
			ErrorState.setSecondaryMessage(errmsgServer + "\n" + errmsg);
			return new WDBooleen(false);
		}
		// The response is read only on success, so a failed call keeps the previous request's
		// stored result.
		readResponse(connection);

		return new WDBooleen(true);
	}

	/**
	 * Each shorter overload passes "" for the trailing arguments it leaves out and forwards to the
	 * full version.
	 */
	public static WDBooleen HTTPRequete(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees, String _sTypeContenu,
			String _sLoginServeur)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees,
				_sTypeContenu, _sLoginServeur, "");
	}

	public static WDBooleen HTTPRequete(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees, String _sTypeContenu)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees,
				_sTypeContenu, "", "");
	}

	public static WDBooleen HTTPRequete(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees, "", "",
				"");
	}

	public static WDBooleen HTTPRequete(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, "", "", "", "");
	}

	public static WDBooleen HTTPRequete(String _sUrl,
			String _sTypeAcceptation)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation, "", "", "", "", "");
	}

	public static WDBooleen HTTPRequete(String _sUrl)
	{
		return HTTPRequete(_sUrl, "", "", "", "", "", "");
	}

	/**
	 * English-named aliases that forward their arguments unchanged to the matching HTTPRequete
	 * overload.
	 */
	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees, String _sTypeContenu,
			String _sLoginServeur, String _sMotDePasseServeur)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees,
				_sTypeContenu, _sLoginServeur, _sMotDePasseServeur);
	}

	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees, String _sTypeContenu,
			String _sLoginServeur)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees,
				_sTypeContenu, _sLoginServeur);
	}

	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees, String _sTypeContenu)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees,
				_sTypeContenu);
	}

	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur,
			String _sInformationsPassees)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur, _sInformationsPassees);
	}

	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation, String _sModeAuthentificationServeur)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation,
				_sModeAuthentificationServeur);
	}

	public static WDBooleen HTTPRequest(String _sUrl,
			String _sTypeAcceptation)
	{
		return HTTPRequete(_sUrl, _sTypeAcceptation);
	}

	public static WDBooleen HTTPRequest(String _sUrl)
	{
		return HTTPRequete(_sUrl);
	}

	/**
	 * Written by proxy() and read by HTTPRequete; empty means no proxy credential header is sent.
	 */
	private static String proxyAuth = "";
	/**
	 * responseBytes, responseHeaders and contentType hold the outcome of the last successful
	 * request and are replaced only by readResponse.
	 */
	private static byte[] responseBytes;
	private static String responseHeaders;
	private static String contentType = "";

	private static void readResponse(HttpURLConnection _uc)
	{
		if (_uc != null) {
			// The fields are reset first, so a failed body read leaves null rather than an older
			// response.
			contentType = "";
			responseHeaders = null;
			responseBytes = null;
			StringBuffer sb = new StringBuffer("");
			String key = "";
			String value = "";
			int i = 0;
			// HttpURLConnection usually puts the status line at index 0 with a null key. The loop
			// stops at the first index where both key and value are null. A separator goes before
			// every entry except the first, and keyed entries are joined to their values with
			// another separator.
			key =  _uc.getHeaderFieldKey(i);
			value =  _uc.getHeaderField(i);
			while ((key != null) || (value != null))
			{
				if (key == null) {
					if (i > 0) {
						sb.append(strings[20]);
					}
					sb.append(value);
				}
				else {
					if (i > 0) {
						sb.append(strings[20]);
					}
					sb.append(key).append(strings[21]).append(value);
				}
				i++;
				key =  _uc.getHeaderFieldKey(i);
				value =  _uc.getHeaderField(i);
			}
			responseHeaders = sb.toString();
			try {
				InputStream in =  _uc.getInputStream();
				if (in != null) {
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					// At least one byte, otherwise a zero Content-Length would loop forever;
					// larger bodies are read in chunks of at most 8 KB
					int bufferSize = Math.min(8192, Math.max(1, Math.abs( _uc.getContentLength())));
					// Example: a Content-Length of -1 (unknown) gives a one-byte buffer, so the
					// body is read one byte at a time. A length of 100000 gives 8192.
					byte[] buffer = new byte[bufferSize];
					int bytes_read = -1;
					while ((bytes_read = in.read(buffer, 0, bufferSize)) != -1) {
						outputStream.write(buffer, 0, bytes_read);
					}
					responseBytes = outputStream.toByteArray();
					outputStream.close();
					in.close();
				}
				else {
					responseBytes = null;
				}
			}
			catch (IOException e) {
				// If the body cannot be read, no body is stored, but the headers already collected
				// are kept.
				responseBytes = null;
			}
			// The content type is read before disconnecting, because the connection is released
			// after this line.
			contentType =  _uc.getContentType();
			_uc.disconnect();
		}
	}

	/**
	 * Code 1 returns the stored headers, and code 2 returns the stored body bytes. Either one
	 * yields an empty string if nothing is stored.
	 */
	public static WDChaine HTTPDonneResultat(int _nInformationAVoir)
	{
		switch (_nInformationAVoir)
		{
		case 1:
			if (responseHeaders != null) {
 				return new WDChaine(responseHeaders);
			}
			break;
		case 2:
			if (contentType != null && contentType.toLowerCase().startsWith(strings[24])) {
				if (responseBytes != null) { 
					return new WDChaine(responseBytes);
				}
			}
			else if (responseBytes != null) { 
				return new WDChaine(responseBytes);
			}
			break;
		default:
			// Any other code is reported through WDAPIJava.raiseError. If that call returns, the
			// method falls through to the empty result.
			WDAPIJava.raiseError(WDMSG.formatMessage(strings[22],WDMSG.getMessage(strings[23])));
		}
		return new WDChaine("");
	}

	/**
	 * With no argument, the body (code 2) is returned.
	 */
	public static WDChaine HTTPDonneResultat()
	{
		return HTTPDonneResultat(2);
	}

	public static WDChaine HTTPGetResult(int _nInformationAVoir)
	{
		return HTTPDonneResultat(_nInformationAVoir);
	}

	public static WDChaine HTTPGetResult()
	{
		return HTTPDonneResultat();
	}

	/**
	 * Proxy settings go into JVM-wide system properties, so they affect every later connection in
	 * the process, not just HTTPRequete. An empty or null address switches the proxy marker off
	 * and clears the credential. Otherwise the marker, the address and the port are stored, with
	 * the port as text (for example 8080 becomes "8080"). A credential is encoded only when a
	 * login is given.
	 */
	public static void proxy(String _sAdresse, int _nPort, String _sLogin,
			String _sMotDePasse)
	{
		if ((_sAdresse == null) || (_sAdresse.equals("")))  {
			System.getProperties().put(strings[5], strings[26]);
			proxyAuth = "";
		}
		else {
			Properties props = System.getProperties();
			props.put(strings[5], strings[13]);
			props.put(strings[25], _sAdresse);
			props.put(strings[27], "" + _nPort);

			proxyAuth = "";
			if ((_sLogin != null) && (!_sLogin.equals(""))) {
				String authorization = _sLogin + "" + _sMotDePasse;
				Base64.Encoder enc = Base64.getMimeEncoder();
				proxyAuth = enc.encodeToString(authorization
						.getBytes());
			}
		}
	}

	public static void proxy(String _sAdresse, int _nPort, String _sLogin)
	{
		proxy(_sAdresse, _nPort, _sLogin, "");
	}

	public static void proxy(String _sAdresse, int _nPort)
	{
		proxy(_sAdresse, _nPort, "", "");
	}

	public static void proxy(String _sAdresse)
	{
		// With only an address, port 80 is used with no credential.
		proxy(_sAdresse, 80, "", "");
	}
}
