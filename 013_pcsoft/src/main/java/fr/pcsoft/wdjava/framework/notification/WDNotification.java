/*
 * Wraps an Android Notification together with a title, message, click action, icon name,
 * identifier and two local option bits, and exposes them as properties of a framework object.
 * Property reads and writes are dispatched through PropertyKeyMap.propertyOrdinalMap, and each
 * setter writes either a field of this class or a field or bit of the wrapped Notification. show()
 * completes the Notification with defaults and a content PendingIntent whose Intent carries this
 * object as a Parcelable extra. writeToParcel and the Parcel constructor must handle the same
 * values in the same order, and release() cancels the pending intents and drops the references.
 */
package fr.pcsoft.wdjava.framework.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.widget.ColorUtils;
import fr.pcsoft.wdjava.framework.poo.ReflectionHelper;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

public class WDNotification
  extends WDPooObjet
  implements Parcelable
{
  /**
   * Accessors that read or write the notification need it non-null, so they must not run after
   * release.
   */
  private Notification notification = null;
  private String title = "";
  private String message = "";
  private String clickAction = "";
  /**
   * -1 means no identifier yet; show() assigns one on its first call and reuses it, so repeated
   * calls build the same action string.
   */
  private int notificationId = -1;
  private String iconName = "";
  /**
   * Option bits of this class, kept apart from the Notification's own flags: 0x1 is written by
   * setSuppressible and 0x2 by setActivateApplication. They are not written to the Parcel, so a
   * rebuilt copy starts at 0.
   */
  private int flags = 0;
  private static final int SOUND_DEFAULT_FLAG = 1;
  private static final int VIBRATE_DEFAULT_FLAG = 2;
  /**
   * Filled once at class load; entries are read by getNomType, getValeur, setSound, getSound and
   * show.
   */
  private static final String[] strings = {
	  decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
	  decode(toChars("")),
	  decode(toChars("")),
	  decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars(""))};

  /**
   * Properties this type declares, returned by getTabProprieteDINO.
   */
  public static final EWDPropriete[] TAB_PROP_NOTIFICATION = {
        EWDPropriete.PROP_TITRE, 
        EWDPropriete.PROP_MESSAGE, 
        EWDPropriete.PROP_ICONE,
        EWDPropriete.PROP_TEXTEDEROULANT, 
        EWDPropriete.PROP_SON, 
        EWDPropriete.PROP_VIBRATION,
        EWDPropriete.PROP_AFFICHAGELED, 
        EWDPropriete.PROP_COULEURLED, 
        EWDPropriete.PROP_ACTIONCLIC,
        EWDPropriete.PROP_ACTIVEAPPLICATION, 
        EWDPropriete.PROP_SUPPRIMABLE };

  public WDNotification()
  {
    this.notification = new Notification();
    // Presets the LED colour to a fixed ARGB value; razVariable creates a Notification without
    // this preset.
    this.notification.ledARGB = -16711936;
  }
 
  public WDNotification(Parcel parcel)
  {
    // The Notification is read first because writeToParcel writes it first; the strings and the
    // int follow in the same order.
    this.notification = ((Notification)Notification.CREATOR.createFromParcel(parcel));
    
    this.title = parcel.readString();
    this.message = parcel.readString();
    this.clickAction = parcel.readString();
    this.notificationId = parcel.readInt();
    this.iconName = parcel.readString();
  }
  
  /**
   * Each PendingIntent is cancelled before being dropped; afterwards the object holds no
   * notification and no strings.
   */
  public void release()
  {
    if (this.notification.contentIntent != null)
    {
      this.notification.contentIntent.cancel();
      this.notification.contentIntent = null;
    }
    if (this.notification.deleteIntent != null)
    {
      this.notification.deleteIntent.cancel();
      this.notification.deleteIntent = null;
    }
    this.notification = null;
    this.title = null;
    this.message = null;
    this.clickAction = null;
    this.iconName = null;
  }
  
  public String getNomType()
  {
    return WDMSG.getTypeName(strings[1]);
  }
  
  protected int getTypeId()
  {
    return 2007;
  }
  
  public void setValeur(WDObjet o)
  {
    // checkType yields null when o is not a notification, and the value then goes to the
    // superclass. Only title, message, click action and the copied Notification fields are taken;
    // icon name, identifier, local flags and pending intents stay as they were.
    WDNotification ntf = (WDNotification)o.checkType(WDNotification.class);
    if (ntf != null)
    {
      this.title = ntf.title;
      this.message = ntf.message;
      // Copies field by field into this object's own Notification instead of taking the other
      // Notification reference.
      copyFrom(ntf.notification);
      this.clickAction = ntf.clickAction;
    }
    else
    {
      super.setValeur(o);
    }
  }
  
  public WDObjet getValeur()
  {
    // A notification has no single value: reading it reports an error and yields null.
    WDErreurManager.reportError(new String[] { WDMSG.formatMessage(strings[8], getNomType()) });
    return null;
  }
  
  protected boolean isEvaluable()
  {
    return false;
  }
  
  /**
   * contentIntent and deleteIntent are not copied, so PendingIntents built by show() stay with
   * their own object.
   */
  private final void copyFrom(Notification ntf)
  {
    this.notification.audioStreamType = ntf.audioStreamType;
    this.notification.defaults = ntf.defaults;
    this.notification.flags = ntf.flags;
    this.notification.icon = ntf.icon;
    this.notification.ledARGB = ntf.ledARGB;
    this.notification.ledOffMS = ntf.ledOffMS;
    this.notification.ledOnMS = ntf.ledOnMS;
    this.notification.number = ntf.number;
    this.notification.sound = ntf.sound;
    this.notification.tickerText = ntf.tickerText;
    this.notification.vibrate = ntf.vibrate;
    this.notification.when = ntf.when;
  }
  
  public final Notification getNotification()
  {
    return this.notification;
  }
  
  public void razVariable()
  {
    // Title, message, click action, icon name, identifier and local flags are left as they are.
    this.notification = new Notification();
  }
  
  public WDObjet getClone()
  {
    // copyFrom then overwrites the clone's Notification fields with this object's values.
    WDNotification notificationClone = (WDNotification)super.getClone();
    notificationClone.copyFrom(this.notification);
    return notificationClone;
  }
  
  public final int getId()
  {
    return this.notificationId;
  }
  
  public EWDPropriete[] getTabProprieteDINO() {
	    return TAB_PROP_NOTIFICATION;
  }
  public void setProp(EWDPropriete propweb, WDObjet propValue) {
	  // The case number comes from PropertyKeyMap.propertyOrdinalMap indexed by the property's
	  // ordinal; any other value falls to the superclass. setPropString, setPropBooleen,
	  // setPropInt and getProp use the same numbering 1 to 10.
	  switch (PropertyKeyMap.propertyOrdinalMap[propweb.ordinal()])
	    {
	    case 1: 
	      setMessage(propValue.getString());
	      break;
	    case 2: 
	      setIconName(propValue.getString());
	      break;
	    case 3: 
	      setTickerText(propValue.getString());
	      break;
	    case 4: 
	      setSound(propValue.getString());
	      break;
	    case 5: 
	      setVibrate(propValue.getBoolean());
	      break;
	    case 6: 
	      setLedEnabled(propValue.getBoolean());
	      break;
	    case 7: 
	      setLedColor(propValue.getInt());
	      break;
	    case 8: 
	      setClickAction(propValue.getString());
	      break;
	    case 9: 
	      setSuppressible(propValue.getBoolean());
	      break;
	    case 10: 
	      setActivateApplication(propValue.getBoolean());
	      break;
	      default:
	    	  super.setProp(propweb, propValue);
	    	  break;
	    }
  }
  public void setPropString(EWDPropriete propName, String value)
  {
    // Only the string-valued cases are handled here; boolean and integer ones go to the
    // superclass.
    switch (PropertyKeyMap.propertyOrdinalMap[propName.ordinal()])
    {
    case 1: 
      setMessage(value);
      break;
    case 2: 
      setIconName(value);
      break;
    case 3: 
      setTickerText(value);
      break;
    case 4: 
      setSound(value);
      break;
    case 8: 
      setClickAction(value);
      break;
    default: 
      super.setPropString(propName, value);
    }
  }
  
  public void setPropBooleen(EWDPropriete propName, boolean booleen)
  {
    switch (PropertyKeyMap.propertyOrdinalMap[propName.ordinal()])
    {
    case 5: 
      setVibrate(booleen);
      break;
    case 6: 
      setLedEnabled(booleen);
      break;
    case 9: 
      setSuppressible(booleen);
      break;
    case 10: 
      setActivateApplication(booleen);
      break;
    default: 
      super.setPropBooleen(propName, booleen);
    }
  }
  
  public void setPropInt(EWDPropriete propName, int byInt)
  {
    switch (PropertyKeyMap.propertyOrdinalMap[propName.ordinal()])
    {
    case 7: 
      setLedColor(byInt);
      break;
    default: 
      super.setPropInt(propName, byInt);
    }
  }
  
  public WDObjet getProp(EWDPropriete propName)
  {
    // Cases 9 and 10 wrap the public boolean getters in a new WDBooleen; the others use private
    // getters that wrap the stored value.
    WDObjet result = null;
    switch (PropertyKeyMap.propertyOrdinalMap[propName.ordinal()])
    {
    case 1: 
      result = getMessage();
      break;
    case 2: 
      result = getIconNameChars();
      break;
    case 3: 
      result = getTickerText();
      break;
    case 4: 
      result = getSound();
      break;
    case 5: 
      result = getVibrate();
      break;
    case 6: 
      result = getLedEnabled();
      break;
    case 7: 
      result = getLedColor();
      break;
    case 8: 
      result = getClickActionChars();
      break;
    case 9: 
      result = new WDBooleen(isSuppressible());
      break;
    case 10: 
      result = new WDBooleen(isActivateApplication());
      break;
    default: 
      result = super.getProp(propName);
    }
    return result;
  }
  
  public final void setTitre(String titre)
  {
    this.title = titre;
  }
  
  public final WDChaine getTitre()
  {
    return new WDChaine(this.title);
  }
  
  private final void setMessage(String message) {
	this.message = message;
  }
  
  private final WDChaine getMessage()
  {
    return new WDChaine(this.message);
  }
  
  private final void setTickerText(String tickerText)
  {
    this.notification.tickerText = tickerText;
  }
  
  private final WDChaine getTickerText()
  {
    // A null ticker text reads back as an empty string.
    return new WDChaine(this.notification.tickerText != null ? this.notification.tickerText.toString() : "");
  }
  
  private final void setSound(String sound)
  {
    // The keyword in strings[0] selects the system default sound: any explicit URI is dropped and
    // defaults bit 0x1 is set.
    if (sound.equals(strings[0]))
    {
      this.notification.sound = null;
      this.notification.defaults |= 0x1;
    }
    else
    {
      // An empty name clears the sound, and any other name is resolved by ResourceHelper.getUri.
      // Both paths clear defaults bit 0x1, so an explicit sound or silence replaces the default.
      if (!sound.equals("")) {
        this.notification.sound = ResourceHelper.getUri(sound);
      } else {
        this.notification.sound = null;
      }
      this.notification.defaults = (this.notification.defaults & 0xFFFFFFFE);
    }
  }
  
  private final WDChaine getSound()
  {
    WDChaine result = null;
    // An explicit URI wins, then the default bit, else an empty string; e.g. after setSound("")
    // the URI is null and bit 0x1 is clear, so "" comes back.
    if (this.notification.sound != null) {
      result = new WDChaine(this.notification.sound.getPath());
    } else if ((this.notification.defaults & 0x1) == 1) {
      result = new WDChaine(strings[0]);
    } else {
      result = new WDChaine("");
    }
    return result;
  }
  
  /**
   * Sets or clears only bit 0x2 of defaults; the other default bits are kept.
   */
  private final void setVibrate(boolean vibrate)
  {
    if (vibrate) {
      this.notification.defaults |= 0x2;
    } else {
      this.notification.defaults = (this.notification.defaults & 0xFFFFFFFD);
    }
  }
  
  private final WDBooleen getVibrate()
  {
    return new WDBooleen((this.notification.defaults & 0x2) == 2);
  }
  
  private void setClickAction(String clickAction)
  {
    this.clickAction = clickAction;
  }
  
  private WDChaine getClickActionChars()
  {
    return new WDChaine(getClickActionText());
  }
  
  final String getClickActionText()
  {
    return this.clickAction;
  }
  
  private final void setLedEnabled(boolean ledEnabled)
  {
    // Enabling sets defaults bit 0x4 and Notification flags bit 0x1 and fixes a 300 ms on, 300 ms
    // off blink; disabling clears both bits but leaves the timings.
    if (ledEnabled)
    {
      this.notification.defaults |= 0x4;
      this.notification.flags |= 0x1;
      this.notification.ledOnMS = 300;
      this.notification.ledOffMS = 300;
    }
    else
    {
      this.notification.defaults = (this.notification.defaults & 0xFFFFFFFB);
      this.notification.flags = (this.notification.flags & 0xFFFFFFFE);
    }
  }
  
  private final WDBooleen getLedEnabled()
  {
    // Reads the defaults bit only, not the flags bit set alongside it.
    return new WDBooleen((this.notification.defaults & 0x4) == 4);
  }
  
  private void setLedColor(int ledColor)
  {
    // Stored as ARGB through ColorUtils.toArgb; getLedColor converts back with
    // ColorUtils.fromArgb.
    this.notification.ledARGB = ColorUtils.toArgb(ledColor);
  }
  
  private WDEntier getLedColor()
  {
    return new WDEntier(ColorUtils.fromArgb(this.notification.ledARGB));
  }
  
  private void setIconName(String icon)
  {
    // The name is kept as given for getProp, while the resolved resource id goes into the
    // Notification.
    this.iconName = icon;
    int iconIndex = ResourceHelper.getIconId(icon);
    // getIconId returns -1 when the name does not resolve, and the application icon is used
    // instead.
    if (iconIndex != -1) {
      this.notification.icon = iconIndex;
    } else {
      this.notification.icon = WDProjet.getInstance().getIdIconeApplication();
    }
  }
  
  private WDChaine getIconNameChars()
  {
    return new WDChaine(this.iconName);
  }
  
  /**
   * Sets or clears bit 0x1 of this class's flags; isSuppressible reads the same bit.
   */
  private final void setSuppressible(boolean suppressible)
  {
    if (suppressible) {
      this.flags |= 0x1;
    } else {
      this.flags = (this.flags & 0xFFFFFFFE);
    }
  }
  
  public final boolean isSuppressible()
  {
    return (this.flags & 0x1) == 0;
  }
  
  private final void setActivateApplication(boolean activate)
  {
    if (activate) {
      this.flags |= 0x2;
    } else {
      this.flags = (this.flags & 0xFFFFFFFD);
    }
  }
  
  public final boolean isActivateApplication()
  {
    // show() reads the same bit to choose between an activity and a broadcast PendingIntent.
    return (this.flags & 0x2) != 0;
  }
  
  public final String show()
  {
	  String res="";
    // The identifier is taken from the project once and kept, so later calls reuse it.
    if (this.notificationId == -1) {
      this.notificationId = WDProjet.getInstance().getNouvelIdentifiant();
    }
    Activity activite = ActiviteContext.getActiviteEnCours();
    // The timestamp is refreshed on every call.
    this.notification.when = System.currentTimeMillis();
    String str = this.title;
    // An empty title falls back to the application name, and an unset icon (0) to the application
    // icon.
    if (str.equals("")) {
      str = WDProjet.getInstance().getNomApplication();
    }
    if (this.notification.icon == 0)
    {
      this.notification.icon = WDProjet.getInstance().getIdIconeApplication();
    }
    // The content intent argument is null here; contentIntent is assigned below once the Intent is
    // built.
    this.notification.setLatestEventInfo(activite, str, this.message, null);
    if (!isSuppressible()) {
      this.notification.flags = 32;
    }
    // The action is strings[5] followed by the identifier, so identifier 7 gives that prefix plus
    // "7"; the same string is returned to the caller.
    res = strings[5] + this.notificationId;
    Intent intent = new Intent(res);
    // This object travels as a Parcelable extra, serialised through writeToParcel.
    intent.putExtra(strings[3], this);
    intent.putExtra(strings[2], 1);
    if ((this.flags & 0x2) != 0) {
      // Clicking the notification brings the application's main activity back
      try
      {
    	  // The activity class name joins strings[4], the project name normalised by
    	  // ValueConverter.normalizeName, and strings[6].
    	  Class classe = ReflectionHelper.loadClass(strings[4] + ValueConverter.normalizeName(WDProjet.getInstance().getNom(), false) + strings[6]);
   
    	  
        intent.setComponent(new ComponentName(activite, classe));
      }
      catch (Exception e)
      {
        // On failure the error is logged and the Intent keeps no component, but an activity
        // PendingIntent is still created.
        ErrorLog.logException(strings[7], e);
      }
      this.notification.contentIntent = PendingIntent.getActivity(activite.getApplicationContext(), 0, intent, 268435456);
    }
    else
    {
      // Without the activation bit, a click sends the Intent as a broadcast instead of starting an
      // activity.
      this.notification.contentIntent = PendingIntent.getBroadcast(activite.getApplicationContext(), 0, intent, 268435456);
    }
    return res;
  }
  
  public void writeToParcel(Parcel dest, int flags)
  {
    // The order must match the Parcel constructor: Notification, title, message, click action,
    // identifier, icon name.
    this.notification.writeToParcel(dest, flags);
    dest.writeString(this.title);
    dest.writeString(this.message);
    dest.writeString(this.clickAction);
    dest.writeInt(this.notificationId);
    dest.writeString(this.iconName);
  }
  
  public int describeContents()
  {
    return 0;
  }

  /**
   * Static creator required by Parcelable; NotificationCreator builds instances from a Parcel.
   */
  public static final Parcelable.Creator<WDNotification> CREATOR = new NotificationCreator();
  
  // First step of the obfuscated string decoding
  private static final char[] toChars(String string) {
    char[] chars = string.toCharArray();
    // Only a single-char input is changed, by XORing it with 0xD.
    if (chars.length < 2) {
      chars[0] = ((char)(chars[0] ^ 0xD));
    }
    return chars;
  }
  
  // Decodes an obfuscated string with a rotating XOR key
  private static final String decode(char[] chars) {
    int i;
    int c;
    char[] tabChar = chars;
    // Each char is XORed in place with one of five keys chosen by index modulo 5, e.g. index 6
    // uses key 58; the result is interned.
    int size=(int)(c = tabChar.length);
    for (i=0; size > i; i++) {
      c=0; 
      switch (i % 5) {
      case 0: 
        c=28;
        break;
      case 1: 
        c=58;
        break;
      case 2: 
        c=78;
        break;
      case 3: 
        c=108;
        break;
      default:
    	  c=13;
    }
      tabChar[i] = ((char) (tabChar[i] ^ c));
    }

    return new String(tabChar).intern();
  }
}
