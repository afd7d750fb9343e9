import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZip;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_principal extends WDFenetre
{
	// Declaration des champs
	public GWDCOMBO_format mWD_COMBO_format;
	public GWDZR_Photo mWD_ZR_Photo;
	public GWDLIB_info mWD_LIB_info;
	public GWDJAUGE_email mWD_JAUGE_email;
	public GWDINT_destination mWD_INT_destination;
	public GWDIMG_indicateur mWD_IMG_indicateur;
	public GWDSAI_expediteur mWD_SAI_expediteur;
	public GWDSAI_destinataire mWD_SAI_destinataire;
	public GWDSAI_destinataire_copy mWD_SAI_destinataire_copy;
	public GWDSAI_sujet mWD_SAI_sujet;
	public GWDSAI_message mWD_SAI_message;
	public GWDJAUGE_autre mWD_JAUGE_autre;

	// Declaration des procedures
	public void fWD_actualise_info()
	{
		initExecProcLocale("actualise_info");
		try
		{
			// Declaration des variables
			WDObjet vWD_nb_photo = new WDEntier();
			WDObjet vWD_taille = new WDMonetaire();
			WDObjet vWD_nb_email = new WDEntier();

			// Remplissage du label et du nombre d'e-mail
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"), new WDEntier(0));

			// Remplissage de la taille totale
			vWD_taille.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("la_somme_tailleimage"));

			// Remplissage du nombre total de photo
			vWD_nb_photo.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1"));

			// Remplissage du nombre d'e-mail
			if (vWD_taille.opDiff(0)) {
				// Ceiling division gives the number of mails needed when each carries at most the
				// attachment size limit, e.g. 25 MB total with a 10 MB limit gives 3. It runs only
				// when the total is non-zero, so an empty selection leaves the count at 0 and
				// never divides zero.
				vWD_nb_email.setValeur(WDAPIMath.arrondiSuperieur(vWD_taille.opDiv(GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe)));
			}

			if (vWD_nb_photo.opEgal(0)) {
				mWD_LIB_info.setVisible(false);
			}
			else {
				mWD_LIB_info.setVisible(true);
			}

			// The total size is divided by 1048576 (1024 × 1024) to show bytes as megabytes,
			// rounded to 2 decimals, e.g. 5242880 bytes shows as 5.
			mWD_LIB_info.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 photos pour un poids total de %2 MO. Il faut %3 emails pour envoyer ces photos.", "%1 photos for a total weight of %2 MO. Must %3 emails to send these photos.")), new String[] {vWD_nb_photo.getString(), WDAPIMath.arrondi(vWD_taille.opDiv(1048576), 2).getString(), vWD_nb_email.getString()}));
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_creation_email()
	{
		initExecProcLocale("creation_email");
		try
		{
			WDObjet vWD_taille = new WDMonetaire();

			// The current mail number and the gauge are both reset before the first batch, so the
			// progress of a previous run is not carried over.
			vWD_gnNumeroEmailEncours.setValeur(0);

			mWD_JAUGE_email.setValeur(0);

			// RAZ de la sélection des pièces jointes
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			// Clears every leftover "envoieencours" mark before marking begins, so no photo from
			// an earlier interrupted run slips into the first batch.
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").setValeur(false);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			}

			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), new WDEntier(8192));
			IWDParcours parcoursRequete = null;
			try
			{
				parcoursRequete = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"), null, true);
				while (parcoursRequete.testParcours())
				{
					WDAPIHF.getFichierSansCasseNiAccent("req_envoicoche").getRubriqueSansCasseNiAccent("envoieencours").setValeur(true);
					WDAPIHF.hModifie(WDAPIHF.getRequeteSansCasseNiAccent("req_envoicoche"));
					// The size is read from the photo file, not the query, so it relies on the
					// query's current row also being positioned on the matching photo record.
					vWD_taille.setValeur(vWD_taille.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("tailleimage")));
					// Once the running total reaches the limit, every photo marked so far,
					// including the one that crossed it, is sent in one mail and the total
					// restarts at 0. A single mail can therefore exceed the limit by up to one
					// photo.
					if (vWD_taille.opSupEgal(GWDPPhoto_Reducteur_Mac.vWD_gnLimiteTaillePieceJointe)) {
						vWD_taille.setValeur(0);
						// A failed batch stops the whole run at once. Photos already sent stay
						// sent, and the rest keep their mark in "envoieencours".
						if (fWD_envoie_email().opEgal(false)) {
							return new WDBooleen(false);
						}
					}
				} // while
			}
			finally
			{
				if (parcoursRequete != null) { parcoursRequete.finParcours(); };
			}
			// This sends the last partial batch. It also runs when the query returned no rows, so
			// an empty selection still sends one mail with no attachments.
			if (fWD_envoie_email().opEgal(false)) {
				return new WDBooleen(false);
			}

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public WDObjet fWD_envoie_email()
	{
		initExecProcLocale("envoie_email");
		try
		{
			// Declaration des variables
			WDObjet vWD_chemin_fichier = new WDChaineU();
			WDObjet vWD_compt_fichier = new WDEntier();
			WDObjet vWD_expediteur = new WDChaineU();
			WDObjet vWD_serveur = new WDChaineU();
			WDObjet vWD_port = new WDEntier();
			WDObjet vWD_pseudo = new WDChaineU();
			WDObjet vWD_mdp = new WDChaineU();
			WDObjet vWD_autentification = new WDBooleen();
			WDObjet vWD_ssl = new WDBooleen();
			WDObjet vWD_destin_copie = new WDChaineU();
			WDChaineU vWD_destin_copie_sep = new WDChaineU();
			WDObjet vWD_nb_copie = new WDEntier();

			vWD_expediteur.setValeur(mWD_SAI_expediteur);
			vWD_serveur.setValeur(WDAPIReg.iniLit("SMTP", "SERVEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_port.setValeur(WDAPIReg.iniLit("SMTP", "PORT", "25", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_pseudo.setValeur(WDAPIReg.iniLit("SMTP", "UTILISATEUR", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_mdp.setValeur(WDAPIReg.iniLit("SMTP", "MDP", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			// Le mot de passe est stocké chiffré dans le fichier de configuration
			if (vWD_mdp.opDiff("")) {
				// The password is decrypted only when the entry is not empty. An empty entry is
				// passed to the session as an empty string.
				vWD_mdp.setValeur(WDAPICrypt.decrypte(vWD_mdp, "CRYPT_KEY_PLACEHOLDER", 67108866, true));
			}
			vWD_autentification.setValeur(WDAPIReg.iniLit("SMTP", "AUTHEN", "0", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			vWD_ssl.setValeur(WDAPIReg.iniLit("SMTP", "SECURE", "0", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));

			WDAPIFenetre.multitacheRepeint(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal);
			WDAPIEmail.emailRAZ();
			WDAPIEmail.emailChangeTimeOut(60);

			mWD_IMG_indicateur.setVisible(true);
			WDAPIEmail.emailOuvreSessionSMTP(vWD_pseudo.getString(), vWD_mdp.getString(), vWD_serveur.getString(), vWD_port.getInt());
			// The session open does not throw; failure is only seen through the error flag, so
			// this check must come right after the call.
			if (WDObjet.ErreurDetectee.getBoolean()) {
				WDAPIDialogue.erreur("Impossible d'\u00e9tablir la connexion", new String[] {WDAPIVM.erreurInfo().getString()});
				return new WDBooleen(false);
			}

			WDAPIEmail.Expediteur.setValeur(mWD_SAI_expediteur);

			WDAPIEmail.NbDestinataire.setValeur(1);
			WDAPIEmail.Destinataire.get(1).setValeur(mWD_SAI_destinataire);

			// Destinataire Copie
			vWD_destin_copie.setValeur(mWD_SAI_destinataire_copy);

			// Remplissage du nombre de copie
			IWDParcours parcoursCopies = null;
			try
			{
				// The copy field is split on ";". Each part that passes the address check becomes
				// a blind copy (Cci), not a visible copy, and parts that fail the check are
				// skipped without a message.
				parcoursCopies = WDParcoursSousChaine.pourTout(vWD_destin_copie_sep, vWD_destin_copie.getString(), ";", 2);
				while (parcoursCopies.testParcours())
				{
					if (WDAPIEmail.emailVerifieAdresse(parcoursCopies.getVariableParcours().getString(), 0).opEgal(0)) {
						vWD_nb_copie.opInc();
						// The index is bumped before the store, so the blind copy slots are filled
						// from 1 with no gaps.
						WDAPIEmail.Cci.get(vWD_nb_copie).setValeur(parcoursCopies.getVariableParcours());
					}
				} // while
			}
			finally
			{
				if (parcoursCopies != null) { parcoursCopies.finParcours(); };
			}
			WDAPIEmail.NbCci.setValeur(vWD_nb_copie);

			// Ajout des pièces jointes puis RAZ de la sélection
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			// This one pass attaches the marked photos and also clears every mark. The next batch
			// then starts with only the photos marked after this call.
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				if (WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").opEgal(true)) {
					vWD_compt_fichier.opInc();
					vWD_chemin_fichier.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
					// Each photo is written out from the memo field to the temporary folder under
					// its name plus ".jpg", and that file is what gets attached. Two photos with
					// the same name in one batch land on the same path.
					WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
					WDAPIEmail.Attache.get(vWD_compt_fichier).setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
					WDAPIEmail.AttacheContentType.get(vWD_compt_fichier).setValeur("image/jpeg");
				}
				WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("envoieencours").setValeur(false);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("photo"));
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("envoieencours"));
			}
			WDAPIEmail.NbAttache.setValeur(vWD_compt_fichier);

			WDAPIEmail.Sujet.setValeur(mWD_SAI_sujet);
			// %1 is the size reduction figure rounded to 2 decimals and %2 is the user's own text,
			// which is placed first in the body.
			WDAPIEmail.Message_2.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%2\r\n\r\nCes photos ont été réduites de %1 % de leurs poids d’origine avec le logiciel Photo Réducteur disponible sur http://www.photo-tools.example/\r\n\r\nPhoto Réducteur vous permet d’envoyer un grand nombre de photos par e-mail en un temps record !", "%2\r\n\r\nThese photos have been reduced by %1 % of their original weight with the software Photo Reducer available on http://www.photo-tools.example/\r\n\r\nPhoto Reducer allows you to send a large number of pictures by email in record time !")), new String[] {WDAPIMath.arrondi(vWD_gnGainTailleMail, 2).getString(), mWD_SAI_message.getString()}));
			WDAPIEmail.HTML.setValeur("");
			try
			{
				if (WDAPIEmail.emailEnvoieMessage(vWD_pseudo.getString()).opEgal(false)) {
					// When the gauge is at its maximum the session is closed twice on failure.
					if (mWD_JAUGE_email.opEgal(mWD_JAUGE_email.getBorneMax())) {
						WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
					}
					WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
					return new WDBooleen(false);
				}
				WDAPIEmail.emailFermeSession(vWD_pseudo.getString());
			}
			catch (WDException e)
			{
				return new WDBooleen(false);
			}
			finally
			{
				// Clears the pending error whether or not sending threw, so it does not reach the
				// caller's own error checks.
				WDException.reset();
			}

			return new WDBooleen(true);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_envoyer_vers_Email()
	{
		initExecProcLocale("envoyer_vers_Email");
		try
		{
			// On failure the repeat zone and the summary are refreshed, and the window goes back
			// to plane 1 so the user can make another selection.
			if (fWD_creation_email().opEgal(false)) {
				WDAPIDialogue.erreur("Erreur lors de l'envoie des emails", new String[] {WDAPIVM.erreurInfo().getString()});
				WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ZR_Photo, new WDChaineU("Reset"));
				fWD_actualise_info();
				GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(1);
				return ;
			}
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(7);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public void fWD_envoyer_vers_autre(WDObjet pWD_chemin, WDObjet pWD_zip)
	{
		initExecProcLocale("envoyer_vers_autre");
		try
		{
			WDObjet vWD_chemin_fichier = new WDChaineU();
			WDObjet vWD_filtre = new WDChaineU();
			WDObjet vWD_cheminP = WDParametre.traiterParametre(pWD_chemin, 1, false, 16);
			WDObjet vWD_zipP = WDParametre.traiterParametre(pWD_zip, 2, false, 1);

			WDContexte.getMaFenetre().setPlan(6);

			// Calcul le nombre de fichier
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_info"), new WDEntier(0));
			// The gauge maximum comes from "comptage_1" in "req_info", which is the same total
			// count shown in the summary.
			mWD_JAUGE_autre.setBorneMax(WDAPIHF.getFichierSansCasseNiAccent("req_info").getRubriqueSansCasseNiAccent("comptage_1"));

			// Filtre sur les fichiers cocher seulement
			vWD_filtre.setValeur(WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"), "coche=1"));

			// SELECTION des photos
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("photo"), vWD_filtre);

			// Si archive Zip, creation de l'archive
			if (vWD_zipP.opEgal(true)) {
				// The archive is created before the loop and closed after it under the fixed name
				// "zip", so every checked photo goes into one archive at the given path.
				WDAPIZip.zipCree("zip", vWD_cheminP.getString(), 4);
			}

			// Copie les fichiers
			while (WDAPIHF.hEnDehors().getBoolean() == false) {
				if (WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("coche").opEgal(true)) {
					try
					{
						if (vWD_zipP.opEgal(true)) {
							vWD_chemin_fichier.setValeur(GWDPPhoto_Reducteur_Mac.vWD_gsDossierTemporaire.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
							WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
							WDAPIZip.zipAjouteFichier("zip", vWD_chemin_fichier.getString(), new WDEntier(0));
							// In zip mode the temporary ".jpg" is deleted right after it is added,
							// so only the archive stays on disk.
							WDAPIFichier.fSupprime(vWD_chemin_fichier.getString(), 8);
						}
						else {
							// Without zip, the files are written straight under the given path,
							// which must therefore end with a separator.
							vWD_chemin_fichier.setValeur(vWD_cheminP.opPlus(WDAPIHF.getFichierSansCasseNiAccent("photo").getRubriqueSansCasseNiAccent("nom")).opPlus(".jpg"));
							WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("photo"), WDAPIHF.getRubriqueSansCasseNiAccent("image"), vWD_chemin_fichier.getString());
						}
					}
					catch (WDException e)
					{
						// Returning here skips removing the filter and closing the archive.
						WDAPIDialogue.erreur("Erreur lors de la copie");
						return ;
					}
					finally
					{
						WDException.reset();
					}
					mWD_JAUGE_autre.opInc();
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("photo"), vWD_filtre);
			}
			WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("photo"));

			// Fermeture de l'archive
			if (vWD_zipP.opEgal(true)) {
				WDAPIZip.zipFerme("zip");
			}
			GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_principal.setPlan(7);
		}
		finally
		{
			finExecProcLocale();
		}
	}

	// Declaration des variables globales
	public WDObjet vWD_gbAnnuler = WDVarNonAllouee.ref;
	public WDObjet vWD_gnNumeroEmailEncours = WDVarNonAllouee.ref;
	public WDObjet vWD_gnGainTailleMail = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] p)
	{
		// Initialisation des variables globales
		vWD_gbAnnuler = new WDBooleen();
		super.ajouterVariableGlobale("gbAnnuler", vWD_gbAnnuler);
		vWD_gnNumeroEmailEncours = new WDEntier();
		super.ajouterVariableGlobale("gnNumeroEmailEncours", vWD_gnNumeroEmailEncours);
		vWD_gnGainTailleMail = new WDEntier();
		super.ajouterVariableGlobale("gnGainTailleMail", vWD_gnGainTailleMail);
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public void init()
	{
		super.init();
		WDObjet vWD_parametre = new WDChaineU();
		WDChaineU vWD_sep = new WDChaineU();
		WDContexte.getMaFenetre().setTitre(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Photo R\u00e9ducteur v%1", "Photo Reducer v%1")), GWDPPhoto_Reducteur_Mac.vWD_gsVersionExe).getString());
		mWD_ZR_Photo.mWD_INT_selection.setValeur(WDAPIReg.iniLit("GENERAL", "FORMAT", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		mWD_INT_destination.setValeur(WDAPIReg.iniLit("GENERAL", "DESTINATION", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		// The destination is read a second time with the same key and the same result.
		mWD_INT_destination.setValeur(WDAPIReg.iniLit("GENERAL", "DESTINATION", "1", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
		// This runs the combo's own handling after the saved format has been applied.
		WDAPIVM.executeTraitement(mWD_COMBO_format, 33);
		WDContexte.getMaFenetre().setPlan(1);
		fWD_actualise_info();
		vWD_parametre.setValeur(WDAPIVM.ligneCommande());
		if (vWD_parametre.opDiff("")) {
			IWDParcours parcoursParametres = null;
			try
			{
				// Lines of the command line are split on CRLF, each one has its quotes stripped
				// and is queued as a file. Processing starts only when the command line is not
				// empty.
				parcoursParametres = WDParcoursSousChaine.pourTout(vWD_sep, vWD_parametre.getString(), "\r\n", 2);
				while (parcoursParametres.testParcours())
				{
					parcoursParametres.getVariableParcours().setValeur(WDAPIChaine.remplace(parcoursParametres.getVariableParcours(), new WDChaineU("\""), new WDChaineU("")));
					fWD_ajouteFichierAtraiter(parcoursParametres.getVariableParcours());
				} // while
			}
			finally
			{
				if (parcoursParametres != null) { parcoursParametres.finParcours(); };
			}
			fWD_lancement();
		}
	}
}
