/*
 * Exposes application information and program launching as static calls. Each public method with
 * the full argument list opens an execution context, delegates, and closes the context in a
 * finally block; the shorter overloads fill in defaults and forward. Launch failures arrive as
 * LancementException and are reported through GestionErreur.signalerErreurContexte instead of
 * propagating.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.conversion.LanceurAppli;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.LancementException;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.info.WDInfoVersion;

/**
 * Classe de l'API <code>WDAPIExe</code>.
 */
public class WDAPIExe {
	
   /**
    * Context names and info keys, picked by index and decoded once at class load.
    */
   private static String[] chaines = { decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")),
	   decodeToString(encodeChars("")) };
	
   /**
    * Matches the request against four keys, ignoring case. In the order tested, it returns the
    * project jar, the application version, the runtime version number or a system property; any
    * other request yields an empty string.
    */
   public static WDChaine exeInfo(String p_infoVoulue)
   {
		WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[4]);
   	try
      {
      	if(p_infoVoulue.equalsIgnoreCase(chaines[3]))
      	{
      		return new WDChaine(WDProjet.getInstance().getJar());
      	}
      	else if(p_infoVoulue.equalsIgnoreCase(chaines[6]))
      	{
      		return new WDChaine(WDProjet.getInstance().getVersionApplication()
      				); 
      	}
      	else if(p_infoVoulue.equalsIgnoreCase(chaines[7]))
      	{
      		return new WDChaine(WDInfoVersion.getNumeroVersion());
      	}
      	else if(p_infoVoulue.equalsIgnoreCase(chaines[2]))
      	{
      		return new WDChaine(System.getProperty(chaines[5]));
      	}
      	return new WDChaine("");
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }

   }
   
   /**
    * Delegates to LanceurAppli.lancer with the file, force level and parameters. A
    * LancementException is reported on this context with its message and detail, and 0 is returned
    * instead.
    */
   public static WDEntier lanceAppli(String p_nomFichier, int p_modeAffichage, int p_forceDuLancement,String p_param)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[1]);
      try
      {
      	//Appel de la fonction commune
      	 return new WDEntier(LanceurAppli.lancer(p_nomFichier,p_forceDuLancement,p_param)); 
      }
   	catch (LancementException p_exception)
   	{
   		GestionErreur.signalerErreurContexte(lvContexte, 
							p_exception.getMessage(), 
							p_exception.getDetail());
   		return new WDEntier(0);
   	}
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
	public static WDEntier lanceAppli(String p_nomFichier, int p_modeAffichage, int p_forceDuLancement)
	{
		return WDAPIExe.lanceAppli(p_nomFichier,p_modeAffichage,p_forceDuLancement,"");
	}
	
	public static WDEntier lanceAppli(String p_nomFichier, int p_modeAffichage)
	{
		return WDAPIExe.lanceAppli(p_nomFichier,p_modeAffichage,0,"");
	}
	
	/**
	 * Defaults are display mode 1, force 0 and an empty parameter string; the two- and
	 * three-argument forms use the same force and parameter defaults.
	 */
	public static WDEntier lanceAppli(String p_nomFichier)
	{
		return WDAPIExe.lanceAppli(p_nomFichier,1,0,"");
	}
	
	/**
	 * Uses the same launcher as lanceAppli, turning the boolean force into 1 or 0; a launch
	 * failure is reported the same way and gives false.
	 */
	public static WDBooleen ddeLance(String p_intitule, int p_options, boolean p_force,String p_param)
   {
		WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[0]);
      try
      {
      	 return new WDBooleen(LanceurAppli.lancer(p_intitule,p_force?1:0,p_param));
      }
   	catch (LancementException p_exception)
   	{
   		GestionErreur.signalerErreurContexte(lvContexte, 
							p_exception.getMessage(), 
							p_exception.getDetail());
   		return new WDBooleen(false);
   	}
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
	public static WDBooleen ddeLance(String p_intitule, int p_options, boolean p_force)
	{
		return WDAPIExe.ddeLance(p_intitule,p_options,p_force,"");
	}
	
	public static WDBooleen ddeLance(String p_intitule, int p_options)
	{
		return WDAPIExe.ddeLance(p_intitule,p_options,false,"");
	}
	
	public static WDBooleen ddeLance(String p_intitule)
	{
		// Options default to 1 and force to false.
		return WDAPIExe.ddeLance(p_intitule,1,false,"");
	}
	
	private static char[] encodeChars(String chars) {
		char[] tab = chars.toCharArray();
		if(tab.length<2) {
			tab[0] = (char)((int)tab[0]^0x19);
		}
		return tab;
   }
   
   /**
    * Decodes in place with this class's five-value mask cycle and interns the result.
    */
   private static String decodeToString(char[] tab){
   	char result[] = tab;
   	char buff[] = null;
   	for(int i=0,fin=result.length;i<fin;i++) {
   		buff = result;
   		buff[i] = (char)(((int)buff[i]) ^ getMasqueDecodage(i));
   	}
   	return new String(result).intern();
   }
   
   private static int getMasqueDecodage(int i) {
   	int decalage = i%5;
   	switch(decalage) {
   	case 0 : return 0x2A;
   	case 1 : return 0x62;
   	case 2 : return 0x08;
   	case 3 : return 0x05;
   	default : return 0x19;
   	}
   }
	
}
