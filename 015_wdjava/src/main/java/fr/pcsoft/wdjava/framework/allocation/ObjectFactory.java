/*
 * Builds framework value objects from integer type codes. createByType maps each code to a new
 * object, such as WDBooleen, WDEntier, a string, a date or a buffer, and sends codes 36, 37 and
 * 111 to createFromAllocator, which asks an IWDAllocateur for an instance and decides whether to
 * wrap it. createWrapper maps the same scalar codes to a wrapper around a given value, or to an
 * empty object when the value is null. Unknown codes give null. Messages and the class names
 * loaded by reflection come from the lookupKeys table, which is filled once when the class loads.
 */
package fr.pcsoft.wdjava.framework.allocation;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineA;
import fr.pcsoft.wdjava.framework.WDChaineU;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.DirectObject;
import fr.pcsoft.wdjava.framework.poo.WDInstance;
import fr.pcsoft.wdjava.framework.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.framework.poo.WrappableObject;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

public class ObjectFactory
{

    /**
     * Six strings filled when the class initialises: indexes 0 and 3 are class names loaded in
     * createByType, 1 is the log text for their failure, 2 the unknown-type message, 4 the
     * createWrapper log text and 5 the allocator failure message.
     */
    private static final String[] lookupKeys = {
            fromChars(toChars("")),
            fromChars(toChars("")),
            fromChars(toChars("")),
            fromChars(toChars("")),
            fromChars(toChars("")),
            fromChars(toChars(""))
    };

    @SuppressWarnings("nls")
	public static WDObjet createDefault(int type)
	{
		return createByType(type, null);
	}

	@SuppressWarnings("nls")
	public static WDObjet createByType(int type, IWDAllocateur allocateur)
	{
		// Several codes share one class (5, 9 and 14 all give WDEntier8); codes not listed leave
		// the switch and reach the error below.
		switch(type)
		{
			case 1:
				return new WDBooleen();
			case 4:
			case 8:
				return new WDEntier();
			case 5:
			case 9:
			case 14:
				return new WDEntier8();
			case 10:
				return new WDMonetaire();
			case 12:
				return new WDReel();
			case 16:
			case 81:
				return new WDChaineU();
			case 17:
			case 19:
				return new WDChaineA();
			case 20:
				try
				{
					// The named class is loaded and built through its String constructor with an
					// empty argument; any failure (missing class or constructor, failed cast) is
					// logged and a plain WDChaine is returned instead.
					Class<?> c = Class.forName(lookupKeys[0]);
					return (WDObjet) c.getConstructor(String.class).newInstance("");
				}
				catch(Exception e)
				{
					DebugLog.logError(lookupKeys[1], e);
				}
				return new WDChaine();
			case 24:
				return new WDDate();
			case 25:
				return new WDHeure();
			case 26:
				return new WDDateHeure();
			case 27:
				return new WDDuree();
			case 28:
			case 30:
				return new WDBuffer();
			case 36:
			case 37:
			case 111:
				return createFromAllocator(allocateur);
			case 70:
				try
				{
					// Same reflective pattern as code 20, using the class named at index 3 and the
					// same WDChaine fallback.
					Class<?> c = Class.forName(lookupKeys[3]);
					return (WDObjet) c.getConstructor(String.class).newInstance("");
				}
				catch(Exception e)
				{
					DebugLog.logError(lookupKeys[1], e);
				}
				return new WDChaine();
		}

		// The message is formatted from CalendarFactory.describe(type); null is returned
		// afterwards, so callers must expect it.
		WDErreurManager.signalerErreur(WDMSG.formaterMessage(lookupKeys[2], CalendarFactory.describe(type)));
		return null;
	}

