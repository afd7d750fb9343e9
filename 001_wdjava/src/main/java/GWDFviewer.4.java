import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIBitmap;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDPRN.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

// Viewer window: print, quit, mail, copy and help buttons, and two image controls.
public class GWDFviewer extends WDFenetre
{
	public GWDimage mWD_IMAGE;
	public GWDDESC mWD_DESC;
	public GWDL_PERS mWD_L_PERS;
//*******************************************************************
	// Classe interne représentant le bouton 'IMPRIME'.
	class GWDIMPRIME extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568264809545L);
			setChecksum("-1034179907");
			setNom("IMPRIME");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Print","Print"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,173);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(8);
			setAltitude(11);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\IMPRIM2-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			WDObjet wd_varlresolutionx_x = new WDEntier();
			WDObjet wd_varlresolutiony_x = new WDEntier();
			WDObjet wd_varstrImageInfo_X = new WDChaine();
			WDObjet wd_varstrResultat = new WDChaine();
			WDObjet wd_varnHauteur = new WDEntier();
			WDObjet wd_varnHauteur2 = new WDEntier();
			WDObjet wd_varnLargeur = new WDEntier();
			WDObjet wd_varnLargeur2 = new WDEntier();
			WDObjet wd_varnRatio1 = new WDReel();
			WDObjet wd_varnPositionX = new WDEntier();
			WDObjet wd_varnPositionY = new WDEntier();
			WDObjet wd_varnPositionX2 = new WDEntier();
			WDObjet wd_varnPositionY2 = new WDEntier();
			WDObjet wd_varrpixelmmx = new WDReel();
			WDObjet wd_varsTexte = new WDChaine();
			WDObjet wd_varry = new WDEntier();
			

			// The print path works from a JPEG copy of the IMAGE control written to the current
			// directory, so the saved file, not the control, is what gets measured and printed.
			WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"),"tmp.jpg");
			// An empty result from fRep means the JPEG could not be written, which is taken as a
			// write-protected disk; the user is told and nothing is printed. This early return
			// happens before the file could exist, so no cleanup is needed.
			if (WDAPIFichier.fRep("tmp.jpg").opEgal(""))
				 {
				WDAPIFenetre.info(new WDChaine(WDChaineMultilangue.getString("Disque protégé en écriture","Laufwerk schreibgeschützt",
				                 "","","")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("L'mpression n'est pas possible",
				                 "Druck nicht möglich","","","")).getString());
				return;
				}
			
			//resolution de la cible (imprimante)
			wd_varlresolutionx_x.setValeur(96);
			wd_varlresolutiony_x.setValeur(96);
			// 25.4 / 96 is about 0.2646 mm per pixel, so a pixel count times this factor gives a
			// size in mm.
			wd_varrpixelmmx.setValeur(new WDReel(25.4d).opDiv(wd_varlresolutionx_x));
			// le mm
			
			//stockage dans une chaine de toutes les informations sur l'image
			wd_varstrImageInfo_X.setValeur(WDAPIBitmap.infoBitmap("tmp.jpg"));
			
			
			 // infoBitmap returns "BAD" when the file is not a readable image; in that case
			 // nothing is printed and the temporary file is still deleted.
			 if (wd_varstrImageInfo_X.opDiff("BAD"))
				 {
				// Fields 3 and 2 of the info string hold the height and width in pixels.
				wd_varnHauteur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(wd_varstrImageInfo_X,3)));
				wd_varnLargeur.setValeur(WDAPIChaine.val(WDAPIChaine.extraitChaine(wd_varstrImageInfo_X,2)));
				
				//acces aux parametres de l'imprimante
				
				  
				 if (WDAPIPrint.iConfigure().getBoolean())
					 {
					 // The image width in mm is the pixel width times 25.4/96; if it exceeds the
					 // page width less a 40 mm margin, the image is scaled down to fit, otherwise
					 // it is printed at its own size. It is never scaled up.
					 if (WDAPIPrint.iLargeurPage().opMoins(40).opInf(wd_varrpixelmmx.opMult(wd_varnLargeur)))
						 {
						// Worked example: a 1000-pixel-wide image at 96 dpi is about 264.6 mm; on
						// a 210 mm page the usable width is 170 mm, so the ratio is 170 / 264.6,
						// about 0.64.
						wd_varnRatio1.setValeur(WDAPIPrint.iLargeurPage().opMoins(40).opDiv(wd_varrpixelmmx.opMult(wd_varnLargeur)));
						}
					else
						 {
						wd_varnRatio1.setValeur(1);
						}
					// Centres the scaled image horizontally: half of what is left of the page
					// width after the scaled image width.
					wd_varnPositionX.setValeur((WDAPIPrint.iLargeurPage().opMoins(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnLargeur))).opDiv(2));
					wd_varnPositionY.setValeur(20);
					
					// The same ratio is applied to width and height, so the printed image keeps
					// its aspect ratio; the last two arguments are the bottom-right corner.
					WDAPIPrint.iImprimeImage("tmp.jpg",wd_varnPositionX.getDouble(),wd_varnPositionY.getDouble(),
					                 wd_varnPositionX.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnLargeur)).getDouble(),wd_varnPositionY.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnHauteur)).getDouble());
					//creation de la liste des personnes
					//recuperation du texte du memo description situe avant le marqueur L-PERS
					if (WDAPIChaine.position(mWD_DESC,new WDChaine("L-PERS")).opSup(1))
						 {
						// Only the part before the marker is kept, then each entry of the L_PERS
						// list is appended, each followed by ";  ". An empty list adds nothing
						// after the line break.
						wd_varsTexte.setValeur(WDAPIChaine.extraitChaine(mWD_DESC,1,new WDChaine("L-PERS")).opPlus("\r\n"));
						wd_varry.setValeur(1);
						// List indices are 1-based, so the loop runs from 1 up to and including
						// the occurrence count.
						while (wd_varry.opInfEgal(WDAPIListe.listeOccurrence(mWD_L_PERS)))
							 {
							wd_varsTexte.setValeur(wd_varsTexte.opPlus(mWD_L_PERS.get(wd_varry)).opPlus(";  "));
							wd_varry.opInc();
							}
						}
					else
						 {
						wd_varsTexte.setValeur(mWD_DESC);
						}
					// The text starts 2 mm below the bottom edge of the printed image, at the same
					// left position as the image.
					WDAPIPrint.iImprime(WDAPIPrint.iPosX(wd_varnPositionX.getDouble()).opPlus(WDAPIPrint.iPosY((wd_varnPositionY.opPlus(wd_varnRatio1.opMult(wd_varrpixelmmx).opMult(wd_varnHauteur)).opPlus(2)).getDouble())).opPlus("").opPlus(wd_varsTexte).opPlus("").getString());
					
					// Ends the print job; nothing reaches the printer until this call.
					WDAPIPrint.iFinImprime();
					}
				}
			// Deletes the temporary JPEG on every path that gets past the write check, whether or
			// not printing took place.
			WDAPIFichier.fSupprime("tmp.jpg");
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'QUITTER'.
	class GWDquitter extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568204254313L);
			setChecksum("-1094735139");
			setNom("QUITTER");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Fermer","Schliessen"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(170,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(9);
			setAltitude(12);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\ABANDON-.BMP","C:\\MES PROJETS\\GH_HQVIS\\ABANDON-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Closes the current window, which is this viewer.
			WDAPIFenetre.ferme();
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le champ image 'IMAGE2'.
	class GWDIMAGE2 extends WDImage
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785568125217897L);
			setChecksum("-1173769731");
			setNom("IMAGE2");
			setType(8);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(42,695);
			setTailleInitiale(34,34);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\LOUPE.CUR","C:\\MES PROJETS\\GH_HQVIS\\LOUPE.CUR"));
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(13);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(1);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(4,-234881024,-251658240,-218103808,4,4);
			activerEcoute();
			}

		/**
		 * Image controls register no listener, so they react to no click.
		 */
		public void activerEcoute() { }

		}
