package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import javax.swing.JPanel;

/**
 * Volet d'un onglet : un panneau (sans gestionnaire de placement) qui porte les champs du volet.
 */
public class WDVoletOnglet extends AbstractVoletOnglet {
	private final JPanel panneau = new JPanel(null);
	/**
	 * Stays -1 until an index is assigned. Until then, setEtat changes only the stored state, not
	 * the Swing tab.
	 */
	private int indiceTab = -1;
	protected FenetreChamp fenetre;

	public WDVoletOnglet() {
		panneau.setOpaque(false);
	}

	public void initialiserObjet() {
	}

	public void initialiserSousObjets() {
	}

	public void setFenetre(FenetreChamp pFenetre) {
		fenetre = pFenetre;
	}

	public void setType(int pType) {
	}

	public void setLettreAppel(int pLettre) {
	}

	public final JPanel getPanel() {
		return panneau;
	}

	public final void setIndiceTab(int pIndice) {
		indiceTab = pIndice;
	}

	public final int getIndiceTab() {
		return indiceTab;
	}

	@Override
	public String _getNom() {
		return getNom().getString();
	}

	@Override
	public void setEtat(int pEtat) {
		etat = pEtat;
		if (onglet != null && indiceTab != -1) {
			// State 4 disables the tab; any other state enables it.
			onglet.onglets.setEnabledAt(indiceTab, pEtat != 4);
		}
	}

	@Override
	protected void appliquerImageVolet(String pImage) {
	}

	/** Le champ est placé dans le panneau du volet, à sa position dans l'onglet (sous les intitulés des volets). */
	@Override
	public void ajouterFils(String pNom, ChampBase pChamp) {
		super.ajouterFils(pNom, pChamp);
		int[] position = getPositionVolet();
		panneau.add(pChamp.getPanel());
		// Field coordinates are relative to the tab control; subtracting the pane's origin makes
		// them relative to the panel. Example: tab at (10,40) gives origin (12,64), so a field at
		// (50,100) lands at (38,36).
		pChamp.getPanel().setLocation(pChamp._getX() - position[0], pChamp._getY() - position[1]);
	}

	public int[] getPositionVolet() {
		// The origin is 2 px right of the tab control and HAUTEUR_INTITULES below its top.
		return new int[]{onglet._getX() + 2, onglet._getY() + HAUTEUR_INTITULES};
	}

	/** Hauteur de la rangée des intitulés des volets. */
	private static final int HAUTEUR_INTITULES = 24;
}
