/*
 * Exposes the display properties of one calendar day as a field object, reading and writing
 * colours, font attributes and tooltip for that day on the owning calendar. Writes go through
 * setProperty, which finds or creates the day's CellStyle in the calendar's per-day table and
 * repaints when the day is displayed. Reads go through getProperty, which returns null when the
 * day has no style, so each getter falls back to a default. The object has no value of its own:
 * reading or writing it only reports an error.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.PackedDate;
import fr.pcsoft.wdjava.ui.ChampContainer;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.MutableFontDescriptor;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;

/**
 * Propriétés d'affichage d'un jour du calendrier.
 */
class CellPropertiesProxy extends ChampContainer {
	/**
	 * Day whose properties this object reads and writes; set only in the constructor and used as
	 * the key into the calendar's per-day tables.
	 */
	private PackedDate dernierJour = null;
	final CalendrierBase calendarBase;
	/**
	 * Message keys resolved through MessageBundle: entry 5 gives the type name, and the other
	 * entries build the error texts of getValeur and setValeur.
	 */
	private static final String[] ENCODED = {decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare(""))};

	public CellPropertiesProxy(CalendrierBase calendar,PackedDate jour) {
		super();
		calendarBase = calendar;
		dernierJour = jour;
	}

	@Override
	public String getNomType() {
		return MessageBundle.getString(ENCODED[5]);
	}

	@Override
	public WDObjet getValeur() {
		// A day has no value: the error joins two formatted messages on a newline, both carrying
		// the type name, and the caller gets null.
		WDErreurManager.reportError(
		          MessageBundle.format(ENCODED[1],getNomType())
		          +"\n"
		          +MessageBundle.format(ENCODED[0],getNomType())
		       );
		return null;
	}

	@Override
	public void setValeur(WDObjet arg1) {
		// Assigning a value is refused the same way; the second message also takes the empty name
		// from _getNom, and nothing is stored.
		WDErreurManager.reportError(
		          MessageBundle.format(ENCODED[4],getNomType())
		          +"\n"
		          +MessageBundle.format(ENCODED[3],_getNom(),getNomType())
		          +" "
		          +MessageBundle.format(ENCODED[2])
		       );
	}

	@Override
    public boolean isEvaluable() {
        return false;
    }

	@Override
	public String _getNom() {
		return "";
	}

	@Override
	public void setBulle(String msg) {
		// The tooltip is handed to the calendar's access$100 together with this day; getBulle
		// reads per-day text back from libellesParJour.
		CalendrierBase.access$100(calendarBase,dernierJour,msg);
	}
	
	@Override
	public WDChaine getBulle() {
		// Par défaut on utilise la bulle associée au champ
		if(calendarBase.libellesParJour != null) {
			// A label stored for this exact day wins; with no table or no entry for the day, the
			// calendar's general tooltip is returned.
			String ttip = (String)calendarBase.libellesParJour.get(dernierJour);
			if(ttip != null) {
				return new WDChaine(ttip);
			}
		}
		
		return calendarBase.getBulle();
	}
	
	@Override
	public void setCouleur(int _clr) {
		// Property 2 holds the text colour as an RgbColor built from the given int; getCouleur
		// reads it back.
		setProperty(2,ColorUtils.fromRgb(_clr));
	}
	
	@Override
	public WDEntier getCouleur() {
	    Object clr = getProperty(2);
		if(clr != null) {
			// The stored colour has its red and blue swapped before it is returned; -1 means no
			// colour was set for this day.
			return new WDEntier(ColorUtils.swapRedBlue(((RgbColor)clr).getRgb()));
		}
		return new WDEntier(-1);
	}
	
	@Override
	public void setCouleurFond(int _clr) {
		// Property 3 holds the background colour and is handled the same way as property 2.
		setProperty(3,ColorUtils.fromRgb(_clr));
	}
	
	@Override
	public WDEntier getCouleurFond() {
	    Object clr = getProperty(3);
		if(clr != null) {
			return new WDEntier(ColorUtils.swapRedBlue(((RgbColor)clr).getRgb()));
		}
		return new WDEntier(-1);
	}
	
	@Override
	public void setPoliceGras(boolean _isGras) {
	    // Property 4 is one MutableFontDescriptor shared by all font setters. An existing
	    // descriptor is changed in place, so the other attributes survive. Otherwise a new one is
	    // made with an empty name, size 0, only this attribute set, and a last argument specific
	    // to the setter.
	    MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			font.setBold(_isGras);
		}
		else {
			font = new MutableFontDescriptor("",0,_isGras,false,false,false,2);
		}
		// The descriptor is stored again even after an in-place change, so setProperty still runs
		// and repaints a visible day.
		setProperty(4, font);
	}

	@Override
	public WDBooleen getPoliceGras() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDBooleen(font.isBold());
		}
		// A day with no font of its own reads as not bold.
		return new WDBooleen(false);
	}

	@Override
	public void setPoliceItalique(boolean _isItalique) {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			font.setItalic(_isItalique);
		}
		else {
			font = new MutableFontDescriptor("",0,false,_isItalique,false,false,4);
		}
		setProperty(4, font);
	}

	@Override
	public WDBooleen getPoliceItalique() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDBooleen(font.isItalic());
		}
		return new WDBooleen(false);
	}
	
	@Override
	public void setPoliceNom(String _nomPolice) {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			font.setName(_nomPolice);
		}
		else {
			font = new MutableFontDescriptor(_nomPolice,0,false,false,false,false,1);
		}
		setProperty(4, font);
	}
	
	@Override
	public WDChaine getPoliceNom() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDChaine(font.getName());
		}
		// Without a per-day font, the name of the default StyledFont is reported.
		return new WDChaine(StyledFont.getDefault().getName());
	}
	
	@Override
	public void setPoliceTaille(int _tailleEnPoint) {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
        // Sizes arrive in points and are stored in pixels as FontFactory converts them for this
        // calendar; getPoliceTaille converts them back to points.
        float sizeInPx = FontFactory.toPixels(_tailleEnPoint, calendarBase);
		if(font != null) {
			font.setSize(sizeInPx);
		}
		else {
			font = new MutableFontDescriptor("",sizeInPx,false,false,false,false,32);
		}
		setProperty(4, font);
	}
	
	@Override
	public WDEntier getPoliceTaille() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDEntier(FontFactory.toPoints((float)font.getSize(),(ChampBase)calendarBase));
		}
		// With no per-day font, the default font's size is converted to points for this calendar.
		return new WDEntier(FontFactory.toPoints((float)StyledFont.getDefault().getSize(),(ChampBase)calendarBase));
	}
	
	@Override
	public void setPoliceSoulignee(boolean _isSoulignee) {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			font.setUnderline(_isSoulignee);
		}
		else {
			font = new MutableFontDescriptor("",0,false,false,_isSoulignee,false,8);
		}
		setProperty(4, font);
	}
	
	@Override
	public WDBooleen getPoliceSoulignee() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDBooleen(font.isUnderlined());
		}
		return new WDBooleen(false);
	}
	
	@Override
	public void setPoliceBarree(boolean _isSoulignee) {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			font.setStrikethrough(_isSoulignee);
		}
		else {
			font = new MutableFontDescriptor("",0,false,false,false,_isSoulignee,16);
		}
		setProperty(4, font);
	}
	
	@Override
	public WDBooleen getPoliceBarree() {
        MutableFontDescriptor font = (MutableFontDescriptor)getProperty(4);
		if(font != null) {
			return new WDBooleen(font.isStrikethrough());
		}
		return new WDBooleen(false);
	}
	
	/**
	 * Looks up this day's style in the table from access$000, which may be null. When no style is
	 * found, it creates a CellStyle for this proxy and passes it with the day to access$200 before
	 * applying the attribute.
	 */
	private void setProperty(int propertyID,Object value) {
		AttributeHolder style = null;
		if(CalendrierBase.access$000(calendarBase)!=null) {
			style = (AttributeHolder)CalendrierBase.access$000(calendarBase).get(dernierJour);
		}
		if(style == null) {
			style = new CellStyle(this);			
			CalendrierBase.access$200(calendarBase,dernierJour,style);
		}
		
		// On applique l'attribut
		style.setAttribute(propertyID,value);
		
		// on peint  le composant si le jour est visible
		if(calendarBase.getModeleDonnees().isDisplayed(dernierJour)) {
			// Repaints only when the data model shows this day, so changing a day that is not
			// displayed causes no redraw.
			calendarBase.repeindreChamp();
		}
	}
	
	/**
	 * Read-only counterpart of setProperty: it never creates a style and returns null when the
	 * table or the day's entry is missing.
	 */
	private Object getProperty(int propertyID) {
		AttributeHolder style = null;
		if(CalendrierBase.access$000(calendarBase)!=null) {
			style =(AttributeHolder)CalendrierBase.access$000(calendarBase).get(dernierJour);
		}
		if(style != null) {
			return style.resolveAttribute(propertyID,false);
		}
		return null;
	}

	// Décodage des chaînes constantes de la classe
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if(chars.length < 2) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	/**
	 * Each character is XORed with a key chosen by its index modulo 5, and the resulting string is
	 * interned.
	 */
	private static String decode(char[] chars) {
		int length = chars.length;
		for(int i = 0; i < length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key = 31;
					break;
				case 1:
					key = 77;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 28;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
