import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

/**
 * Window holding the extra borrower fields. Its controls sit inside the ONG_SansNom1 tab and read
 * and write the borrower data held by GWDPFox_Simulateur_Mac.
 */
public class GWDFFEN_Info_Perso_Complement extends WDFenetre
{
/**
 * Group shared by the date, region and civility controls so they can be handled together. The
 * LIB_Situation6 label is left out of it.
 */
public WDGroupe mWD_GR_RAZ;

/**
 * Contrôle : ONG_SansNom1
 */
class GWDONG_SansNom1 extends fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet 
{
/**
 * Contrôle : SAI_Date_Naissance
 */
@SuppressWarnings("all")
class GWDSAI_Date_Naissance extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple 
{
/**
 * All setters must run before terminerInitialisation, which closes the configuration of the
 * control.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
// The label takes x 0 to 84 and the input starts at 84 with width 118, so 84 + 118 = 202 matches
// the initial width set below.
super.setRectLibelle(0,2,84,21);
super.setRectCompPrincipal(84,2,118,21);
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2378174364978160043L);
super.setChecksum("1064896817");
super.setNom("SAI_Date_Naissance");
super.setType(20002);
super.setBulle("");
super.setLibelle("Date Naissance");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setTaille(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(106,128);
super.setTailleInitiale(202,25);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(2);
super.setMotDePasse(false);
// The binding name refers to the same field that init and modification copy by hand.
super.setLiaisonVariable("EMPRUNTEUR.dDateNais");
super.setTypeSaisie(2);
// The value is stored as year, month, day, for example 19850314. The popup calendar uses the same
// stored format, so change both together.
super.setFormatMemorise("AAAAMMJJ");
super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(33);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setEllipse(0);
super.setIndication("");
// Turns on the popup calendar built by creerChampCalendrierPopup.
super.setBoutonCalendrier(true);
// Tab order: civility (1), then birth date (23), then region (30).
super.setNumTab(23);
super.setModeAscenseur(2,2);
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
super.setRetraitGauche(2);
super.setMiseABlancSiZero(true);
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0),4, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\Version_AppliDemo\\iStyle_Edt.png",new int[]{1 , 4 , 1 , 2 , 0 , 2 , 1 , 4 , 1} ,new int[]{4,4,4,4} ,16777215 , 1 , 5 ));
super.setStyleAscenseur9Images(16777215,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSaisie(2960685 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0));
// Listeners are enabled before terminerInitialisation, so the first user edit already reaches
// modification.
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Loads the control from the borrower's dDateNais when the window opens. checkType casts the
// global EMPRUNTEUR to GWDCST_Emprunteur.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais );
}


@Override
public void modification() 
{
super.modification();
// Writes every edit straight back to the borrower, so the global data follows the field without a
// separate save step.
GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_dDateNais.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Modification".
 */
@Override
public void activerEcoute()
{
// Only the modification listener is enabled. Without it, edits would not reach the borrower.
super.activerEcouteurModification();
}


/**
 * Création d'un champ "Calendrier".
 * @return calendrier
 */
@Override
public WDCalendrier creerChampCalendrierPopup()
{
// Builds the calendar popup for the date field. It carries the same name as its owner and is tied
// to the same window.
return new WDCalendrier()
	{
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setQuid(2934116095718340824L);
super.setChecksum("1204068261");
super.setNom("SAI_Date_Naissance");
super.setType( 47 );
super.setBulle("");
super.setLibelle("");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCouleur(0);
super.setCouleurFond(-1);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(0,26);
super.setTailleInitiale(0,0);
super.setPlan(0);
super.setImage("");
super.setBorneMin("");
super.setBorneMax("");
super.setTailleMin(0,0);
// Integer.MAX_VALUE, so the popup has no practical size limit.
super.setTailleMax(2147483647,2147483647);
super.setVisibleInitial(true);
// Must match the stored format of SAI_Date_Naissance, or the dates exchanged between them would be
// read differently.
super.setFormatMemorise("AAAAMMJJ");
super.setAltitude(0);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setMultiselection(false);
super.setDateDebut("");
super.setDateFin("");
super.setNumTab(0);
super.setModeSelection(0);
			
super.setLettreAppel(0);
super.setPremierJourSemaine(1);
			
// Days outside the current month are still shown, and the "Aujourd'hui" button below lets the user
// jump to the current date.
super.setParamJourHorsMois(true,true,true);
super.setFormatAffichageMois("MMMM AAAA");
super.setParamBtnAjourdhui(true,"Aujourd'hui");
super.setPresenceLibelle(false);
super.setStyleCadreCalendrier(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,-251658240,-218103808,15790320 , 2.0 , 2.0 , 1 , 1 ),15790320,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0),-1);
super.setStyleDefaut(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,16771031,8349527,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
super.setStyleLignePaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-234881024 , 2.0 , 2.0 , 1 , 1 ),-234881024,0,null);
super.setStyleLigneImpaire(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-251658240 , 2.0 , 2.0 , 1 , 1 ),-251658240,0,null);
super.setStyleSamedi(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
super.setStyleDimanche(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,11337689 , 2.0 , 2.0 , 1 , 1 ),11337689,-1,null);
super.setStyleJourFerie(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,11337689 , 2.0 , 2.0 , 1 , 1 ),11337689,-1,null);
super.setStyleJourHorsBorne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,16777215 , 2.0 , 2.0 , 1 , 1 ),16777215,12632256,creerPolice_GEN("", 0.0d, 2, 4));
super.setStyleJourHorsMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,16771031 , 2.0 , 2.0 , 1 , 1 ),16771031,16777215,null);
super.setStyleAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,255,255,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,null);
super.setStyleJourSelectionne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,16771031,8349527,-184549376 , 2.0 , 2.0 , 1 , 1 ),-184549376,0,null);
super.setStyleBtnSuivPrec(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 17 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,"","");
super.setStyleBtnAjourdhui(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 17 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
super.setStyleLibJourSemaine(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 13 ,16771031,16771031,-1 , 2.0 , 2.0 , 1 , 1 ),-1,0,null);
super.setStyleLibMois(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,-251658240,-218103808,-1 , 2.0 , 2.0 , 1 , 1 ),-1,-1,null);
activerEcoute();
super.terminerInitialisation();
}
	};
}

}

