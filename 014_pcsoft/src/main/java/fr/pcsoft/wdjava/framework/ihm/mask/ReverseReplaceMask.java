/*
 * Text filter that passes the value to StringUtils.substitute with its two table entries in
 * reverse order, entry 1 first and entry 0 second. Both entries are built once at class load by
 * the private helpers below, using this class's own key.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;


class ReverseReplaceMask implements TextFilter
{
	final FilterState	owner;

	private static String []	strings = { xorDecode(toXorChars(""))
											, xorDecode(toXorChars("")) };

	ReverseReplaceMask(FilterState owner)
	{
		this.owner = owner;
	}

	public String filter(String value, int offset, InputField field)
	{
		// The argument order is the reverse of ReplaceMask.filter, but the table here is built
		// with a different key.
		return StringUtils.substitute(value, strings[1], strings[0]);
	}
	
	private static char[] toXorChars(String p_sStr)
	{
		char[] tabClair = p_sStr.toCharArray();
		
		if(tabClair.length < 2)
		{
			tabClair[0] ^= '0';
		}
		
		return tabClair;
	}
	
	// XOR-decodes an encoded string literal
	private static String xorDecode(char[] p_tabChiffre)
	{
		int nSize = p_tabChiffre.length;
		
		char[] pData = p_tabChiffre;
		
		// Each character is XORed with a key that repeats every five positions, and the array is
		// changed in place.
		for(int iChar = 0; iChar < nSize; iChar++)
		{
			int nXor;
			switch(iChar % 5)
			{
				case 0:nXor = 71;break;
				case 1:nXor = 123;break;
				case 2:nXor = 62;break;
				case 3:nXor = 109;break;
				default: nXor = 48;break;
			}
			
			pData[iChar] ^= nXor;
		}
		return new String(pData).intern();
	}
}
