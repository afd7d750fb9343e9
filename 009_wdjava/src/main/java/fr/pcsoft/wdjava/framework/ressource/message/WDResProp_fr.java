package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResProp_fr extends ListResourceBundle {
	static final Object[][] messages = { { decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), "" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), "" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) }, //$NON-NLS-1$ //$NON-NLS-2$
			{ decodeToString(encodeToChars("")), decodeToString(encodeToChars("")) } //$NON-NLS-1$ //$NON-NLS-2$
	};

	public Object[][] getContents() {
		return messages;
	}
	
	// First stage of decoding: a one-character string gets its only char XOR-ed with 77
	private static char [] encodeToChars(String s) {
		char [] result = s.toCharArray();
		if (result.length<2) result[0]^=77;
		return result;
	}

	// Second stage: XOR each char with a 5-byte repeating key
	private static String decodeToString(char[] in) {
		for (int i=0,n=in.length;i<n;i++){
			int key=0;
			switch (i%5) {
			case 0: key = 115 ; break;
			case 1: key = 59; break;
			case 2: key = 123 ; break;
			case 3: key = 20 ; break;
			default: key = 77;
			}
			in[i]^=key;
		}
		return new String(in).intern();
	}
}
