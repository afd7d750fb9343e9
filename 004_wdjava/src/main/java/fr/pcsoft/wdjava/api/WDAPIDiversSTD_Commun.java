/*
 * Static entry points that wrap helper classes: parity checks, clipboard access, random numbers,
 * URL encoding, hex and buffer conversions, GUID, UUID and password generation, country lookups,
 * colour conversion, compression and numbers written as words. Most methods create a WDContexte
 * from ContextFactory, keyed by a STRINGS entry, make one helper call and close the context in a
 * finally block, so the context is released even when the call throws. The shorter overloads fill
 * in default arguments and delegate to the fullest overload. STRINGS is built once when the class
 * loads, so every index used below must exist in that table.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.exceptions.CodedException;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.Clipboard;
import fr.pcsoft.wdjava.core.support.Compressor;
import fr.pcsoft.wdjava.core.support.FileExecutor;
import fr.pcsoft.wdjava.core.support.HexCodec;
import fr.pcsoft.wdjava.core.support.LocaleMapper;
import fr.pcsoft.wdjava.core.support.RandomHelper;
import fr.pcsoft.wdjava.core.support.RandomStringGenerator;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID;
import fr.pcsoft.wdjava.core.types.WDUUID256;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.net.UrlHelper;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.numbers.NumberWords;

/**
 * Holds only static members, so callers never need an instance.
 */
