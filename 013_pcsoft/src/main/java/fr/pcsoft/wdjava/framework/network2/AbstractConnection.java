/*
 * Sends and receives byte messages over a stream pair that each subclass supplies, framing them
 * according to frameMode. write and read dispatch on the same mode: 0 and 2 end a message with the
 * delimiter, 1 puts a decimal length header before it, and 3 passes raw bytes and reads one
 * bounded chunk. Subclasses open the streams lazily through getInputStream and getOutputStream and
 * keep them in the protected fields, which close() closes and clears. read sets the subclass
 * timeout before dispatching, so that timeout bounds the first blocking read of each frame.
 */
package fr.pcsoft.wdjava.framework.network2;

import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class AbstractConnection
{
	/**
	 * Framing mode shared by write and read: 0 and 2 end each message with the delimiter, 1 sends
	 * a decimal length header first, and 3 sends raw bytes. Any other value makes both methods
	 * throw. The default is the length-prefixed mode.
	 */
	protected int frameMode = 1;
	/**
	 * Delimiter text for modes 0 and 2. It is converted to bytes on every write and read, and
	 * reading indexes its first byte, so it must encode to at least one byte.
	 */
	protected String delimiter = encodedStrings[4];
	/**
	 * Streams cached by subclasses on first request and cleared by close().
	 */
	protected InputStream inputStream = null;
	protected OutputStream outputStream = null;
	private static final int BUFFER_SIZE = 4096;
	
	public void reset()
	{
		delimiter = null;
		inputStream = null;
		outputStream = null;
	}
	
	public void setFrameMode(int frameMode)
	{
		this.frameMode = frameMode;
	}

	public void setDelimiter(String delimiter)
	{
		this.delimiter = delimiter;
	}

	public abstract boolean hasData(int timeout) throws IOException;
	public abstract SocketConnection accept() throws IOException;
	public abstract boolean isReady() throws IOException;
	public abstract int getPort();
	public abstract String getAddress2();
	
	public abstract boolean isOpen() throws IOException;
	public abstract void setTimeout(int timeout) throws SocketException;
	public abstract InputStream getInputStream() throws IOException;
	public abstract OutputStream getOutputStream() throws IOException;

	/**
	 * Closes both cached streams and ignores failures, so the output stream is still closed when
	 * closing the input stream fails. It then nulls them, so subclass getters fetch fresh streams
	 * from their socket afterwards.
	 */
	public synchronized void close() throws IOException
	{
		if(this.inputStream != null)
		{
			try
			{
				this.inputStream.close();
			}
			catch(IOException ioex)
			{
			}
			this.inputStream = null;
		}
		if(this.outputStream != null)
		{
			try
			{
				this.outputStream.close();
			}
			catch(IOException ioex)
			{
			}
			this.outputStream = null;
		}
	}
	
	public void write(byte aData[]) throws IOException
	{
		if(!isOpen())
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
			
		OutputStream aos = getOutputStream();
		if(aos == null)
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));

		// In mode 1, for example, a 5-byte payload is sent as the text 5, then the separator from
		// encodedStrings[3], then the 5 bytes. The reader parses that header with readLine, so it
		// expects the separator to end the line.
		switch(this.frameMode)
		{
			case 0 :
			case 2 :
				// Modes 0 and 2 write identically; they differ only when reading.
				aos.write(aData);
				aos.write(ValueConverter.toBytes(this.delimiter));
				aos.flush();
				break;
			case 1 :
				aos.write(ValueConverter.toBytes(String.valueOf(aData.length) + encodedStrings[3]));
				aos.write(aData);
				aos.flush();
				break;
			case 3 :
				aos.write(aData);
				aos.flush();
				break;
			default :
				throw new SocketException(encodedStrings[0]);
		}
	}
	
	public void writeFramed(byte aData[], String aTrameEntete, int dLongEntete) throws IOException
	{
	}

	// input
	public byte[] read(int iTimeout, int iLongueur) throws IOException
	{
		if(!isOpen())
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));

		byte[] baData = null;
		// Applied before dispatch so the subclass timeout bounds the first blocking read;
		// readLengthPrefixed later lowers it to 0 for the body.
		setTimeout(iTimeout);
		// iLongueur is used only by mode 3. Mode 0 reports data found after the delimiter, and
		// mode 2 does not.
		switch(this.frameMode)
		{
			case 0:
				baData = readUntilDelimiter(true);
				break;

			case 1:
				baData = readLengthPrefixed();
				break;

			case 2:
				baData = readUntilDelimiter(false);
				break;

			case 3:
				baData = readChunk(iLongueur);
				break;

			default:
				throw new SocketException(encodedStrings[0]);
		}
		return baData;
	}
	
	private byte[] readLengthPrefixed() throws IOException
	{
		InputStream ais = this.getInputStream();
		if(ais == null)
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));
		DataInputStream dis = null;
		try
		{
			dis = new DataInputStream(ais);
			
			// readLine reads bytes up to a line terminator. At end of stream it gives null, which
			// is treated as length 0 and returns an empty array.
			String aHeader = dis.readLine();
			int iAsciiLength = 0;
			if(aHeader != null)
			{
				iAsciiLength = ValueConverter.toInt(aHeader);
			}
			if(iAsciiLength < 0)
				throw new IOException("Invalid frame length: " + aHeader);
			// Once the header has arrived, the body is read with timeout 0, which for a socket
			// means waiting without limit.
			setTimeout(0);
			// Initial capacity is capped at the buffer size, so a large announced length is not
			// preallocated in full.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(iAsciiLength, BUFFER_SIZE));
			byte[] baBuffer = new byte[BUFFER_SIZE];
			int iRemaining = iAsciiLength;
			// Reads at most BUFFER_SIZE bytes per call until the announced length is met; for
			// example, 10000 bytes can take reads of 4096, 4096 and 1808. End of stream before
			// that point throws EOFException.
			while(iRemaining > 0)
			{
				int iRead = dis.read(baBuffer, 0, Math.min(iRemaining, BUFFER_SIZE));
				if(iRead < 0)
					throw new EOFException();
				baos.write(baBuffer, 0, iRead);
				iRemaining -= iRead;
			}
			return baos.toByteArray();
		}
		finally
		{
			dis = null;
		}
	}

	private byte[] readUntilDelimiter(boolean bLogTrame) throws IOException
	{
		BufferedInputStream bais = new BufferedInputStream(this.getInputStream());
		if(bais == null)
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));

		ByteArrayOutputStream baos = null;
		try
		{
			baos = new ByteArrayOutputStream();
			int iReadLength = -1;
			byte baReadBuffer[] = new byte[BUFFER_SIZE];
			byte[] baPartialMatch = null;
			boolean bDelimiterFound = false;
			int iDelimIndex = 0;
			// iDelimIndex counts how many delimiter bytes have matched so far, and bCurrent is the
			// next byte expected.
			byte[] baDelim = ValueConverter.toBytes(this.delimiter);
			byte bCurrent = baDelim[iDelimIndex];
			// The mark lets reset() rewind to the start of the chunk about to be read, for the
			// case where bytes follow the delimiter.
			bais.mark(BUFFER_SIZE);
			while((iReadLength = bais.read(baReadBuffer, 0, BUFFER_SIZE)) >= 0)
			{
				boolean bEnd = false;
				int i = 0;
				// When the delimiter completes, bEnd stops the loop after the increment, which
				// leaves i just past the delimiter's last byte.
				for(; !bEnd && (i < iReadLength); i++)
				{
					if(baReadBuffer[i] == bCurrent)
					{
						iDelimIndex++;
						if(iDelimIndex < baDelim.length)
						{
							bCurrent = baDelim[iDelimIndex];
						}
						else
						{
							bDelimiterFound = true;
							if(i < iReadLength - 1)
							{
								// On a des données après le délimiteur !
								if(bLogTrame)
								{
									// Copies the whole chunk, including the delimiter and the
									// bytes after it, into the reported message.
									byte[] baTemp = new byte[iReadLength];
									System.arraycopy(baReadBuffer, 0, baTemp, 0, iReadLength);
									WDErreurManager.report(WDMSG.formatMessage(encodedStrings[2], ValueConverter.fromBytes(baTemp)));
								}
								// On revient au marqueur posé avant la lecture
								bais.reset();
								// on se place au prochain car
								bais.skip(i + 1);
							}
							// on arrete le traitement du buffer de lecture
							bEnd = true;
						}
					}
					else
					{
						// on doit ajouter les quelques octets potentiels correspondant au
						// préfixe du délimiteur
						if(iDelimIndex > 0)
						{
							// Bytes held back at the end of the previous chunk as a possible
							// delimiter start turn out to be data, so they are written out before
							// matching restarts.
							if(baPartialMatch != null)
							{
								baos.write(baPartialMatch);
								baPartialMatch = null;
							}
							bCurrent = baDelim[iDelimIndex = 0];
						}

					}
				}
				// on valide le marqueur
				bais.mark(BUFFER_SIZE);
				if(bDelimiterFound)
				{
					// i est juste après le dernier octet du délimiteur
					int len = i - iDelimIndex;
					// i - iDelimIndex is where the delimiter starts in this chunk. For example,
					// delimiter XY and chunk abXY give i = 4 and iDelimIndex = 2, so ab is
					// written. If the delimiter began in the previous chunk, the difference is
					// negative and nothing more is written.
					if(len < 0)
						len = 0;
					baos.write(baReadBuffer, 0, len);
					break;
				}
				else
				{
					// A match still open at the end of the chunk is saved in baPartialMatch, and
					// those trailing bytes are left out of baos. They are written later only if
					// the next chunk breaks the match.
					if(iDelimIndex > 0)
					{
						baPartialMatch = new byte[iDelimIndex];
						System.arraycopy(baDelim, 0, baPartialMatch, 0, iDelimIndex);
					}
					int len = iReadLength - iDelimIndex;
					if(len < 0)
						len = 0;
					baos.write(baReadBuffer, 0, len);
				}
			}
			// Also reached at end of stream without a delimiter, returning whatever was collected.
			return baos.toByteArray();
		}
		finally
		{
			if(baos != null)
				baos.close();
		}
	}

	private byte[] readChunk(int iLongueur) throws IOException
	{
		// A non-positive length, or end of stream, gives null.
		if(iLongueur <= 0)
			return null;
		byte baData[] = null;
		BufferedInputStream bais = new BufferedInputStream(this.getInputStream());
		if(bais == null)
			throw new SocketException(WDMSG.getMessage(encodedStrings[1]));

		baData = new byte[iLongueur];
		int iNbRead = 0;
		// This is a single read call, so fewer bytes than requested may come back; for example,
		// asking for 100 and receiving 40 yields a 40-byte array.
		if(((iNbRead = bais.read(baData, 0, iLongueur)) < 0))
			return null;
		if(iNbRead < iLongueur)
		{
			byte[] baTemp = new byte[iNbRead];
			System.arraycopy(baData, 0, baTemp, 0, iNbRead);
			baData = null;
			baData = baTemp;
			baTemp = null;
		}
		return baData;
	}

	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 0x6f;
		}
		return chars;
	}
	private static String xorDecode(char[] chars)
	{
		for(int i = 0, len = chars.length; i < len; i++)
		{
			chars[i] ^= (i % 5 == 0) ? 0x33 : (i % 5 == 1) ? 0x21 : (i % 5 == 2) ? 0x67 : (i % 5 == 3) ? 0x1E : 0x6f;
		}
		return new String(chars).intern();
	}

	private static final String[] encodedStrings = {
		/* 0 */ xorDecode(toXorChars("")),
		/* 1 */ xorDecode(toXorChars("")),
		/* 2 */ xorDecode(toXorChars("")),
		/* 3 */ xorDecode(toXorChars("")),
		/* 4 */ xorDecode(toXorChars("")),
	};
}
