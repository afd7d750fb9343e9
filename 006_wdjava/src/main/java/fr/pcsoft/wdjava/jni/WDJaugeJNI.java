package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.ProgressBarOwner;
import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;

/**
 * Encapsulation de la classe ProgressGauge,
 * afin de la mettre à disposition des DLLs JNI.
 */
public class WDJaugeJNI
{
	private ProgressGauge jauge;

	/**
	 * Constructeur privé.
	 *
	 * @param p_jauge jauge à encapsuler.
	 */
	private WDJaugeJNI(ProgressGauge p_jauge)
	{
		jauge = p_jauge;
	}

	/**
	 * Création de la classe.
	 * <p>
	 * Le paramètre p_param peut etre soit indirect,
	 * soit contenir directement un id de champ de type jauge ou
	 * d'un champ de fenêtre qui possède une jauge d'avancement.
	 *
	 * @param p_param identifiant du champ.
	 * @return instance de la classe.
	 */
	public static final WDJaugeJNI create(WDObjet p_param)
	{
		ProgressGauge jauge = p_param.checkType(ProgressGauge.class);
		ProgressBarOwner fenetre = p_param.checkType(ProgressBarOwner.class);
		if(jauge==null
		   && fenetre==null)
		{
			// On controle si on est en indirect
			String nomVariableIndirection = p_param.getString();
			if(!StringUtils.isEmpty(nomVariableIndirection))
			{
				WDObjet objetIndirection = WDIndirection.get2(nomVariableIndirection,4);
				if(objetIndirection!=null)
				{
					if(objetIndirection instanceof ProgressGauge)
					{
						jauge = (ProgressGauge)objetIndirection;
					}
					// On controle si on est en indirect sur une fenêtre
					else if(objetIndirection instanceof ProgressBarOwner)
					{
						fenetre = (ProgressBarOwner)objetIndirection;
					}
				}
			}
		}
		if(fenetre!=null)
		{
			jauge = fenetre.getProgressBar();
		}
		return jauge!=null?new WDJaugeJNI(jauge):null;
	}

	/**
	 * Initialise la borne minimale.
	 *
	 * @param p_borneMin borne minimale de la jauge.
	 */
	public final void setBorneMin(int p_borneMin)
	{
		jauge.setMinProgress(p_borneMin);
	}

	/**
	 * Initialise la borne maximale.
	 *
	 * @param p_borneMax borne maximale d'avancement de la jauge.
	 */
	public final void setBorneMax(int p_borneMax)
	{
		jauge.setMaxProgress(p_borneMax);
	}

	/**
	 * Donne la valeur d'avancement de la jauge.
	 *
	 * @param p_valeur valeur d'avancement de la jauge.
	 */
	public final void setValeur(int p_valeur)
	{
		jauge.setProgressValue(p_valeur);
	}
}
