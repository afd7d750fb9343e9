import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer extends WDFenetre
{
	public GWDFRM_Forme3 mWD_FRM_Forme3;
	public GWDREP mWD_REP;
	public GWDimage mWD_IMAGE;
	public GWDDESC mWD_DESC;
	public GWDL_PERS mWD_L_PERS;
	public GWDCLICAGE1 mWD_CLICAGE1;
	public GWDIMPRIME mWD_IMPRIME;
	public GWDMAIL mWD_MAIL;
	public GWDCOPIER_IMAGE mWD_COPIER_IMAGE;
	public GWDDIAPO_I mWD_DIAPO_I;
	public GWDDIAPO_L mWD_DIAPO_L;
	public GWDSANSNOM mWD_SANSNOM;
	public GWDIMPRIME_1 mWD_IMPRIME_1;
	public GWDJauge1 mWD_Jauge1;
	public GWDCOPIER_DESC mWD_COPIER_DESC;
	public GWDmod_pers1 mWD_mod_pers1;
	public GWDMod_desc mWD_Mod_desc;

	public void fWD_affiche_image_java( WDObjet pWD_tmp_nomfic )
	{
		initExecProcLocale( "affiche_image_java" );
		WDObjet pWD_tmp_ChaineInfo = new WDChaine();
		WDObjet pWD_tmp_image_Largeur = new WDEntier();
		WDObjet pWD_tmp_image_Hauteur = new WDEntier();
		WDObjet pWD_tmp_eco_Horizontal = new WDReel();
		WDObjet pWD_tmp_eco_Vertical = new WDReel();
		WDObjet pWD_tmp_ratio_img = new WDReel();
		WDObjet pWD_tmp_F = new WDEntier();
		WDObjet pWD_tmp_T_max_H = new WDEntier();
		WDObjet pWD_tmp_C = new WDChaine();
		WDObjet pWD_tmp_C2 = new WDChaine();
		WDObjet pWD_tmp_C2Lig = new WDEntier();
		WDObjet pWD_tmp_ligne_curs = new WDChaine();
		WDObjet pWD_tmp_comm_xCercle = new WDEntier();
		WDObjet pWD_tmp_comm_yCercle = new WDEntier();
		WDObjet pWD_tmp_comm_largC = new WDEntier();
		WDObjet pWD_tmp_comm_HautC = new WDEntier();
		WDObjet pWD_tmp_comm_Nom = new WDEntier();
		WDObjet pWD_tmp_ligne_pers = new WDChaine();
		WDObjet pWD_tmp_pers_xCercle = new WDEntier();
		WDObjet pWD_tmp_pers_yCercle = new WDEntier();
		try
		{
			// Vider la liste des personnes et la description
			WDAPIListe.listeSupprimeTout( new WDChaine( "L_PERS" ) );
			mWD_DESC.setValeur( "" );
			// Récuperer les dimensions de l'image
			pWD_tmp_ChaineInfo.setValeur( WDAPIBitmap.infoBitmap( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ) );
			pWD_tmp_image_Largeur.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ChaineInfo, 2 ) ) );
			pWD_tmp_image_Hauteur.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ChaineInfo, 3 ) ) );
			pWD_tmp_eco_Horizontal.setValeur( pWD_tmp_image_Largeur.opDiv( WDAPIFenetre.fenIntLarg( new WDChaine( "viewer" ) ).opMoins( 250 ) ) );
			pWD_tmp_eco_Vertical.setValeur( pWD_tmp_image_Hauteur.opDiv( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( 200 ) ) );
			// ratio largeur ou hauteur
			if( pWD_tmp_eco_Horizontal.opInf( pWD_tmp_eco_Vertical ) )
			{
				pWD_tmp_ratio_img.setValeur( pWD_tmp_eco_Vertical );
			}
			else
			{
				pWD_tmp_ratio_img.setValeur( pWD_tmp_eco_Horizontal );
			}
			// pas d'agrandissement au-delà de la taille réelle
			if( pWD_tmp_ratio_img.opInf( 1 ) )
			{
				pWD_tmp_ratio_img.setValeur( 1 );
			}
			mWD_IMAGE.setLargeur( pWD_tmp_image_Largeur.opDiv( pWD_tmp_ratio_img ).getInt() );
			mWD_IMAGE.setHauteur( pWD_tmp_image_Hauteur.opDiv( pWD_tmp_ratio_img ).getInt() );
			mWD_CLICAGE1.setHauteur( mWD_IMAGE.getHauteur().getInt() );
			mWD_CLICAGE1.setLargeur( mWD_IMAGE.getLargeur().getInt() );
			mWD_L_PERS.setHauteur( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( mWD_L_PERS.getLigne() ).opMoins( 27 ).getInt() );
			// afficher l'image
			mWD_IMAGE.setValeur( mWD_REP.opPlus( pWD_tmp_nomfic ) );
			mWD_DESC.setLigne( mWD_IMAGE.getLigne().opPlus( mWD_IMAGE.getHauteur() ).getInt() );
			mWD_DESC.setLargeur( mWD_IMAGE.getLargeur().opPlus( 5 ).getInt() );
			mWD_DESC.setHauteur( WDAPIFenetre.fenIntHaut( new WDChaine( "viewer" ) ).opMoins( mWD_DESC.getLigne() ).opMoins( 20 ).getInt() );
			mWD_FRM_Forme3.setLigne( mWD_DESC.getLigne().opPlus( mWD_DESC.getHauteur() ).opMoins( 88 ).getInt() );
			mWD_mod_pers1.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 3 ).getInt() );
			mWD_COPIER_DESC.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 30 ).getInt() );
			mWD_Mod_desc.setLigne( mWD_FRM_Forme3.getLigne().opPlus( 57 ).getInt() );
			pWD_tmp_F.setValeur( WDAPIFichier.fOuvre( new WDChaine( "" ).opPlus( mWD_REP ).opPlus( pWD_tmp_nomfic ).opPlus( "" ).getString(), 1 ) );
			if( pWD_tmp_F.opDiff( -1 ) )
			{
				mWD_IMPRIME.setEtat(0);
				mWD_IMPRIME.setVisible(true);
				mWD_MAIL.setEtat(0);
				mWD_MAIL.setVisible(true);
				mWD_COPIER_IMAGE.setEtat(0);
				mWD_COPIER_IMAGE.setVisible(true);
				mWD_COPIER_DESC.setEtat(0);
				mWD_COPIER_DESC.setVisible(true);
				mWD_DIAPO_I.setEtat(0);
				mWD_DIAPO_I.setVisible(true);
				mWD_DIAPO_L.setEtat(0);
				mWD_DIAPO_L.setVisible(true);
				mWD_SANSNOM.setEtat(0);
				mWD_SANSNOM.setVisible(true);
				mWD_SANSNOM.setValeur( "X" );
				mWD_IMPRIME_1.setEtat(0);
				mWD_IMPRIME_1.setVisible(true);
				// Taille lue limitée à 32000
				if( WDAPIFichier.fTaille( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ).opSup( 32000 ) )
				{
					pWD_tmp_T_max_H.setValeur( 32000 );
				}
				else
				{
					pWD_tmp_T_max_H.setValeur( WDAPIFichier.fTaille( mWD_REP.opPlus( pWD_tmp_nomfic ).getString() ) );
				}
				// Fichier réellement trouvé, on lit sa partie descriptive
				pWD_tmp_C.setValeur( WDAPIFichier.fLit( pWD_tmp_F.getInt(), pWD_tmp_T_max_H.getInt() ) );
				// Extraire la description placée entre les balises GHDESC
				if( WDAPIChaine.position( pWD_tmp_C, new WDChaine( "GHDESC>" ) ).opSup( 0 ) )
				{
					mWD_DESC.setValeur( WDAPIChaine.remplace( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( pWD_tmp_C, 2, new WDChaine( "GHDESC>" ) ), 1, new WDChaine( "<GHDESC" ) ), new WDChaine( "<CR>" ), new WDChaine( "\r\n" ) ) );
					mWD_DESC.setValeur( WDAPIChaine.remplace( mWD_DESC, new WDChaine( "_" ), new WDChaine( " " ) ) );
				}
				else
				{
					if( WDAPIChaine.position( pWD_tmp_C, new WDChaine( "GHDESC)" ) ).opSup( 0 ) )
					{
						mWD_DESC.setValeur( WDAPIChaine.remplace( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( pWD_tmp_C, 2, new WDChaine( "GHDESC)" ) ), 1, new WDChaine( "(GHDESC" ) ), new WDChaine( "(CR)" ), new WDChaine( "\r\n" ) ) );
						mWD_DESC.setValeur( WDAPIChaine.remplace( mWD_DESC, new WDChaine( "_" ), new WDChaine( " " ) ) );
					}
					else
					{
						// Erreur : pas un fichier traité par GenHisto ni Kikéoù
						mWD_DESC.setValeur( WDChaineMultilangue.getString( "Cette image n'a pas \u00e9t\u00e9 trait\u00e9e par GenHisto ou Kik\u00e8o\u00f9.\r\nSi c'\u00e9tait le cas, les commentaires et la liste des personnes apparaitraient et les personnes seraient num\u00e9rot\u00e9es sur l'image.\r\n\r\nVous pouvez cependant d\u00e9crire les personnes sur l'image en cliquant sur la personne et en inscrivant le nom et le pr\u00e9nom [ et l'ann\u00e9e de naissance].\r\nLes personnes seront num\u00e9rot\u00e9es dans l'ordre de leur introduction.\r\nsi exiftool est install\u00e9 (voir aide)  les noms seront automatiquement conserv\u00e9s avec l'image.", "Das Bild wurde nicht unter GenHisto oder Kik\u00e8o\u00f9 behandelt.\r\nW\u00e4re es der Fall, die Kommentare und die Personen-Liste w\u00fcrden angezeit werden und die Personen w\u00e4ren auf dem Bild nummeriert.\r\n\r\nSie k\u00f6nnen trotzdem die Personen-Beschreibung einf\u00fcgen, in dem Sie die Personen auf dem Bild anklicken und Name, Vorname (und Geburtsjahr) eintippen. Die Personen werden der Reihe nach nummeriert.\r\n\r\nIst exiftool installiert (siehe Help), werden die Angaben definitiv in der Bild-Datei gespeichert.", "", "", "" ) );
					}
				}
				WDAPIFichier.fFerme( pWD_tmp_F.getInt() );
			}
			if( WDAPIChaine.position( mWD_DESC, new WDChaine( "L-COMM" ) ).opSup( 0 ) )
			{
				// découper ces coordonnées
				WDAPIDessin.dDebutDessin( new WDChaine( "image" ) );
				pWD_tmp_C2.setValeur( WDAPIChaine.extraitChaine( WDAPIChaine.extraitChaine( mWD_DESC, 2, new WDChaine( "L-COMM\r\n" ) ), 1, new WDChaine( "L-PERS\r\n" ) ) );
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_ligne_curs.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				// composantes de la chaine : étiquette, x, y, largeur et hauteur du cercle
				while( ( pWD_tmp_ligne_curs.opDiff( "; \r\n" ) )  &  ( pWD_tmp_ligne_curs.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_curs.opDiff( " \r\n\r\n\r\n" ) ))
				{
					pWD_tmp_comm_xCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 2, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_yCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 3, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_largC.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 4, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_comm_HautC.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 5, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					WDAPIDessin.dCercle( pWD_tmp_comm_xCercle.getInt(), pWD_tmp_comm_yCercle.getInt(), pWD_tmp_comm_largC.getInt(), pWD_tmp_comm_HautC.getInt(), -1, 255 );
					WDAPIDessin.dRectangle( pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).getInt(), pWD_tmp_comm_yCercle.opPlus( 1 ).getInt(), pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).opPlus( 18 ).getInt(), pWD_tmp_comm_yCercle.opPlus( 15 ).getInt(), 16777215, 16777215 );
					WDAPIDessin.dTexte( pWD_tmp_comm_xCercle.opPlus( pWD_tmp_comm_largC ).opDiv( 2 ).getInt(), pWD_tmp_comm_yCercle.getInt(), WDAPIChaine.extraitChaine( pWD_tmp_ligne_curs, 1, new WDChaine( "," ) ).getString(), 255 );
					pWD_tmp_C2Lig.opInc();
					pWD_tmp_ligne_curs.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				}
			}
			if( WDAPIChaine.position( mWD_DESC, new WDChaine( "L-PERS" ) ).opSup( 0 ) )
			{
				WDAPIDessin.dDebutDessin( new WDChaine( "image" ) );
				pWD_tmp_C2.setValeur( WDAPIChaine.extraitChaine( mWD_DESC, 2, new WDChaine( "L-PERS\r\n" ) ) );
				// Compter les personnes pour la jauge
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_comm_Nom.setValeur( 1 );
				pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				while( ( pWD_tmp_ligne_pers.opDiff( " \r\n" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\r\n" ) ))
				{
					pWD_tmp_comm_Nom.opInc();
					pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_comm_Nom.getInt(), new WDChaine( ";" ) ) );
				}
				mWD_Jauge1.setBorneMin( new WDEntier( 1 ) );
				mWD_Jauge1.setBorneMax( pWD_tmp_comm_Nom );
				pWD_tmp_C2Lig.setValeur( 1 );
				pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				// composantes de la chaine : numéro, x, y, puis le nom après ":"
				while( ( pWD_tmp_ligne_pers.opDiff( " \r\n" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\u0004" ) )  &  ( pWD_tmp_ligne_pers.opDiff( "\r\n" ) ))
				{
					// Afficher le numéro sur l'image et ajouter la personne à la liste
					pWD_tmp_pers_xCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 2, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					pWD_tmp_pers_yCercle.setValeur( WDAPIChaine.val( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 3, new WDChaine( "," ) ) ).opDiv( pWD_tmp_ratio_img ) );
					WDAPIDessin.dRectangle( pWD_tmp_pers_xCercle.opMoins( 4 ).getInt(), pWD_tmp_pers_yCercle.opMoins( 7 ).getInt(), pWD_tmp_pers_xCercle.opPlus( 12 ).getInt(), pWD_tmp_pers_yCercle.opPlus( 9 ).getInt(), 16777215, 16777215 );
					WDAPIDessin.dTexte( pWD_tmp_pers_xCercle.opMoins( 6 ).getInt(), pWD_tmp_pers_yCercle.opMoins( 6 ).getInt(), WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 1, new WDChaine( "," ) ).getString(), 0 );
					WDAPIListe.listeAjoute( new WDChaine( "L_PERS" ), WDAPIChaine.sansEspace( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 1, new WDChaine( "," ) ).opPlus( " " ).opPlus( WDAPIChaine.extraitChaine( pWD_tmp_ligne_pers, 2, new WDChaine( ":" ) ) ) ).getString() );
					// Incrémenter le compteur de la jauge
					pWD_tmp_C2Lig.opInc();
					mWD_Jauge1.setValeur( pWD_tmp_C2Lig );
					pWD_tmp_ligne_pers.setValeur( WDAPIChaine.extraitChaine( pWD_tmp_C2, pWD_tmp_C2Lig.getInt(), new WDChaine( ";" ) ) );
				}
			}
			mWD_IMAGE.setCurseurSouris( new WDChaine( "loupe.cur" ) );
			mWD_Jauge1.setValeur( 0 );
		}
		finally
		{
			finExecProcLocale();
		}
	}

} // Fin de la classe
