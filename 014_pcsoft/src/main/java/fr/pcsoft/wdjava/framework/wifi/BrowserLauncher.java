/*
 * Opens a URL in another app and turns HTML into plain text. openInBrowser prefixes strings[1] to
 * any string URLUtil rejects as a URL, then starts an intent built from strings[0] and the parsed
 * URI on the current activity; stripHtml renders markup through Html.fromHtml and strips
 * object-replacement characters.
 */
package fr.pcsoft.wdjava.framework.wifi;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

public class BrowserLauncher
{
	
	public static final void openInBrowser(String sURL)
	{
		// Only strings that fail URLUtil.isValidUrl get the prefix, so a valid URL passes through
		// unchanged.
		if ( ! URLUtil.isValidUrl(sURL) )
			sURL = strings[1] + sURL;
		Intent intent = new Intent(strings[0], Uri.parse(sURL));
		ActiviteContext.getCurrentActivity().startActivity(intent);
	}
	
	@SuppressWarnings("deprecation")
	public static final String stripHtml(String sHTMLText)
	{
		String sText = Html.fromHtml(sHTMLText).toString();
		// Html.fromHtml places U+FFFC where an embedded object such as an image stood; removing it
		// leaves text only.
		return StringUtils.replace(sText,String.valueOf('\uFFFC'),"");
	}
	
	/* DEBUT DE ZONE CODEE */
	private static char[] xorChars(String str)
	{
		char[] tabChain = str.toCharArray();
		if (tabChain.length < 2 && tabChain.length > 0)
			tabChain[0] ^= 0x0005;
		return tabChain;
	}

	private static String xorToString(char[] chars)
	{
		char[] xorKey = new char[] { 0x002A , 0x0045 , 0x001F , 0x0011 , 0x0005 };
		for (int i=0,curCharIndex=0,nbChars=chars.length; i < nbChars; curCharIndex = ++i % 5)
			chars[i] =(char) (chars[i] ^ xorKey[curCharIndex]);
		return new String(chars).intern();
	}

	private static String[] strings = new String[] {
		// index : 0 
		xorToString(xorChars("")),
		// index : 1 
		xorToString(xorChars("")),
	};
	/* FIN DE ZONE CODEE */
}
