package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.ElementFactory;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.util.ArrayList;

/**
 * Cette classe représente les tableaux statiques.<br>
 * Ces tableaux ont une taille fixe : les opérations qui les modifient déclenchent une erreur.
 */
public class WDTableauFixe extends BaseArray {
	/**
	 * Les messages utilisés par cette classe.
	 */
	private static final String messages[] = {
      // 0
      decode(toChars("")),
      // 1
      decode(toChars("")),
		// 2
      decode(toChars("")),
		// 3
      decode(toChars("")),
      // 4
      decode(toChars("")),
	};
	
	/**
	 * Constructeur de tableau fixe dont le type des éléments est donné par l'allocateur.
	 * <br>
	 * @param taille
	 *           Le nombre de dimensions du tableau
	 * @param tailleBloc
	 *           Les tailles de chaque dimension.
	 * @param bloc
	 *           L'indice de la dimension courante dans <code>tailleBloc</code>.
	 * @param allocateur
	 *           L'allocateur des éléments du tableau.
	 */
	public WDTableauFixe(int taille, int tailleBloc[], int bloc, IWDAllocateur allocateur) {
		this(taille,tailleBloc,bloc,allocateur.getTypeWL(),allocateur);
	}
	/**
	 * Constructeur de tableau fixe sans allocateur.
	 * <br>
	 * @param taille
	 *           Le nombre de dimensions du tableau
	 * @param tailleBloc
	 *           Les tailles de chaque dimension.
	 * @param bloc
	 *           L'indice de la dimension courante dans <code>tailleBloc</code>.
	 * @param type
	 *           Le type de données stocké dans le tableau. Utiliser le type
	 *           WL_XXX approprié.
	 */
	public WDTableauFixe(int taille, int tailleBloc[], int bloc, int type) {
	   this(taille,tailleBloc,bloc,type,null);
	}
	/**
	 * Constructeur de tableau.
	 * <br>
	 * @param taille
	 *           Le nombre de dimensions du tableau
	 * @param tailleBloc
	 *           Les tailles de chaque dimension.
	 * @param bloc
	 *           L'indice de la dimension courante dans <code>tailleBloc</code>.
	 * @param type
	 *           Le type de données stocké dans le tableau. Utiliser le type
	 *           WL_XXX approprié.
	 * @param allocateur l'allocateur des éléments.<br>
	 * Peut-être à <code>null</code>. 
	 */
	private WDTableauFixe(int taille, int tailleBloc[], int bloc, int type, IWDAllocateur allocateur) {
		typeWL = type;
		allocator = allocateur;
		dimensionCount = tailleBloc.length;
		// Cumul des indices des sous tableaux...
		level = (bloc + 1);
		dimensionSizes = tailleBloc;
		// C'est le nombre de colonnes.
      if (dimensionCount>1) {
         columnCount = tailleBloc[1];
      }

		dimensionSize = tailleBloc[bloc];
		try {
			if (taille > 1) {
				subArrays = new WDTableauFixe[tailleBloc[bloc]];
				taille--;
				bloc++;
				try {
					for (int i = 0; i < subArrays.length; i++) {
						subArrays[i] = new WDTableauFixe(taille, tailleBloc, bloc, type,allocateur);
					}
				} catch (OutOfMemoryError e) {
					throw e;
				}
				elements = null;
			} else {
				subArrays = null;
				int nbElement=tailleBloc[bloc];
				elements = new ArrayList<WDObjet>(nbElement);
				try {
				   for (int i=0;i<nbElement;i++) {
				      elements.add(ElementFactory.create(typeWL,allocator));
				   }
				} catch (java.lang.OutOfMemoryError e) {
					throw e;
				}
			}
		} catch (java.lang.OutOfMemoryError e) {
			// Cas où il n'y a plus de mémoire pour créer le tableau
			WDErreurManager.signalError(MessageFormatter.getMessage(messages[1]));
		}
		// On précise que les cellules du tableau sont allouées.
		flags |= 1;
	}

   /**
    * Permet de savoir si le tableau donné est compatible avec le tableau courant :
    * seul un tableau fixe l'est.
    *
    * @param obj
    *           Le tableau à tester.
    * @return <code>true</code> si <code>obj</code> est un tableau fixe
    */
   @Override
   protected boolean isCompatible(BaseArray obj) {
	   return (obj instanceof WDTableauFixe);
   }
	
	public boolean isReleasable() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isTableauFixe() {
		return true;
	}
	
	@Override
	public boolean isNull() {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[4],getNomType()));
		return false;
	}

   /**
    * {@inheritDoc}
    */
	@Override
	public int indexOf(WDObjet obj) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

   /**
    * {@inheritDoc}
    */
	@Override
	public int searchFrom(WDObjet obj, int indice) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	/**
	 * {@inheritDoc}
	 */
	public int add(WDObjet... elements) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public void insert(WDObjet elt, WDObjet... index) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
	 * {@inheritDoc}
	 */
	public void swap(int indice1, int indice2) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
    * {@inheritDoc}
    */
   public void setRange(int indice1, int indice2) {
      WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
   }

   /**
	 * {@inheritDoc}
	 */
   @Override
   public int count(int dimension) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return 0;
	}

	public void remove(WDObjet index) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
	 * {@inheritDoc}
	 */
	public void clear() {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
    * {@inheritDoc}
    */
	public void assign(AbstractArray obj) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
    * {@inheritDoc}
    */
	public void reset() {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
	 * {@inheritDoc}
	 */
	public void compact() {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	@Override
	public void changeState(boolean vrai) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	@Override
	public void setText(String texte) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	@Override
	public void applyCallback(WDCallback callBack) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	@Override
	public void shiftElements(int position, boolean ajout) {
		WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDimensions(int[] tailleDimension) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

	@Override
	public int searchRange(WDObjet idx[], WDObjet champs[], int indiceDimension, int tailleDimension, int position, WDCallback destination) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	@Override
	public int searchFields(WDObjet index[], String champs[], WDObjet tailleDimension[], int indiceDimension, int position) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	@Override
	public int searchPositions(WDObjet index[], WDObjet tailleDimension[], int indiceDimension, int position, int donnees[]) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	@Override
	public int searchCallback(WDObjet index[], WDObjet donnees[], int indiceDimension, WDCallback destination) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	@Override
	public int searchNamed(WDObjet index[], WDObjet donnees[], String champs[]) {
	   WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
		return -1;
	}

	/**
	 * {@inheritDoc}
	 */
	public void resize(int[] cTailleNouvelle, int cNbDim) {
		WDErreurManager.signalError(MessageFormatter.getMessage(messages[0]));
	}

	@Override
	public void writeText(StringBuffer chaine, String separateurColonnes, String separateurLignes) {
      WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
	}

   @Override
   public void readText(String texte, String separateurColonnes, String separateurLignes) {
      WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));

   }

	@Override
	public void addText(String texte) {
      WDErreurManager.signalError(MessageFormatter.formatMessage(messages[3],"")+"\n"+MessageFormatter.getMessage(messages[2]));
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
         result[0]^=0x25;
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
              key = 31;
               break;
            case 1:
              key = 98;
               break;
            case 2:
              key = 14;
               break;
            case 3:
              key = 79;
               break;
            default:
              key = 37;
               break;
         }
         content[i]^=key;
      }
      return new String(content).intern();
   }
}
