package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.debug.DebugUtils;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDOperateur;
import fr.pcsoft.wdjava.persistence.GestionnaireSauvegardeValeurs;
import fr.pcsoft.wdjava.securite.Cryptage;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.cadre.CadreInterne;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.time.calendar.CalendarPopupHost;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

/**
 * Champ de saisie standard. <br>
 */
public class WDChampSaisieSimple extends ChampSaisie
	implements CalendrierSaisie
{
	protected static final int LARGEUR_BOUTON_CALENDRIER=16;
	protected static final int TAILLE_POPUP_CALENDRIER=160;
	/**
	 * Mode ellipse désactivé (par défaut). <br>
	 */
	protected int modeEllipse=0;
	
	boolean boutonCalendrier=false;
	private CalendarPopupHost champCalendrierPopup=null;

	private static final String CHAINE_DEBUG=decoder(versCaracteres(""));

	public WDChampSaisieSimple()
	{
		super();
		getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
        composantSaisie=new SimpleTextField(this);
        // Positionne le filtre de saisie
        SaisieDocumentFilter filter = new SaisieDocumentFilter(this);
        // Affecte le doc avec filtre au composant
        ((AbstractDocument)(composantSaisie.getDocument())).setDocumentFilter(filter);
		
		composantSaisie.addFocusListener(new SaisieFocusHandler(this)); 
			
		composantDefilement=creerScrollPane(); 
		panneau.add(composantDefilement); 

        // Ajout de la capacité d'annuler une saisie
		ajouterUndoManager();
        // Ajout de la capacité de provoquer des actions 
		ajouterInputVerifier();		
	}

	@Override
	public void release()
	{
		super.release();
		if (champCalendrierPopup!=null)
		{
			champCalendrierPopup.release();
			champCalendrierPopup =null; 
		}
	}
	
    /**
     * Construit le scroll pane du champ.<br>
     *
     * @return JScrollPane : 
     */
    private JScrollPane creerScrollPane()
    {
        JScrollPane scrollPane=new JScrollPane(composantSaisie);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        return scrollPane;
    }
	
	
	@Override
	public void setTailleChamp(int largeur, int hauteur,final boolean sourisDansracio)
	{
		super.setTailleChamp(largeur, hauteur,sourisDansracio);	
		// Recalcul de l'ellipse après changement de taille du champ
		SwingUtilities.invokeLater(new EllipseRefreshTask(this));
	}
	
   /**
     * @param valeur 
     * <br>
     *
     * @see fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie#setValeur(java.lang.String)
     */
    @Override
    public void setValeur(String valeur)
    {
    	super.setValeur(valeur);
	    // Application de l'ellipse
	    _appliquerEllipse(valeurTexte);
    }

	/**
	 * Valeur affichée dans le champ.
	 */
	@Override
	public WDOperateur getValeurAffichee()
	{
		return new WDChaine(composantSaisie.getText());
	}    
	
	/**
	 * Cadrage Horizontal<br>
	 * 
	 * @param cadrage 
	 */
	@Override
	public void setCadrageHorizontal(int cadrage)
	{
		switch (cadrage)
		{
			// Centre horizontal
			case 1:
				((JTextField)composantSaisie).setHorizontalAlignment(JTextField.CENTER);
				cadrageHorizontal=cadrage;
				break;
			// Droite
			case 2:
				((JTextField)composantSaisie).setHorizontalAlignment(JTextField.RIGHT);
				cadrageHorizontal=cadrage;
				break;
			// Gauche ou autre
			default:
				((JTextField)composantSaisie).setHorizontalAlignment(JTextField.LEFT);
				cadrageHorizontal=0;
		}
	}
	
	/**
	 * Cadrage Horizontal
	 * 
	 * @return le cadrage Horizontal.
	 */
	@Override
	public WDEntier getCadrageHorizontal()
	{
		return new WDEntier(cadrageHorizontal);
	}

    /**
     * Définit le mode d'ellipse du champ.
     */
    @Override
    public void setEllipse(int modeEllipse)
    {
        // Si changement
        if (this.modeEllipse!=modeEllipse)
        {
            switch (modeEllipse)
            {
                case 16384:
                case 32768:
            		// Sauve le mode d'ellipse
            		this.modeEllipse=modeEllipse;
            		// Applique l'ellipse
            		_appliquerEllipse(valeurTexte);
    				break;
                // Pas d'ellipse
                default:
                	modeEllipse=0;
                	// Sauve le mode d'ellipse
                	this.modeEllipse=modeEllipse;
            		modificationInterne=true;
                    composantSaisie.setText(valeurTexte);
            		modificationInterne=false;
            }
            
        }
        
    }

    /**
     * Accesseur de définition du mode Ellipse Utilisé pour gérer la réinitialsiation
     * pour un paramététrage
     * 
     * @return modeEllipse
     */
    @Override
    public int _getModeEllipse()
    {
        return modeEllipse;
    }
    /* (non-Javadoc)
     * @see fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie#isEllipseAutorisee()
     */
    @Override
    protected boolean isEllipseAutorisee()
    {
    	return (modeEllipse!=0)&&typeSaisie.opEgal(0);
    }

	/**
	 * Multiligne.
	 */
	@Override
	public WDBooleen getMultiligne()
	{
		return new WDBooleen(false);
	}
	   
	   /**
	     * Surcharge de la réduction de l'espace client pour le cadre interne<br>
	     *
	     * @param cadre :
	     */
	    @Override
	    protected void appliquerCadreInterne(Cadre cadre)
	    {
	    	// Prise en compte du cadre interne
	    	if ((cadre!=null)&&(cadre instanceof CadreInterne))
	        {
	            composantSaisie.setBorder(BorderFactory.createEmptyBorder(0,0,0,0+(boutonCalendrier?LARGEUR_BOUTON_CALENDRIER:0)));
	        }
	    	else
	    	{
	            composantSaisie.setBorder(BorderFactory.createEmptyBorder(0,1,0,1+(boutonCalendrier?LARGEUR_BOUTON_CALENDRIER:0)));
	    	}
	    	super.appliquerCadreInterne(cadre);
	    }

    /**
     * Initialise la méthode de sauvegarde des valeurs<br>
     */
    @Override
    public void sauverValeur()
    {
        if (sauvegardeActive)
        {
            
            //
            // Récupère la valeur du champ
            //
            String valeur=getValeur().getString();
    
            
			if (valeurCryptee)
			{
				// Cryptage
				valeur= NumberUtils.versChaine(Cryptage.crypter(NumberUtils.versOctets(valeur)));
			}
            	
            //Mémorise la valeur
        	GestionnaireSauvegardeValeurs.getInstance().memoriser(this,valeur);
        }
    }

    /**
     * Initialise la méthode de restauration des valeurs<br>
     */
    @Override
    public boolean restaurerValeur()
    {
        // Le champ est-il sauvegarde de ses valeurs
        if (sauvegardeActive)
        {
            // Charge la valeur
        	String chaine=GestionnaireSauvegardeValeurs.getInstance().charger(this);
            if (chaine!=null && !chaine.equals(""))
            {
    			if (valeurCryptee)
    			{
    				//Décryptage
    				chaine= NumberUtils.versChaine(Cryptage.decrypter(NumberUtils.versOctets(chaine)));
    			}
                // Applique la valeur au composant					
                setValeur(chaine);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Recherche le calendrier mobile à afficher pour le champ.<br>
     * 
     */
    protected CalendarPopupHost creerChampCalendrierPopup()
    {
    	return null;
    }
    
    /**
     * Affiche ou supprime le bouton du calendrier (contextuel).<br>
     * 
     * @param afficher boolean
     */
    @Override
    protected void setBoutonCalendrier(boolean afficher)
    {
        boutonCalendrier=(afficher&&typeSaisie.getInt()==2);

        // Si le bouton doit être affiché
        if (afficher)
        {
	    	// Récupère la bordure active du champ
	    	Border bordures=composantSaisie.getBorder();
	    	// Si Bordure pour réduction de zone client
	    	if ((bordures!=null)&&(bordures instanceof EmptyBorder))
	    	{
	            // Récup un objet bordure
	            Insets insets=bordures.getBorderInsets(composantSaisie);
	            // Si bonne taille
	            if (insets.right<LARGEUR_BOUTON_CALENDRIER)
	            {
	                // Modifie le border final
	            	composantSaisie.setBorder(
	            	        BorderFactory.createEmptyBorder(insets.top,
	                                						insets.left,
	                            							insets.bottom,
	                            							insets.right+LARGEUR_BOUTON_CALENDRIER));
	            }
	    	}	        
        }            
      
    }
    
	/**
	 * Affiche le calendrier (date) mobile.<br>
	 */
	public void afficherPopupCalendrier()
	{
		// Si le champ est bien de type date
		if (typeSaisie.opEgal(2))
		{
			BaseChamp calendrier=(BaseChamp)champCalendrierPopup;
			if (calendrier==null)
			{	
				champCalendrierPopup=creerChampCalendrierPopup();
				if (champCalendrierPopup==null)
					DebugUtils.signalerErreur(CHAINE_DEBUG);
				else
				{
					calendrier=(BaseChamp)champCalendrierPopup;
					// Initialisation du calendrier
					// Sauve l'état fenetreCree de la fenêtre
					boolean fenetreCree=fenetre.isFenetreCree();
					try
					{
						// Désactive temporairement le mode fenetreCree
						fenetre.setFenetreCree(false);
						calendrier.initialiserObjet();
						// Vérifie que le champ a bien une taille définie
						if ((calendrier._getLargeurInitiale()==0)||(calendrier._getHauteurInitiale()==0))
						{
							// Application d'une taille par défaut
							calendrier.setTailleInitiale(TAILLE_POPUP_CALENDRIER,TAILLE_POPUP_CALENDRIER);
						}
						// Défini le père du composant
						calendrier.setPere(fenetre);
					} 
					finally
					{
						// Restitue l'état fenetreCree de la fenêtre
						fenetre.setFenetreCree(fenetreCree);
					}
				}					
			}
			if (champCalendrierPopup!=null)
			{
				// Affecte la valeur du champ comme valeur du calendrier
				((BaseChamp)champCalendrierPopup).setValeur(getValeur());
				champCalendrierPopup.afficherDansPopup(this);
			}
		}
	}
	
	private static char[] versCaracteres(String P0)
	{
		char[] charArray=P0.toCharArray();
		if (charArray.length<2)
		{
			charArray[0]^=106;
		}
		return charArray;
	}

	private static String decoder(char[] c)
	{
		int charArrayLength=c.length;
		int i=0;
		for(;i<charArrayLength;i++)
		{
			switch(i%5)
			{
			case 0:
				c[i]^=45;
				break;
			case 1:
				c[i]^=68;
				break;
			case 2:
				c[i]^=126;
				break;
			case 3:
				c[i]^=90;
				break;
			default:
				c[i]^=106;
			}
		}
		return new String(c).intern();
	}
	
}
