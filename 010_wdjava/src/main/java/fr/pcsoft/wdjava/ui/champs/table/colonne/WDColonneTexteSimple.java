package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.cellrenderer.CellRendererBase;
import fr.pcsoft.wdjava.ui.champs.table.cellrenderer.TextCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.celleditor.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.celleditor.TextCellEditor;
import fr.pcsoft.wdjava.ui.masque.MaskFormatter;
import fr.pcsoft.wdjava.ui.masque.NumberMask;

/**
 * Cette classe correspond au comportement d'une colonne pour une JTable pour
 * les types "Texte simple"
 */
public class WDColonneTexteSimple extends WDColonneTexte {
	// Champ de saisie du composant d'édition
	private WDChampSaisieSimple textField;

	// Champ de saisie du composant d'affichage
	private WDChampSaisieSimple secondaryTextField;

	private TextCellEditor textCellEditor;

	/**
	 * textField and the editor belong to the editing component, secondaryTextField and the
	 * renderer to the display component; setters that change how text looks must update both.
	 */
	private TextCellRenderer textCellRenderer;

	@Override
	public void release() {
		super.release();
		textField = null;
		secondaryTextField = null;
		// The editor and renderer are released here, and the fields are nulled so release can run
		// twice.
		if(textCellEditor!=null) {
			textCellEditor.release();
			textCellEditor=null;
		}
		if(textCellRenderer!=null) {
			textCellRenderer.liberer();
			textCellRenderer=null;
		}
	}
	
	@Override
	public void initialiserObjet() {
        super.initialiserObjet();
        // Instance du composant d'édition de la colonne
        textCellEditor = new TextCellEditor(table, this);
        // Looked up from the editor just created; stays null if the editor's field is not a
        // WDChampSaisieSimple, and later setters would then throw.
        textField = textCellEditor.findComponent(WDChampSaisieSimple.class);
		// Instance du composant d'affichage de la colonne
		textCellRenderer = new TextCellRenderer(table, this);
		secondaryTextField = textCellRenderer.findRendererComponent(WDChampSaisieSimple.class);

		// Association entre le composant d'affichage et la colonne de la
		// JTable
		table.installerRenderer(this, textCellRenderer);
		table.installerEditeur(this, textCellEditor);
	}
	
	@Override
	public CellEditorBase getCellEditor() {
		return textCellEditor;
	}
	
	@Override
	public CellRendererBase getCellRenderer() {
		return textCellRenderer;
	}
	
	/**
	 * Intentionally empty for this column type.
	 */
	@Override
	public void activerEcouteurModification() {

	}

	/**
	 * Active/Desactive la saisie obligatoire
	 * 
	 * @param memoriserSaisieParDefaut
	 *            <code>boolean</code> : Saisie obligatoire ou non
	 */
	@Override
	protected void setSaisieObligatoire(boolean memoriserSaisieParDefaut) {
		// Edit-only settings such as this one are set on textField alone.
		this.textField.setSaisieObligatoire(memoriserSaisieParDefaut);
	}

	/**
	 * Active/Desactive les métodes de fin de saisie
	 * 
	 * @param activer
	 *            <code>boolean</code> : Active ou non la fin de saisie
	 *  
	 */
	@Override
	protected void setFinSaisieAutomatique(boolean activer) {
		this.textField.setFinSaisieAutomatique(activer);
	}

	/**
	 * Active/Desactive l'effacement automatique
	 * 
	 * @param xEffacementAutomatique
	 *            <code>boolean</code> : Activation ou non de l'effacement
	 *            automatique
	 */
	@Override
	public void setEffacementAutomatique(boolean xEffacementAutomatique) {
		this.textField.setEffacementAutomatique(xEffacementAutomatique);
	}

	/**
	 * Active/Desactive la saisie en mode mot de passe
	 * 
	 * @param pmotDePasse
	 *            <code>boolean</code> : Saisie en mode mot de passe ou non
	 */
	@Override
	public void setMotDePasse(boolean pmotDePasse) {
		this.textField.setMotDePasse(pmotDePasse);
		this.secondaryTextField.setMotDePasse(pmotDePasse);
	}

	/**
	 * Retourne le mode mot de passe du champ d'édition
	 * @return <code>WDObjet</code> : Mode mot de passe
	 */
	@Override
	public WDObjet getMotDePasse() {
		return this.textField.getMotDePasse();
	}

	/**
	 * Active/Desactive le retour de NULL si la saisie est vide
	 * 
	 * @param nullSiVide
	 *            <code>boolean</code> : NULL si vide ou non
	 */
	@Override
	protected void setNullSiVide(boolean nullSiVide) {
		this.textField.setNullSiVide(nullSiVide);
	}

