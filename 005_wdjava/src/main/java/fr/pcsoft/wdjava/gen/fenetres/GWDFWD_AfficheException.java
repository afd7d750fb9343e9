/*
 * Builds an exception display window and its behaviour. creerChamps constructs the child controls,
 * then initialiserObjet sets the window's own properties and initialises and registers each child.
 * declarerGlobale takes up to five optional parameters, registers them and the details flag as
 * global variables, and copies them into the title, the tab's two fields and the input field.
 * fWD_afficheDetails toggles the details tab and resizes the current window to match, and
 * fWD_recouvreChampAgrandissement hides one control and stretches another over the space it used.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheException extends WDFenetre
{
	// @formatter:off
	public WDObjet titre = new WDChaine();
	/**
	 * Starts as an empty string, but declarerGlobale replaces it with parameter 1 or, when that is
	 * absent, a WDBooleen true. It is only read there as a boolean.
	 */
	public WDObjet afficherDetails = new WDChaine();
	public WDObjet valeurSaisie = new WDChaine();
	public WDObjet messageTexte = new WDChaine();
	public WDObjet detailsTexte = new WDChaine();
	/**
	 * Records whether the details tab is shown. declarerGlobale resets it to true, and
	 * fWD_afficheDetails flips it on each call.
	 */
	public WDBooleen detailsAffiches = new WDBooleen();
	// @formatter:on
	
	public WDGroupe groupe;
	/**
	 * Every child control stays null until creerChamps runs. initialiserObjet and declarerGlobale
	 * dereference them, so creerChamps must come first.
	 */
	public ChampImageException champEntete;
	public LibelleMessage libelleMessage;
	public ExceptionQuitButton champBouton;
	public ExceptionMessageField champSaisie;
	public OngletDetails ongletDetails;
	public DetailsButton champImageIcone;
	public ClipboardButton champImageFond;
	public MenuContextuelException menuContextuel;

	
	/**
	 * Toggles the details tab. Hiding subtracts the tab height plus 5 from the current window's
	 * height, and showing adds it back. For a 558 high window and a 313 high tab, hiding gives 558
	 * - 318 = 240, and showing again restores 558.
	 */
	public void fWD_afficheDetails() {

		if (detailsAffiches.getBoolean() == true)
		{
			ongletDetails.setVisible(false);
			ongletDetails.setAncrage(0);
			champImageIcone.setImage(chaines[18], 0, 2);
			// The window resized is the one the call context reports as current; each branch
			// fetches it separately.
			WDFenetre l_formulaire = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
			l_formulaire
					.setHauteur(l_formulaire.getHauteur().opMoins(ongletDetails.getHauteur().getInt() + 5).getInt());

			detailsAffiches.setValeur(false);
		}
		else
		{
			// In this branch the window is enlarged before the tab is made visible, whereas the
			// other branch hides the tab before shrinking the window.
			WDFenetre l_formulaire = (WDFenetre) WDAppelContexte.getContexte().getFenetreCourante();
			l_formulaire
					.setHauteur(l_formulaire.getHauteur().opPlus(ongletDetails.getHauteur().getInt() + 5).getInt());

			ongletDetails.setVisible(true);
			champImageIcone.setImage(chaines[19], 0, 2);
			detailsAffiches.setValeur(true);
		}

	}

	/**
	 * Hides champAgrandissement and sets champARecouvrir's height so that its bottom lines up with
	 * the hidden control's bottom: new height = yA + hA - yR. With A at y 100, height 50 and R at
	 * y 80, height 20, R becomes 70 high and the returned WDEntier holds the growth 70 - 20 = 50.
	 * The result is negative when A ends above R's old bottom.
	 */
	public WDObjet fWD_recouvreChampAgrandissement(ChampBase champAgrandissement, ChampBase champARecouvrir) {
		WDEntier valeurRetour = new WDEntier();

		WDEntier nouvelleHauteur = new WDEntier();
		champAgrandissement.setVisible(false);

		nouvelleHauteur.setValeur(champAgrandissement.getY().opPlus(champAgrandissement.getHauteur())
				.opMoins(champARecouvrir.getY()));
		// Uses R's old height, so this must run before setHauteur below.
		valeurRetour.setValeur(nouvelleHauteur.opMoins(champARecouvrir.getHauteur()));
		champARecouvrir.setHauteur(nouvelleHauteur.getInt());

		return valeurRetour;
	}
	
	
	
	
	
	@Override
	public void declarerGlobale(WDObjet [] p_parametres) {
		super.declarerGlobale(p_parametres);
		
		int l_parametresLength = 0;
		if (p_parametres != null)
		{
			l_parametresLength = p_parametres.length;
		}

		if (0 < l_parametresLength)
		{
			// The parameter object is assigned as is, not wrapped in a new WDChaine.
			titre = p_parametres[0];
		}
		else
		{
			titre = new WDChaine(chaines[11]);
		}
		ajouterVariableGlobale(chaines[15], titre);

		if (1 < l_parametresLength)
		{
			afficherDetails = p_parametres[1];
		}
		else
		{
			afficherDetails = new WDBooleen(true);
		}
		ajouterVariableGlobale(chaines[14], afficherDetails);

		if (2 < l_parametresLength)
		{
			valeurSaisie = p_parametres[2];
		}
		else
		{
			valeurSaisie = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[12], valeurSaisie);

		if (3 < l_parametresLength)
		{
			messageTexte = p_parametres[3];
		}
		else
		{
			messageTexte = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[16], messageTexte);

		if (4 < l_parametresLength)
		{
			detailsTexte = p_parametres[4];
		}
		else
		{
			detailsTexte = new WDChaine("");
		}
		ajouterVariableGlobale(chaines[17], detailsTexte);

		// Forced to true whatever the parameters, so the toggle below always starts from the shown
		// state.
		detailsAffiches.setValeur(true);
		ajouterVariableGlobale(chaines[13], detailsAffiches);
		// Déclaration des contenus
		
		
		WDContexte.getMaFenetre().setTitre(titre.getString());
		// The message and details fields sit inside the tab's panes and are reached through
		// ongletDetails.
		ongletDetails.champMessage.setValeur(messageTexte);
		ongletDetails.champDetails.setValeur(detailsTexte);
		champSaisie.setValeur(valeurSaisie);
		// When details are not wanted, one toggle hides the tab and shrinks the window by its
		// height plus 5.
		if (afficherDetails.getBoolean() == false) {
			fWD_afficheDetails();
		}
	}
	
	
	
	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Only constructs the children, each bound to this window; their properties are set later
		// in initialiserObjet.
		groupe = new WDGroupe();
		champEntete = new ChampImageException(this);
		libelleMessage = new LibelleMessage(this);
		champBouton = new ExceptionQuitButton(this);
		champSaisie = new ExceptionMessageField(this);
		ongletDetails = new OngletDetails(this);
		champImageIcone = new DetailsButton(this);
		champImageFond = new ClipboardButton(this);
		menuContextuel = new MenuContextuelException(this);
	}
	
	/**
	 * Initialisation de l'objet.<br>
	 * Permet de déclarer tous les objets du formulaire
	 */
	@Override
	public void initialiserObjet()
	{
		setQuid(2576799722964274877L);
		setChecksum(chaines[2]);
		setNom(chaines[4]);
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(chaines[11]);
		
		setMode9Images(new int []{}, 0, 0, 63, 1);
		setImageFond(chaines[3], 1, 1, 0);
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage( false);
		setPositionFenetre(2);
		setBarreDeTitre( true);
		setTypeCadre(0);
		setRedimensionnable( false);
		setDeplacementParLeFond( true);
		setMenuOfficeXP( true);
		setThemeXP( false);
		setPersistant( false);
		setGFI( true);

		
		// The group is set up and registered first, then each child is initialised and added under
		// its own name in this order. The context menu goes through ajouterMenuContextuel instead
		// of ajouter.
		groupe.init(chaines[1], getWDFenetreThis());
		ajouter(chaines[1], groupe);
		champEntete.initialiserObjet();
		ajouter(chaines[9], champEntete);
		libelleMessage.initialiserObjet();
		ajouter(chaines[6], libelleMessage);
		champBouton.initialiserObjet();
		ajouter(chaines[10], champBouton);
		champSaisie.initialiserObjet();
		ajouter(chaines[0], champSaisie);
		ongletDetails.initialiserObjet();
		ajouter(chaines[8], ongletDetails);
		champImageIcone.initialiserObjet();
		ajouter(chaines[7], champImageIcone);
		champImageFond.initialiserObjet();
		ajouter(chaines[5], champImageFond);
		menuContextuel.initialiserObjet();
		ajouterMenuContextuel(menuContextuel);
	}
	
	
	
	// @formatter:off
	private static final String [] chaines = new String[]
	{
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars("")),
		xorDecode(stringToChars(""))
	};
	// @formatter:on
	
	
	private static char[] stringToChars(String p_valeur) {
		char[] l_tableau = p_valeur.toCharArray();
		// A single-char array gets its char XORed with 0x74, the key xorDecode applies at index
		// mod 5 = 4. Other lengths are returned unchanged.
		if (l_tableau.length < 2 && l_tableau.length > 0)
		{
			l_tableau[0]^=0x74;
		}
		return l_tableau;
	}
		
	/**
	 * XORs each char in place with a key chosen by index mod 5. For example, index 8 gives 8 % 5 =
	 * 3 and key 0x6c. The result is interned, so equal strings share one instance.
	 */
	private static String xorDecode(char[] p_valeur) {
		int l_nb=p_valeur.length;
		for(int i=0 ; i<l_nb ; ++i) 
		{
			switch (i %5)
			{
				default: p_valeur[i]^=0x74;break;
				case 0: p_valeur[i]^=0x0f;break;
				case 1: p_valeur[i]^=0x10;break;
				case 2: p_valeur[i]^=0x3c;break;
				case 3: p_valeur[i]^=0x6c;break;
			}
		}		
		return (new String(p_valeur)).intern();
	}

}
