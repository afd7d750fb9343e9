package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;

/**
 * Gestion d'une colonne Texte
 */
public abstract class WDColonneTexte extends ColumnBase {
	@Override
	public void initialiserObjet() {
		colonneTable=getCompTable().getColumnModel().getColumn(indiceColonne);
		renduEntete=new HeaderRenderer(tableau, this);
		
		renduEntete.setStyleTitre(tableau.policeTitre, tableau.couleurTitre, tableau.fondTitre);
		renduEntete.setFormatTitre(tableau.formatTitre);

		colonneTable.setHeaderRenderer(renduEntete);
		renduEntete.setStyleTitre(tableau.policeTitreActif, tableau.couleurTitreActif, tableau.fondTitreActif);
	}
	
	/**
	 * Gestion de la saisie obligatoire
	 * @param p_saisieOblig Etat de la saisie obligatoire
	 */
	protected abstract void setSaisieObligatoire(boolean p_saisieOblig);
	
	/**
	 * Gestion de la fin de saisie automatique
	 * @param p_finSaisieAuto Etat de la saisie automatique
	 */
	protected abstract void setFinSaisieAutomatique(boolean p_finSaisieAuto);
	
	/**
	 * Gestion de l'effacement automatique
	 * @param p_effaceAuto Etat de l'effacement automatique
	 */
	public abstract void setEffacementAutomatique(boolean p_effaceAuto);
	
	/**
	 * Gestion des mot de passe
	 * @param p_motDePasse Etat du mot de passe
	 */
	public abstract void setMotDePasse(boolean p_motDePasse);
	
	/**
	 * Gestion du contenu null si vide
	 * @param p_null Etat
	 */
	protected abstract void setNullSiVide(boolean p_null);
	
	/**
	 * Gestion du défilement horizontal
	 * @param p_defileH Etat du défilement horizontal
	 */
	protected abstract void setDefilementHorizontal(boolean p_defileH);
	
	/**
	 * Gestion du défilement vertical
	 * @param p_defileV Etat du défilement vertical
	 */
	protected abstract void setDefilementVertical(boolean p_defileV);
}
