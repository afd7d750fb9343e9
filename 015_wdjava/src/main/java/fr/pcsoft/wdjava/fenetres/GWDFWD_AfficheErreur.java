/*
 * An error window that shows an application name, a message and a mode-dependent set of buttons.
 * creerChamps builds the controls, and initialiserObjet sets window properties and initialises and
 * registers each control. declarerGlobale then reads up to three positional call parameters,
 * registers them as window globals and writes them into the controls. Both later methods
 * dereference the control fields, so creerChamps has to run first.
 */
package fr.pcsoft.wdjava.fenetres;

public class GWDFWD_AfficheErreur extends fr.pcsoft.wdjava.framework.ihm.WDFenetre
{
	// Déclaration des champs
	public fr.pcsoft.wdjava.framework.ihm.WDGroupe mWD_RapportIncident;
	public ErreurImage mWD_ALERT;
	public ErreurMessageField mWD_MessageErreur;
	public ErreurQuitButton mWD_BTN_ARRETER;
	public ErrorCloseButton mWD_BTN_ANNULER;
	public ErreurLibelle mWD_LIB_TITRE;
	public CopyMessageButton mWD_Copier;
	public ErreurOkButton mWD_BTN_OK;

	/**
	 * Déclaration des variables globales
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Nom de l'application à afficher.
	/**
	 * Holds a WDChaine until declarerGlobale runs; the default set there is the integer 1, not a
	 * string.
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_nMode = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Type de message : <ul>
	public fr.pcsoft.wdjava.framework.WDObjet vWD_sMessageErreur = new fr.pcsoft.wdjava.framework.WDChaine(); //<p>Chaîne contenant le message d'erreur

	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] t_vWDParamAppel)
	{
		super.declarerGlobale(t_vWDParamAppel);

		// A null parameter array counts as zero parameters, so every value takes its default.
		int nNombreParamPasses;
		if(t_vWDParamAppel!=null)
			nNombreParamPasses = t_vWDParamAppel.length;
		else
			nNombreParamPasses = 0;
		// Parameter i is used only when more than i were passed. With two parameters, the name and
		// mode come from the caller and the message defaults to an empty string.
		if (0<nNombreParamPasses)
			vWD_sApplication = t_vWDParamAppel[0];
		else
			vWD_sApplication = new fr.pcsoft.wdjava.framework.WDChaine(GWDFWD_AfficheErreur.strings[14]);
		// Each value is registered as a global under a table name right after it is chosen.
		ajouterVariableGlobale( GWDFWD_AfficheErreur.strings[16] , vWD_sApplication );
		if (1<nNombreParamPasses)
			vWD_nMode = t_vWDParamAppel[1];
		else
			vWD_nMode = new fr.pcsoft.wdjava.framework.WDEntier(1);
		ajouterVariableGlobale( GWDFWD_AfficheErreur.strings[13] , vWD_nMode );
		if (2<nNombreParamPasses)
			vWD_sMessageErreur = t_vWDParamAppel[2];
		else
			vWD_sMessageErreur = new fr.pcsoft.wdjava.framework.WDChaine("");
		ajouterVariableGlobale( GWDFWD_AfficheErreur.strings[15] , vWD_sMessageErreur );
		
		// The controls are filled only once all three values are settled.
		mWD_MessageErreur.setValeur( vWD_sMessageErreur );
		// The title goes to the window that WDContexte reports as the current one.
		fr.pcsoft.wdjava.framework.projet.WDContexte.getMaFenetre().setTitre( vWD_sApplication.getString()  );
		// The label itself and the application name are passed to chaineConstruit, and the result
		// replaces the label's value.
		mWD_LIB_TITRE.setValeur( fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.chaineConstruit( mWD_LIB_TITRE , new String[]{vWD_sApplication.getString() }) );
		
		{
			// The mode selects which buttons to show: 1 shows OK, 2 and 3 show cancel and stop,
			// and 4 and 5 show stop only. Any other value changes no visibility here.
			fr.pcsoft.wdjava.framework.WDObjet	vWDTMPSelection0 = vWD_nMode;
			if(vWDTMPSelection0.opEgal(1)){
				mWD_BTN_OK.setVisible(true);
			}
			else
			if(vWDTMPSelection0.opEgal(2)){
				mWD_BTN_ANNULER.setVisible(true);
				mWD_BTN_ARRETER.setVisible(true);
			}
			else
			if(vWDTMPSelection0.opEgal(3)){
				mWD_BTN_ANNULER.setVisible(true);
				mWD_BTN_ARRETER.setVisible(true);
			}
			else
			if(vWDTMPSelection0.opEgal(4)){
				mWD_BTN_ARRETER.setVisible(true);
			}
			else
			if(vWDTMPSelection0.opEgal(5)){
				mWD_BTN_ARRETER.setVisible(true);
			}
		}
	}

	public void activerEcoute()
	{
	}

	/**
	 * Creates the group and all seven controls, passing this window to each control's constructor.
	 */
	protected void creerChamps()
	{
		mWD_RapportIncident = new fr.pcsoft.wdjava.framework.ihm.WDGroupe();
		mWD_ALERT = new ErreurImage(this);
		mWD_MessageErreur = new ErreurMessageField(this);
		mWD_BTN_ARRETER = new ErreurQuitButton(this);
		mWD_BTN_ANNULER = new ErrorCloseButton(this);
		mWD_LIB_TITRE = new ErreurLibelle(this);
		mWD_Copier = new CopyMessageButton(this);
		mWD_BTN_OK = new ErreurOkButton(this);
	}

