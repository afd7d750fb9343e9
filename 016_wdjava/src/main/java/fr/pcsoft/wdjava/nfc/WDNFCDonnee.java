/*
 * Script-side NFC data value that wraps one NFC record and exposes it through four properties:
 * type, MIME type, language and content. A MIME type or language number set before the record is
 * of the matching kind is held in pendingText or pendingNumber. setType applies it later, when it
 * creates a media or text record. Reading the MIME type or language uses the record when it is of
 * the right kind and the pending value otherwise. Copies duplicate the record, and the object
 * itself cannot be read as a plain value.
 */
package fr.pcsoft.wdjava.nfc;

import android.net.Uri;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDTypeAvance;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.utils.LangueUtils;

public class WDNFCDonnee extends WDTypeAvance
{
	/**
	 * Null until ensureRecord, setType, setValeur or the record constructor provides one.
	 * getContenu and setContenu read its type, so it must be set before content is used.
	 */
	private NfcRecord										record;
	/**
	 * MIME type held until the record becomes a media record; setType then moves it over and
	 * clears it.
	 */
	private String											pendingText				= null;
	/**
	 * Language number held until the record becomes a text record. 0 means none, so setType
	 * applies nothing when it is 0.
	 */
	private int													pendingNumber			= 0;

	private final static int						DEFAULT_TYPE			= 0;

	public final static int							FORMAT_NONE				= 0;
	public final static int							FORMAT_TEXT				= 1;
	public final static int							FORMAT_URI				= 2;
	public final static int							FORMAT_MEDIA			= 3;
	public final static int							FORMAT_UNKNOWN		= 4;

	/**
	 * The property list returned by getPropertyList, in this order.
	 */
	public final static EWDPropriete[]	PROPERTIES				= new EWDPropriete[] {EWDPropriete.PROP_TYPE, EWDPropriete.PROP_TYPEMIME, EWDPropriete.PROP_LANGUE, EWDPropriete.PROP_CONTENU};
	private static final String[]				strings						=
																											{
																											decodeString(prepareChars("")), //$NON-NLS-1$
																											decodeString(prepareChars("")), //$NON-NLS-1$
																											decodeString(prepareChars("")), //$NON-NLS-1$
																											decodeString(prepareChars("")), //$NON-NLS-1$
																											};

	public WDNFCDonnee()
	{
	}

	public WDNFCDonnee(NfcRecord pRecord)
	{
		super();
		record = pRecord;
	}

	@Override
	public void release()
	{
		// Destroys the record this object owns. Copies made by setValeur and getClone hold
		// duplicates, not this record.
		if (record != null)
		{
			record.detruire();
			record = null;
		}
		pendingText = null;
	}

	@Override
	public String getNomType()
	{
		return Messages.getTexte(strings[2]);
	}

	@Override
	protected int getClassId()
	{
		return 2023;
	}

	@Override
	public void setValeur(WDObjet pValeur)
	{
		// Another WDNFCDonnee gives a duplicate of its record, or null, and its pending values are
		// not copied. Any other value goes to the base class.
		WDNFCDonnee lWDDonneeNfc = pValeur.checkType(WDNFCDonnee.class);

		if (lWDDonneeNfc != null)
		{
			record = lWDDonneeNfc.record != null ? lWDDonneeNfc.record.dupliquer() : null;
		}
		else
		{
			super.setValeur(pValeur);
		}
	}

	@Override
	public WDObjet getValeur()
	{
		// Reading the object as a plain value always reports an error and returns null;
		// isEvaluable returns false to match.
		WDErreurManager.signalerErreur(Messages.getMessageErreur(strings[3], getNomType()));
		return null;
	}

	@Override
	public boolean isEvaluable()
	{
		return false;
	}

	@Override
	public void razVariable()
	{
		// Asks the existing record to reset itself, keeping the same record object, and clears
		// both pending values.
		if (record != null)
		{
			record.raz();
		}
		pendingText = null;
		pendingNumber = 0;
	}

	@Override
	public WDObjet getClone()
	{
		// Replaces the record reference in the base clone with a duplicate, so the clone owns its
		// own record.
		WDNFCDonnee lWDDonneeNfc = (WDNFCDonnee)super.getClone();
		lWDDonneeNfc.record = record != null ? record.dupliquer() : null;
		return lWDDonneeNfc;
	}

