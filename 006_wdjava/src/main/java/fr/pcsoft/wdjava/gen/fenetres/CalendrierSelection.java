/*
 * Defines a calendar control that belongs to a GWDFFEN_Calendrier window and uses a one-shot flag
 * on that window to decide whether a day selection closes it. initialiserObjet sets the control's
 * geometry, fonts and per-day styles once, then calls terminerInitialisation. A selected day is
 * returned as the window's value and the window is closed. After the Today button sets the flag,
 * the next selection only clears the flag and leaves the window open.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

class CalendrierSelection extends WDCalendrier
{
	/**
	 * Owning window; it supplies the WDFenetre this control attaches to and the shared flag read
	 * in selectionJour.
	 */
	final GWDFFEN_Calendrier fenetre;

	/**
	 * Built once when the class loads, each entry passing through decodeChars then decodeString;
	 * the members below read entries by index, so their order must not change.
	 */
	private static final String[] chaines = {
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars(""))
		};

	CalendrierSelection(GWDFFEN_Calendrier fenetre)
	{
		super();

		// Initialisation du calendrier
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		// The superclass is initialised first, so the property setters below override its
		// defaults; terminerInitialisation is left for the end.
		super.initialiserObjet();

		setFenetre(fenetre.getWDFenetreThis());
		// The same font arguments (chaines[5], size -11) are reused below for the frame, default
		// and out-of-range styles.
		setPoliceChamp(creerPolice_GEN(chaines[5], -11D, 0));
		setQuid(3098880992933539925l);
		setChecksum(chaines[2]); 
		setNom(chaines[6]); 
		setType(47);
		setBulle(""); 
		setLibelle(chaines[1]); 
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
		setFormatMemorise(chaines[4]); 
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

		// Today button settings and day styles; each style call pairs a frame built by
		// WDCadreFactory.creerCadre_GEN with colour values and an optional font, where null is
		// passed for several styles.
		setParamBtnAjourdhui(true, chaines[0]);
		setPremierJourSemaine(1);
		setParamJourHorsMois(true, true, true);
		setFormatAffichageMois(chaines[3]);
		setPresenceLibelle(false);
		setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(2, -251658240, -218103808, 15790320, 4, 4, 1, 1), 15790320, 0, creerPolice_GEN(chaines[5], -11D, 0), -1);
		setStyleDefaut(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -1, 4, 4, 1, 1), -1, 0, creerPolice_GEN(chaines[5], -11D, 0));
		setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -234881024, 4, 4, 1, 1), -234881024, -1, null);
		setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -251658240, 4, 4, 1, 1), -251658240, -1, null);
		setStyleSamedi(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
		setStyleDimanche(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
		setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 11337689, 4, 4, 1, 1), 11337689, -1, null);
		setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16777215, 4, 4, 1, 1), 16777215, 12632256, creerPolice_GEN(chaines[5], -11D, 2, 4));
		setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 16771031, 4, 4, 1, 1), 16771031, 12632256, null);
		setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(2, 255, 255, -1, 4, 4, 1, 1), -1, -1, null);
		setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(2, 16771031, 8349527, -184549376, 4, 4, 1, 1), -184549376, -1, null);
		setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, 0);
		setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(17, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);
		setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(13, 16771031, 16771031, -1, 4, 4, 1, 1), -1, 0, null);
		setStyleLibMois(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), -1, -1, null);

		activerEcoute();

		terminerInitialisation();
	}

	/**
	 * <p>Action déclenchée suite à la sélection d'un jour.
	 * 
	 *
	 */
	@Override
	public void selectionJour()
	{
		super.selectionJour();

		// Flag false is the normal case: return the selected value and close. Flag true means the
		// Today button was just pressed, so the flag is cleared and the next selection closes the
		// window.
		if (!fenetre.flag.getBoolean())
		{
			WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());

			// Reached only after setValeurRenvoyee, so the caller of the window receives the day
			// selected here.
			WDAPIFenetre_Commun.ferme();
		}
		else
		fenetre.flag.setValeur(false);
	}

	/**
	 * <p>Action déclenchée suite au clic sur le bouton "Aujourdh'hui".
	 * 
	 *
	 */
	@Override
	public void clicBtnAujourdhui()
	{
		super.clicBtnAujourdhui();

		// Positionne le flag pour que la sélection de jour qui suit ne ferme pas la fenêtre.
		fenetre.flag.setValeur(true);
	}

	/**
	 * Left empty, so the activerEcoute call in initialiserObjet does nothing for this control.
	 */
	@Override
	public void activerEcoute()
	{
	}

	/**
	 * A one-character input has that character XORed with 0x62; longer input is returned as its
	 * char array unchanged.
	 */
	private static char[] decodeChars(String sEncoded)
	{
		char[] chars = sEncoded.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x62;
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		// XORs each char with a key that repeats every five positions (75, 15, 91, 116, 98); for
		// example index 7 gives 7 % 5 = 2, so key 91.
		for (int i = 0, l = chars.length; i < l; i++)
		{
			chars[i] ^= i % 5 == 0 ? 75
				: i % 5 == 1 ? 15
				: i % 5 == 2 ? 91
				: i % 5 == 3 ? 116
				: 98;
		}
		// intern() returns the JVM's canonical instance, so equal results share a single String
		// object.
		return new String(chars).intern();
	}
}
