/*
 * Sets up the calendar control of the GWDFFEN_Calendrier window and turns a day pick into that
 * window's result. initialiserObjet applies fixed layout settings and per-day-kind styles, and
 * finishes with activerEcoute and then terminerInitialisation. selectionJour and clicBtnAujourdhui
 * share the owner's selected flag: a click on the today button sets the flag so that the next day
 * selection leaves the window open once. Texts come from texts, which is decoded when the class
 * loads.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

class CalendarControl extends WDCalendrier {

	final GWDFFEN_Calendrier owner;

	CalendarControl(GWDFFEN_Calendrier owner) {
		this.owner = owner;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		// Binds the control to the owner's window before any property is applied.
		setFenetre(owner.getWDFenetreThis());

		setPoliceChamp(creerPolice_GEN(texts[2],-11.0,0));

		setQuid(3098880992933539925L);
		setChecksum(texts[6]);
		setNom(texts[1]);
		setType(47);
		setBulle("");
		setLibelle(texts[0]);
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0);
		setCouleurFond(-1);
		setNavigable(true);
		setEtatInitial(0);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(160);
		setHauteurInitiale(160);
		setPlan(0);
		setDoubleClic("");
		setAncrage(10);
		setImage("");
		setBorneMin("");
		setBorneMax("");
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(Integer.MAX_VALUE);
		setHauteurMax(Integer.MAX_VALUE);
		setVisibleInitial(true);
		setFormatMemorise(texts[3]);
		setNumTab(1);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setMultiselection(false);
		setDateDebut("");
		setDateFin("");
		setModeSelection(0);
		setLettreAppel(0);
		setParamBtnAjourdhui(true,texts[5]);
		setPremierJourSemaine(1);
		setParamJourHorsMois(true,true,true);
		setFormatAffichageMois(texts[4]);
		setPresenceLibelle(false);
		// Each style call gets a frame built by WDCadreFactory and the matching numeric arguments.
		// Only the out-of-bounds-day style and the default and frame styles receive a font; the
		// others pass null.
		setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2,-251658240,-218103808,15790320,4,4,1,1), 15790320, 0,
				creerPolice_GEN(texts[2],-11.0,0),-1);
		setStyleDefaut(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-1,4,4,1,1), -1, 0,
				creerPolice_GEN(texts[2],-11.0,0));
		setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-234881024,4,4,1,1), -234881024, -1,
				null);
		setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-251658240,4,4,1,1), -251658240,
				-1, null);
		setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1), -1, -1, null);
		setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,4,4,1,1), 11337689, -1,
				null);
		setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,11337689,4,4,1,1), 11337689, -1,
				null);
		setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16777215,4,4,1,1), 16777215,
				12632256,creerPolice_GEN(texts[2],-11.0,2,4));
		setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,16771031,4,4,1,1), 16771031,
				12632256, null);
		setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2,255,255,-1,4,4,1,1), -1, -1, null);
		setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2,16771031,8349527,-184549376,4,4,1,1), -184549376, -1,
				null);
		setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,4,4,1,1), -1, 0);
		setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17,-251658240,-218103808,-1,4,4,1,1), -1, -1,
				null);
		setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13,16771031,16771031,-1,4,4,1,1), -1, 0, null);
		setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1), -1, -1, null);

		activerEcoute();
		terminerInitialisation();
	}

	/**
	 * permet d'activer les écouteurs d'évènements 
	 */
	@Override
	public void activerEcoute() {
		}

	/**
	 * Runs the base selection handling first, then decides between closing and staying open
	 * according to owner.selected.
	 */
	@Override
	public void selectionJour() {
		super.selectionJour();
		// The flag is false for an ordinary pick, which ends the dialog with the chosen date as
		// its result.
		if (!owner.selected.getBoolean()) {
			// The returned value is stored on the current window before ferme closes it, so the
			// caller receives the calendar's value.
			WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());
			WDAPIFenetre_Commun.ferme();
		} else {
			// Clearing the flag means that only one selection after a today-button click is
			// skipped; the next pick closes again.
			owner.selected.setValeur(false);
		}
	}

	@Override
	public void clicBtnAujourdhui() {
		super.clicBtnAujourdhui();
		// Set after the base handling, so the flag applies to the following selectionJour call.
		owner.selected.setValeur(true);
	}

	private static char[] encoderChaine(String zs) {
		char[] cs = zs.toCharArray();
		if (cs.length < 2) {
			// A one-char input is XORed with 102 here and then with 43 in decoderChaine, which is
			// the index-0 key.
			cs[0] ^= 102;
		}
		return cs;
	}

	private static String decoderChaine(char[] cs) {
		int tl = cs.length;
		for (int i = 0; i < tl; i++) {
			// The key repeats every five chars: 43, 96, 112, 44, 102. Index 8 gives 8 % 5 = 3, so
			// key 44.
			cs[i] ^= (i%5)==0 ? 43 : (i%5)==1 ? 96
					: (i%5)==2 ? 112 : (i%5)==3 ? 44 : 102;
		}
		return new String(cs).intern();
	}

	/**
	 * Built once at class load, before any instance exists. Indexes 0 to 6 feed the label, name,
	 * font, stored format, month format, today-button text and checksum.
	 */
	private static final String[] texts = new String[] {
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine("")),
		decoderChaine(encoderChaine(""))};
}
