/*
 * Models a string value with an optional segment, marked by a start position and a length, and
 * redefines the + operator on it. getPartieOptionnelle and getPartieFixe split the string held by
 * the parent class into that segment and the rest. Every opPlus overload converts its operand to a
 * String and routes to opPlus(String), which chooses the result from those two parts. Position and
 * length are public fields set by the constructors and read on each call.
 */
package fr.pcsoft.wdjava.framework;

import java.io.InputStream;

/**
 * Implantation du chaine optionnelle de WLangage
 */
public class WDChaineOptionnelle
	extends WDChaine
{
	
	/**
	 * Start index of the optional segment within the string; 0 by default.
	 */
	public int m_nPositionChaineOptionnelle = 0;
	
	/**
	 * Length of the optional segment; -1 means no explicit length, in which case
	 * getPartieOptionnelle returns the whole string and getTailleChaineOptionnelle returns the
	 * full length.
	 */
	public int m_nTailleChaineOptionnelle = -1;
	
	public WDChaineOptionnelle()
	{
		super();
	}

	public WDChaineOptionnelle(String _sLibelle)
	{
		super(_sLibelle);
	}

	public WDChaineOptionnelle(String _sLibelle, int _nPositionChaineOptionnelle)
	{
		super(_sLibelle);
		m_nPositionChaineOptionnelle = _nPositionChaineOptionnelle;
	}

	public WDChaineOptionnelle(String _sLibelle, int _nPositionChaineOptionnelle, int _nTailleChaineOptionnelle)
	{
		super(_sLibelle);
		m_nPositionChaineOptionnelle = _nPositionChaineOptionnelle;
		m_nTailleChaineOptionnelle = _nTailleChaineOptionnelle;
	}


	public WDChaineOptionnelle(int _iValeur)
	{
		super(_iValeur);
	}
	
	public WDChaineOptionnelle(char _cValeur)
	{
		super(_cValeur);
	}
	
	public WDChaineOptionnelle(long _lValeur)
	{
		super(_lValeur);
	}
	
	public WDChaineOptionnelle(boolean _bValeur)
	{
		super(_bValeur);
	}
	
	public WDChaineOptionnelle(double _dValeur)
	{
		super(_dValeur);
	}

	public WDChaineOptionnelle(InputStream _fichierBinaire)
	{
		super(_fichierBinaire);
	}

	public WDChaineOptionnelle(byte[] _tabValeur)
	{
		super(_tabValeur);
	}

	public WDChaineOptionnelle( WDObjet _objet )
	{
		super(_objet);
	}
	
	/**
	 * @return le m_nPositionChaineOptionnelle
	 */
	public final int getPositionChaineOptionnelle()
	{
		return m_nPositionChaineOptionnelle;
	}


	/**
	 * @return le m_nTailleChaineOptionnelle, ou la longueur de la chaine s'il vaut -1
	 */
	public final int getTailleChaineOptionnelle()
	{
		if ( m_nTailleChaineOptionnelle == -1 )
		{
			return getString().length();
		}
		return m_nTailleChaineOptionnelle;
	}


	@Override
	public boolean isChaineOptionnelle()
	{
		return true;
	}
	
	public String getPartieOptionnelle()
	{
		String sChaine = getString();
		// Example: "abcdef" with position 2 and length 3 gives "cde"; with length -1 the whole
		// string is returned whatever the position.
		if ( m_nTailleChaineOptionnelle >= 0 )
		{
			return sChaine.substring( m_nPositionChaineOptionnelle, m_nPositionChaineOptionnelle + m_nTailleChaineOptionnelle );
		}
		return sChaine;
	}
	
	public String getPartieFixe()
	{
		String sChaine = getString();
		if ( m_nTailleChaineOptionnelle >= 0 )
		{
			// Same example, "abcdef" at 2 for 3, yields "ab" + "f" = "abf". With length -1 only
			// the text before the position counts as fixed, so position 0 gives an empty fixed
			// part.
			return sChaine.substring( 0, m_nPositionChaineOptionnelle ) + sChaine.substring( m_nPositionChaineOptionnelle + m_nTailleChaineOptionnelle, sChaine.length() );
		}
		return sChaine.substring( 0, m_nPositionChaineOptionnelle );
	}

	// --------------------------------------------------------------
	// GESTION DE L'OPERATEUR +
	// --------------------------------------------------------------
	@Override
	public WDValeurAffichable opPlus( boolean _bParamOps )
	{
		return opPlus( String.valueOf( _bParamOps ) );
	}

	@Override
	public WDValeurAffichable opPlus( int _iValParamOps )
	{
		return opPlus( String.valueOf( _iValParamOps ) );
	}

	@Override
	public WDValeurAffichable opPlus( double _iValParamOps )
	{
		return opPlus( String.valueOf( _iValParamOps ) );
	}

	@Override
	public WDValeurAffichable opPlus( long _iValParamOps )
	{
		return opPlus( String.valueOf( _iValParamOps ) );
	}
	
	@Override
	public WDValeurAffichable opPlus( String _sValParamOps )
	{
		String sThis = getString();
		// Gestion de la chaine vide
		if ( _sValParamOps.equals( "" ) )
		{
			// On renvoie la chaine sans la partie optionnelle
			return new WDChaine( getPartieFixe() );
		}
		// When the added text begins with the optional segment, that segment is replaced by the
		// operand: "abc" with optional "c" plus "cd" gives "ab" + "cd" = "abcd".
		if ( _sValParamOps.startsWith( getPartieOptionnelle() ) )
		{
			// On renvoie la partie fixe suivie de la valeur ajoutée
			return new WDChaine( getPartieFixe() + _sValParamOps );
		}
		// Otherwise, when the optional part starts at 0, the result stays optional and the whole
		// former text becomes its optional segment: "ab" with length -1 plus "x" gives "abx" at
		// position 0 for 2. Any other position yields a plain concatenation with no optional
		// segment.
		if ( m_nPositionChaineOptionnelle == 0 )
		{
			return new WDChaineOptionnelle( sThis + _sValParamOps, 0, sThis.length() );
		}
		return new WDChaine( sThis + _sValParamOps );
	}

	@Override
	public WDValeurAffichable opPlus( WDObjet _objParamOps )
	{
		// Objects take part only through their string form.
		return opPlus( _objParamOps.getString() );
	}
}
