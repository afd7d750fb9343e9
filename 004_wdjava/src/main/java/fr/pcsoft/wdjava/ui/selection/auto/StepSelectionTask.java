package fr.pcsoft.wdjava.ui.selection.auto;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.support.RestartableTimer;

class StepSelectionTask
		extends
			RestartableTimer
{

	final ListeAutoModele	owner;

	/**
	 * -1 means no step has started yet. Otherwise it holds the row to move to next.
	 */
	int					ligne	= -1;

	public StepSelectionTask(ListeAutoModele owner, int period) {
		super(period);
		this.owner = owner;

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (ligne >= 0) {
			// S'il y a un changement de position en cours, on le force.
			try {
				owner.positionnerLigne(ligne);
			} catch (WDException e) {
			}
		}
	}

	@Override
	public void tick() {

		int ln_ligneSelectionne = owner.getLigneSelectionnee();
		try {
			int ln_lignePN = -1;
			long ln_attente = 0;
			// On the first tick the count restarts at 1 and the cursor moves by a fixed 1000.
			// Later ticks move by 1.5 times the larger of 1000 and the count, for example 3000 for
			// 2000 rows.
			if (ligne == -1) {
				// La ligne de départ n'est pas encore fixée : si le
				// déplacement est impossible, on ne fait rien.
				if (!owner.source.peutDeplacer(
						owner.curseur,
						true,
						false,
						16384L)) {
					owner.nbLignes = 0;

					owner.signalerFinDonnees();
					owner
							.majAscenseur(0);

					return;
				}
				owner.nbLignes = 1;

				// Sinon on part de la ligne courante.
				ln_lignePN = owner.getLigneSelectionnee();

				ln_attente = 1000;

				// on déplace le curseur.
				owner.source.deplacer(owner.curseur,
						true,
						false,
						ln_attente,
						0L);
			} else {

				// Nombre de lignes à charger : 1000 minimum et 1,5 fois le
				// nombre de lignes déjà chargées.
				ln_attente = (long) (Math.max(
						1000,
						owner.nbLignes) * 1.5);

				// Le mouvement a été fixé.
				owner.selectionnerLigne(ligne,
						true);
				ln_lignePN = ligne;

				// on déplace le curseur.
				owner.source
						.deplacer(owner.curseur,
								true,
								false,
								ln_attente,
								0L);
			}

			// Si le curseur est sorti des données
			if (owner.source.estEnDehors()) {

				owner.selectionnerLigne(ln_lignePN,
						false);
				int ln_deplacement = 0;
				// On avance ligne par ligne jusqu'à sortir des données en
				// comptant les déplacements effectués.
				do {
					if (owner.source.deplacer(owner.curseur,
							true,
							false,
							1L,
							0L)) {
						ln_deplacement++;
					}
				} while (!owner.source.estEnDehors());

				owner.signalerFinDonnees();

				owner.nbLignes += ln_deplacement;

			} else {
				// Sinon le déplacement a été effectué sans problème.
				owner.nbLignes += ln_attente;

				owner.positionnerLigne(ligne);

				// ligne suivante
				ligne = owner.getLigneSelectionnee();
			}
			owner.majAscenseur(owner.calculerTailleAscenseur());

		} finally {
			// On rétablit la ligne sélectionnée au départ
			if (ln_ligneSelectionne != -1) {
				owner.selectionnerLigne(ln_ligneSelectionne,
						false);
			}
		}

	}
}
