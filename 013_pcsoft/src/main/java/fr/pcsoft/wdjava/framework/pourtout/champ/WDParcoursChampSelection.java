package fr.pcsoft.wdjava.framework.pourtout.champ;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;

/**
 * Parcours d'un champ sur son contenu sélectionné
 *
 */
public class WDParcoursChampSelection extends WDParcoursChamp
{
	// pour "Pour tout" : Index de sélection (parcours)
	private int				indexSelection	= 0;
	
	/**
	 * Constructeur privé
	 */
	private WDParcoursChampSelection(WDObjet p_source,WDObjet p_variable,WDObjet p_compteur) 
	{
		super(p_source,p_variable,p_compteur);
	}

	/*
	 * Test et fixe la valeur suivante du parcours
	 */
    @Override
    public boolean testParcours() 
	{
		compteur++;
		indexSelection++;
		if (indexSelection <= 0 || indexSelection > source.getNbElementSelectionne()) {
			return false;
		}

		indexElement = source.getElementSelectionne(indexSelection);
		if (indexElement <= 0) {
			return false;
		}

		variableParcours.setValeur(indexElement);
		if (compteurVariable != null)
		{
			compteurVariable.setValeur(compteur);
		}
		return true;
	}
	
	/**
	 * Constructeur de "Pour tout à l'aide de la variable __PV__" pour un champ
	 * @param p_wdChamp la source du parcours
	 * @return le moniteur de parcours
	 */
    public static IWDParcours pourTout(WDObjet p_wdChamp)
	{
		return new WDParcoursChampSelection(p_wdChamp,new WDEntier(),null);
	}
	
    /**
     * Constructeur de "Pour tout" optionné pour la variable par défaut
     * @param p_wdChamp la source du parcours
     * @param p_optionParcours les options du parcours
     * @return le moniteur de parcours
     */
    public static IWDParcours pourTout(WDObjet p_wdChamp, int p_optionParcours) 
    {
    	return new WDParcoursChampSelection(p_wdChamp,new WDEntier(),null);
    }

	/**
	 * Constructeur de "Pour tout à l'aide de la variable <p_v>"
	 * @param p_wdChamp la source du parcours
	 * @param p_iParcours variable de parcours
	 * @return le moniteur de parcours
	 */
	public static IWDParcours pourTout(WDObjet p_wdChamp,WDObjet p_iParcours)
	{
		return new WDParcoursChampSelection(p_wdChamp,p_iParcours,null);
	}
	
    /**
     * Constructeur de "Pour tout" optionné
     * @param p_wdChamp la source du parcoours
     * @param p_iParcours la variable de parcours
     * @return le moniteur de parcours
     */
    public static IWDParcours pourTout(WDObjet p_wdChamp, WDObjet p_iParcours, int p_optionParcours) 
    {
    	return new WDParcoursChampSelection(p_wdChamp,p_iParcours,null);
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
		return new WDParcoursChampSelection(p_wdChamp,p_iParcours,p_iCompteur);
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
    	return new WDParcoursChampSelection(p_wdChamp,p_iParcours,p_iCompteur);
    }
    
}
