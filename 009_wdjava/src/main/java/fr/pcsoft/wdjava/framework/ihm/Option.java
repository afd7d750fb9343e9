package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.StringCharacterIterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Classe de base de representation d'un champ de type radio.<br>
 * <br>
 * Les evenements du champ sont transmis a son groupe d'option.
 */
public abstract class Option extends WDBaseControl implements IWDOption{

	// nombre d'etats contenus dans l'image de coche
	private static final int	ETATS_CHECK_HAUT = 12;
	// taille de la case à cocher en pixels
	private static final int    TAILLE_COCHE = 13;

	protected static final ImageIcon ICONE_VIDE;
	static
	{
		BufferedImage img = new BufferedImage(13, 13, BufferedImage.TYPE_INT_ARGB);
		ICONE_VIDE=new ImageIcon(img);
	}
	// bouton representant le champ
	protected JToggleButton bouton;
	// label du bouton
	private WDChaine libelle 				= new WDChaine();
	// Valeur du champ
	private WDBooleen valeur				= new WDBooleen();
	// Valeur initiale
	private WDBooleen valeurInitiale       = new WDBooleen();

	// Groupe d'option auquel appartient le bouton
	protected OptionGroupField groupe;

	protected abstract JToggleButton creerOption();
	
	public Option(){
		super();
		// Creation du bouton radiobutton correspondant au champ
		bouton = creerOption();
		if( bouton!=null )
		{
			bouton.addItemListener( new OptionItemListener(this) );
			bouton.addKeyListener( new LigneTable(this) );
			bouton.setRolloverEnabled( true );
			bouton.setOpaque( false );
	
			conteneur.add( bouton );
		}
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#clicSurBoutonGauche()
	 */
	public void clicSurBoutonGauche(){
		groupe.appelPCode( 18 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#clicSurBoutonDroit()
	 */
	public void clicSurBoutonDroit(){
		// menu contextuel du groupe s'il en possede un, sinon code de clic droit du groupe
		if( !groupe.getClicDroit().equals("") )
			groupe.boutonClicDroit();
		else
			groupe.appelPCode( 30 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#entreeChamp()
	 */
	public void entreeChamp(){
		if( !groupe.getFocus() )
		{
			groupe.setFocus( true );
			groupe.appelPCode( 15 );
		}
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#sortieChamp()
	 */
	public void sortieChamp(){
		groupe.appelPCode( 16 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#doubleClicSurBoutonDroit()
	 */
	public void doubleClicSurBoutonDroit(){
		groupe.appelPCode( 101 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#doubleClicSurBoutonGauche()
	 */
	public void doubleClicSurBoutonGauche(){
		groupe.appelPCode( 31 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#survolSouris()
	 */
	public void survolSouris(){
		groupe.appelPCode( 111 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#appuiSurBoutonGauche()
	 */
	public void appuiSurBoutonGauche(){
		groupe.appelPCode( 102 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#appuiSurBoutonMilieu()
	 */
	public void appuiSurBoutonMilieu(){
		groupe.appelPCode( 103 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#appuiSurBoutonDroit()
	 */
	public void appuiSurBoutonDroit(){
		groupe.appelPCode( 104 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#relacheBoutonGauche()
	 */
	public void relacheBoutonGauche(){
		groupe.appelPCode( 105 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#relacheBoutonDroit()
	 */
	public void relacheBoutonDroit(){
		groupe.appelPCode( 107 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#relacheBoutonMilieu()
	 */
	public void relacheBoutonMilieu(){
		groupe.appelPCode( 106 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#rouletteSouris()
	 */
	public void rouletteSouris(){
		groupe.appelPCode( 112 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#toucheAppuyee()
	 */
	public void toucheAppuyee(){
		groupe.appelPCode( 110 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#toucheEnfoncee()
	 */
	public void toucheEnfoncee(){
		groupe.appelPCode( 108 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#toucheRelachee()
	 */
	public void toucheRelachee(){
		groupe.appelPCode( 109 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#deplacement()
	 */
	public void deplacement(){
		groupe.appelPCode( 113 );
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#changementTaille()
	 */
	public void changementTaille(){
		groupe.appelPCode( 13 );
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#priseDeFocus()
	 */
	public void priseDeFocus()
	{
		if( !groupe.getFocus() )
		{
			groupe.setFocus( true );
			groupe.appelPCode( 11 );
		}
	}
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDElement#perteDeFocus()
	 */
	public void perteDeFocus(){
		groupe.appelPCode( 12 );
	}
	
	public JComponent getCompPrincipal() {
		return bouton;
	}
	
	public JComponent getCompConteneur() {
		return bouton;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ext.ui.IWDOption#setValeur(boolean)
	 */
	public void setValeur(boolean valeur) {
		this.valeur.setValeur(valeur);
		bouton.setSelected( valeur );
	}

	public void setValeur(WDObjet value) {
		valeur.setValeur(value);
		bouton.setSelected( value.getBoolean() );
	}
	
	public WDObjet getValeur() {
		// on met a jour la valeur a partir de l'etat du bouton
		valeur.setValeur( bouton.isSelected() );	
		return valeur;
	}
	
	@Override
	public String getNomType() {
		return "";
	}
		
	/**
	 * Affecte une bulle au bouton.
	 * @param bulle Bulle
	 */	
	public void setBulle(String bulle)
	{
		super.setBulle( bulle );
		ToolTips.setToolTip( bouton, bulle );
	}
	/**
	 * Affectation du groupe d'option du champ.
	 * @param groupeOption Groupe
	 */
	public void setGroupe(OptionGroupField groupeOption)
	{
		groupe = groupeOption;
	}
	
	/**
	 * Affectation de l'etat du champ.<br>
	 * @param etat
	 */
	public void setEtat(int etat)
	{
		switch (etat)
		{
			case 0 :
				bouton.setEnabled(true);
				etatChamp = etat;
				break;
			case 1 :
				bouton.setEnabled(true);								
				etatChamp = etat;
				break;
			case 4 :
				bouton.setEnabled(false);
				etatChamp = etat;
				break;
			default :
				
		}
        super.setEtat( etat );
	}
		
	public boolean estNavigable(boolean b){
		return false;
	}

	public WDObjet getValeurInitiale() {
		return valeurInitiale;
	}
	
	public void setValeurInitiale(boolean _valeur) {
		valeurInitiale.setValeur(_valeur);
		setValeur(_valeur);
	}
	
	public void setValeurInitiale(WDObjet _valeur) {
		valeurInitiale.setValeur(_valeur);
		setValeur(_valeur);
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#getLibelle()
	 */
	public WDChaine getLibelle() {
		return libelle;
	}
		
	  /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#setPlan(int)
     */
    public void setPlan(int _idPlan){
    	erreurAppelPropriete( WDMSG.getMessageE( messagesErreur[0] ) );
    }
    
    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#getPlan()
     */
    public WDEntier getPlan(){
    	erreurAppelPropriete( WDMSG.getMessageE( messagesErreur[0] ) );
		return null;    	
    }

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#getNumTab()
	 */
	public WDEntier getNumTab() {
    	erreurAppelPropriete( WDMSG.getMessageE( messagesErreur[1] ) );
		return null;
	}

	public void setNumTab(int value){
		erreurAppelPropriete( WDMSG.getMessageE( messagesErreur[1] ) );
	}	

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDBaseControl#majPlan(int)
	 */
	public void majPlan(int _iPlan){
		// On ne desserialise pas les plans dans ce type de champ
	}

	public void setLibelle(String value){
		libelle.setValeur( value );
		
		int mnemoPos = -1;  
        StringBuffer finalString = new StringBuffer(); 

        // Parcours de la chaine d'origine
        StringCharacterIterator i = new StringCharacterIterator( value );
        char charac = i.first();
        for (int pos = i.getBeginIndex(); pos<i.getEndIndex(); pos++)
        {
            // Traitement du caractere
            if (charac=='&')
            {
                charac = i.next();
                pos++;
                if(pos < i.getEndIndex())
                {
                    finalString.append(charac);
                    mnemoPos = finalString.length();
                }
                else
                {    //Le dernier caractere de la chaine est un &
                    finalString.append(' ');
                    mnemoPos = finalString.length();
                }
            }
            else
            {
                finalString.append(charac);
            }
            // Caractere suivant
            charac = i.next();
        }

        bouton.setText( finalString.toString() );
        
        if( mnemoPos != -1 && mnemoPos < value.length() )
	    {
	        if( !( value.charAt( mnemoPos ) == '&') )
	        {
	        	bouton.setMnemonic( value.charAt(mnemoPos) );
	        	bouton.setDisplayedMnemonicIndex( mnemoPos-1 );
	        }
	    }
	}
	
	protected void appliquerCouleurFond( Color couleur )
	{
		bouton.setOpaque( true );
		bouton.setBackground(couleur);
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		bouton.setOpaque( false );
	}
	
    public boolean estSelectionne()
    {
    	return bouton.isSelected();
    }

    protected void majEtatInterneChamp( int etatGroupe )
	{
		int aancienne = etatInterne;
		etatInterne = calculerEtatInterne( etatGroupe );
		// repercute le changement d'etat sur le composant (uniquement si le composant utilise un etat)
		if( aancienne != etatInterne && groupe.getImageCoche()!=null )
			bouton.repaint();
	}

	/**
	 * Calcul l'etat interne.
	 * @param etatGroupe Etat courant du groupe du composant.<br>
	 */
	protected int calculerEtatInterne( int etatGroupe )
	{
		int st = 1;

		// les autres etats sont relatifs par rapport au champ et serve a effectuer l'offset dans l'image d'etat fourni par le champ.
		// on verifie d'abord si le champ est DSA si c'est le cas c'est tout bon !
		if( !bouton.isEnabled() )
		{
			st=3;
		}
		else
		{
			// etat OFF-> l'objet est affiche de maniere non selectionne
			if( etatGroupe == 1 )			
			{
				st = 1;
			}
			else
			{ 
				// etat Survol
				if( bouton.getModel().isRollover() )
					st = 4;
			}		
		}

		if( !bouton.isSelected() )
			st += 4;
		// etat interne courant hors limites -> etat par defaut
		if( etatInterne < 1 || etatInterne > 12 )		
			st = 1;
		
		return (st);		
	}
	
	protected void dessinerCocheOption(Graphics gtemp) {
		// dans le cas de radio, on regarde si elle est gérée à notre place
		if( groupe.getImageCoche()!=null )
		{
			Insets insets = bouton.getInsets();
			Rectangle rFond = new Rectangle();
			Rectangle rText = new Rectangle();
			Rectangle rIcon = new Rectangle();

			rFond.x = insets.left;
			rFond.y = insets.top;
			rFond.width = bouton.getWidth() - (insets.right + rFond.x);
			rFond.height = bouton.getHeight() - (insets.bottom + rFond.y);

			rIcon.height = 0;
			rIcon.width = 0;
			rIcon.y = 0;
			rIcon.x = 0;

			rText.height = 0;
			rText.width = 0;
			rText.y = 0;
			rText.x = 0;

			SwingUtilities.layoutCompoundLabel(
					bouton,
					gtemp.getFontMetrics(),
					bouton.getText(),
					bouton.getIcon(),
					bouton.getVerticalAlignment(),
					bouton.getHorizontalAlignment(),
					bouton.getVerticalTextPosition(),
					bouton.getHorizontalTextPosition(),
					rFond, rIcon, rText,
					bouton.getText() == null ? 0 : bouton.getIconTextGap());

			Image coche = groupe.getImageCoche();

			// calcul de la position de l'etat gere
			int largeurEtat = coche.getWidth(null)/(ETATS_CHECK_HAUT);
			int y = 0;

			// decoupage et transparence de la partie a afficher
			Image buf = ImageTools.copySubimage( coche, Math.max(0, largeurEtat*(etatInterne-1)), 0, largeurEtat, TAILLE_COCHE);			
			gtemp.drawImage( buf, rIcon.x, rIcon.y, null );
		}
	
	}
	
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	// Methodes d'impl
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////	
	public void setState(int state_p) {
		try {
			setEtat(state_p);
		} catch (WDException e) {
		}		
	}

	public int getState() {
		try {
			return getEtat().getInt();
		} catch (WDException e) {
		}		
		return 0;
	}

	public void setTooltipText(String texte) {
		try {
			setBulle(texte);
		} catch (WDException e) {
		}		
	}

	public String getTooltipText() {
		try {
			return getBulle().getString();
		} catch (WDException e) {
		}		
		return "";
	}
	
	public boolean isSelected() {
		try {
			return estSelectionne();
		} catch (WDException e) {
		}
		return false;
	}
	
	public void setSelected(boolean selected) {
		try {
			setValeur(selected);
		} catch (WDException e) {
		}
	}
		
	
	public boolean isVisible() {
		try {
			return getVisible().getBoolean();
		} catch (WDException e) {
		}
		return false;
	}
	
	private static final char[] scrambleToChars(java.lang.String s) {
		final char[] digest = s.toCharArray();
		if (digest.length < 2) {
			digest[0] ^= 'g';
		}
		return digest;
	}

	private static final java.lang.String unscrambleToString(char[] digest) {
		for (int i = 0, n = digest.length; i < n; ++i) {
			digest[i] ^= i % 5 == 0 ? 'B' : i % 5 == 1 ? ':' : i % 5 == 2 ? '[' : i % 5 == 3 ? '<' : 'g';
		}
		return new java.lang.String(digest).intern();
	}
	
	private static String[] messagesErreur = {
		unscrambleToString(scrambleToChars( "" ) ),
		unscrambleToString(scrambleToChars( "" ) )
	};
	
}
