/*
 * Text-only SortieEcrivain that appends every ecrire call to a StringBuilder and returns the
 * accumulated text from toString; the setters do nothing. The constructor is private, so instances
 * come only from within the class.
 */
package fr.pcsoft.wdjava.ui.sortie;

final class SortieTexte implements SortieEcrivain {
	private StringBuilder sb = new StringBuilder();

	private SortieTexte() {
		super();
	}

	@Override
	public void ecrire(String texte) {
		sb.append(texte);
	}

	@Override
	public void definirBooleen(Champ champ, boolean valeur) {
		// Non utilisé
	}

	@Override
	public void definirReel(Champ champ, double valeur) {
		// Non utilisé

	}

	@Override
	public void definirEntier(Champ champ, int valeur) {
		// Non utilisé

	}

	@Override
	public void definirTexte(Champ champ, String valeur) {
		// Non utilisé

	}

	@Override
	public void definirListe(Champ champ, String... valeurs) {
		// Non utilisé
	}

	@Override
	public String toString() {
		return sb.toString();
	}

}
