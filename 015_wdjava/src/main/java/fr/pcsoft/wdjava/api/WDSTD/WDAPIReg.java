/*
 * Reads and writes entries of a settings file through FichierIni, inside an execution context
 * opened with a CHAINES label and closed in finally. When no file is given, the name is built as
 * the project name from WDProjet followed by the suffix CHAINES[0]. The shorter iniLit overloads
 * fill a missing key, default and file with empty strings. The shorter iniEcrit overloads pass
 * WDObjet.NULL for a missing key or value.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.properties.FichierIni;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.utils.GestionContexte;

public class WDAPIReg
{
  private static final String[] CHAINES= {
		xorToString(toXorChars("")),
		xorToString(toXorChars("")),
		xorToString(toXorChars(""))
	};

  public static WDChaine iniLit(String chaineSection,String cle,String defaut,String fichier)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[2]);
    try
    {
      // A null file and an empty file both select the project's default file.
      if(fichier==null || fichier.equals(""))
      {
        fichier=WDProjet.getInstance().getNom()+CHAINES[0];
      }
      String s=FichierIni.lit(chaineSection,cle,defaut,fichier);
      // When FichierIni.lit gives null, Java null is returned, not an empty WDChaine.
      if(s==null)return null;
      return new WDChaine(s);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  
  public static WDChaine iniLit(String chaineSection,String cle,String defaut)
  {
    return iniLit(chaineSection,cle,defaut,"");
  }
  public static WDChaine iniLit(String chaineSection,String cle)
  {
    return iniLit(chaineSection,cle,"","");
  }
  public static WDChaine iniLit(String chaineSection)
  {
    return iniLit(chaineSection,"","","");
  }  

  public static WDBooleen iniEcrit(String chaineSection,WDObjet cle, WDObjet valeur,String fichier)
  {
    WDContexte contexte=GestionContexte.debutExecFoncWL(CHAINES[1]);
    try
    {
      if(fichier==null || fichier.equals(""))
      {
        fichier=WDProjet.getInstance().getNom()+CHAINES[0];
      }
      // The boolean returned by FichierIni.ecrit is wrapped as the result.
      return new WDBooleen(FichierIni.ecrit(chaineSection,cle,valeur,fichier));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }
  public static WDBooleen iniEcrit(String section,WDObjet objetCle, WDObjet objetValeur)
  {
    return iniEcrit(section,objetCle,objetValeur,"");
  }
  public static WDBooleen iniEcrit(String section,WDObjet objetCle)
  {
    return iniEcrit(section,objetCle,WDObjet.NULL,"");
  }  
  
  public static WDBooleen iniEcrit(String section)
  {
    return iniEcrit(section,WDObjet.NULL,WDObjet.NULL,"");
  }  

	// Décodage des chaînes constantes par XOR
	private static char[] toXorChars(String string)
	{
		char chars[]=string.toCharArray();
		if(chars.length<2)
		{
			// A one-char array ends up XORed with 0x4b then 0x5e, a net 0x15.
			chars[0]^=0x4b;
		}
		return chars;
	}

	private static String xorToString(char chars[])
	{
		for(int i=0,t=chars.length;i<t;i++)
		{
			char c;
			// The key cycles by position modulo 5 through 0x5e, 0x56, 0x7d, 0x51, 0x4b.
			switch(i%5)
			{
				case 0:
					c=0x5e;
					break;
				case 1:
					c=0x56;
					break;
				case 2:
					c=0x7d;
					break;
				case 3:
					c=0x51;
					break;
				default:
					c=0x4b;
					break;
			}
			chars[i]^=c;
		}
		return new String(chars).intern();
	}
}
