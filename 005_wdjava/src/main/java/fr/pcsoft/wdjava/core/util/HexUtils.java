package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Hexadécimal : EntierVersHexa, HexaVersEntier, HexaVersBuffer, BufferVersHexa.
 */
public class HexUtils
{
	/** L'entier en hexadécimal, complété de zéros à la largeur (0 : sans complément). */
	public static String toHex(WDObjet valeur, int largeur)
	{
		// A negative value comes out as its 16-digit two's complement, for example -1 gives
		// "FFFFFFFFFFFFFFFF".
		String h = Long.toHexString(valeur.getLong()).toUpperCase();
		// Padding only lengthens the text, never cuts it: 10 with width 4 gives "000A", and
		// 0x12345 with width 2 stays "12345".
		while (h.length() < largeur)
			h = "0" + h;
		return h;
	}

	public static long parseLong(String hexa)
	{
		String h = hexa.trim();
		if (h.startsWith("0x") || h.startsWith("0X"))
			h = h.substring(2);
		try
		{
			// Up to 16 digits are accepted as unsigned, so "FFFFFFFFFFFFFFFF" gives -1; empty or
			// malformed text gives 0.
			return Long.parseUnsignedLong(h, 16);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** Les octets écrits en hexadécimal (les blancs sont ignorés). */
	public static byte[] parseBuffer(String hexa, int type)
	{
		String h = hexa.replaceAll("\\s", "");
		// An odd final digit is dropped: "ABC" gives the single byte 0xAB. A non-hex pair throws
		// NumberFormatException.
		byte[] r = new byte[h.length() / 2];
		for (int i = 0; i < r.length; i++)
			r[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
		return r;
	}

	/** Les octets en hexadécimal ; avec le type 2, par lignes de cette largeur. */
	public static String bufferToHex(byte[] octets, int type, int largeur)
	{
		StringBuilder r = new StringBuilder();
		for (int i = 0; i < octets.length; i++)
		{
			// With type 2 and width 4, eight bytes give two lines of 8 digits joined by CRLF, with
			// no break at the end.
			if (type == 2 && i > 0 && largeur > 0 && i % largeur == 0)
				r.append("\r\n");
			r.append(String.format("%02X", octets[i] & 0xFF));
		}
		return r.toString();
	}
}
