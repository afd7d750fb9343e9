/*
 * Static helpers for a runtime: parity tests, clipboard access, random numbers, URL encoding, hex,
 * integer and buffer conversions, GUID and password generation, launching an associated
 * application, country lists, colour conversion and URL path extraction. Most methods get a
 * WDContexte named by an entry of STRINGS, call a utility class, wrap its result in a WD type and
 * release the context in a finally block, so the release runs whether the call returns or throws.
 * Overloads with fewer arguments forward to the full form with fixed defaults. STRINGS is built
 * once at class load by passing each entry through prepare and then decode.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDAllocator;
import fr.pcsoft.wdjava.core.datetime.ProcessRunner;
import fr.pcsoft.wdjava.core.datetime.LocaleMapper;
import fr.pcsoft.wdjava.core.datetime.ClipboardUtils;
import fr.pcsoft.wdjava.core.datetime.HexUtils;
import fr.pcsoft.wdjava.core.datetime.RandomUtils;
import fr.pcsoft.wdjava.core.datetime.RandomTextGenerator;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDCodedException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.net.UrlUtils;

public class WDAPIDiversSTD_Commun
{
	/**
	 * Indexed by the calling methods: most indexes name the context one method opens. Index 2 is
	 * shared by both random-number paths, and index 7 is compared against a charset rather than
	 * passed to getContexte.
	 */
	private static final String[] STRINGS = { decode(prepare("")), decode(prepare("")), decode(prepare("")),
	decode(prepare("")), decode(prepare("")), decode(prepare("")),decode(prepare("")), decode(prepare("")),
	decode(prepare("")), decode(prepare("")), decode(prepare("")),decode(prepare("")), decode(prepare(""))};
	
	public static WDBooleen estImpair( WDObjet wdObjet )
	{
		int val = wdObjet.getInt();
		// Tests the lowest bit instead of using %, so negative values work too: -3 has its low bit
		// set and counts as odd, while -3 % 2 would give -1.
		return new WDBooleen( (val &  0x01)!=0x00 );
	}
	
	public static WDBooleen estPair( WDObjet wdObjet )
	{
		int val = wdObjet.getInt();
		return new WDBooleen( (val &  0x01)==0x00 );
	}

	public static WDChaine pressePapier()
	{
		// The context is obtained before the try so that the finally block always has a context to
		// release.
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[5] );
		try
		{
		   return new WDChaine( ClipboardUtils.getText() );
		}
		finally
		{
			contexte.release();
		}
	}

    public static WDBooleen pressePapierFormat( int formatSite )
    {
        WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[11] );
        try
        {
        	// True only when the requested format is exactly the one the clipboard currently
        	// reports.
        	return new WDBooleen( formatSite == ClipboardUtils.getFormat() );
        }
        finally
        {
        	contexte.release();
        }
    }
    
	public static WDBooleen versPressePapier( WDObjet wdObjet )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[3] );
		try
		{
		   return new WDBooleen( ClipboardUtils.setContent(wdObjet) );
		}
		finally
		{
			contexte.release();
		}
	}
	
	public static void initHasard()
	{
		// Delegates with -1; how that seed value is treated is decided by RandomUtils.setSeed.
		initHasard( -1 );
	}
	public static void initHasard( int n )
	{
		RandomUtils.setSeed( n );
	}


	public static WDReel hasard()
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[2] );
		try
		{
			return new WDReel( RandomUtils.nextDouble() );
		}
		finally
		{
			contexte.release();
		}
	}

	public static WDEntier hasard( int _nBorneMini, int _nBorneMax )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[2] );
		try
		{
			// Both bounds are passed unchanged, so any ordering or inclusivity rule is the one
			// RandomUtils applies.
			return new WDEntier( RandomUtils.nextIntInRange( _nBorneMini, _nBorneMax ) );
		}
		finally
		{
			contexte.release();
		}
	}

	public static WDEntier hasard( int _nBorneMax )
	{
		// The lower bound is fixed at 1, so hasard(6) becomes nextIntInRange(1, 6).
		return hasard( 1, _nBorneMax );
	}


    public static WDChaine urlEncode( WDObjet wdA )
    {
        WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[ 6 ] );
        try
        {
			WDChaine wdB = wdA.checkType( WDChaine.class );
            // If the argument is not a WDChaine, checkType gives null, so no charset is taken and
            // FileUtils receives null.
            String sCharset = wdB!=null?wdB.getCharset():null;
            if( sCharset != null && sCharset.equals( WDAPIDiversSTD_Commun.STRINGS[7]) )
                sCharset = null;
            return new WDChaine( FileUtils.urlEncode( wdA.getString(), sCharset ) );
        }

        finally
        {
            contexte.release();
        }
    }

	public static WDChaine urlDecode( WDObjet wdA )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[8] );
		try
		{
			WDChaine wdB = wdA.checkType( WDChaine.class );
			String sCharset = wdB!=null?wdB.getCharset():null;
			// Same charset handling as urlEncode, so both directions use matching charsets.
			if( sCharset != null && sCharset.equals( WDAPIDiversSTD_Commun.STRINGS[7]) )
				sCharset = null;
			return new WDChaine( FileUtils.urlDecode( wdA.getString(), sCharset ) );
		}

		finally
		{
			contexte.release();
		}
	}

	public static final WDChaine entierVersHexa( WDObjet wdObjet, int _nFormat )
	{
		return new WDChaine( HexUtils.toHex( wdObjet, _nFormat ) );
	}

	public static final WDChaine entierVersHexa( WDObjet wdObjet )
	{
		// A format of 0 is forwarded, so HexUtils applies its own default layout.
		return entierVersHexa( wdObjet, 0 );
	}

	public static final WDObjet hexaVersEntier( String _sHexa )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[0] );
		try
		{
			long nValue = HexUtils.parseHex( _sHexa );
			WDObjet wdObjet;
			// The width is chosen from the parsed value: 0x7FFFFFFF (2147483647) still fits and
			// gives WDEntier, while 0x80000000 (2147483648) exceeds Integer.MAX_VALUE and gives
			// WDEntier8.
			if( nValue < Integer.MIN_VALUE || nValue > Integer.MAX_VALUE )
				wdObjet = new WDEntier8( nValue );
			else
				wdObjet = new WDEntier( nValue );
			return wdObjet;
		}

		finally
		{
			contexte.release();
		}
	}

	public static final WDChaine donneGUID( int _nWithAccolade )
	{
		return new WDChaine( RandomUtils.randomUuid( _nWithAccolade ) );
	}


	public static final WDChaine donneGUID( )
	{
		// Forwards 1 as the brace flag.
		return donneGUID(1);
	}
	
	public static final WDChaine genereMotdePasse( int _nCount, String _sAlphanum )
	{
		return WDAllocator.allocate( RandomTextGenerator.generate( _nCount, _sAlphanum ) );
	}
	public static final WDChaine genereMotdePasse( int _nCount )
	{
		// A null alphabet is passed, so RandomTextGenerator picks the characters.
		return genereMotdePasse( _nCount, null );
	}


	public static final WDBuffer hexaVersBuffer( final String _sHexa, final int _nTaille )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[1] );
		try
		{
			return WDAllocator.allocate( HexUtils.hexToBytes( _sHexa, _nTaille ) );
		}

		finally
		{
			contexte.release();
		}
	}

	public static final WDBuffer hexaVersBuffer( final String _sHexa )
	{
		// The size argument defaults to 1.
		return hexaVersBuffer( _sHexa, 1 );
	}

	public static final WDChaine bufferVersHexa( final WDObjet _wdObjet, final int n, final int _nLongueurLigne )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[10] );
		try
		{
			// Works on the raw bytes from getDonneeBinaire, so any WDObjet with binary data can be
			// dumped, not only a WDBuffer.
			return WDAllocator.allocate( HexUtils.bytesToHex( _wdObjet.getDonneeBinaire(), n, _nLongueurLigne ));
		}

		finally
		{
			contexte.release();
		}
	}

	public static final WDChaine bufferVersHexa( final WDObjet _wdObjet, final int n )
	{
		// The line length defaults to 16.
		return bufferVersHexa( _wdObjet, n, 16 );
	}

	public static final WDChaine bufferVersHexa( final WDObjet _wdObjet )
	{
		// The defaults are 1 for the position and 16 for the line length.
		return bufferVersHexa( _wdObjet, 1, 16 );
	}

	public static WDBooleen lanceAppliAssociee( String _sURL )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[9] );
		try
		{
			ProcessRunner.makeExecutable( _sURL );
			return new WDBooleen( true );
		}
		catch( WDCodedException e )
		{
			WDErreurManager.signalError( contexte, e.getMessage(), e.getCode() );
			return new WDBooleen( false );
		}
		finally
		{
			contexte.release();
		}
	}


	public static WDObjet bufferVersEntier( WDObjet _wdBuffer, final int n, int _nTailleDonnees )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[4] );
		try
		{
			// The result is always a WDEntier8, even for a 4-byte read, so 64-bit values read from
			// the buffer keep their full range.
			return new WDEntier8( NumberUtils.readInteger( _wdBuffer.getDonneeBinaire(), n, _nTailleDonnees ));
		}

		finally
		{
			contexte.release();
		}
	}

	public static WDObjet bufferVersEntier( WDObjet _wdBuffer, final int n )
	{
		// This overload keeps the caller's offset and defaults the size to 4, while the
		// one-argument form also sets the offset to 0.
		return bufferVersEntier( _wdBuffer, n, 4 );
	}

	public static WDObjet bufferVersEntier( WDObjet _wdBuffer )
	{
		return bufferVersEntier( _wdBuffer, 0, 4 );
	}

	public static WDObjet bufferVersReel( WDObjet _wdBuffer, final int n, int _nNbDecimales )
	{
		WDContexte contexte = ContextManager.getContexte( WDAPIDiversSTD_Commun.STRINGS[12] );
		try
		{
			return new WDReel( NumberUtils.readReal( _wdBuffer.getDonneeBinaire(), n, _nNbDecimales ));
		}

		finally
		{
			contexte.release();
		}
	}

	public static WDObjet bufferVersReel( WDObjet _wdBuffer, final int n )
	{
		// The third argument defaults to 4, and the one-argument form also uses offset 0.
		return bufferVersReel( _wdBuffer, n, 4 );
	}

	public static WDObjet bufferVersReel( WDObjet _wdBuffer )
	{
		return bufferVersReel( _wdBuffer, 0 );
	}

	

	public static final WDObjet donneListePays( int _nLocaleIndex )
	{
		return new WDChaine( LocaleMapper.formatTable( _nLocaleIndex ) );
	}

	public static final WDObjet donneListePays()
	{
		// The index defaults to 31.
		return donneListePays(31);
	}

	public static final WDObjet htmlVersRVB( String _wdHexa )
	{
		// The HTML text is parsed into a colour first and then converted to an integer RGB value;
		// rvbVersHTML runs the same two steps in reverse.
		return new WDEntier( fr.pcsoft.wdjava.ui.color.ColorUtil.toRGB( fr.pcsoft.wdjava.ui.color.ColorUtil.parseHtml(_wdHexa) ) );
	}

	public static final WDObjet rvbVersHTML( int _nColor )
	{
		return new WDChaine( fr.pcsoft.wdjava.ui.color.ColorUtil.toHtml( fr.pcsoft.wdjava.ui.color.ColorUtil.fromRGB( _nColor ) ) );
	}

	public static final WDObjet urlExtraitChemin( String _sUrl, int _nChemin )
	{
		return new WDChaine( UrlUtils.extractPath(_sUrl, _nChemin) );
	}
	


	// Single-character values get an extra XOR before decoding
	private static char[] prepare(String _sValue)
	{
		char[] cValue = _sValue.toCharArray(); 
		// This extra XOR is applied to index 0 before decode applies its own key to the same
		// character.
		if( cValue.length < 2 )
			cValue[0] ^= 100;
		return cValue;
	}

	// XOR each character with a 5-byte repeating key
	private static String decode( char[] _cValue )
	{
		// cRes is the same array the caller passed, so decoding overwrites it in place instead of
		// copying it.
		char[] cRes = _cValue;
		for( int i=0,max=cRes.length; max>i; i++ ) 
			cRes[i]^=( ((i%5==0)?0x75:((i%5==1)?0x33:((i%5==2)?0x3C:((i%5==3)?0x3B:0x64 )))) );			
		// intern returns the canonical instance, so equal decoded values share a single String
		// object.
		return new String( cRes ).intern();
	}

}
