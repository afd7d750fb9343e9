package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.IWDElementNomme;
import fr.pcsoft.wdjava.core.IWDLiberable;
import fr.pcsoft.wdjava.core.IWDTraitable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDElementProjet;
import fr.pcsoft.wdjava.hf.IWDElementHF;
import fr.pcsoft.wdjava.ui.champs.IWDConteneur;

import java.io.IOException;

/**
 * Interface à implémenter pour implémenter un état.
 */
public interface IWDEtat extends IWDElementHF, IWDConteneur, IWDElementNomme, IWDTraitable, IWDLiberable, IWDElementProjet
{

	/**
	 * Affecte le nom de l'état courant.
	 * 
	 * @param pNom
	 */
	public void setNom(String pNom);

	/**
	 * Permet d'imprimer l'état courant.
	 * 
	 * @param pParametres
	 *          Liste des paramètres d'impression.
	 */
	public WDObjet print(WDObjet... pParametres);

	/**
	 * Retourne l'identifiant du contexte HF de l'état.
	 */
	long getIdHFContext();

	/**
	 * Exécute un traitement de l'état.
	 */
	WDObjet executerTraitement(long pIdFonction, int pWDValRet, WDObjet[] pParams, long pIdContexteHf);

	/**
	 * Retourne true si le traitement est vide.
	 */
	boolean isTraitementVide(long pIdFonction, int pWDValRet);

	/**
	 * Retourne le code wde de l'état HF.
	 * 
	 * @return Le code wde de l'état HF.
	 * @throws IOException
	 */
	byte[] getExecWDE() throws IOException;
}
