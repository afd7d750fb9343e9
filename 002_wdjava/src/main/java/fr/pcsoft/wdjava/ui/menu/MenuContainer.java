package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;

/**
 * Classe de base pour les composant susceptible d'accepter des sous-menus Windev.
 */
public interface MenuContainer extends ElementUI {

	/**
	 * Ajoute une option de menu
	 *
	 * @param _raccourci String
	 * @param _nom String
	 * @param _options int
	 * @param _option MenuOption
	 * @param _idImage String
	 * @param _texteToolTip WDObjet
	 *
	 * @return int
	 */
	public int ajouterOptionMenu(
		String _raccourci,
		String _nom,
		int _options,
		OptionMenu _option,
		String _idImage,
		WDObjet _texteToolTip);

	/**
	 * Ajoute une option de menu
	 *
	 * @param _raccourci String
	 * @param _nom String
	 * @param _options int
	 * @param _option int
	 * @param _idImage String
	 * @param _texteToolTip WDObjet
	 *
	 * @return int
	 */
	public int ajouterOptionMenu(
		String _raccourci,
		String _nom,
		int _options,
		int _option,
		String _idImage,
		WDObjet _texteToolTip);

	/**
	 * Renvoie le composant javax.swing.JComponent correspondant
	 *
	 * @return JComponent
	 */
	public JComponent getComposant();

	/**
	 * Renvoie le composant javax.swing.JComponent correspondant
	 * à l'option de menu ayant le numéro défini en paramètre
	 *
	 * @param _nOption int
	 *
	 * @return JComponent
	 */
	public JComponent getComposantAt(int _nOption);

	/**
	 * Renvoie le nombre de sous options possibles
	 *
	 * @return int
	 */
	public int getNbSousOptions();

	public String _getNom();

	/** Thème XP des options, leurs couleurs et polices au repos et survolées. */
	boolean isThemeXPActif();

	Color getCouleurRepos();

	Color getCouleurSurvol();

	Color getCouleurFondRepos();

	Color getCouleurFondSurvol();

	Font getPoliceRepos();

	Font getPoliceSurvol();
}
