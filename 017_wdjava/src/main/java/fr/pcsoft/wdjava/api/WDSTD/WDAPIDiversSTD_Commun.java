/*
 * Provides parity tests, clipboard text access, random numbers, URL encoding, CRC checksums and
 * text measurement as static calls on WD framework values. Most methods wrap a single delegated
 * call between ContexteFactory.debutExecFoncWL and finExecFoncWL, with the closing step in a
 * finally block. texteHauteur also updates the shared WDAPIFichier.compteurControle, which
 * WDAPIDiversSTD reads to choose its targets.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.conversion.GenerateurHasard;
import fr.pcsoft.wdjava.conversion.PressePapier;
import fr.pcsoft.wdjava.conversion.Crc;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.ihm.util.ImageUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPIDiversSTD_Commun {

   /**
    * Context names selected by index, built once at class load with this class's own encodeChars
    * and decodeToString masks.
    */
   private static String[] chaines = { decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")),
	   	decodeToString(encodeChars("")) };
  
   /**
    * Tests the integer remainder against zero, so negatives work too: -3 % 2 is -1 in Java, which
    * is nonzero, so -3 counts as odd.
    */
   public static WDBooleen estImpair(WDObjet p_numerique)
   {
      return new WDBooleen((p_numerique.getInt()%2)!=0);
   }
   
   /**
    * Even only when the remainder is exactly zero; 0 and -4 both qualify.
    */
   public static WDBooleen estPair(WDObjet p_numerique)
   {
      return new WDBooleen((p_numerique.getInt()%2)==0);
   }

   public static WDChaine pressePapier()
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[8]);
      try
      {
         return new WDChaine(PressePapier.getTexte());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
	
   /**
    * True only when the requested format equals the format PressePapier currently reports.
    */
   public static WDBooleen pressePapierFormat(int p_format)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[3]);
      try
      {
         return new WDBooleen(p_format == PressePapier.getFormat());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * Returns whatever PressePapier.copier reports for the copy.
    */
   public static WDBooleen versPressePapier(WDObjet p_expression)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[6]);
      try
      {
         return new WDBooleen(PressePapier.copier(p_expression));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
   
   /**
    * Seed -1 is passed to GenerateurHasard.initialiser when no seed is given.
    */
   public static void initHasard()
   {
      WDAPIDiversSTD_Commun.initHasard(-1);
   }
   
   /**
    * Seeding runs without an execution context.
    */
   public static void initHasard(int p_graine)
   {
      GenerateurHasard.initialiser(p_graine);
   }
   
   /**
    * Both random overloads open the context under the same name, chaines[2].
    */
   public static WDReel hasard()
   {    
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[2]);
      try
      {
         return new WDReel(GenerateurHasard.tirerReel());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
   
   public static WDEntier hasard(int p_min, int p_max)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[2]);
      try
      {
         return new WDEntier(GenerateurHasard.tirerEntier(p_min,p_max));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * The lower bound defaults to 1, so hasard(6) draws through tirerEntier(1, 6).
    */
   public static WDEntier hasard(int p_max)
   {
      return WDAPIDiversSTD_Commun.hasard(1,p_max);
   }
   
   public static WDChaine urlEncode (String p_chaineURL)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[5]);
      try
      {
         return new WDChaine(FileUtils.encodeUrl(p_chaineURL));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   public static WDChaine urlDecode (String p_chaineURL)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[0]);
      try
      {
         return new WDChaine(FileUtils.decodeUrl(p_chaineURL));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   /**
    * Both CRC functions read the object's binary content with getDonneeBinaire and return the
    * checksum as a WDEntier.
    */
   public static WDEntier sCalculeCrc16 (WDObjet p_binaire)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[1]);
      try
      {
         return new WDEntier(Crc.calculeCrc16(p_binaire.getDonneeBinaire()));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      } 
   }
   
   public static WDEntier sCalculeCrc32 (WDObjet p_binaire)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[4]);
      try
      {
         return new WDEntier(Crc.calculeCrc32(p_binaire.getDonneeBinaire()));
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
   
   /**
    * Measures the text against the main component of the object's owner, found through
    * WDObjetFinder. Only bit 0 of p_opt is used, so 3 gives true and 2 gives false. The measured
    * width is narrowed to int.
    */
   public static WDEntier texteLargeur(WDObjet p_objetConcerne,String p_text, int p_opt)
   {
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[9]);
      try
      {
            return new WDEntier(
	            (int)ImageUtils.mesurerTexte(WDObjetFinder.getInstance().trouverProprietaire(p_objetConcerne).getCompPrincipal(),
						p_text, (p_opt & 1) == 1).
                  getWidth());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
   }
  
   /**
    * Option 0, so the flag passed to mesurerTexte is false.
    */
   public static WDEntier texteLargeur(WDObjet p_objetConcerne,String p_text)
	{
		return WDAPIDiversSTD_Commun.texteLargeur(p_objetConcerne,p_text,0);
	}
   
   public static WDEntier texteHauteur(WDObjet p_objetConcerne,String p_text, int p_opt)
   {
      // The counter is read before the context opens, so the later update starts from its value at
      // entry and overwrites any change made during the measurement.
      int lvCompteur = WDAPIFichier.compteurControle;
      WDContexte lvContexte = ContexteFactory.debutExecFoncWL(chaines[7]);
      WDEntier lvResultat;
      try
      {
         	lvResultat = new WDEntier(
	            (int)ImageUtils.mesurerTexte(WDObjetFinder.getInstance().trouverProprietaire(p_objetConcerne).getCompPrincipal(), 
							p_text, (p_opt & 1) == 1).
                  getHeight());
      }
      finally
      {
         lvContexte.finExecFoncWL();
      }
      // Runs after the context is closed, and only when measuring did not throw; with a counter of
      // 0 at entry and WDObjet.drapeauControle nonzero, compteurControle becomes 1.
      if(WDObjet.drapeauControle != 0)
      {
         lvCompteur++;
         WDAPIFichier.compteurControle = lvCompteur;
      }
      return lvResultat;
   }
   
   public static WDEntier texteHauteur(WDObjet p_objetConcerne,String p_text)
	{
		return WDAPIDiversSTD_Commun.texteHauteur(p_objetConcerne,p_text,0);
	}
   
	
   /**
    * Same scheme as the helpers in WDAPIDiversSTD, with a different constant.
    */
   private static char[] encodeChars(String chars) {
		char[] tab = chars.toCharArray();
		if(tab.length<2) {
			tab[0] = (char)((int)tab[0]^0x2a);
		}
		return tab;
   }
   
   private static String decodeToString(char[] tab){
   	char result[] = tab;
   	char buff[] = null;
   	for(int i=0,fin=result.length;i<fin;i++) {
   		buff = result;
   		buff[i] = (char)(((int)buff[i]) ^ getMasqueDecodage(i));
   	}
   	return new String(result).intern();
   }
   
   /**
    * Five masks repeated by position: index 5 wraps back to the first.
    */
   private static int getMasqueDecodage(int i) {
   	int decalage = i%5;
   	switch(decalage) {
   	case 0 : return 0x49;
   	case 1 : return 0x28;
   	case 2 : return 0x3D;
   	case 3 : return 0x44;
   	default : return 0x2A;
   	}
   }
}
