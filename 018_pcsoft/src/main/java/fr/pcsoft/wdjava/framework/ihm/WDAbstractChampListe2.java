package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.style.apparence.FontProvider;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.ScrollBarUI;

/**
 * 
 *  <contenuCommentaire>
 *  
 *    Objet permettant de gérer un controle contenant une liste. 
 * 
 * </contenuCommentaire>
 * 
 *  <motsClefs>champ table control colonne</motsClefs>
 * 
 */
public abstract class WDAbstractChampListe2 extends WDAbstractChampListe {
    
	//couleur de la  sélection (ou couleur de la palette si non définie par le programmeur).
	private Color couleurFondSelection = SystemColor.textHighlight;

	//couleur de la texte sur la sélection (ou couleur de la palette si non définie par le programmeur).
	private Color couleurSelection = SystemColor.textHighlightText;
	
	/**
	 * Police utilisée dans une ligne sélectionnée de la liste.
	 */
	protected Font policeSelection = FontProvider.getPoliceDefaut();
	
	/**
	 * The selection colors and font are nulled, so their getters return null after release.
	 */
	public void release(){
		super.release();
		
		couleurFondSelection = null;
		couleurSelection=null;
		policeSelection = null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe#setBulle(java.lang.String)
	 */
	@Override
	public void setBulle(String texte) {
		super.setBulle(texte);
		// The tooltip is set on the main component as well as through the parent class.
		ToolTips.setToolTip(getCompPrincipal(), texte);
        
	}

	/**
	 * Permet de spécifier un bouton de commande à exécuter lors du double-clic sur une ligne de la liste.
	 * <br><br>
	 * <u>Liste des valeurs possibles</u> :
	 * <br>
	 * - nom du bouton (chaine)
	 * <br><br><b>Remarque :</b> 
	 * Si aucun double-clic n'est spécifié (vide) alors le double-clic est désactivé.
	 * @param nomBouton Nom du bouton exécuté au double-clic.
	 */
	public void setDoubleClic(String nomBouton) {
		// When no button matches the name, double-click is turned off. The click listener is only
		// activated when a button is found.
		WDObjet btn = WDObjetLocator.rechercherBouton(nomBouton);
		if (btn!=null){
			boutonDoubleClic=(WDBouton) btn;
			activerEcouteurClic();
		}
		else {
			boutonDoubleClic=null;
		}	
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe#setDoubleClic(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	@Override
	public void setDoubleClic(WDObjet bouton) {
		// Any object that is not a button clears the double-click. bouton must not be null.
		if (bouton.isBouton()){
			boutonDoubleClic = (WDBouton) bouton;
			activerEcouteurClic();
		}
		else {
			boutonDoubleClic=null;
		}
		
	}
	
	/**
	 * Permet de récupérer le nom du bouton de commande exécuté sur le double-clic d'un élément de la liste.
	 * <br><br>
	 * Retourne une chaine vide si le double-clic n'est pas défini sur la liste.
	 * <br><br>
	 * @return Nom de bouton exécuté par double-clic.
	 */
	public WDChaine getDoubleClic() {
		if(boutonDoubleClic!=null){
			return boutonDoubleClic.getNom();
		}
		// Returns an empty string, never null, when no button is set.
		return new WDChaine("");
	}
	

	/**
	 * Permet de savoir si la liste est activée.
	 */
	boolean isActive() {
		// Always true at this level.
		return true;
	}

	protected void setAscenseurVertical(int valeur) {
		// 1 = as needed, 2 = never, any other value = always.
		switch (valeur) {
			case 1:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				break;
			default:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
	}

	/**
	 * Same mapping as the vertical scrollbar: 1 = as needed, 2 = never, otherwise always.
	 */
	protected void setAscenseurHorizontal(int valeur) {
		switch (valeur) {
			case 1:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				break;
			default:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}

	/**
	 * Same mapping as setAscenseurVertical and setAscenseurHorizontal. The vertical policy is
	 * applied first.
	 */
	protected void setModeAscenseur(int valeurHoriz, int valeurVertic) {
		// Ascenseur vertical
		switch (valeurVertic) {
			case 1:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				break;
			default:
				getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		}
		// Ascenseur Horizontal
		switch (valeurHoriz) {
			case 1:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				break;
			case 2:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
				break;
			default:
				getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		}	
	}

//Renvoie VRAI si l'ascenseur horizontal est visible
	protected boolean isScrollerHorizontalVisible() {
		// A missing horizontal scrollbar counts as not visible.
		JScrollBar hBar = getScroller().getHorizontalScrollBar();
		if (hBar!=null){
			return hBar.isVisible();
				
		}
		else {
			return false;
		}
	}

	protected void setStyleSelection(int styleTexteElemSelection, int styleFondElemSelection, String sPoliceSelection,
	                                 double taillePoliceSelection, boolean bPolicePoliceSelection,
	                                 boolean isPoliceSelectionEnItalique) {
		// Builds the font from name, size, bold and italic, then delegates.
		setStyleSelection(styleTexteElemSelection,styleFondElemSelection,ConvertisseurTaille.creerPolice(sPoliceSelection,taillePoliceSelection, bPolicePoliceSelection,isPoliceSelectionEnItalique));
	}

	/**
	 * The int color codes go through ColorUtil. The text color is set before the background.
	 */
	protected void setStyleSelection(int styleTexteElemSelection, int styleFondElemSelection, FontProvider font) {
		setCouleurSelection(styleTexteElemSelection);
		setCouleurFondSelection(styleFondElemSelection);
		policeSelection = font;
	}

	public void setCouleurFondSelection(int couleur) {
		couleurFondSelection=ColorUtil.getCouleur(couleur);
	}

	public void setCouleurSelection(int couleur) {
		couleurSelection=ColorUtil.getCouleur(couleur);
	}

	public void setPoliceSelection(Font police) {
		this.policeSelection=police;
	}
	public Color getCouleurFondSelection(){
		return couleurFondSelection;
	}
	public Color getCouleurSelection(){
		return couleurSelection;
	}
	public Font getPoliceSelection(){
		return policeSelection;
	}
	
	/**
	 * Applique le style de l'ascenseur horizontal.
	 */
	protected void appliquerStyleAscenseurHorizontal(ScrollBarUI ui){
		// Does nothing when the scroller, its scrollbar or the UI is null.
		if ((getScroller() != null) && (getScroller().getHorizontalScrollBar() != null) && ui != null) {
			getScroller().getHorizontalScrollBar().setUI(ui);
		}
	}
	
	/**
	 * Applique le style de l'ascenseur vertical.
	 */
	protected void appliquerStyleAscenseurVertical(ScrollBarUI ui){
		// Does nothing when the scroller, its scrollbar or the UI is null.
		if((getScroller()!=null) && (getScroller().getVerticalScrollBar() != null) && ui != null) {
			getScroller().getVerticalScrollBar().setUI(ui);
		}
	}
	
	
	/**
	 * Applique la couleur de fond aux ascenseurs de la liste (On enable le setOpaque pour que ça marche...).
	 */
	protected void appliquerCouleurFondScroller(Color couleurFond){
		if(getScroller()!=null){
			// A non-opaque component does not paint its background, so the color would not show.
			getScroller().setOpaque(true);
			getScroller().setBackground(couleurFond);
		}
	}

	/**
	 * Active la bulle de l'ascenseur vertical.
	 */
    protected void activerBulleAscenseurVerticale() {
        JScrollPane jsp = getScroller();
        if (jsp != null) {
            // This installs a new vertical scrollbar. A UI set earlier by
            // appliquerStyleAscenseurVertical is not carried over, so apply the style after this
            // call.
            jsp.setVerticalScrollBar(new ScrollBarAvecBulle(this));
        }
    }
    
    /**
	 * Retourne l'indice de la 1ère ligne.
	 * @return int
	 */
	protected abstract int getIndicePremierElement();
	
	/**
	 * Retourne l'indice de la dernière ligne.
	 * @return int
	 */
	protected abstract int getIndiceDernierElement();
	
	
	protected abstract int getNbTotalElement();
  
	/**
	 * Retourne le scroller de la liste.
	 * @return JScrollPane
	 */
	public abstract JScrollPane getScroller();
}
