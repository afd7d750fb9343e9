/*
 * Reads primitive values in little-endian byte order from a byte array. The constructor skips an
 * eight-byte header, so every read starts after it. readInt and readLong share one scratch buffer,
 * so one instance must not be read from two threads at once. readNullTerminatedString gathers
 * bytes up to a zero byte and decodes them with CalendarFactory.decodeBytes and a fixed
 * class-level string.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;

public final class LittleEndianInputStream extends FilterInputStream
{
	
	public LittleEndianInputStream(byte[] pData)
	throws IOException
	{
		super(new ByteArrayInputStream(pData));
		
		// Skips through the wrapped ByteArrayInputStream; with fewer than eight bytes the position
		// ends at the end of the data.
		skip(8);
	}
	
	
	public void readFully(byte pData[], int pOffset, int pSize)
	throws IOException
	{
		try {
			if (pSize < 0) {
				throw new IndexOutOfBoundsException();
			}
			
			// The loop runs until pOffset reaches pSize, asking each time for pSize - pOffset
			// bytes. The callers here pass offset 0, where this reads exactly pSize bytes.
			for (;pOffset < pSize;) {
				int iReadCount = in.read(pData, pOffset, pSize - pOffset);
				if (iReadCount < 0) {
					// The end of the data before the buffer is filled raises EOFException.
					throw new EOFException();
				}
				
				pOffset += iReadCount;
			}
		}
		catch (IOException e) {
			throw e;
		}
	}
	
	public int skipBytes(int pCount)
	throws IOException
	{
		int iSkippedBytes = 0;
		int iCurrentSkippedBytes = 0;
		
		// Stops as soon as skip moves no bytes, so the return value can be smaller than pCount at
		// the end of the data.
		while (iSkippedBytes < pCount) {
			iCurrentSkippedBytes = (int)in.skip(pCount - iSkippedBytes);
			
			
			if (iCurrentSkippedBytes > 0) {
				iSkippedBytes += iCurrentSkippedBytes;
			}
			else {
				break;
			}
		}
		
		return iSkippedBytes;
	}
	
	/**
	 * Scratch space for readInt and readLong; eight bytes is the largest read.
	 */
	private byte buffer[] = new byte[8];
	
	
	public final boolean readBoolean()
	throws IOException
	{
		int iCurrentByte = in.read();
		
		if (iCurrentByte < 0) {
			throw new EOFException();
		}
		
		// Any nonzero byte reads as true.
		return (iCurrentByte != 0);
	}
	
	public byte readByte()
	throws IOException
	{
		int iCurrentByte = in.read();
		
		if (iCurrentByte < 0) {
			throw new EOFException();
		}
		
		return (byte)iCurrentByte;
	}
	
	public int readInt()
	throws IOException
	{
		readFully(buffer, 0, 4);
		// The lowest byte comes first. For example, the bytes 01 02 00 00 give 0x0201 = 513. The &
		// 0xFF mask stops sign extension of negative bytes.
		return (int)((buffer[0] & 0xFF) + ((buffer[1] & 0xFF) << 8) + ((buffer[2] & 0xFF) << 16) + ((buffer[3] & 0xFF) << 24));
	}
	
	public final long readLong()
	throws IOException
	{
		readFully(buffer, 0, 8);
		
		// Shifts of 32 bits or more need the long mask 0xFFL; an int shift would wrap around.
		return (long)((buffer[0] & 0xFF) + ((buffer[1] & 0xFFL) << 8) + ((buffer[2] & 0xFFL) << 16) + ((buffer[3] & 0xFFL) << 24)
			+ ((buffer[4] & 0xFFL) << 32) + ((buffer[5] & 0xFFL) << 40) + ((buffer[6] & 0xFFL) << 48) + ((buffer[7] & 0xFFL) << 56));
	}
	
	public final double readDouble()
	throws IOException
	{
		// The eight little-endian bytes are read as IEEE 754 bits.
		return Double.longBitsToDouble(readLong());
	}
	

	public final String readNullTerminatedString()
	throws IOException
	{
		ByteArrayOutputStream baOutputStream = new ByteArrayOutputStream();
		int iCurrentByte = 0;
		
		try {
			// Stops at a zero byte or at the end of the data (read returns -1). A missing
			// terminator therefore gives the remaining bytes, with no error. The terminator is not
			// stored.
			for(;(iCurrentByte = read()) > 0;) {
				baOutputStream.write((byte)iCurrentByte);
			}
		}
		catch (IOException e) {
			throw e;
		}
		
		return CalendarFactory.decodeBytes(baOutputStream.toByteArray(),
			encodedStrings);
	}
	
	/**
	 * Second argument to decodeBytes, built once at class load.
	 */
	private static final String encodedStrings = xorDecode(toXorChars(""));

	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 93;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=79;
					
					break;
				case 1:
					xor=70;
					
					break;
				case 2:
					xor=35;
					
					break;
				case 3:
					xor=119;
					
					break;
				default:
					xor=93;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}
	
}
