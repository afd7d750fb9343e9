import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFviewer extends WDFenetre
{
	//-------------------------------------------------------------------------
	// Déclaration des contrôles de la classe
	//-------------------------------------------------------------------------
	public	GWDFRM_Forme3	mWD_FRM_Forme3;
	public	GWDFRM_Forme2	mWD_FRM_Forme2;
	public	GWDFRM_Forme1	mWD_FRM_Forme1;
	public	GWDSEL_REP_1	mWD_SEL_REP_1;
	public	GWDSEL_REP	mWD_SEL_REP;
	public	GWDREP	mWD_REP;
	public	GWDimage	mWD_IMAGE;
	public	GWDDESC	mWD_DESC;
	public	GWDL_PERS	mWD_L_PERS;
	public	GWDCLICAGE1	mWD_CLICAGE1;
	public	GWDIMPRIME	mWD_IMPRIME;
	public	GWDquitter	mWD_QUITTER;
	public	GWDIMAGE2	mWD_IMAGE2;
	public	GWDIMAGE3	mWD_IMAGE3;
	public	GWDMAIL	mWD_MAIL;
	public	GWDCOPIER_IMAGE	mWD_COPIER_IMAGE;
	public	GWDHELP	mWD_HELP;
	public	GWDDIAPO_I	mWD_DIAPO_I;
	public	GWDDIAPO_L	mWD_DIAPO_L;
	public	GWDSANSNOM	mWD_SANSNOM;
	public	GWDLISTE	mWD_LISTE;
	public	GWDIMPRIME_1	mWD_IMPRIME_1;
	public	GWDT_PERS	mWD_T_PERS;
	public	GWDINDEX	mWD_INDEX;
	public	GWDALLES	mWD_ALLES;
	public	GWDbilder	mWD_bilder;
	public	GWDVALID_1	mWD_VALID_1;
	public	GWDJauge1	mWD_Jauge1;
	public	GWDJauge2	mWD_Jauge2;
	public	GWDREGION	mWD_REGION;
	public	GWDLIB_Libelle	mWD_LIB_Libelle;
	public	GWDmod_pers	mWD_mod_pers;
	public	GWDplus_pers	mWD_plus_pers;
	public	GWDavnoms	mWD_avnoms;
	public	GWDplus_pers1	mWD_plus_pers1;
	public	GWDCOPIER_DESC	mWD_COPIER_DESC;
	public	GWDmod_pers1	mWD_mod_pers1;
	public	GWDMod_desc	mWD_Mod_desc;

	// Écrit la description saisie dans l'image courante via exiftool,
	// puis met à jour la table mémoire "filtre".
	public void fWD_exec_exiftool()
	{
		initExecProcLocale("exec_exiftool");
		WDObjet vWD_nIndice = new WDEntier();
		WDObjet vWD_sDesc = new WDChaine();
		WDObjet vWD_sCommande = new WDChaine();
		WDObjet vWD_sDescFiltre = new WDChaine();
		WDObjet vWD_nAttente = new WDEntier();
		try
		{
		vWD_sDesc.setValeur(new WDChaine("GHDESC>").opPlus(WDAPIChaine.remplace(mWD_DESC, new WDChaine("\r\n"), new WDChaine("<CR>"))).opPlus("<GHDESC"));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(" ...."), new WDChaine("....")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("....."), new WDChaine("....")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00fc"), new WDChaine("ue")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00f6"), new WDChaine("oe")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e4"), new WDChaine("ae")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00ef"), new WDChaine("i")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e9"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e8"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e0"), new WDChaine("a")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e2"), new WDChaine("a")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00fb"), new WDChaine("u")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00ea"), new WDChaine("e")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00f9"), new WDChaine("u")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\u00e7"), new WDChaine("c")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\""), new WDChaine(" ")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" ")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(">"), new WDChaine(")")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("<"), new WDChaine("(")));
		vWD_sDesc.setValeur(WDAPIChaine.remplace(vWD_sDesc, new WDChaine(" "), new WDChaine("_")));
		if(WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()).opDiff(""))
		{
		if(WDAPIChaine.position(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)), new WDChaine("\\")).opSup(0))
		{
		vWD_sCommande.setValeur(new WDChaine("exiftool -ImageDescription=\"").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("\""), new WDChaine(" "))).opPlus("\" ").opPlus("\"").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)).opPlus("\""));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		else
		{
		if(WDAPIChaine.position(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)), new WDChaine(" ")).opSup(0))
		{
		WDAPIFenetre.info(WDChaineMultilangue.getString("Le commentaire ne sera pas enregistr\u00e9\r\n\nEspaces dans le chemin et le nom du fichier image!", "Das Kommentar wird nicht gespeichert.\r\nLeerzeichen im Pfad und/oder Namen der Bild-Datei", "", "", ""));
		}
		vWD_sCommande.setValeur(new WDChaine("exiftool -ImageDescription=").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" "))).opPlus(" ").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		vWD_sCommande.setValeur(new WDChaine("\\usr\\bin\\exiftool -ImageDescription=").opPlus(WDAPIChaine.remplace(vWD_sDesc, new WDChaine("'"), new WDChaine(" "))).opPlus(" ").opPlus(mWD_REP).opPlus(mWD_bilder.get(mWD_bilder)));
		if(!WDAPIExe.lanceAppli(vWD_sCommande.getString()).getBoolean())
		{
		WDAPIFenetre.info(WDAPIVM.erreurInfo().getString());
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		else if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		vWD_nIndice.setValeur(WDAPIMem.memRecherche("filtre", WDAPIMem.memRecherche("filtre", mWD_bilder.get(mWD_bilder)), false));
		vWD_sDescFiltre.setValeur(WDAPIChaine.remplace(mWD_DESC, new WDChaine("<CR>"), new WDChaine("  ")));
		if(vWD_nIndice.opSup(0))
		{
		WDAPIMem.memModifie("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")), vWD_nIndice.getInt());
		}
		else
		{
		WDAPIMem.memAjoute("filtre", mWD_bilder.get(mWD_bilder), WDAPIChaine.remplace(WDAPIChaine.minuscule(vWD_sDescFiltre), new WDChaine("\u0004"), new WDChaine(" ")));
		}
		}
		}
		if(WDAPIMem.memExiste("filtre").getBoolean())
		{
		WDAPIMem.memTrie("filtre");
		}
		// Attendre la copie de sauvegarde créée par exiftool, puis la supprimer
		while(WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).opPlus("_original").getString()).opEgal("") & vWD_nAttente.opInf(100))
		{
		WDAPIVM.multitache(2);
		vWD_nAttente.opInc();
		}
		WDAPIFichier.fSupprime(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).opPlus("_original").getString());
		}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	//-------------------------------------------------------------------------
	// Déclaration des menus contextuels de la classe
	//-------------------------------------------------------------------------
	/**
	 * Déclaration du menu contextuel <code>MenuContextuel1</code> de la fenêtre.
	 */
	class GWDMMenuContextuel1 extends WDMenuContextuel
	{
		//-------------------------------------------------------------------------
		// Déclaration des options du menu <code>MenuContextuel1</code>.
		//-------------------------------------------------------------------------
		/**
		 * Déclaration de <code>MOption1</code> de type WDOptionMenu.
		 */
		class GWDMOption1 extends WDOptionMenu
		{
			// Constructeur
			public GWDMOption1(boolean _bInitAvecConstructeurVide)
			{
				super(_bInitAvecConstructeurVide);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				setFenetre(GWDFviewer.this.getWDFenetreThis());
				setConteneurMenu(GWDMMenuContextuel1.this);
				setQuid(5504811047933038937L);
				setNom("Option1");
				setType(40001);
				setLibelle(WDChaineMultilangue.getString("Option1", ""));
				setEtat(0);
				setImage(WDChaineMultilangue.getString("", ""));
				setVisible(true);
				setCochee(false);
				GWDFviewer.this.setLettreAppel(0);
				setNumero(2);
				
				activerEcoute();
			}
		}
		/**
		 * Déclaration de <code>Option1</code> de type WDOptionMenu.
		 */
		public	GWDMOption1 mWD_Option1	= new GWDMOption1(true);

		public void initialiserSousObjets()
		{
			mWD_Option1.initialiserObjet();
			ajouterMenu(mWD_Option1);
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setNom("MenuContextuel1");
			setType(40001);
			setStyleOptionRepos(-150994944, -150994943, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));
			setStyleOptionSurvol(-176160768, -184549376, WDAbstractChamp.creerPolice("Tahoma", -11.0, 0));
			initialiserSousObjets();
		}
	}
	/**
	 * Déclaration du menu contextuel <code>MenuContextuel1</code> de la fenêtre.
	 */
	public	GWDMMenuContextuel1	mWD_MenuContextuel1;

	public void declarerGlobale(WDObjet[] vParamJava)
	{
		WDContexte.getMoiMeme().setVisible(true);
		vWD_l_c.setValeur(WDAPIVM.ligneCommande());
		ajouterVariableGlobale("l_c", vWD_l_c);
		
		if(WDAPIChaine.asc(vWD_l_c.extraireChaine(1)).opEgal(34))
		{
		vWD_l_c.setValeur(vWD_l_c.extraireSousChaine(2, WDAPIChaine.taille(vWD_l_c).opMoins(1).getInt()));
		}
		if(vWD_l_c.opDiff(""))
		{
		mWD_REP.setValeur(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 1).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 2)));
		WDAPIListe.listeSupprimeTout(new WDChaine("liste"));
		vWD_fich.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.jpg").getString()));
		ajouterVariableGlobale("fich", vWD_fich);
		while(vWD_fich.opDiff(""))
		{
		WDAPITable.tableAjoute(new WDChaine("liste"), vWD_fich.getString());
		vWD_fich.setValeur(WDAPIFichier.fRep(""));
		}
		vWD_fich.setValeur(WDAPIFichier.fRep(mWD_REP.opPlus("*.png").getString()));
		while(vWD_fich.opDiff(""))
		{
		WDAPITable.tableAjoute(new WDChaine("liste"), vWD_fich.getString());
		vWD_fich.setValeur(WDAPIFichier.fRep(""));
		}
		WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[] { WDAPIListe.listeCherche(new WDChaine("bilder"), WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 8)).getString()).getInt() });
		fWD_affiche_image_java(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 4).opPlus(WDAPIFichier.fExtraitChemin(vWD_l_c.getString(), 8)));
		}
	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// Vider la table mémoire
		if (WDAPIMem.memExiste("filtre").getBoolean()) {
			WDAPIMem.memSupprimeTout("filtre");
		}
	}

	public void activerEcoute()
	{
	}

	public WDObjet vWD_l_c	=	new WDChaine();
	public WDObjet vWD_fich	=	new WDChaine();

	protected void creerChamps()
	{
		mWD_FRM_Forme3	= new GWDFRM_Forme3();
		mWD_FRM_Forme2	= new GWDFRM_Forme2();
		mWD_FRM_Forme1	= new GWDFRM_Forme1();
		mWD_SEL_REP_1	= new GWDSEL_REP_1();
		mWD_SEL_REP	= new GWDSEL_REP();
		mWD_REP	= new GWDREP();
		mWD_IMAGE	= new GWDimage();
		mWD_DESC	= new GWDDESC();
		mWD_L_PERS	= new GWDL_PERS();
		mWD_CLICAGE1	= new GWDCLICAGE1();
		mWD_IMPRIME	= new GWDIMPRIME();
		mWD_QUITTER	= new GWDquitter();
		mWD_IMAGE2	= new GWDIMAGE2();
		mWD_IMAGE3	= new GWDIMAGE3();
		mWD_MAIL	= new GWDMAIL();
		mWD_COPIER_IMAGE	= new GWDCOPIER_IMAGE();
		mWD_HELP	= new GWDHELP();
		mWD_DIAPO_I	= new GWDDIAPO_I();
		mWD_DIAPO_L	= new GWDDIAPO_L();
		mWD_SANSNOM	= new GWDSANSNOM();
		mWD_LISTE	= new GWDLISTE();
		mWD_IMPRIME_1	= new GWDIMPRIME_1();
		mWD_T_PERS	= new GWDT_PERS();
		mWD_INDEX	= new GWDINDEX();
		mWD_ALLES	= new GWDALLES();
		mWD_bilder	= new GWDbilder();
		mWD_VALID_1	= new GWDVALID_1();
		mWD_Jauge1	= new GWDJauge1();
		mWD_Jauge2	= new GWDJauge2();
		mWD_REGION	= new GWDREGION();
		mWD_LIB_Libelle	= new GWDLIB_Libelle();
		mWD_mod_pers	= new GWDmod_pers();
		mWD_plus_pers	= new GWDplus_pers();
		mWD_avnoms	= new GWDavnoms();
		mWD_plus_pers1	= new GWDplus_pers1();
		mWD_COPIER_DESC	= new GWDCOPIER_DESC();
		mWD_mod_pers1	= new GWDmod_pers1();
		mWD_Mod_desc	= new GWDMod_desc();
		mWD_MenuContextuel1	= new GWDMMenuContextuel1();
	}

} // Fin Classe