public class WDAPIDiversSTD_Commun
{
	// Encoded string table, decoded when the class is loaded
	private static final String [] STRINGS =
	{
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble("")),
		unscramble(scramble(""))
	};

	public static WDBooleen estImpair(WDObjet poValeur)
	{
		// Java's remainder keeps the sign of the dividend, so -3 % 2 is -1; testing against zero
		// rather than 1 keeps negative odd values odd.
		int n = poValeur.getInt();
		n = n % 2;
		return (new WDBooleen(n != 0));
	}

	public static WDBooleen estPair(WDObjet poValeur)
	{
		// With -4 % 2 equal to 0 and -3 % 2 equal to -1, only exact multiples of 2 give true,
		// negatives included.
		int n = poValeur.getInt();
		n = n % 2;
		return (new WDBooleen(n == 0));
	}

	public static WDChaine pressePapier()
	{
		// Assigned only inside the try; if Clipboard.getText throws, the exception propagates
		// after the context is closed.
		WDChaine r = null;

		WDContexte contexte = ContextFactory.create(STRINGS[1]);
		try
		{
			r = new WDChaine(Clipboard.getText());
		}
		finally
		{
			contexte.close();
		}
		return r;
	}

	public static WDBooleen pressePapierFormat(int cf)
	{
		WDBooleen r = null;

		WDContexte contexte = ContextFactory.create(STRINGS[18]);
		try
		{
			// True only when cf equals the one value Clipboard.getFormat returns.
			r = new WDBooleen(cf == Clipboard.getFormat());
		}
		finally
		{
			contexte.close();
		}
		return r;
	}

	public static WDBooleen versPressePapier(WDObjet poTexte)
	{
		WDBooleen r = null;

		WDContexte contexte = ContextFactory.create(STRINGS[0]);
		try
		{
			// The result of Clipboard.setText is passed straight through as the success flag.
			r = new WDBooleen(Clipboard.setText(poTexte));
		}
		finally
		{
			contexte.close();
		}
		return r;
	}

	public static void initHasard()
	{
		// Delegates with -1 as the seed; RandomHelper.setSeed decides what that value means.
		initHasard(-1);
	}

	public static void initHasard(int pnGraine)
	{
		RandomHelper.setSeed(pnGraine);
	}

	public static WDReel hasard()
	{
		WDContexte contexte = ContextFactory.create(STRINGS[14]);
		try
		{
			return new WDReel(RandomHelper.nextDouble());
		}
		finally
		{
			contexte.close();
		}
	}

	public static WDEntier4 hasard(int pnDebut, int pnFin)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[14]);
		try
		{
			return new WDEntier4(RandomHelper.nextIntInRange(pnDebut, pnFin));
		}
		finally
		{
			contexte.close();
		}
	}

	public static WDEntier4 hasard(int pnFin)
	{
		// The lower bound defaults to 1, so hasard(6) calls hasard(1, 6).
		return hasard(1, pnFin);
	}

	public static WDChaine urlEncode(WDObjet poURL)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[5]);
		try
		{
			// The charset name comes from the argument itself, and only when it is a WDChaine; a
			// raw value equal to STRINGS[6] becomes null, so no charset name is passed on to
			// WDFileUtils.
			WDChaine poType = poURL.checkType(WDChaine.class);
			String sJeuDeCar = poType != null ? poType.getRawString() : null;
			if( sJeuDeCar != null && sJeuDeCar.equals(STRINGS[6]) ) sJeuDeCar = null;
			return new WDChaine(WDFileUtils.encode(poURL.getString(), sJeuDeCar, false));
		}
		finally
		{
			contexte.close();
		}
	}

	public static WDChaine urlDecode(WDObjet poURL)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[10]);
		try
		{
			WDChaine poType = poURL.checkType(WDChaine.class);
			String sJeuDeCar = poType != null ? poType.getRawString() : null;
			// Uses the same charset selection as urlEncode, so both directions treat the argument
			// alike.
			if( sJeuDeCar != null && sJeuDeCar.equals(STRINGS[6]) ) sJeuDeCar = null;
			return new WDChaine(WDFileUtils.decode(poURL.getString(), sJeuDeCar));
		}
		finally
		{
			contexte.close();
		}
	}

	public final static WDChaine entierVersHexa(WDObjet poEntier, int pnFormat)
	{
		return new WDChaine(HexCodec.toHex(poEntier,pnFormat));
	}

	public final static WDChaine entierVersHexa(WDObjet poEntier)
	{
		// Format 0 is the default.
		return entierVersHexa(poEntier, 0);
	}

	public final static WDObjet hexaVersEntier(String psHexa)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[7]);
		try
		{
			long l = HexCodec.fromHex(psHexa);
			// Results inside the int range come back as WDEntier4, others as WDEntier8; for
			// example 2147483647 gives a WDEntier4, while 2147483648 is above Integer.MAX_VALUE
			// and gives a WDEntier8.
			return l>=Integer.MIN_VALUE && l<=Integer.MAX_VALUE? new WDEntier4(l) : new WDEntier8(l);
		}
		finally
		{
			contexte.close();
		}
	}

	public final static WDChaine donneGUID(int pnTypeSepCar)
	{
		// No context is opened here, unlike the hex-decoding and clipboard methods.
		return new WDChaine(RandomHelper.generateUuid(pnTypeSepCar));
	}

	public final static WDChaine donneGUID()
	{
		// Separator type 1 is the default.
		return donneGUID(1);
	}

	public final static WDChaine genereMotdePasse(int pnLongueur, String psCarAutorises)
	{
		// The generated string is wrapped through Allocator rather than built with a WDChaine
		// constructor.
		return Allocator.wrap(RandomStringGenerator.generate(pnLongueur, psCarAutorises));
	}

	public final static WDChaine genereMotdePasse(int pnLongueur)
	{
		// Passes null as the allowed character set.
		return genereMotdePasse(pnLongueur, null);
	}

	public final static WDBuffer hexaVersBuffer(String psHexa, int pnDeb, int pnTaille)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[13]);
		try
		{
			return Allocator.wrap(HexCodec.fromHex(psHexa, pnDeb, pnTaille));
		}
		finally
		{
			contexte.close();
		}
	}

	public final static WDBuffer hexaVersBuffer(String psHexa, int pnDeb)
	{
		return hexaVersBuffer(psHexa, pnDeb, 0);
	}

	public final static WDBuffer hexaVersBuffer(String psHexa)
	{
		// The shortest form starts at position 1 with size 0, the same values the two-argument
		// form passes for size.
		return hexaVersBuffer(psHexa, 1, 0);
	}

	public final static WDChaine bufferVersHexa(WDObjet poBuffer, int pnDeb, int pnFin)
	{
    	WDContexte contexte = ContextFactory.create(STRINGS[11]);
    	try
    	{
	    	// getDonneeBinaire supplies the bytes that are converted.
	    	return Allocator.wrap(HexCodec.toHex(poBuffer.getDonneeBinaire(), pnDeb, pnFin));
    	}
    	finally
    	{
    		contexte.close();
    	}
	}

	public final static WDChaine bufferVersHexa(WDObjet poBuffer, int pnDeb)
	{
		// The end depends on the start: bufferVersHexa(b, 0) calls bufferVersHexa(b, 0, 1024),
		// while bufferVersHexa(b, 5) calls bufferVersHexa(b, 5, 0).
		return bufferVersHexa(poBuffer, pnDeb, pnDeb == 0 ? 1024 : 0);
	}

	public final static WDChaine bufferVersHexa(WDObjet poBuffer)
	{
		// Start 1 and end 0 match what the two-argument form gives for any non-zero start.
		return bufferVersHexa(poBuffer, 1, 0);
	}

	public static WDBooleen lanceAppliAssociee(String psFichier)
	{
		WDBooleen wRet = null;
		// The only context in this class created with an extra argument, 32.
		WDContexte contexte = ContextFactory.create(STRINGS[15], 32);
		try
		{
			// A CodedException is reported through WDErreurManager with this context and becomes a
			// false result instead of propagating; other exceptions still propagate after the
			// context is closed.
			FileExecutor.deleteFile(psFichier);
			wRet = new WDBooleen(true);
		}
		catch(CodedException e)
		{
			WDErreurManager.reportError(contexte,e.getMessage(), e.getDetail());
			wRet = new WDBooleen(false);
		}
		finally
		{
			contexte.close();
		}
		return wRet;
	}

	public static WDObjet bufferVersEntier(WDObjet poBuffer, int pnDeb, int pnVal)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[17]);
		try
		{
			// Always returns a WDEntier8, whatever the third argument is.
			return new WDEntier8(CalendarFactory.readLong(poBuffer.getDonneeBinaire(), pnDeb, pnVal));
		}
		finally
		{
			contexte.close();
		}
	}

	public static WDObjet bufferVersEntier(WDObjet poBuffer, int pnDeb)
	{
		return bufferVersEntier(poBuffer, pnDeb, 4);
	}

	public static WDObjet bufferVersEntier(WDObjet poBuffer)
	{
		// The shortest form starts at 0 with 4 as the third argument, unlike the hex methods,
		// which start at 1.
		return bufferVersEntier(poBuffer, 0, 4);
	}

	public static WDObjet bufferVersReel(WDObjet poBuffer, int pnDeb, int pnVal)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[8]);
		try
		{
			return new WDReel(CalendarFactory.readDouble(poBuffer.getDonneeBinaire(), pnDeb, pnVal));
		}
		finally
		{
			contexte.close();
		}
	}

	public static WDObjet bufferVersReel(WDObjet poBuffer, int pnDeb)
	{
		return bufferVersReel(poBuffer, pnDeb, 4);
	}

	public static WDObjet bufferVersReel(WDObjet poBuffer)
	{
		// Same defaults as bufferVersEntier: third argument 4, and start 0 in the shortest form.
		return bufferVersReel(poBuffer, 0, 4);
	}

	public final static WDObjet donneListePays(int pnFormatEnum)
	{
		return new WDChaine(LocaleMapper.getFormattedEntries(pnFormatEnum));
	}

	public final static WDObjet donneListePays()
	{
		// 31 is the default format value; the one-argument overload passes its own value through
		// instead.
		return new WDChaine(LocaleMapper.getFormattedEntries(31));
	}

	public static WDObjet donneNomPays(WDObjet poCode)
	{
		String sCode = poCode.getString();
		// Each table row holds a name at index 0 and three codes at indexes 1 to 3; the first row
		// where any code matches exactly, case included, supplies the name.
		for(String[] sCodeList : LocaleMapper.getLocaleTable())
		{
			if( sCodeList[1].equals(sCode) || sCodeList[2].equals(sCode) || sCodeList[3].equals(sCode) )
			{
				return new WDChaine(sCodeList[0]);
			}
		}
		// When no code matches, the result is an empty WDChaine rather than null.
		return new WDChaine();
	}

	public static WDObjet donneISOPays(WDObjet poNom, int pnFormatISO)
	{
		String[] sCodes = LocaleMapper.findEntry(poNom.getString());
		if( sCodes != null )
		{
			String sCode = null;
			// Format 2 picks column 1, format 8 picks column 3, and any other value picks column
			// 2, including the default 4; so pnFormatISO 3 behaves like 4.
			switch(pnFormatISO)
			{
				case 2:
					sCode = sCodes[1];
					break;
				case 8:
					sCode = sCodes[3];
					break;
				default:
					sCode = sCodes[2];
					break;
			}
			return new WDChaine(sCode);
		}
		// An unknown name gives an empty WDChaine.
		return new WDChaine();
	}

	public static WDObjet donneISOPays(WDObjet poNom)
	{
		return donneISOPays(poNom, 4);
	}

	public final static WDObjet htmlVersRVB(String psHTML)
	{
		int rgb = ColorUtils.parseColor(psHTML);
		// The parsed colour goes through ColorUtils.toNative before it is wrapped.
		return new WDEntier4(ColorUtils.toNative(rgb));
	}

	public final static WDObjet rvbVersHTML(int rgb)
	{
		// The value is normalized by ColorUtils before it is formatted as a hex string.
		return new WDChaine(ColorUtils.formatHex(ColorUtils.normalize(rgb)));
	}

	public final static WDObjet urlExtraitChemin(String psURL, int pnNiveau)
	{
		return new WDChaine(UrlHelper.extractPath(psURL, pnNiveau));
	}

	public final static WDObjet compresse(WDObjet poChaine, int pnCompresseurNumero)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[2]);
		try
	    {
			// Only -2 is accepted silently; any other number first reports an error built from
			// STRINGS[3] and the number, then compression runs on the same bytes if control
			// returns.
			if( pnCompresseurNumero == -2)
				; // Ne rien faire
			else WDErreurManager.reportError(MessageBuilder.build(STRINGS[3],String.valueOf(pnCompresseurNumero)));
			return new WDBuffer(Compressor.compress(poChaine.getDonneeBinaire()));
	    }
	    finally
	    {
	        contexte.close();
	    }
	}

	public final static WDObjet decompresse(WDObjet poBuffer)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[16]);
	    try
	    {
	    	// Takes no algorithm number and hands the bytes directly to Compressor.decompress.
	    	return new WDBuffer(Compressor.decompress(poBuffer.getDonneeBinaire()));
	    }
	    finally
	    {
	        contexte.close();
	    }
	}

	public final static WDObjet nombreEnLettres(WDObjet poNombre,String psUnite, String psFinal)
	{
		WDContexte contexte = ContextFactory.create(STRINGS[9]);
		try
		{
			return new WDChaine(NumberWords.toWords(poNombre,psUnite, psFinal));
		}
		finally
		{
			contexte.close();
		}
	}

	public final static WDObjet nombreEnLettres(WDObjet poNombre,String psUnite)
	{
		return nombreEnLettres(poNombre,psUnite,"");
	}

	public final static WDObjet nombreEnLettres(WDObjet poNombre)
	{
		// The unit and final texts are both filled in by this overload.
		return nombreEnLettres(poNombre,"","");
	}

	public final static WDObjet donneUUID()
	{
		WDObjet	wUUID = null;
    	WDContexte contexte = ContextFactory.create(STRINGS[12]);
    	try
    	{
    		// Assigned inside the try and returned after the finally block closes the context; if
    		// WDUUID.create throws, nothing is returned.
    		wUUID = WDUUID.create();
    	}
    	finally
    	{
    		contexte.close();
    	}
		return wUUID;
	}

	public final static WDObjet donneUUID256()
	{
		WDObjet	wUUID = null;
    	WDContexte contexte = ContextFactory.create(STRINGS[4]);
    	try
    	{
    		// Same pattern as donneUUID, using the 256-bit type.
    		wUUID = WDUUID256.create();
    	}
    	finally
    	{
    		contexte.close();
    	}
		return wUUID;
	}


		/**
		 * XORs element 0 with 0x57 only when the array has fewer than 2 elements; longer arrays
		 * are returned unchanged.
		 */
		private static char[] scramble(String str)
		{
			final char[] t = str.toCharArray();
			if( t.length < 2 ) t[0] ^= 0x57;
			return t;
		}

		// XOR each character with a repeating 5-value key
		private static String unscramble(char[] chars)
		{
			// The input array is changed in place, not copied.
			char[] t = chars;
			int nSize = t.length;
			int i=0;
			while( nSize>i )
			{
				int nKey;
				// The key cycles with i % 5, so index 5 uses the same key as index 0; XOR with the
				// same key twice restores the input.
				switch( i % 5 )
				{
					case 0: nKey = 75; break;
					case 1: nKey = 21; break;
					case 2: nKey = 63; break;
					case 3: nKey = 6; break;
					default: nKey = 87; break;
				}
				t[i] = (char)(t[i] ^ nKey);
				i++;
			}
			// intern returns the pooled instance, so equal decoded strings share one object.
			return new String(t).intern();
		}

}
