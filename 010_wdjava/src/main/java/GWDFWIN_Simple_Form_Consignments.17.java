import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

public class GWDFWIN_Simple_Form_Consignments extends WDFenetre
{
	public GWD_Form_ mWD__Form_;

	class GWDEdit1 extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Simple_Form_Consignments.this.getWDFenetreThis());
			super.setRectLibelle(0,2,15,90);
			super.setRectCompPrincipal(15,2,837,90);
			super.setQuid(2681066999098945878l);
			super.setChecksum("965068065");
			super.setNom("Edit1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(24,738);
			super.setTailleInitiale(852,94);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(-1);
			super.setModeAscenseur(2,2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(false);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2960685,creerPolice("Code 128",-60.0,0),4);
			super.setCadreExterieur(1,-1,14737632,8421504,4,4);
			super.setCadreInterne9Images("C:\\My Projects\\BP4JAVA\\Office2007_Cb_Anim.gif",new int [] {1,4,1,4,0,4,1,4,1},new int [] {2,2,2,2},1,5);
			super.setStyleAscenseur9Images(14737632,16777215,"C:\\My Projects\\BP4JAVA\\Office2007_Scroll_V.gif","C:\\My Projects\\BP4JAVA\\Office2007_Scroll_H.gif",0);
			super.setStyleSaisie(2960685,16511722,creerPolice("Times New Roman",-33.0,0));
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	class GWDBTN_OK1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public void fWD_rADDisplay()
	{
		initExecProcLocale("RADDisplay");
		try
		{
			WDAPIFenetre.fichierVersEcran();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_rADClear()
	{
		initExecProcLocale("RADClear");
		try
		{
			WDAPIDivers.raz();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Copies the controls into the bound file items; it always returns true.
	 */
	public WDObjet fWD_rADSave()
	{
		initExecProcLocale("RADSave");
		try
		{
			WDAPIFenetre.ecranVersFichier();
			return((new WDBooleen(true)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_initializing()
	{
		initExecProcLocale("Initializing");
		try
		{
			// In "Modif" mode there is nothing to edit in an empty consignments file, so the user
			// is told and the window closes, returning gbModifiedWindow.
			if ((vWD_OpeningMode.opEgal("Modif") & WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("consignments")).opEgal(0)))
			{
				WDAPIDialogue.info("No record found in file.");
				WDAPIFenetre.ferme(new WDChaineU(""),vWD_gbModifiedWindow);
			}
			// Both the file buffer and the controls are blanked, so RADDisplay below shows an
			// empty record.
			if (vWD_OpeningMode.opEgal("Creation"))
			{
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("consignments"));
				fWD_rADClear();
			}
			fWD_rADDisplay();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Shows the duplicate warning and always returns the same fixed value.
	 */
	public WDObjet fWD_duplo()
	{
		initExecProcLocale("duplo");
		try
		{
			WDAPIDialogue.info("Saving would cause a duplicate. Are you re-using the next number?");
			return((new WDEntier8(-2147483647l)));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Encodes tocreate as a string for a barcode font. The result has a start character, the data
	 * (single characters, or digit pairs packed into one character each), a check character and a
	 * final 211. Returns "" for empty input, or if any character is outside printable ASCII
	 * 32..126.
	 */
	public WDObjet fWD_createbarcode(WDObjet pWD_tocreate)
	{
		initExecProcLocale("Createbarcode");
		try
		{
			WDObjet vWD_Pos=new WDEntier();
			WDObjet vWD_Sum=new WDMonetaire();
			WDObjet vWD_Len=new WDEntier();
			WDObjet vWD_ScanCode=new WDEntier();
			WDObjet vWD_FirstBar=new WDBooleen();
			WDObjet vWD_BarString=new WDChaineU();
			WDObjet vWD_TotalLength=new WDEntier();
			vWD_Pos.setValeur(0);
			vWD_Len.setValeur(0);
			vWD_ScanCode.setValeur(0);
			vWD_BarString.setValeur("");
			vWD_BarString.setValeur("");
			vWD_TotalLength.setValeur(WDAPIChaine.taille(pWD_tocreate));
			if (vWD_TotalLength.opEgal(0))
			{
				return((new WDChaineU("")));
			}
			vWD_Pos.setValeur(1);
			while (vWD_Pos.opInfEgal(vWD_TotalLength))
			{
				// The whole input is validated first, so one unprintable character rejects all of
				// it instead of being dropped.
				if (!(WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)).opSupEgal(32)&WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)).opInfEgal(126)))
				{
					return((new WDChaineU("")));
				}
				vWD_Pos.opInc();
			}
			vWD_FirstBar.setValeur(true);
			vWD_Pos.setValeur(1);
			while (vWD_Pos.opInfEgal(vWD_TotalLength))
			{
				if (vWD_FirstBar.opEgal(true))
				{
					// A digit run switches to pair mode only if it is long enough. It needs 4
					// digits at the start or when exactly 4 characters remain, and 6 digits
					// anywhere else. Len is used as a zero-based offset, hence the decrement.
					if (vWD_Pos.opEgal(1)|vWD_Pos.opPlus(3).opEgal(vWD_TotalLength))
					{
						vWD_Len.setValeur(4);
					}
					else
					{
						vWD_Len.setValeur(6);
					}
					vWD_Len.setValeur(vWD_Len.opMoins(1));
					// The window is checked from its far end backwards. Len reaches -1 only when
					// every character in it is 0-9. If the window would run past the end, Len
					// stays at 0 or more and pair mode is not entered.
					if (vWD_Pos.opPlus(vWD_Len).opInfEgal(vWD_TotalLength))
					{
						while (vWD_Len.opSupEgal(0))
						{
							if (!(WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opInf(48)|WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opSup(57)))
							{
								break;
							}
							vWD_Len.setValeur(vWD_Len.opMoins(1));
						}
					}
					if (vWD_Len.opInf(0))
					{
						// 210 starts the string directly in pair mode; 204 switches to pair mode
						// mid-string.
						if (vWD_Pos.opEgal(1))
						{
							vWD_BarString.setValeur(WDAPIChaine.caract(210));
						}
						else
						{
							vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(204)));
						}
						vWD_FirstBar.setValeur(false);
					}
					else
					{
						// 209 is the start character when position 1 does not open a digit run.
						// Later positions add nothing here and fall through to single-character
						// output.
						if (vWD_Pos.opEgal(1))
						{
							vWD_BarString.setValeur(WDAPIChaine.caract(209));
						}
					}
				}
				if (vWD_FirstBar.opEgal(false))
				{
					vWD_Len.setValeur(2);
					vWD_Len.setValeur(vWD_Len.opMoins(1));
					if (vWD_Pos.opPlus(vWD_Len).opInfEgal(vWD_TotalLength))
					{
						while (vWD_Len.opSupEgal(0))
						{
							if (!(WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opInf(48)|WDAPIChaine.asc(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.opPlus(vWD_Len).getInt(),1)).opSup(57)))
							{
								break;
							}
							vWD_Len.setValeur(vWD_Len.opMoins(1));
						}
					}
					if (vWD_Len.opInf(0))
					{
						// Two digits 00..99 become one character: 00..94 map to 32..126 and 95..99
						// to 200..204. For example "42" gives 74, which is 'J'.
						vWD_ScanCode.setValeur(WDAPIChaine.val(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),2)));
						if (vWD_ScanCode.opInf(95))
						{
							vWD_ScanCode.setValeur(vWD_ScanCode.opPlus(32));
						}
						else
						{
							vWD_ScanCode.setValeur(vWD_ScanCode.opPlus(105));
						}
						vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(vWD_ScanCode.getInt())));
						vWD_Pos.setValeur(vWD_Pos.opPlus(2));
					}
					else
					{
						// A non-digit, or one lone trailing digit, ends pair mode. 205 switches
						// back, and the same Pos is then written as a single character below.
						vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(205)));
						vWD_FirstBar.setValeur(true);
					}
				}
				// This runs in the same pass as a switch back, so the character that ended the
				// digit run is still written.
				if (vWD_FirstBar.opEgal(true))
				{
					vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.milieu(pWD_tocreate,vWD_Pos.getInt(),1)));
					vWD_Pos.setValeur(vWD_Pos.opPlus(1));
				}
			}
			// Check character, worked for "AB": the string is 209,'A','B' with values 104, 33, 34.
			// 104 + 1*33 + 2*34 = 205, and 205 mod 103 = 102. 102 is 95 or more, so 102 + 105 =
			// 207 is appended, giving 209 A B 207 211.
			vWD_Pos.setValeur(1);
			while (vWD_Pos.opInfEgal(WDAPIChaine.taille(vWD_BarString)))
			{
				vWD_ScanCode.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vWD_BarString,vWD_Pos.getInt(),1)));
				// Reverses the value-to-character mapping used when building: characters below 127
				// hold value+32 and the rest hold value+105. It must stay in step with the mapping
				// for digit pairs and for the check character.
				if (vWD_ScanCode.opInf(127))
				{
					vWD_ScanCode.setValeur(vWD_ScanCode.opMoins(32));
				}
				else
				{
					vWD_ScanCode.setValeur(vWD_ScanCode.opMoins(105));
				}
				if (vWD_Pos.opEgal(1))
				{
					vWD_Sum.setValeur(vWD_ScanCode);
				}
				// At Pos 1 the weight (Pos-1) is zero, so Sum is the start value mod 103. Each
				// later character adds its value times its position after the start.
				vWD_Sum.setValeur(vWD_Sum.opPlus(vWD_Pos.opMoins(1).opMult(vWD_ScanCode)).opMod(103));
				vWD_Pos.opInc();
			}
			if (vWD_Sum.opInf(95))
			{
				vWD_Sum.setValeur(vWD_Sum.opPlus(32));
			}
			else
			{
				vWD_Sum.setValeur(vWD_Sum.opPlus(105));
			}
			vWD_BarString.setValeur(vWD_BarString.opPlus(WDAPIChaine.caract(vWD_Sum.getInt())).opPlus(WDAPIChaine.caract(211)));
			return((vWD_BarString));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] pWD_noms_parametres)
	{
		super.declarerGlobale(pWD_noms_parametres);
		int vWD_nbParam=0;
		if (pWD_noms_parametres!=null)
		{
			vWD_nbParam=pWD_noms_parametres.length;
		}
		// The first window parameter is the opening mode, and "Creation" is used when none is
		// passed. Any value other than "Creation" takes the non-creation path in init.
		if (0<vWD_nbParam)
		{
			vWD_OpeningMode=pWD_noms_parametres[0];
		}
		else
		{
			vWD_OpeningMode=(new WDChaineU("Creation"));
		}
		super.ajouterVariableGlobale("OpeningMode",vWD_OpeningMode);
		vWD_gbModifiedWindow=(new WDBooleen());
		vWD_gbModifiedWindow.setValeur(false);
		super.ajouterVariableGlobale("gbModifiedWindow",vWD_gbModifiedWindow);
		vWD_gnCurrentbutton=(new WDEntier());
		vWD_gnCurrentbutton.setValeur(0);
		super.ajouterVariableGlobale("gnCurrentbutton",vWD_gnCurrentbutton);
		vWD_mynumbertouse=(new WDEntier8());
		super.ajouterVariableGlobale("mynumbertouse",vWD_mynumbertouse);
	}

	@Override
	public void init()
	{
		super.init();
		// This runs first so the record is displayed, and On_Service holds its stored service
		// code, before the service lookup in the non-creation branch.
		fWD_initializing();
		mWD__Form_.mWD_IMG_Image1.setPlan(1);
		mWD__Form_.mWD_IMG_Image2.setPlan(1);
		mWD__Form_.mWD_BTN_Button9.setPlan(1);
		if (vWD_OpeningMode.opEgal("Creation"))
		{
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
			WDAPIHF.hLit(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),1L);
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("nextnumber")).getBoolean())
			{
				WDAPIDialogue.info("Cannot get the next number");
				WDAPIFenetre.ferme();
			}
			else
			{
				// The counter in record 1 of nextnumber is written back immediately, already
				// incremented. The number is therefore used up as soon as the form opens, even if
				// the consignment is never saved.
				vWD_mynumbertouse.setValeur(WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse"));
				WDAPIHF.getFichierSansCasseNiAccent("nextnumber").getRubriqueSansCasseNiAccent("numbertouse").setValeur(vWD_mynumbertouse.opPlus(1));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"),0L);
				mWD__Form_.mWD_Docket.setValeur(vWD_mynumbertouse);
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("nextnumber"));
			mWD__Form_.mWD_Despatch_Date.setValeur(WDAPIDate.dateSys());
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("parameters")).getBoolean())
			{
				mWD__Form_.mWD_From_Name.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_name"));
				mWD__Form_.mWD_From_Address_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_1"));
				mWD__Form_.mWD_From_Address_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_2"));
				mWD__Form_.mWD_From_Address_3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_3"));
				mWD__Form_.mWD_From_Address_4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_address_4"));
				mWD__Form_.mWD_From_County.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_county"));
				mWD__Form_.mWD_From_Postcode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_postcode"));
				mWD__Form_.mWD_From_Contact.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_contact"));
				mWD__Form_.mWD_From_Telephone.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_telephone"));
				mWD__Form_.mWD_From_Email.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("our_email"));
				// A zero default_service leaves the service fields untouched. Otherwise the code
				// is looked up to fill the description.
				if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service").opDiff(0))
				{
					mWD__Form_.mWD_On_Service.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_service"));
					WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),mWD__Form_.mWD_On_Service);
					if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
					{
						mWD__Form_.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
						// bp_timed and bp_pallets of the service set the planes of the
						// delivery-time and pallets fields. The same rule is applied when an
						// existing record is opened.
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true))
						{
							mWD__Form_.mWD_EDT_Delivery_Time.setPlan(0);
						}
						else
						{
							mWD__Form_.mWD_EDT_Delivery_Time.setPlan(1);
						}
						if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
						{
							mWD__Form_.mWD_EDT_Total_Pallets.setPlan(0);
						}
						else
						{
							mWD__Form_.mWD_EDT_Total_Pallets.setPlan(1);
						}
					}
					WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
				}
			}
			// Zero defaults count as unset and leave the controls at their initial values.
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_items").opDiff(0))
			{
				mWD__Form_.mWD_EDT_Items.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_items"));
			}
			if (WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_weight").opDiff(0))
			{
				mWD__Form_.mWD_EDT_Weight.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("default_weight"));
			}
			mWD__Form_.mWD_Collection_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("collection_instructions_1"));
			mWD__Form_.mWD_Collection_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("collection_instructions_2"));
			mWD__Form_.mWD_Delivery_instructions_1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("delivery_instructions_1"));
			mWD__Form_.mWD_Delivery_instructions_2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parameters").getRubriqueSansCasseNiAccent("delivery_instructions_2"));
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("parameters"));
		}
		else
		{
			mWD__Form_.mWD_BTN_Button1.setEtat(1);
			mWD__Form_.mWD_Account_Ref.setEtat(1);
			WDAPIHF.hOuvre(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bp_service"),WDAPIHF.getRubriqueSansCasseNiAccent("bp_servicekey"),mWD__Form_.mWD_On_Service);
			if (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("bp_service")).getBoolean())
			{
				mWD__Form_.mWD_servicetext.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_service_description"));
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_timed").opEgal(true))
				{
					mWD__Form_.mWD_EDT_Delivery_Time.setPlan(0);
				}
				else
				{
					mWD__Form_.mWD_EDT_Delivery_Time.setPlan(1);
				}
				if (WDAPIHF.getFichierSansCasseNiAccent("bp_service").getRubriqueSansCasseNiAccent("bp_pallets").opEgal(true))
				{
					mWD__Form_.mWD_EDT_Total_Pallets.setPlan(0);
				}
				else
				{
					mWD__Form_.mWD_EDT_Total_Pallets.setPlan(1);
				}
			}
			WDAPIHF.hFerme(WDAPIHF.getFichierSansCasseNiAccent("bp_service"));
		}
	}

	@Override
	public void activerEcoute()
	{
	}
	public WDObjet vWD_OpeningMode=WDVarNonAllouee.ref,vWD_gbModifiedWindow=WDVarNonAllouee.ref,vWD_gnCurrentbutton=WDVarNonAllouee.ref,vWD_mynumbertouse=WDVarNonAllouee.ref;
}
