/*
 * Wraps an Android Notification as a WL-language object. It holds the title, message, click
 * procedure name, icon path and id, and its property setters mostly edit the wrapped
 * Notification's fields and bit flags. It is Parcelable so that it can ride as an extra in its own
 * click intent. writeToParcel and the Parcel constructor must therefore keep the same field order.
 * NotificationHelper calls prepareNotification before each post. That call assigns the id, fills
 * defaults, rebuilds the Notification through Notification.Builder and attaches a broadcast
 * PendingIntent.
 */
package fr.pcsoft.wdjava.framework.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.poo.WDDino;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.RawResourceRegistry;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe correspondant au type notification de la WL.
 */
public class WDNotification extends WDDino implements Parcelable
{
	/**
	 * Property names returned by getTabProprieteDINO.
	 */
	public final static String[]	TAB_PROP_NOTIFICATION	= {xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars(""))};

	private Notification			notification			= null;

	private String					title					= "";

	private String					message					= "";

	private String					action					= "";

	/**
	 * -1 means never prepared; prepareNotification replaces it, and update and cancel reject -1.
	 */
	private int						notificationId			= -1;

	/**
	 * The file name passed to setIcone, kept for getIcone and the parcel; the resolved resource id
	 * lives in notification.icon.
	 */
	private String					icon					= "";

    /**
     * Looked up by index: 0 is the type-name key, 1 the raw-resource URI prefix, 2 the name
     * meaning the system default sound, 3 and 4 the intent extra keys, and 5 the action-name
     * prefix.
     */
    private static String[] stringTable = {
            xorToString(xorChars("")),
            xorToString(xorChars("")),
            xorToString(xorChars("")),
            xorToString(xorChars("")),
            xorToString(xorChars("")),
            xorToString(xorChars("")),
    };

    /**
	 * Constructeur par défaut.
	 */
	public WDNotification()
	{
		notification = new Notification();
		notification.ledARGB = Color.GREEN;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
	 * every later value.
	 */
	public WDNotification(Parcel in)
	{
		boolean bAsm = NotificationHelper.compatFlag;
		// Initialisation de la notification
		notification = Notification.CREATOR.createFromParcel(in);
		title = in.readString();
		message = in.readString();
		action = in.readString();
		notificationId = in.readInt();
		icon = in.readString();
		// When WDObjet.compteurEtat is nonzero, rebuilding from a parcel inverts the shared
		// compatFlag.
		if (WDObjet.compteurEtat != 0) NotificationHelper.compatFlag = !bAsm;
	}

	/**
	 * Used when the receiver extracts this object from the click intent.
	 */
	public static final Parcelable.Creator	CREATOR	= new Parcelable.Creator() {
														public WDNotification createFromParcel(Parcel in)
														{
															return new WDNotification(in);
														}

														public WDNotification[] newArray(int size)
														{
															return new WDNotification[size];
														}
													};

	/**
	 * Cancelling the PendingIntents stops their broadcasts. The object must not be used
	 * afterwards, since notification is null and any getter dereferences it.
	 */
	@Override
	public void release()
	{
		if (notification.contentIntent != null)
		{
			notification.contentIntent.cancel();
			notification.contentIntent = null;
		}

		if (notification.deleteIntent != null)
		{
			notification.deleteIntent.cancel();
			notification.deleteIntent = null;
		}
		notification = null;
		title = null;
		message = null;
		action = null;
		icon = null;
	}

	@Override
	public String getNomType()
	{
		return WDMSG.getErrorMessage(stringTable[0]);
	}

	@Override
	protected boolean verifTypeMembre(Class<?> clTypeDuMembre)
	{
		return super.verifTypeMembre(clTypeDuMembre) || Notification.class.isAssignableFrom(clTypeDuMembre);
	}

	@Override
	public void setValeur(WDObjet objet)
	{
		// Copies the title, message, action and selected Notification fields, but not the id, icon
		// path or intents. Other kinds of values, and also WDNotification when compatFlag is set,
		// go to the base class.
		boolean bAsm = NotificationHelper.compatFlag;
		if (objet instanceof WDNotification)
		{
			title = ((WDNotification) objet).title;
			message = ((WDNotification) objet).message;
			copyFrom(((WDNotification) objet).notification);
			action = ((WDNotification) objet).action;
			if (!bAsm) return;
		}
		super.setValeur(objet);
	}

	/**
	 * Copies the fields into the existing Notification rather than replacing it. The sound Uri and
	 * the vibrate array are shared by reference with the source.
	 */
	private final void copyFrom(Notification notification)
	{
		this.notification.audioStreamType = notification.audioStreamType;
		this.notification.defaults = notification.defaults;
		this.notification.flags = notification.flags;
		this.notification.icon = notification.icon;
		this.notification.ledARGB = notification.ledARGB;
		this.notification.ledOffMS = notification.ledOffMS;
		this.notification.ledOnMS = notification.ledOnMS;
		this.notification.number = notification.number;
		this.notification.sound = notification.sound;
		this.notification.tickerText = notification.tickerText;
		this.notification.vibrate = notification.vibrate;
		this.notification.when = notification.when;
	}

	public final Notification getNotification()
	{
		return notification;
	}

	/**
	 * Only the Notification is replaced: the title, message, action and id stay, and the LED
	 * colour is no longer the green set by the constructor.
	 */
	@Override
	public void razVariable()
	{
		notification = new Notification();
	}

	@Override
	public WDObjet getClone()
	{
		// The clone from the base class receives a field-by-field copy, so its Notification object
		// differs from this one's.
		WDNotification notification = (WDNotification) super.getClone();
		notification.copyFrom(this.notification);
		return notification;
	}

	public int describeContents()
	{
		return 0;
	}

	public final int getId()
	{
		return notificationId;
	}

    @Override
    public String[] getTabProprieteDINO() {
        return TAB_PROP_NOTIFICATION;
    }

    @Override
	public final void setTitre(String titre)
	{
		title = titre;
	}

	@Override
	public final WDChaine getTitre()
	{
		return new WDChaine(title);
	}

	@Override
	public final void setMessage(String message)
	{
		this.message = message;
	}

	public final WDChaine getMessage()
	{
		return new WDChaine(message);
	}

	@Override
	public final void setTexteDeroulant(String textDeroulant)
	{
		notification.tickerText = textDeroulant;
	}

	@Override
	public final WDChaine getTexteDeroulant()
	{
		return new WDChaine(notification.tickerText != null ? notification.tickerText.toString() : "");
	}

	@Override
	public final void setSon(String fichierOuSon)
	{
		boolean bAsm = NotificationHelper.compatFlag;
		// The default-sound name switches to the system sound, and only then is DEFAULT_SOUND left
		// set. A registered resource id above 0 gives a URI built from the prefix, root package
		// and id. Otherwise the name is resolved as a file, and an empty name clears the sound.
		if (fichierOuSon.equals(stringTable[2]))
		{
			notification.sound = null;
			notification.defaults |= Notification.DEFAULT_SOUND;
			if (!bAsm) return;
		}

		if (!fichierOuSon.equals(""))
		{
			int resourceId = RawResourceRegistry.getResourceId(fichierOuSon);
			Uri soundUri = null;
			if (resourceId > 0) soundUri = Uri.parse(stringTable[1] + WDProjet.getInstance().getPackageRacine() + "" + resourceId);
			else
			{
				soundUri = Uri.fromFile(PathResolver.resolve(fichierOuSon));
			}
			notification.sound = soundUri;
			if (bAsm) notification.sound = null;
		} else
		{
			notification.sound = null;
		}
		notification.defaults &= ~Notification.DEFAULT_SOUND;
	}

	@Override
	public final WDChaine getSon()
	{
		// Returns only the Uri path, and falls back to the default-sound name when DEFAULT_SOUND
		// is set.
		if (notification.sound != null) return new WDChaine(notification.sound.getPath());
		if ((notification.defaults & Notification.DEFAULT_SOUND) == Notification.DEFAULT_SOUND) return new WDChaine(stringTable[2]);
		return new WDChaine("");
	}

	@Override
	public final void setVibration(boolean vibration)
	{
		boolean bAsm = NotificationHelper.compatFlag;
		// Unless compatFlag is set, true sets DEFAULT_VIBRATE and returns; otherwise the bit is
		// cleared.
		if (vibration)
		{
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			if (!bAsm) return;
		}
		notification.defaults &= ~Notification.DEFAULT_VIBRATE;
	}

	@Override
	public final WDBooleen getVibration()
	{
		return new WDBooleen((notification.defaults & Notification.DEFAULT_VIBRATE) == Notification.DEFAULT_VIBRATE);
	}

	@Override
	public void setActionClic(String actionClic)
	{
		action = actionClic;
	}

	@Override
	public WDChaine getActionClic()
	{
		return new WDChaine(getActionName());
	}

	final String getActionName()
	{
		return action;
	}

	@Override
	public final void setAffichageLED(boolean affichageLed)
	{
		boolean bAsm = NotificationHelper.compatFlag;
		// Turning it on sets both DEFAULT_LIGHTS and FLAG_SHOW_LIGHTS with a 300/300 ms blink. The
		// getter checks only DEFAULT_LIGHTS.
		if (affichageLed)
		{
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			notification.ledOnMS = 300;
			notification.ledOffMS = 300;
			if (!bAsm) return;
		}
		notification.defaults &= ~Notification.DEFAULT_LIGHTS;
		notification.flags &= ~Notification.FLAG_SHOW_LIGHTS;
	}

	@Override
	public final WDBooleen getAffichageLED()
	{
		return new WDBooleen((notification.defaults & Notification.DEFAULT_LIGHTS) == Notification.DEFAULT_LIGHTS);
	}

	@Override
	public void setCouleurLED(int valeurRGB)
	{
		// Stored through ColorUtils.obtenirEntier; getCouleurLED applies inverserRgb to return the
		// caller's RGB form.
		notification.ledARGB = ColorUtils.obtenirEntier(valeurRGB);
	}

	@Override
	public WDEntier getCouleurLED()
	{
		return new WDEntier(ColorUtils.inverserRgb(notification.ledARGB));
	}

	@Override
	public void setIcone(String fichierIcone)
	{
		icon = fichierIcone;
		// An id of -1 from the registry, or a found id when compatFlag is set, falls back to the
		// application icon.
		int resource = RawResourceRegistry.getResourceId(fichierIcone);
		if (resource != -1)
		{
			notification.icon = resource;
			if (NotificationHelper.compatFlag)
			{
				notification.icon = WDProjet.getInstance().getIdIconeApplication();
			}
		} else
		{
			notification.icon = WDProjet.getInstance().getIdIconeApplication();
		}
	}

	@Override
	public WDChaine getIcone()
	{
		return new WDChaine(icon);
	}

	public final String prepareNotification()
	{
		boolean bAsm = NotificationHelper.compatFlag;
		// The id is assigned once, on the first prepare, and kept for every later update, cancel
		// and click.
		if (notificationId == -1) notificationId = WDProjet.getInstance().getNouvelIdentifiant();

		Activity activity = ActiviteContext.getActiviteCourante();
		notification.when = System.currentTimeMillis();
		String sTitle = title;
		if (sTitle.equals("")) sTitle = WDProjet.getInstance().getNom();
		// An icon of 0 means none was set, and the application icon is used.
		if (notification.icon == 0) notification.icon = WDProjet.getInstance().getIdIconeApplication();
		// recoverBuilder rebuilds and replaces the Notification object, so fields set earlier
		// carry over. contentIntent is attached after the build.
		notification = Notification.Builder.recoverBuilder(activity, notification).setContentTitle(sTitle).setContentText(message).build();

		// Gestion du clic sur la notification
		String actionName = stringTable[5] + notificationId;
		Intent intent = new Intent(actionName);
		// The whole object is parcelled here, after the id is assigned, so the receiver sees the
		// id.
		intent.putExtra(stringTable[4], this);
		intent.putExtra(stringTable[3], NotificationHelper.TYPE_CLICK);
		// FLAG_CANCEL_CURRENT with request code 0 drops any earlier PendingIntent for this action,
		// so the click carries this latest copy.
		notification.contentIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		if (bAsm) ++WDObjet.compteurEtat;
		return actionName;
	}

	/**
	 * The field order must match the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		notification.writeToParcel(out, flags);
		out.writeString(title);
		out.writeString(message);
		out.writeString(action);
		out.writeInt(notificationId);
		out.writeString(icon);
	}

    /**
     * Only a one-character string has its character flipped with '/'; any other length is returned
     * unchanged.
     */
    private static char[] xorChars(String param) {
        final char[] chars = param.toCharArray();
        if(chars.length > 0 && chars.length < 2) {
            chars[0] = (char) (chars[0] ^ '/');
        }

        return chars;
    }

    /**
     * Flips each character with a key chosen by its index modulo 5, writing back into the given
     * array, and returns the interned string.
     */
    private static String xorToString(final char[] pChar){
        final int j = pChar.length;
        char[] chars = pChar;

        int i = 0;
        while (i < j) {
            char c = chars[i];
            c ^= i % 5 == 0 ? 'M' : (i % 5 == 1 ? '8' : (i % 5 == 2 ? 'p' : (i % 5 == 3 ? 'l' : '/')));

            chars[i] = c;
            i++;
        }

        String s = new String(chars);
        return s.intern();
    }
}