/**
 * Contrôle : LISTE_Region_EM
 */
@SuppressWarnings("all")
class GWDLISTE_Region_EM extends fr.pcsoft.wdjava.ui.champs.liste.WDListe 
{
/**
 * Region picker bound to the borrower's sRegion.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2401282144022859418L);
super.setChecksum("1363913845");
super.setNom("LISTE_Region_EM");
super.setType( 7 );
super.setBulle("");
super.setLibelle("&Liste");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setNavigable(true);
super.setEtatInitial(0);
// Placed at x 190, 5 px right of the LIB_Situation6 label, which spans 107 + 78 = 185.
super.setPositionInitiale(190,281);
super.setTailleInitiale(141,20);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setLiaisonVariable("EMPRUNTEUR.sRegion");
// Items are separated by CRLF, giving one entry per line: 25 entries with "Autre" first.
// setTriee(false) keeps this order on screen.
super.setContenuInitial("Autre\r\nAlsace\r\nAquitaine\r\nAuvergne\r\nBasse_Normandie\r\nBourgogne\r\nBretagne\r\nCentre\r\nChampagne-Ardennes\r\nCorse\r\nD\u00E9partements Outre-Mer\r\nFranche-Comt\u00E9\r\nHaute-Normandie\r\nIle-de-France\r\nLanguedoc-Roussillon\r\nLimousin\r\nLorraine\r\nMidi-Pyren\u00E9es\r\nNords-Pas-de-Calais\r\nPays-de-Loire\r\nPicardie\r\nPoitou-Charentes\r\nProvence-Alpes-C\u00F4tes-d'Azur\r\nRh\u00F4ne-Alpes\r\nTerritoires Outre-Mer");
super.setTriee(false);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(34);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setNombreColonne(1);
super.setNumTab(30);
super.setMultiSelection(false);
super.setModeAscenseur(2,2);
super.setLettreAppel(65535);
super.setRetourneValeurProgrammation(false);
super.setPersistant(false);
super.setPresenceLibelle(false);
super.setStyleLibelle(2960685 ,creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,11842740,3421236,15461355 , 2.0 , 2.0 , 1 , 1 ));
super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Selects the borrower's current sRegion when the window opens.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion );
}


@Override
public void selectionLigne() 
{
super.selectionLigne();
// Only a row selection updates sRegion. Leaving the list without selecting leaves the borrower
// value as it was.
GWDPFox_Simulateur_Mac.getInstance().vWD_EMPRUNTEUR.checkType(GWDCST_Emprunteur.class).mWD_sRegion.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Sélection".
 */
@Override
public void activerEcoute()
{
// The selection listener is the only path that calls selectionLigne and so updates sRegion.
super.activerEcouteurSelection();
}

}

/**
 * Contrôle : LIB_Situation6
 */
@SuppressWarnings("all")
class GWDLIB_Situation6 extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle 
{
/**
 * Static "Région" label for the region list. It holds no data and binds to nothing.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setQuid(2401282144022728346L);
super.setChecksum("1363780949");
super.setNom("LIB_Situation6");
super.setType( 3 );
super.setBulle("");
super.setTypeSaisie(0);
super.setMasqueSaisie(new WDChaineU("0"));
super.setLibelle("R\u00E9gion");
super.setNote("","");
super.setCurseurSouris(0);
super.setEtatInitial(0);
super.setPositionInitiale(107,281);
super.setTailleInitiale(78,20);
super.setPlan(0);
super.setCadrageHorizontal(0);
super.setCadrageVertical(1);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(35);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setEllipse(0);
super.setAnimationInitiale(false);
super.setPresenceLibelle(true);
super.setStyleLibelle(2960685 ,-1 ,creerPolice_GEN("Trebuchet MS", -11.0d, 0),3, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 0 , 1 ),0,0,0,0);
super.setTypeAnimation(2);
super.setCouleurClignotement(-1);
super.setDureeAnimation(300);
// This control enables no listeners, so it has no event callbacks.
super.setMiseABlancSiZero(true);
activerEcoute();
super.terminerInitialisation();
}

/**
 * Aucun écouteur à activer.
 */
@Override
public void activerEcoute()
{
}

}

