package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for the ksoap2 library (see README, "Stand-ins"): an envelope that writes SoapObject
 * and KvmSerializable trees as elements and reads the response body back into a tree of
 * SoapObject (elements with children or empty) and SoapPrimitive (text) values. Classes with a
 * Marshal registered by addMapping are written and read by it.
 */
public class SoapSerializationEnvelope extends SoapEnvelope
{
	/** No xsi:type attributes are written (this stand-in never writes them). */
	public boolean implicitTypes;
	/** The service is a .NET one (kept for the callers; the writing is the same). */
	public boolean dotNet;

	private final List<Object[]> mappings = new ArrayList<Object[]>();

	public SoapSerializationEnvelope(int version)
	{
		super(version);
	}

	@SuppressWarnings("rawtypes")
	public void addMapping(String namespace, String name, Class type, Marshal marshal)
	{
		mappings.add(new Object[] { namespace, name, type, marshal });
	}

	/**
	 * The {namespace, name, class, marshal} of a value: a registered mapping of its class, else
	 * the name of a SoapObject, else nulls.
	 */
	public Object[] getInfo(Object type, Object instance)
	{
		for (Object[] mapping : mappings)
		{
			if (instance != null && ((Class<?>) mapping[2]).isInstance(instance))
				return mapping.clone();
		}
		if (instance instanceof SoapObject)
			return new Object[] { ((SoapObject) instance).getNamespace(), ((SoapObject) instance).getName(), null, null };
		return new Object[4];
	}

	/** The RPC form: an element named after the body object, around its properties. */
	@Override
	public void writeBody(XmlSerializer writer) throws IOException
	{
		if (bodyOut instanceof SoapObject)
		{
			SoapObject body = (SoapObject) bodyOut;
			writer.startTag(body.getNamespace(), body.getName());
			writeObjectBody(writer, body);
			writer.endTag(body.getNamespace(), body.getName());
		}
		else if (bodyOut instanceof KvmSerializable)
		{
			writeObjectBody(writer, (KvmSerializable) bodyOut);
		}
	}

	/** Writes the properties of the object, in its namespace where they name none. */
	public void writeObjectBody(XmlSerializer writer, SoapObject object) throws IOException
	{
		writeProperties(writer, object, object.getNamespace());
	}

	public void writeObjectBody(XmlSerializer writer, KvmSerializable object) throws IOException
	{
		writeProperties(writer, object, "");
	}

	private void writeProperties(XmlSerializer writer, KvmSerializable object, String namespace) throws IOException
	{
		int count = object.getPropertyCount();
		for (int i = 0; i < count; i++)
		{
			PropertyInfo info = new PropertyInfo();
			object.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
			Object value = object.getProperty(i);
			if ((info.flags & PropertyInfo.TRANSIENT) != 0 || value == null)
				continue;
			String ns = info.namespace != null ? info.namespace : namespace;
			writer.startTag(ns, info.name);
			if (value instanceof KvmSerializable)
			{
				writeProperties(writer, (KvmSerializable) value, ns);
			}
			else
			{
				Marshal marshal = (Marshal) getInfo(null, value)[3];
				if (marshal != null)
					marshal.writeInstance(writer, value);
				else if (value instanceof byte[])
					writer.text(Base64.getEncoder().encodeToString((byte[]) value));
				else
					writer.text(value.toString());
			}
			writer.endTag(ns, info.name);
		}
	}

	/** Reads the first element of the Body into bodyIn; a Fault is thrown as an IOException. */
	@Override
	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		Object body = readElement(parser);
		if ("Fault".equals(parser.getName()))
			throw new IOException("SOAP fault: " + findText(body));
		bodyIn = body;
	}

	private static String findText(Object value)
	{
		if (value instanceof SoapObject)
		{
			SoapObject object = (SoapObject) value;
			for (int i = 0; i < object.getPropertyCount(); i++)
			{
				String text = findText(object.getProperty(i));
				if (text.trim().length() > 0)
					return text;
			}
			return "";
		}
		return String.valueOf(value);
	}

	private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		String namespace = parser.getNamespace();
		String name = parser.getName();
		String xsiType = parser.getAttributeValue(XSI, "type");
		if (xsiType != null)
		{
			int colon = xsiType.indexOf(':');
			String typeNs = colon < 0 ? parser.getNamespace("") : parser.getNamespace(xsiType.substring(0, colon));
			String typeName = xsiType.substring(colon + 1);
			for (Object[] mapping : mappings)
			{
				if (typeName.equals(mapping[1]) && (typeNs == null || typeNs.equals(mapping[0])))
					return ((Marshal) mapping[3]).readInstance(parser, namespace, name, null);
			}
		}
		SoapObject object = null;
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG)
		{
			if (event == XmlPullParser.START_TAG)
			{
				if (object == null)
					object = new SoapObject(namespace, name);
				String child = parser.getName();
				object.addProperty(child, readElement(parser));
			}
			else if (event == XmlPullParser.TEXT)
			{
				text.append(parser.getText());
			}
			else if (event == XmlPullParser.END_DOCUMENT)
			{
				throw new XmlPullParserException("unexpected end of document", parser, null);
			}
		}
		if (object != null)
			return object;
		if (text.length() == 0)
			return new SoapObject(namespace, name);
		return new SoapPrimitive(text.toString());
	}
}
