package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ qui montre une sélection (liste, table) : ses couleurs de sélection.
 */
public interface ChampAvecSelection
{
	void setCouleurSelection(int couleur);

	void setCouleurFondSelection(int couleur);

	void repeindreChamp();
}
