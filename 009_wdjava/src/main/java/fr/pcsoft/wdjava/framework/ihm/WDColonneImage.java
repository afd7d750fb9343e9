package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.tablecell.RenduImage;

/**
 * Gestion d'une colonne Image
 */
public class WDColonneImage extends ColumnBase {
	/**
	 * Renderer d'image
	 */
	private RenduImage renduImage;
	/**
	 * Image associé à la colonne
	 */
	private WDImage image;
	
	@Override
	public void initialiserObjet() {
		colonneTable=getCompTable().getColumnModel().getColumn(indiceColonne);
		renduEntete=new HeaderRenderer(tableau, this);
		
		renduEntete.setStyleTitre(tableau.policeTitre, tableau.couleurTitre, tableau.fondTitre);
		renduEntete.setFormatTitre(tableau.formatTitre);

		colonneTable.setHeaderRenderer(renduEntete);
		renduEntete.setStyleTitre(tableau.policeTitreActif, tableau.couleurTitreActif, tableau.fondTitreActif);
		
		renduImage=new RenduImage(tableau, this);
		image=renduImage.getImage();
		colonneTable.setCellRenderer(renduImage);
	}
	
	@Override
	public void setNouvellePolice(String p_nouvellePolice, int p_nouvelleTaille, boolean p_nouveauStyleGras, boolean p_nouveauStyleItalique) {
		// On ne modifie pas la police dans le cas d'une colonne image
	}
	
	@Override
	protected void setAvecRecherche(boolean p_avecRecherche) {
		// Pas de saisie par recherche pour une colonne image
		super.setAvecRecherche(false);
	}
	
	@Override
	protected void setPositionImage(int p_positionImage) {
		image.setPositionImage(p_positionImage);
	}
	
	@Override
	protected void setTransparence(int p_transparence) {
		image.setTransparence(p_transparence);
	}
	
	@Override
	protected void setSymetrie(int p_symetrie) {
		image.setSymetrie(p_symetrie);
	}
}
