/*
 * Sets up the calendar field of the calendar window and turns a chosen day into that window's
 * return value before closing it. initialiserObjet applies the field's layout and styles, then
 * calls activerEcoute, which does nothing here. selectionJour and clicBtnAujourdhui share the
 * owner's vWD_gbClicBtnAujourdhui flag: the today button sets it, and the next day selection
 * clears it instead of returning a value and closing. Each string constant is built when the class
 * loads by passing its literal through chiffrerChaine and then dechiffrerChaine.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Calendar field of the calendar window; selecting a day returns it and closes the window.
 */
class DatePickerCalendar extends WDCalendrier
{
	// Encoded strings, decoded when the class is loaded.
	private static final String WD_STR_1 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_3 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_6 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_4 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_5 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_2 = dechiffrerChaine(chiffrerChaine(""));
	private static final String WD_STR_7 = dechiffrerChaine(chiffrerChaine(""));

	final GWDFFEN_Calendrier owner;
	/**
	 * Creates the calendar for the given owning window.
	 */
	DatePickerCalendar(GWDFFEN_Calendrier entity)
	{
		super();
		this.owner = entity;
	}
	/**
	 * Sets the calendar properties from the window description.
	 */
	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(this.owner.getWDFenetreThis());
		setPoliceChamp(creerPolice(WD_STR_2,-11.0d,0));
		setQuid(3098880992933539925l);
		setChecksum(WD_STR_3);
		setNom(WD_STR_1);
		setType(47);
		setBulle("");
		setLibelle(WD_STR_6);
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0x000000);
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
		// Integer.MAX_VALUE as the maximum width and height sets no practical upper limit when the
		// field is resized.
		setLargeurMax(Integer.MAX_VALUE);
		setHauteurMax(Integer.MAX_VALUE);
		setVisibleInitial(true);
		setFormatMemorise(WD_STR_5);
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
		setParamBtnAjourdhui(true,WD_STR_7);
		setPremierJourSemaine(1);
		setParamJourHorsMois(true,true,true);
		setFormatAffichageMois(WD_STR_4);
		setPresenceLibelle(false);
		setStyleCadreCalendrier(creerCadre(2,0xf1000000,0xf3000000,4,4),0xf0f0f0,0x000000,creerPolice(WD_STR_2,-11.0d,0),-1);
		setStyleDefaut(creerCadre(2,0xffe7d7,0x7f6757,4,4),-1,0x000000,creerPolice(WD_STR_2,-11.0d,0));
		setStyleLignePaire(creerCadre(1,0xf1000000,0xf3000000,4,4),0xf2000000,-1,null);
		setStyleLigneImpaire(creerCadre(1,0xf1000000,0xf3000000,4,4),0xf1000000,-1,null);
		setStyleSamedi(creerCadre(1,0xf1000000,0xf3000000,4,4),-1,-1,null);
		setStyleDimanche(creerCadre(1,0xf1000000,0xf3000000,4,4),0xacffd9,-1,null);
		setStyleJourFerie(creerCadre(1,0xf1000000,0xf3000000,4,4),0xacffd9,-1,null);
		setStyleJourHorsBorne(creerCadre(1,0xf1000000,0xf3000000,4,4),0xffffff,0xc0c0c0,creerPolice(WD_STR_2,-11.0d,2,4));
		setStyleJourHorsMois(creerCadre(1,0xf1000000,0xf3000000,4,4),0xffe7d7,0xc0c0c0,null);
		setStyleAjourdhui(creerCadre(2,0xff,0xff,4,4),-1,-1,null);
		setStyleJourSelectionne(creerCadre(2,0xffe7d7,0x7f6757,4,4),0xf5000000,-1,null);
		setStyleBtnSuivPrec(creerCadre(17,0xf1000000,0xf3000000,4,4),-1,0x000000,creerPolice(WD_STR_2,-11.0d,0));
		setStyleBtnAjourdhui(creerCadre(17,0xf1000000,0xf3000000,4,4),-1,-1,null);
		setStyleLibJourSemaine(creerCadre(13,0xffe7d7,0xffe7d7,4,4),-1,0x000000,null);
		setStyleLibMois(creerCadre(1,0xf1000000,0xf3000000,4,4),-1,-1,null);
		activerEcoute();
	}
	/**
	 * Returns the selected day and closes the window, unless the selection
	 * came from the "today" button.
	 */
	@Override
	public void selectionJour()
	{
		super.selectionJour();
		// When the flag is set, a today-button click came before this selection, so the flag is
		// only reset to false and the window stays open. Otherwise the selected value is stored as
		// the return value of the current window before ferme closes it, so a caller reading that
		// value gets the picked day.
		if (owner.vWD_gbClicBtnAujourdhui.getBoolean() == false) {
			WDContexte.getMaFenetre().setValeurRenvoyee(getValeur());
			WDAPIFenetre_Commun.ferme();
		} else
			owner.vWD_gbClicBtnAujourdhui.setValeur(false);
	}
	/**
	 * Remembers that the "today" button was clicked.
	 */
	@Override
	public void clicBtnAujourdhui()
	{
		super.clicBtnAujourdhui();
		// selectionJour reads and clears this flag, so only the selection that follows a
		// today-button click is kept from closing the window.
		owner.vWD_gbClicBtnAujourdhui.setValeur(true);
	}
	public void activerEcoute()
	{
	}
	
	
	
	// Converts the text to characters, XOR-ing a single character with a fixed key.
	private static char[] chiffrerChaine(String param)
	{
			// toCharArray returns a new array, so the in-place XOR below changes only that copy
			// and never the string passed in.
			char[] retour=param.toCharArray();
		    if (retour.length<2)
		 	        retour[0]^=83;
			return retour;
	}
	// XORs each character in place with a five-key cycle and returns the interned result.
	private static String dechiffrerChaine(char[] param)
	{
			int i, longueurChaine;
			// The key depends on the position: index i uses key i%5, so index 7 uses key 2, which
			// is 73. For a one-character array, index 0 is XORed with 83 in chiffrerChaine and
			// then with 27 here. For example, 65 becomes 65^83=18 and then 18^27=9. XORing a value
			// twice with the same key gives back the starting value.
			for (i = 0, longueurChaine = param.length; i < longueurChaine; i++)
			{
			switch(i%5)
			{
			case 0:
				param[i]^=27;
				break;
				
			case 1:
				param[i]^=91;
				break;
				
			case 2:
				param[i]^=73;
				break;
				
			case 3:
				param[i]^=35;
				break;
				
			case 4:
				param[i]^=83;
				break;
				
			}
			
			}
			// intern returns the pooled instance, so equal decoded strings share one object.
			return new String(param).intern();
		}
	
}
