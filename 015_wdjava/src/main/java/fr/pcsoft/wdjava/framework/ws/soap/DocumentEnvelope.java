/*
 * Envelope used by SoapRequest for document-style bindings, overriding how the outgoing body is
 * written. It keeps the owning request. writeBody first tries a marshal known for the body object.
 * Otherwise it writes the body as a SoapObject or KvmSerializable.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import java.io.IOException;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

/**
 * Surcharge la methode writeBody de SoapSerializationEnvelope
 */
class DocumentEnvelope extends SoapSerializationEnvelope
{
	final SoapRequest soapRequest;

	private static final String s[] = { xorDecode(toXorChars("")) };

	/**
	 * Constructeur
	 * 
	 * @param pSoapRequest requête propriétaire
	 * @param pVersion
	 *            version de soap à utiliser
	 */
	DocumentEnvelope(SoapRequest pSoapRequest, int pVersion)
	{
		super(pVersion);
		soapRequest = pSoapRequest;
	}

	/**
	 * Écrit le corps du message en mode Document
	 * 
	 * @see org.ksoap2.serialization.SoapSerializationEnvelope#writeBody(org.xmlpull.v1.XmlSerializer)
	 */
	public void writeBody(XmlSerializer writer) throws IOException
	{
		// Entry 3 of the array from getInfo is cast to Marshal; a non-null entry means a marshal
		// handles the body's type.
		Object info = getInfo(null, bodyOut)[3];
		if (info != null)
		{
			Marshal marshal = (Marshal) info;
			marshal.writeInstance(writer, bodyOut);
		}
		else if (bodyOut instanceof SoapObject)
		{
			writeObjectBody(writer, (SoapObject) bodyOut);
		}
		else if (bodyOut instanceof KvmSerializable)
		{
			writeObjectBody(writer, (KvmSerializable) bodyOut);
		}
		else
		{
			// A body that has no marshal and is neither SoapObject nor KvmSerializable cannot be
			// written, so the call fails. The message ends with the body's string form.
			throw new RuntimeException(s[0] + bodyOut);
		}
	}

	/*
	 * Déchiffrement XOR des chaînes
	 */
	private static final char[] toXorChars(String pString)
	{
		final char[] cc = pString.toCharArray();
		if (cc.length == 1)
			cc[0] ^= ']';
		return cc;
	}

	private static final String xorDecode(char[] pString)
	{
		final char[] cc = pString;
		int len = cc.length;
		for (int i = 0; i < len; i++)
		{
			// Each character is XORed with one of five keys, picked by its index modulo 5. The
			// result is interned.
			cc[i] ^= (i % 5 == 0 ? 123 : (i % 5 == 1 ? 36 : (i % 5 == 2 ? 51
					: (i % 5 == 3 ? 14 : 93))));
		}
		return new String(cc).intern();
	}

}