	/**
	 * Positionnement du cadrage horizontal du colonnes de la JTable
	 * 
	 * @see WDColonne#setCadrageHorizontal(int)
	 */
	@Override
	public void setCadrageHorizontal(int cadrage) {
		// Cadrage horizontal de contenu de la colonne
		textField.setCadrageHorizontal(cadrage);
		this.secondaryTextField.setCadrageHorizontal(cadrage);
		// The stored value is read back from the display field, so it holds what that field
		// accepted rather than the raw argument.
		cadrageHorizontal = this.secondaryTextField.getCadrageHorizontal().getInt();
		// Demande de re-affichage
		this.table.repeindreChamp();
	}

	/**
	 * Positionnement du cadrage vertical du colonnes de la JTable
	 * 
	 * @see WDColonne#setCadrageVertical(int)
	 */
	@Override
	public void setCadrageVertical(int cadrageVert) {
		// Only the renderer is aligned vertically: 0 top, 1 center, any other value stored as 2.
		switch (cadrageVert) {
			case 0:
				this.textCellRenderer.cadrerTexteHaut();
				this.cadrageVertical = cadrageVert;
				break;
			case 1:
				this.textCellRenderer.cadrerTexteCentre();
				this.cadrageVertical = cadrageVert;
				break;
			default:
				this.textCellRenderer.cadrerTexteBas();
				this.cadrageVertical = 2;
				break;
		}
		// Demande de re-affichage
		this.table.repeindreChamp();
	}

	/**
	 * Active/Désactive le défilement horizontal de la cellule
	 * 
	 * @param defilementHorizontal
	 *            <code>boolean</code> : Défilement autorisé ou non
	 */
	@Override
	protected void setDefilementHorizontal(boolean defilementHorizontal) {
		this.textField.setDefilementHorizontal(defilementHorizontal);
	}

	/**
	 * Sans effet pour ce type de colonne
	 * 
	 * @param defilementVertical
	 *            <code>boolean</code> : Ignoré
	 */
	@Override
	protected void setDefilementVertical(boolean defilementVertical) {
	}

	/**
	 * Paramètre le mode d'affichage des ascenseurs
	 * 
	 * @param modeHorizontal
	 *            <code>int</code> : Mode d'affichage de l'ascenseur horizontal
	 * @param modeVertical
	 *            <code>int</code> : Mode d'affichage de l'ascenseur vertical
	 */
	@Override
	protected void setModeAscenseur(int modeHorizontal, int modeVertical) {
		this.textField.setModeAscenseur(modeHorizontal, modeVertical);
	}

	/**
	 * Modifie la position courante dans le champ.
	 * 
	 * @param curseur
	 *            <code>int</code> : Postion du curseur
	 */
	@Override
	public void setCurseur(int curseur) {
		this.textField.setCurseur(curseur);
	}

	/**
	 * Retourne la position du curseur.
	 * 
	 * @return <code>WDEntier</code> : Position du curseur
	 */
	@Override
	public WDEntier getCurseur() {
		return textField.getCurseur();
	}

	/**
	 * Modifie la position de la fin du curseur.
	 * 
	 * @param fin
	 *            <code>int</code> : Fin du curseur
	 */
	@Override
	public void setFinCurseur(int fin) {
		this.textField.setFinCurseur(fin);
	}

	/**
	 * Retourne la position de la fin du curseur.
	 * 
	 * @return <code>WDEntier</code> : Position de la fin du curseur
	 */
	@Override
	public WDEntier getFinCurseur() {
		return this.textField.getFinCurseur();
	}

	/**
	 * Modifie la taille du champ
	 * 
	 * @param taille
	 *            <code>int</code> : Taille du champ
	 */
	@Override
	public void setTaille(int taille) {
		this.textField.setTaille(taille);
		this.secondaryTextField.setTaille(taille);
		// Demande de re-affichage
		this.table.repeindreChamp();
	}

	/**
	 * Modifie le type de saisie du champ
	 * 
	 * @param typeSaisie
	 *            <code>int</code> : Type de données saisie
	 */
	@Override
	public void setTypeSaisie(int typeSaisie) {
		textField.setTypeSaisie(typeSaisie);
		this.secondaryTextField.setTypeSaisie(typeSaisie);
	}

	/**
	 * Retourne le type de saisie du champ
	 * 
	 * @return <code>WDEntier</code> : Type de données saisie
	 */
	@Override
	public WDEntier getTypeSaisie() {
		return textField.getTypeSaisie();
	}

	/**
	 * Retourne true si la colonne est une colonne numérique dans le sens
	 * où c'est une colonne ayant le type de saisie "Entier", "Réel" ou
	 * "Monétaire"
	 */
	@Override
	public boolean isColonneNumerique() {
		int typeSaisie = textField.getTypeSaisie().getInt();
		// Only input types 4 and 1 count as numeric.
		return typeSaisie == 4 || typeSaisie == 1;
	}
	
	/**
	 * Modifie le format mémorisé du champ.
	 * 
	 * @param formatMemorise
	 *            <code>String</code> : Format mémorisé du champ
	 */
	@Override
	public void setFormatMemorise(String formatMemorise) {
		this.textField.setFormatMemorise(formatMemorise);
		this.secondaryTextField.setFormatMemorise(formatMemorise);
	}

