/*
 * Represents one instant-messaging entry of a contact as a record read from an Android Cursor row,
 * edited through property setters and written back as ContentProviderOperation builders. The
 * Cursor constructor lets the base class read its own columns first, then reads the address and
 * protocol columns. Setters set modifie only when a value really changes. buildInsertOperation and
 * buildOperation both add the same two columns to the builder from the base class. The protocol is
 * held to a fixed set of codes, with -1 for any other, and column names, MIME type and label key
 * are static strings built once by decode when the class loads.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/**
 * Moyen de messagerie instantanée d'un contact
 */
public class WDContactMessagerieInstantanee extends ContactValueRecord
{
	/**
	 * Returned by getProprietes; address and protocol are handled in this class, while type and
	 * label fall through to the base class setters and getters.
	 */
	public static final EWDPropriete [] proprietes = { EWDPropriete.PROP_TYPE,
		EWDPropriete.PROP_ETIQUETTE,
		EWDPropriete.PROP_ADRESSE,
		EWDPropriete.PROP_PROTOCOLE,
	};
	private String adresse="";
	/**
	 * Default protocol code, restored by razVariable; 5 is one of the codes validateProtocole
	 * accepts.
	 */
	private int protocole = 5;

	private static final String LIBELLE_TYPE = decode(chars(""));
	private static final String META_DATA__ADRESSE = decode(chars(""));
	private static final String META_DATA__PROTOCOLE = decode(chars(""));
	private static final String META_DATA__MIMETYPE = decode(chars(""));

	public WDContactMessagerieInstantanee()
	{
		// A record built without a row starts with type 1, a value convertType keeps unchanged.
		type = 1;
	}

	public WDContactMessagerieInstantanee(Cursor cursor)
	{
		super(cursor);

		adresse = CursorHelper.getString(cursor, META_DATA__ADRESSE);
		// A code outside the accepted set is stored as -1, so a row holding 7 gives protocole =
		// -1.
		protocole = validateProtocole(CursorHelper.getInt(cursor, META_DATA__PROTOCOLE));
	}

	@Override
	public void release()
	{
		super.release();
		adresse = null;
	}

	@Override
	public String getNomType()
	{
		return fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(LIBELLE_TYPE);
	}

	@Override
	protected int getTypeCode()
	{
		return 2018;
	}

	@Override
	protected String getMimeType()
	{
		return META_DATA__MIMETYPE;
	}

	@Override
	public ContentProviderOperation.Builder buildInsertOperation(long rawId)
	{
		return super.buildInsertOperation(rawId)
					.withValue(META_DATA__ADRESSE, adresse)
					.withValue(META_DATA__PROTOCOLE, protocole);
	}


	@Override
	public ContentProviderOperation.Builder buildOperation()
	{
		return super.buildOperation()
				.withValue(META_DATA__ADRESSE, adresse)
				.withValue(META_DATA__PROTOCOLE, protocole);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// When checkType yields a record of this class, every field is copied from it; otherwise
		// the value is taken as the new address.
		WDContactMessagerieInstantanee cmi=valeur.checkType(WDContactMessagerieInstantanee.class);
		if (cmi!=null)
			copyFrom(cmi);
		else
			setProp(EWDPropriete.PROP_ADRESSE, valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return getProp(EWDPropriete.PROP_ADRESSE);
	}

	/**
	 * Copies base fields first, then assigns address and protocol directly, bypassing the setters,
	 * so modifie is not set by this copy.
	 */
	protected final void copyFrom(WDContactMessagerieInstantanee autre)
	{
		super.copyFrom(autre);
		adresse = autre.adresse;
		protocole = autre.protocole;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		adresse = "";
		protocole = 5;
	}
	@Override
	protected int convertType(int type)
	{
		// Keeps types 0, 1 and 2 and maps every other code to 3, e.g. 7 becomes 3.
		switch (type)
		{
			case 0:
			case 1:
			case 2:
				return type;
			default:
				return 3;
		}
	}

	// Protocole inconnu : -1
	protected final int validateProtocole(int protocole)
	{
		// Accepts only 0, 1, 2, 3, 5, 6 and 8; for example 4 returns -1.
		switch (protocole)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 5:
			case 6:
			case 8:
				return protocole;
			default:
				return -1;
		}
	}

	@Override
	public EWDPropriete[] getProprietes()
	{
		return proprietes;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_ADRESSE:
				setAdresse(valeur.getString());
				break;
			case PROP_PROTOCOLE:
				setProtocole(valeur.getInt());
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, int valeur)
	{
		// Only the protocol can be set from an int; the address goes through the String or WDObjet
		// overloads.
		switch (propriete)
		{
			case PROP_PROTOCOLE:
				setProtocole(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, String valeur)
	{
		switch (propriete)
		{
			case PROP_ADRESSE:
				setAdresse(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch(propriete)
		{
			case PROP_ADRESSE:
				return new WDChaine(getAdresse());
			case PROP_PROTOCOLE:
				// The protocol code is returned wrapped in a string value, not as a number.
				return new WDChaine(getProtocole());
			default:
				return super.getProp(propriete);
		}
	}

	private void setAdresse(String adresse)
	{
		// Re-setting the same address leaves modifie untouched.
		if (!this.adresse.equals(adresse))
		{
			this.adresse=adresse;
			modifie =true;
		}
	}
	private String getAdresse()
	{
		return adresse;
	}
	private void setProtocole(int protocole)
	{
		// The test uses the argument before validation, while the stored value is the validated
		// code.
		if (this.protocole!=protocole)
		{
			this.protocole=validateProtocole(protocole);
			modifie =true;
		}
	}
	private int getProtocole()
	{
		return protocole;
	}
	private static char [] chars(String ch)
	{
		char [] os = ch.toCharArray();
		if (os.length<2)
			os[0]^=0x5b;
		return os;
	}
	private static String decode(char [] val)
	{
		int i=0;
		char c;
		// Each character is XORed with one of five keys chosen by its index modulo 5, e.g. index 7
		// uses the case-2 key; the result is interned so equal constants share one instance.
		for(int x=val.length;i<x;i++)
		{
			c=val[i];
			switch(i%5)
			{
				case 0: c^=0x64;
					break;
				case 4: c^=0x5b;
					break;
				case 3: c^=0x67;
					break;
				case 2: c^=0x57;
					break;
				case 1: c^=0x36;
					break;
			}
			val[i]=c;
		}
		return new String(val).intern();
	}
}
