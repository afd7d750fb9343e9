package fr.pcsoft.wdjava.support;

import java.util.zip.CRC32;

/**
 * Les sommes de contrôle de sCalculeCrc16 et sCalculeCrc32 (WDAPIDiversSTD du bureau, WDAPIDiversSTD_Commun de 014) :
 * le CRC-16 du polynôme 0x8005 réfléchi (valeur initiale 0 ; les fichiers ne nomment pas la variante : celle du
 * catalogue) et le CRC-32 de java.util.zip.
 */
public class CrcUtils
{
	/**
	 * Bits are taken low first, and 0xA001 is 0x8005 bit-reversed. The value always fits in 16
	 * bits, and empty input returns 0.
	 */
	public static int crc16(byte[] donnees)
	{
		int crc = 0;
		for (byte b : donnees)
		{
			crc ^= b & 0xff;
			for (int i = 0; i < 8; i++)
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
		}
		return crc;
	}

	public static int crc32(byte[] donnees)
	{
		CRC32 crc = new CRC32();
		crc.update(donnees);
		// getValue is an unsigned 32-bit long. The cast keeps its bits, so sums above 0x7FFFFFFF
		// come out negative.
		return (int) crc.getValue();
	}
}
