/*
 * Builds a window that shows a message and a details tab, and folds or unfolds that tab by
 * changing the height of the window. creerChamps builds the child controls and initialiserObjet
 * sets the window up and adds each child to it. declarerGlobale then reads up to five positional
 * parameters, registers them as window globals and copies them into the controls.
 * fWD_afficheDetails flips the shared detailsAffiches state, and declarerGlobale calls it once to
 * start folded when asked.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheException extends WDFenetre
{
	public WDGroupe groupe;

	public ExceptionImage panneauMessage;

	public ExceptionMessageLabel panneauEntete;

	public BoutonQuitter2 panneauCorps;

	public ChampExceptionMultiligne boutonBascule;

	public OngletAffichage onglet;

	public BoutonAfficherDetails imageBascule;

	public BoutonCopierMessage panneauBas;

	public ExceptionContextMenu menuContextuel;

	/**
	 * Placeholders; declarerGlobale replaces each with the passed parameter or a default.
	 */
	public WDObjet titre = new WDChaine();

	public WDObjet detailsInitiaux = new WDChaine();

	public WDObjet valeurSaisie = new WDChaine();

	public WDObjet texteMessage = new WDChaine();

	public WDObjet texteDetails = new WDChaine();

	/**
	 * True while the details tab is shown; fWD_afficheDetails reads it to choose a branch and then
	 * flips it.
	 */
	public WDBooleen detailsAffiches = new WDBooleen();

	private static final String[] chaines = {
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), 
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
		};

	/**
	 * Bascule la partie basse entre affichage et non affichage.
	 * 
	 *
	 */
	public void fWD_afficheDetails()
	{
		// The window height changes by the tab height plus 5 pixels. With a tab 313 high, a 558
		// window shrinks to 240 when folded and grows back by 318 when unfolded.
		if (detailsAffiches.getBoolean())
		{

			onglet.setVisible(false);

			onglet.setAncrage(0);

			imageBascule.setImage(chaines[1]);

			// The height is taken from the context's current window rather than from this object.
			WDFenetre fen = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();

			fen.setHauteur(fen.getHauteur().opMoins(onglet.getHauteur().getInt() + 5).getInt());

			detailsAffiches.setValeur(false);
		}
		else
		{

			// When unfolding, the window grows before the tab becomes visible; when folding, the
			// tab is hidden before the window shrinks.
			WDFenetre fen = (WDFenetre)WDAppelContexte.getContexte().getFenetreCourante();

			fen.setHauteur(fen.getHauteur().opPlus(onglet.getHauteur().getInt() + 5).getInt());

			onglet.setVisible(true);

			imageBascule.setImage(chaines[0]);
			detailsAffiches.setValeur(true);
		}
	}

	/**
	 * Recouvre le champ d'agrandissement par le champ encadre en
	 * augmentant sa hauteur.
	 * 
	 *
	 * @param wdChampOrigine Le champ utilisé pour l'agrandissement ; il est
	 * caché.
	 * @param wdChampACacher Champ agrandi jusqu'au bas du champ d'agrandissement.
	 * @return Hauteur ajoutée au champ agrandi.
	 */
	public WDObjet fWD_recouvreChampAgrandissement(WDObjet wdChampOrigine, WDObjet wdChampACacher)
	{
		WDEntier wdResultat = new WDEntier();
		WDEntier wdVariableTemporaire1 = new WDEntier();

		// The source field is hidden first; its position and height are still read in the next
		// step.
		wdChampOrigine.setVisible(false);

		// New height = bottom of source − top of target. Example: source y 400, height 50, target
		// y 300, height 80 gives 150, and the returned added height is 150 − 80 = 70.
		wdVariableTemporaire1.setValeur(wdChampOrigine.getY().opPlus(wdChampOrigine.getHauteur()).opMoins(wdChampACacher.getY()));

		wdResultat.setValeur(wdVariableTemporaire1.opMoins(wdChampACacher.getHauteur()));

		wdChampACacher.setHauteur(wdVariableTemporaire1.getInt());
		return wdResultat;
	}


	@Override
	public void declarerGlobale(WDObjet[] p)
	{


		super.declarerGlobale(p);

		// A null array counts as zero parameters. Each missing parameter falls back to a default,
		// and any parameter past the fifth is ignored.
		final int nbParams = (p!=null)?p.length:0;

		if (0 < nbParams)
			titre = p[0];
		else
			titre = new WDChaine(chaines[5]);
		ajouterVariableGlobale(chaines[7], titre); 

		if (1 < nbParams)
			detailsInitiaux = p[1];
		else
			detailsInitiaux = new WDBooleen(true);
		ajouterVariableGlobale(chaines[6], detailsInitiaux); 

		if (2 < nbParams)
			valeurSaisie = p[2];
		else
			valeurSaisie = new WDChaine("");
		ajouterVariableGlobale(chaines[4], valeurSaisie); 

		if (3 < nbParams)
			texteMessage = p[3];
		else
			texteMessage = new WDChaine("");
		ajouterVariableGlobale(chaines[2], texteMessage); 

		if (4 < nbParams)
			texteDetails = p[4];
		else
			texteDetails = new WDChaine("");
		ajouterVariableGlobale(chaines[3], texteDetails); 

		// Set to true before the check below, so a false detailsInitiaux makes fWD_afficheDetails
		// take its folding branch.
		detailsAffiches.setValeur(true);
		ajouterVariableGlobale(chaines[8], detailsAffiches); 

		WDContexte.getMaFenetre().setTitre(titre.getString());
		// Relies on creerChamps having already built onglet and boutonBascule.
		onglet.champCommentaire.setValeur(texteMessage);

		onglet.champDetails.setValeur(texteDetails);

		boutonBascule.setValeur(valeurSaisie);

		if (!detailsInitiaux.getBoolean())
		{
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
		// Creates each child with a reference to this window; initialiserObjet must run afterwards
		// to configure them.
		groupe = new WDGroupe();
		panneauMessage = new ExceptionImage(this);
		panneauEntete = new ExceptionMessageLabel(this);
		panneauCorps = new BoutonQuitter2(this);
		boutonBascule = new ChampExceptionMultiligne(this);
		onglet = new OngletAffichage(this);
		imageBascule = new BoutonAfficherDetails(this);
		panneauBas = new BoutonCopierMessage(this);
		menuContextuel = new ExceptionContextMenu(this);
	}

	@Override
	public void initialiserObjet()
	{
		// Initialisation de la fenêtre
		setQuid(2576799722964274877l);
		setChecksum(chaines[10]); 
		setNom(chaines[9]); 
		setType(1);
		setBulle(""); 
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(chaines[5]);
		setMode9Images(new int[]{}, 0, 0, 63, 1);
		setImageFond(chaines[16], 1, 1, 0); 
		setLargeurMin(-1); 
		setHauteurMin(-1); 
		setLargeurMax(20000); 
		setHauteurMax(20000); 
		setBarreDeMessage(false); 
		setPositionFenetre(2);
		setBarreDeTitre(true); 
		setTypeCadre(0);
		setRedimensionnable(false); 
		setDeplacementParLeFond(true); 
		setMenuOfficeXP(true); 
		setThemeXP(false); 
		setPersistant(false); 
		setGFI(true); 

		// The group is bound to the window before it is added. Each child below is then
		// initialised before it is added under its name, and the context menu goes through
		// ajouterMenuContextuel.
		groupe.init(chaines[12], getWDFenetreThis()); 
		ajouter(chaines[12], groupe);

		// Initialisation de panneauMessage
		panneauMessage.initialiserObjet();
		ajouter(chaines[18], panneauMessage);

		// Initialisation de panneauEntete
		panneauEntete.initialiserObjet();
		ajouter(chaines[19], panneauEntete);

		// Initialisation de panneauCorps
		panneauCorps.initialiserObjet();
		ajouter(chaines[15], panneauCorps);

		// Initialisation de boutonBascule
		boutonBascule.initialiserObjet();
		ajouter(chaines[11], boutonBascule);

		// Initialisation de onglet
		onglet.initialiserObjet();
		ajouter(chaines[13], onglet);

		// Initialisation de imageBascule
		imageBascule.initialiserObjet();
		ajouter(chaines[17], imageBascule);

		// Initialisation de panneauBas
		panneauBas.initialiserObjet();
		ajouter(chaines[14], panneauBas);

		// Initialisation de menuContextuel
		menuContextuel.initialiserObjet();
		ajouterMenuContextuel(menuContextuel);

		// Called last, once every child has been added.
		terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * A one-character input has that character XORed with 0x53; longer input is returned as its
	 * char array unchanged.
	 */
	private static char[] decodeChars(String sEncoded)
	{
		char[] chars = sEncoded.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x53;
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		// The key repeats every five positions (98, 110, 108, 65, 83); for example index 3 uses
		// key 65.
		for (int i = 0, l = chars.length; i < l; i++)
		{
			chars[i] ^= i % 5 == 0 ? 98
				: i % 5 == 1 ? 110
				: i % 5 == 2 ? 108
				: i % 5 == 3 ? 65
				: 83;
		}
		return new String(chars).intern();
	}
}
