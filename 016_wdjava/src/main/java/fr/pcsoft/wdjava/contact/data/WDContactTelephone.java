/*
 * Represents one phone number of a contact as a record read from an Android Cursor row, edited
 * through property setters and written back as ContentProviderOperation builders. The Cursor
 * constructor lets the base class read its columns, then reads the number column. setNumero sets
 * modifie only on a real change, and both build methods add the number column to the builder from
 * the base class. Column names, MIME type and label key are static strings built once by decode
 * when the class loads.
 */
package fr.pcsoft.wdjava.contact.data;

import android.content.ContentProviderOperation;
import android.database.Cursor;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.cursor.CursorHelper;

/**
 * Numéro de téléphone
 */
public class WDContactTelephone extends ContactValueRecord
{
	/**
	 * Type and label are handled by the base class; only the number is handled in this class.
	 */
	public static final EWDPropriete [] proprietes = { EWDPropriete.PROP_TYPE,
		EWDPropriete.PROP_ETIQUETTE,
		EWDPropriete.PROP_NUMERO,
	};

	private String numero = "";
	private static final String META_DATA__MIMETYPE = decode(chars(""));
	private static final String LIBELLE_TYPE = decode(chars(""));
	private static final String META_DATA__NUMERO = decode(chars(""));

	public WDContactTelephone()
	{
		// A record built without a row starts with type 1, which convertType keeps unchanged.
		type = 1;
	}

	public WDContactTelephone(Cursor cursor)
	{
		super(cursor);

		// Read after the base constructor has filled the shared fields from the same row.
		numero = CursorHelper.getString(cursor, META_DATA__NUMERO);
	}

	@Override
	public void release()
	{
		super.release();
		numero = null;
	}

	@Override
	public String getNomType()
	{
		return fr.pcsoft.wdjava.core.ressources.messages.Messages.getMessage(LIBELLE_TYPE);
	}

	@Override
	protected int getTypeCode()
	{
		return 2014;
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
					.withValue(META_DATA__NUMERO, numero);
	}


	@Override
	public ContentProviderOperation.Builder buildOperation()
	{
		return super.buildOperation()
				.withValue(META_DATA__NUMERO, numero);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// When checkType yields another phone record, all its fields are copied; any other value
		// is read as a string and becomes the number.
		WDContactTelephone ut = valeur.checkType(WDContactTelephone.class);
		if (ut != null)
			copyFrom(ut);
		else
			setProp(EWDPropriete.PROP_NUMERO, valeur);
	}

	@Override
	public WDObjet getValeur()
	{
		return getProp(EWDPropriete.PROP_NUMERO);
	}

	/**
	 * Copies base fields, then assigns the number directly, so modifie is not set by this copy.
	 */
	protected final void copyFrom(WDContactTelephone autre)
	{
		super.copyFrom(autre);
		numero = autre.numero;
	}

	@Override
	public void razVariable()
	{
		super.razVariable();
		numero = "";
	}

	@Override
	protected int convertType(int type)
	{
		// Keeps 0 to 5, 9 and 17 and maps every other code to 7, e.g. 8 becomes 7.
		switch (type)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
			case 17:
				return type;
			default:
				return 7;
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
			case PROP_NUMERO:
				setNumero(valeur.getString());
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
			case PROP_NUMERO:
				setNumero(valeur);
				break;
			default:
				super.setProp(propriete, valeur);
				break;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_NUMERO:
				// getValeur also returns this wrapped number.
				return new WDChaine(getNumero());
			default:
				return super.getProp(propriete);
		}
	}

	private void setNumero(String numero)
	{
		// Assigning the same number again leaves modifie untouched.
		if (!this.numero.equals(numero))
		{
			this.numero = numero;
			modifie = true;
		}
	}
	private String getNumero()
	{
		return numero;
	}
	private static char [] chars(String ch)
	{
		char [] os = ch.toCharArray();
		if (os.length<2)
			os[0]^=0x43;
		return os;
	}
	private static String decode(char [] val)
	{
		int i=0;
		char c;
		// Same position-keyed XOR as the other contact records, with this class's own five keys;
		// index 6 uses the case-1 key.
		for(int x=val.length;i<x;i++)
		{
			c=val[i];
			switch(i%5)
			{
				case 0: c^=0x16;
					break;
				case 4: c^=0x43;
					break;
				case 3: c^=0x48;
					break;
				case 1: c^=0x02;
					break;
				case 2: c^=0x04;
					break;
			}
			val[i]=c;
		}
		return new String(val).intern();
	}
}