	/**
	 * Creates an empty record on first use so callers always get a non-null record; an existing
	 * record is returned unchanged.
	 */
	final NfcRecord ensureRecord()
	{
		if (record == null)
		{
			record = NfcRecord.creer(NfcRecordType.VIDE);
		}
		return record;
	}

	//// PROPRIETES :
	@Override
	public EWDPropriete[] getPropertyList()
	{
		return PROPERTIES;
	}

	@Override
	public void setProp(EWDPropriete pProp, WDObjet pValeur)
	{
		// PROP_TYPEMIME maps to setText and PROP_LANGUE to setNumber, and the int and string
		// variants below route the same way. Any property not handled here goes to the base class.
		switch (pProp)
		{
		case PROP_TYPE:
			setType(pValeur.getInt());
			break;
		case PROP_CONTENU:
			setContenu(pValeur);
			break;
		case PROP_TYPEMIME:
			setText(pValeur.getString());
			break;
		case PROP_LANGUE:
			setNumber(pValeur.getInt());
			break;
		default:
			super.setProp(pProp, pValeur);
		}
	}

	@Override
	protected void setPropInt(EWDPropriete pProp, int pValeur)
	{
		switch (pProp)
		{
		case PROP_TYPE:
			setType(pValeur);
			break;
		case PROP_LANGUE:
			setNumber(pValeur);
			break;
		default:
			super.setPropInt(pProp, pValeur);
		}
	}

