/*
 * Builds a desktop window that looks up proof of delivery for a consignment key and shows the
 * signature image, signee, delivery time and pallet number. The Display handler first checks the
 * licence number in Edit3. It then calls a described web service, writes each returned image to a
 * temporary file, loads it into IMG_Image1 and deletes the file. A hidden Get button instead posts
 * a hand-built SOAP envelope over HTTP and copies a usable reply to the clipboard. All handlers
 * share the window's control fields and the globals that declarerGlobale registers, and they
 * report through EDT_Edit1 to EDT_Edit4.
 */
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ws.WDWSEntiteXSD;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Window class. Every control is an inner class that configures itself in initialiserObjet, and
 * the outer class holds one public field per control plus the vWD_ globals. Inner handlers reach
 * sibling controls through these outer fields, so each field must be filled by creerChamps before
 * any handler or declarerGlobale uses it; a field still null at that point would throw on first
 * use.
 */
public class GWDFgetdocketdetails extends WDFenetre
{
	// Escapes text for use inside an XML element
	private static String xmlEscape(String text)
	{
		// The ampersand is replaced first; replacing it later would also turn the ampersands of
		// the new &lt; and &gt; entities into &amp;lt; and &amp;gt;. Example: a<b&c becomes
		// a&lt;b&amp;c. Quote characters pass through unchanged, and the callers here only place
		// the result between element tags.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Single-line entry for the consignment key. The Display handler sends its text as
	 * consignmentNumber to the web service. The Get handler converts it with val into an 8-byte
	 * integer for its range check and places the text itself in the ConsignmentID element.
	 */
	class GWDEDT_Docket extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			// Base initialisation comes first so the setters below replace its defaults. Every
			// control class in this window keeps the same shape, with terminerInitialisation as
			// the final call once all properties are set.
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			// Label and entry share one row inside the control: the label spans x 0 to 57, and the
			// entry runs from 57 to 57 + 67 = 124, both from y 2 to 20.
			super.setRectLibelle(0, 2, 57, 20);
			super.setRectCompPrincipal(57, 2, 57 + 67, 2 + 18);
			super.setQuid(3350773494059530832L);
			super.setChecksum("-1967729507");
			super.setNom("EDT_Docket");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("TPN GUID");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Sits at (6, 36) on the second row, left of BTN_Button1 at (192, 36) and below the
			// Username field at (6, 6).
			super.setPositionInitiale(6, 36);
			super.setTailleInitiale(181, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			// Listener setup runs before terminerInitialisation, matching every other control; for
			// this entry it registers nothing.
			activerEcoute();

			super.terminerInitialisation();
		}

		/**
		 * Empty, so the entry reacts to no event of its own and is only read by the button
		 * handlers.
		 */
		public void activerEcoute()
		{
		}
	}

	/**
	 * Filled by creerChamps; read by both lookup handlers and cleared by the Reset button.
	 */
	public GWDEDT_Docket mWD_EDT_Docket;

