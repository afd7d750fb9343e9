package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.ExecutionContextOwner;
import fr.pcsoft.wdjava.core.NamedElement;
import fr.pcsoft.wdjava.core.ProcedureHost;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationComponent;
import fr.pcsoft.wdjava.thread.ThreadParticipant;
import fr.pcsoft.wdjava.ui.champs.ChampHolder;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * Structure de base d'un état
 * 
 *
 */
public interface IWDEtat extends ThreadParticipant,ChampHolder, NamedElement, ProcedureHost, ExecutionContextOwner, ApplicationComponent,
		EtatMarker
{

	int STATE_0 = 0;
	int STATE_1 = 1;

	int STATE_5 = 5;
	int STATE_6 = 6;
	
	/**
	 * Modification du nom de l'état
	 * @param nom Nom de l'état
	 */
	void setNom(String nom);

	/**
	 * Notification de la destruction de l'état
	 */
	void release();

	/**
	 * Lancement de l'impression de l'état
	 * @param parametres Paramètres d'impression
	 */
	WDObjet print(WDObjet ...parametres);

	/**
	 * Identifiant du contexte HF de l'état
	 * @return l'identifiant du contexte HF de l'état
	 */
	long getIdHFContext();

	/**
	 * Execution du traitement de l'état
	 * @param idContexteExecution contexte d'execution du traitement
	 * @param codeTraitement le code du traitement
	 * @param parametres paramètres du traitement
	 * @return la valeur de retour du traitement
	 */
	WDObjet executerTraitement(long idContexteExecution, int codeTraitement, WDObjet[] parametres, long idTacheHF);

	/**
	 * Détermine si un traitement est vide
	 * @param idContexteExecution contexte d'execution dans lequel on recherche l'état du traitement
	 * @param codeTraitement code du traitement à rechercher
	 * @return vrai si vide, faux sinon
	 */
	boolean isTraitementVide(long idContexteExecution, int codeTraitement);

	/**
	 * Teste si l'état est en cours d'impression
	 * 
	 * @return true si l'état est en cours d'impression
	 */
	boolean isPrinting();

	void onStartPrinting();

	void onStopPrinting();

	InputStream getExecWDE() throws IOException;

	void setQueryParam(WDObjet ...parametres);

	void setQueryParamWithConnection(int indiceConnexion, String nomConnexion, WDObjet ...parametres);

	IWDEtat getEtatByName(String nom);

}