/**
 * Contrôle : LISTE_Civilite_Emprunteur
 */
@SuppressWarnings("all")
class GWDLISTE_Civilite_Emprunteur extends fr.pcsoft.wdjava.ui.champs.liste.WDListe 
{
/**
 * Civility picker. Unlike the other fields, it mirrors a control of the main window
 * (FEN_PRINCIPALE, tab ONG_CHOIX) rather than a borrower variable.
 */
@Override
public void initialiserObjet() 
{
super.initialiserObjet();
super.setFenetre( GWDFFEN_Info_Perso_Complement.this.getWDFenetreThis());
super.setGroupe(GWDFFEN_Info_Perso_Complement.this.mWD_GR_RAZ);
super.setQuid(2378174364976652715L);
super.setChecksum("1063298847");
super.setNom("LISTE_Civilite_Emprunteur");
super.setType( 7 );
super.setBulle("");
super.setLibelle("&Liste");
super.setMenuContextuelSysteme();
super.setNote("","");
super.setCurseurSouris(0);
super.setDndCible(0);
super.setDndSource(0);
super.setNavigable(true);
super.setEtatInitial(0);
super.setPositionInitiale(106,70);
super.setTailleInitiale(36,20);
super.setValeurInitiale("");
super.setPlan(0);
super.setCadrageHorizontal(0);
// Four fixed entries separated by CRLF.
super.setContenuInitial("M.\r\nMme\r\nMelle\r\nSCI");
super.setTriee(false);
super.setTailleMin(0,0);
super.setTailleMax(134217727,134217727);
super.setVisibleInitial(true);
super.setAltitude(36);
super.setAncrageInitial( 0 , 1000 , 1000 , 1000 , 1000 , 0);
super.setNombreColonne(1);
super.setNumTab(1);
super.setMultiSelection(false);
super.setModeAscenseur(2,2);
super.setLettreAppel(65535);
super.setRetourneValeurProgrammation(false);
super.setPersistant(false);
super.setPresenceLibelle(false);
super.setStyleLibelle(2960685 ,creerPolice_GEN("MS Shell Dlg", -11.0d, 0), -1, 0, 8421504);
super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1 ,11842740,3421236,-1 , 2.0 , 2.0 , 1 , 1 ),0,0,0,0);
super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 2 ,11842740,3421236,15461355 , 2.0 , 2.0 , 1 , 1 ));
super.setStyleElement(2960685, 15461355, creerPolice_GEN("MS Shell Dlg", -11.0d, 0), 18);
super.setStyleAscenseur9Images(15461355,15461355,"D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_V.gif","D:\\Mes Projets\\Version_AppliDemo\\iStyle_Scroll_H.gif",0);
super.setStyleSelection(16777215, 4243711, creerPolice_GEN("MS Shell Dlg", -11.0d, 0));
activerEcoute();
super.terminerInitialisation();
}

@Override
public void init() 
{
super.init();
// Copies the value from the matching list in the main window, so the two windows start out showing
// the same civility.
WDContexte.getMoiMeme().setValeur( GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur );
}


@Override
public void sortieChamp() 
{
super.sortieChamp();
// Also copies back when focus leaves, so the main window is updated even when no new row was
// picked.
GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur( WDContexte.getMoiMeme() );
}


@Override
public void selectionLigne() 
{
super.selectionLigne();
// Copies the value on each row selection, so the main window follows the choice at once.
GWDPFox_Simulateur_Mac.getInstance().getFEN_PRINCIPALE().mWD_ONG_CHOIX.mWD_LISTE_Civilite_Emprunteur.setValeur( WDContexte.getMoiMeme() );
}


/**
 * Active les écouteurs de type "Focus" et "Sélection".
 */
@Override
public void activerEcoute()
{
// Both listeners are needed: focus drives sortieChamp and selection drives selectionLigne.
// Dropping either one stops that copy to the main window.
super.activerEcouteurFocus();
super.activerEcouteurSelection();
}

}

/**
 * Contrôle : SAI_Date_Naissance
 */
public GWDSAI_Date_Naissance mWD_SAI_Date_Naissance=new GWDSAI_Date_Naissance();

/**
 * Contrôle : LISTE_Region_EM
 */
public GWDLISTE_Region_EM mWD_LISTE_Region_EM=new GWDLISTE_Region_EM();

/**
 * Contrôle : LIB_Situation6
 */
public GWDLIB_Situation6 mWD_LIB_Situation6=new GWDLIB_Situation6();

/**
 * Contrôle : LISTE_Civilite_Emprunteur
 */
public GWDLISTE_Civilite_Emprunteur mWD_LISTE_Civilite_Emprunteur=new GWDLISTE_Civilite_Emprunteur();

}
}
