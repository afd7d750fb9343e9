package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.listimage.ElementFichierObjet;
import fr.pcsoft.wdjava.framework.ihm.tablecell.ComboCellEditor;
import fr.pcsoft.wdjava.framework.ihm.tablecell.CelluleRendererSimple;
import fr.pcsoft.wdjava.framework.ihm.tablecell.HeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.tablecell.RenduCombo;

import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Gestion d'une colonne combo
 */
public class WDColonneCombo extends ColumnBase {
    /**
	 * Combo de la colonne
	 */
	private WDCombo combo;
	
	/**
	 * Editeur des cellules de la colonne
	 */
	private ComboCellEditor editeur;
	
	/**
	 * Renderer global des cellules de la colonne
	 */
	private RenduCombo renduCombo;

	/**
	 * Renderer des cellules sans bouton-combo
	 */
	private CelluleRendererSimple renduBouton;
	
	/**
	 * Etat de la saisie de la colonne
	 */
	private boolean avecSaisie=false;
	
	@Override
	public void initialiserObjet() {
		editeur=new ComboCellEditor(tableau, this);
		combo=editeur.getWDCombo();
		renduCombo=new RenduCombo(tableau, this);
		renduBouton=new CelluleRendererSimple(tableau, this);
		
		colonneTable=getCompTable().getColumnModel().getColumn(indiceColonne);
		renduEntete=new HeaderRenderer(tableau, this);
		
		renduEntete.setStyleTitre(tableau.policeTitre, tableau.couleurTitre, tableau.fondTitre);
		renduEntete.setFormatTitre(tableau.formatTitre);
		
		colonneTable.setHeaderRenderer(renduEntete);
		renduEntete.setStyleTitre(tableau.policeTitreActif, tableau.couleurTitreActif, tableau.fondTitreActif);
        
		colonneTable.setCellEditor(editeur);
		
		colonneTable.setCellRenderer(renduCombo);
		
	}

	@Override
	public void activerEcouteurModification() {
		// Aucun écouteur à activer pour une colonne combo
	}
	
	@Override
	public void activerEcouteurSelection() {
		// Aucun écouteur à activer pour une colonne combo
	}
	
	@Override
	public void setValeur(WDObjet p_valeur) {
		super.setValeur(p_valeur);
		combo.setValeur(p_valeur);
	}

	@Override
	public void setValeurInitiale(WDObjet p_valeurInitiale) {
		super.setValeurInitiale(p_valeurInitiale);
		combo.setValeurInitiale(p_valeurInitiale);
	}
	
	@Override
	public WDOperand getValeurAffichee() {
		if(getCompTable().getSelectedRow()!=-1) {
			// On redemande l'affichage de la valeur au combo
			return new WDChaine(affecteValeur(getValeur()));
		}
		else {
			return new WDChaine("");
		}
	}
	
	public void setMasqueSaisie(WDObjet p_masqueSaisie) {
		combo.setMasqueSaisie(p_masqueSaisie);
	}
	
	@Override
	public boolean isColonneNumerique() {
		int type=combo.getTypeSaisie().getInt();
		return type==4 || type==1;
	}
	
	/**
	 * Fourniture d'un accès à la combo
	 * @return Combo
	 */
	public WDCombo getCombo() {
		return combo;
	}

	@Override
	public boolean isColonneCombo() {
		return true;
	}

	@Override
	public boolean isChampListe() {
		return true;
	}
	
	@Override
	public boolean isCombo() {
		return true;
	}
	
	@Override
	public void deroule() {
		// On passe la cellule en mode édition puis on déroule le combo
		int indice=getCompTable().convertColumnIndexToView(getIndiceCreation());
		tableau.editerCellule(tableau.getIndiceLigneSelectionnee(), indice);
		((ComboCellEditor)getCompTable().getCellEditor(tableau.getIndiceLigneSelectionnee(), indice)).showPopup();
	}
	
	@Override
	public void enroule() {
		// On passe la cellule en mode édition (si ce n'est déjà fait) puis on enroule le combo
		int indice=getCompTable().convertColumnIndexToView(getIndiceCreation());
		tableau.editerCellule(tableau.getIndiceLigneSelectionnee(), indice);
		((ComboCellEditor)getCompTable().getCellEditor(tableau.getIndiceLigneSelectionnee(), indice)).hidePopup();
	}
	
	/**
	 * Ajout d'un élément à la combo
	 * @param p_libelle Libellé associé à l'élément ajouté.
	 */
	public void ajouterElement(String p_libelle) {
		combo.ajouterElement(p_libelle);
	}
	
	/**
	 * Ajout d'un élément initial à la combo
	 * @param p_libelle Libellé associé à l'élément ajouté.
	 */
	public void ajouterElementInitial(String p_libelle) {
		combo.ajouterElementInitial(p_libelle);
	}
	
	/**
	 * Récupération du contenu initial de la combo
	 * @return Le contenu initial, si possible
	 */
	public WDChaine getContenuInitial() {
		return combo.getContenuInitial();
	}
	
	@Override
	protected void setAvecSaisie(boolean p_avecSaisie) {
		
		// Simple enregistrement de la saisie qui sera reportée sur l'éditeur
		avecSaisie=p_avecSaisie;
		combo.setAvecSaisie(p_avecSaisie);
		// Réactivation des écouteurs de l'éditeur
		editeur.addListeners();
		// Sans saisie, pas de recherche
		if(!p_avecSaisie) {
			setAvecRecherche(false);
		}
		else {
			// Ajout d'une marge gauche autour du composant
			combo.getCompPrincipal().setBorder(new CompoundBorder(combo.getCompPrincipal().getBorder(), new EmptyBorder(0,2,0,0)));			
		}
	}
	
