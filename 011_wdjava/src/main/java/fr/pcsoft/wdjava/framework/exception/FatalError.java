/*
 * An Error whose message and PrintStream trace text come from a static string table. The
 * no-argument and PrintWriter printStackTrace overloads print nothing, so no stack frames are ever
 * written through these methods.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FatalError extends Error {
	public FatalError() {
	}
	
	public String getMessage(){
		return strings[0];
	}
	public void printStackTrace(){
	}
	public void printStackTrace(PrintStream s){
		s.println(strings[1]);
	}
	public void printStackTrace(PrintWriter s){
	}
	
	
	private static char[] toChars(String _sChaine){
		char[] chaine=_sChaine.toCharArray();
		// Only a one-character input has its single character XORed; longer or empty inputs pass
		// through unchanged.
		if(chaine.length < 2 && chaine.length > 0){
			chaine[0]= (char) (chaine[0]^0x4B);
		}
		return chaine;
	}
	/**
	 * Each character is XORed in place with a five-character key cycled by index mod 5, and the
	 * result is interned.
	 */
	private static String decode(char[] _sCrypte){
		int iCptBoucle,iLength;
		
		for (iLength = _sCrypte.length,iCptBoucle = 0; iCptBoucle < iLength; iCptBoucle++){
			_sCrypte[iCptBoucle] =((char)((int) ((char) _sCrypte[iCptBoucle]^  "T\017`aK".toCharArray()[iCptBoucle %5])));			
		}
		
		return new String(_sCrypte).intern();
	}
	
	private static String[] strings = { decode(toChars("")),
		decode(toChars("")) };
}
