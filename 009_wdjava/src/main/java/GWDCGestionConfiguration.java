/*
 * Manages the configuration files kept in the data folder that GWDPAlbumin's folder and separator
 * fields point to. Connection settings are stored in ".albumin" ini files under a "connexion"
 * section, and display settings under a "config" section. Each kind has a loader and a saver that
 * use the same key names. Listing galleries goes through a shared static string: fWD_listeGaleries
 * clears it, then fListeFichier calls fWD_listeGaleriesCallBack for each match to append the name,
 * then the method reads the names back by position. fWD_parserConfiguration turns a configuration
 * object into a config.php file: it extracts a template from the running executable's archive,
 * substitutes its "$key" markers and writes the result to the temporary configuration path.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDate;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIExe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPINum;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIReg;
import fr.pcsoft.wdjava.api.WDSTD.WDAPISys;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.api.WDZIP.WDAPIZip;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.UnsupportedEncodingException;

/**
 * Every member is static, so the one piece of state, the file-name buffer, is shared by all
 * callers of the class rather than held per object.
 */
class GWDCGestionConfiguration
{
	/**
	 * Resets the shared file list to an empty string. fWD_listeGaleries repeats this reset before
	 * each listing, so the gallery list does not depend on this method having run first.
	 */
	static public void GWDCGestionConfiguration_Init()
	{
		vWD_sListeFichiers.setValeur("");
	}

	/**
	 * Buffer filled only by fWD_listeGaleriesCallBack: each found file name followed by "\r\n".
	 * After two matches it holds "a.albumin\r\nb.albumin\r\n". fWD_listeGaleries reads entries
	 * back from it by position, starting at 1 as its loop does.
	 */
	static public WDObjet vWD_sListeFichiers = new WDChaine();

	/**
	 * Builds one line per ".albumin" file in the data folder. Each line is the gLien form of the
	 * file name followed directly by the "nom" value read from that file, and lines are joined by
	 * "\r\n". With no matching file the loop never runs and the empty string is returned.
	 */
	static public WDObjet fWD_listeGaleries()
	{
		// Count of matches returned by fListeFichier. It is the upper bound of the loop and also
		// decides where separators go.
		WDObjet vWD_nbFichiers = new WDEntier();
		WDObjet vWD_listeGaleries = new WDChaine();
		WDObjet vWD_nomFichier = new WDChaine();
		// Display name of the current gallery, taken from the file's "nom" key, or "Non spécifié"
		// when the file has no such key.
		WDObjet vWD_albumin_nom = new WDChaine();

		// initialisations
		vWD_sListeFichiers.setValeur(""); // init sur le callback

		// The pattern is data folder + separator + "*.albumin". The callback is passed by its name
		// as a string, which the Java compiler does not check, so renaming this class or
		// fWD_listeGaleriesCallBack must be mirrored in this text. The 0 is handed back to the
		// callback as its first parameter, which the callback ignores. The buffer has to be
		// cleared before this call because the callback only ever appends.
		vWD_nbFichiers.setValeur(WDAPIFichier.fListeFichier((GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash)).opPlus("*").opPlus(".albumin").getString() // Filename
																		, new WDChaine("GWDCGestionConfiguration.fWD_listeGaleriesCallBack"), new WDEntier(0), 2)); // callback, Param.
		
