package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

import fr.pcsoft.wdjava.framework.ihm.tablecell.CheckBoxCellEditor;
import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.tablecell.RenduInterrupteur;

/**
 * Gestion d'une colonne interrupteur
 */
public class WDColonneInterrupteur extends ColumnBase {
    /**
     * l'item listener.
     */
    private ItemListener ecouteurItem;

    /** 
     * L'éditeur.
     */
    private CheckBoxCellEditor editeur;

    /** 
     * Le rendu.
     */
    private RenduInterrupteur rendu;

	@Override
	public void initialiserObjet() {

        colonneTable=getCompTable().getColumnModel().getColumn(indiceColonne);
        editeur=new CheckBoxCellEditor(tableau, this);
        renduEntete = new HeaderRenderer(tableau,this);
		renduEntete.setStyleTitre(tableau.policeTitre,tableau.couleurTitre,tableau.fondTitre);
		renduEntete.setFormatTitre(tableau.formatTitre);
		colonneTable.setHeaderRenderer(renduEntete);
		renduEntete.setStyleTitre(tableau.policeTitreActif,tableau.couleurTitreActif,tableau.fondTitreActif);
        colonneTable.setCellEditor(editeur);
        rendu = new RenduInterrupteur(tableau, this);
        colonneTable.setCellRenderer(rendu);
    
	}
	
	@Override
	public void activerEcouteurModification() {
		if(ecouteurItem==null) {
			ecouteurItem=new EcouteurInterrupteur(this);
		}
		((JCheckBox)editeur.getEditorComponent()).addItemListener(ecouteurItem);
	}
	
	/**
	 * Modifier le cadrage vertical de la cellule
	 * @param p_alignement Nouvel alignement de la cellule 
	 */
	public void setCadrageVertical(int p_alignement) {
		
		switch(p_alignement) {
			case 0:
				// Modification du rendu pour afficher le composant dans le haut
				rendu.alignerEnHaut();
				// Modification de l'élément d'édition pour afficher au besoin le bouton dans le haut
				editeur.alignTop();
				cadrageVertical=p_alignement;
				break;
			case 1:
				// Modification du rendu pour afficher le composant au milieu
				rendu.alignerAuMilieu();
				// Modification de l'élément d'édition pour afficher au besoin le bouton au centre
				editeur.alignMiddle();
				cadrageVertical=p_alignement;
				break;
			default:
				// Modification du rendu pour afficher le composant dans le bas
				rendu.alignerEnBas();
				// Modification de l'élément d'édition pour afficher au besoin le bouton dans le bas
				editeur.alignBottom();
				cadrageVertical=2;
				break;
		}
		tableau.getTable().repaint();		
	}

	/**
	 * Modifier le cadrage
	 * @param p_alignement Nouvel alignement de la cellule 
	 */
	public void setCadrageHorizontal(int p_alignement) {

		switch(p_alignement) {
			case 1:
				rendu.centrer();
				editeur.alignCenter();
				cadrageHorizontal=p_alignement;
				break;
			case 2:
				rendu.alignerADroite();
				editeur.alignRight();
				cadrageHorizontal=p_alignement;
				break;
			default:
				rendu.alignerAGauche();
				editeur.alignLeft();
				cadrageHorizontal=0;
				break;
		}
		tableau.getTable().repaint();		
	}

	@Override
	public void setNouvellePolice(String p_nouvellePolice, int p_nouvelleTaille, boolean p_nouveauStyleGras, boolean p_nouveauStyleItalique) {
		// On ne modifie pas la police dans le cas d'une colonne interrupteur
	}
	
	/**
	 * Récupération de l'éditeur associé à la colonne.
	 * @param p_col la colonne
	 * @return l'éditeur associé à la colonne
	 */
	static CheckBoxCellEditor getEditeur(
		WDColonneInterrupteur p_col) {
		return p_col.editeur;
	}

}
