package fr.pcsoft.wdjava.framework.net2;

/**
 * Interface générique pour recevoir des lignes (texte) et renvoyer un objet DatedEntry.
 *
 */
public interface RecordReader
{
   /**
    * Réinitialisation du "parser".
    */
   public void reset();

   /**
    * Indique si le "parser" est disponible.
    */
   public boolean isAvailable();

   /**
    * Transforme un ligne au format du Parser.
    * @param prepath Nom de l'entrée ou null pour utiliser le nom lu dans la ligne
    * @param line Ligne complète
    * @return null si non conforme
    */
   public DatedEntry parse(String prepath, String line);
}
