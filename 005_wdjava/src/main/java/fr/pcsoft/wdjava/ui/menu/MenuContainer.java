package fr.pcsoft.wdjava.ui.menu;

import java.awt.Color;
import java.awt.Font;

/**
 * Conteneur de menus (barre de menu, menu contextuel) dont les options prennent le thème et les
 * couleurs.
 */
public interface MenuContainer
{
	boolean isThemeXPActif();

	Color getCouleurRepos();

	Color getCouleurSurvol();

	Color getCouleurFondRepos();

	Color getCouleurFondSurvol();

	Font getPoliceRepos();

	Font getPoliceSurvol();
}
