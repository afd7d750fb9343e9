package fr.pcsoft.wdjava.ui.selection.auto;

import fr.pcsoft.wdjava.core.support.RestartableTimer;
import fr.pcsoft.wdjava.database.model.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

class RefreshTask
		extends
			RestartableTimer
{
	final ListeAutoModele owner;

	public RefreshTask(ListeAutoModele owner, int period) {
		super(period);
		this.owner = owner;

	}

	@Override
	public void tick() {
		try {
			long ln_historique = owner.source
					.getAcces()
					.getTailleHistorique(owner.source.getHandle());
			// A negative size skips the refresh. Its absolute value is used as the line count, so
			// -250 gives 250.
			if (ln_historique >= 0) {
				// On rafraîchit les données et on récupère la nouvelle
				// taille.
				ln_historique = owner.source.rafraichir(1,
						"",
						null,
						true);
				owner.signalerFinDonnees();
			}

			{
				// on récupère la taille de l'historique
				owner.nbLignes = Math.abs((int) ln_historique);

				owner.majAscenseur(owner.calculerTailleAscenseur());

				// If rows are still missing and there is room, loading them ends the tick before
				// the change notification.
				if (owner.nbLignes > owner.liste.getModelItemCount()) {
					if (owner.liste.getModelItemCount() < owner
							.getNbLignesMax(false)) {
						// S'il reste de la place dans la liste, on charge
						// les lignes manquantes.
						owner.chargerLignes(owner.getLignesACharger());
						return;
					}
				}
				owner.liste.notifyDataSetChanged();
			}
		} catch (WDJNIException e1) {
			WDHF_Manager.traiterErreurJNI(
					e1,
					owner.source.getAcces());
		}
	}
}
