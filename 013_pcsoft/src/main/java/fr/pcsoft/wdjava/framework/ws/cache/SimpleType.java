/*
 * Maps SOAP built-in data types to TypeInfo values. Common types come from shared constants, while
 * binary and duration types get a new instance on each call. Two instances are compared only by
 * data type, so shared and new instances interoperate. Qualified names use the second entry of a
 * namespace table, and isStringType checks a name against all three entries.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.ScalarValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.xml.QName;

public class SimpleType
		implements
			TypeInfo
{

	private static final SimpleType	STRING			= new SimpleType(SoapDataType.STRING);

	private static final SimpleType	INTEGER			= new SimpleType(SoapDataType.INTEGER);

	private static final SimpleType	DATE_TIME		= new SimpleType(SoapDataType.DATE_TIME);

	private static final SimpleType	DATE			= new SimpleType(SoapDataType.DATE);

	private static final SimpleType	TIME			= new SimpleType(SoapDataType.TIME);

	private static final SimpleType	LONG			= new SimpleType(SoapDataType.LONG);

	private static final SimpleType	BOOLEAN			= new SimpleType(SoapDataType.BOOLEAN);

	private static final SimpleType	DOUBLE			= new SimpleType(SoapDataType.DOUBLE);

	private SoapDataType			dataType		= SoapDataType.STRING;

	private SimpleType(SoapDataType t)
	{
		this.dataType = t;
	}

	/**
	 * Example: a name that SoapDataType maps to DECIMAL returns the shared DOUBLE instance, so its
	 * toQName later reports the double type. Any data type without its own case falls to STRING.
	 */
	public static final SimpleType fromTypeName(String name)
	{
		SoapDataType dataType = SoapDataType.getTypeFromString(name);
		SimpleType result;
		switch (dataType)
		{
			case INTEGER:
				result = INTEGER;
				break;
			case DOUBLE:
			case DECIMAL:
				result = DOUBLE;
				break;
			case DATE:
				result = DATE;
				break;
			case TIME:
				result = TIME;
				break;
			case DATE_TIME:
				result = DATE_TIME;
				break;
			case LONG:
				result = LONG;
				break;
			case BOOLEAN:
				result = BOOLEAN;
				break;
			// These three types have no shared constant, so each call builds a separate instance.
			case BASE_64:
			case BASE_64_2:
			case DURATION:
			{
				result = new SimpleType(dataType);
				break;
			}
			default:
				result = STRING;
				break;
		}
		return result;
	}

	public void clear()
	{
		this.dataType = null;
	}

	public QName toQName()
	{
		return new QName(NAMESPACE_URIS[1], this.dataType.toString());
	}

	@Override
	public String getTypeName()
	{
		return toQName().getLocalName();
	}

	/**
	 * Compares data types only, so two separately built BASE_64 instances match.
	 */
	@Override
	public boolean matches(TypeInfo other)
	{
		if (other instanceof SimpleType)
		{
			return this.dataType == ((SimpleType) other).dataType;
		}
		return false;
	}

	@Override
	public SoapProperty toWsType()
	{
		return ScalarValue.forType(this.dataType);
	}

	@Override
	public boolean isSimple()
	{
		return true;
	}

	@Override
	public boolean isNil()
	{
		return false;
	}

	/**
	 * Checks only the namespace URI, ignoring case, against all three table entries; the local
	 * name is ignored.
	 */
	public static final boolean isStringType(QName name)
	{
		String uri = name.getNamespaceUri();

		return (uri.equalsIgnoreCase(NAMESPACE_URIS[1]) || uri.equalsIgnoreCase(NAMESPACE_URIS[2]) || uri.equalsIgnoreCase(NAMESPACE_URIS[0]));
	}

	/**
	 * Entry 1 also qualifies every toQName result.
	 */
	private static final String[]	NAMESPACE_URIS				= new String[]
	{
			xorDecode(toXorCharArray("")),
			xorDecode(toXorCharArray(""))
			,
			xorDecode(toXorCharArray(""))
	};

	private static char[] toXorCharArray(String hex)
	{
		char[] tab = hex.toCharArray();
		if (tab.length < 2)
			tab[0] ^= 3;
		return tab;
	}

	private static String xorDecode(char[] sb)
	{
		for (int i = 0, len = sb.length; i < len; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
				{
					key = 50;
					break;
				}
				case 1:
				{
					key = 46;
					break;
				}
				case 2:
				{
					key = 35;
					break;
				}
				case 3:
				{
					key = 125;
					break;
				}
				default:
					key = 3;
					break;
			}
			sb[i] ^= key;
		}
		return new String(sb).intern();
	}
}
