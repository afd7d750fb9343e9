import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPITable;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIMem;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

public class GWDFviewer  extends WDFenetre
{

	
	public GWDREP mWD_REP ;
	public GWDimage mWD_IMAGE ;
	public GWDDESC mWD_DESC ;
	public GWDIMPRIME mWD_IMPRIME ;
	public GWDMAIL mWD_MAIL ;
	public GWDCOPIER_IMAGE mWD_COPIER_IMAGE ;
	public GWDDIAPO_I mWD_DIAPO_I ;
	public GWDDIAPO_L mWD_DIAPO_L ;
	public GWDSANSNOM mWD_SANSNOM ;
	public GWDIMPRIME_1 mWD_IMPRIME_1 ;
	public GWDINDEX mWD_INDEX ;
	public GWDbilder mWD_bilder ;
	public GWDCOPIER_DESC mWD_COPIER_DESC ;
	
	class GWDT_PERS extends WDCombo
	{
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setRectLibelle(0, 0, 180, 17);
			setRectCompPrincipal(0, 17, 180, 22);
			setQuid(5500785567472020866L);
			setChecksum("-1811092017");
			setNom("T_PERS");
			setType(10002);
			setBulle(WDChaineMultilangue.getString("","") );
			setLibelle(WDChaineMultilangue.getString("&Personne","&Person") );
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("","") );
			setCurseurSouris( 0 );
			setMasqueSaisie(new WDChaine( WDChaineMultilangue.getString("","") ) );
			setTaille( 0 );
			setNavigable( true );
			setEtatInitial( 0 );
			setPositionInitiale( 9, 401 );
			setTailleInitiale( 180, 43 );
			setValeurInitiale( "" );
			setPlan( 0 );
			setClicDroit( "" );
			setCadrageHorizontal( 0 );
			setAncrage( 0 );
			setContenuInitial(WDChaineMultilangue.getString("","") );
			setTriee( true );
			setTailleMin( 0, 0 );
			setTailleMax( Integer.MAX_VALUE, Integer.MAX_VALUE );
			setVisibleInitial( false );
			setNumTab( 21 );
			setAltitude( 23 );
			setTauxAncrage( 1000, 1000, 1000, 1000 );
			setAvecSaisie( false );
			setSaisieAssistee( true );
			setDefilementHorizontal( false );
			setSaisieObligatoire( false );
			setLettreAppel( 65535 );
			setNullSiVide( false );
			setRetourneValeurProgrammation( false );
			setPersistant( false );
			setPresenceLibelle( true );
			setStyleLibelle( 0xf6000000, creerPolice("MS Sans Serif", -10.0, 0), 2 );
			setCadreExterieur( 1, 0xffffffff, 0, 0, 4, 4 );
			setCadreInterne( 11, 0xf4800000, 0xf1000000, 0xf3000000, 4, 4 );
			setStyleAscenseur( 14, 0xf6800000, 0xf2000000, 0xf2000000, 0xf3000000, 4, 4 );
			setStyleElement( 0xf6000000, 0xf4800000, creerPolice("MS Sans Serif", -10.0, 0), 15 );
			setStyleSelection( 0xffffff, 0xf5000000, creerPolice("MS Sans Serif", -10.0, 0) );
			setStyleTexteSaisie(0xf6000000, 0xf4800000, "MS Sans Serif", -10.0, false, false);
			setStyleBouton( 14, 0xf4000000, 0xf2000000, 0xf2000000, 0xf3000000, 4, 4 );
			activerEcoute();
		}
		@Override
		public void init()
		{
			super.init();
			// The combo starts in state 4 and is only switched to state 0 by a selection that sets
			// a non-empty filter.
			setEtat( 4 );
			setVisible( true );
		}
		
		
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet v_nb_fichiers = new WDEntier();
			WDObjet v_nb_fichiers2 = new WDEntier();
			WDObjet v_l_fichier = new WDChaine();
			WDObjet v_n_fichier = new WDEntier();
			WDObjet v_entier_lire = new WDEntier();
			WDObjet v_l_lire = new WDChaine();
			WDObjet v_info2 = new WDChaine();
			WDObjet v_info_ref = new WDChaine();
			WDObjet v_info_i2 = new WDChaine();
			WDObjet v_info3 = new WDChaine();
			
			// Both lists and the description, image and index are cleared first so that a new
			// selection never shows entries from the previous person.
			WDAPIListe.listeSupprimeTout(new WDChaine("bilder") );
			WDAPIListe.listeSupprimeTout(new WDChaine("L_PERS") );
			mWD_DESC.setValeur( "" );
			mWD_IMAGE.setValeur( "" );
			mWD_INDEX.setValeur( -1 );
			//------------- Filtre d'affichage des images ---------------------
			GWDPGH_HQVIS.vWD_rech_filtre.setValeur( get(this) );
			// rempli la liste utilisée pour les diapos
			if (mWD_REP.opDiff( "" ))
			{
				// compteur
				// nb fichiers total
				v_nb_fichiers.setValeur( 0 );
				// nb fichiers traités
				v_nb_fichiers2.setValeur( 0 );
				// nb fichiers total
				v_nb_fichiers.setValeur( 0 );
				// on prend le premier fichier
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()) );
				// jusqu'à ce qu'il n'y ait plus de fichier
				while (v_l_fichier.opDiff( "" ))
				{
					// ajoute 1 fichier
					v_nb_fichiers.opInc();
					// on prend le suivant
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// PNG files are counted after JPG files; v_nb_fichiers ends as the total for both
				// patterns.
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()) );
				while (v_l_fichier.opDiff( "" ))
				{
					v_nb_fichiers.opInc();
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// on prend le premier fichier
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.jpg").getString()) );
				// jusqu'à ce qu'il n'y ait plus de fichier
				while (v_l_fichier.opDiff( "" ))
				{
					// ajoute1 fichier
					v_nb_fichiers2.opInc();
					// patientez
					WDAPIDivers.sablier( true );
					// Each fRep("") call continues the enumeration started by the last fRep with a
					// pattern, so no other fRep may run inside this loop.
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( "" ))
					{
						WDAPIListe.listeAjoute(new WDChaine("bilder"), v_l_fichier.getString() );
					}
					else
					{
						if (!(WDAPIMem.memExiste("filtre").getBoolean()))
						{
							// The file is opened only when no "filtre" memory exists; otherwise
							// the descriptions already stored there are searched and no file is
							// read.
							v_n_fichier.setValeur( WDAPIFichier.fOuvre(mWD_REP.opPlus(v_l_fichier).getString(), 1) );
							// fOuvre returns a value above zero on success; when it fails the file
							// is skipped silently and is never added to the list.
							if (v_n_fichier.opSup( 0 ))
							{
								// At most 32000 bytes are read per file; a description tag beyond
								// that offset is not seen and the file does not match the filter.
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()).opSup( 32000 ))
								{
									v_entier_lire.setValeur( 32000 );
								}
								else
								{
									v_entier_lire.setValeur( WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()) );
								}
								v_l_lire.setValeur( WDAPIFichier.fLit(v_n_fichier.getInt(), v_entier_lire.getInt()) );
								// Only the text between the first "GHDESC>" and the following
								// "<GHDESC" in the read bytes is kept, so a PNG match is tested
								// against the whole read buffer but a JPG match only against that
								// tagged description.
								v_l_lire.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_l_lire, 2, new WDChaine("GHDESC>")), 1, new WDChaine("<GHDESC")) );
								// Case-insensitive match: both sides are upper-cased before
								// searching, so a filter of "anna" matches "ANNA" in the
								// description.
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_l_lire), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("bilder"), v_l_fichier.getString() );
								}
								WDAPIFichier.fFerme(v_n_fichier.getInt());
							}
						}
						else
						{
							if (WDAPIMem.memRecherche("filtre", v_l_fichier).opDiff( "" ))
							{
								v_info2.setValeur( WDAPIMem.memRecherche("filtre", v_l_fichier) );
								// The reference is the text after "[ref:" up to the next "]". For
								// "[ref:12-34-56]" v_info_ref is "12-34-56", v_info_i2 is "12-34"
								// and v_info3 is "56".
								v_info_ref.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_info2, 2, new WDChaine("[ref:")), 1, new WDChaine("]")) );
								v_info_i2.setValeur( WDAPIChaine.extraitChaine(v_info_ref, 1, new WDChaine("-")).opPlus("-").opPlus( WDAPIChaine.extraitChaine(v_info_ref, 2, new WDChaine("-")) ));
								v_info3.setValeur( WDAPIChaine.remplace(v_info_ref, v_info_i2.opPlus("-"), new WDChaine("")) );
								// Characters "\004" are removed from the first two reference
								// parts, and a remaining part equal to "\004" is treated as empty.
								v_info_i2.setValeur( WDAPIChaine.remplace(v_info_i2, new WDChaine ("\004"), new WDChaine("")) );
								if (v_info3.opEgal( "\004" ))
								{
									v_info3.setValeur( "" );
								}
								
								// The match is tested against the whole stored entry, not only
								// against the extracted reference parts, which are computed here
								// but not used in this method.
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_info2), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									// This adds to "Bilder" while the unfiltered branch adds to
									// "bilder"; both spellings are kept as written.
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
							}
						}
					}
					// sablier
					WDAPIDivers.sablier( false );
					// prend suivant
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				// fin boucle
				v_l_fichier.setValeur( WDAPIFichier.fRep(mWD_REP.opPlus("\\*.png").getString()) );
				while (v_l_fichier.opDiff( "" ))
				{
					v_nb_fichiers2.opInc();
					WDAPIDivers.sablier( true );
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( "" ))
					{
						// PNG files with no filter go to the table "liste", not to "bilder", so
						// only filtered PNG files reach the slideshow list here.
						WDAPITable.tableAjoute(new WDChaine("liste"), v_l_fichier.getString() );
					}
					else
					{
						if (!(WDAPIMem.memExiste("filtre").getBoolean()))
						{
							v_n_fichier.setValeur( WDAPIFichier.fOuvre(mWD_REP.opPlus(v_l_fichier).getString(), 1) );
							if (v_n_fichier.opSup( 0 ))
							{
								if (WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()).opSup( 32000 ))
								{
									v_entier_lire.setValeur( 32000 );
								}
								else
								{
									v_entier_lire.setValeur( WDAPIFichier.fTaille(mWD_REP.opPlus(v_l_fichier).getString()) );
								}
								v_l_lire.setValeur( WDAPIFichier.fLit(v_n_fichier.getInt(), v_entier_lire.getInt()) );
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_l_lire), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
								WDAPIFichier.fFerme(v_n_fichier.getInt());
							}
						}
						else
						{
							if (WDAPIMem.memRecherche("filtre", v_l_fichier).opDiff( "" ))
							{
								v_info2.setValeur( WDAPIMem.memRecherche("filtre", v_l_fichier) );
								v_info_ref.setValeur( WDAPIChaine.extraitChaine(WDAPIChaine.extraitChaine(v_info2, 2, new WDChaine("[ref:")), 1, new WDChaine("]")) );
								v_info_i2.setValeur( WDAPIChaine.extraitChaine(v_info_ref, 1, new WDChaine("-")).opPlus("-").opPlus( WDAPIChaine.extraitChaine(v_info_ref, 2, new WDChaine("-")) ));
								v_info3.setValeur( WDAPIChaine.remplace(v_info_ref, v_info_i2.opPlus("-"), new WDChaine("")) );
								v_info_i2.setValeur( WDAPIChaine.remplace(v_info_i2, new WDChaine ("\004"), new WDChaine("")) );
								if (v_info3.opEgal( "\004" ))
								{
									v_info3.setValeur( "" );
								}
								
								if (WDAPIChaine.position(WDAPIChaine.majuscule(v_info2), WDAPIChaine.majuscule(GWDPGH_HQVIS.vWD_rech_filtre)).opSup( 0 ))
								{
									WDAPIListe.listeAjoute(new WDChaine("Bilder"), v_l_fichier.getString() );
								}
							}
						}
					}
					
					WDAPIDivers.sablier( false );
					v_l_fichier.setValeur( WDAPIFichier.fRep("") );
				}
				if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff( "" ))
				{
					// A filter made of one space shows the "Sort" title instead of the filter
					// text.
					if (GWDPGH_HQVIS.vWD_rech_filtre.opEgal( " " ))
					{
						WDAPIFenetre.titreEnCours( new WDChaine("QuickIdent ").opPlus(WDChaineMultilangue.getString("Trier","Sortieren","","","")).getString() );
					}
					else
					{
						WDAPIFenetre.titreEnCours( new WDChaine("QuickIdent ").opPlus(GWDPGH_HQVIS.vWD_rech_filtre).getString() );
					}
				}
				else
				{
					WDAPIFenetre.titreEnCours( "QuickIdent" );
				}
				
				
			}
			
			// With a filter, the person combo and the index are enabled (state 0) and the entry
			// equal to the filter is selected in both; without one, both are set to state 4.
			if (GWDPGH_HQVIS.vWD_rech_filtre.opDiff( "" ))
			{
				setEtat( 0 );
				setVisible( true );
				mWD_INDEX.setEtat( 0 );
				mWD_INDEX.setVisible( true );
				// listeCherche is passed straight to listeSelectPlus, so the result of a search
				// that finds nothing is used as the row to select.
				WDAPIListe.listeSelectPlus(new WDChaine("T_PERS"), new int[]{WDAPIListe.listeCherche(new WDChaine("T_PERS"), GWDPGH_HQVIS.vWD_rech_filtre.getString() ).getInt()});
				WDAPIListe.listeSelectPlus(new WDChaine("index"), new int[]{WDAPIListe.listeCherche(new WDChaine("index"), GWDPGH_HQVIS.vWD_rech_filtre.getString() ).getInt()});
				
			}
			else
			{
				setEtat( 4 );
				setVisible( true );
				mWD_INDEX.setEtat( 4 );
				mWD_INDEX.setVisible( true );
			}
			
			
			// When at least one image matched, the first one is selected and shown; otherwise
			// every action button is set to state 4 because there is no image to act on.
			if (WDAPIListe.listeOccurrence(new WDChaine("bilder")).opSup( 0 ))
			{
				WDAPIListe.listeSelectPlus(new WDChaine("bilder"), new int[]{1});
				GWDFviewer.this.fWD_affiche_image_java( mWD_bilder.get( mWD_bilder ) );
			}
			else
			{
				// désactive les boutons
				mWD_IMPRIME.setEtat( 4 );
				mWD_IMPRIME.setVisible( true );
				mWD_MAIL.setEtat( 4 );
				mWD_MAIL.setVisible( true );
				mWD_COPIER_IMAGE.setEtat( 4 );
				mWD_COPIER_IMAGE.setVisible( true );
				mWD_COPIER_DESC.setEtat( 4 );
				mWD_COPIER_DESC.setVisible( true );
				mWD_DIAPO_I.setEtat( 4 );
				mWD_DIAPO_I.setVisible( true );
				mWD_DIAPO_L.setEtat( 4 );
				mWD_DIAPO_L.setVisible( true );
				mWD_SANSNOM.setEtat( 4 );
				mWD_SANSNOM.setVisible( true );
				mWD_IMPRIME_1.setEtat( 4 );
				mWD_IMPRIME_1.setVisible( true );
			}
			
			
			
		}
		
		
		/**
		 * Only selection events are listened for, which is what makes selectionLigne run when a
		 * person is chosen.
		 */
		public void activerEcoute()
		{
			
			activerEcouteurSelection();
		}
		
	}
	
}
