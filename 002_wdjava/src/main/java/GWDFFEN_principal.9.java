import fr.pcsoft.wdjava.api.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFFEN_principal extends WDFenetre {
	public GWDIMG_image mWD_IMG_image;
	public GWDCOMBO_format mWD_COMBO_format;
	public GWDJAUGE_progression mWD_JAUGE_progression;
	public GWDZR_Photo mWD_ZR_Photo;
	public GWDIMG_apercu mWD_IMG_apercu;
	public GWDSAI_perso_largeur mWD_SAI_perso_largeur;
	public GWDSAI_perso_hauteur mWD_SAI_perso_hauteur;
	public WDObjet vWD_gbAnnuler = WDVarNonAllouee.ref;
	
	class GWDLIB_SansNom8 extends WDLibelle
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329283245051771012l);
			setChecksum("1390920865");
			setNom("LIB_SansNom8");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Envois par e-mail", "Send by email"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(76, 32);
			setTailleInitiale(315, 32);
			setPlan(5);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(54);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setEllipse(0);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	class GWDLIB_SansNom9 extends WDLibelle
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329284164343807014l);
			setChecksum("1559955737");
			setNom("LIB_SansNom9");
			setType(3);
			setBulle(WDChaineMultilangue.getString("", ""));
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
			setLibelle(WDChaineMultilangue.getString("Que faire de ces photos ?", "What to do with these photos?"));
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(86, 58);
			setTailleInitiale(383, 32);
			setPlan(3);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(55);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setEllipse(0);
			setAnimationInitiale(false);
			setTypeAnimation(2);
			setCouleurClignotement(-1);
			setDureeAnimation(300);
			setPresenceLibelle(true);
			setStyleLibelle(8421504, -1, creerPolice("Verdana", -19.0, 0), 3);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	class GWDIMG__3 extends WDChampImage
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2329285016979620793l);
			setChecksum("-502719910");
			setNom("IMG__3");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(32, 47);
			setTailleInitiale(48, 48);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\info48.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\info48.png"));
			setPlan(3);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(56);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	class GWDBTN_selection extends WDBouton
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2328098996227087763l);
			setChecksum("-396478874");
			setNom("BTN_selection");
			setType(4);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("&S\u00e9lectionner vos photos", "&Select your photos"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(159, 157);
			setTailleInitiale(294, 46);
			setPlan(1);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(57);
			setAncrageInitial(0, 1000, 1000, 500, 1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0, 0);
			setBoutonOnOff(false);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("", ""), 0, 1);
			setStyleLibelleRepos(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleSurvol(0, creerPolice("Verdana", -11.0, 0));
			setStyleLibelleEnfonce(0, creerPolice("Verdana", -11.0, 0));
			setStyleCadreRepos(2, 14408667, 0, 0, 4, 4);
			setStyleCadreSurvol(2, 14408667, 0, 0, 4, 4);
			setStyleCadreEnfonce(2, 14408667, 0, 0, 4, 4);
			setImageFond9Images();
			setImageFond(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\Elegant_Btn_Std.png"), 1, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			WDObjet vWD_sFichier = new WDChaineU();
			// The default filter is the first line of the second tab-separated field of the image
			// filter list.
			vWD_sFichier.setValeur(WDAPIFichier.fSelecteur("", "", WDChaineMultilangue.getString("S\u00e9lectionnez vos fichiers", "Select your files"), WDAPIFichier.fFiltreImage().getString(), WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(WDAPIFichier.fFiltreImage(), 2, new WDChaineU("\t")), 1, new WDChaineU("\r\n")).getString(), 20));
			// An empty result means the selection was cancelled, and nothing is queued or run.
			if (vWD_sFichier.opEgal("")) {
				return;
			}
			fWD_ajouteFichierAtraiter(vWD_sFichier);
			fWD_lancement();
			
		}
	}
	
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFFEN_principal.this.getWDFenetreThis());
			setQuid(2525153664777082421l);
			setChecksum("995854934");
			setNom("IMG_SansNom2");
			setType(30001);
			setBulle(WDChaineMultilangue.getString("", ""));
			setLibelle(WDChaineMultilangue.getString("", ""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("", ""));
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(89, 148);
			setTailleInitiale(64, 64);
			setValeurInitiale(WDChaineMultilangue.getString("E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\11_64x64.png", "E:\\Dev\\Windev\\Projets\\Editeur\\Mac\\Photo R\u00e9ducteur\\11_64x64.png"));
			setPlan(1);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(58);
			setAncrageInitial(0, 1000, 1000, 1000, 1000);
			setTransparence(1);
			setPositionImage(1);
			setSymetrie(0);
			setLettreAppel(0);
			setZoneClicage(true);
			setOrientationExif(false);
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice("Verdana", -11.0, 0), -1);
			setCadreExterieur(1, -1, 9800841, 1379337, 4, 4);
			activerEcoute();
			terminerInitialisation();
		}
		@Override
		public void activerEcoute() {
		}
	}
	
	/**
	 * Reduces one picture to fit the given maxima, stores the JPEG result as a new record of the
	 * "photo" file and shows it in the preview. It returns without adding anything when the file
	 * does not exist or cannot be read as a bitmap.
	 */
	public void fWD_reduction(WDObjet paramChemin, WDObjet paramLargeurMax, WDObjet paramHauteurMax)
	{
		initExecProcLocale("reduction");
		try {
			WDObjet vWP_lLargeur = new WDEntier();
			WDObjet vWP_lHauteur = new WDEntier();
			WDObjet vWP_sInfo = new WDChaineU();
			WDObjet vWP_lTaille = new WDEntier();
			WDObjet vWP_mGain = new WDReel();
			WDObjet vWP_bBufferRedimensionne = new WDBuffer();
			WDObjet vWP_sFichier = WDParametre.traiterParametre(paramChemin, 1, false, 16);
			WDObjet vWP_lMaxLargeur = WDParametre.traiterParametre(paramLargeurMax, 2, false, 8);
			WDObjet vWP_lMaxHauteur = WDParametre.traiterParametre(paramHauteurMax, 3, false, 8);
			
			if (WDAPIFichier.fFichierExiste(vWP_sFichier.getString()).opEgal(false)) {
				return;
			}
			
			vWP_sInfo.setValeur(WDAPIBitmap.infoBitmap(vWP_sFichier.getString()));
			// infoBitmap returns tab-separated fields. The first field is "BAD" for an unreadable
			// image, and fields 2 and 3 hold the width and height read below.
			if (WDAPIChaine.extraitChaine(vWP_sInfo, 1).opEgal("BAD")) {
				return;
			}
			vWP_lLargeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWP_sInfo, 2)));
			vWP_lHauteur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(vWP_sInfo, 3)));
			
			// The width and height are read back after this call, so the fitted size lands in
			// these same two variables.
			fWD_dimension_max(vWP_lLargeur, vWP_lHauteur, vWP_lMaxLargeur, vWP_lMaxHauteur);
			
			// The image control is resized before the JPEG is saved from it, so the saved buffer
			// has the reduced dimensions and not the original ones.
			mWD_IMG_image.setLargeur(vWP_lLargeur.getInt());
			mWD_IMG_image.setHauteur(vWP_lHauteur.getInt());
			mWD_IMG_image.setValeur(vWP_sFichier);
			vWP_lTaille.setValeur(WDAPIFichier.fTaille(vWP_sFichier.getString()));
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").setValeur(1);
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom").setValeur(WDAPIFichier.fExtraitChemin(vWP_sFichier.getString(), 4));
			
			// Saves at quality 90 into a memory buffer instead of a file. The stored size and the
			// gain below are measured on this buffer.
			vWP_bBufferRedimensionne.setValeur(WDAPIDessin.dSauveImageJPEG(mWD_IMG_image, "*EN MEMOIRE*", 90));
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("image").setValeur(vWP_bBufferRedimensionne);
			
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage").setValeur(WDAPIChaine.taille(vWP_bBufferRedimensionne));
			
			// Percentage of size saved compared to the original file
			vWP_mGain.setValeur(WDAPIMath.arrondi(new WDEntier(100).opMoins(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage").opMult(100).opDiv(vWP_lTaille)), 2));
			WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("gain").setValeur(vWP_mGain);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("photo"));
			mWD_IMG_apercu.setValeur(vWP_bBufferRedimensionne);
		}
		finally {
			finExecProcLocale();
		}
	}
	
	// Scales width and height down proportionally so that both fit within the given maxima
	public void fWD_dimension_max(WDObjet paramLargeur, WDObjet paramHauteur, WDObjet paramMaxLargeur, WDObjet paramMaxHauteur)
	{
		initExecProcLocale("dimension_max");
		try {
			WDObjet vWP_mScale = new WDMonetaire();
			WDObjet vWP_lLargeur = WDParametre.traiterParametre(paramLargeur, 1, false, 8);
			WDObjet vWP_lHauteur = WDParametre.traiterParametre(paramHauteur, 2, false, 8);
			WDObjet vWP_lMaxLargeur = WDParametre.traiterParametre(paramMaxLargeur, 3, false, 8);
			WDObjet vWP_lMaxHauteur = WDParametre.traiterParametre(paramMaxHauteur, 4, false, 8);
			
			// Dividing the maximum by the current size gives a ratio below 1 only because this
			// branch runs when the size exceeds the maximum.
			if (vWP_lLargeur.opSup(vWP_lMaxLargeur)) {
				vWP_mScale.setValeur(vWP_lMaxLargeur.opDiv(vWP_lLargeur));
				vWP_lLargeur.setValeur(vWP_lMaxLargeur);
				vWP_lHauteur.setValeur(vWP_lHauteur.opMult(vWP_mScale));
			}
			
			if (vWP_lHauteur.opSup(vWP_lMaxHauteur)) {
				vWP_mScale.setValeur(vWP_lMaxHauteur.opDiv(vWP_lHauteur));
				vWP_lHauteur.setValeur(vWP_lMaxHauteur);
				vWP_lLargeur.setValeur(vWP_lLargeur.opMult(vWP_mScale));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Dropping files starts processing straight away on whatever list has built up.
	 */
	public void fWD_drop()
	{
		initExecProcLocale("drop");
		try {
			fWD_lancement();
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Redisplays the looper from the "photo" records, then refreshes the summary information.
	 */
	public void fWD_actualise()
	{
		initExecProcLocale("actualise");
		try {
			WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Photo);
			fWD_actualise_info();
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Processes every entry of the pending file list with the chosen format, then empties the
	 * list. This runs whether it finishes or is cancelled.
	 */
	public void fWD_lancement()
	{
		initExecProcLocale("lancement");
		try {
			WDObjet vWP_lLargeur = new WDEntier();
			WDObjet vWP_lHauteur = new WDEntier();
			WDObjet vWP_sFormat = new WDChaineU();
			WDChaineU vWD_sFichier = new WDChaineU();
			
			// The flag is cleared on every start so that a cancel from an earlier run does not
			// stop this one at once.
			vWD_gbAnnuler.setValeur(false);
			vWP_sFormat.setValeur(mWD_COMBO_format.getValeurMemorisee());
			// The stored value of a format entry is "width<TAB>height". A value of 0 means the
			// custom width or height typed in the entry fields is used instead.
			vWP_lLargeur.setValeur(WDAPIChaine.extraitChaine(vWP_sFormat, 1, new WDChaineU("\t")));
			vWP_lHauteur.setValeur(WDAPIChaine.extraitChaine(vWP_sFormat, 2, new WDChaineU("\t")));
			
			if (vWP_lHauteur.opEgal(0)) {
				vWP_lHauteur.setValeur(mWD_SAI_perso_hauteur);
			}
			
			if (vWP_lLargeur.opEgal(0)) {
				vWP_lLargeur.setValeur(mWD_SAI_perso_largeur);
			}
			
			// This check also catches custom fields that are still empty or negative. Focus goes
			// back to the custom width so the user can correct it.
			if (vWP_lHauteur.opInfEgal(0) | vWP_lLargeur.opInfEgal(0)) {
				WDAPIDialogue.info(WDChaineMultilangue.getString("Veuillez indiquer les dimensions personnelles pour redimensionner vos photographies", "Please indicate the personal dimensions to resize your pictures"));
				WDAPIDivers.repriseSaisie(mWD_SAI_perso_largeur);
				return;
			}
			
			mWD_JAUGE_progression.setValeur(0);
			// Each entry is appended with a trailing CRLF, so the number of CRLFs equals the
			// number of files and sets the gauge's upper bound.
			mWD_JAUGE_progression.setBorneMax(WDAPIChaine.chaineOccurrence(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter, new WDChaineU("\r\n")));
			// Plane 2 holds the progress display. It is switched back to plane 1 once the loop
			// ends.
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(2);
			IWDParcours parcoursChaine = null;
			try
			{
				parcoursChaine = WDParcoursSousChaine.pourTout(vWD_sFichier, GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.getString(), "\r\n", 2);
				while (true)
				{
					if (!parcoursChaine.testParcours())
					{
						break;
					}
					fWD_reduction(parcoursChaine.getVariableParcours(), vWP_lLargeur, vWP_lHauteur);
					mWD_JAUGE_progression.opInc();
					// Lets pending UI events run, including whatever sets the cancel flag checked
					// just below. Without this call the cancel could not be seen until the loop
					// had finished.
					WDAPIVM.multitache(20);
					if (vWD_gbAnnuler.opEgal(true)) {
						break;
					}
				}
			}
			finally
			{
				// The iteration is always closed, even when a reduction throws.
				if (parcoursChaine != null)
				{
					parcoursChaine.finParcours();
				}
			}
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
			fWD_actualise();
			mWD_IMG_apercu.setValeur("");
			// The list is emptied so that a later selection or drop does not process the same
			// files again.
			GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur("");
		}
		finally {
			finExecProcLocale();
		}
	}
	
	/**
	 * Adds a file path, or every .jpg of a folder, to the pending list. Every added block ends
	 * with CRLF, which the counting and splitting in lancement rely on.
	 */
	public void fWD_ajouteFichierAtraiter(WDObjet paramChemin)
	{
		initExecProcLocale("AjouteFichierAtraiter");
		try {
			WDObjet vWP_sListeFichier = new WDChaineU();
			WDObjet vWP_sFichier = WDParametre.traiterParametre(paramChemin, 1, false, 16);
			
			if (WDAPIFichier.fRepertoireExiste(vWP_sFichier.getString()).opEgal(true))
			{
				// A folder's listing is appended as one block followed by a single CRLF, so the
				// listing itself is expected to be CRLF-separated.
				vWP_sListeFichier.setValeur(WDAPIFichier.fListeFichier(WDAPIChaine.completeRep(vWP_sFichier.getString()).opPlus("*.jpg").getString(), new WDEntier(5)));
				GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.opPlus(vWP_sListeFichier.opPlus("\r\n")));
			}
			else {
				GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsListeFichierAtraiter.opPlus(vWP_sFichier.opPlus("\r\n")));
			}
		}
		finally {
			finExecProcLocale();
		}
	}
	
}
