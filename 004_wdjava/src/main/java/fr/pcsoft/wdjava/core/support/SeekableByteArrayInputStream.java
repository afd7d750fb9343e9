/*
 * ByteArrayInputStream with an absolute seek and a signed skip, both clamped to the range from 0
 * to count.
 */
package fr.pcsoft.wdjava.core.support;

import java.io.ByteArrayInputStream;

public final class SeekableByteArrayInputStream extends ByteArrayInputStream
{
	
	public SeekableByteArrayInputStream(byte[] buf)
	{
		super(buf);
		
	}
	
	public synchronized void seek(long pos)
	{
		// With count 10, seek(15) sets the position to 10 and seek(-3) sets it to 0.
		if (pos > count)
		{
			pos = count;
		}
		else
		{
			if (pos < 0)
			{
				pos = 0;
			}
		}
		this.pos = (int) pos;
	}
	
	
	@Override
	public synchronized long skip(long n)
	{
		// A negative n moves backward. The return value is the real movement: at position 8 of 10,
		// skip(5) returns 2.
		long k = pos + n;
		if (k > count)
		{
			k = count;
		}
		else
		{
			if (k < 0)
			{
				k = 0;
			}
		}

		n = k - pos;
		pos = (int) k;
		return n;
	}
	
}
