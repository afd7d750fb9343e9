package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowContext;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;

/**
 * Adaptateur pour Jauge.
 */
public class WDHF_Jauge
{
	private ProgressGauge jauge = null;

	/**
	 * Constructeur et affectation de la jauge.
	 */
	private WDHF_Jauge(ProgressGauge pJauge)
	{
		jauge = pJauge;
	}

	/**
	 * Usine pour un objet Jauge
	 * 
	 * @param pJauge
	 *          Jauge à encapsuler.
	 * @return L'objet qui englobe la Jauge HF, ou null si aucune jauge n'est trouvée.
	 */
	public static final WDHF_Jauge create(WDObjet pJauge)
	{
		ProgressGauge jauge = pJauge.checkType(ProgressGauge.class);
		WindowContext wfen = pJauge.checkType(WindowContext.class);
		if ((jauge == null) && (wfen == null))
		{
			// Recherche de l'objet par indirection a partir de son nom
			String wind = pJauge.getString();
			if (!StringUtil.isEmpty(wind))
			{
				WDObjet fen = WDIndirection.get2(wind, 4);
				if (fen != null)
				{
					if (fen instanceof ProgressGauge)
					{
						jauge = (ProgressGauge) fen;
					}
					else
						if (fen instanceof WindowContext)
						{
							wfen = (WindowContext) fen;
						}
				}
			}
		}
		if (wfen != null)
		{
			jauge = wfen.getProgressBar();
		}
		return (jauge != null ? new WDHF_Jauge(jauge) : null);
	}

	/**
	 * Positionne la borne basse de la jauge.
	 * 
	 * @param pBorneMin
	 *          Borne la plus basse valide pour la jauge
	 */
	public final void setBorneMin(int pBorneMin)
	{
		jauge.setMinProgress(pBorneMin);
	}

	/**
	 * Positionne la borne haute de la jauge.
	 * 
	 * @param pBorneMax
	 *          Borne la plus haute valide pour la jauge
	 */
	public final void setBorneMax(int pBorneMax)
	{
		jauge.setMaxProgress(pBorneMax);
	}

	/**
	 * Positionne la valeur de la jauge.
	 * 
	 * @param pValeur
	 *          Valeur qu'elle doit avoir.
	 */
	public final void setValeur(int pValeur)
	{
		jauge.setProgressValue(pValeur);
	}
}