	@Override
	protected void setPropString(EWDPropriete pProp, String pValeur)
	{
		switch (pProp)
		{
		case PROP_TYPEMIME:
			setText(pValeur);
			break;
		default:
			super.setPropString(pProp, pValeur);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete pProp)
	{
		switch (pProp)
		{
		case PROP_TYPE:
			return new WDEntier4(getType());
		case PROP_LANGUE:
			return new WDEntier4(getNumber());
		case PROP_CONTENU:
			return getContenu();
		case PROP_TYPEMIME:
			return new WDChaine(getText());
		default:
			return super.getProp(pProp);
		}
	}

	/**
	 * Change le type de l'enregistrement NDEF.
	 * 
	 * @param pType
	 *          type à affecter
	 */
	private void setType(int pType)
	{
		// Codes outside 1 to 4 give an unknown record. For example, setType(3) on an empty record
		// replaces it with a new URI record and loses the previous contents, while setType with
		// the current kind keeps the record as it is.
		NfcRecordType type = NfcRecordType.INCONNU;
		switch (pType)
		{
		case 1:
			type = NfcRecordType.VIDE;
			break;
		case 2:
			type = NfcRecordType.TEXTE;
			break;
		case 3:
			type = NfcRecordType.URI;
			break;
		case 4:
			type = NfcRecordType.MEDIA;
			break;
		default:
			break;
		}
		if (record == null || record.getType() != type)
		{
			record = NfcRecord.creer(type);
			// Example: setting the MIME type on an empty record stores it in pendingText, and a
			// later setType(4) creates the media record and moves the text over.
			if (type == NfcRecordType.MEDIA && pendingText != null)
			{
				((WDNFCManager.TagRecordMedia)record).setTypeMime(pendingText);
				pendingText = null;
			}
			else if (type == NfcRecordType.TEXTE && pendingNumber != 0)
			{
				((WDNFCManager.TagRecordText)record).setLangue(LangueUtils.getCodeLangue(pendingNumber, -1));
			}
		}
	}

	/**
	 * Permet de récupérer le type d'un enregistrement NDEF
	 * 
	 * @return Renvoie le type de l'enregistrement NDEF
	 */
	private int getType()
	{
		// A null record, an unknown record and an empty record all read back as 1.
		if (record != null)
		{
			switch (record.getType())
			{
			case VIDE:
				return 1;
			case TEXTE:
				return 2;
			case URI:
				return 3;
			case MEDIA:
				return 4;
			default:
				return 1;
			}
		}
		return 1;
	}

	private final void setText(String pText)
	{
		// On a media record the MIME type is applied directly; otherwise it waits in pendingText.
		if (record != null && record.getType() == NfcRecordType.MEDIA)
		{
			((WDNFCManager.TagRecordMedia)record).setTypeMime(pText);
		}
		else
		{
			pendingText = pText;
		}
	}

	private final String getText()
	{
		// Returns an empty string, not null, when no MIME type has been set.
		return record != null && record.getType() == NfcRecordType.MEDIA ? ((WDNFCManager.TagRecordMedia)record).getTypeMime() : pendingText != null ? pendingText : ""; //$NON-NLS-1$
	}

	private final void setNumber(int pNumber)
	{
		if (record != null && record.getType() == NfcRecordType.TEXTE)
		{
			((WDNFCManager.TagRecordText)record).setLangue(LangueUtils.getCodeLangue(pNumber, -1));
		}
		else
		{
			pendingNumber = pNumber;
		}
	}

	private final int getNumber()
	{
		// A text record's language code is converted back to a number with LangueUtils; otherwise
		// the pending number is returned, 0 by default.
		return record != null && record.getType() == NfcRecordType.TEXTE ? LangueUtils.getNumeroLangue(((WDNFCManager.TagRecordText)record).getLangue()) : pendingNumber;
	}

	@Override
	public WDObjet getContenu()
	{
		WDNFCManager.TagRecordMedia lWDAbstractFormatMedia;
		WDNFCManager.TagRecordText lWDAbstractFormatText;
		WDNFCManager.TagRecordUri lWDAbstractFormatUri;

		// The form of the content follows the record kind. A URI becomes a WDChaineA, empty when
		// there is no URI. Text becomes a WDChaineU or a WDChaineA according to the record's
		// isUnicode. Media becomes a WDBuffer, and anything else an empty WDChaine.
		switch (record.getType())
		{
		case URI:
			lWDAbstractFormatUri = (WDNFCManager.TagRecordUri)record;
			Uri lUri = lWDAbstractFormatUri.getUri();
			return new WDChaineA(lUri != null ? lUri.toString() : ""); //$NON-NLS-1$
		case TEXTE:
			lWDAbstractFormatText = (WDNFCManager.TagRecordText)record;
			return lWDAbstractFormatText.isUnicode() ? new WDChaineU(lWDAbstractFormatText.getTexte()) : new WDChaineA(lWDAbstractFormatText.getTexte());
		case MEDIA:
			lWDAbstractFormatMedia = (WDNFCManager.TagRecordMedia)record;
			return new WDBuffer(lWDAbstractFormatMedia.getDonnees());
		case INCONNU:
		case VIDE:
		default:
			return new WDChaine();
		}
	}

	@Override
	public void setContenu(WDObjet pValeur)
	{
		WDNFCManager.TagRecordMedia lWDAbstractFormatMedia;
		WDNFCManager.TagRecordText lWDAbstractFormatText;
		WDNFCManager.TagRecordUri lWDAbstractFormatUri;

		if (record == null || record.getType() == NfcRecordType.INCONNU)
		{
			WDErreurManager.signalerErreur(Messages.getMessageErreur(strings[1]));
		}

		// Text keeps whether the incoming value is Unicode, and media takes its binary form. An
		// empty record reports an error, and an unknown record ignores the value.
		switch (record.getType())
		{
		case URI:
			// Ecriture d'une URI
			lWDAbstractFormatUri = (WDNFCManager.TagRecordUri)record;
			lWDAbstractFormatUri.setUri(Uri.parse(pValeur.getString()));
			break;
		case TEXTE:
			// Ecriture d'un texte
			lWDAbstractFormatText = (WDNFCManager.TagRecordText)record;
			lWDAbstractFormatText.setTexte(pValeur.getString(), pValeur.isUnicode());
			break;
		case MEDIA:
			// Ecriture d'un media
			lWDAbstractFormatMedia = (WDNFCManager.TagRecordMedia)record;
			lWDAbstractFormatMedia.setDonnees(pValeur.getDonneeBinaire());
			break;
		case VIDE:
			WDErreurManager.signalerErreur(Messages.getMessageErreur(strings[0]));
			break;
		case INCONNU:
		default:
			break;
		}
	}
	private static char[] prepareChars(String value) {
		char c[] = value.toCharArray();
		if (c.length<2) { c[0] ^= 0x08; }
		return c;
	}

	private static String decodeString(char[] value) {
		final int n = value.length;
		for (int i = 0; i < n; i++) {
			char c = value[i];
			switch (i%5) {
				case 0: c ^= 0x18; break;
				case 1: c ^= 0x7E; break;
				case 2: c ^= 0x68; break;
				case 3: c ^= 0x28; break;
				default: c ^= 0x08; break;
			}
			value[i] = c;
		}
		return (new String(value)).intern();
	}

}
