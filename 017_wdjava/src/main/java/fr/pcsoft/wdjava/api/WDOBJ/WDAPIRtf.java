package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.conversion.ConvertisseurRtf;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Fonctions API liées à la conversion des textes enrichis (RTF)
 *
 */
public class WDAPIRtf
{
	private static String memberName = decoder( versTableau( "" ) ); //$NON-NLS-1$
	
	/**
	 * Conversion d'un texte enrichi en texte simple
	 * <p>
	 * Cette fonction convertit un texte enrichi (RTF) en texte simple. <br>
	 * Tous les tags RTF seront supprimés.
	 * 
	 * @param prc_rtf	
	 *          Texte à convertir. <br>
	 *
	 * @return	
	 * 			WDChaine : Texte simple sans les tags RTF. <br> 
	 *
	 */
	public static WDChaine rtfVersTexte( String prc_rtf )
	{
		WDContexte contexte = ContexteFactory.getContexte( memberName );
		try
		{
			return new WDChaine( ConvertisseurRtf.versTexte( prc_rtf ) );
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}


	/**
	 * Prépare une chaîne codée pour le décodage
	 */
	private static final char[] versTableau( String s )
	{
		char ac[] = s.toCharArray();
		if( ac.length < 2 )
		{
			ac[0] = (char) ( ac[0] ^ 0x58 );
		}
		return ac;
	}
	
	/**
	 * Décode une chaîne par un XOR avec une clé cyclique de 5 valeurs
	 */
	private static final String decoder( char ac[] )
	{
		int i = ac.length;
		for( int j = 0; i > j; j++ )
		{
			int l = 0x58;
			int j1 = j % 5;
			switch( j1 )
			{
			default:
				break;

			case 0:
				l = 16;
				break;

			case 1:
				l = 10;
				break;

			case 2:
				l = 60;
				break;

			case 3:
				l = 78;
				break;

			case 4:
				break;
			}
			ac[j] = (char) ( ac[j] ^ l );
		}

		String s = new String( ac );
		return s.intern();
	}
}
