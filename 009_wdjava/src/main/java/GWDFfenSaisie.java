/**
 * A modal-style input dialog: a label shows a message, and an edit field holds a value that the
 * user confirms or cancels. creerChamps builds the four child controls, and initialiserObjet
 * configures the window and then each child, adding it to m_conteneur. declarerGlobale takes the
 * message and the default value from the call parameters, and init copies them into the label and
 * the field. Valider returns the edited text after sansAccent and sansEspace, Annuler returns an
 * empty string, and both close fenSaisie.
 */
public class GWDFfenSaisie extends fr.pcsoft.wdjava.framework.ihm.WDFenetre
{
	// Les variables de la fenetre
	public fr.pcsoft.wdjava.framework.WDObjet vWD_psMessage = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * Second call parameter, or a new empty WDChaine when fewer than two are given.
	 */
	public fr.pcsoft.wdjava.framework.WDObjet vWD_psValeur = new fr.pcsoft.wdjava.framework.WDChaine();
	
	// Les champs de la fenetre

	static class GWDlibMessage extends fr.pcsoft.wdjava.framework.ihm.WDLibelle
	{
		/**
		 * Owning window, kept so initialiserObjet can attach the control through getWDFenetreThis.
		 */
		private GWDFfenSaisie fenSaisie;
		GWDlibMessage(GWDFfenSaisie fen)
		{
			fenSaisie = fen;
		}
		
		/**
		 * Configures the label from fixed design values. The "Texte de la question" text set here
		 * precedes init's setValeur with psMessage.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenSaisie.getWDFenetreThis());
			setNouvellePolice("Arial",8.25, false, false);
			setQuid(2764944759652154431L);
			setChecksum("889458739");
			setNom("libMessage");
			setType(3);
			setBulle("");
			setLibelle("Texte de la question");
			setNote("");
			setCurseurSouris(0);
			setCouleur(0xF4000000);
			setCouleurFond(0xFFFFFFFF);
			setEtatInitial(0);
			setXInitial(6);
			setYInitial(6);
			setLargeurInitiale(282);
			setHauteurInitiale(20);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setTypeAnimation(2);
			setCouleurClignotement(0xFFFFFFFF);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xF4000000,"Arial",-11.0, false, false,196864);
			setCadreExterieur(1,0xFFFFFFFF,-251658240,-218103808,4,4);
			activerEcoute();
		}

		/**
		 * Left empty, so the label listens to no events.
		 */
		public void activerEcoute()
		{
		}

	}

	static class GWDsaiSaisie extends fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple
	{
		/**
		 * Owning window, used for attachment in initialiserObjet.
		 */
		private GWDFfenSaisie fenSaisie;
		GWDsaiSaisie(GWDFfenSaisie fen)
		{
			fenSaisie = fen;
		}
		
		/**
		 * Configures the edit field. Its initial value is "", and init then sets psValeur after
		 * initialisation.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenSaisie.getWDFenetreThis());
			setXInterne(0);
			setYInterne(2);
			setNouvellePolice("Arial",8.25, false, false);
			setQuid(2764944905739928104L);
			setChecksum("948343926");
			setNom("saiSaisie");
			setType(20001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.framework.WDEntier(0));
			setTaille(0);
			setCouleur(0xF6000000);
			setCouleurFond(0xFFFFFF);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(6);
			// Placed below the label: the label spans y 6 to 26 with a height of 20, and this
			// field starts at y 32.
			setYInitial(32);
			setLargeurInitiale(280);
			setHauteurInitiale(22);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			// Tab order runs field 1, Valider 2, Annuler 3.
			setNumTab(1);
			setAltitude(2);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setDefilementHorizontal(true);
			setDefilementVertical(false);
			setAscenseurHorizontal(2);
			setAscenseurVertical(2);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0xFFFF);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xF4000000,"Arial",-11.0, false, false,262144);
			setCadreExterieur(1,0xFFFFFFFF,-251658240,-218103808,4,4);
			setCadreInterne(2,0xFFFFFFFF,8421504,0,4,4);
			setStyleAscenseur(14,-159383552,-234881024,-251658240,-218103808,4,4);
			activerEcoute();
		}

		/**
		 * Left empty, so the field registers no listeners here.
		 */
		public void activerEcoute()
		{
		}
	}

