/*
 * When the project closes, releases all thread managers through ThreadManager.releaseAll. Any
 * exception is logged under logTag instead of being thrown, so the close handling goes on. The tag
 * comes from decodeString, which XORs each character with one of five constants picked by index
 * mod 5 and interns the result.
 */
package fr.pcsoft.wdjava.framework.threading;

import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.projet.WDProjetCloseListener;

final class ProjectCloseListener implements WDProjetCloseListener {

	private static final String logTag = decodeString(decodeChars(""));
	@Override
	public void onFermetureProjet() {
		try {
			// Liberer tout les manager de thread
			ThreadManager.releaseAll();
		} catch (Exception e) {
			ErrorLog.log(logTag, e);
		}
	}


	private static char[] decodeChars(String strValue){
		char[] charValues=strValue.toCharArray();
		if (charValues.length<2) {
			charValues[0] = (char) (((int) charValues[0]) ^ '\r');
		}
		return charValues;
	}
	private static String decodeString(char[] charValues){
		int i=0;
		final int nb=charValues.length;
		while(i<nb){
			int val=(int)charValues[i];
			switch (i % 5) {
				case 0: val^=6; break;
				case 1: val^=108; break;
				case 2: val^=9; break;
				case 3: val^=77; break;
				default: val^=13; break;
			}
			charValues[i++]=(char)val;
		}
		return new String(charValues).intern();
	}
}
