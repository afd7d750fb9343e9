/*
 * A date-picking calendar inside a FenetreCalendrier. Picking a day hands the chosen value back as
 * the current window's return value and closes the window. A click on the today button is recorded
 * in the owner's vWD_gbClicBtnAujourdhui, so the next selectionJour call leaves the window open
 * and clears that flag instead. initialiserObjet sets fixed size, anchoring, formats and
 * per-day-category styles from the labels table. selectionJour and clicBtnAujourdhui interact only
 * through that shared boolean on the owner.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

class CalendrierDate extends WDCalendrier
{
	private final FenetreCalendrier owner;

	CalendrierDate( FenetreCalendrier aOwner )
	{
		super();
		owner = aOwner;
	}

	public void initialiserObjet() 
	{
    // The static flag is read once before any setup. The counter step at the end therefore follows
    // the value seen at entry, even if it changes during initialisation.
    boolean check = IncidentDetailsWindow.suppressChecks;
		super.initialiserObjet();
		setFenetre(owner.getWDFenetreThis());
		setNouvellePolice( labels[0] , 8.250000000000000 , false, false);
		setQuid(3098880992933539925L);
		setChecksum(labels[6]);
		setNom(labels[3]);
		setType(47);
		setBulle("");
		setLibelle(labels[1]);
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
		setFormatMemorise( labels[5] );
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
		setParamBtnAjourdhui(true, labels[2] );
		setPremierJourSemaine(1);
		setParamJourHorsMois(true, true, true);
		setFormatAffichageMois( labels[4] );
		setPresenceLibelle(false);
		// Styles are set per category: calendar frame, default, even and odd rows, Saturday,
		// Sunday, holiday, out-of-range, out-of-month, today, selected day, buttons and labels.
		// Only the frame, default, out-of-range and previous/next-button styles get a font, each
		// built from labels[0] at size -11; the rest pass null.
		setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4, 4), 15790320, 0, creerPolice( labels[0] , -11.000000000000000 , 0), -1);
		setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4), -1, 0, creerPolice( labels[0] , -11.000000000000000 , 0));
		setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4), -234881024, -1, null);
		setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4), -251658240, -1, null);
		setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
		setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
		setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
		setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4), 16777215, 12632256, creerPolice( labels[0] , -11.000000000000000 , 2, 4));
		setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4), 16771031, 12632256, null);
		setStyleAjourdhui(creerCadre(2, 255, 255, 4, 4), -1, -1, null);
		setStyleJourSelectionne(creerCadre(2, 16771031, 8349527, 4, 4), -184549376, -1, null);
		setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4), -1, 0, creerPolice( labels[0] , -11.000000000000000 , 0));
		setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4, 4), -1, -1, null);
		setStyleLibJourSemaine(creerCadre(13, 16771031, 16771031, 4, 4), -1, 0, null);
		setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
		// activerEcoute is overridden with an empty body below, so this call does nothing.
		activerEcoute();
// Adds one to WDObjet.checkCounter only when suppressChecks was true at entry.
if(check){WDObjet.checkCounter ++;}
	}
	
	public void selectionJour()
	{
		super.selectionJour();
		// A false flag means an ordinary day pick. The selected value becomes the return value of
		// WDContexte.getMaFenetre(), and the window is closed.
		if (!owner.vWD_gbClicBtnAujourdhui.getBoolean())
		{
			WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());
			WDAPIFenetre.ferme();
      // When suppressChecks is false, the method returns right after closing and skips the reset
      // below. When it is true, the flag is also cleared.
      if(!IncidentDetailsWindow.suppressChecks)return;
		}
		// Reached after a today-button click, or after closing while suppressChecks is set.
		// Clearing the flag makes the next day pick close the window again.
		owner.vWD_gbClicBtnAujourdhui.setValeur(false);

	}
	
	public void clicBtnAujourdhui()
	{
		super.clicBtnAujourdhui();
		// The flag is set after the inherited handling. selectionJour then skips closing and
		// resets the flag.
		owner.vWD_gbClicBtnAujourdhui.setValeur(true);

	}
	
	/**
	 * Empty override, so the call at the end of initialiserObjet registers nothing.
	 */
	public void activerEcoute()
	{
	}
	// XOR-decodes an embedded string constant with a 5-char key
	private static final String decodeString( final char[] content )
	{
		int totalLength = content.length;
		for(int i=0;i<totalLength;i++)
		{
			char c = content[i];
			// The position modulo 5 picks 81, 79, 71, 12 or 24. The sixth character (index 5)
			// wraps back to 81.
			switch( i%5 )
			{
				case 0: c = (char)(c^(char)81);break;
				case 1: c = (char)(c^(char)79);break;
				case 2: c = (char)(c^(char)71);break;
				case 3: c = (char)(c^(char)12);break;
				default: c = (char)(c^(char)24);break;
			}
			content[i] = c;
		}
		return new String(content).intern();
	}

	private static char[] toXorChars( final String content )
	{
		final char[] chars = content.toCharArray();
		// A single character is XORed with 24 here, then with 81 in decodeString.
		if( chars.length<2 )
			chars[0] ^= '\u0018';
		return chars;
	}
	
	/**
	 * Seven entries decoded at class load and read by index. labels[0] is passed as the font
	 * argument in every font call of initialiserObjet.
	 */
	private static final String[] labels = 
	{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};
}
