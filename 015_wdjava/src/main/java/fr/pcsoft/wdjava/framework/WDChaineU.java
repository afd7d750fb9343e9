/*
 * Represents a WLangage Unicode string on top of WDChaine, reporting its own type code and
 * charset. It overrides the parent's factory hooks so that values they build from bytes or text
 * are WDChaineU instances.
 */
package fr.pcsoft.wdjava.framework;

import java.io.InputStream;

/**
 * Implantation du type chaine Unicode de WLangage
 */
public class WDChaineU
	extends WDChaine
{

	/**
	 * Computed once at class load by passing the literal through stringToChars and then xorDecode;
	 * the interned result is what getCharset returns.
	 */
	public final static String CHARSET_UNICODE = xorDecode( stringToChars( "" ) );

	
	// --------------------------------------------------------------
	// CONSTRUCTEURS
	// --------------------------------------------------------------
	/**
	 * Constructeur par défaut
	 */
	public WDChaineU()
	{
		super();
	}
	
	public WDChaineU(String _sLibelle)
	{
		super(_sLibelle);
	}

	public WDChaineU(int _iValeur)
	{
		super(_iValeur);
	}
	
	public WDChaineU(char _cValeur)
	{
		super(_cValeur);
	}
	
	public WDChaineU(long _lValeur)
	{
		super(_lValeur);
	}
	
	public WDChaineU(boolean _bValeur)
	{
		super(_bValeur);
	}
	
	public WDChaineU(double _dValeur)
	{
		super(_dValeur);
	}

	public WDChaineU(InputStream _fichierBinaire)
	{
		super(_fichierBinaire);
	}

	public WDChaineU(byte[] _tabValeur)
	{
		super(_tabValeur);
	}

	public WDChaineU( WDObjet _objet )
	{
		super(_objet);
	}
	

	
	// --------------------------------------------------------------
	// IMPLANTATION ABSTRACT
	// --------------------------------------------------------------
	/**
	 * Permet d'obtenir le type de cette variable WLangage
	 * 
	 * @return type de la variable
	 */
	@Override
	public int getTypeVar()
	{
		return 16;
	}
	
	@Override 
	public String getCharset()    
   {
   	return CHARSET_UNICODE;
   }
	
	@Override
	protected WDChaine creerWDChaineFromBuffer( byte[] _buffer )
	{
		return new WDChaineU(_buffer);
	}
	
	@Override
	protected WDChaine creerWDChaineFromString( String _sValeur )
	{
		return new WDChaineU(_sValeur);
	}
	
	private static char[] stringToChars( String _sValeur )
	{
		char[] pTabIndices = _sValeur.toCharArray();
		if ( pTabIndices.length < 2 )
		{
			// Only arrays shorter than two characters get this extra XOR with 'Q', applied before
			// xorDecode's own pass.
			pTabIndices[0] = (char)(pTabIndices[0] ^ 'Q');
		}
		return pTabIndices;
	}

	// Décodage par XOR avec une clé cyclique de 5 caractères
	private static String xorDecode(char[] tabIndices)
	{
		int nIndiceMax = tabIndices.length;
		for (int nIndice = 0; nIndiceMax > nIndice; nIndice += 1)
		{
			// Each character is XORed in place with a key picked by its index modulo 5, so indices
			// 0 and 5 both use '4'; the array passed in is modified rather than copied.
			tabIndices[nIndice] = (char)(tabIndices[nIndice] ^ ( ( nIndice%5 == 0 ) ? '4' : (( nIndice%5 == 1 ) ? 8 : (( nIndice%5 == 2 ) ? 'B' : (( nIndice%5 == 3 ) ? '%' : 'Q' ) ) ) ) );
		}		
		// Interning returns the JVM's canonical String instance for equal text.
		return new String(tabIndices).intern();
	}

}
