/*
 * Shows and edits a table column as check boxes, using one check box editor and one check box
 * renderer that initialiserObjet builds and installs on the column. initialiserObjet must run
 * before the alignment setters or activerEcouteurModification, since they use these components.
 * Alignment changes go to both components, are stored, and are followed by a repaint. The change
 * listener is added once and reports state changes to the column unless the editor is updating
 * itself.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.table.HeaderRenderer;
import fr.pcsoft.wdjava.ui.champs.table.cellrenderer.CellRendererBase;
import fr.pcsoft.wdjava.ui.champs.table.cellrenderer.CheckBoxCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.celleditor.CheckBoxCellEditor;

import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class WDColonneInterrupteur extends WDColonne implements ColumnContract {
	// Écouteur de changement d'état de la case à cocher
	private ItemListener itemListener;
	// Composant d'édition (case à cocher)
	CheckBoxCellEditor cellEditor;
	// Composant d'affichage (case à cocher)
	private CheckBoxCellRenderer cellRenderer;

	@Override
	public void release() {
		super.release();
		itemListener = null;
		cellEditor = null;
		cellRenderer = null;
	}

	@Override
	public void initialiserObjet() {
		// Récupération de la colonne associée
		colonneTable = getCompTable().getColumnModel().getColumn(index);
		// Composants d'édition et d'affichage de la colonne
		cellEditor = new CheckBoxCellEditor(table, this);
		// The header takes its border, background, gradient, sort icon and title font from the
		// table.
		headerRenderer = new HeaderRenderer(table, this, table.isTitreColonneMultligne());
		headerRenderer.setBordureEtFond(table.getBorderHeaderColonne(),table.getCouleurFondTitreColonne(),table.getCouleurDegradeTitreColonne());
		headerRenderer.setAvecIconeTri(table.isAvecIconeTri());
		colonneTable.setHeaderRenderer(headerRenderer);
		headerRenderer.setPoliceTitre(table.getPoliceTitreColonne(),table.getCouleurTitreColonne(), table.getAlignementTitreColonne());
	
		// Association entre le composant d'affichage et la colonne de la
		// JTable
		cellRenderer = new CheckBoxCellRenderer(table,this);
		table.installerRenderer(this, cellRenderer);
		table.installerEditeur(this, cellEditor);
	}
	
	@Override
	public CellEditorBase getCellEditor() {
		return cellEditor;
	}
	
	@Override
	public CellRendererBase getCellRenderer() {
		return cellRenderer;
	}
	
	/**
	 * The null check means repeated calls add the listener only once, so each check box change is
	 * reported once.
	 */
	@Override
	public void activerEcouteurModification() {
		// Eviter les initialisations multiples
		if (itemListener == null) {
			// Ajout de l'ecouteur
			itemListener = new InterrupteurItemListener(this);
			((JCheckBox) cellEditor.getCaseACocher()).addItemListener(itemListener);
		}
	}

	@Override
	public void setCadrageVertical(int cadrageVertical) {
		// 0 aligns to the top, 1 to the center, and any other value to the bottom, stored as 2;
		// for example, 7 gives bottom and stores 2.
		switch (cadrageVertical) {
			case 0:
				cellRenderer.cadrerRenduHaut();
				cellEditor.cadrerEditeurHaut();
				this.cadrageVertical = cadrageVertical;
				break;
			case 1:
				cellRenderer.cadrerRenduCentre();
				cellEditor.cadrerEditeurCentre();
				this.cadrageVertical = cadrageVertical;
				break;
			default:
				cellRenderer.cadrerRenduBas();
				cellEditor.cadrerEditeurBas();
				this.cadrageVertical = 2;
				break;
		}
		this.table.repeindreChamp();
	}

	@Override
	public void setCadrageHorizontal(int cadrageHoriz) {
		// 1 aligns right, 2 aligns left, and any other value selects automatic alignment, stored
		// as 0; for example, 5 stores 0.
		switch (cadrageHoriz) {
			case 1:
				cellRenderer.cadrerRenduDroite();
				cellEditor.cadrerEditeurDroite();
				cadrageHorizontal = cadrageHoriz;
				break;
			case 2:
				cellRenderer.cadrerRenduGauche();
				cellEditor.cadrerEditeurGauche();
				cadrageHorizontal = cadrageHoriz;
				break;
			default:
				cellRenderer.cadrerRenduAuto();
				cellEditor.cadrerEditeurAuto();
				cadrageHorizontal = 0;
				break;
		}
		this.table.repeindreChamp();
	}

	@Override
	protected void setPoliceColonne(Font policeCell) {
	}
	
	/**
	 * Search can't be turned on for this column: false is always passed, whatever the argument.
	 */
	@Override
	public void setAvecRecherche(boolean avecRecherche) {
		// Impossible à activer
		super.setAvecRecherche(false);
	}

	/**
	 * Only the string "0" counts as an empty value; an empty string does not.
	 */
	@Override
	public boolean isValeurVide(String valeur){
		return valeur.equals("0");
	}
}
