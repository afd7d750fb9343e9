package fr.pcsoft.wdjava.framework.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Algorithme de décodage base64
 */
class Base64Decoder
{
	private static final String incompleteInputMessage = xorDecodeChars(toXorChars(""));

	private static final char	PAD_CHAR	= '=';

	//=========================================================================
	public static byte[] decode(byte[] pInData) throws IOException
	//=========================================================================
	{

		ByteArrayInputStream bais = new ByteArrayInputStream(pInData);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try
		{
			byte[] readBuffer = new byte[512]; // pick a reasonable size

			byte[] sextetData = new byte[4]; // we need 4 sextets at a time to create input "packets" for the decoder
			// number of sextets collected for the current packet, kept from one buffer read to the next
			int sextetDataIndex = 0;
			int readCount;
			// while we are reading from the array of bytes that represent the base64 input
			while (((readCount = bais.read(readBuffer)) > 0))
			{
				for (int readIndex = 0; readIndex < readCount; readIndex++)
				{
					while ((sextetDataIndex < sextetData.length) && (readIndex < readCount))
					{
						// read a char from the buffer and pass it to decodeSextet, which returns
						// one of the 64 base64 values (or -1 which should be dropped on the floor)
						// which we will append to our sextetData array of 4 ints...
						int nextSextetInt = decodeSextet(readBuffer[readIndex]);
						readIndex++;
						if (nextSextetInt >= 0) // -1 means we should discard the value
						{
							sextetData[sextetDataIndex++] = (byte) nextSextetInt;
						}

						if (sextetDataIndex >= sextetData.length)
						// the packet is complete
						{
							if (sextetData[2] == 65)
							// the pad char '=' (decoded as 65) is in the third position
							{
								// only one byte is left to decode
								baos.write(firstByte(sextetData, 0));
								// now return the byte array to the calling method and discard any additional input
								byte[] toReturn = baos.toByteArray();
								// return the byte
								return toReturn;
							}
							else if (sextetData[3] == 65)
							// the pad char '=' (decoded as 65) is in the fourth position
							{
								// two bytes are left to decode
								baos.write(firstByte(sextetData, 0));
								baos.write(secondByte(sextetData, 0));
								byte[] toReturn = baos.toByteArray();
								return toReturn;
							}
							else
							// this means we have a normal packet of 4 sextets giving 3 bytes
							{
								baos.write(firstByte(sextetData, 0));
								baos.write(secondByte(sextetData, 0));
								baos.write(thirdByte(sextetData, 0));

								// reset sextetDataIndex so we can begin a new base64 input "packet"
								sextetDataIndex = 0;
							}
						}
					}
				}
			}
			// an incomplete packet remains
			if (sextetDataIndex != 0)
			{
				throw new IOException(incompleteInputMessage);
			}

			baos.flush();
			return baos.toByteArray();
		}
		finally
		{
			if (bais != null)
			{
				bais.close();
			}
			if (baos != null)
			{
				baos.close();
			}
		}
	}

	//=========================================================================
	static final int decodeSextet(int pC)
	//=========================================================================
	{
		int result = -1;
		if (pC >= 65 && pC <= 90)
		{
			// it's an uppercase letter
			result = pC - 65;
		}
		else if (pC >= 97 && pC <= 122)
		{
			// it's a lowercase letter,
			result = (pC - 97) + 26;
		}
		else if (pC >= 48 && pC <= 57)
		{
			// it's a number 0-9
			result = (pC - 48) + 26 + 26;
		}
		else
		{
			switch (pC)
			{
				case '+':
					result = 62;
					break;
				case '/':
					result = 63;
					break;
				case PAD_CHAR:
					result = 65;
			}
		}
		return result;
	}

	//=========================================================================
	private static final int firstByte(byte[] pData, int pIndex)
	//=========================================================================
	{
		return ((pData[pIndex] & 0x3F) << 2) | ((pData[pIndex + 1] & 0x30) >>> 4);
	}

	//=========================================================================
	private static final int secondByte(byte[] pData, int pIndex)
	//=========================================================================
	{
		return ((pData[pIndex + 1] & 0x0F) << 4) | ((pData[pIndex + 2] & 0x3C) >>> 2);
	}

	//=========================================================================
	private static final int thirdByte(byte[] pData, int pIndex)
	//=========================================================================
	{
		// returns the third byte of the packet
		return ((pData[pIndex + 2] & 0x03) << 6) | (pData[pIndex + 3] & 0x3F);
	}

    private static char[] toXorChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            final char firstChar = chars[0];
            chars[0] = (char) (firstChar ^ 'q');
        }
        return chars;
    }

    private static String xorDecodeChars(char[] chars) {
        int i;
        for (i = 0; i < chars.length; i++) {
            char result = chars[i];
            switch (i % 5) {
                case 0:
                    result ^= 32;
                    break;
                case 1:
                    result ^= 108;
                    break;
                case 2:
                    result ^= 85;
                    break;
                case 3:
                    result ^= 81;
                    break;
                default:
                    result ^= 113;
                    break;
            }
            chars[i] = result;
        }
        return new String(chars).intern();
    }
}
