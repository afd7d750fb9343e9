import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window class for "FEN_principal": it declares one field per control, creates them in
 * creerChamps() and registers them by name in initialiserObjet().
 */
public class GWDFFEN_principal extends WDFenetre
{
	public WDGroupe mWD_GRFAA_BTNETATRTF;
	public WDGroupe mWD_GR_formatperso;
	public GWDFRM_SansNom1 mWD_FRM_SansNom1;
	public GWDIMG_image mWD_IMG_image;
	public GWDCOMBO_format mWD_COMBO_format;
	public GWDJAUGE_progression mWD_JAUGE_progression;
	public GWDBTN_annuler mWD_BTN_annuler;
	public GWDZR_Photo mWD_ZR_Photo;
	public GWDBTN_SansNom6 mWD_BTN_SansNom6;
	public GWDLIB_info mWD_LIB_info;
	public GWDJAUGE_email mWD_JAUGE_email;
	public GWDIMG__0_256x256 mWD_IMG__0_256x256;
	public GWDBTN_SansNom7 mWD_BTN_SansNom7;
	public GWDINT_destination mWD_INT_destination;
	public GWDIMG_Web24 mWD_IMG_Web24;
	public GWDIMG_Mail24 mWD_IMG_Mail24;
	public GWDIMG_Imprimante24 mWD_IMG_Imprimante24;
	public GWDIMG_Moins24 mWD_IMG_Moins24;
	public GWDIMG_Plus24 mWD_IMG_Plus24;
	public GWDIMG_corbeil mWD_IMG_corbeil;
	public GWDIMG_indicateur mWD_IMG_indicateur;
	public GWDIMG_apercu mWD_IMG_apercu;
	public GWDLIB_SansNom4 mWD_LIB_SansNom4;
	public GWDLIB_SansNom5 mWD_LIB_SansNom5;
	public GWDLIB_SansNom6 mWD_LIB_SansNom6;
	public GWDLIB_SansNom7 mWD_LIB_SansNom7;
	public GWDIMG_Recadrage mWD_IMG_Recadrage;
	public GWDSAI_expediteur mWD_SAI_expediteur;
	public GWDSAI_destinataire mWD_SAI_destinataire;
	public GWDSAI_destinataire_copy mWD_SAI_destinataire_copy;
	public GWDSAI_sujet mWD_SAI_sujet;
	public GWDSAI_message mWD_SAI_message;
	public GWDBTN_BOUTON mWD_BTN_BOUTON;
	public GWDBTN_Lien mWD_BTN_Lien;
	public GWDBTN_suivant mWD_BTN_suivant;
	public GWDBTN_SansNom8 mWD_BTN_SansNom8;
	public GWDJAUGE_autre mWD_JAUGE_autre;
	public GWDSAI_perso_largeur mWD_SAI_perso_largeur;
	public GWDSAI_perso_hauteur mWD_SAI_perso_hauteur;
	public GWDIMG_Cadre24 mWD_IMG_Cadre24;
	public GWDIMG_Perso24 mWD_IMG_Perso24;
	public GWDIMG_Tv24 mWD_IMG_Tv24;
	public GWDIMG_autre mWD_IMG_autre;
	public GWDIMG_autre_zip mWD_IMG_autre_zip;
	public GWDIMG_autre_dossier64 mWD_IMG_autre_dossier64;
	public GWDBTN_emjysoft mWD_BTN_emjysoft;
	public GWDIMG__ mWD_IMG__;
	public GWDIMG__1 mWD_IMG__1;
	public GWDIMG__2 mWD_IMG__2;
	public GWDIMG__13_256x256 mWD_IMG__13_256x256;
	public GWDBTN_suivant1 mWD_BTN_suivant1;
	public GWDBTN_suivant2 mWD_BTN_suivant2;
	public GWDIMG_langue mWD_IMG_langue;
	public GWDIMG_info mWD_IMG_info;
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;
	public GWDLIB_SansNom8 mWD_LIB_SansNom8;
	public GWDLIB_SansNom9 mWD_LIB_SansNom9;
	public GWDIMG__3 mWD_IMG__3;
	public GWDBTN_selection mWD_BTN_selection;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;

