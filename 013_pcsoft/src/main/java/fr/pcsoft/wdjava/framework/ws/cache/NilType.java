/*
 * Singleton type standing for the absence of a value: it is always nil, never simple, has no SOAP
 * value and matches only itself.
 */
package fr.pcsoft.wdjava.framework.ws.cache;

import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.xml.QName;

public class NilType
		implements
			TypeInfo
{
	public static final NilType SINGLETON = new NilType();

	private static final String	literal	= xorDecode(toXorCharArray(""));

	private NilType()
	{
	}

	@Override
	public SoapProperty toWsType()
	{
		return null;
	}

	public void clear()
	{
	}

	/**
	 * Builds a new QName on each call, with an empty namespace and the decoded literal as its
	 * local name.
	 */
	@Override
	public QName toQName()
	{
		return new QName("", getTypeName());
	}

	@Override
	public String getTypeName()
	{
		return literal;
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}

	@Override
	public boolean isNil()
	{
		return true;
	}

	/**
	 * Identity check against the singleton, since the private constructor allows no other
	 * instance.
	 */
	@Override
	public boolean matches(TypeInfo other)
	{
		return other == SINGLETON;
	}

	private static char[] toXorCharArray(String hex)
	{
		char[] tab = hex.toCharArray();
		if (tab.length < 2)
			tab[0] ^= 78;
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
					key = 106;
					break;
				}
				case 1:
				{
					key = 124;
					break;
				}
				case 2:
				{
					key = 50;
					break;
				}
				case 3:
				{
					key = 11;
					break;
				}
				default:
					key = 78;
					break;
			}
			sb[i] ^= key;
		}
		return new String(sb).intern();
	}
}
