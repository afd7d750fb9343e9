/*
 * Per-day view of a calendar that reads and writes one day's tooltip, colours and font flags.
 * Nothing is stored on the object itself: values go into the calendar's per-date maps under the
 * day key. Setters go through setProperty, which finds or creates that day's Attributes entry in
 * stylesParDate and sets one numbered slot: 2 for text colour, 3 for background, 4 for font. It
 * repaints the field when the day starts a period. Getters read the same slots and fall back to
 * -1, false or the default element when nothing is stored. Reading or writing a value is refused
 * with an error through WDErreurManager.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementWrapper;
import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.util.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.util.SizeConverter;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

class ContenuFenetreSource extends ChildElement
{

	/**
	 * key is the day whose label and styles this object edits; calendar owns the shared maps both
	 * are kept in.
	 */
	public ContenuFenetreSource(WDCalendrier calendrier, CalendrierJour key)
	{
		super();
        this.calendrier = calendrier;
		this.key = key;
	}

	public String getNomType()
	{
		// The type name comes from message key 3 and is also inserted into the error messages
		// below.
		return WDMSG.getLibelle(CLES_MESSAGES[3]);
	}

	public WDObjet getValeur()
	{
		// Reports an error made of two messages that take the type name as parameter, then returns
		// null, so callers never get a value.
		WDErreurManager.signalerErreur((new StringBuilder()).append(WDMSG.getMessageAvecParam(CLES_MESSAGES[5], getNomType())).append("\n").append(WDMSG.getMessageAvecParam(CLES_MESSAGES[4], getNomType())).toString());
		return null;
	}

	public void setValeur(WDObjet theCalendrier)
	{
		// Writing is refused the same way; the message also carries the name from _getNom, which
		// is always empty here.
		WDErreurManager.signalerErreur((new StringBuilder()).append(WDMSG.getMessageAvecParam(CLES_MESSAGES[2], getNomType())).append("\n").append(WDMSG.getMessageAvecParams(CLES_MESSAGES[0], _getNom(), getNomType())).append(" ").append(WDMSG.getMessage(CLES_MESSAGES[1])).toString());
	}

	@Override
	public String _getNom()
	{
		return "";
	}

	public void setBulle(String string)
	{
        // The tooltip is stored by the calendar under this day key, so every view built on the
        // same key sees it.
        WDCalendrier.memoriserLibelle(calendrier, key, string);
	}

	public WDChaine getBulle()
	{
		// libellesParDate may be null before any label is stored, so it is checked first; a day
		// without its own label falls back to the calendar's tooltip.
		if(calendrier.libellesParDate != null)
		{
			String s = (String)calendrier.libellesParDate.get(key);
			if(s != null)
				return new WDChaine(s);
		}
		return calendrier.getBulle();
	}

	public void setCouleur(int theCalendrier)
	{
		// Slot 2 holds the text colour as a Color converted from the integer form.
		setProperty(2, ColorConverter.toColor(theCalendrier));
	}

	public WDEntier getCouleur()
	{
		// Returns -1 when the day has no stored colour; otherwise the Color's RGB is converted
		// back to the integer form.
		Object obj = getProperty(2);
		if(obj != null)
			return new WDEntier(ColorConverter.fromRGB(((Color)obj).getRGB()));
		else
		    return new WDEntier(-1);
	}

	public void setCouleurFond(int theCalendrier)
	{
		// Slot 3 holds the background colour, handled exactly like slot 2.
		setProperty(3, ColorConverter.toColor(theCalendrier));
	}

	public WDEntier getCouleurFond()
	{
		Object obj = getProperty(3);
		if(obj != null)
			return new WDEntier(ColorConverter.fromRGB(((Color)obj).getRGB()));
		else
			return new WDEntier(-1);
	}

	public void setPoliceGras(boolean flag)
	{
		// The font setters share slot 4. An existing ElementWrapper is changed in place, so the
		// other flags keep their values; otherwise a new wrapper carrying only this attribute is
		// built. The last constructor argument differs per setter: 1 name, 2 bold, 4 italic, 8
		// underline, 16 strike, 32 size.
		Object obj = getProperty(4);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setGras(flag);
		} else
		{
			police = new ElementWrapper("", 0.0D, flag, false, false, false, 2);
		}
		// The wrapper is stored back even when it was changed in place, so that setProperty still
		// runs its repaint check.
		setProperty(4, police);
	}

	public WDBooleen getPoliceGras()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDBooleen(((ElementWrapper)obj).estGras());
		else
		    return new WDBooleen(false);
	}

	public void setPoliceItalique(boolean flag)
	{
		Object obj = getProperty(4);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setItalique(flag);
		} else
		{
			police = new ElementWrapper("", 0.0D, false, flag, false, false, 4);
		}
		setProperty(4, police);
	}

	public WDBooleen getPoliceItalique()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDBooleen(((ElementWrapper)obj).estItalique());
		else
		    return new WDBooleen(false);
	}

	public void setPoliceNom(String s)
	{
		Object obj = getProperty(4);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setNom(s);
		} else
		{
			police = new ElementWrapper(s, 0.0D, false, false, false, false, 1);
		}
		setProperty(4, police);
	}

	public WDChaine getPoliceNom()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDChaine(((ElementWrapper)obj).getNom());
		else
		    return new WDChaine(ElementFactory.getDefaultElement().getNom());
	}

	public void setPoliceTaille(int theCalendrier)
	{
		Object obj = getProperty(4);
		// The size is converted to internal units before storing; getPoliceTaille converts it back
		// with toExternal.
		int i = SizeConverter.toInternal(theCalendrier);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setTaille(i);
		} else
		{
			police = new ElementWrapper("", i, false, false, false, false, 32);
		}
		setProperty(4, police);
	}

	public WDEntier getPoliceTaille()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDEntier(SizeConverter.toExternal((int)((ElementWrapper)obj).getTaille()));
		else
		    return new WDEntier(SizeConverter.toExternal(ElementFactory.getDefaultElement().getSize()));
	}

	public void setPoliceSoulignee(boolean flag)
	{
		Object obj = getProperty(4);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setSouligne(flag);
		} else
		{
			police = new ElementWrapper("", 0.0D, false, false, flag, false, 8);
		}
		setProperty(4, police);
	}

	public WDBooleen getPoliceSoulignee()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDBooleen(((ElementWrapper)obj).estSouligne());
		else
		    return new WDBooleen(false);
	}

	public void setPoliceBarree(boolean flag)
	{
		Object obj = getProperty(4);
		ElementWrapper police;
		if(obj != null)
		{
			police = (ElementWrapper)obj;
			police.setBarre(flag);
		} else
		{
			police = new ElementWrapper("", 0.0D, false, false, false, flag, 16);
		}
		setProperty(4, police);
	}

	public WDBooleen getPoliceBarree()
	{
		Object obj = getProperty(4);
		if(obj != null)
			return new WDBooleen(((ElementWrapper)obj).estBarre());
		else
		    return new WDBooleen(false);
	}

	private void setProperty(int theCalendrier, Object obj)
	{
		Attributes attributes = null;
        if(calendrier.stylesParDate != null)
            attributes = (Attributes)calendrier.stylesParDate.get(key);
        if(attributes == null)
		{
			attributes = new ComposantRenduSource(this);
			WDCalendrier.memoriserStyle(calendrier, key, attributes);
		}
		attributes.setValue(theCalendrier, obj);
		// Only a day that starts a period triggers a repaint of the whole field.
		if(key.estDebutPeriode())
            calendrier.repeindreChamp();
	}

	private Object getProperty(int theCalendrier)
	{
		Attributes attributes = null;
        if(calendrier.stylesParDate != null)
            attributes = (Attributes)calendrier.stylesParDate.get(key);
        if(attributes != null)
			return attributes.getValue(theCalendrier, false);
		else
			return null;
	}

	private static char[] toXorChars(String text)
	{
        char tab[] = text.toCharArray();
        if(tab.length < 2)
            tab[0] = (char)(tab[0] ^ 0x5c);
        return tab;
    }

    // Decodes an obfuscated message key with a rotating XOR key
    private static String decodeXorChars(char tab[])
    {
        for(int i = 0; i < tab.length; i++)
        {
            char c = tab[i];
            int cle;
            // Position i uses the key for i % 5, so characters 0 and 5 share a key.
            switch(i % 5)
            {
            default:
                cle = 92;
                break;

            case 0:
                cle = 103;
                break;

            case 1:
                cle = 61;
                break;

            case 2:
                cle = 33;
                break;

            case 3:
                cle = 30;
                break;
            }
            tab[i] = (char)(c ^ cle);
        }

        // The result is interned, so equal keys share one String instance.
        return (new String(tab)).intern();
    }

	private CalendrierJour key = null;
	final WDCalendrier calendrier;
	/**
	 * Message keys passed to WDMSG by index: 0 to 2 build the write error, 3 is the type name, and
	 * 4 and 5 build the read error.
	 */
	private static final String CLES_MESSAGES[] = {
		decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars(""))
	};

}
