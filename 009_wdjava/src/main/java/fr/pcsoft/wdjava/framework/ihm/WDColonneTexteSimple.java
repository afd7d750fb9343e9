/*
 * Provides a single-line text column for a table, wiring a simple cell editor and renderer to the
 * column and keeping the input field of each. Setters push input behaviour to the editor's field
 * and display settings (password, size, input type, stored format, mask, horizontal alignment) to
 * both fields, and most getters read the editor's field. Beyond this forwarding, the column
 * reports whether it holds numeric or currency input. It also turns raw cell text into a typed
 * value chosen by the renderer field's input type and formatter. `initialiserObjet` must run
 * before any other method, since the fields stay null until then.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleEditeurSimple;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleRendererSimple;
import fr.pcsoft.wdjava.framework.ihm.mask.MaskedDateInput;
import fr.pcsoft.wdjava.framework.ihm.mask.NumericFormatter;

public class WDColonneTexteSimple extends WDColonneTexte {

	/**
	 * Editor's input field: holds all input settings and is the source for the getters.
	 */
	private WDChampSaisieSimple champSaisieEditeur = null;

	/**
	 * Renderer's input field: its input type and formatter drive `convertToWDObjet`.
	 */
	private WDChampSaisieSimple champSaisieRendu = null;

	private CelluleEditeurSimple celluleEditeur = null;

	private CelluleRendererSimple celluleRendu = null;

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		// The editor is kept as a field, along with its input field, after being attached to the
		// column.
		this.celluleEditeur = new CelluleEditeurSimple(this.champTable,
																						this);
		this.colonne.setCellEditor(this.celluleEditeur);
		this.champSaisieEditeur = this.celluleEditeur.getChampSaisie();

		this.celluleRendu = new CelluleRendererSimple(this.champTable,
																				this);
		this.champSaisieRendu = this.celluleRendu.getChampSaisie();

		// The renderer is attached only after its input field has been captured.
		this.colonne.setCellRenderer(this.celluleRendu);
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
	public void setMotDePasse(boolean motDePasse) {
		// Set on both fields so the password setting holds while editing and while displaying.
		this.champSaisieEditeur.setMotDePasse(motDePasse);
		this.champSaisieRendu.setMotDePasse(motDePasse);
	}

	@Override
	public WDObjet getMotDePasse() {
		// Reads the editor's field only; the renderer's copy is assumed to match, since every
		// setter updates both.
		return this.champSaisieEditeur.getMotDePasse();
	}

	@Override
	protected void setNullSiVide(boolean nullSiVide) {
		this.champSaisieEditeur.setNullSiVide(nullSiVide);
	}

	@Override
	public void setCadrageHorizontal(int modeCadrage) {
		this.champSaisieEditeur.setCadrageHorizontal(modeCadrage);
		this.champSaisieRendu.setCadrageHorizontal(modeCadrage);
		// Alignment is read back from the renderer's field, so the stored value is what that field
		// accepted.
		this.cadrageHorizontal = this.champSaisieRendu.getCadrageHorizontal().getInt();
		this.champTable.getTable().repaint();
	}

	@Override
	public void setCadrageVertical(int modeCadrage) {

		// 0 aligns to the top and 1 to the bottom. Any other value centres and stores 2; for
		// example 9 gives a centred cell and `cadrageVertical` = 2.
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
	protected void setDefilementVertical(boolean defilement) {}

	@Override
	protected void setAscenseurVertical(int ascenseur) {}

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
		this.champSaisieEditeur.setTaille(taille);
		this.champSaisieRendu.setTaille(taille);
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
	public boolean isColonneNumerique() {
		// Taken from the editor's field, so it reflects the last `setTypeSaisie` call.
		int nSaisie = this.champSaisieEditeur.getTypeSaisie().getInt();
		// 4 : saisie monétaire, 1 : saisie numérique
		return nSaisie == 4
				|| nSaisie == 1;
	}

	@Override
	public void setFormatMemorise(String pFormatMemorise) {
		// Set on both fields so stored and displayed values follow the same format.
		this.champSaisieEditeur.setFormatMemorise(pFormatMemorise);
		this.champSaisieRendu.setFormatMemorise(pFormatMemorise);
	}

	@Override
	public WDChaine getFormatMemorise() {
		return this.champSaisieEditeur.getFormatMemorise();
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
	public WDObjet convertToWDObjet(String pValeur) {
		// The type comes from the renderer's field, and its `formateur` is cast to match. Type 1
		// expects a `NumericFormatter`, and types 2 and 3 expect a `MaskedDateInput`.
		int type = this.champSaisieRendu.getTypeSaisie().getInt();

		// saisie numérique
		if (type == 1) {
			// With separators the number is treated as decimal and returned as `WDReel`, without
			// trying an integer.
			if (((NumericFormatter) this.champSaisieRendu.formateur).hasSeparators()) return new WDReel(pValeur);

			// Parsed first as a 64-bit integer, then narrowed if it fits.
			WDEntier8 val = new WDEntier8(pValeur);

			// The upper bound is strict. "42" becomes `WDEntier` 42, while "2147483647" and
			// "3000000000" stay `WDEntier8`.
			if (val.getLong() < Integer.MAX_VALUE && val.getLong() >= Integer.MIN_VALUE) return new WDEntier(val.getInt());

			return val;
		}
		// saisie monétaire
		if (type == 4) return new WDMonetaire(pValeur);

		// saisies avec masque de date
		if (type == 2
				|| type == 3)
			pValeur = ((MaskedDateInput) this.champSaisieRendu.formateur).reformat(pValeur);

		// Every other type, and date text after reformatting, comes back as `WDChaine`.
		return new WDChaine(pValeur);
	}

	@Override
	public WDEntier getTaille() {
		return this.champSaisieEditeur.getTaille();
	}

	@Override
	public void setNouvellePolice(	String pNomPolice,
																int pTaille,
																boolean pGras,
																boolean pItalique) {
		this.champTable.setNouvellePolice(	pNomPolice,
															pTaille,
															pGras,
															pItalique);
	}

	@Override
	public void setMenuContextuel(WDObjet pMenuContextuel) {
		// A null menu leaves the previous one untouched; otherwise the superclass and the editor's
		// field both get it.
		if (pMenuContextuel == null) return;
		super.setMenuContextuel(pMenuContextuel);
		this.champSaisieEditeur.setMenuContextuel(pMenuContextuel);
	}

	@Override
	protected void setMenuContextuelSysteme() {
		// Only the editor's field gets the system context menu.
		this.champSaisieEditeur.setMenuContextuelSysteme();

	}

}