		vWD_albumin_nom.setValeur("");
		// Walks positions 1 to nbFichiers inclusive. Trace with two files a.albumin and b.albumin:
		// i=1 extracts "a.albumin" and i=2 extracts "b.albumin". The trailing "\r\n" in the buffer
		// leaves an empty third entry that the loop never reaches.
		for (WDObjet vWD_i = new WDEntier(1); vWD_i.opInfEgal(vWD_nbFichiers); vWD_i.opInc())
		{
			// Nom du fichier à la position courante de la liste
			vWD_nomFichier.setValeur(WDAPIChaine.extraitChaine(vWD_sListeFichiers, vWD_i.getInt() // pos
																											+ 0, "\r\n")); // delim
			// Skips an empty entry, so no ini read is attempted on a path made of the data folder
			// and separator alone.
			if (vWD_nomFichier.opDiff(""))
			{
				// Lire le nom de la galerie
				vWD_albumin_nom.setValeur(WDAPIReg.iniLit("connexion", // Section
																									"nom", // Clef
																									"Non spécifié", // Defaut
																									(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash)).opPlus(vWD_nomFichier).getString())); // NomFich.ini
				// Ajouter le lien et le nom à la liste
				vWD_listeGaleries.setValeur(vWD_listeGaleries.opPlus((WDAPIDessin.gLien((vWD_nomFichier).getString()))
																																																 .opPlus(vWD_albumin_nom)));
				// Séparateur "\r\n" entre lignes (sauf à la fin)
				if (vWD_i.opInf(vWD_nbFichiers))
				{
					// The separator is added only while i < nbFichiers, so the result has no
					// trailing "\r\n". For two files it is line1 + "\r\n" + line2, and for a
					// single file no separator is added at all.
					vWD_listeGaleries.setValeur(vWD_listeGaleries.opPlus("\r\n"));
				}
			}
		}
		// The caller gets the formatted lines. The shared buffer still holds the raw names until
		// the next listing clears it.
		return vWD_listeGaleries;
	}

	/**
	 * Turns a display title into a file-name stem by chaining four string steps, each applied to
	 * the previous step's output. Example: "Été Plage" is lowercased to "été plage", stripped of
	 * accents to "ete plage" and has its space replaced to give "ete_plage".
	 * fWD_enregistrerParametresConnexion appends ".albumin" to the result to name the saved file.
	 */
	static public WDObjet fWD_titreVersFichier(final WDObjet par_WD_titre)
	{
		WDObjet vWD_titre = new WDChaine();

		vWD_titre.setValeur(par_WD_titre);

		// Runs before the underscore replacement, so any space sansEspace removes never gets a
		// chance to become an underscore.
		vWD_titre.setValeur(WDAPIChaine.sansEspace(vWD_titre));
		vWD_titre.setValeur(WDAPIChaine.minuscule(vWD_titre));
		vWD_titre.setValeur(WDAPIChaine.sansAccent(vWD_titre));
		// Only the plain space character is replaced. Other punctuation in the title passes
		// through into the file name unchanged.
		vWD_titre.setValeur(WDAPIChaine.remplace(vWD_titre, new WDChaine(" "), new WDChaine("_")));

		return vWD_titre;
	}

	/**
	 * Saves a connection object as "<data folder><separator><stem>.albumin", with one key per
	 * field in the "connexion" section and the stem derived from the object's name by
	 * fWD_titreVersFichier. Because the file name follows the name, saving an object whose name
	 * has changed writes a new file rather than updating the earlier one.
	 * fWD_supprimerConfiguration removes a file by name. The argument must be a
	 * GWDCParametresConnexion, or the first cast throws ClassCastException.
	 */
	static public void fWD_enregistrerParametresConnexion(final WDObjet par_WD_parametres)
	{
		WDObjet vWD_nomFichier = new WDChaine();

		// Example: name "Mon Site" with data folder "data" and separator "/" gives
		// "data/mon_site.albumin".
		vWD_nomFichier.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(fWD_titreVersFichier(((GWDCParametresConnexion)par_WD_parametres).mWD_sNom))
								.opPlus(".albumin"));

		// The "nom" key keeps the untransformed name, so accents and spaces survive here even
		// though they were removed from the file name. fWD_listeGaleries displays this value and
		// fWD_chargerParametresConnexion reads it back.
		WDAPIReg.iniEcrit("connexion", new WDChaine("nom"), // Section, Clef
															((GWDCParametresConnexion)par_WD_parametres).mWD_sNom, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("connexion", new WDChaine("serveur"), // Section, Clef
															((GWDCParametresConnexion)par_WD_parametres).mWD_sServeur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		// The port is a numeric field, so it is converted to text before writing. The loader
		// reverses this with val.
		WDAPIReg.iniEcrit("connexion", new WDChaine("port"), // Section, Clef
															WDAPINum.numeriqueVersChaine(((GWDCParametresConnexion)par_WD_parametres).mWD_iPort), vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("connexion", new WDChaine("utilisateur"), // Section, Clef
															((GWDCParametresConnexion)par_WD_parametres).mWD_sUtilisateur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("connexion", new WDChaine("mdp"), // Section, Clef
															((GWDCParametresConnexion)par_WD_parametres).mWD_sMdp, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		// These six key names must stay identical to the ones read in
		// fWD_chargerParametresConnexion, or a saved value is not found there and the loader's
		// default is used instead.
		WDAPIReg.iniEcrit("connexion", new WDChaine("albulle_rep"), // Section, Clef
															((GWDCParametresConnexion)par_WD_parametres).mWD_sAlbulleRep, vWD_nomFichier.getString()); // Valeur / Fic.Ini
	}

	/**
	 * Called by fListeFichier for each file matching the pattern. It appends the name plus "\r\n"
	 * to the shared buffer, so the order of calls fixes the positions fWD_listeGaleries later
	 * reads. The first parameter receives the 0 given at registration and is not used.
	 */
	static public void fWD_listeGaleriesCallBack(final WDObjet par_WD_sParam, final WDObjet par_WD_sNomFichier)
	{
		// Séparateur entre lignes
		vWD_sListeFichiers.setValeur(vWD_sListeFichiers.opPlus(par_WD_sNomFichier.opPlus("\r\n")));
	}

	/**
	 * Reads a connection object back from a file in the data folder into a new
	 * GWDCParametresConnexion. Unlike the saver, it takes the full file name with its extension,
	 * such as "mon_site.albumin", not the display name. A missing key yields its default: "Non
	 * spécifié" for the name and an empty string for every other field.
	 */
	static public WDObjet fWD_chargerParametresConnexion(final WDObjet par_WD_ScriptConnexion)
	{
		WDObjet vWD_nomFichier = new WDChaine();
		WDObjet vWD_parametresConnexion = null;

		// No extension is appended here, so the argument must already include ".albumin".
		vWD_nomFichier.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(par_WD_ScriptConnexion));

		// A fresh object on each call, so two loads never share the same field objects.
		vWD_parametresConnexion = new GWDCParametresConnexion();

		// Lire les paramètres de connexion
		((GWDCParametresConnexion)vWD_parametresConnexion).mWD_sNom.setValeur(WDAPIReg.iniLit("connexion", // Section
																																						"nom", // Clef
																																						"Non spécifié", // Defaut
																																						vWD_nomFichier.getString())); // NomFich.ini
		((GWDCParametresConnexion)vWD_parametresConnexion).mWD_sServeur.setValeur(WDAPIReg.iniLit("connexion", // Section
																																							"serveur", // Clef
																																							"", // Defaut
																																							vWD_nomFichier.getString())); // NomFich.ini
		((GWDCParametresConnexion)vWD_parametresConnexion).mWD_iPort.setValeur(WDAPIChaine.val(WDAPIReg.iniLit("connexion", // Section
																																																	"port", // Clef
																																																	"", // Defaut
																																																	vWD_nomFichier.getString()))); // NomFich.ini
		((GWDCParametresConnexion) vWD_parametresConnexion).mWD_sUtilisateur.setValeur(WDAPIReg.iniLit("connexion", // Section
																																						"utilisateur", // Clef
																																						"", // Defaut
																																						vWD_nomFichier.getString())); // NomFich.ini
		((GWDCParametresConnexion) vWD_parametresConnexion).mWD_sMdp.setValeur(WDAPIReg.iniLit("connexion", // Section
																																					"mdp", // Clef
																																					"", // Defaut
																																					vWD_nomFichier.getString())); // NomFich.ini
		((GWDCParametresConnexion) vWD_parametresConnexion).mWD_sAlbulleRep.setValeur(WDAPIReg.iniLit("connexion", // Section
																																						"albulle_rep", // Clef
																																						"", // Defaut
																																						vWD_nomFichier.getString())); // NomFich.ini

		// Returned as WDObjet; callers cast it back to GWDCParametresConnexion to reach the
		// fields.
		return vWD_parametresConnexion;
	}

	/**
	 * Deletes a file from the data folder. Like the loaders, it expects the complete file name,
	 * extension included, and not the title passed to the saver.
	 */
	static public void fWD_supprimerConfiguration(final WDObjet par_WD_NomFichier)
	{
		WDAPIFichier.fSupprime( GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(par_WD_NomFichier).getString() );
	}

	/**
	 * Reads every display setting from the "config" section of a file in the data folder into a
	 * new GWDCConfiguration. Each value is stored as the text iniLit returns: booleans as
	 * "true"/"false" and numbers as digits such as "20". Any key absent from the file takes the
	 * default written beside it, for example "20" thumbnails per page or "644" for chmod_fichiers.
	 */
	static public WDObjet fWD_chargerConf(final WDObjet par_WD_ScriptConfiguration)
	{
		WDObjet vWD_nomFichier = new WDChaine();
		WDObjet vWD_confLocale = null;

		// As in the other loaders, the argument is a full file name relative to the data folder;
		// nothing is appended to it.
		vWD_nomFichier.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(par_WD_ScriptConfiguration));

		// The keys read below mirror the writes in fWD_enregistrerConf and the "$key" markers in
		// fWD_parserConfiguration. Adding a setting means adding it in all three places with the
		// same key spelling.
		vWD_confLocale = new GWDCConfiguration();

		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherEntete.setValeur(WDAPIReg.iniLit("config", "afficher_entete", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssTitre.setValeur(WDAPIReg.iniLit("config", "titre", "Ma galerie photos", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssSousTitre.setValeur(WDAPIReg.iniLit("config", "sous_titre", "...contient sûrement des images à découvrir !",
																																																vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbFermer.setValeur(WDAPIReg.iniLit("config", "fermer", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssMessageFermeture.setValeur(WDAPIReg.iniLit("config", "message_fermeture",
																																														"Les galeries sont temporairement fermées. Elle seront réouvertes dès que possible. <br /><br />Merci de votre patience et de votre compréhension.",
																																														vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherVersion.setValeur(WDAPIReg.iniLit("config", "afficher_version", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherNbPhotos.setValeur(WDAPIReg.iniLit("config", "afficher_nb_photos", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherNbSiVide.setValeur(WDAPIReg.iniLit("config", "afficher_nb_si_vide", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbDeroulerTout.setValeur(WDAPIReg.iniLit("config", "derouler_tout", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierData.setValeur(WDAPIReg.iniLit("config", "dossier_data", "data/", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierPhotos.setValeur(WDAPIReg.iniLit("config", "dossier_photos", "photos/", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierMiniatures.setValeur(WDAPIReg.iniLit("config", "dossier_miniatures", "miniatures/",
																																													vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierOriginales.setValeur(WDAPIReg.iniLit("config", "dossier_originales", "originales/",
																																													vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssTexteAccueil.setValeur(WDAPIReg.iniLit("config", "texte_accueil", "texte_accueil.html",
																																												vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierThemes.setValeur(WDAPIReg.iniLit("config", "dossier_themes", "themes/", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_ssThemeActif.setValeur(WDAPIReg.iniLit("config", "theme_actif", "albulle/", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbFichiersUtf8.setValeur(WDAPIReg.iniLit("config", "fichiers_utf8", "true", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesParPage.setValeur(WDAPIReg.iniLit("config", "vignettes_par_page", "20", vWD_nomFichier
																																																												.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesQualite.setValeur(WDAPIReg.iniLit("config", "vignettes_qualite", "80", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesLargeur.setValeur(WDAPIReg.iniLit("config", "vignettes_largeur", "150", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesHauteur.setValeur(WDAPIReg.iniLit("config", "vignettes_hauteur", "113", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesLargeurDiapo.setValeur(WDAPIReg.iniLit("config", "vignettes_largeur_diapo", "78", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siVignettesHauteurDiapo.setValeur(WDAPIReg.iniLit("config", "vignettes_hauteur_diapo", "59", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherNoms.setValeur(WDAPIReg.iniLit("config", "afficher_noms", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherPoids.setValeur(WDAPIReg.iniLit("config", "afficher_poids", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbRemplacerTiretsBas.setValeur(WDAPIReg.iniLit("config", "remplacer_tirets_bas", "true",
																																													vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherExtension.setValeur(WDAPIReg.iniLit("config", "afficher_extension", "false", vWD_nomFichier
																																																												.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbAfficherDimensions.setValeur(WDAPIReg.iniLit("config", "afficher_dimensions", "true",
																																														vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbRappelerSousDossiers.setValeur(WDAPIReg.iniLit("config", "rappeler_sous_dossiers", "true",
																																														vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbRappelerSiVide.setValeur(WDAPIReg.iniLit("config", "rappeler_si_vide", "false", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbFiltresPrefixesActif.setValeur(WDAPIReg.iniLit("config", "filtre_prefixes_actif", "true", vWD_nomFichier
																																																												.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssPrefixeSeparateur.setValeur(WDAPIReg.iniLit("config", "prefixe_separateur", "_", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbModeDiapoDefaut.setValeur(WDAPIReg.iniLit("config", "mode_diapo_defaut", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureJs.setValeur(WDAPIReg.iniLit("config", "ouverture_js", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siPopupLargeur.setValeur(WDAPIReg.iniLit("config", "popup_largeur", "0", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siPopupHauteur.setValeur(WDAPIReg.iniLit("config", "popup_hauteur", "0", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureLbx.setValeur(WDAPIReg.iniLit("config", "ouverture_lbx", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureBlk.setValeur(WDAPIReg.iniLit("config", "ouverture_blk", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureBlkDiapo.setValeur(WDAPIReg.iniLit("config", "ouverture_blk_diapo", "false", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureJsDiapo.setValeur(WDAPIReg.iniLit("config", "ouverture_js_diapo", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbOuvertureLbxDiapo.setValeur(WDAPIReg.iniLit("config", "ouverture_lbx_diapo", "false", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbPanierActif.setValeur(WDAPIReg.iniLit("config", "panier_actif", "true", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siPanierCapaMax.setValeur(WDAPIReg.iniLit("config", "panier_capa_max", "0", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_siPanierPoidsMax.setValeur(WDAPIReg.iniLit("config", "panier_poids_max", "20", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssPanierNomArchive.setValeur(WDAPIReg.iniLit("config", "panier_nom_archive", "Photos", vWD_nomFichier
																																																												.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbPanierNoReadFile.setValeur(WDAPIReg.iniLit("config", "panier_no_readfile", "false", vWD_nomFichier
																																																												.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbIntegrationSite.setValeur(WDAPIReg.iniLit("config", "integration_site", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbSortieIso.setValeur(WDAPIReg.iniLit("config", "sortie_iso", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_sbConserverUrl.setValeur(WDAPIReg.iniLit("config", "conserver_url", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssHomeHref.setValeur(WDAPIReg.iniLit("config", "home_href", "", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssHomeTexte.setValeur(WDAPIReg.iniLit("config", "home_texte", "", vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_sbModeCentre.setValeur(WDAPIReg.iniLit("config", "mode_centre", "false", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssDossierCentre.setValeur(WDAPIReg.iniLit("config", "dossier_centre", "centre/", vWD_nomFichier.getString()));
		((GWDCConfiguration) vWD_confLocale).mWD_ssExtensionCentre.setValeur(WDAPIReg.iniLit("config", "extension_centre", ".zip",
																																													vWD_nomFichier.getString()));

		((GWDCConfiguration) vWD_confLocale).mWD_siChmodFichiers.setValeur(WDAPIReg.iniLit("config", "chmod_fichiers", "644", vWD_nomFichier.getString()));

		// Returned as WDObjet; the caller casts it to GWDCConfiguration before reading fields or
		// passing it on.
		return vWD_confLocale;
	}

	/**
	 * Writes every listed field of a GWDCConfiguration into the "config" section of the named file
	 * in the data folder. It uses the key names fWD_chargerConf reads, so saving and then loading
	 * reproduces the values. The loader keeps values as text, so they are written back in that
	 * same form.
	 */
	static public void fWD_enregistrerConf(final WDObjet par_WD_NomFichier, final WDObjet par_WD_confInit)
	{
		WDObjet vWD_nomFichier = new WDChaine();

		// Same path rule as fWD_chargerConf: a full file name relative to the data folder, with no
		// extension added.
		vWD_nomFichier.setValeur(GWDPAlbumin.vWD_ga_sDossierDataAdresse.opPlus(GWDPAlbumin.vWD_ga_sSlash).opPlus(par_WD_NomFichier));

		// Every write below targets this one path, one key per call. Keys in the file that are not
		// listed here are never written by this method.
		WDAPIReg.iniEcrit("config", new WDChaine("afficher_entete"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherEntete, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("titre"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssTitre, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("sous_titre"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssSousTitre, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("fermer"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbFermer, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("message_fermeture"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssMessageFermeture, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_version"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherVersion, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_nb_photos"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherNbPhotos, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_nb_si_vide"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherNbSiVide, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("derouler_tout"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbDeroulerTout, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_data"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierData, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_photos"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierPhotos, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_miniatures"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierMiniatures, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_originales"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierOriginales, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("texte_accueil"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssTexteAccueil, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_themes"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierThemes, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("theme_actif"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssThemeActif, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("fichiers_utf8"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbFichiersUtf8, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		// Numeric settings such as vignettes_par_page are written straight from the stored object.
		// There is no numeriqueVersChaine step like the one used for the port in
		// fWD_enregistrerParametresConnexion.
		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_par_page"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesParPage, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_qualite"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesQualite, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_largeur"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesLargeur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_hauteur"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesHauteur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_largeur_diapo"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesLargeurDiapo, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("vignettes_hauteur_diapo"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siVignettesHauteurDiapo, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_noms"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherNoms, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_poids"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherPoids, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("remplacer_tirets_bas"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbRemplacerTiretsBas, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_extension"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherExtension, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("afficher_dimensions"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbAfficherDimensions, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("rappeler_sous_dossiers"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbRappelerSousDossiers, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("rappeler_si_vide"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbRappelerSiVide, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		// The key is spelled "filtre_prefixes_actif" although the field is
		// mWD_sbFiltresPrefixesActif. The loader and the "$filtre_prefixes_actif" marker use the
		// same key spelling, and that shared spelling is what links them.
		WDAPIReg.iniEcrit("config", new WDChaine("filtre_prefixes_actif"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbFiltresPrefixesActif, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("prefixe_separateur"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssPrefixeSeparateur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("mode_diapo_defaut"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbModeDiapoDefaut, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_js"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureJs, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("popup_largeur"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siPopupLargeur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("popup_hauteur"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siPopupHauteur, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_lbx"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureLbx, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_blk"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureBlk, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_blk_diapo"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureBlkDiapo, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_js_diapo"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureJsDiapo, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("ouverture_lbx_diapo"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbOuvertureLbxDiapo, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("panier_actif"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbPanierActif, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("panier_capa_max"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siPanierCapaMax, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("panier_poids_max"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siPanierPoidsMax, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("panier_nom_archive"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssPanierNomArchive, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("panier_no_readfile"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbPanierNoReadFile, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("integration_site"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbIntegrationSite, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("sortie_iso"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbSortieIso, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("conserver_url"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbConserverUrl, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("home_href"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssHomeHref, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("home_texte"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssHomeTexte, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("mode_centre"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_sbModeCentre, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("dossier_centre"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssDossierCentre, vWD_nomFichier.getString()); // Valeur / Fic.Ini

		WDAPIReg.iniEcrit("config", new WDChaine("extension_centre"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_ssExtensionCentre, vWD_nomFichier.getString()); // Valeur / Fic.Ini
		
		// Last key written. A setting added to fWD_chargerConf also needs a line here, or after a
		// save and reload it comes back as the loader's default.
		WDAPIReg.iniEcrit("config", new WDChaine("chmod_fichiers"), // Section, Clef
															((GWDCConfiguration) par_WD_confInit).mWD_siChmodFichiers, vWD_nomFichier.getString()); // Valeur / Fic.Ini
	}

	// Extrait config.php de l'exécutable, y remplace les marqueurs $... par les
	// valeurs de la configuration et écrit le résultat dans le fichier de
	// configuration temporaire.
	static public void fWD_parserConfiguration(final WDObjet par_WD_confLocale)
	{
		// Holds the whole template text. Each replace below returns a new string that is stored
		// back here, so the substitutions build on one another in the order they are written.
		WDObjet vWD_reglages = new WDChaine();
		// Integer file handle from fCree, used by fEcrit and fFerme at the end.
		WDObjet vWD_descFichier = new WDEntier();

		// Extraire le modèle config.php de l'exécutable
		WDAPIZip.zipOuvre("Exe", WDAPIExe.exeInfo("Nom").getString());
		// The running executable, whose name comes from exeInfo("Nom"), is opened as a zip archive
		// under the alias "Exe", and config.php is extracted into the data folder. The existence
		// check below tests vWD_ga_sConfAdresseTemp, so that path has to name the file this
		// extraction produces.
		WDAPIZip.zipExtraitFichier("Exe", new WDChaine("config.php"), GWDPAlbumin.vWD_ga_sDossierDataAdresse);
		// Closes the "Exe" alias before any file work, so a later call can open it again under the
		// same alias.
		WDAPIZip.zipFerme("Exe");

		// Stops when the extracted file is missing: exceptionDeclenche raises code 1 with the
		// message, so nothing below runs and no output file is written.
		if (WDAPIFichier.fFichierExiste(GWDPAlbumin.vWD_ga_sConfAdresseTemp.getString()).getBoolean() == false)
		{
			WDAPIVM.exceptionDeclenche(1, "Impossible d'extraire le fichier de configuration temporaire. Vérifiez les droits.");
		}

		// lecture complète de la configuration pour pouvoir la changer
		vWD_reglages.setValeur(WDAPIFichier.fChargeTexte(GWDPAlbumin.vWD_ga_sConfAdresseTemp.getString()));

		// Remplacement des valeurs dans le modèle
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_entete"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherEntete)); // Valeur
		// On a system whose sysVersionWindows() reports "LINUX", the free-text title goes through
		// utf8Encode before insertion; elsewhere the field object is inserted unchanged. Only the
		// title, subtitle and closing message get this treatment; every other marker is replaced
		// with the raw field.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$titre"), WDAPISys.sysVersionWindows().opEgal("LINUX") ? (new WDChaine(utf8Encode(((GWDCConfiguration)par_WD_confLocale).mWD_ssTitre.getString()))) : ((GWDCConfiguration)par_WD_confLocale).mWD_ssTitre));
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$sous_titre"), WDAPISys.sysVersionWindows().opEgal("LINUX") ? (new WDChaine(utf8Encode(((GWDCConfiguration)par_WD_confLocale).mWD_ssSousTitre.getString()))) : ((GWDCConfiguration)par_WD_confLocale).mWD_ssSousTitre));
		// Boolean settings are inserted as the "true"/"false" text loaded by fWD_chargerConf, so
		// the template receives exactly the text stored in the ini file.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$fermer"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbFermer)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$message_fermeture"), WDAPISys.sysVersionWindows().opEgal("LINUX") ? (new WDChaine(utf8Encode(((GWDCConfiguration)par_WD_confLocale).mWD_ssMessageFermeture.getString()))) : ((GWDCConfiguration)par_WD_confLocale).mWD_ssMessageFermeture));
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_version"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherVersion)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_nb_photos"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherNbPhotos)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_nb_si_vide"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherNbSiVide)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$derouler_tout"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbDeroulerTout)); // Valeur
		// Folder settings keep their trailing slash as stored, for example the default "data/",
		// because the value is inserted into the template as it stands.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_data"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierData)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_photos"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierPhotos)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_miniatures"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierMiniatures)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_originales"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierOriginales)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$texte_accueil"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssTexteAccueil)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_themes"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierThemes)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$theme_actif"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssThemeActif)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$fichiers_utf8"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbFichiersUtf8)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_par_page"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesParPage)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_qualite"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesQualite)); // Valeur
		// "$vignettes_largeur_diapo" must be replaced before "$vignettes_largeur", because the
		// shorter marker is a prefix of the longer one. In the reverse order, the longer marker
		// would become the width value followed by "_diapo", e.g. "150_diapo", and its own value
		// would never be inserted.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_largeur_diapo"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesLargeurDiapo)); // Valeur
		// Same prefix rule for height: "$vignettes_hauteur_diapo" is handled before
		// "$vignettes_hauteur".
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_hauteur_diapo"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesHauteurDiapo)); // Valeur
		// Only now, with both "_diapo" markers already gone, can the shorter width and height
		// markers be replaced without touching them.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_largeur"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesLargeur)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$vignettes_hauteur"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siVignettesHauteur)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_noms"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherNoms)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_poids"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherPoids)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$remplacer_tirets_bas"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbRemplacerTiretsBas)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_extension"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherExtension)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$afficher_dimensions"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbAfficherDimensions)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$rappeler_sous_dossiers"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbRappelerSousDossiers)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$rappeler_si_vide"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbRappelerSiVide)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$filtre_prefixes_actif"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbFiltresPrefixesActif)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$prefixe_separateur"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssPrefixeSeparateur)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$mode_diapo_defaut"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbModeDiapoDefaut)); // Valeur
		// "$ouverture_blk_diapo", "$ouverture_js_diapo" and "$ouverture_lbx_diapo" are replaced
		// before "$ouverture_js", "$ouverture_lbx" and "$ouverture_blk" for the same prefix
		// reason. Moving any of the short ones above its diapo variant would corrupt that variant.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_blk_diapo"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureBlkDiapo)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_js_diapo"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureJsDiapo)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_lbx_diapo"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureLbxDiapo)); // Valeur
		// At this point "$ouverture_js" can only match its own marker, since "$ouverture_js_diapo"
		// has already been replaced above.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_js"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureJs)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$popup_largeur"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siPopupLargeur)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$popup_hauteur"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siPopupHauteur)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_lbx"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureLbx)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$ouverture_blk"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbOuvertureBlk)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$panier_actif"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbPanierActif)); // Valeur
		// Numeric settings such as panier_capa_max are inserted as their stored digits, so the
		// default "0" appears in the output as the text 0.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$panier_capa_max"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siPanierCapaMax)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$panier_poids_max"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siPanierPoidsMax)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$panier_nom_archive"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssPanierNomArchive)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$panier_no_readfile"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbPanierNoReadFile)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$integration_site"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbIntegrationSite)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$sortie_iso"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbSortieIso)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$conserver_url"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbConserverUrl)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$home_href"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssHomeHref)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$home_texte"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssHomeTexte)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$mode_centre"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_sbModeCentre)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$dossier_centre"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssDossierCentre)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$extension_centre"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_ssExtensionCentre)); // Valeur
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$chmod_fichiers"), //item
															((GWDCConfiguration)par_WD_confLocale).mWD_siChmodFichiers)); // Valeur
		// Stamps the output with the current date in JJ/MM/AAAA form and the current time in
		// HH:MM:SS form, joined by " - " and followed by a fixed suffix. Each run therefore
		// produces different text even when the configuration is unchanged.
		vWD_reglages.setValeur(WDAPIChaine.remplace(vWD_reglages, new WDChaine("$modification"), //item
															// date et heure de la modification
															WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour() // Quoi=aujourd'hui
																																				, "JJ/MM/AAAA") // format
																																				.opPlus(" - ")
																																				.opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys() // Quoi=maintenant
																																																											, "HH:MM:SS")) // format
																																																											.opPlus(" depuis Albumin")));
		// The result goes to the same path the template was read from. The template was loaded in
		// full into vWD_reglages first, so this step can reuse that path.
		vWD_descFichier.setValeur(WDAPIFichier.fCree(GWDPAlbumin.vWD_ga_sConfAdresseTemp.getString()));
		// The whole substituted text is written in one call through the handle from fCree.
		WDAPIFichier.fEcrit(vWD_descFichier.getInt(), vWD_reglages);
		// Releases the handle. It is reached only when the write returned normally.
		WDAPIFichier.fFerme(vWD_descFichier.getInt());
	}

	/**
	 * Re-encodes a Java string: getBytes("UTF-8") produces its UTF-8 bytes, which new
	 * String(byte[]) then decodes with the platform default charset. With a UTF-8 default the
	 * result equals the input. With a single-byte default each non-ASCII character becomes several
	 * characters: "é", two bytes in UTF-8, becomes two characters, while ASCII text such as
	 * "Photos" is unchanged. A null argument throws NullPointerException from getBytes, which is
	 * not caught.
	 */
	public static String utf8Encode(final String p_string)
	{
		// The value returned only if the encoding step throws.
		String utf8Str = "";

		try
		{
			// "UTF-8" is a charset every Java platform is required to support, so the
			// UnsupportedEncodingException branch is not expected to run.
			byte[] utf8 = p_string.getBytes("UTF-8");

			// Convert buffer byte to string
			utf8Str = new String(utf8);
		}
		catch (UnsupportedEncodingException uee)
		{
		}

		return utf8Str;
	}
}