	/**
	 * Adding a control means three matching edits: a field, a constructor call here, and an
	 * initialiserObjet()/ajouter pair below. If the field is declared but not constructed here,
	 * initialiserObjet() throws a NullPointerException.
	 */
	@Override
	protected void creerChamps()
	{
		// Each control is only constructed here. It is not yet initialised or attached to the
		// window; initialiserObjet() does that afterwards, so every field must be non-null before
		// initialiserObjet() runs.
		mWD_GRFAA_BTNETATRTF = new WDGroupe();
		mWD_GR_formatperso = new WDGroupe();
		mWD_FRM_SansNom1 = new GWDFRM_SansNom1();
		mWD_IMG_image = new GWDIMG_image();
		mWD_COMBO_format = new GWDCOMBO_format();
		mWD_JAUGE_progression = new GWDJAUGE_progression();
		mWD_BTN_annuler = new GWDBTN_annuler();
		mWD_ZR_Photo = new GWDZR_Photo();
		mWD_BTN_SansNom6 = new GWDBTN_SansNom6();
		mWD_LIB_info = new GWDLIB_info();
		mWD_JAUGE_email = new GWDJAUGE_email();
		mWD_IMG__0_256x256 = new GWDIMG__0_256x256();
		mWD_BTN_SansNom7 = new GWDBTN_SansNom7();
		mWD_INT_destination = new GWDINT_destination();
		mWD_IMG_Web24 = new GWDIMG_Web24();
		mWD_IMG_Mail24 = new GWDIMG_Mail24();
		mWD_IMG_Imprimante24 = new GWDIMG_Imprimante24();
		mWD_IMG_Moins24 = new GWDIMG_Moins24();
		mWD_IMG_Plus24 = new GWDIMG_Plus24();
		mWD_IMG_corbeil = new GWDIMG_corbeil();
		mWD_IMG_indicateur = new GWDIMG_indicateur();
		mWD_IMG_apercu = new GWDIMG_apercu();
		mWD_LIB_SansNom4 = new GWDLIB_SansNom4();
		mWD_LIB_SansNom5 = new GWDLIB_SansNom5();
		mWD_LIB_SansNom6 = new GWDLIB_SansNom6();
		mWD_LIB_SansNom7 = new GWDLIB_SansNom7();
		mWD_IMG_Recadrage = new GWDIMG_Recadrage();
		mWD_SAI_expediteur = new GWDSAI_expediteur();
		mWD_SAI_destinataire = new GWDSAI_destinataire();
		mWD_SAI_destinataire_copy = new GWDSAI_destinataire_copy();
		mWD_SAI_sujet = new GWDSAI_sujet();
		mWD_SAI_message = new GWDSAI_message();
		mWD_BTN_BOUTON = new GWDBTN_BOUTON();
		mWD_BTN_Lien = new GWDBTN_Lien();
		mWD_BTN_suivant = new GWDBTN_suivant();
		mWD_BTN_SansNom8 = new GWDBTN_SansNom8();
		mWD_JAUGE_autre = new GWDJAUGE_autre();
		mWD_SAI_perso_largeur = new GWDSAI_perso_largeur();
		mWD_SAI_perso_hauteur = new GWDSAI_perso_hauteur();
		mWD_IMG_Cadre24 = new GWDIMG_Cadre24();
		mWD_IMG_Perso24 = new GWDIMG_Perso24();
		mWD_IMG_Tv24 = new GWDIMG_Tv24();
		mWD_IMG_autre = new GWDIMG_autre();
		mWD_IMG_autre_zip = new GWDIMG_autre_zip();
		mWD_IMG_autre_dossier64 = new GWDIMG_autre_dossier64();
		mWD_BTN_emjysoft = new GWDBTN_emjysoft();
		mWD_IMG__ = new GWDIMG__();
		mWD_IMG__1 = new GWDIMG__1();
		mWD_IMG__2 = new GWDIMG__2();
		mWD_IMG__13_256x256 = new GWDIMG__13_256x256();
		mWD_BTN_suivant1 = new GWDBTN_suivant1();
		mWD_BTN_suivant2 = new GWDBTN_suivant2();
		mWD_IMG_langue = new GWDIMG_langue();
		mWD_IMG_info = new GWDIMG_info();
		mWD_IMG_SansNom1 = new GWDIMG_SansNom1();
		mWD_LIB_SansNom8 = new GWDLIB_SansNom8();
		mWD_LIB_SansNom9 = new GWDLIB_SansNom9();
		mWD_IMG__3 = new GWDIMG__3();
		mWD_BTN_selection = new GWDBTN_selection();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();

	}

