/*
 * A two-language dialog for entering one person's name. At start-up it splits the text obtained
 * from getviewer().mWD_L_PERS into a leading token, shown in Numero, and the rest, shown in Nom.
 * It also fills COMBO_Combo1 with every entry of getviewer().mWD_T_PERS. Typing in Nom selects the
 * matching combo entry, and picking a combo line copies it into Nom. Either button writes the
 * final text into Nom and closes the window, and fermetureFenetre then hands Nom back as the
 * window's return value. The inner classes pass values through the outer class's shared mWD_
 * fields, so creerChamps must run before initialiserObjet.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class GWDFN_pers extends WDFenetre
{
	/**
	 * Input showing the leading token of the source text; its activerEcoute registers no listener,
	 * so edits here trigger nothing.
	 */
	class GWDNumero extends WDChampSaisieSimple
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the control to the enclosing window instance; every inner control does this
			// right after the base initialisation.
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setRectLibelle(0,2,49,20);
			// The caption takes the first 49 units and the input starts at 49 with width 44,
			// together filling the 93-wide control set below.
			setRectCompPrincipal(49,2,44,20);
			setQuid(3204945614436840186l);
			setChecksum("1970173848");
			setNom("Numero");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Numéro","Nummer"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0","0")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(1);
			// Controls stack at x 6 in 30-unit steps: Numero at y 6, Nom at 36, the combo at 66
			// and the label at 96, with both buttons on y 164.
			setPositionInitiale(6,6);
			setTailleInitiale(93,24);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			// Tab order runs Numero 1, Nom 2, OK 3, combo 4, OK1 5; the label has no tab stop.
			setNumTab(1);
			setAltitude(1);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2,2);
			setDefilementHorizontal(true);
			setDefilementVertical(false);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xf6000000,creerPolice("MS Sans Serif", -10, 0),4);
			setCadreExterieur(1,0xffffffff,0,0,4,4);
			setCadreInterne(11,0xffffffff,0xf1000000,0xf3000000,4,4);
			setStyleAscenseur(14,0xf6800000,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleSaisie(0xf6000000,0xf4800000,creerPolice("MS Sans Serif", -10, 0));
			activerEcoute();
		}

		public void init()
		{
			super.init();
			// Trims the text obtained from getviewer().mWD_L_PERS and keeps its first
			// space-separated token, so "12 Dupont Jean" shows "12". GWDNom.init parses the same
			// source, and its removal of this token only works when the token is at most three
			// characters long.
			WDContexte.getMoiMeme().setValeur(WDAPIChaine.extraitChaine(WDAPIChaine.sansEspace(GWDPGH_HQVIS.ms_Project.getviewer().mWD_L_PERS.get(GWDPGH_HQVIS.ms_Project.getviewer().mWD_L_PERS)),1,new WDChaine(" ")));
		}

	}
	/**
	 * Name input whose listener reacts to modifications; those drive the combo selection in
	 * modification().
	 */
	class GWDNom extends WDChampSaisieSimple
	{
		public void activerEcoute()
		{
			activerEcouteurModification();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setRectLibelle(0,2,49,20);
			setRectCompPrincipal(49,2,223,20);
			setQuid(3204948835837256905l);
			setChecksum("2145119317");
			setNom("Nom");
			setType(20001);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Nom","Name"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setDndCible(0);
			setDndSource(0);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("0","0")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6,36);
			setTailleInitiale(272,24);
			setValeurInitiale(WDChaineMultilangue.getString("",""));
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setMotDePasse(false);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setNumTab(2);
			setAltitude(2);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setIndication("");
			setBoutonCalendrier(false);
			setModeAscenseur(2,2);
			setDefilementHorizontal(true);
			setDefilementVertical(false);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xf6000000,creerPolice("MS Sans Serif", -10, 0),4);
			setCadreExterieur(1,0xffffffff,0,0,4,4);
			setCadreInterne(11,0xffffffff,0xf1000000,0xf3000000,4,4);
			setStyleAscenseur(14,0xf6800000,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleSaisie(0xf6000000,0xf4800000,creerPolice("MS Sans Serif", -10, 0));
			activerEcoute();
		}

		public void init()
		{
			super.init();
			// Working strings: the trimmed source text and its first token.
			WDObjet v_WD_Nom = new WDChaine();
			WDObjet v_WD_prenom = new WDChaine();

			v_WD_Nom.setValeur(WDAPIChaine.sansEspace(GWDPGH_HQVIS.ms_Project.getviewer().mWD_L_PERS.get(GWDPGH_HQVIS.ms_Project.getviewer().mWD_L_PERS)));
			v_WD_prenom.setValeur(WDAPIChaine.extraitChaine(v_WD_Nom,1,new WDChaine(" ")));
			// The first token differs from the whole string only when the text holds more than one
			// word; a single word such as "Dupont" falls to the else branch.
			if (v_WD_Nom.opDiff(v_WD_prenom))
			{
				// Remove the first word and its space from the first four characters, keep the rest
				v_WD_Nom.setValeur(WDAPIChaine.sansEspace(WDAPIChaine.remplace(v_WD_Nom.extraireSousChaine(1,4),v_WD_prenom.opPlus(" "),new WDChaine("")).opPlus(v_WD_Nom.extraireFinChaine(5))));
				// Example of the value stored here: "12 Dupont Jean" has first four characters "12
				// D". Removing "12 " leaves "D", and appending the text from character 5, "upont
				// Jean", gives "Dupont Jean". With a token of four or more characters, as in "1234
				// Dupont", the first four characters hold no token-plus-space, so nothing is
				// removed and Nom keeps "1234 Dupont".
				WDContexte.getMoiMeme().setValeur(v_WD_Nom);
			}
			else
			{
				// A single-word source is treated as having no name part, so Nom starts empty.
				WDContexte.getMoiMeme().setValeur("");
			}
		}

		public void modification()
		{
			super.modification();
			// Looks up Nom's current text in the combo and selects the index that listeCherche
			// returns. Because this runs on every modification Nom reports, the list selection
			// follows what is typed.
			WDAPIListe.listeSelectPlus(mWD_COMBO_Combo1,new int[]{WDAPIListe.listeCherche(mWD_COMBO_Combo1,getString(),false).getInt()});
		}
	}
	/**
	 * Confirm button: it normalises the name, then closes the window.
	 */
	class GWDOK extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setQuid(3205265150310575101l);
			setChecksum("867096265");
			setNom("OK");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("OK","OK"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(177,164);
			setTailleInitiale(121,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setNumTab(3);
			setAltitude(3);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleLibelleSurvol(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleLibelleEnfonce(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleCadreRepos(0x6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreSurvol(0x6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreEnfonce(0x5,0xf2000000,0xf2000000,0xf3000000,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Each replacement reads the current Nom and writes it back. None of the substitutes
			// contains a character replaced in a later step, so the order of these steps does not
			// change the result. Only the lowercase forms listed are changed: "Müller" becomes
			// "Mueller", while an uppercase "É" passes through unchanged.
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ü"),new WDChaine("ue")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ö"),new WDChaine("oe")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ä"),new WDChaine("ae")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ï"),new WDChaine("i")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("é"),new WDChaine("e")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("è"),new WDChaine("e")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("à"),new WDChaine("a")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("â"),new WDChaine("a")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("û"),new WDChaine("u")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ê"),new WDChaine("e")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ù"),new WDChaine("u")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("ç"),new WDChaine("c")));
			// Double and single quotes become spaces rather than being dropped, so "O'Neil" turns
			// into "O Neil".
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("\""),new WDChaine(" ")));
			mWD_Nom.setValeur(WDAPIChaine.remplace(mWD_Nom,new WDChaine("'"),new WDChaine(" ")));
			// A blank name is replaced by the "...." placeholder, the same value the Inconnu
			// button stores.
			if (mWD_Nom.opEgal(""))
			{
				mWD_Nom.setValeur("....");
			}

			// Closing comes last because fermetureFenetre returns Nom, so every change above must
			// already be in place.
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Picker listing the entries of getviewer().mWD_T_PERS; choosing a line copies it into Nom.
	 */
	class GWDCOMBO_Combo1 extends WDCombo
	{
		public void activerEcoute()
		{
			activerEcouteurSelection();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setRectLibelle(0,2,49,20);
			setRectCompPrincipal(49,2,223,20);
			setQuid(3205467204655530179l);
			setChecksum("-1522225367");
			setNom("COMBO_Combo1");
			setType(10002);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("????","????"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setMasqueSaisie(new WDChaine(WDChaineMultilangue.getString("","")));
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(6,66);
			setTailleInitiale(272,24);
			setValeurInitiale("");
			setPlan(0);
			setClicDroit("");
			setCadrageHorizontal(0);
			setAncrage(0);
			setContenuInitial(WDChaineMultilangue.getString("",""));
			// Unsorted, so items keep the order in which init adds them.
			setTriee(false);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setNumTab(4);
			setAltitude(4);
			setTauxAncrage(1000,1000,1000,1000);
			setAvecSaisie(false);
			setSaisieAssistee(false);
			setDefilementHorizontal(false);
			setSaisieObligatoire(false);
			setLettreAppel(65535);
			setNullSiVide(false);
			setRetourneValeurProgrammation(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xf6000000,creerPolice("MS Sans Serif", -10, 0),4);
			setCadreExterieur(1,0xffffffff,0,0,4,4);
			setCadreInterne(11,0xf4800000,0xf1000000,0xf3000000,4,4);
			setStyleAscenseur(14,0xf6800000,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleElement(0xf6000000,0xf4800000,creerPolice("MS Sans Serif", -10, 0),15);
			setStyleSelection(0xffffff,0xf5000000,creerPolice("MS Sans Serif", -10, 0));
			setStyleTexteSaisie(0xf6000000,0xf4800000,"MS Sans Serif", -10,false,false);
			setStyleBouton(0xe,0xf4000000,0xf2000000,0xf2000000,0xf3000000,4,4);
			activerEcoute();
		}

		public void init()
		{
			super.init();
			// 1-based counter over mWD_T_PERS.
			WDObjet i_WD_i = new WDEntier();

			// With an empty list the combo is put into state 4 instead of being filled; the label
			// text ties the list's availability to a prior "Trier" step.
			if (WDAPIListe.listeOccurrence(GWDPGH_HQVIS.ms_Project.getviewer().mWD_T_PERS).opInf(1))
			{
				WDContexte.getMoiMeme().setEtat(4);
			}
			else
			{
				i_WD_i.setValeur(1);
				// Indices run from 1 to the count inclusive, and the count is re-read on each
				// pass. For example, three entries add items 1, 2 and 3 in list order.
				while (i_WD_i.opInfEgal(WDAPIListe.listeOccurrence(GWDPGH_HQVIS.ms_Project.getviewer().mWD_T_PERS)))
				{
					WDAPIListe.listeAjoute(WDContexte.getMoiMeme(),GWDPGH_HQVIS.ms_Project.getviewer().mWD_T_PERS.get(i_WD_i).getString());
					i_WD_i.opInc();
				}
			}
		}

		public void selectionLigne()
		{
			super.selectionLigne();
			// Copies the chosen line into Nom. Together with Nom's modification handler, which
			// searches the combo, this keeps typing and selecting in step.
			mWD_Nom.setValeur(get(this));
		}
	}
	/**
	 * Button labelled Inconnu/Unbekannt: it discards whatever was entered and returns the "...."
	 * placeholder.
	 */
	class GWDOK1 extends WDBouton
	{
		public void activerEcoute()
		{
			activerEcouteurClic();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setQuid(3208624605506156959l);
			setChecksum("1364005843");
			setNom("OK1");
			setType(4);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("Inconnu","Unbekannt"));
			setMenuContextuelSysteme();
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(50,164);
			setTailleInitiale(121,24);
			setPlan(0);
			setClicDroit("");
			setAncrage(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(5);
			setTauxAncrage(1000,1000,1000,1000);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setTailleHalo(0,0);
			setPresenceLibelle(true);
			setImage(WDChaineMultilangue.getString("",""),0,1);
			setDessinLisereFocus(true);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setStyleLibelleRepos(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleLibelleSurvol(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleLibelleEnfonce(0xf4000000,creerPolice("MS Shell Dlg", -11, 0));
			setStyleCadreRepos(0x6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreSurvol(0x6,0xf2000000,0xf2000000,0xf3000000,4,4);
			setStyleCadreEnfonce(0x5,0xf2000000,0xf2000000,0xf3000000,4,4);
			setImageFondTroisImage(false);
			setImageFond9Images(false);
			setImageFond(WDChaineMultilangue.getString("",""),1,0,2,1);
			activerEcoute();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Overwrites any typed name, so the caller receives the same marker as a blank
			// confirmed entry.
			mWD_Nom.setValeur("....");

			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Static two-language help text placed under the combo; its activerEcoute registers nothing.
	 */
	class GWDLIB_Libelle1 extends WDLibelle
	{
		public void activerEcoute()
		{
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFN_pers.this.getWDFenetreThis());
			setQuid(3215714986537992783l);
			setChecksum("1277152101");
			setNom("LIB_Libellé1");
			setType(3);
			setBulle(WDChaineMultilangue.getString("",""));
			setLibelle(WDChaineMultilangue.getString("la liste \"????\" vous aide à reprendre des personnes déjà existantes dans le répertoire, n'est active que si \"Trier\" a été effectué.","Die Liste \"????\" gibt die Möglichkeit bestehende Personen-Namen zu übernehmen, sie ist aber nur dann aktiv wenn \"Sortieren\" ausgeführt worden ist."));
			setNote(WDChaineMultilangue.getString("",""));
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(6,96);
			setTailleInitiale(298,52);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(0);
			setAncrage(0);
			setTailleMin(0,0);
			setTailleMax(134217727,134217727);
			setVisibleInitial(true);
			setAltitude(6);
			setTauxAncrage(1000,1000,1000,1000);
			setEllipse(0);
			setTypeAnimation(2);
			setCouleurClignotement(0xffffffff);
			setDureeAnimation(300);
			setAnimationInitiale(false);
			setPresenceLibelle(true);
			setStyleLibelle(0xf6000000,0xffffffff,creerPolice("MS Sans Serif", -10, 0),3);
			setCadreExterieur(1,0xffffffff,0,0,4,4);
			activerEcoute();
		}
	}
	public void declarerGlobale(WDObjet[] objets)
	{
		super.declarerGlobale(objets);
		int i_WD_i = 0;
		int v_WD_vs_taille = 0;
		if(objets != null)
		{
			v_WD_vs_taille = objets.length;
		}
	}

	/**
	 * Sets Nom as the window's return value, so the caller gets whatever Nom holds at that moment:
	 * normalised text after OK, "...." after OK1, and unprocessed text on any other path that
	 * reaches this method.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		setValeurRenvoyee(mWD_Nom);
	}

	public void activerEcoute()
	{
	}

	/**
	 * Builds every control object. initialiserObjet dereferences each of these fields, so this
	 * must have run first; otherwise it fails with a NullPointerException.
	 */
	protected void creerChamps()
	{
		mWD_Numero =new GWDNumero();

		mWD_Nom =new GWDNom();

		mWD_OK =new GWDOK();

		mWD_COMBO_Combo1 =new GWDCOMBO_Combo1();

		mWD_OK1 =new GWDOK1();

		mWD_LIB_Libelle1 =new GWDLIB_Libelle1();

	}

	/**
	 * Sets the window's own properties first, then initialises each control and registers it under
	 * the same name it gave itself in setNom. Registration follows the tab order, with the label
	 * last.
	 */
	public void initialiserObjet()
	{
		setQuid(3204945550000781582l);
		setChecksum("1961139766");
		setNom("N_pers");
		setType(1);
		setBulle(WDChaineMultilangue.getString("",""));
		setMenuContextuelSysteme();
		setNote(WDChaineMultilangue.getString("",""));
		setCouleur(0);
		setCouleurFond(0xf2000000);
		setPositionInitiale(0,0);
		// A fixed 316 by 220 window that cannot be resized, so the absolute control positions
		// above stay valid.
		setTailleInitiale(316,220);
		setTitre(WDChaineMultilangue.getString("Personne","Person"));
		setClicDroit("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(true);
		setGFI(true);
		setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0,0,0,0);
		activerEcoute();
		mWD_Numero.initialiserObjet();
		ajouter("Numero",mWD_Numero);
		mWD_Nom.initialiserObjet();
		ajouter("Nom",mWD_Nom);
		mWD_OK.initialiserObjet();
		ajouter("OK",mWD_OK);
		mWD_COMBO_Combo1.initialiserObjet();
		ajouter("COMBO_Combo1",mWD_COMBO_Combo1);
		mWD_OK1.initialiserObjet();
		ajouter("OK1",mWD_OK1);
		mWD_LIB_Libelle1.initialiserObjet();
		ajouter("LIB_Libellé1",mWD_LIB_Libelle1);
	}

	/**
	 * Control fields are null until creerChamps assigns them. The inner classes read mWD_Nom and
	 * mWD_COMBO_Combo1 directly to pass values between controls.
	 */
	public GWDNumero mWD_Numero;

	public GWDNom mWD_Nom;

	public GWDOK mWD_OK;

	public GWDCOMBO_Combo1 mWD_COMBO_Combo1;

	public GWDOK1 mWD_OK1;

	public GWDLIB_Libelle1 mWD_LIB_Libelle1;

}
