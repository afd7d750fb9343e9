/*
 * Property object for one day cell of a calendar, exposing that day's tooltip, text and background
 * colours and font attributes. Each read and write goes through a StyleChain kept in
 * styles.styleParJour and keyed by the cell. A write creates the style on first use, registers it
 * with memoriserStyle and repaints the field when the cell lies in the displayed grid. Getters
 * fall back to -1, false or the default font's values when no style is stored. Reading or
 * assigning the whole property only reports an error.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.MutableFontStyle;
import fr.pcsoft.wdjava.ui.state.StyleChain;

import java.awt.Color;

class CaseJourPropriete extends PropertyBase
{
	/**
	 * The day this property acts on, used as the key into both styleParJour and libellesParJour.
	 */
	private CaseCalendrier caseCourante = null;
	
	final BaseCalendrier styles;
	
	public CaseJourPropriete(BaseCalendrier styles, CaseCalendrier date)
	{
		super();
		
		this.styles = styles;
		
		caseCourante = date;
	}

	@Override
	public String getNomType()
	{		
		// Type name taken from the static message table; it is also inserted into the error
		// messages below.
		return MessageFormatter.getText(chainesChiffrees[5]);
	}

	@Override
	public WDObjet getValeur()
	{
		// Reading the property as a whole is not supported: it reports an error built from two
		// messages and returns null, so callers get no value.
		WDErreurManager.reportError(MessageFormatter.formaterMessage(chainesChiffrees[4], getNomType()) + "\n" + MessageFormatter.formaterMessage(chainesChiffrees[3], getNomType()));
		return null;
	}

	@Override
	public void setValeur(WDObjet p)
	{
		// Assigning a whole value likewise only reports an error, and p is never stored.
		WDErreurManager.reportError(MessageFormatter.formaterMessage(chainesChiffrees[1], getNomType()) + "\n" + MessageFormatter.formaterMessageDeuxParametres(chainesChiffrees[2], _getNom(), getNomType()) + " " + MessageFormatter.getText(chainesChiffrees[0]));
	}
	
	protected boolean isEvaluable()
	{
		return false;
	}

	@Override
	public String _getNom()
	{
		// This empty name is what setValeur passes into its second error message.
		return ""; //$NON-NLS-1$
	}

	public void setBulle(String bulle)
	{
		// The calendar stores the label for this cell, and getBulle and the field's tooltip lookup
		// read it back.
		styles.memoriserLibelle(caseCourante, bulle);
	}
	
	public WDChaine getBulle()
	{
		// libellesParJour may be null before any label is stored. A per-day label takes priority
		// over the field-wide tooltip from styles.getBulle().
		if (styles.libellesParJour != null)
		{
			final String bulle = (String) styles.libellesParJour.get(caseCourante);
			if (bulle != null)
				return new WDChaine(bulle);
		}
		return styles.getBulle();
	}

	/**
	 * Change la couleur de texte de la case
	 * @param couleur Valeur de la couleur
	 */
	public void setCouleur(int couleur)
	{
		// Property index 2 holds the text colour as a Color built from the integer value.
		definirPropriete(2, ColorUtils.fromRgb(couleur));
	}

	public WDEntier getCouleur()
	{
		final Object res = lirePropriete(2);
		// getRGB is masked with 0xFFFFFF to drop alpha, then passed through swapRedBlue. A result
		// of -1 means no colour was set for this day.
		if (res != null)
			return new WDEntier(ColorUtils.swapRedBlue(((Color) res).getRGB() & 0xFFFFFF));
		else
			return new WDEntier(-1);
	}

	/**
	 * Change la couleur de fond de la case
	 * @param couleur Valeur de la couleur
	 */
	public void setCouleurFond(int couleur)
	{
		// Property index 3 holds the background colour, read back by getCouleurFond in the same
		// way as the text colour.
		definirPropriete(3, ColorUtils.fromRgb(couleur));
	}

	public WDEntier getCouleurFond()
	{
		final Object res = lirePropriete(3);
		if (res != null)
			return new WDEntier(ColorUtils.swapRedBlue(((Color) res).getRGB() & 0xFFFFFF));
		else
			return new WDEntier(-1);
	}

	public void setPoliceGras(boolean enGras)
	{
		// Index 4 holds one font style shared by all font properties. An existing one is changed
		// in place; otherwise a new one starts with an empty family name and zero size.
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			f.setBold(enGras);
		else
			f = new MutableFontStyle("", 0.0, enGras, false, false, false, 2); //$NON-NLS-1$
		// The style is stored again even after an in-place change so that setValue runs and the
		// repaint check fires.
		definirPropriete(4, f);
	}

	public WDBooleen getPoliceGras()
	{
		final MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isBoldStyle());
		else
			return new WDBooleen(false);
	}

	public void setPoliceItalique(boolean enItalique)
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			f.setItalic(enItalique);
		else
			f = new MutableFontStyle("", 0.0, false, enItalique, false, false, 4); //$NON-NLS-1$
		definirPropriete(4, f);
	}

	public WDBooleen getPoliceItalique()
	{
		final MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.isItalicStyle());
		else
			return new WDBooleen(false);
	}

	public void setPoliceNom(String nomPolice)
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			f.setFamilyName(nomPolice);
		else
			f = new MutableFontStyle(nomPolice, 0.0, false, false, false, false, 1);
		definirPropriete(4, f);
	}
	
	public WDChaine getPoliceNom()
	{
		final MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		// With no font style stored, the family name of CachedFont.getDefault() is reported
		// instead.
		if (f != null)
			return new WDChaine(f.getFamilyName());
		else
			return new WDChaine(CachedFont.getDefault().getFamilyName());
	}

	public void setPoliceTaille(int tailleEnPoints)
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		// The size is stored in pixels, and getPoliceTaille converts it back with pixelsToPoints.
		int taille = FontFactory.pointsToPixels((double) tailleEnPoints);
		if (f != null)
			f.setPointSize(taille);
		else
			f = new MutableFontStyle("", taille, false, false, false, false, 32); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	public WDEntier getPoliceTaille()
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			return new WDEntier(FontFactory.pixelsToPoints((int) f.getPointSize()));
		else
			return new WDEntier((int) Math.round(CachedFont.getDefault().getPointSize()));
	}

	public void setPoliceSoulignee(boolean soulignee)
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			f.setUnderline(soulignee);
		else
			f = new MutableFontStyle("", 0.0, false, false, soulignee, false, 8); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	public WDBooleen getPoliceSoulignee()
	{
		final MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.hasUnderline());
		else
			return new WDBooleen(false);
	}

	public void setPoliceBarree(boolean barre)
	{
		MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			f.setStrikethrough(barre);
		else
			f = new MutableFontStyle("", 0.0, false, false, false, barre, 16); //$NON-NLS-1$
		definirPropriete(4, f);
	}
	
	public WDBooleen getPoliceBarree()
	{
		final MutableFontStyle f = (MutableFontStyle) lirePropriete(4);
		if (f != null)
			return new WDBooleen(f.hasStrikethrough());
		else
			return new WDBooleen(false);
	}
	
	/**
	 * Attache une propriété de style à la case concernée
	 * 
	 * @param prop Indice de la propriété à changer
	 * @param valeur Valeur attribuée à la propriété
	 */
	private void definirPropriete(int prop, Object valeur)
	{
		// If there is no map or no entry for this day, a StyleCaseDefaut bound to this property is
		// created and registered, so later reads find it.
		StyleChain style = null;
		if (styles.styleParJour != null)
			style = (StyleChain) styles.styleParJour.get(caseCourante);
		if (style == null)
		{
			style = new StyleCaseDefaut(this);
			styles.memoriserStyle(caseCourante,style);
		}
		style.setValue(prop,valeur);
		// Redessine le champ si la case fait partie de la grille affichée
		if (caseCourante.estEnDebutOuFinGrille())
			styles.repeindreChamp();
	}

	/**
	 * Renvoie la propriété du style associé à la case
	 * 
	 * @param prop Indice de la propriété à lire
	 * @return Object
	 */
	private Object lirePropriete(int prop)
	{
		// Returns null when no style is stored, which each getter maps to its default value.
		StyleChain style = null;
		if (styles.styleParJour != null)
			style = (StyleChain) styles.styleParJour.get(caseCourante);
		if (style != null)
			return style.getValue(prop,false);
		return null;
	}
	
	private static final String[]	chainesChiffrees	= { dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), //$NON-NLS-1$
																						dechiffrerChaine(versCaracteres("")), }; //$NON-NLS-1$

	private static char[] versCaracteres(String s)
	{
		final char[] c = s.toCharArray();
		if (c.length < 2 && c.length > 0)
			c[0] = (char) (((int) 'S') ^ ((int) c[0]));

		return c;
	}

	/**
	 * Rewrites the array in place, XOR-ing each character with one of five key characters chosen
	 * by its index modulo 5, and returns the interned string.
	 */
	private static String dechiffrerChaine(char[] c)
	{
		int i, l = c.length;
		for (i = 0; i < l; i++)
			switch (i % 5)
			{
			case 0:
				c[i] = (char) (((int) 'e') ^ ((int) c[i]));
				break;
			case 1:
				c[i] = (char) (((int) 'g') ^ ((int) c[i]));
				break;
			case 2:
				c[i] = (char) (((int) '4') ^ ((int) c[i]));
				break;
			case 3:
				c[i] = (char) (((int) 7) ^ ((int) c[i]));
				break;
			default:
				c[i] = (char) (((int) 'S') ^ ((int) c[i]));
				break;
			}
		return new String(c).intern();
	}
}
