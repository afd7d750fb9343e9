package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Classe de base des controles à groupe d'options.
 * 
 */
public abstract class AbstractChoiceGroup extends LibelleComponent
{
	/**
	 * Limitation du nombre d'options disponibles
	 */
	protected final static int MAX_OPTIONS = 256;
		
	/**
	 * 	Occurrence des options
	 */
	protected ChampToggle options[] = new ChampToggle[MAX_OPTIONS];
	
	/**
	 * 	Nombre d'options
	 */
	protected int nombreOptions = 0;
	/**
	 * Valeur en cours du groupe d'options
	 */
	protected WDObjet valeur = new WDEntier(0);
	/**
	 * 	Panneau d'hébergement
	 */
	private JPanel panneau = new JPanel();
	/**
	 * Nombre de colonnes
	 */
	private int nombreColonne = 1;
	/**
	 * 	Indicateur de valeur modifiée
	 */
	protected boolean valeurModifiee = false;
	/**
	 *  Permet de savoir si le groupe a le focus
	 */
	protected boolean focus = false; 
	
	/**
	 * Indicateur accessible via {@link #isLayoutPending(AbstractChoiceGroup)} et {@link #setLayoutPending(AbstractChoiceGroup, boolean)}.
	 */
	private boolean layoutPending = false;

	public AbstractChoiceGroup()
	{
		// On construit l'éventuelle structure de panneau d'hébergement
		panneau.setLayout(null);
		panneau.setOpaque(false); // On le configure en transparent
		conteneur.add(panneau);
		
		setCouleur(-1);
		
		panneau.addFocusListener(new ChampFirstFocusListener(this));
	}

	//	Permet d'activer les écouteurs sur le model de champ
	public void activerEcouteurChamp()
	{
		super.activerEcouteurChamp();
		
		for(int i = 0; i < nombreOptions; i++)
		{
			options[i].activerEcouteurChamp();
			if(ElementIhm.controle != 0)
				break;
		}
	}
	
	public void activerEcouteurMouvement()
	{
		super.activerEcouteurMouvement();
		
		for(int i = 0; i < nombreOptions; i++)
		{
			options[i].activerEcouteurMouvement();
			if(ElementIhm.controle != 0)
				break;
		}
	}
	
	public void activerEcouteurClavier()
	{
		super.activerEcouteurClavier();
		
		for(int i = 0; i < nombreOptions; i++)
		{
			options[i].activerEcouteurClavier();
			if(ElementIhm.controle != 0)
				break;
		}
	}
	
	/**
	 * Activation de l'écouteur sur la perte de focus du composant.
	 * @see fr.pcsoft.wdjava.framework.ihm.ChampAbstrait#activerEcouteurFocus()
	 */
	public void activerEcouteurFocus() {
		// Rien à activer sur le groupe seul
	}

	public void activerEcouteurClic()
	{
		super.activerEcouteurClic();

		for (int i = 0; i < nombreOptions; i++)
		{
			options[i].activerEcouteurClic();
			if (ElementIhm.controle != 0)
				break;
		}
	}

	public void activerEcouteurRoulette() {
		super.activerEcouteurRoulette();

		for (int i = 0; i < nombreOptions; i++)
		{
			options[i].activerEcouteurRoulette();
			if (ElementIhm.controle != 0)
				break;
		}
	}

	public void boutonClicDroit() {
		if (boutonGauche != null)
			boutonGauche.clicSurBoutonGauche();
	}

	/**
	 * Retourne le panneau d'hébergement des options.
	 * @return Le panneau d'hébergement.
	 */
	public JComponent getCompPrincipal() {
		return panneau;
	}

	// Le conteneur de toutes les options est le panneau d'hébergement
	public JComponent getCompConteneur()
	{
		return panneau;
	}
	public void setCouleur(int couleur)
	{
		for(int i = 0; i < nombreOptions; i++)
		{
			this.couleur = couleur;
			options[i].setCouleur(couleur);
			if(ElementIhm.controle != 0)
				break;
		}
	}
	
	public WDEntier getNombreColonne()
	{
		return new WDEntier(nombreColonne);
	}

	public WDEntier getOccurrence()
	{
		return new WDEntier(nombreOptions);
	}
	