	/**
	 * Accès à l'état de la saisie associée à la colonne
	 * @return <code>true</code> si la saisie est autorisée.
	 */
	public boolean getAvecSaisie() {
		return avecSaisie;
	}

	@Override
	public void setSaisieAssistee(boolean p_saisieAssistee) {

		combo.setSaisieAssistee(p_saisieAssistee);
	}
	
	public void setTriee(boolean p_triee) {
		combo.setTriee(p_triee);
	}
	
	public WDBooleen getTriee() {
		return combo.getTriee();
	}
	
	public void setCurseur(int p_curseur) {
		combo.setCurseur(p_curseur);
	}
	
	public WDEntier getCurseur() {
		return combo.getCurseur();
	}
	
	public void setFinCurseur(int p_finCurseur) {
		combo.setFinCurseur(p_finCurseur);
	}
	
	public WDEntier getFinCurseur() {
		return combo.getFinCurseur();
	}
	
	public void setTaille(int p_taille) {
		combo.setTaille(p_taille);
	}
	
	public WDEntier getTaille() {
		return combo.getTaille();
	}

	public void setRetourneValeurProgrammation(boolean p_retourneValeur) {
		combo.setRetourneValeurProgrammation(p_retourneValeur);
	}
	
	/**
	 * Modification du cadrage horizontal associé à la combo.
	 */
	public void setCadrageHorizontal(int c) {
		
		// Modification de l'alignement dans l'éditeur
		editeur.setAlignment(c);
		
		// Modification du cadrage des rendus
		renduCombo.setCadrageHorizontal(c);
		renduBouton.setCadrageHorizontal(c);
		
		// Cadrage horizontal
		cadrageHorizontal=combo.getCadrageHorizontal().getInt();

		tableau.getTable().repaint();
		return;
	}
	
	/**
	 * Modifier le cadrage vertical de la cellule
	 * @param c Nouvel alignement de la cellule 
	 */
	public void setCadrageVertical(int c) {

		switch(c) {
			case 0:
				// Modification du rendu pour afficher le composant dans le haut
				renduCombo.alignerEnHaut();
				renduBouton.alignerVerticalementParDefaut();
				cadrageVertical=c;
				break;
			case 1:
				// Modification du rendu pour afficher le composant au milieu
				renduCombo.alignerAuMilieu();
				renduBouton.alignerVerticalementAuCentre();
				cadrageVertical=c;
				break;
			default:
				// Modification du rendu pour afficher le composant dans le bas
				renduCombo.alignerEnBas();
				renduBouton.alignerVerticalementParDefaut();
				cadrageVertical=2;
				break;
		}
		tableau.getTable().repaint();
	}
	
	@Override
	public void setNouvellePolice(String p_police, int p_taille, boolean p_gras, boolean p_italique) {
		tableau.setNouvellePolice(p_police, p_taille, p_gras, p_italique);
	}

    @Override
    protected void setBoutonCombo(boolean b) {
        if (b)
            colonneTable.setCellRenderer(renduCombo);
        else
            colonneTable.setCellRenderer(renduBouton);
    }
	
	// ///////////////////////////////////////////////////////////////////////
	//  Gestion de la colonne
	// ///////////////////////////////////////////////////////////////////////
	/**
	 * Demande d'affichage d'une valeur dans la cellule
	 * @param p_indice Valeur de la cellule pour laquelle on veut avoir une estimation de
	 * 					l'affichage.
	 * @return Chaine qui correspond à l'affichage de la cellule 
	 */
	public String affecteValeur(WDObjet p_indice) {
		String s = "";
		if (avecSaisie) {
			// On sauvegarde l'ancienne valeur
			WDObjet old = combo.getValeur();
			// Et on la remplace par la valeur qui nous intéresse
			combo.setValeur(p_indice);
			// On récupère sa valeur affichée
			s = combo.getValeurAffichee().toString();
			// On re-affecte l'ancienne valeur
			combo.setValeur(old);
		}
		else {
			int indice = p_indice.getInt();
			if (indice > 0 && indice <= ((JComboBox)combo.getCompPrincipal()).getItemCount()) {
		        s = ((ElementFichierObjet)((JComboBox)combo.getCompPrincipal()).getItemAt(indice-1)).getString();
			}
		}
		return s;
	}
	
	/**
	 * Accéder à l'élément sélectionné dans la combo associée à la colonne 
	 * @return Elément sélectionné dans la combo
	 */
	public int getIndiceSelectionne() {
		int selectedIndex = ((JComboBox)combo.getCompPrincipal()).getSelectedIndex();
		if (selectedIndex >= 0) {
			selectedIndex++;
		}
		return selectedIndex;
	}

	@Override
	protected void setAvecRecherche(boolean p_avecRecherche) {
		// L'activation de la recherche par saisie dans la colonne nécessite l'activation de la saisie
		if(!avecSaisie) {
			renduEntete.setIndicateurRecherche(false);
		}
		else {
			super.setAvecRecherche(p_avecRecherche);
		}
	}
	
	/**
	 * Gestion du menu contextuel associé à la colonne
	 * @param p_menu Menu contextuel
	 */
	public void setMenuContextuel(WDObjet p_menu) {
		if (p_menu == null) {
			return;
		}
		super.setMenuContextuel(p_menu);
		combo.setMenuContextuel(p_menu);
	}
	
	@Override
	protected void setMenuContextuelSysteme() {
		combo.setMenuContextuelSysteme();
	}

}
