package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in for the ksoap2 library, which no registry here serves (see README, "Stand-ins"):
 * a SOAP 1.1 or 1.2 envelope. It writes the Envelope and Body around writeBody and, on reading,
 * hands the first element of the Body to parseBody.
 */
public class SoapEnvelope
{
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public final int version;
	public final String env;
	public final String xsd = XSD;
	public final String xsi = XSI;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version)
	{
		this.version = version;
		env = version == VER12 ? ENV12 : ENV11;
	}

	public void setOutputSoapObject(Object body)
	{
		bodyOut = body;
	}

	public void write(XmlSerializer writer) throws IOException
	{
		// Declares the prefixes soap, xsi and xsd, where ksoap2 uses v, i and d; ksoap2 also
		// writes a Header element before the Body, which this stub leaves out.
		writer.setPrefix("soap", env);
		writer.setPrefix("xsi", xsi);
		writer.setPrefix("xsd", xsd);
		writer.startTag(env, "Envelope");
		writer.startTag(env, "Body");
		writeBody(writer);
		writer.endTag(env, "Body");
		writer.endTag(env, "Envelope");
	}

	public void writeBody(XmlSerializer writer) throws IOException
	{
	}

	/** Reads an envelope; the parser must process namespaces. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, "Envelope");
		while (parser.nextTag() == XmlPullParser.START_TAG)
		{
			if ("Body".equals(parser.getName()))
			{
				if (parser.nextTag() == XmlPullParser.START_TAG)
					parseBody(parser);
				return;
			}
			skip(parser);
		}
	}

	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		// Skips the element and leaves bodyIn null, unlike ksoap2, which reads the Body into
		// bodyIn.
		skip(parser);
	}

	protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException
	{
		int depth = 1;
		while (depth > 0)
		{
			int event = parser.next();
			if (event == XmlPullParser.START_TAG)
				depth++;
			else if (event == XmlPullParser.END_TAG)
				depth--;
			else if (event == XmlPullParser.END_DOCUMENT)
				throw new XmlPullParserException("unexpected end of document", parser, null);
		}
	}
}
