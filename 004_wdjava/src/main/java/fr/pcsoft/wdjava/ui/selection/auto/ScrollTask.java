package fr.pcsoft.wdjava.ui.selection.auto;

import fr.pcsoft.wdjava.core.support.RestartableTimer;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

class ScrollTask
		extends
			RestartableTimer
{

	final ListeAutoModele owner;

	public ScrollTask(ListeAutoModele owner, int period) {
		super(period);
		this.owner = owner;

	}

	@Override
	public void tick() {
		try {
			// Nombre maximal de lignes à charger : 1000 minimum et 1,5 fois
			// le nombre de lignes déjà chargées
			long ln_timeoutNegatif = (long) (Math.max(
					1000,
					owner.nbLignes) * 1.5);

			// On charge les lignes suivantes
			long ln_nbD = owner.source
					.getAcces()
					.chargerSuivants(owner.source.getHandle(),
							owner.curseur.getCle(),
							ln_timeoutNegatif,
							0);

			// Getting fewer rows than requested marks the end of the data.
			if (ln_nbD < ln_timeoutNegatif) {
				// Moins de lignes que demandé : la fin des données est
				// atteinte.
				owner.signalerFinDonnees();

			}
			owner.nbLignes += ln_nbD;
			owner.majAscenseur(owner.calculerTailleAscenseur());

			if (owner.nbLignes > owner.liste.getRowCount()) {
				if (owner.liste.getModelItemCount() < owner
						.getNbLignesMax(false)) {
					// S'il reste de la place dans la liste, on charge les
					// lignes manquantes.
					owner.chargerLignes(owner.getLignesACharger());
				}
			}
		} catch (WDJNIException e) {
			WDHF_Manager.traiterErreurJNI(
					e,
					owner.source.getAcces());
		}

	}
}
