/*
 * Builds a calendar control for a GWDFFEN_Calendrier window, linked to its boolean modifie.
 * Clicking the today button sets modifie to true. A day selection while modifie is true only
 * clears it. A day selection while it is false stores the control's value as the current window's
 * return value and closes that window. initialiserObjet sets size, anchoring, display formats, the
 * today-button setting and one style per day category. Texts and the font name come from the
 * strings table built at class load.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.calendrier.WDCalendrier;

/**
 * Composant calendrier d'affichage et de sélection de date.
 */
class DateCalendar
extends WDCalendrier
{
	
	/**
	 * Owning window. Its modifie flag is the state shared between selectionJour and
	 * clicBtnAujourdhui.
	 */
	final GWDFFEN_Calendrier calendrier;
	
	DateCalendar(GWDFFEN_Calendrier calendrier)
	{
		this.calendrier = calendrier;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		
		setFenetre(this.calendrier.getWDFenetreThis());
		// strings[6] is the first argument of every creerPolice call in this method. Changing that
		// entry changes the font of the field, the calendar frame, default days, out-of-bound days
		// and the previous/next buttons together.
		setPoliceChamp(creerPolice(strings[6], -11.0, 0));
		setQuid(3098880992933539925l);
		setChecksum(strings[5]);
		setNom(strings[4]);
		setType(47);
		setBulle("");
		setLibelle(strings[0]);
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
		setFormatMemorise(strings[3]);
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
		setParamBtnAjourdhui(true, strings[1]);
		setPremierJourSemaine(1);
		setParamJourHorsMois(true, true, true);
		setFormatAffichageMois(strings[2]);
		setPresenceLibelle(false);
		// Each style call gets a frame from creerCadre, two colour values and a font. Where null
		// is passed in place of a font, no creerPolice is made for that style.
		setStyleCadreCalendrier(creerCadre(2, -251658240, -218103808, 4, 4), 15790320, 0, creerPolice(strings[6], -11.0, 0), -1);
		setStyleDefaut(creerCadre(2, 16771031, 8349527, 4, 4), -1, 0, creerPolice(strings[6], -11.0, 0));
		setStyleLignePaire(creerCadre(1, -251658240, -218103808, 4, 4), -234881024, -1, null);
		setStyleLigneImpaire(creerCadre(1, -251658240, -218103808, 4, 4), -251658240, -1, null);
		setStyleSamedi(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
		setStyleDimanche(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
		setStyleJourFerie(creerCadre(1, -251658240, -218103808, 4, 4), 11337689, -1, null);
		setStyleJourHorsBorne(creerCadre(1, -251658240, -218103808, 4, 4), 16777215, 12632256, creerPolice(strings[6], -11.0, 2, 4));
		setStyleJourHorsMois(creerCadre(1, -251658240, -218103808, 4, 4), 16771031, 12632256, null);
		setStyleAjourdhui(creerCadre(2, 255, 255, 4, 4), -1, -1, null);
		setStyleJourSelectionne(creerCadre(2, 16771031, 8349527, 4, 4), -184549376, -1, null);
		setStyleBtnSuivPrec(creerCadre(17, -251658240, -218103808, 4, 4), -1, 0, creerPolice(strings[6], -11.0, 0));
		setStyleBtnAjourdhui(creerCadre(17, -251658240, -218103808, 4, 4), -1, -1, null);
		setStyleLibJourSemaine(creerCadre(13, 16771031, 16771031, 4, 4), -1, 0, null);
		setStyleLibMois(creerCadre(1, -251658240, -218103808, 4, 4), -1, -1, null);
		
		activerEcoute();
	}
	
	@Override
	public void selectionJour()
	{
		// The base handling runs before the flag is checked.
		super.selectionJour();
		// Trace: a click on the today button sets modifie to true. The next selectionJour takes
		// the else branch, sets modifie back to false and leaves the window open. A later
		// selection finds false, returns the value and closes the window.
		if(!this.calendrier.modifie.getBoolean())
		{
			// The value is stored on the window that WDContexte.getMaFenetre() reports, before
			// ferme() runs.
			WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());
			WDAPIFenetre_Commun.ferme();
		}
		else
			this.calendrier.modifie.setValeur(false);
	}
	
	@Override
	public void clicBtnAujourdhui()
	{
		super.clicBtnAujourdhui();
		// Set after the base handling. It makes the next selectionJour clear the flag instead of
		// closing the window.
		this.calendrier.modifie.setValeur(true);
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	private static final String[] strings = 
		{
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars("")),
				decryptString(stringToChars(""))

		};
	
	/**
	 * Only a one-char literal is changed here: its char is XORed with '\017', then again with the
	 * index-0 key in decryptString.
	 */
	private static char[] stringToChars(String s)
	{
		char[] tc = s.toCharArray();
		if(tc.length < 2 && tc.length > 0)
			tc[0] ^= '\017';
				
		return tc;
	}
	
	/**
	 * Each char is XORed in place with one of five keys cycling by index mod 5, so a seven-char
	 * array reuses the index-0 and index-1 keys at indexes 5 and 6. intern() returns the pooled
	 * copy.
	 */
	private static String decryptString(char[] s)
	{
		for(int i=0,mi = s.length; i<mi; i++)
			s[i] ^= i%5 == 0 ? 'E' : i%5 == 1 ? '\025' : i%5 == 2 ? 't' : i%5 == 3 ? '\033' : '\017';

		return new String(s).intern();
	}

	
}
