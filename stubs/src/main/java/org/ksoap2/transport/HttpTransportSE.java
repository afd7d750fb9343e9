/*
 * Writes the envelope to UTF-8 bytes, posts them with the version's content headers through a new
 * ServiceConnection, then parses the reply back into that same envelope and returns the response
 * headers.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): sends an envelope to the service
 * address over HTTP and reads the answer back into it, with the kxml2 serializer and parser.
 */
public class HttpTransportSE
{
	protected final String url;
	protected final int timeout;
	/** Keeps requestDump. */
	public boolean debug;
	public String requestDump;

	public HttpTransportSE(String url)
	{
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout)
	{
		this.url = url;
		this.timeout = timeout;
	}

	public String getPath()
	{
		try
		{
			return new URL(url).getPath();
		}
		catch (IOException e)
		{
			return url;
		}
	}

	protected ServiceConnection getServiceConnection() throws IOException
	{
		return new ServiceConnection(url, timeout);
	}

	/** Posts the envelope under the action; gives the response headers. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		KXmlSerializer writer = new KXmlSerializer();
		writer.setOutput(out, "UTF-8");
		writer.startDocument("UTF-8", null);
		envelope.write(writer);
		writer.endDocument();
		byte[] request = out.toByteArray();
		// Only requestDump is kept here; ksoap2's Transport also fills responseDump when debug is
		// set.
		requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;

		List<HeaderProperty> sent = new ArrayList<HeaderProperty>();
		sent.add(new HeaderProperty("User-Agent", "ksoap2-stand-in"));
		if (envelope.version == SoapEnvelope.VER12)
		{
			sent.add(new HeaderProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\""));
		}
		else
		{
			sent.add(new HeaderProperty("Content-Type", "text/xml;charset=utf-8"));
			sent.add(new HeaderProperty("SOAPAction", "\"" + soapAction + "\""));
		}
		if (headers != null)
		{
			for (Object header : headers)
			{
				if (((HeaderProperty) header).getKey() != null && ((HeaderProperty) header).getKey().length() > 0)
					sent.add((HeaderProperty) header);
			}
		}
		List<HeaderProperty> received = new ArrayList<HeaderProperty>();
		ByteArrayOutputStream response = new ByteArrayOutputStream();
		int status = getServiceConnection().exchange(sent, request, received, response);
		if (response.size() == 0 || (status >= 400 && status != 500))
			throw new IOException("HTTP " + status + " from " + url);
		XmlPullParser parser = new KXmlParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(new ByteArrayInputStream(response.toByteArray()), null);
		envelope.parse(parser);
		return received;
	}
}
