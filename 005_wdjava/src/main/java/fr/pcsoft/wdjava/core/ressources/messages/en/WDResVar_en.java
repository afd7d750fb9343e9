package fr.pcsoft.wdjava.core.ressources.messages.en;

import java.util.ListResourceBundle;

public class WDResVar_en extends ListResourceBundle
{
	/**
	 * Donnes brutes de la ressource (objet de traduction).
	 */
	static final Object[][] entries={
			 { decodeString(toEncodedChars(""))
				,decodeString(toEncodedChars(""))
			}
			,{ decodeString(toEncodedChars(""))
				,decodeString(toEncodedChars(""))
			}
			,{ decodeString(toEncodedChars(""))
				,decodeString(toEncodedChars(""))
			}
			,{ decodeString(toEncodedChars(""))
				,decodeString(toEncodedChars(""))
			}
			,{ decodeString(toEncodedChars(""))
				,decodeString(toEncodedChars(""))
			}
		};
	
	/**
	 * Dcodage XOR de la ressource (cl cyclique sur 5 caractres)
	 */
	private static String decodeString(char[] poRessource) {
		char[] loRessource=poRessource;
		for (int li=0, lj=poRessource.length; li<lj; li++) {
			switch (li%5) {
				case 0:poRessource[li]^=0x1e;break;
				case 1:poRessource[li]^='h';break;
				case 2:poRessource[li]^=0x18;break;
				case 3:poRessource[li]^='H';break;
				default:poRessource[li]^='J';
			}
		}
		return new String(loRessource).intern();
	} 
	
	// Les ressources d'un seul caractre ont une premire passe XOR supplmentaire
	private static char[] toEncodedChars(String psRes) {
		char[] loRes=psRes.toCharArray();
		if(loRes.length<2 && loRes.length>0) {
			loRes[0]^=0x4a;
		}
		return loRes;
	}

	@Override
	public Object[][] getContents()
	{
		return entries;
	}

	
}
