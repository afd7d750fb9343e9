/*
 * WDChaine holds a WD text value that can also carry raw bytes, in which case it acts as a binary
 * memo. The text lives in texte, and a non-null donneeBinaire is the only thing that marks the
 * binary-memo state; getTypeVar, getNomType and isMemoBinaire all check it. Byte input from an
 * array or a stream goes through lireFlux and then decoderTexte, which builds texte from the bytes
 * up to the first zero byte. The numeric getters parse texte, + concatenates, and -, *, /, ++ and
 * -- display an error and return null. The extraire methods splice a replacement into 1-based
 * positions and change this instance.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.misc.ConversionUtil;
import fr.pcsoft.wdjava.misc.MemorySize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class WDChaine extends WDObjetBase implements IWDDecimal
{
	/**
	 * The textual value that getString and every numeric conversion read, so it must be rebuilt
	 * whenever bytes are assigned.
	 */
	private String				texte;
	/**
	 * Raw bytes; non-null means a binary memo and null means a plain string.
	 */
	private byte[]				donneeBinaire;
	/**
	 * Message keys built once when the class loads by passing each literal through
	 * chaineVersCaracteres and then caracteresVersChaine; index 0 and 1 name the string and binary
	 * memo types, 2 is the operator error, and 3 and 4 are the decrement and increment errors.
	 */
	private static String[]		libelles			= {
			caracteresVersChaine(chaineVersCaracteres("")),
			caracteresVersChaine(chaineVersCaracteres("")),
			caracteresVersChaine(chaineVersCaracteres("")),
			caracteresVersChaine(chaineVersCaracteres("")),
			caracteresVersChaine(chaineVersCaracteres(""))	};

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine vide
	 */
	public WDChaine()
	{
		texte = "";
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant une chaine de caractères
	 */
	public WDChaine(String val)
	{
		texte = val;
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un entier
	 */
	public WDChaine(int val)
	{
		// The numeric, boolean and WDObjet constructors hand a wrapped WD value to the superclass
		// and assign neither field in their own body.
		super(new WDEntier(val));
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un entier 8
	 */
	public WDChaine(long val)
	{
		super(new WDEntier8(val));
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un booléen
	 */
	public WDChaine(boolean val)
	{
		super(new WDBooleen(val));
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un réel
	 */
	public WDChaine(double val)
	{
		super(new WDReel(val));
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un MEMO Binaire
	 */
	public WDChaine(InputStream inputStream)
	{
		// Decoding runs only after a successful read, and it rebuilds texte from the collected
		// bytes.
		if (lireFlux(inputStream))
		{
			decoderTexte();
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant un MEMO Binaire
	 */
	public WDChaine(byte[] val)
	{
		donneeBinaire = val;
		// A null array gives an empty plain string rather than a binary memo.
		if (val != null)
		{
			// decoderTexte may clear donneeBinaire again when the bytes contain no zero byte, so a
			// non-null array does not guarantee a binary memo.
			decoderTexte();
		}
		else
		{
			texte = "";
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * Constructeur d'un WD Chaine contenant une valeur extraite d'un autre type
	 * WD
	 */
	public WDChaine(WDObjet memo)
	{
		super(memo);
	}

	// -------------------------------------------------------------------------
	public void setValeur(String val)
	{
		texte = val;
		// Assigning text drops any binary content, so the value goes back to being a plain string.
		donneeBinaire = null;
	}

	// -------------------------------------------------------------------------
	public void setValeur(byte[] val)
	{
		donneeBinaire = val;
		// Unlike the constructor, a null array here leaves texte unchanged and only clears the
		// binary state.
		if (val != null)
		{
			decoderTexte();
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public void setValeur(WDObjet source)
	{
		if (source == null)
		{
			// A null source is treated as an empty string.
			source = new WDChaine("");
		}
		if (source.isMemoBinaire())
		{
			// Takes the array returned by the source's getDonneeBinaire and keeps its decoded
			// text, so string conversions still work on the copy.
			donneeBinaire = ((WDChaine) source).getDonneeBinaire();
			// Si une conversion vers une chaine est nécessaire, on utilisera le
			// texte associé
			texte = source.getString();
		}
		else
		{
			// getValeur resolves the source first, so the text comes from the underlying value and
			// the binary state is dropped.
			texte = source.getValeur().getString();
			donneeBinaire = null;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public String getNomType()
	{
		if (donneeBinaire != null)
		{
			// Chooses the type name by the same binary test as getTypeVar.
			return WDMSG.getDetailMessage(libelles[1]);
		}
		return WDMSG.getDetailMessage(libelles[0]);
	}

	// -------------------------------------------------------------------------
	@Override
	public int getTypeVar()
	{
		// une variable de type "Chaîne" ou de type "Mémo Binaire"
		if (donneeBinaire != null)
		{
			// Binary memo and string report different type codes, and the choice depends only on
			// donneeBinaire.
			return 30;
		}
		else
		{
			return 19;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean isChaine()
	{
		return true;
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean isMemoBinaire()
	{
		return donneeBinaire != null;
	}

	// -------------------------------------------------------------------------
	@Override
	public String getString()
	{
		return texte;
	}

	// -------------------------------------------------------------------------
	@Override
	public int getInt()
	{
		// Each conversion parses texte again on every call; nothing is cached, so the result
		// follows the latest setValeur.
		return atoi();
	}

	// -------------------------------------------------------------------------
	@Override
	public long getLong()
	{
		return atol();
	}

	// -------------------------------------------------------------------------
	@Override
	public double getDouble()
	{
		return atof();
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean getBoolean()
	{
		// on peut équivaloir Vrai à la valeur entière 1
		// et Faux à la valeur entière 0
		return getInt() != 0;
	}

	// -------------------------------------------------------------------------
	@Override
	public String getDate()
	{
		// Date, time and date-time requests return the raw text without any parsing or validation.
		return texte;
	}

	// -------------------------------------------------------------------------
	@Override
	public String getHeure()
	{
		return texte;
	}

	// -------------------------------------------------------------------------
	@Override
	public String getDateHeure()
	{
		return texte;
	}

	// -------------------------------------------------------------------------
	@Override
	public BigDecimal getMonetaire()
	{
		// The BigDecimal is built from a double, so it carries binary floating-point error; for
		// example "0.1" becomes 0.1000000000000000055511151231257827....
		return new BigDecimal(atof());
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opPlus(WDObjet val)
	{
		// Returns a new WDChaine and leaves this one unchanged, for example "ab" + "cd" gives
		// "abcd"; the operand is resolved with getValeur before its string form is taken.
		return new WDChaine(new StringBuffer().append(texte).append(val.getValeur().getString()).toString());
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opMoins(WDObjet val)
	{
		WDObjet vrai = val.getValeur();
		// Strings do not support this operator, so the error message is formatted with this type's
		// name and the operand's type and then displayed; callers must handle the null result.
		WDAPIJava.afficherErreur(WDMSG.formatMessage(libelles[2], "", WDMSG.getDetailMessage(libelles[0]), vrai.getNomType()));
		return null;
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opMult(WDObjet val)
	{
		WDObjet vrai = val.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formatMessage(libelles[2], "", WDMSG.getDetailMessage(libelles[0]), vrai.getNomType()));
		return null;
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opDiv(WDObjet val)
	{
		WDObjet vrai = val.getValeur();
		WDAPIJava.afficherErreur(WDMSG.formatMessage(libelles[2], "", WDMSG.getDetailMessage(libelles[0]), vrai.getNomType()));
		return null;
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opSup(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		// A date-time operand takes over the comparison with the mirrored operator (a > b becomes
		// b < a) so that its own rules apply; otherwise String.compareTo compares UTF-16 code
		// units case-sensitively, so "B" < "a".
		if (vrai.isDateHeure())
		{
			return vrai.opInf(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) > 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opSupEgal(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		if (vrai.isDateHeure())
		{
			return vrai.opInfEgal(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) >= 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opInf(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		if (vrai.isDateHeure())
		{
			return vrai.opSup(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) < 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opInfEgal(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		if (vrai.isDateHeure())
		{
			return vrai.opSupEgal(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) <= 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opEgal(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		if (vrai.isDateHeure())
		{
			// Equality and difference are symmetric, so the same operator is delegated without
			// mirroring.
			return vrai.opEgal(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) == 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public boolean opDiff(WDObjet chaine)
	{
		WDObjet vrai = chaine.getValeur();
		if (vrai.isDateHeure())
		{
			return vrai.opDiff(this);
		}
		else
		{
			return getString().compareTo(vrai.getString()) != 0;
		}
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opInc()
	{
		// Increment and decrement each display their own message and return null.
		WDAPIJava.afficherErreur(WDMSG.getFormattedMessage(libelles[4]));
		return null;
	}

	// -------------------------------------------------------------------------
	@Override
	public WDObjetBase opDec()
	{
		WDAPIJava.afficherErreur(WDMSG.getFormattedMessage(libelles[3]));
		return null;
	}

	// -------------------------------------------------------------------------
	public WDChaine extraireChaine(int pos, String chaineAInserer)
	{
		if (chaineAInserer == null)
		{
			// A null replacement is treated as empty.
			chaineAInserer = "";
		}

		String str = getString();
		// Positions are 1-based; an out-of-range pos returns a new empty WDChaine and leaves this
		// one untouched.
		if (pos < 1 || pos > str.length())
		{
			return new WDChaine("");
		}
		int decalage = pos - 1;
		// =========================================================
		setValeur(new StringBuffer().append(str.substring(0, decalage)).append(chaineAInserer).append(str.substring(decalage + 1, str.length())).toString());
		return this;
	}

	// -------------------------------------------------------------------------
	public WDChaine extraireFinChaine(int pos, String chaineAInserer)
	{
		String str = getString();
		if (pos < 1 || pos > str.length())
		{
			// An out-of-range pos replaces the whole value with the replacement.
			setValeur(chaineAInserer);
			return this;
		}
		int decalage = pos - 1;
		// =========================================================
		setValeur(new StringBuffer().append(str.substring(0, decalage)).append(chaineAInserer).toString());
		return this;
	}

	// -------------------------------------------------------------------------
	public WDChaine extraireDebutChaine(int pos, String chaineAInserer)
	{
		String str = getString();
		if (pos < 1)
		{
			// A pos below 1 replaces the whole value.
			setValeur(chaineAInserer);
			return this;
		}
		if (pos >= str.length())
		{
			// A pos past the end is clamped so that substring stays in range, and the replacement
			// then takes the place of all the text.
			pos = str.length();
		}
		int decalage = pos;
		// =========================================================
		setValeur(new StringBuffer().append(chaineAInserer).append(str.substring(decalage, str.length())).toString());
		return this;
	}

	// -------------------------------------------------------------------------
	public WDChaine extraireSousChaine(int debut, int fin, String chaineAInserer)
	{
		String str = getString();
		// An invalid range replaces the whole value with the replacement.
		if (debut < 1 || debut > str.length() || fin < debut || fin < 1)
		{
			setValeur(chaineAInserer);
			return this;
		}
		int decalageDebut = debut - 1;
		// fin is inclusive and is clamped to the length: "abcdef" with debut 2, fin 4 and "X"
		// gives "aXef", while fin 99 gives "aX".
		int decalageFin = Math.min(fin, str.length());
		// =========================================================
		setValeur(new StringBuffer().append(str.substring(0, decalageDebut)).append(chaineAInserer).append(str.substring(decalageFin, str.length())).toString());
		return this;
	}

	// -------------------------------------------------------------------------
	public WDChaine extrairePartieChaine(int debut, int nombre, String chaineAInserer)
	{
		// Turns the count into an inclusive end, so debut 2 with nombre 3 gives fin 4; nombre 0
		// makes fin smaller than debut and replaces the whole value.
		return extraireSousChaine(debut, debut + nombre - 1, chaineAInserer);
	}

	// -------------------------------------------------------------------------
	public int atoi()
	{
		// These parsers read texte rather than the bytes, so a binary memo converts only the text
		// decoded before its first zero byte.
		return ConversionUtil.parseInt(texte);
	}

	// -------------------------------------------------------------------------
	public long atol()
	{
		return ConversionUtil.parseLong(texte);
	}

	// -------------------------------------------------------------------------
	public double atof()
	{
		return ConversionUtil.parseDouble(texte);
	}

	// -------------------------------------------------------------------------
	public byte[] getDonneeBinaire()
	{
		// Returns the field itself, so any change the caller makes to the array changes this
		// value.
		return donneeBinaire;
	}

	// -------------------------------------------------------------------------
	@Override
	public long sizeOf()
	{
		// A binary memo holds both the bytes and the decoded text, so both sizes are added.
		long size = 0;

		if (texte != null)
		{
			size += MemorySize.sizeOf(texte);
		}
		if (donneeBinaire != null)
		{
			size += MemorySize.sizeOf(donneeBinaire);
		}

		return size;
	}

	// -------------------------------------------------------------------------
	/**
	 * Extraction du contenu binaire à partir d'un stream
	 */
	private boolean lireFlux(InputStream source)
	{
		// A null stream returns false without touching either field.
		if (source != null)
		{
			@SuppressWarnings("resource") // closed in finally
			ByteArrayOutputStream baos = null;
			try
			{
				baos = new ByteArrayOutputStream();
				int nbLus;
				byte[] buf = new byte[1024 * 4];
				// Reads in 4 KiB chunks until read returns -1.
				while ((nbLus = source.read(buf, 0, buf.length)) != -1)
				{
					baos.write(buf, 0, nbLus);
				}
				donneeBinaire = baos.toByteArray();
				return true;
			}
			catch (IOException exp)
			{
				// On a read error the bytes are discarded and false is returned, so the
				// constructor skips decoding.
				donneeBinaire = null;
			}
			finally
			{
				try
				{
					// Both streams are closed whatever the outcome, including the caller's source
					// stream, and any error during closing is ignored.
					if (baos != null)
					{
						baos.close();
					}
					source.close();
				}
				catch (IOException exp)
				{

					// Ignore
				}
			}
		}
		return false;
	}

	// -------------------------------------------------------------------------
	/**
	 * Permet d'obtenir la chaine à partir des données binaires
	 */
	private void decoderTexte()
	{
		// texte is reset first, so a failure leaves an empty string.
		texte = "";
		StringBuffer contenu = new StringBuffer("");

		if (donneeBinaire != null)
		{
			try
			{
				ByteArrayInputStream source = new ByteArrayInputStream(donneeBinaire);
				int car;
				// Each byte becomes one char from 0 to 255, and reading stops at the first zero
				// byte or at the end of the data.
				while ((car = source.read()) != -1 && car != 0)
				{
					contenu.append((char) car);
				}
				// Non-empty data with no zero byte is treated as plain text and the binary state
				// is dropped, so {0x41,0x42} becomes the string "AB"; {0x41,0,0x42} gives "A" and
				// stays a binary memo, and an empty array also stays a binary memo with empty
				// text.
				if (car == -1 && donneeBinaire.length > 0)
				{
					donneeBinaire = null;
				}
				texte = contenu.toString();
				source.close();
			}
			catch (IOException e)
			{
				texte = "";
			}
		}
	}

	// -------------------------------------------------------------------------
	/**
	 * Permet de transformer une chaine en tableau de caractère
	 */
	private static char[] chaineVersCaracteres(String chaine)
	{
		char[] caracteres = chaine.toCharArray();
		// A one-character array has its first char XORed with 0x77, and longer arrays are returned
		// unchanged.
		if (caracteres.length < 2)
		{
			caracteres[0] ^= 0x77;
		}
		return caracteres;
	}

	// -------------------------------------------------------------------------
	/**
	 * Permet de transformer un tableau de caractère en chaine
	 */
	private static String caracteresVersChaine(char[] caracteres)
	{
		for (int i = 0, maxi = caracteres.length; i < maxi; i++)
		{
			int cle;
			// Each char is XORed with a key chosen by its index modulo 5, and applying the same
			// pass twice restores the input.
			switch (i % 5)
			{
				case 0 :
					cle = 3;
					break;
				case 1 :
					cle = 19;
					break;
				case 2 :
					cle = 63;
					break;
				case 3 :
					cle = '\022';
					break;
				default :
					cle = 119;
					break;
			}
			caracteres[i] ^= cle;
		}

		// Interning makes equal results share a single String instance.
		return new String(caracteres).intern();
	}
}