//*******************************************************************
	// Classe interne représentant le champ image 'IMAGE3'.
	class GWDIMAGE3 extends WDImage
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785566412893289L);
			setChecksum("1408872957");
			setNom("IMAGE3");
			setType(8);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(86,693);
			setTailleInitiale(34,34);
			setValeurInitiale(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\MAIN5.CUR","C:\\MES PROJETS\\GH_HQVIS\\MAIN5.CUR"));
			setPlan(1);
			setClicDroit("");
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(14);
			setTauxAncrage(1000,1000,1000,1000);
			setTransparence(1);
			setLettreAppel(65535);
			setPositionImage(1);
			setZoneClicage(false);
			setSymetrie(0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice("MS Shell Dlg",-11.0,0),0);
			setCadreExterieur(4,-234881024,-251658240,-218103808,4,4);
			activerEcoute();
			}

		public void activerEcoute() { }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'MAIL'.
	class GWDMAIL extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567338982505L);
			setChecksum("-1960006947");
			setNom("MAIL");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Mail","EMail"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,147);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(12);
			setAltitude(15);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\DEPART1-.BMP","C:\\MES PROJETS\\GH_HQVIS\\DEPART1-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			WDObjet wd_vardossiercourant = new WDChaine();
			WDObjet wd_varindice = new WDEntier();
			
			
			//pas encore disponible en JAVA
			if (WDAPIVM.enModeJava().opEgal(true))
				 {
				
				WDAPIFenetre.info(WDChaineMultilangue.getString("pas encore disponible sur JAVA","noch nicht mit JAVA verfügbar",
				                 "","",""));
				           		  return;
				}
			
			// Creates the temporary folder first so that the JPEG save below has a target
			// directory.
			WDAPIFichier.fRepCree("c:\\tmp");
			WDAPIDessin.dSauveImageJPEG(new WDChaine("IMAGE"),"c:\\tmp\\tmp.jpg");
			
			// récupération du dossier courant
			wd_vardossiercourant.setValeur(WDAPIFichier.fRepEnCours());
			WDAPIJava.erreurGeneration("Erreur sur l'objet: viewer.MAIL\r\n\tTraitement : Clic sur MAIL\r\n\tCode: 1000011\r\n\tMessage: La fonction <EmailOuvreSession> du framework WL/Java ne propose aucune syntaxe adapt\u00e9e.\r\n\tLigne : 14, Colonne : 9\r\n\r\n");
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'COPIER_IMAGE'.
	class GWDCOPIER_IMAGE extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567889419384L);
			setChecksum("-1409570068");
			setNom("COPIER_IMAGE");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Copier pour coller","Kopieren zum Einfügen"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(4);
			setPositionInitiale(196,58);
			setTailleInitiale(24,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(14);
			setAltitude(16);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP","C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Copies the IMAGE control's content to the clipboard.
			WDAPIDiversSTD.versPressePapier(mWD_IMAGE);
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}
//*******************************************************************
	// Classe interne représentant le bouton 'HELP'.
	class GWDHELP extends WDBouton
	{
		//*******************************************************************
		public void initialiserObjet()
			{
			super.initialiserObjet();
			setFenetre(GWDFviewer.this.getWDFenetreThis());
			setQuid(5500785567908424856L);
			setChecksum("-1390564596");
			setNom("HELP");
			setType(4);
			setBulle(WDChaineMultilangue.getString("Aide","Help"));
			setLibelle(WDChaineMultilangue.getString("",""));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(142,25);
			setTailleInitiale(26,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setNumTab(15);
			setAltitude(17);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(false);
			setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\AIDE6-.BMP","C:\\MES PROJETS\\GH_HQVIS\\AIDE6-.BMP"),0,2);
			setDessinLisereFocus(true);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setStyleLibelleRepos(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleSurvol(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleLibelleEnfonce(-167772160,creerPolice("Small Fonts",-9.0,0));
			setStyleCadreRepos(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreSurvol(6,-234881024,-234881024,-218103808,4,4);
			setStyleCadreEnfonce(5,-234881024,-234881024,-218103808,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
			}

		//*******************************************************************
		public void clicSurBoutonGauche()
			{
			super.clicSurBoutonGauche();
			// Nation value 1 selects the German help window; every other value opens the default
			// help window.
			if (WDAPIVM.nation().opEgal(1))
				 {
				WDAPIFenetre.ouvre(new WDChaine("help_d"));
				}
			else
				 {
				WDAPIFenetre.ouvre(new WDChaine("help"));
				}
			
			}

		public void activerEcoute() { activerEcouteurClic(); }

		}

}
