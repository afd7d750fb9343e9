/*
 * Sends one HTTP request per call and keeps the response in the shared HTTP context from
 * ContextRegistry. setProxy writes proxy settings into JVM system properties and a Base64
 * credential into proxyAuth; sendRequest reads them back, opens the connection, writes a body when
 * there is one and, on success, calls readResponse, which stores headers, body and content type in
 * the context. setOutputFile must be called before sendRequest to send the body to a file, and
 * sendRequest clears that file so it serves one request only. getContentType and getResponseBytes
 * return what the last readResponse stored.
 */
package fr.pcsoft.wdjava.framework.wifi;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.contexte.DataHolder;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;
import fr.pcsoft.wdjava.framework.exception.WDExceptionThree;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class HttpRequest
{
	/**
	 * Read and written only under the class lock; empty means no proxy credential header is added.
	 */
	private static String proxyAuth = "";

	private static final synchronized String getProxyAuth()
	{
		return proxyAuth;
	}

	/**
	 * A null or empty proxy sets the property strings[4] to strings[0] and drops the credential;
	 * otherwise strings[4] gets strings[1], the exact value sendRequest checks for, and host and
	 * port go into strings[3] and strings[2]. The credential is built only for a non-empty login.
	 */
	public static final synchronized void setProxy(String proxy, int portProxy, String login, String password)
	{
		if (proxy == null || proxy.equals(""))
		{
			System.getProperties().put(strings[4], strings[0]);
			proxyAuth = "";
		}
		else
		{
			Properties prop = System.getProperties();
			prop.put(strings[4], strings[1]);
			prop.put(strings[3], proxy);
			prop.put(strings[2], portProxy + "");
			proxyAuth = "";
			if (login != null && !login.equals(""))
				proxyAuth = StringUtils.encodeBase64((login + "" + password).getBytes());
		}
	}

	public static final boolean sendRequest(String urlString, String header, WDObjet voRequete, WDObjet voResult, String sUserAgent, String login, String password)
			throws WDExceptionSix
	{
		DataHolder ctx = ContextRegistry.getCtxHTTP();
		/* !! ATTENTION !! : supprimer la mise à null de postFile si on souhaite qu'une requête HTTP soit rejouée avec le même fichier */
		File postFile = ctx.getFile();
		// Clearing at once ties the file to this call even if validation below throws.
		ctx.setFile(null);
		if (urlString == null || urlString.equals(""))
			throw new WDExceptionSix(WDMSG.getMessage(strings[15]));
		// The prefix test is case-insensitive; a URL starting with neither strings[12] nor
		// strings[10] gets strings[12] prepended.
		if (!urlString.toLowerCase().startsWith(strings[12])
				&& !urlString.toLowerCase().startsWith(strings[10]))
			urlString = strings[12] + urlString;
		URL url = null;
		HttpURLConnection urlConnection = null;
		try
		{
			url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			// The proxy branch runs only when the flag property holds exactly the value setProxy
			// writes for an active proxy.
			if (System.getProperty(strings[4]) != null && System.getProperty(strings[4]).equals(strings[1]))
			{
				// Fails early when the proxy host cannot be resolved
				InetAddress.getByName(System.getProperty(strings[3]));
				urlConnection.usingProxy();
				String proxyAuth = getProxyAuth();
				if (!proxyAuth.equals(""))
					urlConnection.setRequestProperty(strings[24], strings[17]
							+ proxyAuth);
			}
		}
		catch (MalformedURLException e)
		{
			throw new WDExceptionSix(WDMSG.getMessage(strings[23]) + '\n' + WDMSG.getMessage(strings[19]), e.getMessage());
		}
		catch (IOException e)
		{
			// For a URL starting with strings[10], the error gains the extra message strings[18].
			if (urlString.toLowerCase().startsWith(strings[10]))
				throw new WDExceptionSix(WDMSG.getMessage(strings[23]) + '\n' + WDMSG.getMessage(strings[19]) + '\n'
						+ WDMSG.getMessage(strings[18]), e.getMessage());
			else
				throw new WDExceptionSix(WDMSG.getMessage(strings[23]) + '\n' + WDMSG.getMessage(strings[19]), e.getMessage());
		}
		if (urlConnection == null)
			return false;
		boolean isError = false;
		String eException = "";
		OutputStream output = null;
		OutputStreamWriter osw = null;
		try
		{
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			// The static call turns off redirects for every later HttpURLConnection in the
			// process, not only this one.
			HttpURLConnection.setFollowRedirects(false);
			urlConnection.setInstanceFollowRedirects(false);
			if (header == null || header.equals(""))
				header = strings[13];
			urlConnection.setRequestProperty(strings[22], header);
			// The authorization header is sent when either login or password is non-empty.
			if ((login != null && !login.equals("")) ||
					(password != null && !password.equals("")))
			{
				String str = StringUtils.encodeBase64((login + "" + password).getBytes());
				urlConnection.setRequestProperty(strings[14],
						strings[17] + str);
			}
			if (sUserAgent == null || sUserAgent.equals(""))
				sUserAgent = strings[16];
			urlConnection.setRequestProperty(strings[11], sUserAgent);
			// A non-binary voResult is sent as text, while a binary or null voResult goes the byte
			// path; null yields an empty array, so nothing is written. Empty text or zero bytes
			// leave doPost false and the method becomes strings[20].
			boolean isMemoBin = voResult != null ? voResult.isMemoBinaire() : true;
			boolean doPost = false;
			if (voResult != null && !isMemoBin)
			{
				String sRequest = voResult.getString();
				if (sRequest != null && !sRequest.equals(""))
				{
					doPost = true;
					urlConnection.setRequestMethod(strings[9]);
					osw = new OutputStreamWriter(urlConnection.getOutputStream());
					osw.write(sRequest);
					osw.flush();
				}
			}
			else
			{
				byte[] bRequete = voResult != null ? voResult.getDonneeBinaire() : new byte[0];
				if (bRequete.length != 0)
				{
					doPost = true;
					urlConnection.setRequestMethod(strings[9]);
					output = urlConnection.getOutputStream();
					if (output != null)
					{
						output.write(voResult.getDonneeBinaire());
						output.flush();
					}
				}
			}
			if (!doPost)
				urlConnection.setRequestMethod(strings[20]);
			// Any status of 400 or more fails; 3xx codes count as success because redirects are
			// not followed.
			isError = urlConnection.getResponseCode() >= 400;
		}
		catch (IOException e)
		{
			// Connection or write failures are kept and appended to the server message in the
			// exception below.
			eException = e.getMessage();
			isError = true;
		}
		finally
		{
			if (osw != null)
			{
				try
				{
					osw.close();
				}
				catch (IOException e)
				{
				}
			}
			if (output != null)
			{
				try
				{
					output.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		if (!isError)
		{
			// readResponse disconnects the connection once it has read it.
			readResponse(urlConnection, postFile);
			return true;
		}
		else
		{
			String serverMessage = "";
			try
			{
				// strings[21] and the status code are appended only to a non-empty message, e.g. a
				// message followed by strings[21] and 404.
				serverMessage = urlConnection.getResponseMessage();
				if (!serverMessage.equals(""))
					serverMessage += strings[21] + urlConnection.getResponseCode() + "";
			}
			catch (IOException e)
			{
			}
			throw new WDExceptionSix(WDMSG.getMessage(strings[8]), serverMessage
					+ (eException.equals("") ? "" : '\n' + eException));
		}
	}

	public static final String getContentType()
	{
		String contentType = "";
		DataHolder ctx = ContextRegistry.getCtxHTTP();
		if (ctx != null)
			contentType = ctx.getAlias();
		return contentType;
	}

	public static final byte[] getResponseBytes()
	{
		byte[] responseBytes = null;
		DataHolder ctx = ContextRegistry.getCtxHTTP();
		if (ctx != null)
			responseBytes = ctx.getData();
		return responseBytes;
	}

	/**
	 * The body goes to outputFile only if that file already exists; otherwise it is kept in memory
	 * through ctx.setData. ctx.clear() runs before any header, body or content type is stored.
	 */
	private static void readResponse(HttpURLConnection con, File outputFile)
	{
		boolean saveToFile = outputFile != null;
		DataHolder ctx = ContextRegistry.getCtxHTTP();
		if (saveToFile && !outputFile.exists())
		{
			outputFile = null;
			saveToFile = false;
		}
		if (con == null)
			return;
		ctx.clear();
		int headerIndex = 0;
		StringBuffer headersBuffer = new StringBuffer("");
		String headerKey = "";
		String headerVal = "";
		// Entries are joined with strings[5], keys and values with strings[6]; a null key with a
		// non-null value, such as the status line at index 0, is added alone, and the first index
		// whose key and value are both null ends the loop. A status line plus two headers stops at
		// index 3.
		do
		{
			headerKey = con.getHeaderFieldKey(headerIndex);
			if (headerKey == null)
			{
				if ((headerVal = con.getHeaderField(headerIndex)) != null)
				{
					if (headerIndex > 0)
						headersBuffer.append(strings[5]);
					headersBuffer.append(headerVal);
				}
				else
				{
					break;
				}
			}
			else
			{
				headerVal = con.getHeaderField(headerIndex);
				if (headerIndex > 0)
					headersBuffer.append(strings[5]);
				headersBuffer.append(headerKey)
						.append(strings[6])
						.append(headerVal);
			}
			headerIndex++;
		}
		while (true);
		ctx.setLabel(headersBuffer.toString());
		InputStream ips = null;
		OutputStream out = null;
		try
		{
			ips = con.getInputStream();
			if (ips != null)
			{
				out = saveToFile ? new BufferedOutputStream(new FileOutputStream(outputFile)) : new ByteArrayOutputStream();
				int nbRead = 0;
				// A zero-length buffer would never reach the end of the stream
				int chunkSize = Math.max(1, Math.min(8192, Math.abs(con.getContentLength())));
				byte[] tmp = new byte[chunkSize];
				while ((nbRead = ips.read(tmp, 0, chunkSize)) != -1)
					out.write(tmp, 0, nbRead);
				out.flush();
				// In file mode no bytes are stored, so getResponseBytes returns what clear() left.
				if (!saveToFile && out instanceof ByteArrayOutputStream)
					ctx.setData(((ByteArrayOutputStream) out).toByteArray());
			}
		}
		catch (IOException ioe)
		{
			// Read errors are only logged; sendRequest still returns true.
			DebugLog.logException(strings[7], ioe);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException ignored)
				{
				}
			}
			if (ips != null)
			{
				try
				{
					ips.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}
		// The content type is recorded even when reading the body failed.
		ctx.setAlias(con.getContentType());
		con.disconnect();
	}

	/**
	 * On WDExceptionThree the error goes to ErrorHandler.raise and the context file is left
	 * unchanged.
	 */
	public static final void setOutputFile(String outputFile)
	{
		File fichierSortie = null;
		try
		{
			fichierSortie = FileUtils.ensureFile(outputFile, false);
		}
		catch (WDExceptionThree e)
		{
			ErrorHandler.raise(e.getMessage(), e.getDetail());
			return;
		}
		ContextRegistry.getCtxHTTP().setFile(fichierSortie);
	}

	/* DEBUT DE ZONE CODEE */
	private static char[] xorChars(String str)
	{
		char[] tabChain = str.toCharArray();
		// Only a one-character string has its character XORed with 0x3a.
		if (tabChain.length < 2 && tabChain.length > 0)
			tabChain[0] ^= 0x3a;
		return tabChain;
	}


	private static String xorToString(char[] chars)
	{
		char[] xorKey = new char[] { 0x0073 , 0x0008 , 0x0016 , 0x0056 , 0x003A };
		// The key repeats every five characters, so position 7 uses xorKey[2]; the result is
		// interned.
		for (int i=0,curCharIndex=0,nbChars=chars.length; i < nbChars; curCharIndex = ++i % 5)
			chars[i] =(char) (chars[i] ^ xorKey[curCharIndex]);
		return new String(chars).intern();
	}

	private static String[] strings = new String[] {
		// index : 0 
		xorToString(xorChars("")),
		// index : 1 
		xorToString(xorChars("")),
		// index : 2 
		xorToString(xorChars("")),
		// index : 3 
		xorToString(xorChars("")),
		// index : 4 
		xorToString(xorChars("")),
		// index : 5 
		xorToString(xorChars("")),
		// index : 6 
		xorToString(xorChars("")),
		// index : 7 
		xorToString(xorChars("")),
		// index : 8 
		xorToString(xorChars("")),
		// index : 9 
		xorToString(xorChars("")),
		// index : 10 
		xorToString(xorChars("")),
		// index : 11 
		xorToString(xorChars("")),
		// index : 12 
		xorToString(xorChars("")),
		// index : 13 
		xorToString(xorChars("")),
		// index : 14 
		xorToString(xorChars("")),
		// index : 15 
		xorToString(xorChars("")),
		// index : 16 
		xorToString(xorChars("")),
		// index : 17 
		xorToString(xorChars("")),
		// index : 18 
		xorToString(xorChars("")),
		// index : 19 
		xorToString(xorChars("")),
		// index : 20 
		xorToString(xorChars("")),
		// index : 21 
		xorToString(xorChars("")),
		// index : 22 
		xorToString(xorChars("")),
		// index : 23 
		xorToString(xorChars("")),
		// index : 24 
		xorToString(xorChars("")),
	};
	/* FIN DE ZONE CODEE */
}
