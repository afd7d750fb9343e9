/*
 * Exposes the display properties of one calendar day, keyed by styleKey, as a window-like object
 * so that colour, background and font can be read and written per day. Setters route through
 * setStyleValue, which finds or creates the day's style set in owner.dayStyles and stores the
 * value in a numeric slot: 2 for text colour, 3 for background and 4 for the font. It then
 * repaints the field when that day is on screen. Getters use getStyleValue and return a default,
 * such as -1 or the application font, when the day has no value of its own. Tooltips are kept
 * apart in owner.tooltips and fall back to the field's own tooltip.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.CalendarDate;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.color.ColorValue;
import fr.pcsoft.wdjava.ui.font.AppFont;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.property.Attributes2;

class CalendarCellProperties extends fr.pcsoft.wdjava.ui.WDWindow {
	/**
	 * Date of the day this object describes; it is the key into owner.dayStyles and
	 * owner.tooltips.
	 */
	private CalendarDate styleKey = null;
	final CalendarField owner;

	/**
	 * Message keys resolved through MessageFormatter by getNomType, getValeur and setValeur.
	 */
	private static final String[] labels = {
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars("")),
			xorDecodeString(xorEncodeChars(""))
	};

	public CalendarCellProperties(CalendarField o, CalendarDate styleKey) {
		super();
		this.owner = o;
		this.styleKey = styleKey;
	}

	/**
	 * Type name used inside the error messages raised by getValeur and setValeur.
	 */
	public String getNomType() {
		return MessageFormatter.getString(labels[5]);
	}

	/**
	 * Reading this object as a value raises an error made of two formatted messages joined by a
	 * newline, then returns null.
	 */
	public WDObjet getValeur() {
		WDErreurManager.raiseError(MessageFormatter.format(labels[1],
				getNomType())
				+ "\n"
				+ MessageFormatter.format(labels[0],
						getNomType()));
		return null;
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Assignment likewise raises an error; the second message includes getName(), which here
		// is always the empty string.
		WDErreurManager.raiseError(MessageFormatter.format(labels[3], getNomType())
				+ "\n"
				+ MessageFormatter.format(labels[4], getName(),
						getNomType())
				+ " "
				+ MessageFormatter.getMessage(labels[2]));
	}

	@Override
	public boolean isEvaluable() {
		return false;
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public void setBulle(String value) {
		// Tooltips are stored on the owner per day, not on this object.
		owner.setBulle(styleKey, value);
	}

	@Override
	public WDChaine getBulle() {
		// A per-day tooltip wins; with no map, or no entry for this day, the field's own tooltip
		// is returned.
		if (owner.tooltips != null) {
			String bulle = (String) owner.tooltips.get(styleKey);
			if (bulle != null)
				return new WDChaine(bulle);
		}
		return owner.getBulle();
	}

	@Override
	public void setCouleur(int valeur) {
		// The user colour is converted to a ColorValue and stored in slot 2, which getCouleur
		// reads back.
		setStyleValue(2, fr.pcsoft.wdjava.ui.color.ColorUtil.fromUserColor(valeur));
	}

	@Override
	public WDEntier getCouleur() {
		Object o = getStyleValue(2);
		if (o != null) {
			return new WDEntier(fr.pcsoft.wdjava.ui.color.ColorUtil.toUserColor(((ColorValue) o).getRgb()));
		}
		// -1 is returned when this day has no text colour of its own.
		return new WDEntier(-1);
	}

	@Override
	public void setCouleurFond(int valeur) {
		// Background shares the same path as the text colour but uses slot 3.
		setStyleValue(3, fr.pcsoft.wdjava.ui.color.ColorUtil.fromUserColor(valeur));
	}

	@Override
	public WDEntier getCouleurFond() {
		Object o = getStyleValue(3);
		if (o != null) {
			return new WDEntier(fr.pcsoft.wdjava.ui.color.ColorUtil.toUserColor(((ColorValue) o).getRgb()));
		}
		return new WDEntier(-1);
	}

	@Override
	public void setPoliceGras(boolean valeur) {
		// All font setters share slot 4: an existing FontStyle is changed in place so its other
		// settings are kept; otherwise a new one is built carrying only this setting.
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			fontStyle.setBold(valeur);
		} else {
			fontStyle = new FontStyle("", 0.0, valeur, false,
					false, false, 2);
		}
		// The value is stored again even when it was changed in place, so a day with no style set
		// gets one and the field is repainted.
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDBooleen getPoliceGras() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isBold());
		}
		return new WDBooleen(false);
	}

	@Override
	public void setPoliceItalique(boolean valeur) {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			fontStyle.setItalic(valeur);
		} else {
			fontStyle = new FontStyle("", 0.0, false, valeur,
					false, false, 4);
		}
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDBooleen getPoliceItalique() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isItalic());
		}
		return new WDBooleen(false);
	}

	@Override
	public void setPoliceNom(String valeur) {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			fontStyle.setName(valeur);
		} else {
			fontStyle = new FontStyle(valeur, 0.0, false, false, false,
					false, 1);
		}
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDChaine getPoliceNom() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			return new WDChaine(fontStyle.getName());
		}
		// Without a font of its own, the day reports the default application font name.
		return new WDChaine(AppFont.getDefault().getName());
	}

	@Override
	public void setPoliceTaille(int valeur) {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		// The size is converted from user units relative to the owner field before it is stored.
		float size = fr.pcsoft.wdjava.ui.font.FontSizes.fromUserSize(valeur, owner);
		if (fontStyle != null) {
			fontStyle.setSize(size);
		} else {
			fontStyle = new FontStyle("", size, false, false, false,
					false, 32);
		}
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDEntier getPoliceTaille() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			// The size is converted back with the same owner, so the value is in the units that
			// setPoliceTaille accepts.
			return new WDEntier(
					fr.pcsoft.wdjava.ui.font.FontSizes.toUserSize((float) fontStyle.getSize(), (Champ) owner));
		}
		return new WDEntier(fr.pcsoft.wdjava.ui.font.FontSizes.toUserSize(
				(float) AppFont.getDefault().getSize(),
				(Champ) owner));
	}

	@Override
	public void setPoliceSoulignee(boolean valeur) {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			fontStyle.setUnderline(valeur);
		} else {
			fontStyle = new FontStyle("", 0.0, false, false, valeur,
					false, 8);
		}
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDBooleen getPoliceSoulignee() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isUnderline());
		}
		return new WDBooleen(false);
	}

	@Override
	public void setPoliceBarree(boolean valeur) {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			fontStyle.setStrikethrough(valeur);
		} else {
			fontStyle = new FontStyle("", 0.0, false, false, false,
					valeur, 16);
		}
		setStyleValue(4, fontStyle);
	}

	@Override
	public WDBooleen getPoliceBarree() {
		FontStyle fontStyle = (FontStyle) getStyleValue(4);
		if (fontStyle != null) {
			return new WDBooleen(fontStyle.isStrikethrough());
		}
		return new WDBooleen(false);
	}

	/**
	 * Creates the day's style set lazily: a new CalendarStateStyleResolver bound to this cell is
	 * registered through owner.setStyle before the attribute is written. The first setter call for
	 * a day therefore both creates and fills the set.
	 */
	private void setStyleValue(int property, Object value) {
		Attributes2 styleSet = null;
		if (owner.dayStyles != null) {
			styleSet = (Attributes2) owner.dayStyles.get(styleKey);
		}
		if (styleSet == null) {
			styleSet = new CalendarStateStyleResolver(this);
			owner.setStyle(styleKey, styleSet);
		}
		styleSet.setAttribute(property, value);
		// Repaints only when the data model currently displays this day, so dates that are off
		// screen cause no repaint.
		if (owner.getModeleDonnees().isDisplayed(styleKey)) {
			owner.repeindreChamp();
		}
	}

	/**
	 * Returns null when owner.dayStyles is null or holds nothing for this day; each getter turns
	 * that null into its default.
	 */
	private Object getStyleValue(int property) {
		Attributes2 styleSet = null;
		if (owner.dayStyles != null) {
			styleSet = (Attributes2) owner.dayStyles.get(styleKey);
		}
		return (styleSet == null) ? null : styleSet.getValue(property, false);
	}

	private static char[] xorEncodeChars(String value) {
		char[] ch = value.toCharArray();
		int size = ch.length;
		if (size < 2)
			ch[0] ^= 49;
		return ch;
	}

	/**
	 * XORs each character with a key chosen by its position modulo 5, then interns the resulting
	 * string.
	 */
	private static String xorDecodeString(char[] ch) {
		for (int i = 0, size = ch.length; i < size; i++) {
			switch (i % 5) {
				case 0 :
					ch[i] ^= 56;
					break;
				case 1 :
					ch[i] ^= 91;
					break;
				case 2 :
					ch[i] ^= 49;
					break;
				case 3 :
					ch[i] ^= 13;
					break;
				default :
					ch[i] ^= 49;
					break;
			}
		}
		return new String(ch).intern();
	}
}