	/**
	 * Display button. Its click runs the licence check and the web-service lookup and fills the
	 * image and the four output fields.
	 */
	class GWDBTN_Button1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3350773494059596368L);
			super.setChecksum("-1967663059");
			super.setNom("BTN_Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Display");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(192, 36);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ok.gif", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		/**
		 * Takes the credentials from Edit1 and Edit2 and the licence from Edit3, then clears
		 * earlier results. It passes three nested checks before any network call: a numeric value
		 * above 9999999, a digit sum of exactly 27, and Radio1 equal to 2. Each failed check
		 * writes its own status text into EDT_Edit4. On success it calls GetProofOfDelivery and
		 * shows the first returned entry whose image is longer than five characters. Button3 and
		 * Button4 also invoke processing on this button through executeTraitement.
		 */
		public void clicSurBoutonGauche()
		{
			// Base click handling runs before the lookup starts.
			super.clicSurBoutonGauche();
			// Every local is a fresh value on each click, so the digit total, the loop counter and
			// the stop flag begin at zero for every lookup.
			WDObjet username = new WDChaineU();
			WDObjet password = new WDChaineU();
			WDObjet myfilename = new WDChaineU();
			WDObjet mychar = new WDChaineU();
			WDObjet cnt1 = new WDEntier();
			WDObjet cnt2 = new WDEntier();
			WDObjet myresult64 = new WDBuffer();
			WDObjet myintchar = new WDEntier();
			WDObjet totalstring = new WDEntier();
			WDObjet stringpos = new WDEntier();
			WDObjet temptotal = new WDEntier();
			WDObjet teststring = new WDChaineU();
			// Credentials are taken from the Username and Password fields at the moment of the
			// click.
			username.setValeur(mWD_Edit1);
			password.setValeur(mWD_Edit2);
			// Temporary file that receives each image before it is loaded into IMG_Image1; the
			// name pod.png is appended to the directory returned by fRepertoireTemp.
			myfilename.setValeur(WDAPIFichier.fRepertoireTemp().opPlus("pod.png"));
			mychar.setValeur("");
			cnt1.setValeur(0);
			// cnt2 is the stop flag of the POD loop: 0 keeps walking the list and 1 ends it.
			cnt2.setValeur(0);
			myintchar.setValeur(0);
			totalstring.setValeur(0);
			stringpos.setValeur(0);
			temptotal.setValeur(0);
			teststring.setValeur("");
			// Results of any earlier lookup are wiped first, so a failed check leaves only the new
			// status text in EDT_Edit4, with no old image, signee or pallet left on screen.
			mWD_IMG_Image1.setValeur("");
			mWD_EDT_Edit1.setValeur("");
			mWD_EDT_Edit2.setValeur("");
			mWD_EDT_Edit3.setValeur("");
			mWD_EDT_Edit4.setValeur("");
			WDAPIListe.listeSupprimeTout(mWD_LIST_ListBox1);
			// The licence number must exceed 9999999 and its digits must add up to 27
			if (WDAPIChaine.val(mWD_Edit3).opSup(9999999))
			{
				// taille gives the character count of the licence text, which is the upper bound
				// of the digit walk.
				totalstring.setValeur(WDAPIChaine.taille(mWD_Edit3));
				// Positions are 1-based, so the loop visits 1 through totalstring inclusive.
				stringpos.setValeur(1);
				for (; stringpos.opInfEgal(totalstring); stringpos.opInc())
				{
					// milieu takes the one character at stringpos, and val turns it into its digit
					// value, which is added to temptotal. Example: licence 99900000 passes the
					// first test (99900000 > 9999999) and sums 9+9+9+0+0+0+0+0 = 27, so it goes
					// on. Licence 12345678 sums to 36 and ends with Bad licence code.
					teststring.setValeur(WDAPIChaine.milieu(mWD_Edit3, stringpos.getInt(), 1));
					temptotal.setValeur(temptotal.opPlus(WDAPIChaine.val(teststring)));
				}
				// Only an exact total of 27 continues; both higher and lower sums fall to the else
				// branch.
				if (temptotal.opEgal(27))
				{
					// Radio1 must hold 2, the value declarerGlobale presets; any other selection
					// ends with Bad sequence and makes no service call.
					if (mWD_Radio1.opEgal(2))
					{
						WDVarNonAllouee requestRef = WDVarNonAllouee.ref;
						// Request and response are typed instances built from the
						// GetProofOfDelivery and GetProofOfDeliveryResponse entities of the
						// ThirdPartyServices description. The member names read and written below
						// must match those entities exactly.
						WDObjet podRequest = new WDInstance(new WDWSEntiteXSD("ThirdPartyServices", "GetProofOfDelivery"));
						WDVarNonAllouee responseRef = WDVarNonAllouee.ref;
						WDObjet podResponse = new WDInstance(new WDWSEntiteXSD("ThirdPartyServices", "GetProofOfDeliveryResponse"));
						// userName and password come from the window fields. consignmentNumber
						// takes the docket entry as typed, with no numeric check in this handler.
						podRequest.get("userName").setValeur(username);
						podRequest.get("password").setValeur(password);
						podRequest.get("consignmentNumber").setValeur(mWD_EDT_Docket);
						// invoquerMethode returns the response object, which replaces podResponse
						// before any member of it is read.
						podResponse.setValeur(WDWSManager.getClientWS("ThirdPartyServices", "ThirdPartyServices").invoquerMethode("GetProofOfDelivery", podRequest));
						// ErrorMessage is copied to EDT_Edit4 on every reply, before the POD list
						// is examined, so any service-side message stays visible beside whatever
						// entry is then shown.
						mWD_EDT_Edit4.setValeur(podResponse.get("GetProofOfDeliveryResult").get("ErrorMessage"));
						// Walk the returned PODs until one with an image is shown or the list ends
						for (; cnt2.opEgal(0);)
						{
							// mychar is reset on each pass so a value from the previous entry
							// cannot carry over into the blank test below.
							mychar.setValeur("");
							// cnt1 starts at 0 and is raised before the read, so the first entry
							// visited is index 1 of ConnectPOD and each pass moves one entry on.
							cnt1.setValeur(cnt1.opPlus(1));
							// Reading PROP_VALEUR yields the plain value of the current entry's
							// ConsignmentNumber member.
							mychar.setValeur(podResponse.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(cnt1).get("ConsignmentNumber").getProp(EWDPropriete.PROP_VALEUR));
							// A consignment number that is blank after trimming spaces counts as
							// the end of the list and sets the stop flag in the else branch.
							if (WDAPIChaine.sansEspace(mychar).opDiff(""))
							{
								// The PODImage content goes into the WDBuffer local, which is what
								// fSauveTexte then writes to disk.
								myresult64.setValeur(podResponse.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(cnt1).get("PODImage").getProp(EWDPropriete.PROP_VALEUR));
								// An image of five characters or fewer is passed over: cnt2 stays
								// 0 and the loop moves to the next entry. Example: if entries 1
								// and 2 have empty images and entry 3 has a full one, entry 3 is
								// shown.
								if (WDAPIChaine.taille(myresult64).opSup(5))
								{
									// Order matters here: the buffer is written to pod.png, the
									// image field is pointed at that file, and only then is the
									// file deleted, so the field loads the picture before the file
									// goes away.
									WDAPIFichier.fSauveTexte(myfilename.getString(), myresult64);
									mWD_IMG_Image1.setValeur(myfilename);
									WDAPIFichier.fSupprime(myfilename.getString());
									// The signee name is shown in EDT_Edit1 after the prefix
									// Signed by.
									mychar.setValeur(podResponse.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(cnt1).get("SigneeName").getProp(EWDPropriete.PROP_VALEUR));
									mWD_EDT_Edit1.setValeur(new WDChaineU("Signed by ").opPlus(mychar));
									mychar.setValeur(podResponse.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(cnt1).get("DeliveryDateTime").getProp(EWDPropriete.PROP_VALEUR));
									if (WDAPIChaine.sansEspace(mychar).opDiff(""))
									{
										// The delivery text is rearranged by character position:
										// characters 9 to 12, then 7 to 8, 5 to 6 and 1 to 4.
										// Example: a value ABCDEFGHIJKL is shown as Delivered IJKL
										// GH/EF/ABCD.
										mWD_EDT_Edit2.setValeur(new WDChaineU("Delivered ").opPlus(WDAPIChaine.milieu(mychar, 9, 4)).opPlus(" ").opPlus(WDAPIChaine.milieu(mychar, 7, 2)).opPlus("/").opPlus(WDAPIChaine.milieu(mychar, 5, 2)).opPlus("/").opPlus(WDAPIChaine.gauche(mychar, 4)));
									}
									else
									{
										// A blank delivery value clears EDT_Edit2 instead of
										// showing a bare prefix.
										mWD_EDT_Edit2.setValeur("");
									}
									// PalletNumber is read into an integer local, so a returned 0
									// compares equal to 0 and leaves EDT_Edit3 blank.
									myintchar.setValeur(podResponse.get("GetProofOfDeliveryResult").get("connectPODs").get("ConnectPOD").get(cnt1).get("PalletNumber").getProp(EWDPropriete.PROP_VALEUR));
									if (myintchar.opDiff(0))
									{
										// numeriqueVersChaine turns the pallet number into text
										// for the output field.
										mWD_EDT_Edit3.setValeur(WDAPINum.numeriqueVersChaine(myintchar));
									}
									else
									{
										mWD_EDT_Edit3.setValeur("");
									}
									// The first entry with a usable image ends the walk, so later
									// entries are not shown.
									cnt2.setValeur(1);
								}
							}
							else
							{
								// End of list reached; the output fields keep whatever this click
								// has written so far.
								cnt2.setValeur(1);
							}
						}
					}
					else
					{
						// Reached when both licence checks pass but Radio1 is not 2.
						mWD_EDT_Edit4.setValeur("Bad sequence");
					}
				}
				else
				{
					// Reached when the digit sum differs from 27.
					mWD_EDT_Edit4.setValeur("Bad licence code");
				}
			}
			else
			{
				// Reached when the licence's numeric value is 9999999 or less, for example when
				// the entry is empty.
				mWD_EDT_Edit4.setValeur("Bad licence");
			}
			// Forces a redraw so the new image and texts appear.
			WDAPIFenetre.multitacheRepeint();
		}

		public void activerEcoute()
		{
			// Turns on click listening; clicSurBoutonGauche runs only for controls that register
			// it here.
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_Button1 mWD_BTN_Button1;

	/**
	 * Close button at (870, 6). It is left out of Tab navigation (not navigable, tab number -1)
	 * and closes the window.
	 */
	class GWDBTN_Button2 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3350773494059661904L);
			super.setChecksum("-1967597523");
			super.setNom("BTN_Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(870, 6);
			super.setTailleInitiale(80, 54);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0x4, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_Close.gif", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// ferme closes the current window without any confirmation.
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_Button2 mWD_BTN_Button2;

	/**
	 * Output field for the signee line. Both lookup handlers clear it, and only the Display
	 * handler fills it.
	 */
	class GWDEDT_Edit1 extends WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 48, 20);
			super.setRectCompPrincipal(48, 2, 48 + 245, 2 + 18);
			super.setQuid(3350774692466375915L);
			super.setChecksum("-1856751871");
			super.setNom("EDT_Edit1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The four output fields are stacked at x 16, at y 586, 612, 638 and 663, below the
			// large image area.
			super.setPositionInitiale(16, 586);
			super.setTailleInitiale(341, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0x1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(true);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEDT_Edit1 mWD_EDT_Edit1;

	/**
	 * Shows the delivery line from Display, or the Get handler's status, In clipboard or No
	 * result.
	 */
	class GWDEDT_Edit2 extends WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 48, 20);
			super.setRectCompPrincipal(48, 2, 48 + 245, 2 + 18);
			super.setQuid(3351220899534706316L);
			super.setChecksum("1059300981");
			super.setNom("EDT_Edit2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 612);
			super.setTailleInitiale(341, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0x1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(5);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(true);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEDT_Edit2 mWD_EDT_Edit2;

	/**
	 * Shows the pallet number, or stays blank when the service returns 0.
	 */
	class GWDEDT_Edit3 extends WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 48, 20);
			super.setRectCompPrincipal(48, 2, 48 + 245, 2 + 18);
			super.setQuid(3351220981139234639L);
			super.setChecksum("1059450699");
			super.setNom("EDT_Edit3");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 638);
			super.setTailleInitiale(341, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0x1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(6);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(true);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEDT_Edit3 mWD_EDT_Edit3;

	/**
	 * Status line. It holds the service's ErrorMessage or one of the licence and selection
	 * messages from Display.
	 */
	class GWDEDT_Edit4 extends WDChampSaisieMultiLigne
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 48, 20);
			super.setRectCompPrincipal(48, 2, 48 + 245, 2 + 18);
			super.setQuid(3351221019794014637L);
			super.setChecksum("1059525042");
			super.setNom("EDT_Edit4");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 663);
			super.setTailleInitiale(341, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0x1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(7);
			super.setModeAscenseur(2, 2);
			super.setDefilementHorizontal(true);
			super.setDefilementVertical(true);
			super.setSaisieObligatoire(false);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setNullSiVide(false);
			super.setPersistant(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEDT_Edit4 mWD_EDT_Edit4;

	/**
	 * Large picture area, 888 by 501 at (64, 66), that receives the POD image file. Button3 and
	 * Button4 change its image mode.
	 */
	class GWDIMG_Image1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3351227359182293207L);
			super.setChecksum("1076071070");
			super.setNom("IMG_Image1");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(64, 66);
			super.setTailleInitiale(888, 501);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0xa, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(true);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11, 0), -1);
			super.setCadreExterieur(2, -1, 0x0, 0x0, 0x4, 0x4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDIMG_Image1 mWD_IMG_Image1;

	/**
	 * Single-column list labelled Tracking; the handlers here only empty it.
	 */
	class GWDLIST_ListBox1 extends WDListe
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 2 + 359, 11 + 2);
			super.setRectCompPrincipal(0, 13, 0 + 359 + 2, 13 + 86 + 2);
			super.setQuid(3351227746014128009L);
			super.setChecksum("1360848866");
			super.setNom("LIST_ListBox1");
			super.setType(7);
			super.setBulle("");
			super.setLibelle("Tracking");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(368, 572);
			super.setTailleInitiale(361, 114);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0x1, 1000, 1000, 1000, 1000);
			super.setNombreColonne(1);
			super.setNumTab(8);
			super.setMultiSelection(false);
			super.setModeAscenseur(1, 1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(5, -1, -234881024, -218103808, 4, 4);
			super.setStyleAscenseur(14, -159383552, -234881024, -234881024, -218103808, 4, 4);
			super.setStyleElement(-167772160, -192937984, creerPolice("MS Shell Dlg", -11, 0), 15);
			super.setStyleSelection(-176160768, -184549376, creerPolice("MS Shell Dlg", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDLIST_ListBox1 mWD_LIST_ListBox1;

	/**
	 * Two-option selector. declarerGlobale sets it to 2, the Display handler requires 2, and the
	 * Get handler picks a host from the values 1 and 2.
	 */
	class GWDRadio1 extends WDSelecteur
	{
		class GWDRadio1_Option_0 extends WDBoutonRadio
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Connect");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(23);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleCoche(1, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11, 0));

				super.terminerInitialisation();
			}
		}

		/**
		 * Option objects are created together with the selector but attached only in
		 * initialiserSousObjets.
		 */
		public GWDRadio1_Option_0 mWD_Radio1_Option_0 = new GWDRadio1_Option_0();

		class GWDRadio1_Option_1 extends WDBoutonRadio
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setLibelle("Web Service");
				super.setImage("");
				super.setSousLibelle("");
				super.setHauteurOption(0);
				super.setValeurRenvoyee(new WDChaineU(""));
				super.setStyleCoche(1, -201326592, -192937984, -251658240, -218103808);
				super.setStyleLibelleOption(-201326592, creerPolice("MS Shell Dlg", -11, 0));
				super.setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11, 0));

				super.terminerInitialisation();
			}
		}

		public GWDRadio1_Option_1 mWD_Radio1_Option_1 = new GWDRadio1_Option_1();

		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// Options are added in this order, so Connect comes first and Web Service second.
			super.ajouterOption(mWD_Radio1_Option_0);

			super.ajouterOption(mWD_Radio1_Option_1);

			// Lays out the options once both have been added.
			positionnerOptions();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 112, 13);
			super.setRectCompPrincipal(0, 13, 112, 53);
			super.setQuid(3408338493407553627L);
			super.setChecksum("1696976088");
			super.setNom("Radio1");
			super.setType(6);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(1);
			super.setPositionInitiale(655, -6);
			super.setTailleInitiale(112, 66);
			// This initial value of 1 is replaced with 2 in declarerGlobale.
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setNombreColonne(1);
			super.setLettreAppel(65535);
			super.setColonneProportionnelle(false);
			super.setPersistant(false);
			super.setLibelleMultiligne(false);
			super.setHauteurOptionAuto(true);
			super.setLookVista(false);
			super.setValeurRenvoyeeParProgrammation(false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-201326592, creerPolice("MS Shell Dlg", -11, 0), 3);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			super.setCadreInterne(1, -1, -251658240, -218103808, 4, 4);
			super.setImageCoche("", 1);
			super.setStyleModeVista(64, 1, 1, 2, true, -176160768);
			super.setBandeauSelectionVista(1, -184549376, -176160768, 12566463, 4, 4);
			activerEcoute();

			// Sub-objects are set up after the selector's own properties and before its
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDRadio1 mWD_Radio1;

	/**
	 * Username entry. Its value is loaded from the GDDname parameter at start-up and saved by the
	 * SAVE button.
	 */
	class GWDEdit1 extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 57, 20);
			super.setRectCompPrincipal(57, 2, 57 + 67, 2 + 18);
			super.setQuid(3408338649525811758L);
			super.setChecksum("-1098557521");
			super.setNom("Edit1");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Username");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(6, 6);
			super.setTailleInitiale(181, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(10);
			super.setModeAscenseur(2, 2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEdit1 mWD_Edit1;

	/**
	 * Password entry, loaded from GDDpass and saved by SAVE.
	 */
	class GWDEdit2 extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 58, 20);
			super.setRectCompPrincipal(58, 2, 58 + 65, 2 + 18);
			super.setQuid(3408338756965817684L);
			super.setChecksum("-1032733883");
			super.setNom("Edit2");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Password");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(192, 6);
			super.setTailleInitiale(181, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Typed characters are hidden on screen.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(11);
			super.setModeAscenseur(2, 2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), 0x4);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0x808080, 0x0, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEdit2 mWD_Edit2;

	/**
	 * Small picture area that declarerGlobale fills from UKImage.
	 */
	class GWDImage1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3408354356691683056L);
			super.setChecksum("-628081302");
			super.setNom("Image1");
			super.setType(8);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(740, 575);
			super.setTailleInitiale(212, 108);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0x5, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(0x80005);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(false);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11, 0), -1);
			super.setCadreExterieur(1, -1, 0xffffff, 0x7f7f7f, 0x4, 0x4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDImage1 mWD_Image1;

	/**
	 * Picture field initialised from an image file on disk; no handler here changes it.
	 */
	class GWDIEImage extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3408354622991448659L);
			super.setChecksum("-616287989");
			super.setNom("IEImage");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(992, 253);
			super.setTailleInitiale(235, 136);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\TPNIELogo.gif");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0x5, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(65541);
			super.setSymetrie(0);
			super.setLettreAppel(65535);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11, 0), -1);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDIEImage mWD_IEImage;

	/**
	 * Picture field whose image declarerGlobale copies into Image1.
	 */
	class GWDUKImage extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(3408354622991710818L);
			super.setChecksum("-616025830");
			super.setNom("UKImage");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(992, 398);
			super.setTailleInitiale(216, 108);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\zipzap.jpg");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0x5, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(65541);
			super.setSymetrie(0);
			super.setLettreAppel(65535);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11, 0), -1);
			super.setCadreExterieur(1, -1, -251658240, -218103808, 4, 4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDUKImage mWD_UKImage;

	/**
	 * Get button, hidden at start. Its click posts a SOAP request over HTTP and copies the reply
	 * to the clipboard when the reply does not contain the text error.
	 */
	class GWDBTN_Button3 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2398263593467854380L);
			super.setChecksum("1068473684");
			super.setNom("BTN_Button3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Get");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(994, 554);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(false);
			super.setAltitude(16);
			super.setAncrageInitial(0x5, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ok.gif", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(1, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		/**
		 * Picks a host from Radio1 and checks that the name resolves, then builds the service URL
		 * into the sitetouse global. For a docket value above 0, it posts a
		 * ConsignmentDetailExport SOAP envelope carrying the credentials and reports In clipboard
		 * or No result in EDT_Edit2.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDObjet myreturn = new WDChaineU();
			WDObjet username = new WDChaineU();
			WDObjet password = new WDChaineU();
			WDObjet body = new WDChaineU();
			WDObjet cnt1 = new WDEntier();
			WDObjet cnt2 = new WDEntier();
			WDObjet cnt3 = new WDEntier();
			WDObjet myvar3 = new WDChaineU();
			WDObjet myfilename = new WDChaineU();
			WDObjet mypodfilename = new WDChaineU();
			WDObjet docket = new WDEntier8();
			WDObjet submission = new WDChaineU();
			WDObjet otherinfo = new WDChaineU();
			WDObjet mylong = new WDEntier();
			WDObjet myvar1 = new WDChaineU();
			WDObjet cnt4 = new WDEntier();
			WDObjet mysmallstring = new WDChaineU();
			WDObjet mysmallstring2 = new WDChaineU();
			WDObjet char1 = new WDChaineU();
			WDObjet char0 = new WDChaineU();
			WDObjet int1 = new WDEntier();
			WDObjet int2 = new WDEntier();
			WDObjet int3 = new WDEntier();
			WDObjet int4 = new WDEntier();
			myreturn.setValeur("");
			username.setValeur("");
			password.setValeur("");
			submission.setValeur("");
			cnt1.setValeur(0);
			cnt2.setValeur(0);
			cnt3.setValeur(0);
			myvar3.setValeur("");
			myfilename.setValeur(WDAPIFichier.fRepertoireTemp().opPlus("orig.txt"));
			mypodfilename.setValeur(WDAPIFichier.fRepertoireTemp().opPlus("pod.png"));
			docket.setValeur(0);
			otherinfo.setValeur("");
			cnt4.setValeur(0);
			mysmallstring.setValeur("");
			mysmallstring2.setValeur("");
			char1.setValeur(WDAPIChaine.caract(49));
			char0.setValeur(WDAPIChaine.caract(48));
			int1.setValeur(0);
			int2.setValeur(0);
			int3.setValeur(0);
			int4.setValeur(0);
			// Values 1 and 2 each pick a host name. Any other value keeps whatever sitetouse
			// already holds.
			if (mWD_Radio1.opEgal(1))
			{
				vWD_sitetouse.setValeur("uk-hub.example");
			}
			if (mWD_Radio1.opEgal(2))
			{
				vWD_sitetouse.setValeur("ie-hub.example");
			}
			// netAdresseIP resolves the host name; an empty result means it could not be resolved.
			vWD_tempaddress.setValeur(WDAPINet.netAdresseIP(vWD_sitetouse));
			if (vWD_tempaddress.opDiff(""))
			{
				if (vWD_gnMyflag.opEgal(0))
				{
					vWD_sitetouse.setValeur(new WDChaineU("http://www.").opPlus(vWD_sitetouse).opPlus("/TPNImportExport/Service.asmx"));
				}
				else
				{
					vWD_sitetouse.setValeur(new WDChaineU("http://").opPlus(vWD_sitetouse).opPlus("/TPNImportExport/Service.asmx"));
				}
			}
			else
			{
				// When the host cannot be resolved, the user is told and the window is asked to
				// close.
				WDAPIDialogue.info("Cannot connect to the web site - check internet");
				WDAPIFenetre.ferme();
			}
			// Credentials come from the Username and Password fields, and the outputs and list are
			// cleared before the docket is read.
			username.setValeur(mWD_Edit1);
			password.setValeur(mWD_Edit2);
			mWD_IMG_Image1.setValeur("");
			WDAPIListe.listeSupprimeTout(mWD_LIST_ListBox1);
			mWD_EDT_Edit1.setValeur("");
			mWD_EDT_Edit2.setValeur("");
			mWD_EDT_Edit3.setValeur("");
			mWD_EDT_Edit4.setValeur("");
			// An 8-byte integer holds long numeric keys. A value of 0 or less skips the request,
			// leaving only the cleared fields.
			docket.setValeur(WDAPIChaine.val(mWD_EDT_Docket));
			if (docket.opSup(0))
			{
				body.setValeur("");
				// caract(34) supplies the double quotes around attribute values, and each line of
				// the envelope ends in CR LF.
				body.setValeur(body.opPlus("<?xml version=").opPlus(WDAPIChaine.caract(34)).opPlus("1.0").opPlus(WDAPIChaine.caract(34)).opPlus(" encoding=").opPlus(WDAPIChaine.caract(34)).opPlus("utf-8").opPlus(WDAPIChaine.caract(34)).opPlus("?>").opPlus("\r\n"));
				body.setValeur(body.opPlus("<soap:Envelope xmlns:xsi=").opPlus(WDAPIChaine.caract(34)).opPlus("http://www.w3.org/2001/XMLSchema-instance").opPlus(WDAPIChaine.caract(34)).opPlus(" xmlns:xsd=").opPlus(WDAPIChaine.caract(34)).opPlus("http://www.w3.org/2001/XMLSchema").opPlus(WDAPIChaine.caract(34)).opPlus(" xmlns:soap=").opPlus(WDAPIChaine.caract(34)).opPlus("http://schemas.xmlsoap.org/soap/envelope/").opPlus(WDAPIChaine.caract(34)).opPlus(">").opPlus("\r\n"));
				// soap:Body wraps exactly one payload element, whose name and namespace the
				// SOAPAction line below repeats.
				body.setValeur(body.opPlus("<soap:Body>").opPlus("\r\n"));
				body.setValeur(body.opPlus("<ConsignmentDetailExport xmlns=").opPlus(WDAPIChaine.caract(34)).opPlus("TPNImportExport").opPlus(WDAPIChaine.caract(34)).opPlus(">").opPlus("\r\n"));
				// Credentials and the docket text pass through xmlEscape, so &, < and > in them
				// appear as entities inside their elements.
				body.setValeur(body.opPlus("<Username>").opPlus(xmlEscape(username.getString())).opPlus("</Username>").opPlus("\r\n"));
				body.setValeur(body.opPlus("<Password>").opPlus(xmlEscape(password.getString())).opPlus("</Password>").opPlus("\r\n"));
				body.setValeur(body.opPlus("<ConsignmentID>").opPlus(xmlEscape(mWD_EDT_Docket.getString())).opPlus("</ConsignmentID>").opPlus("\r\n"));
				body.setValeur(body.opPlus("</ConsignmentDetailExport>").opPlus("\r\n"));
				body.setValeur(body.opPlus("</soap:Body>").opPlus("\r\n"));
				body.setValeur(body.opPlus("</soap:Envelope>"));
				// mylong holds the envelope's character count for the Content-Length line.
				mylong.setValeur(WDAPIChaine.taille(body));
				// myvar1 assembles a full request head: the request line, Host, Content-Type,
				// Content-Length and SOAPAction, followed by the envelope.
				myvar1.setValeur("POST /TPNImportExport/Service.asmx HTTP/1.1\r\n");
				myvar1.setValeur(myvar1.opPlus("Host: www.uk-hub.example").opPlus("\r\n"));
				myvar1.setValeur(myvar1.opPlus("Content-Type: text/xml; charset=utf-8").opPlus("\r\n"));
				// Content-Length uses the character count from taille. For an envelope made only
				// of ASCII characters, this equals its UTF-8 byte length.
				myvar1.setValeur(myvar1.opPlus("Content-Length: ").opPlus(WDAPINum.numeriqueVersChaine(mylong)).opPlus("\r\n"));
				myvar1.setValeur(myvar1.opPlus("SOAPAction: ").opPlus(WDAPIChaine.caract(34)).opPlus("TPNImportExport/ConsignmentDetailExport").opPlus(WDAPIChaine.caract(34)).opPlus("\r\n"));
				myvar1.setValeur(myvar1.opPlus(body));
				// Only the SOAP envelope is posted; the request sets its own headers
				myvar1.setValeur(body);
				// body is emptied once myvar1 holds the envelope.
				body.setValeur("");
				// HTTPRequete posts myvar1 to the resolved service URL as text/xml, passing the
				// username and password as request credentials. A false result leads to No result.
				if (WDAPIHttp.HTTPRequete(vWD_sitetouse.getString(), "", new WDChaineU(""), myvar1, "text/xml", username.getString(), password.getString()).getBoolean())
				{
					// HTTPDonneResultat returns the reply to the request just made.
					myreturn.setValeur(WDAPIHttp.HTTPDonneResultat());
					if (WDAPIChaine.sansEspace(myreturn).opDiff(""))
					{
						myvar1.setValeur("");
						// position returns 0 when error does not occur in the reply, and only then
						// is the reply copied to the clipboard. A reply containing that word is
						// reported as No result.
						if (WDAPIChaine.position(myreturn,  new WDChaineU("error")).opEgal(0))
						{
							WDAPIDiversSTD.versPressePapier(myreturn);
							// EDT_Edit2 serves as the status line for this handler.
							mWD_EDT_Edit2.setValeur("In clipboard");
						}
						else
						{
							mWD_EDT_Edit2.setValeur("No result");
						}
					}
					else
					{
						// Reached when the reply is blank after trimming.
						mWD_EDT_Edit2.setValeur("No result");
					}
				}
				else
				{
					// Reached when the HTTP request itself reports failure.
					mWD_EDT_Edit2.setValeur("No result");
				}
			}
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDBTN_Button3 mWD_BTN_Button3;

	/**
	 * Reset button. It clears the docket key, the image, the output fields and the list, then
	 * calls initFenetre with false.
	 */
	class GWDButton1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2432776812366470115L);
			super.setChecksum("950802594");
			super.setNom("Button1");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Reset");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(278, 36);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Cut.gif", 0x0, 0x2);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Reset is the only handler here that also empties the docket entry.
			mWD_EDT_Docket.setValeur("");
			mWD_IMG_Image1.setValeur("");
			mWD_EDT_Edit1.setValeur("");
			mWD_EDT_Edit2.setValeur("");
			mWD_EDT_Edit3.setValeur("");
			mWD_EDT_Edit4.setValeur("");
			WDAPIListe.listeSupprimeTout(mWD_LIST_ListBox1);
			WDAPIFenetre.initFenetre(false);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDButton1 mWD_Button1;

	/**
	 * SAVE button. It stores the trimmed username, password and licence and the selector value as
	 * persistent parameters, which declarerGlobale reads back on the next start.
	 */
	class GWDButton2 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2434306314277625801L);
			super.setChecksum("583699355");
			super.setNom("Button2");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("SAVE");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(569, 6);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// sansEspace trims surrounding spaces, so a stray space typed around a value is not
			// stored.
			WDAPIPersist.sauveParametre("GDDname", WDAPIChaine.sansEspace(mWD_Edit1).getString());
			WDAPIPersist.sauveParametre("GDDpass", WDAPIChaine.sansEspace(mWD_Edit2).getString());
			WDAPIPersist.sauveParametre("GDDlicence", WDAPIChaine.sansEspace(mWD_Edit3).getString());
			// numeriqueVersChaine turns the selector value into text because each parameter here
			// is saved as a string. declarerGlobale sets the selector to 2 directly rather than
			// reading GDDradio.
			WDAPIPersist.sauveParametre("GDDradio", WDAPINum.numeriqueVersChaine(mWD_Radio1.getValeur()).getString());
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDButton2 mWD_Button2;

	/**
	 * Licence entry read by the Display handler's value and digit-sum checks; loaded from
	 * GDDlicence at start-up.
	 */
	class GWDEdit3 extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 64, 20);
			super.setRectCompPrincipal(64, 2, 64 + 56, 2 + 18);
			super.setQuid(2796465107881882571L);
			super.setChecksum("753009038");
			super.setNom("Edit3");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Licence No.");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setDndCible(0);
			super.setDndSource(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(379, 6);
			super.setTailleInitiale(184, 24);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setBoutonCalendrier(false);
			super.setNumTab(15);
			super.setModeAscenseur(2, 2);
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
			super.setStyleLibelle(0, creerPolice("Trebuchet MS", -11, 0), -2);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			super.setCadreInterne(0x17, -1, 0x808080, 0x0, 0x2, 0x2);
			super.setStyleAscenseur(0x17, 0xffffff, 0xe0e0e0, 0xc0c0c0, 0x808080, 0x4, 0x4);
			super.setStyleSaisie(0, 0xffffff, creerPolice("Trebuchet MS", -11, 0));
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDEdit3 mWD_Edit3;

	/**
	 * Static text placed just below the main image area at (65, 568).
	 */
	class GWDStatic1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2796487368718223858L);
			super.setChecksum("773860796");
			super.setNom("Static1");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Right click image for options");
			super.setNote("");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(65, 568);
			super.setTailleInitiale(298, 20);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setAnimationInitiale(false);
			super.setTypeAnimation(2);
			super.setCouleurClignotement(-1);
			super.setDureeAnimation(300);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, -1, creerPolice("Trebuchet MS", -11, 0), 3);
			super.setCadreExterieur(1, -1, 0xe0e0e0, 0x808080, 0x4, 0x4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDStatic1 mWD_Static1;

	/**
	 * Small picture field at (16, 71), left of the main image, initialised from a file.
	 */
	class GWDImage2 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2796489048052137658L);
			super.setChecksum("775564531");
			super.setNom("Image2");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 71);
			super.setTailleInitiale(38, 47);
			super.setValeurInitiale("C:\\My Projects\\TpnUkPodViewer4Java\\CopyCat.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setPositionImage(0x1);
			super.setSymetrie(0);
			super.setLettreAppel(0);
			super.setZoneClicage(true);
			super.setOrientationExif(false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice("MS Shell Dlg", -11, 0), -1);
			super.setCadreExterieur(1, -1, 0x0, 0x0, 0x4, 0x4);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}
	}

	public GWDImage2 mWD_Image2;

	/**
	 * OUT button. It switches IMG_Image1 to image mode 5 and then asks the runtime to run process
	 * 18 of BTN_Button1.
	 */
	class GWDButton3 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2797942808472415586L);
			super.setChecksum("665829035");
			super.setNom("Button3");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OUT");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(773, 6);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(16);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The mode change comes first, so it is already in place when BTN_Button1's processing
			// runs.
			mWD_IMG_Image1.setImageMode(5);
			WDAPIVM.executeTraitement(mWD_BTN_Button1, 18);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDButton3 mWD_Button3;

	/**
	 * RESET button. It works like OUT but sets image mode 78 before running process 18 of
	 * BTN_Button1.
	 */
	class GWDButton4 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFgetdocketdetails.this.getWDFenetreThis());
			super.setQuid(2797944706850695365L);
			super.setChecksum("668564424");
			super.setNom("Button4");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("RESET");
			super.setMenuContextuelSysteme();
			super.setNote("");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(773, 36);
			super.setTailleInitiale(80, 24);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(17);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setTailleHalo(0, 0);
			super.setBoutonOnOff(false);
			super.setDessinLisereFocus(true);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("", 0x0, 0x1);
			super.setStyleLibelleRepos(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleSurvol(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleLibelleEnfonce(0, creerPolice("Trebuchet MS", -12, 0));
			super.setStyleCadreRepos(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreSurvol(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setStyleCadreEnfonce(2, -1, 0xe0e0e0, 0x606060, 4, 4);
			super.setImageFond9Images();
			super.setImageFond("C:\\My Projects\\TpnUkPodViewer4Java\\Btn_Std_ActivVISTA.png", 0x1, 0, 0x1, 0x1);
			activerEcoute();

			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			mWD_IMG_Image1.setImageMode(78);
			WDAPIVM.executeTraitement(mWD_BTN_Button1, 18);
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	public GWDButton4 mWD_Button4;

	/**
	 * Creates and registers the window globals, then fills the credential and licence fields from
	 * saved parameters and presets the selector and the small image. It uses the control fields,
	 * so creerChamps must have run first.
	 */
	public void declarerGlobale(WDObjet[] param)
	{
		// Each global follows the same steps: it is allocated, given an initial value when it has
		// one, and registered under a name with ajouterVariableGlobale. The allocation replaces
		// the WDVarNonAllouee placeholder the field held.
		vWD_sitetouse = new WDChaineU();

		vWD_sitetouse.setValeur("");
		super.ajouterVariableGlobale("sitetouse", vWD_sitetouse);

		// ukhubaddress, localaddress and irelandaddress hold host names. The Get handler writes
		// literal names into sitetouse instead of reading these globals.
		vWD_ukhubaddress = new WDChaineU();

		vWD_ukhubaddress.setValeur("uk-hub.example");
		super.ajouterVariableGlobale("ukhubaddress", vWD_ukhubaddress);

		vWD_localaddress = new WDChaineU();

		vWD_localaddress.setValeur("local-hub.example");
		super.ajouterVariableGlobale("localaddress", vWD_localaddress);

		vWD_irelandaddress = new WDChaineU();

		vWD_irelandaddress.setValeur("ie-hub.example");
		super.ajouterVariableGlobale("irelandaddress", vWD_irelandaddress);

		// tempaddress starts without a value and receives the resolved address in the Get handler.
		vWD_tempaddress = new WDChaineU();

		super.ajouterVariableGlobale("tempaddress", vWD_tempaddress);

		vWD_gnMyflag = new WDEntier();

		vWD_gnMyflag.setValeur(0);
		super.ajouterVariableGlobale("gnMyflag", vWD_gnMyflag);

		// pos1, pos2, lentemp, imageno and radiono are registered with their type's default value.
		vWD_pos1 = new WDEntier();

		super.ajouterVariableGlobale("pos1", vWD_pos1);

		vWD_pos2 = new WDEntier();

		super.ajouterVariableGlobale("pos2", vWD_pos2);

		vWD_lentemp = new WDEntier();

		super.ajouterVariableGlobale("lentemp", vWD_lentemp);

		vWD_imageno = new WDEntier();

		super.ajouterVariableGlobale("imageno", vWD_imageno);

		vWD_radiono = new WDEntier();

		super.ajouterVariableGlobale("radiono", vWD_radiono);

		vWD_sCurrentwindowsversion = new WDChaineU();

		// The Windows version text is trimmed and upper-cased before it is stored.
		vWD_sCurrentwindowsversion.setValeur(WDAPIChaine.majuscule(WDAPIChaine.sansEspace(WDAPISys.sysVersionWindows())));
		super.ajouterVariableGlobale("sCurrentwindowsversion", vWD_sCurrentwindowsversion);

		vWD_startdirectory = new WDChaineU();

		// completeRep appends a trailing separator when the current directory text lacks one.
		vWD_startdirectory.setValeur(WDAPIChaine.completeRep(WDAPIFichier.fRepEnCours().getString()));
		super.ajouterVariableGlobale("startdirectory", vWD_startdirectory);
		// Fills the fields with the username, password and licence stored by the SAVE button.
		mWD_Edit1.setValeur(WDAPIPersist.chargeParametre("GDDname"));
		mWD_Edit2.setValeur(WDAPIPersist.chargeParametre("GDDpass"));
		mWD_Edit3.setValeur(WDAPIPersist.chargeParametre("GDDlicence"));
		// The selector is forced to 2, the value the Display handler requires.
		mWD_Radio1.setValeur(2);
		// Image1 takes the picture of UKImage.
		mWD_Image1.setValeur(mWD_UKImage);
	}

	public void init()
	{
		super.init();
		// The title is the fixed viewer name followed by the version string.
		WDContexte.getMoiMeme().setTitre(new WDChaineU("TPN UK POD Viewer V.").opPlus(WDAPIExe.exeInfo("VERSION")).getString());
		WDAPIDivers.message("Copyright of Example Software Ltd (c) 2016 - no distribution without a licence");
	}

	public void activerEcoute()
	{
	}

	/**
	 * Placeholders until declarerGlobale allocates real values. The handlers that use sitetouse,
	 * tempaddress or gnMyflag depend on that allocation having happened first.
	 */
	public WDObjet vWD_sitetouse = WDVarNonAllouee.ref;
	public WDObjet vWD_ukhubaddress = WDVarNonAllouee.ref;
	public WDObjet vWD_localaddress = WDVarNonAllouee.ref;
	public WDObjet vWD_irelandaddress = WDVarNonAllouee.ref;
	public WDObjet vWD_tempaddress = WDVarNonAllouee.ref;
	public WDObjet vWD_gnMyflag = WDVarNonAllouee.ref;
	public WDObjet vWD_pos1 = WDVarNonAllouee.ref;
	public WDObjet vWD_pos2 = WDVarNonAllouee.ref;
	public WDObjet vWD_lentemp = WDVarNonAllouee.ref;
	public WDObjet vWD_imageno = WDVarNonAllouee.ref;
	public WDObjet vWD_radiono = WDVarNonAllouee.ref;
	public WDObjet vWD_sCurrentwindowsversion = WDVarNonAllouee.ref;
	public WDObjet vWD_startdirectory = WDVarNonAllouee.ref;

	/**
	 * Builds one instance of each control class and stores it in its field. It must run before
	 * initialiserObjet, which calls initialiserObjet on each of these fields.
	 */
	protected void creerChamps()
	{
		mWD_EDT_Docket = new GWDEDT_Docket();

		mWD_BTN_Button1 = new GWDBTN_Button1();

		mWD_BTN_Button2 = new GWDBTN_Button2();

		mWD_EDT_Edit1 = new GWDEDT_Edit1();

		mWD_EDT_Edit2 = new GWDEDT_Edit2();

		mWD_EDT_Edit3 = new GWDEDT_Edit3();

		mWD_EDT_Edit4 = new GWDEDT_Edit4();

		mWD_IMG_Image1 = new GWDIMG_Image1();

		mWD_LIST_ListBox1 = new GWDLIST_ListBox1();

		// Constructing Radio1 also creates its two option objects through their field
		// initialisers.
		mWD_Radio1 = new GWDRadio1();

		mWD_Edit1 = new GWDEdit1();

		mWD_Edit2 = new GWDEdit2();

		mWD_Image1 = new GWDImage1();

		mWD_IEImage = new GWDIEImage();

		mWD_UKImage = new GWDUKImage();

		mWD_BTN_Button3 = new GWDBTN_Button3();

		mWD_Button1 = new GWDButton1();

		mWD_Button2 = new GWDButton2();

		mWD_Edit3 = new GWDEdit3();

		mWD_Static1 = new GWDStatic1();

		mWD_Image2 = new GWDImage2();

		mWD_Button3 = new GWDButton3();

		mWD_Button4 = new GWDButton4();
	}

	/**
	 * Sets the window's own properties: 993 by 765, not resizable, with a title bar and a message
	 * bar. It then initialises each control, adds it under its name, and calls
	 * terminerInitialisation last.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3350773494059334224L);
		super.setChecksum("-1959284018");
		super.setNom("getdocketdetails");
		super.setType(0x1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setNote("");
		super.setCouleur(0);
		super.setCouleurFond(0xf7f7f7);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(993, 765);
		super.setTitre("TPN UK POD Viewer");
		super.setTailleMin(-1, -1);
		super.setTailleMax(-1, -1);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(true);
		super.setPositionFenetre(4);
		super.setBarreDeTitre(true);
		super.setTypeCadre(3);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(true);
		super.setMenuOfficeXP(true);
		super.setThemeXP(true);
		super.setPersistant(false);
		super.setGFI(true);
		super.setImageFond("", 0x1, 0, 0x1);
		super.setMargeZoneCliente(0, 0, 0, 0);
		activerEcoute();

		// Each control is initialised before ajouter registers it, and the name given to ajouter
		// matches the one the control sets with setNom.
		mWD_EDT_Docket.initialiserObjet();
		super.ajouter("EDT_Docket", mWD_EDT_Docket);

		mWD_BTN_Button1.initialiserObjet();
		super.ajouter("BTN_Button1", mWD_BTN_Button1);

		mWD_BTN_Button2.initialiserObjet();
		super.ajouter("BTN_Button2", mWD_BTN_Button2);

		mWD_EDT_Edit1.initialiserObjet();
		super.ajouter("EDT_Edit1", mWD_EDT_Edit1);

		mWD_EDT_Edit2.initialiserObjet();
		super.ajouter("EDT_Edit2", mWD_EDT_Edit2);

		mWD_EDT_Edit3.initialiserObjet();
		super.ajouter("EDT_Edit3", mWD_EDT_Edit3);

		mWD_EDT_Edit4.initialiserObjet();
		super.ajouter("EDT_Edit4", mWD_EDT_Edit4);

		mWD_IMG_Image1.initialiserObjet();
		super.ajouter("IMG_Image1", mWD_IMG_Image1);

		mWD_LIST_ListBox1.initialiserObjet();
		super.ajouter("LIST_ListBox1", mWD_LIST_ListBox1);

		mWD_Radio1.initialiserObjet();
		// Radio1's initialiserObjet also attaches its two options before it is added.
		super.ajouter("Radio1", mWD_Radio1);

		mWD_Edit1.initialiserObjet();
		super.ajouter("Edit1", mWD_Edit1);

		mWD_Edit2.initialiserObjet();
		super.ajouter("Edit2", mWD_Edit2);

		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);

		mWD_IEImage.initialiserObjet();
		super.ajouter("IEImage", mWD_IEImage);

		mWD_UKImage.initialiserObjet();
		super.ajouter("UKImage", mWD_UKImage);

		mWD_BTN_Button3.initialiserObjet();
		super.ajouter("BTN_Button3", mWD_BTN_Button3);

		mWD_Button1.initialiserObjet();
		super.ajouter("Button1", mWD_Button1);

		mWD_Button2.initialiserObjet();
		super.ajouter("Button2", mWD_Button2);

		mWD_Edit3.initialiserObjet();
		super.ajouter("Edit3", mWD_Edit3);

		mWD_Static1.initialiserObjet();
		super.ajouter("Static1", mWD_Static1);

		mWD_Image2.initialiserObjet();
		super.ajouter("Image2", mWD_Image2);

		mWD_Button3.initialiserObjet();
		super.ajouter("Button3", mWD_Button3);

		mWD_Button4.initialiserObjet();
		super.ajouter("Button4", mWD_Button4);

		// Runs only after every control has been added.
		super.terminerInitialisation();
	}
}
