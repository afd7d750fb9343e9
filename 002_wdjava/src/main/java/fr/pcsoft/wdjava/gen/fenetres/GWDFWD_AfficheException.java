/*
 * Builds a window that shows an exception message with a collapsible details tab. creerChamps must
 * run before initialiserObjet and declarerGlobale, because both dereference the child-control
 * fields it creates and would otherwise hit null. initialiserObjet sets the window's own
 * properties, then initialises each child and registers it under a decoded name. declarerGlobale
 * reads up to five optional parameters, registers them as globals and pushes them into the title,
 * the tab texts and the message field. fWD_afficheDetails toggles the details tab and resizes the
 * current window, with detailsVisibles recording which state is shown.
 */
package fr.pcsoft.wdjava.gen.fenetres;

public class GWDFWD_AfficheException extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	// Déclaration des variables de la fenêtre
	public fr.pcsoft.wdjava.core.WDObjet								titre								= new fr.pcsoft.wdjava.core.types.WDChaine();
	/**
	 * Holds a WDChaine only until declarerGlobale replaces it with the caller's second parameter
	 * or with a WDBooleen(true); only its boolean value is read.
	 */
	public fr.pcsoft.wdjava.core.WDObjet								afficherDetails					= new fr.pcsoft.wdjava.core.types.WDChaine();
	public fr.pcsoft.wdjava.core.WDObjet								texteChamp						= new fr.pcsoft.wdjava.core.types.WDChaine();
	public fr.pcsoft.wdjava.core.WDObjet								libelleHaut						= new fr.pcsoft.wdjava.core.types.WDChaine();
	public fr.pcsoft.wdjava.core.WDObjet								libelleBas						= new fr.pcsoft.wdjava.core.types.WDChaine();
	/**
	 * Starts true in declarerGlobale; fWD_afficheDetails reads it to pick a branch and then flips
	 * it, so it must stay in step with the tab's visibility.
	 */
	public fr.pcsoft.wdjava.core.types.WDBooleen						detailsVisibles					= new fr.pcsoft.wdjava.core.types.WDBooleen();

	// Déclarations des champs WinDev
	public		fr.pcsoft.wdjava.ui.champs.WDGroupe							groupe							;
	public ExceptionIconField											panneauDetails					;
	public LibelleTitre													libelleTitre					;
	public ExceptionQuitButton													zoneNavigation					;
	public ChampMessageException													champCadre						;
	public OngletPrincipal												ongletPrincipal					;
	public ShowDetailsButton															imageLogo						;
	public ClipboardCopyButton													zoneVide						;
	public ErrorContextMenu													menuContextuel					;

	// Procédures WLangage
	/**
	 * afficheDetails
	 */
	public void fWD_afficheDetails()
	{
		// When details are shown, this branch hides them; otherwise the else branch shows them.
		// Example: window height 558 with tab height 313 shrinks to 558 - (313 + 5) = 240, and
		// showing again adds 318 back.
		if (detailsVisibles.getBoolean())
		{
			ongletPrincipal.setVisible(false);
			// Anchoring is cleared before the window shrinks; the show branch leaves it as it is.
			ongletPrincipal.setAncrage(0);
			imageLogo.setImage(DE13);
			fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre fenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().getFenetreCourante();
			fenetre.setHauteur(fenetre.getHauteur().opMoins(ongletPrincipal.getHauteur().getInt() + 5).getInt());
			detailsVisibles.setValeur( false);
		}
		else
		{
			// The window grows before the tab becomes visible, the reverse of the hide order.
			fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre fenetre = (fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().getFenetreCourante();
			fenetre.setHauteur(fenetre.getHauteur().opPlus(ongletPrincipal.getHauteur().getInt() + 5).getInt());
			ongletPrincipal.setVisible(true);
			imageLogo.setImage(DE12);
			detailsVisibles.setValeur( true);
		}
	}

	/**
	 * recouvreChampAgrandissement
	 * 
	 * @param recouvre champ masqué dont le bas sert de limite
	 * @param cadre champ agrandi jusqu'au bas de recouvre
	 * @return différence entre la nouvelle et l'ancienne hauteur de cadre
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_recouvreChampAgrandissement(fr.pcsoft.wdjava.core.WDObjet recouvre,fr.pcsoft.wdjava.core.WDObjet cadre)
	{
		fr.pcsoft.wdjava.core.types.WDEntier nbLigne=new fr.pcsoft.wdjava.core.types.WDEntier();
		fr.pcsoft.wdjava.core.types.WDEntier diffY=new fr.pcsoft.wdjava.core.types.WDEntier();
		recouvre.setVisible(false);
		// diffY is the distance from the top of cadre to the bottom of recouvre.
		diffY.setValeur( recouvre
		.getY().opPlus(recouvre.getHauteur())
		.opMoins(cadre.getY()));
		// The difference is taken before cadre is resized, so it uses the old height. Example:
		// recouvre y=200 h=50, cadre y=100 h=80 gives diffY=150, cadre height 150, and a return of
		// 70.
		nbLigne.setValeur( diffY.opMoins(cadre.getHauteur()));
		cadre.setHauteur( diffY.getInt());
		return nbLigne;
	}

	/**
	 * AfficheException
	 */
	public GWDFWD_AfficheException() {
	    super();
	}

	@Override
	public void declarerGlobale( fr.pcsoft.wdjava.core.WDObjet param[] )
	{
		super.declarerGlobale(param);
		// A null array is treated as zero parameters, so every value falls back to its default.
		int tailleParametres = 0;
		if (param != null)
		{
			tailleParametres = param.length;
		}
		// Each parameter at index i is used only when more than i were passed. Missing ones
		// default to DE2 for the title, true for afficherDetails and empty strings for the rest.
		if (0<tailleParametres)
		{
			titre = param[0];
		}
		else
		{
			titre = new fr.pcsoft.wdjava.core.types.WDChaine(DE2);
		}
		ajouterVariableGlobale(DE18, titre);
		if (1<tailleParametres)
		{
			afficherDetails = param[1];
		}
		else
		{
			afficherDetails = new fr.pcsoft.wdjava.core.types.WDBooleen(true);
		}
		ajouterVariableGlobale(DE15, afficherDetails);
		if (2<tailleParametres)
		{
			texteChamp = param[2];
		}
		else
		{
			texteChamp = new fr.pcsoft.wdjava.core.types.WDChaine("");
		}
		ajouterVariableGlobale(DE16, texteChamp);
		if (3<tailleParametres)
		{
			libelleHaut = param[3];
		}
		else
		{
			libelleHaut = new fr.pcsoft.wdjava.core.types.WDChaine("");
		}
		ajouterVariableGlobale(DE19, libelleHaut);
		if (4<tailleParametres)
		{
			libelleBas = param[4];
		}
		else
		{
			libelleBas = new fr.pcsoft.wdjava.core.types.WDChaine("");
		}
		ajouterVariableGlobale(DE14, libelleBas);
		// Set to true before the check below, so that calling fWD_afficheDetails takes its hide
		// branch.
		detailsVisibles.setValeur( true);
		// Déclaration des variables globales
		ajouterVariableGlobale(DE17, detailsVisibles);
		fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().setTitre( titre.getString());
		ongletPrincipal.texteHaut.setValeur( libelleHaut);
		ongletPrincipal.texteBas.setValeur( libelleBas);
		champCadre.setValeur( texteChamp);
		// With afficherDetails false, e.g. two parameters with the second false, the window opens
		// with its details collapsed and shrunk.
		if ( ! afficherDetails.getBoolean())
		{
			fWD_afficheDetails( );
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the objects; their properties are set later in initialiserObjet.
		groupe = new fr.pcsoft.wdjava.ui.champs.WDGroupe();
		panneauDetails = new ExceptionIconField(this);
		libelleTitre = new LibelleTitre(this);
		zoneNavigation = new ExceptionQuitButton(this);
		champCadre = new ChampMessageException(this);
		ongletPrincipal = new OngletPrincipal(this);
		imageLogo = new ShowDetailsButton(this);
		zoneVide = new ClipboardCopyButton(this);
		menuContextuel = new ErrorContextMenu(this);
	}

	@Override
	public void initialiserObjet() {
		setQuid(2576799722964274877L);
		setChecksum(DE4);
		setNom(DE5);
		setType(1);
		setBulle("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(556);
		setHauteurInitiale(558);
		setTitre(DE2);
		setMode9Images(new int[] {}, 0, 0, 63, 1);
		setImageFond(DE3, 1, 1, 0);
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
		// groupe is initialised with init rather than initialiserObjet, and each child is set up
		// before being added under its name constant.
		groupe.init(DE9, getWDFenetreThis());
		ajouter(DE9, groupe);
		panneauDetails.initialiserObjet();
		ajouter(DE8, panneauDetails);
		libelleTitre.initialiserObjet();
		ajouter(DE7, libelleTitre);
		zoneNavigation.initialiserObjet();
		ajouter(DE10, zoneNavigation);
		champCadre.initialiserObjet();
		ajouter(DE6, champCadre);
		ongletPrincipal.initialiserObjet();
		ajouter(DE1, ongletPrincipal);
		imageLogo.initialiserObjet();
		ajouter(DE0, imageLogo);
		zoneVide.initialiserObjet();
		ajouter(DE11, zoneVide);
		menuContextuel.initialiserObjet();
		// The menu goes through ajouterMenuContextuel instead of ajouter.
		ajouterMenuContextuel(menuContextuel);
	}

	// Déclarations des constantes
	private static final java.lang.String DE0 = DecodeStr("");
	/**
	 * Each DEn constant is decoded once, when the class is initialised, and then used as a name,
	 * title, checksum or image value in this class.
	 */
	private static final java.lang.String DE1 = DecodeStr("");
	private static final java.lang.String DE2 = DecodeStr("");
	private static final java.lang.String DE3 = DecodeStr("");
	private static final java.lang.String DE4 = DecodeStr("");
	private static final java.lang.String DE5 = DecodeStr("");
	private static final java.lang.String DE6 = DecodeStr("");
	private static final java.lang.String DE7 = DecodeStr("");
	private static final java.lang.String DE8 = DecodeStr("");
	private static final java.lang.String DE9 = DecodeStr("");
	private static final java.lang.String DE10 = DecodeStr("");
	private static final java.lang.String DE11 = DecodeStr("");
	private static final java.lang.String DE12 = DecodeStr("");
	private static final java.lang.String DE13 = DecodeStr("");
	private static final java.lang.String DE14 = DecodeStr("");
	private static final java.lang.String DE15 = DecodeStr("");
	private static final java.lang.String DE16 = DecodeStr("");
	private static final java.lang.String DE17 = DecodeStr("");
	private static final java.lang.String DE18 = DecodeStr("");
	private static final java.lang.String DE19 = DecodeStr("");

	/**
	 * Méthode générant une clé de décodage temporaire en fonction de la position des
	 * caractères dans la chaîne et d'un vecteur fixe.
	 * 
	 * @param _positionInChaine Position du caractère dans la chaîne codée.
	 * @return Code de décodage.
	 */
	private static char getKeyToDecode(final int _positionInChaine)
	{
		// The key depends only on the position modulo 5. Example: position 7 gives 7 % 5 = 2, so
		// case 2 applies, and positions 0, 5, 10 and so on use the default.
		switch (_positionInChaine % 5)
		{
			case 1 :
				return (char) 0x4A; 
			case 2 :
				return (char) 0x2E; 
			case 3 :
				return (char) 0x3A; 
			case 4 :
				return (char) 0x0D; 
			default :
				break;
		}
		return (char) 0x3F;
	}

	/**
	 * Méthode générant une chaîne de caractères "décodée" à partir d'une chaîne de
	 * caractères "encodée".
	 * 
	 * @param _sentence Chaîne de caractères "encodée"
	 * @return Chaîne de caractères "décodée"
	 */
	private static java.lang.String DecodeStr(java.lang.String _sentence)
	{
		final char[] chars = _sentence.toCharArray();
		// A one-character string gets an extra XOR before the loop, so its single character is
		// XORed twice.
		if( chars.length < 2 ) chars[0] ^= 0x0d ;
		java.lang.String _key;
		// La clé ne dépend que de la position du caractère
		int _posit = 0;
		final int _count = chars.length;
		// XOR with the same position key is its own inverse, so applying this loop to its own
		// output returns the input.
		for( ; _posit < _count; _posit ++ )
		{
			// Pour chaque caractère, on effectue un ou exclusif entre le caractère à décoder et la clé
			// générée par la méthode getKeyToDecode(_posit)
			chars[ _posit ] ^= getKeyToDecode( _posit);
		}
		_key = new java.lang.String(chars);
		// Interning makes equal decoded results share one String instance.
		return _key.intern();
	}
}
