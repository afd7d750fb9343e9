package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Iterator itérant sur les valeurs d'une propriété des éléments d'un tableau.
 */
public final class PropertyIterator extends ElementIterator {

	/** Outil d'accès à la propriété considérée. */
	ValueMapper accessor;

	/** Tableau permettant d'accéder à la propriété de ses éléments. */
	final BaseArray owner;
	
   /**
    * Le message utilisé par cette classe.
    */
   private static final String message=decode(toChars(""));

	/**
	 * Créé un nouvel itérator sur les valeurs de la propriété donnée.
	 * 
	 * @param owner
	 *           le tableau donné
	 * @param name
	 *           Le nom de la propriété à accéder.
	 */
	public PropertyIterator(BaseArray owner,String name) {
		super(owner);
		this.owner=owner;
		DebugLog.check(owner.allocator!=null, message);
		accessor=owner.getPropertyAccessor(owner.allocator.getClasseWD(),name);
	}

   /**
    * {@inheritDoc}
    */
	@Override
	public WDObjet next() {
	   return accessor.map(super.next());
	}

   /**
    * Convertit la chaine en tableau de caractères.<br>
    * Une chaine d'un seul caractère voit ce caractère masqué.
    * @param content La chaine à convertir.
    * @return Les caractères de la chaine
    */
   private static char[] toChars(String content) {
      char[] result = content.toCharArray();
      if (result.length<2) {
         result[0]^=0x71;
      }
      return result;
   }

   /**
    * Utilisé pour démasquer les données en mémoire <br>
    * @param content Le tableau de caractères à démasquer.
    * @return La chaine démasquée
    */
   private static String decode(char[] content) {
      char key;
      for (int i = 0,size=content.length; size > i; i++) {
         switch ( i % 5) {
            case 0:
              key = 81;
               break;
            case 1:
              key = 25;
               break;
            case 2:
              key = 38;
               break;
            case 3:
              key = 110;
               break;
            default:
              key = 113;
               break;
         }
         content[i]^=key;
      }
      return new String(content).intern();
   }

}
