/*
 * Converts RTF text to plain text through ConvertisseurRtf.versTexte and returns it wrapped in a
 * WDChaine. The conversion runs between debutExecFoncWL, called with the name in _ln, and
 * finExecFoncWL in a finally block.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.codec.ConvertisseurRtf;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.contexte.GestionContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIRtf {
	
	private final static String _ln= decoder(versCaracteres("")); 
	
	public static WDChaine rtfVersTexte(String p_sRtf)
	{
		WDChaine sResult;
		WDContexte contexte = GestionContexte.debutExecFoncWL(_ln);
		try
		{
			sResult=new WDChaine(ConvertisseurRtf.versTexte(p_sRtf));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
		// The result is returned only after the finally block has closed the context.
		return sResult;
	}

	private static char[] versCaracteres(String p) {char[] r=p.toCharArray();if(r.length<2)r[0] ^= '>';return r;}
	private static String decoder(char[] p) {for(int i=0, _n=p.length;_n>i;i++)p[i] ^= i%5==0?108:i%5==1?30:i%5==2?14:i%5==3?62:62;return new String(p).intern();}
}
