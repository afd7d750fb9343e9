package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.cell.CheckBoxCellEditor2;
import fr.pcsoft.wdjava.framework.ihm.cell.AbstractCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.cell.CheckBoxCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;

import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Implémentation d'une colonne de type 'Bouton coche'.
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
public class WDColonneInterrupteur extends WDColonne implements ComposantMarqueur {
	 private ItemListener ecouteurModification;
	CheckBoxCellEditor2 cellEditor;
	private CheckBoxCellEditor cellRenderer;

	public WDColonneInterrupteur() {
		super();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDColonne#release()
	 */
	@Override
	public void release() {
		super.release();
		ecouteurModification=null;
		cellEditor=null;
		cellRenderer=null;
	}
	
	public void initialiserObjet() {
		 colonneTable = getCompTable().getColumnModel().getColumn(indiceColonne);
		cellEditor = new CheckBoxCellEditor2(champTable, this);
		rendererTitre = new ColumnHeaderRenderer(champTable, this, champTable.isTitreColonneMultligne());

		rendererTitre.setStyle(champTable.fondTitre, champTable.texteTitre, champTable.policeTitre);
		rendererTitre.setCadrage(champTable.cadrageTitre);
		colonneTable.setHeaderRenderer(rendererTitre);
		rendererTitre.setStyle(champTable.fondTitreSecondaire, champTable.texteTitreSecondaire, champTable.policeTitreSecondaire);
		
		cellRenderer = new CheckBoxCellEditor(champTable, this);
		
		champTable.installerRenderer(this, cellRenderer);
		champTable.installerEditeur(this, cellEditor);
	}
	

	/**
	 * Fournit l'éditeur de cellule utilisé pour cette colonne.
	 * @return L'éditeur de cellule utilisé pour cette colonne.
	 */
	public CellEditorBase getCellEditor() {
		return cellEditor;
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
	 * Installe, une seule fois, l'écouteur de modification sur la case à cocher de l'éditeur.
	 */
	public void activerEcouteurModification() {
		if (ecouteurModification==null) {
			ecouteurModification=new ColonneItemListener(this);
			((JCheckBox)cellEditor.getComponent()).addItemListener(ecouteurModification);
		}
	}


	/**
	 * Fixe le cadrage vertical du contenu de la colonne.
	 * 
	 * @param n le cadrage vertical
	 */
	public void setCadrageVertical(int n) {
		switch (n) {
			case 0:
				cellRenderer.alignTop();
				cellEditor.setHorizontalLeft();
				cadrageVertical = n;
				break;
			case 1:
				cellRenderer.alignVerticalCenter();
				cellEditor.setHorizontalCenter();
				cadrageVertical = n; 
				break;
			case 2:
			default:
				cellRenderer.alignBottom();
				cellEditor.setHorizontalRight();
				cadrageVertical = 2;
				break;
		}
		champTable.repeindreChamp();
	}

	/**
	 * Fixe le cadrage horizontal du contenu de la colonne.
	 * 
	 * @param n le cadrage horizontal
	 */
	public void setCadrageHorizontal(int n) {
		switch (n) {
			case 1:
				cellRenderer.alignHorizontalCenter();
				cellEditor.setVerticalCenter();
				cadrageHorizontal = n;
				break;
			case 2:
				cellRenderer.alignRight();
				cellEditor.setVerticalBottom();
				cadrageHorizontal = n;
				break;
			case 0:
			default:
				cellRenderer.alignLeft();
				cellEditor.setVerticalTop();
				cadrageHorizontal = 0;
				break;
		}
		
		champTable.repeindreChamp();
	}

	/**
	 * la propriété police ne peut pas être modifiée sur les colonnes de type bouton coche. 
	 * Cette fonction ne fait donc rien.
	 * @param font une police quelconque
	 */
	protected void setPoliceColonne(Font font) {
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

	public boolean isValeurVide(String chaine){
		return chaine.equals("0");
	}
}
