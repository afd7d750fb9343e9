/*
 * Provides a table column whose cells show and edit multi-line text. `initialiserObjet` installs a
 * multi-line cell editor and renderer on the column and keeps the input field of each, so every
 * later setter needs that call to have run first. Input behaviour goes to the editor's field
 * alone, and most getters read it back from there. Settings that change how a cell looks (size,
 * input type, mask, horizontal alignment) go to both fields, so edited and displayed cells agree.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleEditeurMultiligne;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleRendererMultiligne;

public class WDColonneTexteMultiLigne extends WDColonneTexte {

	/**
	 * Editor's input field: receives every input-behaviour setting and answers the getters.
	 */
	private WDChampSaisieMultiLigne champSaisieEditeur = null;

	/**
	 * Renderer's input field: only receives settings that affect how a cell is drawn.
	 */
	private WDChampSaisieMultiLigne champSaisieRendu = null;

	/**
	 * Kept so that `setCadrageVertical` can change the vertical alignment used when drawing cells.
	 */
	private CelluleRendererMultiligne celluleRendu = null;

	@Override
	public void initialiserObjet() {
		// Runs before the editor and renderer are built, because both are given `this.champTable`
		// and attached to `this.colonne`.
		super.initialiserObjet();

		setMultiligne(true);

		final CelluleEditeurMultiligne celluleEditeur = new CelluleEditeurMultiligne(this.champTable,
																						this);
		this.colonne.setCellEditor(celluleEditeur);
		this.champSaisieEditeur = celluleEditeur.getChampSaisie();

		this.celluleRendu = new CelluleRendererMultiligne(this.champTable,
																				this);
		this.colonne.setCellRenderer(this.celluleRendu);
		this.champSaisieRendu = this.celluleRendu.getChampSaisie();

		// Marks the owning table as holding a multi-line column.
		this.champTable.setAvecColonneMultiligne(true);
	}

	@Override
	public void activerEcouteurModification() {}

	@Override
	protected void setSaisieObligatoire(boolean obligatoire) {
		this.champSaisieEditeur.setSaisieObligatoire(obligatoire);
	}

	@Override
	protected void setFinSaisieAutomatique(boolean finSaisie) {
		this.champSaisieEditeur.setFinSaisieAutomatique(finSaisie);
	}

	@Override
	public void setEffacementAutomatique(boolean effacement) {
		this.champSaisieEditeur.setEffacementAutomatique(effacement);
	}

	@Override
	protected void setNullSiVide(boolean nullSiVide) {
		this.champSaisieEditeur.setNullSiVide(nullSiVide);
	}

	@Override
	public void setCadrageHorizontal(int modeCadrage) {
		this.champSaisieEditeur.setCadrageHorizontal(modeCadrage);
		this.champSaisieRendu.setCadrageHorizontal(modeCadrage);
		// The stored alignment is read back from the renderer's field instead of copied from
		// `modeCadrage`, so it holds the value the field actually kept.
		this.cadrageHorizontal = this.champSaisieRendu.getCadrageHorizontal().getInt();
		// Repaints the whole table so cells already on screen are redrawn with the new alignment.
		this.champTable.getTable().repaint();
	}

	@Override
	public void setCadrageVertical(int modeCadrage) {

		// 0 aligns to the top and 1 to the bottom. Any other value centres and is stored as 2; for
		// example 7 centres the text and sets `cadrageVertical` to 2.
		switch (modeCadrage) {
			case 0:
				this.celluleRendu.cadrerHaut();
				this.cadrageVertical = modeCadrage;
				break;
			case 1:
				this.celluleRendu.cadrerBas();
				this.cadrageVertical = modeCadrage;
				break;
			default:
				this.celluleRendu.cadrerCentre();
				this.cadrageVertical = 2;
				break;
		}

		this.champTable.getTable().repaint();
	}

	@Override
	protected void setDefilementHorizontal(boolean defilement) {
		this.champSaisieEditeur.setDefilementHorizontal(defilement);
	}

	@Override
	protected void setDefilementVertical(boolean defilement) {
		this.champSaisieEditeur.setDefilementVertical(defilement);
	}

	@Override
	public void setMotDePasse(boolean motDePasse) {}

	@Override
	protected void setAscenseurVertical(int ascenseur) {
		this.champSaisieEditeur.setAscenseurVertical(ascenseur);
	}

	@Override
	protected void setAscenseurHorizontal(int ascenseur) {
		this.champSaisieEditeur.setAscenseurHorizontal(ascenseur);
	}

	@Override
	public void setCurseur(int debutCurseur) {
		this.champSaisieEditeur.setCurseur(debutCurseur);
	}

	@Override
	public WDEntier getCurseur() {
		return this.champSaisieEditeur.getCurseur();
	}

	@Override
	public void setFinCurseur(int finCurseur) {
		this.champSaisieEditeur.setFinCurseur(finCurseur);
	}

	@Override
	public WDEntier getFinCurseur() {
		return this.champSaisieEditeur.getFinCurseur();
	}

	@Override
	public void setTaille(int taille) {
		// Applied to the renderer too, so displayed cells use the same size as edited ones;
		// `getTaille` reads only the editor's value.
		this.champSaisieEditeur.setTaille(taille);
		this.champSaisieRendu.setTaille(taille);
	}

	@Override
	public WDEntier getTaille() {
		return this.champSaisieEditeur.getTaille();
	}

	@Override
	public void setMasqueSaisie(WDObjet pMasque) {
		this.champSaisieEditeur.setMasqueSaisie(pMasque);
		this.champSaisieRendu.setMasqueSaisie(pMasque);
	}

	@Override
	public WDObjet getMasqueSaisie() {
		return this.champSaisieEditeur.getMasqueSaisie();
	}

	@Override
	public boolean isColonneMultiligne() {
		// Always true, whatever the settings.
		return true;
	}

	@Override
	public void setNouvellePolice(	String pNomPolice,
																int pTaille,
																boolean pGras,
																boolean pItalique) {
		// The font change is handed to the table as a whole rather than to this column's fields.
		this.champTable.setNouvellePolice(	pNomPolice,
															pTaille,
															pGras,
															pItalique);
	}

	@Override
	public void setTypeSaisie(int pTypeSaisie) {
		this.champSaisieEditeur.setTypeSaisie(pTypeSaisie);
		this.champSaisieRendu.setTypeSaisie(pTypeSaisie);
	}

	@Override
	public WDEntier getTypeSaisie() {
		return this.champSaisieEditeur.getTypeSaisie();
	}

	@Override
	public void setMenuContextuel(WDObjet pMenuContextuel) {
		// A null menu is ignored, so the menu set before stays in place; a non-null menu goes to
		// both the superclass and the editor's field.
		if (pMenuContextuel == null) return;
		super.setMenuContextuel(pMenuContextuel);
		this.champSaisieEditeur.setMenuContextuel(pMenuContextuel);
	}

	@Override
	protected void setMenuContextuelSysteme() {
		// Only the editor's field gets the system context menu, since cells are only typed into
		// there.
		this.champSaisieEditeur.setMenuContextuelSysteme();
	}

}
