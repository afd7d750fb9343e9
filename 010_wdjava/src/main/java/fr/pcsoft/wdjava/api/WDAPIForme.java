package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.WDExceptionChamp;
import fr.pcsoft.wdjava.core.exceptions.WDExceptionObjet;
import fr.pcsoft.wdjava.ui.champs.forme.WDForme;
import fr.pcsoft.wdjava.ui.utils.UtilsChamp;

/**
 * Classe gérant les objets dessinés instance de type WDForme.
 */
public class WDAPIForme
{
	/**
	 * 
	 * Définit la position de la flèche de début de la forme wdNomForme.
	 * 
	 * @param wdNomForme
	 *            Nom de la forme
	 * @param wdX
	 *            Position horizontale de la flèche de début (en pixels)
	 * @param wdY
	 *            Position verticale de la flèche de début (en pixels)
	 */
	public synchronized static void flecheDebut(WDObjet wdNomForme, int wdX, int wdY)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[1]);
		try
		{
			WDForme forme = getForme(wdNomForme, 1);
			forme.setPositionDepartFleche(wdX, wdY);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * 
	 * Définit la position de la flèche de fin de la forme wdNomForme.
	 * 
	 * @param wdNomForme
	 *            Nom de la forme
	 * @param wdX
	 *            Position horizontale de la flèche de fin (en pixels)
	 * @param wdY
	 *            Position verticale de la flèche de fin (en pixels)
	 */
	public synchronized static void flecheFin(WDObjet wdNomForme, int wdX, int wdY)
	{
		WDContexte wdContexte = WDAppelContexte.getContexte(chaines[2]);
		try
		{
			WDForme forme = getForme(wdNomForme, 1);
			forme.setPositionArriveeFleche(wdX, wdY);
		}
		finally
		{
			wdContexte.liberer();
		}
	}

	/**
	 * Recherche le champ forme désigné par l'objet ; signale une erreur si
	 * aucun n'est trouvé.
	 *
	 * @param wdObjet
	 *            objet désignant la forme
	 * @param iNumParametre
	 *            numéro du paramètre, utilisé dans le message d'erreur
	 * @return la forme trouvée, ou null en cas d'erreur
	 */
	protected final static WDForme getForme(WDObjet wdObjet, int iNumParametre)
	{
		WDForme forme = null;
		try
		{
			forme = UtilsChamp.rechercherChamp(wdObjet, WDForme.class);
		}
		catch (WDExceptionObjet e)
		{
			WDErreurManager.declencherErreur(new String[] { fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(chaines[0], String.valueOf(iNumParametre)),
					e.getMessage() });
		}
		catch (WDExceptionChamp e)
		{
			WDErreurManager.declencherErreur(new String[] { fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(chaines[0], String.valueOf(iNumParametre)),
					e.getMessageErreur(1012) });
		}
		return forme;
	}

	private static char[] versCaracteres(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length < 2)
		{
			cs[0] ^= 0x61;
		}
		return cs;
	}

	private static String decoder(char[] cs)
	{
		for (int i = 0; i < cs.length; i++)
		{
			int iCle;
			switch (i % 5)
			{
				case 0:
					iCle = 21;
					break;
				case 1:
					iCle = 8;
					break;
				case 2:
					iCle = 108;
					break;
				case 3:
					iCle = 107;
					break;
				default:
					iCle = 97;
					break;
			}
			cs[i] = (char) (cs[i] ^ iCle);
		}
		return new String(cs).intern();
	}

	/**
	 * Chaînes obfusquées, décodées au chargement de la classe.
	 */
	private static final String []	chaines=
	{
		decoder(versCaracteres("")), decoder(versCaracteres("")), decoder(versCaracteres("")),
	};
}