	/**
	 * Retourne le format mémorisé du champ
	 * 
	 * @return <code>WDChaine</code> : Format mémorisé du champ
	 */
	@Override
	public WDChaine getFormatMemorise() {
		return textField.getFormatMemorise();
	}

	/**
	 * Modifie le masque de saisie du champ.
	 * 
	 * @param masque
	 *            <code>WDObjet</code> : Masque de saisie du champ
	 */
	@Override
	public void setMasqueSaisie(WDObjet masque) {
		this.textField.setMasqueSaisie(masque);
		this.secondaryTextField.setMasqueSaisie(masque);
	}

	/**
	 * Retourne le masque de saisie du champ
	 * 
	 * @return <code>WDObjet</code> : Masque de saisie du champ
	 */
	@Override
	public WDObjet getMasqueSaisie() {
		return textField.getMasqueSaisie();
	}

	/**
	 * Modifie le masque d'affichage de la colonne.
	 * 
	 * @param masque
	 *            <code>WDObjet</code> : Masque d'affichage de la colonne
	 */
	@Override
	public void setMasqueAffichage(WDObjet masque) {
		this.textField.setMasqueAffichage(masque);
		this.secondaryTextField.setMasqueAffichage(masque);
	}

	/**
	 * Retourne le masque d'affichage de la colonne
	 * 
	 * @return <code>WDObjet</code> : Masque d'affichage de la colonne
	 */
	@Override
	public WDObjet getMasqueAffichage() {
		return this.textField.getMasqueAffichage();
	}
	
	/**
	 * Converti une chaine en valeur du type de la colonne en tenant
	 * compte du type de saisie
	 * @param value
	 * @return
	 */
	@Override
	public WDObjet convertToWDObjet(String value) {
		// Conversion follows the display field's input type and mask, not the editing field's.
		int nTypeSaisie = secondaryTextField.getTypeSaisie().getInt();
		WDObjet valeur;
		if(nTypeSaisie==1) {
			// Type 1 expects a NumberMask; another mask would throw ClassCastException.
			boolean bReel=(((NumberMask)secondaryTextField.getMasque()).isDecimal());
			if(bReel) {
				valeur= new WDReel(value);
			} else {
				WDEntier8 eightBytesInt=new WDEntier8(value);
				// Strictly below Integer.MAX_VALUE gives a WDEntier, so 2147483646 becomes
				// WDEntier while 2147483647 stays a WDEntier8. Values below Integer.MIN_VALUE
				// also stay a WDEntier8.
				if(eightBytesInt.getLong()<Integer.MAX_VALUE && eightBytesInt.getLong()>=Integer.MIN_VALUE) {					
					// On ne renvoie pas un WDEntier8 si la valeur se situe dans les limites d'un int
					valeur=new WDEntier(eightBytesInt.getInt());
				} else {
					valeur=eightBytesInt;
				}
			}
		} else if(nTypeSaisie==4) {
			valeur=new WDMonetaire(value);
		} else {
			// Types 2 and 3 pass the string through the display MaskFormatter before wrapping it
			// in a WDChaine.
			if(nTypeSaisie==2 || nTypeSaisie==3) {
				// Dans ce cas on applique le masque à la valeur
				value = ((MaskFormatter)secondaryTextField.getMasque()).formater(value, false);
			}
			valeur=new WDChaine(value);
		}		
		return valeur;
	}

	/**
	 * Retourne la taille du champ
	 * 
	 * @return <code>WDEntier</code> : Taille du champ
	 */
	@Override
	public WDEntier getTaille() {
		return this.textField.getTaille();
	}
	
	/**
	 * Modifie le menu contextuel de la colonne
	 * @param pMenuContextuel <code>WDObjet</code> : Menu contextuel
	 */
	@Override
	public void setMenuContextuel(WDObjet pMenuContextuel) {
		// A null menu is ignored, so the current menu stays in place.
		if (pMenuContextuel == null) 
			return;
		super.setMenuContextuel(pMenuContextuel);
		this.textField.setMenuContextuel(pMenuContextuel);
	}

	/**
	 * Utilisation du menu contextuel système
	 */
	@Override
	protected void setMenuContextuelSysteme() {
		this.textField.setMenuContextuelSysteme();
	}

	@Override
	public void setEllipse(int ellipse) {
		// Ellipsis only affects display, so only the renderer field is set.
		this.secondaryTextField.setEllipse(ellipse);
		// Demande de re-affichage
		this.table.repeindreChamp();
	}

	/**
	 * Retourne le mode d'ellipse.
	 * @return <code>WDEntier</code> : Mode d'ellipse
	 */
	@Override
	public WDEntier getEllipse() {
		return  secondaryTextField.getEllipse();
	}
}
