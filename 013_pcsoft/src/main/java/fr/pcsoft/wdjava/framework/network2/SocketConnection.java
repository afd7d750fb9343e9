/*
 * Carries framed messages over a TCP java.net.Socket, either an existing one or one opened to a
 * host and port with a connect timeout. Address reuse and TCP no-delay come from static flags in
 * ProjectShutdown and are set before connecting. setTimeout maps to the socket read timeout, which
 * the parent read applies before each frame. Streams are fetched from the socket on first use and
 * cached in the parent's fields, while hasData and accept are not supported and throw.
 */
package fr.pcsoft.wdjava.framework.network2;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection extends AbstractConnection
{
	private Socket socket = null;
	
	public SocketConnection(Socket pSocket)
	{
		this.socket = pSocket;
	}
	
	public SocketConnection(int iPort, String strHostName, int iTimeOut_mls) throws IOException
	{
		try
		{
			// An empty host name falls back to encodedStrings[1].
			if(strHostName.equals(""))
			{
				strHostName = encodedStrings[1];
			}
			this.socket = new Socket();
			// The options are applied to the still-unbound socket, so they are in effect when
			// connect binds it. The flags are static and shared by every connection.
			this.socket.setReuseAddress(ProjectShutdown.ms_bReutilisationAdresse);
			this.socket.setTcpNoDelay(ProjectShutdown.ms_bOptimiseTrameReseau);
			InetSocketAddress sockAdd = new InetSocketAddress(strHostName, iPort);
			// Blocks for up to iTimeOut_mls ms; a value of 0 waits without limit.
			this.socket.connect(sockAdd, iTimeOut_mls);
		}
		catch(IOException ioex)
		{
			throw ioex;
		}
	}
	
	/**
	 * Drops the socket without closing it; afterwards isOpen returns false and getPort returns -1.
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.socket = null;
	}

	@Override
	public boolean hasData(int timeout) throws IOException
	{
		throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
	}
	
	@Override
	public SocketConnection accept() throws IOException
	{
		throw new SocketException(WDMSG.getMessage(encodedStrings[0]));
	}
	
	@Override
	public boolean isReady() throws IOException
	{
		return true;
	}

	@Override
	public synchronized void close() throws IOException
	{
		try
		{
			super.close();
			if(this.socket != null)
			{
				this.socket.close();
			}
		}
		catch(IOException e)
		{
			throw e;
		}
	}
	
	@Override
	public int getPort()
	{
		if(this.socket != null)
		{
			return this.socket.getPort();
		}
		return -1;
	}
	
	@Override
	public String getAddress2()
	{
		if(this.socket != null)
		{
			return this.socket.getInetAddress().getHostAddress();
		}
		return "";
	}

	@Override
	public boolean isOpen() throws IOException
	{
		return (this.socket != null);
	}

	/**
	 * Maps to SO_TIMEOUT, so blocking reads fail with SocketTimeoutException after iTimeout ms,
	 * and 0 removes the limit. The call has no effect when no socket is held.
	 */
	@Override
	public void setTimeout(int iTimeout) throws SocketException
	{
		try
		{
			if(this.socket != null)
			{
				this.socket.setSoTimeout(iTimeout);
			}
		}
		catch(SocketException sex)
		{
			throw sex;
		}
	}

	/**
	 * Cached after first use. It returns null when no socket is held, which write and
	 * readLengthPrefixed turn into a SocketException.
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		if(this.inputStream == null)
		{
			if(this.socket != null)
			{
				this.inputStream = this.socket.getInputStream();
			}
		}
		return this.inputStream;
	}
	
	@Override
	public OutputStream getOutputStream() throws IOException
	{
		if(this.outputStream == null)
		{
			if(this.socket != null)
			{
				this.outputStream = this.socket.getOutputStream();
			}
		}
		return this.outputStream;
	}

	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 0x38;
		}
		return chars;
	}
	private static String xorDecode(char[] chars)
	{
		for(int i = 0, len = chars.length; i < len; i++)
		{
			chars[i] ^= (i % 5 == 0) ? 0x5F : (i % 5 == 1) ? 0x22 : (i % 5 == 2) ? 0x14 : (i % 5 == 3) ? 0x1A : 0x38;
		}
		return new String(chars).intern();
	}

	private static final String[] encodedStrings = {
		/* 0 */ xorDecode(toXorChars("")),
		/* 1 */ xorDecode(toXorChars("")),
	};
}
