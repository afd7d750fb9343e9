package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Chaîne de caractères.
 */
public class WDChaine extends DisplayValue
{
	/**
	 * Never null: setValeur(String) turns null into "", and every other setter either calls it or
	 * builds a new String.
	 */
	protected String valeur = "";

	public WDChaine()
	{
	}

	/** Le descripteur du type chaîne (016 : les tableaux de chaînes que ChaineDécoupe rend). */
	/** Compare deux contenus binaires octet par octet (non signés), puis par leur longueur. */
	public static int compareBinaire(byte[] a, byte[] b, boolean option)
	{
		// Bytes are masked with 0xFF, so 0x80 sorts after 0x7F instead of as -128.
		for (int i = 0, n = Math.min(a.length, b.length); i < n; i++)
		{
			int c = (a[i] & 0xFF) - (b[i] & 0xFF);
			if (c != 0)
				return c;
		}
		// When one content is a prefix of the other, the shorter sorts first: {1,2} against
		// {1,2,3} gives -1.
		return a.length - b.length;
	}

	public static Class<WDChaine> getTypeDescriptor()
	{
		return WDChaine.class;
	}

	/** Le jeu de caractères du texte : une chaîne Java est en UTF-16 (016 : SansAccent). */
	public String getCharsetName()
	{
		return "UTF-16";
	}

	/** Le texte tel quel. */
	public String getChaineBrute()
	{
		return valeur;
	}

	public WDChaine(String val)
	{
		setValeur(val);
	}

	public WDChaine(int iVal)
	{
		setValeur(iVal);
	}

	public WDChaine(char cVal)
	{
		setValeur(cVal);
	}

	public WDChaine(long iVal)
	{
		setValeur(iVal);
	}

	public WDChaine(boolean bVal)
	{
		setValeur(bVal);
	}

	public WDChaine(double dVal)
	{
		setValeur(dVal);
	}

	public WDChaine(InputStream is)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			// On a read error the exception is dropped, and the bytes already copied become the
			// text.
			is.transferTo(out);
		}
		catch (IOException e)
		{
		}
		// The bytes are decoded with the charset from getEncoding.
		setValeur(out.toByteArray());
	}

	public WDChaine(byte[] buffer)
	{
		setValeur(buffer);
	}

	public WDChaine(WDObjet obj)
	{
		setValeur(obj);
	}

	/**
	 * Subclasses override these factories so that concatenation and copies return their own type.
	 */
	protected WDChaine fromBytes(byte[] content)
	{
		return new WDChaine(content);
	}

	protected WDChaine fromString(String content)
	{
		return new WDChaine(content);
	}

	/** Encodage des octets de la chaîne ; vide : celui de la plateforme. */
	public String getEncoding()
	{
		return "";
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String val)
	{
		valeur = val == null ? "" : val;
	}

	@Override
	public void setValeur(boolean bVal)
	{
		// A boolean is stored as the text "1" or "0".
		setValeur(bVal ? "1" : "0");
	}

	@Override
	public void setValeur(byte[] buffer)
	{
		String enc = getEncoding();
		// An empty or unsupported encoding falls back to the platform charset. A name that is not
		// a legal charset name makes Charset.isSupported throw instead.
		setValeur(new String(buffer, enc.length() > 0 && Charset.isSupported(enc) ? Charset.forName(enc) : Charset.defaultCharset()));
	}

	/** Le texte des octets donnés, lus dans l'encodage donné (vide : celui de la chaîne). */
	protected void setBytesEncoded(byte[] buffer, String encoding)
	{
		String enc = encoding == null || encoding.length() == 0 ? getEncoding() : encoding;
		// Sets the field directly, so an override of setValeur(String) is not called here.
		valeur = new String(buffer, enc.length() > 0 && Charset.isSupported(enc) ? Charset.forName(enc) : Charset.defaultCharset());
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		String enc = getEncoding();
		// Bytes that the charset cannot decode are replaced when read, so bytes to text to bytes
		// need not give back the same bytes.
		return valeur.getBytes(enc.length() > 0 && Charset.isSupported(enc) ? Charset.forName(enc) : Charset.defaultCharset());
	}

	@Override
	public WDObjet opPlus(WDObjet o)
	{
		// Always concatenates the text of the right operand, whatever its type.
		return fromString(valeur + o.getString());
	}

	@Override
	public WDObjet opCopie()
	{
		return fromString(valeur);
	}

	public void razVariable()
	{
		valeur = "";
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}
}
