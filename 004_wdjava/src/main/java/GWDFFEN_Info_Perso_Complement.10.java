import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;
import fr.pcsoft.wdjava.ui.champs.onglet.WDVoletOnglet;

public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
	class GWDONG_SansNom1 extends WDOnglet
	{
		
		public GWDSAI_PrenomCO mWD_SAI_PrenomCO = new GWDSAI_PrenomCO() ;
	
		
		public GWDSAI_LieuCO mWD_SAI_LieuCO = new GWDSAI_LieuCO() ;
	
		
		public GWDSAI_AdresseCO mWD_SAI_AdresseCO = new GWDSAI_AdresseCO() ;
	
		
		public GWDSAI_ComplementCO mWD_SAI_ComplementCO = new GWDSAI_ComplementCO() ;
	
		
		public GWDSAI_VilleCO mWD_SAI_VilleCO = new GWDSAI_VilleCO() ;
	
		
		public GWDSAI_PaysCO mWD_SAI_PaysCO = new GWDSAI_PaysCO() ;
	
		
		public GWDSAI_MobileCO mWD_SAI_MobileCO = new GWDSAI_MobileCO() ;
	
		
		public GWDSAI_E_MailCO mWD_SAI_E_MailCO = new GWDSAI_E_MailCO() ;
	
		
		public GWDSAI_NomCO mWD_SAI_NomCO = new GWDSAI_NomCO() ;
	
		
		public GWDSAI_Nom_FamilleCO mWD_SAI_Nom_FamilleCO = new GWDSAI_Nom_FamilleCO() ;
	
		
		public GWDSAI_NationaliteCO mWD_SAI_NationaliteCO = new GWDSAI_NationaliteCO() ;
	
		
		public GWDSAI_Code_postalCO mWD_SAI_Code_postalCO = new GWDSAI_Code_postalCO() ;
	
		
		public GWDSAI_TelephoneCO mWD_SAI_TelephoneCO = new GWDSAI_TelephoneCO() ;
	
		
		public GWDCo_emprunteur2 mWD_Co_emprunteur2 = new GWDCo_emprunteur2() ;
	
		
		public GWDLISTE_Region_Co mWD_LISTE_Region_Co = new GWDLISTE_Region_Co() ;
	
		
		public GWDSAI_Date_NaissanceCO mWD_SAI_Date_NaissanceCO = new GWDSAI_Date_NaissanceCO() ;
	
		
		public GWDLIB_Situation7 mWD_LIB_Situation7 = new GWDLIB_Situation7() ;
	
		
		public GWDLISTE_Civilite_CoEmprunteur mWD_LISTE_Civilite_CoEmprunteur = new GWDLISTE_Civilite_CoEmprunteur() ;
	
		
		public GWDSAI_Prenom mWD_SAI_Prenom = new GWDSAI_Prenom() ;
	
		
		public GWDSAI_Lieu mWD_SAI_Lieu = new GWDSAI_Lieu() ;
	
		
		public GWDSAI_Adresse mWD_SAI_Adresse = new GWDSAI_Adresse() ;
	
		
		public GWDSAI_Complement mWD_SAI_Complement = new GWDSAI_Complement() ;
	
		
		public GWDSAI_Ville mWD_SAI_Ville = new GWDSAI_Ville() ;
	
		
		public GWDSAI_Pays mWD_SAI_Pays = new GWDSAI_Pays() ;
	
		
		public GWDSAI_Mobile mWD_SAI_Mobile = new GWDSAI_Mobile() ;
	
		
		public GWDSAI_E_Mail mWD_SAI_E_Mail = new GWDSAI_E_Mail() ;
	
		
		public GWDEmprunteur2 mWD_Emprunteur2 = new GWDEmprunteur2() ;
	
		
		public GWDSAI_Nom mWD_SAI_Nom = new GWDSAI_Nom() ;
	
		
		public GWDSAI_Nom_Famille mWD_SAI_Nom_Famille = new GWDSAI_Nom_Famille() ;
	
		
		public GWDSAI_Nationalite mWD_SAI_Nationalite = new GWDSAI_Nationalite() ;
	
		
		public GWDSAI_Code_postal mWD_SAI_Code_postal = new GWDSAI_Code_postal() ;
	
		
		public GWDSAI_Telephone mWD_SAI_Telephone = new GWDSAI_Telephone() ;
	
		
		public GWDSAI_Date_Naissance mWD_SAI_Date_Naissance = new GWDSAI_Date_Naissance() ;
	
		
		public GWDLISTE_Region_EM mWD_LISTE_Region_EM = new GWDLISTE_Region_EM() ;
	
		
		public GWDLIB_Situation6 mWD_LIB_Situation6 = new GWDLIB_Situation6() ;
	
		
		public GWDLISTE_Civilite_Emprunteur mWD_LISTE_Civilite_Emprunteur = new GWDLISTE_Civilite_Emprunteur() ;
	
		
		public GWDLISTE_Civilite_Emprunteur2 mWD_LISTE_Civilite_Emprunteur2 = new GWDLISTE_Civilite_Emprunteur2() ;
	
		
		public GWDLIB_SansNom2 mWD_LIB_SansNom2 = new GWDLIB_SansNom2() ;
	
		
		public GWDLISTE_Civilite_Emprunteur1 mWD_LISTE_Civilite_Emprunteur1 = new GWDLISTE_Civilite_Emprunteur1() ;
	
		
		public GWDLIB_SansNom1 mWD_LIB_SansNom1 = new GWDLIB_SansNom1() ;

		/**
		 * Tab pane of GWDONG_SansNom1. Its two init methods below fill it with every field control
		 * declared on the enclosing tab.
		 */
		class GWDONG_SansNom1_Volet1 extends WDVoletOnglet
		{
			
			@Override
			public void initialiserSousObjets()
			{
				// The base pane sets itself up before any child is attached, so each ajouterFils
				// call below lands on a ready container.
				super.initialiserSousObjets();
			
				// Each control is initialised before it is registered, so the pane only ever
				// receives fully set-up children. The same two-step pattern repeats for every
				// field below.
				mWD_SAI_PrenomCO.initialiserObjet();
				// The string is the control's lookup name. It may carry accents the Java
				// identifier drops, as "SAI_ComplémentCO" does against mWD_SAI_ComplementCO, so
				// keep the string as is when renaming the field.
				super.ajouterFils("SAI_PrenomCO", mWD_SAI_PrenomCO);
			
				mWD_SAI_LieuCO.initialiserObjet();
				super.ajouterFils("SAI_LieuCO", mWD_SAI_LieuCO);
			
				mWD_SAI_AdresseCO.initialiserObjet();
				super.ajouterFils("SAI_AdresseCO", mWD_SAI_AdresseCO);
			
				mWD_SAI_ComplementCO.initialiserObjet();
				super.ajouterFils("SAI_ComplémentCO", mWD_SAI_ComplementCO);
			
				mWD_SAI_VilleCO.initialiserObjet();
				super.ajouterFils("SAI_VilleCO", mWD_SAI_VilleCO);
			
				mWD_SAI_PaysCO.initialiserObjet();
				super.ajouterFils("SAI_PaysCO", mWD_SAI_PaysCO);
			
				mWD_SAI_MobileCO.initialiserObjet();
				super.ajouterFils("SAI_MobileCO", mWD_SAI_MobileCO);
			
				mWD_SAI_E_MailCO.initialiserObjet();
				super.ajouterFils("SAI_E_MailCO", mWD_SAI_E_MailCO);
			
				mWD_SAI_NomCO.initialiserObjet();
				super.ajouterFils("SAI_NomCO", mWD_SAI_NomCO);
			
				mWD_SAI_Nom_FamilleCO.initialiserObjet();
				super.ajouterFils("SAI_Nom_FamilleCO", mWD_SAI_Nom_FamilleCO);
			
				mWD_SAI_NationaliteCO.initialiserObjet();
				super.ajouterFils("SAI_NationalitéCO", mWD_SAI_NationaliteCO);
			
				mWD_SAI_Code_postalCO.initialiserObjet();
				super.ajouterFils("SAI_Code_postalCO", mWD_SAI_Code_postalCO);
			
				mWD_SAI_TelephoneCO.initialiserObjet();
				super.ajouterFils("SAI_TéléphoneCO", mWD_SAI_TelephoneCO);
			
				// The co-borrower block (the CO-suffixed fields, its region list, its label and
				// its civility list) is registered first. The main borrower's fields follow from
				// SAI_Prenom on.
				mWD_Co_emprunteur2.initialiserObjet();
				super.ajouterFils("Co_emprunteur2", mWD_Co_emprunteur2);
			
				mWD_LISTE_Region_Co.initialiserObjet();
				super.ajouterFils("LISTE_Region_Co", mWD_LISTE_Region_Co);
			
				mWD_SAI_Date_NaissanceCO.initialiserObjet();
				super.ajouterFils("SAI_Date_NaissanceCO", mWD_SAI_Date_NaissanceCO);
			
				mWD_LIB_Situation7.initialiserObjet();
				super.ajouterFils("LIB_Situation7", mWD_LIB_Situation7);
			
				mWD_LISTE_Civilite_CoEmprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_CoEmprunteur", mWD_LISTE_Civilite_CoEmprunteur);
			
				mWD_SAI_Prenom.initialiserObjet();
				super.ajouterFils("SAI_Prenom", mWD_SAI_Prenom);
			
				mWD_SAI_Lieu.initialiserObjet();
				super.ajouterFils("SAI_Lieu", mWD_SAI_Lieu);
			
				mWD_SAI_Adresse.initialiserObjet();
				super.ajouterFils("SAI_Adresse", mWD_SAI_Adresse);
			
				mWD_SAI_Complement.initialiserObjet();
				super.ajouterFils("SAI_Complément", mWD_SAI_Complement);
			
				mWD_SAI_Ville.initialiserObjet();
				super.ajouterFils("SAI_Ville", mWD_SAI_Ville);
			
				mWD_SAI_Pays.initialiserObjet();
				super.ajouterFils("SAI_Pays", mWD_SAI_Pays);
			
				mWD_SAI_Mobile.initialiserObjet();
				super.ajouterFils("SAI_Mobile", mWD_SAI_Mobile);
			
				mWD_SAI_E_Mail.initialiserObjet();
				super.ajouterFils("SAI_E_Mail", mWD_SAI_E_Mail);
			
				mWD_Emprunteur2.initialiserObjet();
				super.ajouterFils("Emprunteur2", mWD_Emprunteur2);
			
				mWD_SAI_Nom.initialiserObjet();
				super.ajouterFils("SAI_Nom", mWD_SAI_Nom);
			
				mWD_SAI_Nom_Famille.initialiserObjet();
				super.ajouterFils("SAI_Nom_Famille", mWD_SAI_Nom_Famille);
			
				mWD_SAI_Nationalite.initialiserObjet();
				super.ajouterFils("SAI_Nationalité", mWD_SAI_Nationalite);
			
				mWD_SAI_Code_postal.initialiserObjet();
				super.ajouterFils("SAI_Code_postal", mWD_SAI_Code_postal);
			
				mWD_SAI_Telephone.initialiserObjet();
				super.ajouterFils("SAI_Téléphone", mWD_SAI_Telephone);
			
				mWD_SAI_Date_Naissance.initialiserObjet();
				super.ajouterFils("SAI_Date_Naissance", mWD_SAI_Date_Naissance);
			
				mWD_LISTE_Region_EM.initialiserObjet();
				super.ajouterFils("LISTE_Region_EM", mWD_LISTE_Region_EM);
			
				mWD_LIB_Situation6.initialiserObjet();
				super.ajouterFils("LIB_Situation6", mWD_LIB_Situation6);
			
				mWD_LISTE_Civilite_Emprunteur.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur", mWD_LISTE_Civilite_Emprunteur);
			
				mWD_LISTE_Civilite_Emprunteur2.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur2", mWD_LISTE_Civilite_Emprunteur2);
			
				mWD_LIB_SansNom2.initialiserObjet();
				super.ajouterFils("LIB_SansNom2", mWD_LIB_SansNom2);
			
				mWD_LISTE_Civilite_Emprunteur1.initialiserObjet();
				super.ajouterFils("LISTE_Civilite_Emprunteur1", mWD_LISTE_Civilite_Emprunteur1);
			
				// This is the last child registered. Children are added in the order written, so
				// moving a pair here changes the order the pane holds them in.
				mWD_LIB_SansNom1.initialiserObjet();
				super.ajouterFils("LIB_SansNom1", mWD_LIB_SansNom1);
			
			}

			
			/**
			 * Sets the pane's own properties, then attaches the children, then closes the setup.
			 * Children are attached only after the owning tab and the label are in place.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
			
				// Binds this pane to the enclosing GWDONG_SansNom1 tab instance, not to a new one,
				// through the outer-class reference.
				setOnglet(GWDONG_SansNom1.this.getWDOngletThis());
				setLibelle("Coordonnées Clients");
				// The pane starts in state 0 and is visible from the start.
				setEtatInitial(0) ;
				setVisibleInitial(true) ;
				// No image and an empty name are set here. The displayed text comes from the label
				// set above.
				setImage("");
				setNom("");

				// Must stay after the property setters and before terminerInitialisation, which
				// ends the setup once every child is attached.
				initialiserSousObjets();
				terminerInitialisation() ;
			}

		}
		
		
		/**
		 * The pane is created as the enclosing tab is built. Its initialiserObjet is not called
		 * here, so the child controls stay unattached until that call is made.
		 */
		public GWDONG_SansNom1_Volet1 mWD_ONG_SansNom1_Volet1 = new GWDONG_SansNom1_Volet1() ;

		
	}
	
}