	/**
	 * Checks run in order: no allocator, dynamic allocator, null instance, DirectObject class,
	 * then WrappableObject, and the first match decides the result. Any exception from the
	 * allocator is swallowed and turned into a signalled error and a null return.
	 */
	private static WDObjet createFromAllocator(IWDAllocateur allocateur)
	{
		try
		{
			if(allocateur == null)
				return new WDInstanceDynamique();

			if(allocateur.isDynamique())
				return new WDInstanceDynamique(allocateur.getClasseWD());

			WDObjet wdObjet = allocateur.creerInstance();
			if(wdObjet == null)
				return new WDInstanceDynamique();

			// Objects whose WD class is a DirectObject subtype come back unwrapped even if they
			// are also WrappableObject; other WrappableObject instances get a WDInstance around
			// them.
			if(DirectObject.class.isAssignableFrom(allocateur.getClasseWD()))
				return wdObjet;

			return wdObjet instanceof WrappableObject ? new WDInstance((WrappableObject) wdObjet) : wdObjet;
		}
		catch(Exception e)
		{
		}
		WDErreurManager.signalerErreur(WDMSG.getMessage(lookupKeys[5]));
		return null;
	}

	public static final WDChaine createString(String mValue)
	{
		// The project's ANSI flag is read on every call, so the same text can give a different
		// class if the mode changes.
		return WDProjet.getInstance().isModeAnsi() ? new ChaineAnsi(mValue) : new ChaineUnicode(mValue);
	}

    public static final WDObjet createWrapper(int type, WDObjet encapsuled)
    {
        // Unlike createByType, codes 20, 36, 37, 70 and 111 are not handled here and end in the
        // null return below.
        switch(type)
        {
            case 1:
                // A non-null value gives an Encapsule wrapper around it, and null gives the
                // matching Vide object; createEmpty relies on this.
                return encapsuled != null ? new BooleenEncapsule(encapsuled) : new BooleenVide();

            case 4:
            case 8:
                return encapsuled != null ? new EntierEncapsule(encapsuled) : new EntierVide();

            case 5:
            case 9:
            case 14:
                return encapsuled != null ? new Entier8Encapsule(encapsuled) : new Entier8Vide();

            case 10:
                return encapsuled != null ? new MonetaireEncapsule(encapsuled) : new MonetaireVide();

            case 12:
                return encapsuled != null ? new ReelEncapsule(encapsuled) : new ReelVide();

            case 16:
            case 81:
                return encapsuled != null ? new ChaineUEncapsule(encapsuled) : new ChaineUVide();

            case 17:
            case 19:
                return encapsuled != null ? new ChaineAEncapsule(encapsuled) : new ChaineAVide();

            case 24:
                return encapsuled != null ? new DateEncapsule(encapsuled) : new DateVide();

            case 25:
                return encapsuled != null ? new HeureEncapsule(encapsuled) : new HeureVide();

            case 26:
                return encapsuled != null ? new DateHeureEncapsule(encapsuled) : new DateHeureVide();

            case 27:
                return encapsuled != null ? new DureeEncapsule(encapsuled) : new DureeVide();

            case 28:
            case 30:
                return encapsuled != null ? new BufferEncapsule(encapsuled) : new BufferVide();

        }

        // Unknown codes only log a message, without signalling an error.
        DebugLog.logMessage(lookupKeys[4]);
        return null;
    }

    public static final WDObjet createEmpty(int type)
    {
        return createWrapper(type, null);
    }

    private static char[] toChars( String p )
    {
        char[] b = p.toCharArray();
        if (b.length < 2)
            b[0] = (char)(b[0] ^ 0x7a);
        return b;
    }
        
    private static String fromChars( char[] b )
    {
        // Each character is XORed in place with one of five characters chosen by its index modulo
        // 5 (index 7 uses '{'), and the result is interned.
        int len = b.length;
        for (int i = 0; i < len; ++i)
        {
            switch (i % 5)
            {
                case 0 : b[i] ^= '"'; break;
                case 1 : b[i] ^= ';'; break;
                case 2 : b[i] ^= '{'; break;
                case 3 : b[i] ^= 'M'; break;
                default: b[i] ^= 'z'; break;
            }
        }
        return new String(b).intern();
    }
}
