package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.FilePathUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Associe le nom d'une ressource présente dans le ressource locator à un "vrai" fichier accessible physiquement sur le disque dur.
 */
public class ResourceAliasRegistry {
   private static final String decodedStrings = ResourceAliasRegistry.unscramble( ResourceAliasRegistry.scramble( "" ) );
   private static HashMap<String, String> aliases = null;

   /**
    * Associe un nom d'alias à un fichier.<br>
    * L'alias pourra ensuite être utilisé pour référencer n'importe quelle ressource (rechercher ou charger).
    * @param alias {@link String}
    * @param lien {@link String}
    */
   public static final void registerAlias(final String alias, final String lien) {
      if( aliases == null ) {
         aliases = new HashMap<>();
      }
      aliases.put( alias.toLowerCase(), lien );
   }

   /**
    * Rechercher le vrai réfèrent du fichier si c'est un alias.
    * @param alias {@link String}
    * @return {@link String}
    */
   public static final String resolveAlias(final String alias) {
      String lienDirect = null;
      if (aliases != null) {
       lienDirect = aliases.get(alias.toLowerCase());
      }
      return lienDirect;
   }

   /**
    * Rechercher une ressource en convertissant un chemin de fichier en URL
    * qui permet de charger une ressource par son nom, qui correspond à son
    * chemin relatif dans le class path.
    * 
    * @param nomRessource {@link String} Nom de la ressource à rechercher dans le
    *        ressource locator.
    * @return {@link URL} Chemin d'accès à la ressource ou
    *         <code>null</code> si la ressource n'existe pas.
    */
   public static final URL findResource(final String nomRessource) {
      return ResourceAliasRegistry.class.getClassLoader().getResource( FilePathUtils.toResourcePath( nomRessource ) );
   }

   /**
    * Ouvrir un flux de lecture en se basant sur un nom de ressource interne à
    * l'application.<br>
    * Voir la méthode {@link ResourceAliasRegistry#findResource(String)}.
    *
    * @param nomFichier {@link String}
    * @return {@link InputStream}
    */
   public static final InputStream openResource(final String nomFichier) {
      final String aliasTrouve = resolveAlias(nomFichier);
      final URL cheminRessource = findResource(aliasTrouve != null ? aliasTrouve : nomFichier);
      if (cheminRessource != null) {
         try {
            return cheminRessource.openStream();
         } catch (IOException e) {
            DebugLog.logError(decodedStrings + nomFichier, e);
         }
      }
      return null;
   }

   static private char[] scramble(final String in) {
      final char[] chars = in.toCharArray();
      if( chars.length < 2 ) {
         chars[0] = (char)( (int) chars[0] ^ 0x71 );
      }
      return chars;
   }

   static private String unscramble(final char[] in) {
      final char[] chars = in;
      final int len = in.length;
      int count = 0;
      while( len > count ) {
         chars[ count ] ^= (char) ((count % 5)  == 0?  0x11 :
            (count % 5)  == 1?  0x27 :
            (count % 5)  == 2?  0x3C :
            (count % 5)  == 3?  0xE :
                                113    );
         count++;
      }

      return new String( chars ).intern();
   }
}
