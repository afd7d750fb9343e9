/*
 * Text filter that passes the value to StringUtils.substitute with table entry 0 as the first
 * argument and entry 1 as the second; the offset and field are not used. Both entries are built
 * once at class load by the two private helpers below.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;
import fr.pcsoft.wdjava.support.StringUtils;


class ReplaceMask implements TextFilter
{
	final FilterState	owner;

	private static String []	strings = { xorDecode(toXorChars(""))
											, xorDecode(toXorChars("")) };

	ReplaceMask(FilterState owner)
	{
		this.owner = owner;
	}

	public String filter(String value, int offset, InputField field)
	{
		return StringUtils.substitute(value, strings[0],  strings[1]);
	}
	
	private static char[] toXorChars(String p_sStr)
	{
		char[] tabClair = p_sStr.toCharArray();
		
		if(tabClair.length < 2)
		{
			tabClair[0] ^= 'G';
		}
		
		return tabClair;
	}
	
	// XOR-decodes an encoded string literal
	private static String xorDecode(char[] p_tabChiffre)
	{
		int nSize = p_tabChiffre.length;
		
		char[] pData = p_tabChiffre;
		
		// This uses the same five-step cyclic XOR as the other masks, but with this class's own
		// key; the array is changed in place.
		for(int iChar = 0; iChar < nSize; iChar++)
		{
			int nXor;
			switch(iChar % 5)
			{
				case 0:nXor = 118;break;
				case 1:nXor = 39;break;
				case 2:nXor = 123;break;
				case 3:nXor = 73;break;
				default: nXor = 71;break;
			}
			
			pData[iChar] ^= nXor;
		}
		return new String(pData).intern();
	}
}
