import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDCaseACocher;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;

public class GWDFviewer extends WDFenetre {

public GWDREP mWD_REP;

public GWDDESC mWD_DESC;

public GWDL_PERS mWD_L_PERS;


public GWDbilder mWD_bilder;


				/**
				 * Switch with one checkbox option, "avec noms" / "mit Namen", which starts
				 * unchecked and has no handlers of its own.
				 */
				class GWDavnoms extends WDInterrupteur
				{
					class GWDavnoms_Option_0 extends WDCaseACocher
						{

							public void initialiserObjet() {
								super.initialiserObjet();
								setLibelle(WDChaineMultilangue.getString("avec noms", "mit Namen"));
								setImage(WDChaineMultilangue.getString("", ""));
								setSousLibelle("");
								setHauteurOption(0);
								setStyleCoche(3, -201326592, -192937984, -251658240, -218103808);
								setStyleLibelleOption(-201326592, creerPolice("MS Sans Serif", -10.0, 0));
								setStyleLibelleSousOption(0, creerPolice("MS Shell Dlg", -11.0, 0));
								}

						}

					public GWDavnoms_Option_0 mWD_avnoms_Option_0=new GWDavnoms_Option_0();

					/**
					 * The single option is added before positionnerOptions so it is laid out along
					 * with the others.
					 */
					public void initialiserSousObjets() {
						super.initialiserSousObjets();
						ajouterOption(mWD_avnoms_Option_0);
						positionnerOptions();
						}

					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setRectCompPrincipal(0, 0, 151, 20);
						setQuid(3205838320346446538l);
						setChecksum("-1072484183");
						setNom("avnoms");
						setType(5);
						setBulle(WDChaineMultilangue.getString("", ""));
						setLibelle(WDChaineMultilangue.getString("avec noms", "mit Namen"));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(9, 485);
						setTailleInitiale(151, 20);
						setValeurInitiale("0");
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImage(WDChaineMultilangue.getString("", ""));
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(28);
						setAltitude(34);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setNombreColonne(1);
						setLettreAppel(65535);
						setColonneProportionnelle(true);
						setPersistant(false);
						setLibelleMultiligne(false);
						setHauteurOptionAuto(true);
						setLookVista(false);
						setPresenceLibelle(false);
						setStyleLibelle(-201326592, creerPolice("MS Sans Serif", -10.0, 0), 0);
						setCadreExterieur(1, -1, (byte) 0, (byte) 0, (byte) 4, 4);
						setCadreInterne(1, -1, (byte) 0, (byte) 0, (byte) 4, 4);
						setStyleModeVista(64, 1, 1, 2, true, -176160768);
						setBandeauSelectionVista(1, -184549376, -176160768, 12566463, (byte) 4, (byte) 4);
						activerEcoute();
						// Sub-objects are set up last, after the switch properties, so the option
						// is added to a switch that already has its size and style.
						initialiserSousObjets();
						}
					public void activerEcoute() {
					}
				}


				/**
				 * Button that removes the last person from the list and the matching name from the
				 * image description.
				 */
				class GWDplus_pers1 extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3208617471085404519l);
						setChecksum("883930398");
						setNom("plus_pers1");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Supprimer la dernière personne", "letzte Person löschen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(4);
						setPositionInitiale(193, 600);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(5);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(29);
						setAltitude(35);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(true);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01043c.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01043c.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(1);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						WDObjet l =new WDChaine();
						// Both tests must pass: with no current person set the confirmation box is
						// never shown, and only answer 1 goes on to delete.
						if (GWDPGH_HQVIS.vWD_gspers_encours.opDiff("")&&WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Supprimer la dernière personne?", "Letzte Person löschen?", "", "", "")).opEgal(1))
								{
								// The row removed is the one numbered by the row count, i.e. the
								// last row, matching the tooltip; it does not depend on the
								// current person's value.
								WDAPIListe.listeSupprime(mWD_L_PERS, WDAPIListe.listeOccurrence(mWD_L_PERS).getInt());
								// The description is copied into a local string so the replace
								// works on a value, and the result is written back to the field
								// afterwards.
								l.setValeur(mWD_DESC);
								// Every occurrence of the current person's text is cut from the
								// description, not only the one tied to the last row.
								l.setValeur(WDAPIChaine.remplace(l, GWDPGH_HQVIS.vWD_gspers_encours, new WDChaine("")));
								mWD_DESC.setValeur(l);
								// The file is written after the field changes, so exiftool sees
								// the description without the person.
								fWD_exec_exiftool();//applique le changement de desc dans le fichier
								// Clearing the current person after the file write keeps the next
								// click from deleting again until a new person is chosen.
								GWDPGH_HQVIS.vWD_gspers_encours.setValeur("");
								// The button returns to state 4, the same state it starts in, so
								// it stays that way until other code changes it.
								setEtat(4);
								// The image is shown again so the display follows the updated
								// file.
								fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
							}
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that puts the description on the clipboard, with the person list expanded
				 * after the marker.
				 */
				class GWDCOPIER_DESC extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(5500785567642086520l);
						setChecksum("-1656902932");
						setNom("COPIER_DESC");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Copier pour coller", "Kopieren zum Einfügen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(4);
						setPositionInitiale(199, 661);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(1);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(2147483647, 2147483647);
						setVisibleInitial(true);
						setNumTab(13);
						setAltitude(36);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(false);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP", "C:\\MES PROJETS\\GH_HQVIS\\COPIE2-.BMP"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(2);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						WDObjet sp=new WDChaine();
						WDObjet i=new WDEntier();
						// Only a match past position 1 counts, so a description that begins with
						// "L-PERS" is copied whole, like one without the marker.
						if (WDAPIChaine.position(mWD_DESC, new WDChaine("L-PERS")).opSup(1))
							{//desc contient L-PERS
							// The text before "L-PERS" gets a line break, then each list row
							// follows with ";  ", so a trailing separator stays after the last
							// name.
							sp.setValeur(WDAPIChaine.extraitChaine(mWD_DESC, 1, new WDChaine("L-PERS")).opPlus("\r\n"));
							// The list is 1-based: rows run from 1 to the count inclusive, and an
							// empty list leaves only the text before the marker.
							for(i.setValeur(1);i.opInfEgal(WDAPIListe.listeOccurrence(mWD_L_PERS));i.opInc())
							{
								sp.setValeur(sp.opPlus(mWD_L_PERS.get(i)).opPlus(";  "));
							}
						}
							else sp.setValeur(mWD_DESC);
						// The clipboard gets the rebuilt text, while the description field itself
						// is left unchanged.
						WDAPIDiversSTD.versPressePapier(sp);
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that erases the description and the person list of the selected image,
				 * then writes the change to the file.
				 */
				class GWDmod_pers1 extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3205794571264281511l);
						setChecksum("-1617782796");
						setNom("mod_pers1");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Effacer toutes les descriptions de l'image", "Alle Beschreibungen des Bildes löschen"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(200, 634);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(5);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(134217727, 134217727);
						setVisibleInitial(true);
						setNumTab(27);
						setAltitude(37);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(true);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01620b.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01620b.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(1);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleSurvol(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleLibelleEnfonce(-201326592, creerPolice("MS Shell Dlg", -11.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						// A value below 1 in bilder means no image is selected, so nothing is
						// erased or written.
						if (mWD_bilder.opInf(1))
								return;
						// Only answer 1 to the confirmation clears anything; any other answer
						// leaves the description and list as they are.
						if (WDAPIFenetre.ouiNon(WDChaineMultilangue.getString("Effacer toutes les descriptions et personnes de cette image?", "Alle Beschreibungen und Personen für das Bild löschen?", "", "", "")).opEgal(1))
						{
							// Both the description and the whole person list are emptied before
							// the write, so the file gets an empty description.
							mWD_DESC.setValeur("");
							WDAPIListe.listeSupprimeTout(mWD_L_PERS);
							fWD_exec_exiftool();//applique le changement de desc dans le fichier
							fWD_affiche_image_java(mWD_bilder.get(mWD_bilder));
						}
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


				/**
				 * Button that opens the comment editor for the selected image and then writes its
				 * description to the file.
				 */
				class GWDMod_desc extends WDBouton
				{
					public void initialiserObjet() {
						super.initialiserObjet();
						setFenetre(GWDFviewer.this.getWDFenetreThis());
						setQuid(3210456718478702743l);
						setChecksum("1547588887");
						setNom("Mod_desc");
						setType(4);
						setBulle(WDChaineMultilangue.getString("Ecrire commentaire", "Kommentar schreiben"));
						setLibelle(WDChaineMultilangue.getString("", ""));
						setMenuContextuelSysteme();
						setNote(WDChaineMultilangue.getString("", ""));
						setCurseurSouris(0);
						setNavigable(true);
						setEtatInitial(0);
						setPositionInitiale(199, 688);
						setTailleInitiale(24, 24);
						setPlan(0);
						setClicDroit("");
						setAncrage(0);
						setImageEtat(1);
						setImageFondEtat(1);
						setTailleMin(0, 0);
						setTailleMax(2147483647, 2147483647);
						setVisibleInitial(true);
						setNumTab(30);
						setAltitude(38);
						setTauxAncrage(1000, 1000, 1000, 1000);
						setLettreAppel(65535);
						setTypeBouton(0);
						setTypeActionPredefinie(0);
						setTailleHalo(0, 0);
						setPresenceLibelle(false);
						setImage(WDChaineMultilangue.getString("C:\\MES PROJETS\\GH_HQVIS\\VST01510.png", "C:\\MES PROJETS\\GH_HQVIS\\VST01510.png"), (byte)0, (byte)2);
						setDessinLisereFocus(true);
						setLibelleVAlign(2);
						setLibelleHAlign(1);
						setStyleLibelleRepos(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleSurvol(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleLibelleEnfonce(-167772160, creerPolice("Small Fonts", -9.0, 0));
						setStyleCadreRepos(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreSurvol(6, -234881024, -234881024, -218103808, (byte) 4, 4);
						setStyleCadreEnfonce(5, -234881024, -234881024, -218103808, (byte) 4, 4);
						setImageFondTroisImage(false);
						setImageFond9Images(false);
						setImageFond(WDChaineMultilangue.getString("", ""), (byte)1, (byte)0, (byte)2, (byte)1);
						activerEcoute();
						}
					public void clicSurBoutonGauche()
					{
						super.clicSurBoutonGauche();
						// With no image selected the comment editor is not opened at all.
						if (mWD_bilder.opInf(1))
								return;
						// The edit window opens first; the file write below comes only after it.
						WDAPIFenetre.ouvre(GWDPGH_HQVIS.ms_Project.mWD_edit_comm);
						// The write is skipped when the folder plus image name gives an empty
						// result from fRep, so no missing file is handed to exiftool.
						if (WDAPIFichier.fRep(mWD_REP.opPlus(mWD_bilder.get(mWD_bilder)).getString()).opDiff(""))
						fWD_exec_exiftool();//applique le changement de desc dans le fichier si besoin
					}
					public void activerEcoute() {
						activerEcouteurClic();
					}
				}


}
