package fr.pcsoft.wdjava.framework.cookie;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Objet sp&eacute;cifiant les propri&eacute;s de cookie.
 */
public class Cookie
{
	private String	domain				= "";
	private String	path				= "";
	private Date		expiry				= null;
	private boolean	secure				= false;
	private boolean	httpOnly			= false;
	private long		maxAge				= 0;

	private static SimpleDateFormat	dateFormat	= null;

	public static int	counter				= 0;

	private static String dateFormatPattern = xorDecode( xorChars( "" ) );

	/**
	 * Constructeur de la classe Cookie.
	 * @param _chemin chemin du cookie.
	 */
	public Cookie( String _chemin )
	{
		path = _chemin;
	}

	/**
	 * Constructeur de la classe Cookie.
	 * @param _chemin chemin du cookie.
	 * @param _dateExpiration date d'expiration du cookie.
	 * @param _modeSecurise mode s&eacute;curis&eacute; ou non (<code>true</code> pour acc&egrave;s s&eacute;curis&eacute;).
	 * @param _httpOnly HTTP uniquement (procotole HTTP ou non) (<code>true</code> si HTTP uniquement).
	 * @param _ageMaximal &acirc;ge maximal du cookie.
	 */
	public Cookie( String _chemin,Date _dateExpiration,boolean _modeSecurise,boolean _httpOnly,long _ageMaximal )
	{
		path = _chemin;
		expiry = _dateExpiration;
		secure = _modeSecurise;
		httpOnly = _httpOnly;
		maxAge = _ageMaximal;
	}

	/**
	 * Retourne le chemin du cookie.<br>
	 * @return le chemin du cookie.
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * Retourne la date d'expiration du cookie.<br>
	 * @return la date d'expiration du cookie.
	 */
	public String getExpiryDate()
	{
		return getDateFormat().format( expiry ).substring( 0,8 );
	}

	/**
	 * Retourne l'heure d'expiration du cookie.<br>
	 * @return l'heure d'expiration du cookie.
	 */
	public String getExpiryTime()
	{
		return getDateFormat().format( expiry ).substring( 8 );
	}

	/**
	 * Retourne le mode s&eacute;curis&eacute;.<br>
	 * @return <code>true</code> si le cookie est s&eacute;curis&eacute;, <code>false</code> sinon.
	 */
	public boolean isDirectory() { return secure; }

	public boolean isSecure()
	{
		return secure;
	}

	/**
	 * Retourne le mode HTTP only ou non.<br>
	 * @return <code>true</code> si le cookie est HTTP Only mode, <code>false</code> sinon.
	 */
	public boolean isHttpOnly()
	{
		return httpOnly;
	}

	/**
	 * Retourne l'&acirc;ge du cookie.<br>
	 * @return l'&acirc;ge du cookie.
	 */
	public long getMaxAge()
	{
		return maxAge;
	}

	/**
	 * Retourne le domaine d'usage du cookie.<br>
	 * @return la reference du domaine d'usage du cookie.
	 */
	public String getDomain()
	{
		return domain;
	}

	/**
	 * Retourne le param&egrave;tre du cookie (d&eacute;finissant notamment
	 * le mode s&eacute;curis&eacute; et HTTP only).<br>
	 * @return la chaine des param&egrave;tres du cookie.
	 */
	public String getFlags()
	{
		String flags = "";
		if( isHttpOnly() ) {
			flags += "" ;
		}
		if( isSecure() ) {
			flags+="";
		}
	
		return flags;
	}
	
	/**
	 * D&eacute;finit le mode s&eacute;curis&eacute;.<br>
	 * @param _modeSecurise mode s&eacute;curis&eacute; ou non (<code>true</code> pour acc&egrave;s s&eacute;curis&eacute;).
	 */
	public void setSecure( boolean _modeSecurise )
	{
		secure = _modeSecurise;
	}

	/**
	 * D&eacute;finit l'&acirc;ge maximal du cookie.<br>
	 * @param _ageMaximal la nouvelle &acirc;ge du cookie.
	 */
	public void setMaxAge( String _ageMaximal )
	{
		try
		{
			maxAge = Long.parseLong( _ageMaximal );
		}
		catch( NumberFormatException e )
		{
		}
	}

	/**
	 * D&eacute;finit la date d'expiration du cookie.<br>
	 * @param _dateExpiration la nouvelle date d'expiration.
	 */
	public void setExpiry( Date _dateExpiration )
	{
		expiry = _dateExpiration;
	}

	/**
	 * D&eacute;finit le chemin du cookie.<br>
	 * @param _chemin le nouveau chemin du cookie.
	 */
	public void setPath( String _chemin )
	{
		if( _chemin.indexOf( "" ) >= 0 )
		{
			_chemin = WDAPIFichier.fExtraitChemin( _chemin,12 ).getString();
		}
		path = _chemin;
	}

	/**
	 * D&eacute;finit le mode HTTP only ou non.<br>
	 * @param _httpOnly mode HTTP only (<code>true</code> si HTTP only).
	 */
	public void setHttpOnly( boolean _httpOnly )
	{
		httpOnly = _httpOnly;
	}

	private SimpleDateFormat getDateFormat()
	{
		if( dateFormat == null )
		{
			dateFormat = new SimpleDateFormat( dateFormatPattern );
		}
		return dateFormat;
	}
	
	/**
	 * D&eacute;finit le domaine d'utilisation du cookie.<br>
	 * @param _domaine le domaine d'utilisation.
	 */
	public void setDomain(String _domaine){
		domain=_domaine;
	}

	private static char[] xorChars( String text )
	{
		char[] data = text.toCharArray();
		if( data.length < 2 && data.length > 0 )
		{
			data[0] ^= 11;
		}
		return data;
	}

	private static String xorDecode( char[] data )
	{
		for( int ii = 0, len = data.length; len > ii; ii++ )
		{
			int xorKey;
			switch( ii % 5 )
			{
				case 0:
					xorKey = 'v';
					break;
				case 1:
					xorKey = 'S';
					break;
				case 2:
					xorKey = 16;
					break;
				case 3:
					xorKey = 'x';
					break;
				default:
					xorKey = 11;
					break;
			}
			data[ii] = (char) ( data[ii] ^ xorKey );
		}
		return new String( data ).intern();
	}
}
