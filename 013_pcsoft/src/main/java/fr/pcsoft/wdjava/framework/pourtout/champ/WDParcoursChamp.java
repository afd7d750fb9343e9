package fr.pcsoft.wdjava.framework.pourtout.champ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException2;
import fr.pcsoft.wdjava.framework.ihm.ChampCombo;
import fr.pcsoft.wdjava.framework.ihm.ChampIhm;
import fr.pcsoft.wdjava.framework.ihm.view.ViewConverter;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Parcours d'un champ (sélection et non sélection)
 *
 */
public class WDParcoursChamp implements IWDParcours
{
	// pour "Pour tout" : Source du contenu sélectionné : le champ en cours
	protected ChampCombo						source			= null;
	// pour "Pour tout" : Variable parcours
	protected WDObjet							variableParcours= null;	
	// pour "Pour tout" : index de l'élément de parcours en cours
	protected int								indexElement	= 0;
	// pour "Pour tout" : variable compteur parcours
	protected WDObjet							compteurVariable= null;
	// pour "Pour tout" : Valeur du compteur parcours
	protected long								compteur		= 0;
	// identifiant du message d'erreur
	private static final String 			messageErreur = xorString(xorChars(""));

	/**
	 * Constructeur
	 */
	protected WDParcoursChamp(WDObjet p_source, WDObjet p_variableParcours, WDObjet p_compteur)
	{
		try
		{
			source = (ChampCombo) ViewConverter.convert(p_source, ChampIhm.class);
		}
		catch (WDException2 e1)
		{
			WDErreurManager.signalerErreur(new String[]{WDMSG.getMessage(messageErreur)});
		}
		try
		{
			// le parcours n'est pas accepté sur une combo ou une colonne combo
			if(source != null && (source.isCombo() || source.isColonneCombo()))
			{
				WDErreurManager.signalerErreur(new String[]{WDMSG.getMessage(messageErreur)});
			}
		}
		catch (WDException2 e)
		{
			throw e;
		}
		variableParcours = p_variableParcours;
		compteurVariable = p_compteur;
		source.empileParcours(this);
	}

	/**
	 * Libère les ressources suite à la fin du parcours
	 */
	public void release()
	{
		// Libération des ressources
		source= null;
		variableParcours= null;
		compteurVariable= null;	
	}
	
	/**
	 * Dépile le parcours
	 */
	public void finParcours()
	{
		source.depileParcours();
	}
	
	/**
	 * retourne la variable du parcours
	 */
	public WDObjet getVariableParcours()
	{
		return variableParcours;
	}
	
	/**
	 * retourne l'élément courant du parcours
	 */
	public Object getElementCourant()
	{
		return new WDEntier(indexElement);
	}
	
	/**
	 * retourne la source du parcours
	 */
	public WDObjet getSource()
	{
		return source;
	}
	
	/*
	 * Test et fixe la valeur suivante du parcours
	 */
    public boolean testParcours()
	{
		indexElement++;
		compteur++;
		if (indexElement <= 0 || indexElement > source.getNbElement()) {
			return false;
		}

		if (compteurVariable != null) {
			compteurVariable.setValeur(compteur);
		}
		variableParcours.setValeur(indexElement);
		return true;
	}
	
	/**
	 * Constructeur de "Pour tout à l'aide de la variable __PV__" pour un champ
	 * @param p_wdChamp la source du parcours
	 * @return le moniteur de parcours
	 */
    public static IWDParcours pourTout(WDObjet p_wdChamp)
	{
		return new WDParcoursChamp(p_wdChamp,new WDEntier(),null);
	}
	
    /**
     * Constructeur de "Pour tout" optionné pour la variable par défaut
     * @param p_wdChamp la source du parcours
     * @param p_optionParcours les options du parcours
     * @return le moniteur de parcours
     */
    public static IWDParcours pourTout(WDObjet p_wdChamp, int p_optionParcours) 
    {
    	// 4 : parcours sur la sélection
    	if ((p_optionParcours & 4) == 4)
        {
    		return WDParcoursChampSelection.pourTout(p_wdChamp);
        }
    	return new WDParcoursChamp(p_wdChamp,new WDEntier(),null);
    }

	/**
	 * Constructeur de "Pour tout à l'aide de la variable <p_v>"
	 * @param p_wdChamp la source du parcours
	 * @param p_iParcours variable de parcours
	 * @return le moniteur de parcours
	 */
	public static IWDParcours pourTout(WDObjet p_wdChamp,WDObjet p_iParcours)
	{
		return new WDParcoursChamp(p_wdChamp,p_iParcours,null);
	}
	
    /**
     * Constructeur de "Pour tout" optionné
     * @param p_wdChamp la source du parcoours
     * @param p_iParcours la variable de parcours
     * @return le moniteur de parcours
     */
    public static IWDParcours pourTout(WDObjet p_wdChamp, WDObjet p_iParcours, int p_optionParcours) 
    {
    	// 4 : parcours sur la sélection
    	if ((p_optionParcours & 4) == 4)
        {
    		return WDParcoursChampSelection.pourTout(p_wdChamp, p_iParcours);
        }
    	return new WDParcoursChamp(p_wdChamp,p_iParcours,null);
    }

	/**
	 * Constructeur de "Pour tout à l'aide de la variable <p_v>"
	 * @param p_wdChamp la source du parcours
	 * @param p_iParcours variable de parcours
	 * @param p_iCompteur optionnel
	 * @return le moniteur de parcours
	 */
	public static IWDParcours pourTout(WDObjet p_wdChamp,WDObjet p_iParcours,WDObjet p_iCompteur)
	{
		return new WDParcoursChamp(p_wdChamp,p_iParcours,p_iCompteur);
	}

    /**
     * Constructeur de "Pour tout" optionné
     * @param p_wdChamp la source du parcoours
     * @param p_iParcours la variable de parcours
     * @param p_iCompteur optionel
     * @return le moniteur de parcours
     */
    public static IWDParcours pourTout(WDObjet p_wdChamp, WDObjet p_iParcours, WDObjet p_iCompteur, int p_optionParcours) 
    {
    	// 4 : parcours sur la sélection
    	if ((p_optionParcours & 4) == 4)
        {
    		return WDParcoursChampSelection.pourTout(p_wdChamp, p_iParcours);
        }
    	return new WDParcoursChamp(p_wdChamp,p_iParcours,p_iCompteur);
    }


	private static char[] xorChars(String value)
	{
		char[] chars = value.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char)(chars[0] ^ 0x17);
		}
		return chars;
	}

	private static String xorString(char[] value)
	{
		for (int i = 0, size = value.length; i < size; ++i)
		{
			int key = switch (i % 5)
			{
				default -> 0x17;
				case 1 -> 0x08;
				case 2 -> 0x43;
				case 3 -> 0x07;
				case 0 -> 0x57;
			};
			value[i] = (char) (value[i] ^ key);
		}
		return new String(value).intern();
	}
}