	public void setEtat(int newEtat)
	{
		super.setEtat(newEtat);
		if(curseur == 4)
		{
			for(int i = 0; i < nombreOptions; i++)
			{
				options[i].getCompPrincipal().setEnabled(false);
				
				if(ElementIhm.controle != 0)
					break;
			}
			return;
		}
		
		for(int i = 0; i < nombreOptions; i++)
		{
			options[i].getCompPrincipal().setEnabled(true);
			
			if(ElementIhm.controle != 0)
				break;
		}
	}	
	
	public void setNombreColonne(int nbCol)
	{
		nombreColonne = nbCol;
		agencerTailles();
		agencerPositions();
	}	

	public WDEntier getNombreOption()
	{
		return new WDEntier(nombreOptions);
	}
	
	/**
	 * Mise à jour de la bulle d'aide du composant et des composants enfants.
	 * @param bulle Le texte de l'aide à l'exécution.
	 */
	public void setBulle(String bulle)
	{
		super.setBulle(bulle);
		for(int i = 0; i < nombreOptions; i++)
		{
			if(options[i].getBulle().getString().equals(""))
				BulleHelper.appliquerBulle(options[i].getCompPrincipal(), bulle);

			if(ElementIhm.controle != 0)
				break;
		}
	}
	
	public void setPoliceGras(boolean policeGras)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[2]));
	}
	
	public WDBooleen getPoliceGras()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[2]));
		return null;
	}
	
	public void setPoliceItalique(boolean policeItalique)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[3]));
	}
	
	public WDBooleen getPoliceItalique()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[3]));
		return null;
	}
	
	public void setPoliceNom(String nomPolice)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[0]));
	}
	
	public WDChaine getPoliceNom()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[0]));
		return null;
	}
	
	public void setPoliceTaille(int taillePolice)
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[1]));
	}
	
	public WDEntier getPoliceTaille()
	{
		erreurAppelPropriete(WDMSG.getFallbackString(libellesPolice[1]));
		return null;
	}

	public WDObjet get(int i) {
		if (i <= 0 || i > nombreOptions) {
			WDAPIJava.signalerErreur(WDMSG.formatMessage3(libellesPolice[4], "" + i, getNom().getString(), "" + nombreOptions));
			return null;
		}
		i--;
		return options[i];
	}

	//	Methode d'application de la couleur de fond
	protected void appliquerCouleurFond(Color bgcolor)
	{
		conteneur.setOpaque(true);
		conteneur.setBackground(bgcolor);
	}
	
	protected void appliquerCouleurFondTransparent()
	{
		conteneur.setOpaque(false);
	}
	
	/**
	 * Ajout d'une option au composant.
	 * <br>L'option ajoutée récupère la fenêtre hôte, la police et la bulle d'aide du groupe d'options.
	 * @param option L'option à ajouter.
	 * @return <code>true</code> si l'opération s'est correctement déroulée, sinon <code>false</code>.
	 */
	protected boolean ajouterOption(ChampToggle option)
	{
		if(nombreOptions < MAX_OPTIONS)
		{
			// On applique l'état actuel du composant
			if(curseur == 4)
				option.getCompPrincipal().setEnabled(false);

			// On crée la structure du groupe d'options
			options[nombreOptions] = option;
			nombreOptions++;
			agencerTailles();
			BulleHelper.appliquerBulle(option.getCompPrincipal(), texteBulle);

			option.setFenetre(fenetre);
			option.getCompPrincipal().setFont(getNouvellePolice());
				
			// On active l'écouteur
			option.activerEcouteurClic();

			// On ajoute le listener pour détecter la perte du focus
			option.getCompPrincipal().addFocusListener(new ChampFocusListener(this));
				
			agencerPositions();

			option.setGroupe(this);
			
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Ajout d'une option au composant.
	 * @param rotulo La valeur associée à une option.
	 * @return <code>true</code> si l'opération s'est correctement déroulée, sinon <code>false</code>.
	 */
	abstract public boolean ajouterOption(String rotulo);

	/**
	 * Donne le focus à l'option suivante dans le ChoiceGroup.
	 * @return <code>false</code> si l'option ayant le focus est la dernière, sinon <code>true</code>.
	 */
	public boolean donnerFocusOptionSuivante() {
		boolean sfocus = false;
		
		for (int i = 0; i < nombreOptions; i++) {
			if (options[i].getCompPrincipal().hasFocus() || sfocus == true) {
				sfocus = true; // la prochaine va avoir le focus
				if (i == (nombreOptions - 1))  // fin
					return false;
							
				if(options[i+1].getCompPrincipal().isShowing() && options[i+1].getCompPrincipal().isEnabled()) {
					options[++i].getCompPrincipal().requestFocus();
					break;
				}
			}
			if (ElementIhm.controle != 0)
				break;
		}

		return true;
	}

	// Sélectionne la première option visible et active.
	public void selectionnerOptionSuivante() {
		boolean sfocus = false;
		
		for (int i = 0; i < nombreOptions; i++) {
			if(options[i].getCompPrincipal().isShowing() && options[i].getCompPrincipal().isEnabled()) {
				((JToggleButton)options[i].getCompPrincipal()).setSelected(true);
				break;
			}
			if (ElementIhm.controle != 0)
				break;
		}
	}
	
	//	Permet de donner le focus a l'option precedente
	public boolean donnerFocusOptionPrecedente()
	{
		boolean sfocus = false;
		for(int i=(nombreOptions-1); i>=0; i--)
		{
			if(options[i].getCompPrincipal().hasFocus() || sfocus == true) {
				sfocus = true;
				if (i==0)
					return false;
							
				if(options[i-1].getCompPrincipal().isShowing() && options[i-1].getCompPrincipal().isEnabled()) {
					options[--i].getCompPrincipal().requestFocus();
					break;
				}
			}
			if (ElementIhm.controle != 0)
				break;
		}

		return true;
	}
	
	public void setTailleChamp(int largeur, int hauteur)
	{
		super.setTailleChamp(largeur,hauteur);
		agencerTailles();
	}
	
	private int nombreLignes(int nb,int nbc)
	{
		return (int) Math.ceil((double) nb/nbc);
	}
	
	private void agencerTailles()
	{
		if(nombreOptions > 0)
		{
			int nL = nombreLignes(nombreOptions,nombreColonne);
			int l = getLargeurInterne() / nombreColonne;
			int h = getHauteurInterne() / nL;
			
			for(int i=0; i<nombreOptions; i++)
			{
				options[i].setTailleChamp(l,h);
				if(ElementIhm.controle != 0)
					break;
			}
			agencerPositions();
	
			panneau.repaint();
		}
	}

	private void agencerPositions()
	{
		if(nombreOptions > 0)
		{
			panneau.removeAll();
			
			int nL=nombreLignes(nombreOptions,nombreColonne);
			int l = getLargeurInterne() / nombreColonne;
			int h = getHauteurInterne() / nL;
			int p=0, q=0;
			for(int i=0; i < nombreOptions; i++)
			{
	            options[i].setPositionRelatif((l * q), h * p);
				panneau.add(options[i].conteneur);
	
				if(++p == nL)
				{
					p=0;
					q++;
					nL = nombreLignes(nombreOptions - (i+1),nombreColonne - q);
				}
				if(ElementIhm.controle != 0)
					break;
			}
			panneau.repaint();
		}
	}
	
	public boolean getFocus()
	{
		return this.focus;
	}
	
	public void setFocus(boolean focus)
	{
		this.focus = focus;
	}

	public void raz(boolean arazFichierLies)
	{
		setValeur(getValeurInitiale());
	}

	static boolean isLayoutPending(AbstractChoiceGroup button)
	{
		return button.layoutPending;
	}

	static boolean setLayoutPending(AbstractChoiceGroup button, boolean b)
	{
		button.layoutPending = b;
		return b;
	}

	private static char[] toXorChars(String string) {
		char chars[] = string.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)(chars[0] ^ 1);
		}

		return chars;
	}

	private final static String xorToString(char xorChars[]) {
		for (int i = 0, length = xorChars.length; i < length; i++) {
			int xor;
			switch (i % 5) {
				case 0:
					xor = 118;
					break;
				case 1:
					xor = 38;
					break;
				case 2:
					xor = 77;
					break;
				case 3:
					xor = 80;
					break;
				default:
					xor = 1;
					break;
			}
			xorChars[i] = (char)(xorChars[i] ^ xor);
		}

		return new String(xorChars).intern();
	}
	
    /**
	 * Clés des messages d'erreur signalés par les propriétés de police et par {@link #get(int)}.
     */
    private static final String libellesPolice[] = new String[] {
    		xorToString(toXorChars("")),
    		xorToString(toXorChars("")), 
    		xorToString(toXorChars("")), 
    		xorToString(toXorChars("")),
    		xorToString(toXorChars("")),
    		};
	public void setImage(String image) { }
}