	static class GWDbtnValider extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		/**
		 * Owning window, needed both for attachment and to read mWD_saiSaisie on click.
		 */
		private GWDFfenSaisie fenSaisie;
		GWDbtnValider(GWDFfenSaisie fen)
		{
			fenSaisie = fen;
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenSaisie.getWDFenetreThis());
			setNouvellePolice("Arial",8.25, false, false);
			setQuid(2764945060456500765L);
			setChecksum("1046094879");
			setNom("btnValider");
			setType(4);
			setBulle("");
			setLibelle("Ok");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(0xF4000000);
			setCouleurFond(0xE6E6E6);
			setNavigable(true);
			setEtatInitial(0);
			// Valider sits at x 208 with a width of 80, so its right edge is 288. Annuler, at x
			// 122 with a width of 80, ends at 202, leaving a 6 px gap between the two buttons.
			setXInitial(208);
			setYInitial(60);
			setLargeurInitiale(80);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(3);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(0xD);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\accept.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(0xF4000000,"Arial",-11.0, false, false);
			setStyleLibelleSurvol(0xF4000000,"Arial",-11.0, false, false);
			setStyleLibelleEnfonce(0xF4000000,"Arial",-11.0, false, false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		/**
		 * Runs the base click handling first. It then sets the current window's return value to
		 * saiSaisie passed through sansAccent and then sansEspace, and closes fenSaisie only after
		 * the value is set.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.sansAccent(fenSaisie.mWD_saiSaisie)));
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenSaisie);
		}

		public void activerEcoute()
		{
			// Unlike the label and the field, each button turns on click listening, called last in
			// initialiserObjet.
			activerEcouteurClic();
		}
	}

	static class GWDbtnAnnuler extends fr.pcsoft.wdjava.framework.ihm.WDBouton
	{
		/**
		 * Owning window, used for attachment.
		 */
		private GWDFfenSaisie fenSaisie;
		GWDbtnAnnuler(GWDFfenSaisie fen)
		{
			fenSaisie = fen;
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(fenSaisie.getWDFenetreThis());
			setNouvellePolice("Arial",8.25, false, false);
			setQuid(2764945112024497123L);
			setChecksum("1074483697");
			setNom("btnAnnuler");
			setType(4);
			setBulle("");
			setLibelle("Annuler");
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(0xF4000000);
			setCouleurFond(0xE6E6E6);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(122);
			setYInitial(60);
			setLargeurInitiale(80);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(4);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(1000);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(0x1B);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("D:\\Mes Documents\\Projets Windev\\Albumin\\Images\\fam\\cancel.png",0,1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(0xF4000000,"Arial",-11.0, false, false);
			setStyleLibelleSurvol(0xF4000000,"Arial",-11.0, false, false);
			setStyleLibelleEnfonce(0xF4000000,"Arial",-11.0, false, false);
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond("",1,0,2,1);
			activerEcoute();
		}

		/**
		 * Returns an empty string, so a caller sees the same result as confirming a field that
		 * ends up empty.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fr.pcsoft.wdjava.framework.projet.WDAppelContexte.getContexte().getFenetreEnCours().setValeurRenvoyee(new fr.pcsoft.wdjava.framework.WDChaine(""));
			fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenSaisie);
		}

		public void activerEcoute()
		{
			// Turns on click listening for Annuler, as for Valider.
			activerEcouteurClic();
		}
	}

	/**
	 * Child controls; they stay null until creerChamps runs, and initialiserObjet dereferences all
	 * four.
	 */
	public GWDlibMessage mWD_libMessage;
	public GWDsaiSaisie mWD_saiSaisie;
	public GWDbtnValider mWD_btnValider;
	public GWDbtnAnnuler mWD_btnAnnuler;
	
	/**
	 * Creates each control with this window as owner before initialiserObjet configures it.
	 */
	protected void creerChamps()
	{
		mWD_libMessage = new GWDlibMessage(this);
		mWD_saiSaisie = new GWDsaiSaisie(this);
		mWD_btnValider = new GWDbtnValider(this);
		mWD_btnAnnuler = new GWDbtnAnnuler(this);
	}
	
	/**
	 * Sets the window's own properties first. Each child is then initialised and added to
	 * m_conteneur under its name, in the order label, field, Valider, Annuler.
	 */
	public void initialiserObjet()
	{

		setQuid(2764944617860004961L);
		setChecksum("832738645");
		setNom("fenSaisie");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0x0);
		setCouleurFond(0xF2000000);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(300);
		setHauteurInitiale(121);
		setTitre("Saisie");
		setClicDroit("");
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		setImageFond("",1,0,1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0,0,0,0);
		activerEcoute();
		mWD_libMessage.initialiserObjet();
		m_conteneur.ajouterFils("libMessage",mWD_libMessage);
		mWD_saiSaisie.initialiserObjet();
		m_conteneur.ajouterFils("saiSaisie",mWD_saiSaisie);
		mWD_btnValider.initialiserObjet();
		m_conteneur.ajouterFils("btnValider",mWD_btnValider);
		mWD_btnAnnuler.initialiserObjet();
		m_conteneur.ajouterFils("btnAnnuler",mWD_btnAnnuler);
	}

	/**
	 * Tolerates a null or short tParam. For example, with one parameter psMessage becomes
	 * tParam[0] and psValeur becomes a new empty WDChaine; with none, psMessage is null. Each is
	 * registered under its name through ajouterVariableGlobale.
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.framework.WDObjet[] tParam)
	{
		super.declarerGlobale(tParam);
		int nNb=0;
		if(tParam!=null)	nNb=tParam.length;
		if(0<nNb)	vWD_psMessage = tParam[0];
		else			vWD_psMessage=null;
		ajouterVariableGlobale("psMessage",vWD_psMessage);
		if(1<nNb)	vWD_psValeur = tParam[1];
		else			vWD_psValeur=new fr.pcsoft.wdjava.framework.WDChaine("");
		ajouterVariableGlobale("psValeur",vWD_psValeur);
	}

	/**
	 * Runs after declarerGlobale has set the two variables. It calls initialiserAction and then
	 * copies psMessage into the label and psValeur into the field.
	 */
	public void init()
	{
		initialiserAction();
		mWD_libMessage.setValeur(vWD_psMessage);
		mWD_saiSaisie.setValeur(vWD_psValeur);
	}
	
	
	// Les fonctions
	

	public void activerEcoute()
	{
	}
}
