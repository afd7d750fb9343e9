package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.database.model.HFSession;

/**
 * Un composant dans un ensemble.
 * <br />
 * Un composant doit implementer cette interface pour pourvoir etre utilise
 * par un ensemble.
 *
 */
public interface IWDEnsembleElement {

	/**
	 * La session HF en cours
	 * @return une session sur un fichier de donnees HF
	 */
	HFSession getHFContext();

	/**
	 * Met à jour le contexte HF
	 *
	 * @param _hfSession contexte HF
	 */
	void onCreateHFContext(HFSession _hfSession);

}
