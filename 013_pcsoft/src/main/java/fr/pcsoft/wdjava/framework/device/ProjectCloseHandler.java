package fr.pcsoft.wdjava.framework.device;

import fr.pcsoft.wdjava.framework.projet.ProjectCloseListener;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

final class ProjectCloseHandler implements ProjectCloseListener
{
	private final static String logTag = xorToString(toCharArrayXor(""));
    /**
	 * Déclenchement de l'événement de fermeture du projet afin de libérer les callBacks en cours.
	 */
	@Override
   public void onFermetureProjet()
   {
      try
      {
         SensorHelper.releaseAll();
      }
      catch(DeviceException e)
      {
        ErrorLog.log(logTag,e);
      }
   }

   /**
    * converti le tableau de char passé en paramètre en chaine de caractères, après xor de chaque caractère
    * @return la chaine créée à partir du tableau de char passé en paramètre
    * @param pCodeSecret_p le tableau de char à transformer.
    */
   private static String xorToString(char[] pCodeSecret_p)
   {
         int nTailleTableau_l = pCodeSecret_p.length;
         for (int i = 0; i < nTailleTableau_l; i++)
         {
           pCodeSecret_p[i] = (char) (pCodeSecret_p[i] ^ "\t@M((".charAt(i % 5)); 
         }
         return new String(pCodeSecret_p).intern();
   }

   /**
    * converti la chaine de caractères en tableau de char
    * (le caractère d'une chaine de moins de deux caractères est xoré).
    * @param pChaine_p la chaine à transformer.
    * @return le tableau de char représentant la chaine de caractères passée en paramètre.
    */
   private static char[] toCharArrayXor(String pChaine_p)
   {
         char[] pRetour_l = pChaine_p.toCharArray();
         if (pRetour_l.length < 2)
         {
                 pRetour_l[0] = (char) (pRetour_l[0] ^ 0x28);
         }
         return pRetour_l;
   }

}