	@Override
	public void initialiserObjet()
	{
		// Fixes the window's identity and settings, then registers every control, then calls
		// terminerInitialisation(). The settings come first so they are in place before any
		// control is added.
		super.setQuid(2326182334751996345L);
		super.setChecksum("1650111004");
		super.setNom("FEN_principal");
		super.setType(1);
		// Each WDChaineMultilangue.getString call takes one string per language. The title below
		// shows the order: French first, then English. Empty pairs leave the tooltip and note
		// blank in both languages.
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuel(null);
		super.setNote(WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		// 16777215 is 0xFFFFFF, all three 8-bit colour channels at maximum, so the background is
		// white; the foreground colour 0 is black.
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The window opens at 671 x 588. setRedimensionnable(false) below keeps the user from
		// resizing it, so the 20000 x 20000 maximum and the -1, -1 minimum have little effect.
		super.setTailleInitiale(671, 588);
		super.setTitre(WDChaineMultilangue.getString("Photo Réducteur Mac","Photo Reducer Mac"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setBarreDeMessage(false);
		super.setPositionFenetre(3);
		super.setBarreDeTitre(true);
		super.setTypeCadre(0);
		super.setRedimensionnable(false);
		super.setDeplacementParLeFond(false);
		super.setMenuOfficeXP(true);
		super.setThemeXP(false);
		super.setPersistant(false);
		super.setGFI(false);
		super.setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1);
		// This is an absolute path on a Windows drive. The grip image loads only where that file
		// exists.
		super.setPoigneeRedimensionnement("E:\\Dev\\Windev\\Projets\\Studio\\Mac\\Photo Réducteur\\Elegant_Resize.gif");
		super.setMargeZoneCliente(0, 0, 0, 0);

		// Listening is switched on before any control is registered, so every control added below
		// is registered while listening is already active.
		activerEcoute();
		// The two groups are WDGroupe instances, not generated control classes. They take
		// init(name) instead of initialiserObjet() and are added through the window's own ajouter,
		// not super.ajouter.
		mWD_GRFAA_BTNETATRTF.init("GRFAA_BTNETATRTF");
		ajouter("GRFAA_BTNETATRTF", mWD_GRFAA_BTNETATRTF);

		mWD_GR_formatperso.init("GR_formatperso");
		ajouter("GR_formatperso", mWD_GR_formatperso);

		// From here on, each control is initialised before it is added under its name. The name
		// string must match the one the rest of the program uses to look the control up. Two
		// controls added under the same name would clash.
		mWD_FRM_SansNom1.initialiserObjet();
		super.ajouter("FRM_SansNom1", mWD_FRM_SansNom1);

		mWD_IMG_image.initialiserObjet();
		super.ajouter("IMG_image", mWD_IMG_image);

		mWD_COMBO_format.initialiserObjet();
		super.ajouter("COMBO_format", mWD_COMBO_format);

		mWD_JAUGE_progression.initialiserObjet();
		super.ajouter("JAUGE_progression", mWD_JAUGE_progression);

		mWD_BTN_annuler.initialiserObjet();
		super.ajouter("BTN_annuler", mWD_BTN_annuler);

		mWD_ZR_Photo.initialiserObjet();
		super.ajouter("ZR_Photo", mWD_ZR_Photo);

		mWD_BTN_SansNom6.initialiserObjet();
		super.ajouter("BTN_SansNom6", mWD_BTN_SansNom6);

		mWD_LIB_info.initialiserObjet();
		super.ajouter("LIB_info", mWD_LIB_info);

		mWD_JAUGE_email.initialiserObjet();
		super.ajouter("JAUGE_email", mWD_JAUGE_email);

		mWD_IMG__0_256x256.initialiserObjet();
		super.ajouter("IMG__0_256x256", mWD_IMG__0_256x256);

		mWD_BTN_SansNom7.initialiserObjet();
		super.ajouter("BTN_SansNom7", mWD_BTN_SansNom7);

		mWD_INT_destination.initialiserObjet();
		super.ajouter("INT_destination", mWD_INT_destination);

		mWD_IMG_Web24.initialiserObjet();
		super.ajouter("IMG_Web24", mWD_IMG_Web24);

		mWD_IMG_Mail24.initialiserObjet();
		super.ajouter("IMG_Mail24", mWD_IMG_Mail24);

		mWD_IMG_Imprimante24.initialiserObjet();
		super.ajouter("IMG_Imprimante24", mWD_IMG_Imprimante24);

		mWD_IMG_Moins24.initialiserObjet();
		super.ajouter("IMG_Moins24", mWD_IMG_Moins24);

		mWD_IMG_Plus24.initialiserObjet();
		super.ajouter("IMG_Plus24", mWD_IMG_Plus24);

		mWD_IMG_corbeil.initialiserObjet();
		super.ajouter("IMG_corbeil", mWD_IMG_corbeil);

		mWD_IMG_indicateur.initialiserObjet();
		super.ajouter("IMG_indicateur", mWD_IMG_indicateur);

		mWD_IMG_apercu.initialiserObjet();
		super.ajouter("IMG_apercu", mWD_IMG_apercu);

		mWD_LIB_SansNom4.initialiserObjet();
		super.ajouter("LIB_SansNom4", mWD_LIB_SansNom4);

		mWD_LIB_SansNom5.initialiserObjet();
		super.ajouter("LIB_SansNom5", mWD_LIB_SansNom5);

		mWD_LIB_SansNom6.initialiserObjet();
		super.ajouter("LIB_SansNom6", mWD_LIB_SansNom6);

		mWD_LIB_SansNom7.initialiserObjet();
		super.ajouter("LIB_SansNom7", mWD_LIB_SansNom7);

		mWD_IMG_Recadrage.initialiserObjet();
		super.ajouter("IMG_Recadrage", mWD_IMG_Recadrage);

		mWD_SAI_expediteur.initialiserObjet();
		super.ajouter("SAI_expediteur", mWD_SAI_expediteur);

		mWD_SAI_destinataire.initialiserObjet();
		super.ajouter("SAI_destinataire", mWD_SAI_destinataire);

		mWD_SAI_destinataire_copy.initialiserObjet();
		super.ajouter("SAI_destinataire_copy", mWD_SAI_destinataire_copy);

		mWD_SAI_sujet.initialiserObjet();
		super.ajouter("SAI_sujet", mWD_SAI_sujet);

		mWD_SAI_message.initialiserObjet();
		super.ajouter("SAI_message", mWD_SAI_message);

		mWD_BTN_BOUTON.initialiserObjet();
		super.ajouter("BTN_BOUTON", mWD_BTN_BOUTON);

		mWD_BTN_Lien.initialiserObjet();
		super.ajouter("BTN_Lien", mWD_BTN_Lien);

		mWD_BTN_suivant.initialiserObjet();
		super.ajouter("BTN_suivant", mWD_BTN_suivant);

		mWD_BTN_SansNom8.initialiserObjet();
		super.ajouter("BTN_SansNom8", mWD_BTN_SansNom8);

		mWD_JAUGE_autre.initialiserObjet();
		super.ajouter("JAUGE_autre", mWD_JAUGE_autre);

		mWD_SAI_perso_largeur.initialiserObjet();
		super.ajouter("SAI_perso_largeur", mWD_SAI_perso_largeur);

		mWD_SAI_perso_hauteur.initialiserObjet();
		super.ajouter("SAI_perso_hauteur", mWD_SAI_perso_hauteur);

		mWD_IMG_Cadre24.initialiserObjet();
		super.ajouter("IMG_Cadre24", mWD_IMG_Cadre24);

		mWD_IMG_Perso24.initialiserObjet();
		super.ajouter("IMG_Perso24", mWD_IMG_Perso24);

		mWD_IMG_Tv24.initialiserObjet();
		super.ajouter("IMG_Tv24", mWD_IMG_Tv24);

		mWD_IMG_autre.initialiserObjet();
		super.ajouter("IMG_autre", mWD_IMG_autre);

		mWD_IMG_autre_zip.initialiserObjet();
		super.ajouter("IMG_autre_zip", mWD_IMG_autre_zip);

		mWD_IMG_autre_dossier64.initialiserObjet();
		super.ajouter("IMG_autre_dossier64", mWD_IMG_autre_dossier64);

		mWD_BTN_emjysoft.initialiserObjet();
		super.ajouter("BTN_emjysoft", mWD_BTN_emjysoft);

		mWD_IMG__.initialiserObjet();
		super.ajouter("IMG__", mWD_IMG__);

		mWD_IMG__1.initialiserObjet();
		super.ajouter("IMG__1", mWD_IMG__1);

		mWD_IMG__2.initialiserObjet();
		super.ajouter("IMG__2", mWD_IMG__2);

		mWD_IMG__13_256x256.initialiserObjet();
		super.ajouter("IMG__13_256x256", mWD_IMG__13_256x256);

		mWD_BTN_suivant1.initialiserObjet();
		super.ajouter("BTN_suivant1", mWD_BTN_suivant1);

		mWD_BTN_suivant2.initialiserObjet();
		super.ajouter("BTN_suivant2", mWD_BTN_suivant2);

		mWD_IMG_langue.initialiserObjet();
		super.ajouter("IMG_langue", mWD_IMG_langue);

		mWD_IMG_info.initialiserObjet();
		super.ajouter("IMG_info", mWD_IMG_info);

		mWD_IMG_SansNom1.initialiserObjet();
		super.ajouter("IMG_SansNom1", mWD_IMG_SansNom1);

		mWD_LIB_SansNom8.initialiserObjet();
		super.ajouter("LIB_SansNom8", mWD_LIB_SansNom8);

		mWD_LIB_SansNom9.initialiserObjet();
		super.ajouter("LIB_SansNom9", mWD_LIB_SansNom9);

		mWD_IMG__3.initialiserObjet();
		super.ajouter("IMG__3", mWD_IMG__3);

		mWD_BTN_selection.initialiserObjet();
		super.ajouter("BTN_selection", mWD_BTN_selection);

		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);

		// Must stay the last call. Controls added after it would miss whatever finishing work the
		// window does here.
		super.terminerInitialisation();
	}

}
