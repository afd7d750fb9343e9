package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): the HTTP link to one service
 * address. Each exchange is one POST on a new connection, so the object can be kept.
 */
public class ServiceConnection
{
	private final String url;
	private final int timeout;

	public ServiceConnection(String url, int timeout)
	{
		this.url = url;
		this.timeout = timeout;
	}

	/** Posts the request with the headers; fills the response body and headers, gives the HTTP status. */
	public int exchange(List<HeaderProperty> headers, byte[] request, List<HeaderProperty> responseHeaders, ByteArrayOutputStream response) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			for (HeaderProperty header : headers)
				connection.setRequestProperty(header.getKey(), header.getValue());
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(request);
			}
			int status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in != null)
			{
				try (InputStream body = in)
				{
					body.transferTo(response);
				}
			}
			for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet())
			{
				if (field.getKey() != null)
					responseHeaders.add(new HeaderProperty(field.getKey(), String.join(",", field.getValue())));
			}
			return status;
		}
		finally
		{
			connection.disconnect();
		}
	}
}
