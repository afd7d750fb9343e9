package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.cell.AbstractCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.cell.ImageCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;

import java.awt.Font;

/**
 * Implémentation d'une colonne de type 'Image'.
 * <br>ATTENTION : cette classe ne devrait pas être accessible/visible
 * mais est publique pour plusieurs raisons :<ul>
 * <li>se conformer aux spécifications JavaBeans</li>
 * <li>accéder au constructeur et aux méthodes de la classe depuis les classes
 * projets</li></ul>
 * <br>L'ensemble des <code>public</code> de cette classe <b>ne doit donc pas être
 * utilisé</b> (à l'exception des assesseurs habituels  qui eux sont documentés).
 * 
 *
 */
public class WDColonneImage extends WDColonne {
	private ImageCellEditor cellRenderer;

	private WDImage image;

	public WDColonneImage() {
		super();
	}

	public void initialiserObjet() {
		 colonneTable = getCompTable().getColumnModel().getColumn(indiceColonne);
		 rendererTitre = new ColumnHeaderRenderer(champTable, this, champTable.isTitreColonneMultligne());
		 rendererTitre.setStyle(champTable.fondTitre, champTable.texteTitre, champTable.policeTitre);
		 rendererTitre.setCadrage(champTable.cadrageTitre);
		 colonneTable.setHeaderRenderer(rendererTitre);
		 rendererTitre.setStyle(champTable.fondTitreSecondaire, champTable.texteTitreSecondaire, champTable.policeTitreSecondaire);

		cellRenderer = new ImageCellEditor(champTable, this);
		image=cellRenderer.getFieldOfType(WDImage.class);

		champTable.installerRenderer(this, cellRenderer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.ihm.WDColonne#release()
	 */
	@Override
	public void release() {
		super.release();
		cellRenderer = null;
		image = null;
	}

	/**
	 * Fournit l'éditeur de cellule utilisé pour cette colonne.
	 * <br>Pour les colonnes de type 'Image', cet éditeur n'existe pas et
	 * est donc systématiquement null.
	 */
	public CellEditorBase getCellEditor() {
		return null;
	}

	/**
	 * Fourni le renderer (objet ou composant) utilisé pour dessiner la colonne
	 * coté javax.swing.
	 * 
	 * @return le renderer utilisé pour dessiner la colonne
	 */
	public AbstractCellRenderer getCellRenderer() {
		return (AbstractCellRenderer) cellRenderer;
	}


	/**
	 * Détermine si la colonne courante prend en compte les touches associées à la recherche incrémentale.
	 * <br>Cette méthode n'a aucun effet.
	 * 
	 * @param b un boolean quelconque
	 */
	@Override
	public void setAvecRecherche(boolean b) {
		super.setAvecRecherche(false);
	}

	protected void setPoliceColonne(Font f) {
	}

	protected void setPositionImage(int nPosImage) {
		image.setPositionImage(nPosImage);
	}

	protected void setTransparence(int nCouleur) {
		image.setTransparence(nCouleur);
	}

	protected void setSymetrie(int nSymetrie) {
		image.setSymetrie(nSymetrie);
	}

	public boolean isEditable(){ return false; }

}
