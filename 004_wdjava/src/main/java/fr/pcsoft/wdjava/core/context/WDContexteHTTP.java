/*
 * Per-task HTTP request settings: URL, body bytes, content type, an optional file and an SSL mode.
 * setDefaults restores empty strings and null body and file. reset sets all four of those fields,
 * strings included, to null, so getUrl and getContentType return null until a setter or
 * setDefaults runs. Neither method touches sslMode. applySsl turns the mode bits into settings on
 * an HttpsURLConnection.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.net.http.HttpPlatform;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

public class WDContexteHTTP implements WDContexteState
{
	// Données contextuelles
	private String url = "";
	private byte []body = null;
	private String contentType = "";
	private File file = null;
	/**
	 * Bit flags read by applySsl; 0 leaves the connection as it is.
	 */
	private int sslMode = 0; 

	WDContexteHTTP()
	{
	}
	
	@Override
	public void reset()
	{
		// Unlike setDefaults, this nulls the strings; sslMode is kept.
		url = null;
		body = null;
		contentType = null;
		file = null;
	}

	@Override
	public WDContexteState duplicate(boolean pSerializing) 
	{
		return null;
	}
	
	public void setDefaults()
	{
		url = "";
		body = null;
		contentType = "";
		file = null;
	}
	
	public void setUrl(String pUrl)
	{
		url = pUrl;
	}
	
	public String getUrl()
	{
		return url;
	}
	
	public void setBody(byte []pBody)
	{
		body = pBody;
	}

	public byte [] getBody()
	{
		return body;
	}

	public void setContentType(String pContentType)
	{
		contentType = pContentType;
	}

	public String getContentType()
	{
		return contentType;
	}

	
	public final File getFile()
    {
        return file;
    }

    public final void setFile(File pFile)
    {
        file = pFile;
    }

    /**
	 * @return the sslMode
	 */
	public int getSslMode()
	{
		return sslMode;
	}

	/**
	 * @param pSslMode the sslMode to set
	 */
	public void setSslMode(int pSslMode)
	{
		sslMode = pSslMode;
	}

	public final void applySsl(HttpsURLConnection pConnection)
	{
		// Mode 2 sets only the hostname verifier, mode 1 only the socket factory, and mode 3 both;
		// mode 6 also sets both, passing 6 to the factory. Zero and negative values change
		// nothing.
		if(sslMode>0)
		{
	        if((sslMode&2)>0)
	            pConnection.setHostnameVerifier(HttpPlatform.getHostnameVerifier());
	            
	        if(sslMode!=2)
	            pConnection.setSSLSocketFactory(HttpPlatform.getSSLSocketFactory(sslMode));
		}
	}

	
	public final static WDContexteCreator<WDContexteHTTP> CREATOR =  new WDContexteHTTPCreator();

}
