package fr.pcsoft.wdjava.core.types;

/**
 * Un identifiant unique de 256 bits (32 octets ; sans octets, il vaut zéro).
 */
public class UUID256 implements Comparable<UUID256>
{
	private final byte[] octets;
	private String forme;

	/**
	 * @param octets les 32 octets de l'identifiant (null : zéro)
	 * @param forme sa forme écrite, si elle est connue (null : ses chiffres hexadécimaux)
	 */
	public UUID256(byte[] octets, String forme)
	{
		// Null gives 32 zero bytes, which print as 64 zeros.
		this.octets = octets != null ? octets : new byte[32];
		this.forme = forme;
	}

	/** L'identifiant écrit en 64 chiffres hexadécimaux. */
	public static UUID256 parse(String hexa)
	{
		byte[] octets = new byte[32];
		// Needs at least 64 characters; any beyond are ignored. A non-hex pair throws
		// NumberFormatException.
		for (int i = 0; i < 32; i++)
			octets[i] = (byte) Integer.parseInt(hexa.substring(2 * i, 2 * i + 2), 16);
		return new UUID256(octets, null);
	}

	@Override
	public int compareTo(UUID256 autre)
	{
		return WDChaine.compareBinaire(octets, autre.octets, false);
	}

	@Override
	public String toString()
	{
		// The hex form is built once and cached. A forme given to the constructor is kept as is,
		// even if it differs from the bytes.
		if (forme == null)
		{
			StringBuilder s = new StringBuilder(64);
			for (byte b : octets)
				s.append(String.format("%02x", b & 0xFF));
			forme = s.toString();
		}
		return forme;
	}

	/** Les 32 octets de l'identifiant. */
	public static byte[] getDonneeBinaire(UUID256 uuid)
	{
		// The copy keeps callers from changing the identifier's bytes.
		return uuid.octets.clone();
	}
}
