/*
 * Byte buffer whose byte array is the real content; its setters end in setValeur(byte[]), which
 * copies the bytes and mirrors them into the inherited text, one character per byte, through
 * ISO-8859-1.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Buffer d'octets.
 */
public class WDBuffer extends WDChaine
{
	private byte[] octets = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(byte[] val)
	{
		setValeur(val);
	}

	public WDBuffer(String val)
	{
		setValeur(val);
	}

	public WDBuffer(WDObjet val)
	{
		setValeur(val);
	}

	@Override
	public int getTypeVar()
	{
		return 19;
	}

	@Override
	public void setValeur(byte[] val)
	{
		octets = val == null ? new byte[0] : val.clone();
		valeur = new String(octets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(String val)
	{
		// Text is stored as its UTF-8 bytes, so "é" becomes two bytes and getString then shows two
		// characters.
		setValeur((val == null ? "" : val).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void setValeur(WDObjet val)
	{
		setValeur(val == null ? new byte[0] : val.getDonneeBinaire());
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return octets.clone();
	}

	@Override
	protected WDChaine fromBytes(byte[] content)
	{
		return new WDBuffer(content);
	}

	@Override
	public WDObjet opCopie()
	{
		// Goes through fromBytes so the copy stays a WDBuffer.
		return fromBytes(getDonneeBinaire());
	}
}