	/**
	 * Sets window-wide properties, then registers the incident group and each control. Every
	 * control is initialised before ajouter adds it under its table name.
	 */
	public void initialiserObjet()
	{
		setQuid(2576799319053885137L);
		setChecksum(GWDFWD_AfficheErreur.strings[10]);
		setNom(GWDFWD_AfficheErreur.strings[4]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0x000000);
		setCouleurFond(0xE5EDED);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(530);
		setHauteurInitiale(432);
		setTitre(GWDFWD_AfficheErreur.strings[8]);
		setClicDroit("");
		setMode9Images(new int[] {}, 0, 0, 63, 1);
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
		setImageFond(GWDFWD_AfficheErreur.strings[1] , 1, 0, 1 );
		setPoigneeRedimensionnement(GWDFWD_AfficheErreur.strings[3]);
		setMargeZoneCliente(0 , 0 , 0 , 0);
		activerEcoute();
	
		// The group is initialised against this window and added before its member controls.
		mWD_RapportIncident.init( GWDFWD_AfficheErreur.strings[5] ,  getWDFenetreThis() );
		ajouter( GWDFWD_AfficheErreur.strings[5] , mWD_RapportIncident);
			mWD_ALERT.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[11] , mWD_ALERT);
			mWD_MessageErreur.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[2] , mWD_MessageErreur);
			mWD_BTN_ARRETER.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[7] , mWD_BTN_ARRETER);
			mWD_BTN_ANNULER.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[6] , mWD_BTN_ANNULER);
			mWD_LIB_TITRE.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[9] , mWD_LIB_TITRE);
			mWD_Copier.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[12] , mWD_Copier);
			mWD_BTN_OK.initialiserObjet();
			ajouter( GWDFWD_AfficheErreur.strings[0] , mWD_BTN_OK);
	}
	
	/**
	 * Seventeen entries, decoded at class load and read by index throughout the class.
	 */
	private static final String[] strings = new String[] { xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")),
         xorDecode(stringToChars("")), xorDecode(stringToChars("")), xorDecode(stringToChars("")) };

	/**
	 * Only a one-char input is changed, by XOR with 2; empty and longer inputs pass through
	 * unchanged.
	 */
	private static char[] stringToChars(String _str) {
		char[] temp = _str.toCharArray();

		if (temp.length < 2 && temp.length > 0)
			temp[0]^=2;
		
		return temp;
	}
	
	/**
	 * XORs each char in place with a constant chosen by index mod 5 (index 6 uses the second) and
	 * returns the interned result.
	 */
	private static String xorDecode( char[] _char )
	{
	  for ( int i = 0, c = _char.length; i < c; i++ ) 
	    _char[ i ] = (char) ( _char[ i ] ^ ( i % 5 == 0 ? 0x3f : i % 5 == 1 ? 0x6e : i % 5 == 2 ? 0x50 : i % 5 == 3 ? 0x72 :  0x02 ) );
	  
	  return new String( _char ).intern();
	}
}
