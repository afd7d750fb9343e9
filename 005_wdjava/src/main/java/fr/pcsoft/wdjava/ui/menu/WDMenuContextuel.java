package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

import java.awt.Color;
import java.awt.Font;

/**
 * Menu contextuel d'une fenêtre : ses options dans un menu surgissant (ContextPopupMenu).
 */
public class WDMenuContextuel extends PropertyBase implements MenuContainer {
	/**
	 * The popup and options must stay index-aligned: each insertion puts the option at the same
	 * position in both.
	 */
	final ContextPopupMenu popup = new ContextPopupMenu(this);
	/** Styles des options au repos et survolées (texte, fond, police). */
	private Color couleurRepos, couleurFondRepos, couleurSurvol, couleurFondSurvol;
	private Font policeRepos, policeSurvol;
	/** Les options du menu, dans l'ordre de leur ajout. */
	private final java.util.List<WDOptionMenu> options = new java.util.ArrayList<>();
	protected FenetreChamp fenetre;
	private String nom = "";
	private boolean libere;

	public void initialiserObjet() {
	}

	public void initialiserSousObjets() {
	}

	public void setFenetre(FenetreChamp pFenetre) {
		fenetre = pFenetre;
	}

	public void setNom(String pNom) {
		nom = pNom;
	}

	@Override
	public String _getNom() {
		return nom;
	}

	public void setType(int pType) {
	}

	public void setQuid(long pQuid) {
	}

	public void setStyleOptionRepos(int couleurTexte, int couleurFond, Font police) {
		// Only the resting font is applied to the popup. The other styles are just stored for the
		// getters.
		popup.setFont(police);
		couleurRepos = ColorUtils.fromRgb(couleurTexte);
		couleurFondRepos = ColorUtils.fromRgb(couleurFond);
		policeRepos = police;
	}

	public void setStyleOptionSurvol(int couleurTexte, int couleurFond, Font police) {
		couleurSurvol = ColorUtils.fromRgb(couleurTexte);
		couleurFondSurvol = ColorUtils.fromRgb(couleurFond);
		policeSurvol = police;
	}

	public void ajouterMenu(WDOptionMenu option) {
		popup.add(option.getComposant());
		options.add(option);
	}

	public java.util.List<WDOptionMenu> getOptions() {
		return options;
	}

	/** Ajoute une option (nom, libellé) à la position donnée, à la fin hors des bornes ; rend sa position. */
	public int ajouterOptionMenu(String nomOption, String libelle, int type, int position, String complement, WDObjet objet) {
		WDOptionMenu option = new WDOptionMenu(false);
		option.setNom(nomOption);
		option.setLibelle(libelle);
		option.setFenetre(fenetre);
		option.setConteneurMenu(this);
		// Negative or too-large positions append. With 3 options, position 7 becomes 3.
		position = position < 0 || position > options.size() ? options.size() : position;
		popup.insert(option.getComposant(), position);
		options.add(position, option);
		return position;
	}

	/** Ajoute une option à la place de l'option nommée comme l'option donnée. */
	public int ajouterOptionMenu(String nomOption, String libelle, int type, OptionMenu parent, String complement, WDObjet objet) {
		// Names compare case-insensitively and the last match wins. The new option goes before it.
		// With no match, -1 makes it append.
		int position = -1;
		for (int i = 0; i < options.size(); i++)
			if (options.get(i)._getNom().equalsIgnoreCase(parent.getNomOptionMenu()))
				position = i;
		return ajouterOptionMenu(nomOption, libelle, type, position, complement, objet);
	}

	public javax.swing.JComponent getComposant() {
		return popup;
	}

	public javax.swing.JComponent getComposantAt(int n) {
		// n counts from 0. Out of range throws.
		return options.get(n).getComposant();
	}

	public int getNbSousOptions() {
		return options.size();
	}

	public FenetreChamp getFenetreMere() {
		return fenetre;
	}

	/** Le conteneur du menu : sa fenêtre. */
	@Override
	public Object getPere() {
		return fenetre;
	}

	@Override
	public String getNomFenetre() {
		// Requires setFenetre first, otherwise it throws.
		return fenetre.getNomFenetre();
	}

	@Override
	public boolean isFenetre() {
		return false;
	}

	@Override
	public void release() {
		super.release();
		libere = true;
	}

	@Override
	public boolean isReleased() {
		return libere;
	}

	/** Le menu suit le thème de sa fenêtre. */
	@Override
	public boolean isNightMode() {
		// A menu without a window is never in night mode.
		return fenetre != null && fenetre.isNightMode();
	}

	/** Un menu contextuel n'a pas de valeur persistante : il ne garde aucun noeud. */
	@Override
	public void setNomNoeudPersistance(String nomNoeud, int typeSupport) {
	}

	public boolean isThemeXPActif() {
		return fenetre != null && fenetre.isThemeXPMenu();
	}

	public Color getCouleurRepos() {
		return couleurRepos;
	}

	public Color getCouleurSurvol() {
		return couleurSurvol;
	}

	public Color getCouleurFondRepos() {
		return couleurFondRepos;
	}

	public Color getCouleurFondSurvol() {
		return couleurFondSurvol;
	}

	public Font getPoliceRepos() {
		return policeRepos;
	}

	public Font getPoliceSurvol() {
		return policeSurvol;
	}

	/** Le menu surgissant. */
	public javax.swing.JPopupMenu getPopupMenu() {
		return popup;
	}
}
