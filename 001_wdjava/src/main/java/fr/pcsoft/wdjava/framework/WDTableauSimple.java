/*
 * Holds a multi-dimensional, resizable array of WDObjet values as a tree. Each node above the last
 * dimension holds an array of child WDTableauSimple nodes, and each leaf holds a WDObjet array
 * whose cells ObjectFactory creates. The constructors and allouerTableau build the tree one
 * dimension per level from one shared size array, and redimensionner, viderTableau, _copierValeur
 * and versChaine walk the same tree. Add, insert and delete accept only one-dimensional arrays,
 * while the sequential searches store their last hit in dernierIndice so a later call can resume
 * from it. Most loops read WDBase.flag into _flagParent; when it is nonzero they stop after one
 * pass and control falls through into the branch that follows.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.factory.ObjectFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.poo.WDStructure;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

public class WDTableauSimple extends Tableau
{
   /**
    * Message keys used by position throughout the class and passed to WDMSG, for example index 15
    * on an allocation failure and index 8 when a dynamic change is asked of a multi-dimensional
    * array; each entry is built by decodeString(toXoredChars(...)) when the class loads.
    */
   private static String[] messages = {
         (decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         ,(decodeString(toXoredChars("")))
         };   
   
   // Remplissage du tableau
   public WDTableauSimple(int nbDimensionTotal,
         int[] nbElementParDimension,
         int profondeur,
         int typeElement,
         String s,
         boolean b)
   {
      // Passes a null constructor to the full constructor, so for a class array the constructor is
      // looked up from the class name s.
      this(nbDimensionTotal, nbElementParDimension, profondeur, typeElement, s, null, b);
   }

   public WDTableauSimple(int nbDimensionTotal,
         int[] nbElementParDimension,
         int profondeur,
         int typeElement,
         String s)
   {
      // Same as the full constructor with a null constructor and no default values for the cells.
      this(nbDimensionTotal, nbElementParDimension, profondeur, typeElement, s, null, false);
   }

   public WDTableauSimple(int nbDimensionTotal,
         int[] nbElementParDimension,
         int profondeur,
         int typeElement)
   {
      // No class name and no constructor, so a class array built this way gets a null
      // constructeur.
      this(nbDimensionTotal, nbElementParDimension, profondeur, typeElement, "",null, false);
   }

   /**
    * Sets no field, so the array has no shape until allouerTableau gives it one.
    */
   public WDTableauSimple()
   {
      
   }
   
   /**
    * Builds the node for dimension indexDimension and, through recursion, everything below it.
    * Example with sizes {3,4}, nbDimensionTotal 2 and indexDimension 0: the root gets 3
    * sub-arrays, each built with total 1 and index 1 and holding 4 elements; profondeur is 1 at
    * the root and 2 in the leaves.
    */
   public WDTableauSimple(int nbDimensionTotal,
         int[] nbElementParDimension,
         int indexDimension,
         int typeElement,
         String s,
         Constructor c,
         boolean b)
   {
      // Snapshot of the global flag; a nonzero value changes how the loops and branches below end.
      int _flagParent = WDBase.flag;
      int i;
      this.typeElement = typeElement;
      this.avecValeurDefaut = b;

      // Cas d'un tableau de classes
      if (isTableauClasse())
      {
         // The constructor is looked up only at the root. Child nodes are built with an empty name
         // and the parent's constructeur passed as c, so they reuse it without a second lookup.
         if (c == null && !s.equals("") )
         {
            constructeur = WDPOOUtils.getConstructeurClasseTableau(s, b);
            // When the flag is nonzero, the looked-up constructor is replaced by c, which is null
            // on this path.
            if (_flagParent != 0)
            {
               constructeur = c;
            }
         }
         else
         {
            constructeur = c;
         }
      }

      // Initialisation de son nombre de dimensions
      nbDimensions = nbElementParDimension.length;

      // Calcul du niveau max a atteindre
      this.profondeur = indexDimension + 1;

      // Every node keeps a reference to the same size array, not a copy, so a later change to the
      // caller's array shows in every node.
      dimensions = nbElementParDimension;
      
      // Every node records the size of the second dimension as its column count; sizes {3,4} give
      // nbColonne 4 at all levels.
      if (nbDimensions > 1)
      {
         // Le nombre de colonne correspond au 2ieme nombre de dimensions
         nbColonne = nbElementParDimension[1];
      }

      // Only the size of this node's own dimension is counted here, not the total number of cells.
      nbElements = nbElementParDimension[indexDimension];

      try
      {
         // The labelled block lets a node with sub-arrays skip the leaf allocation below.
         allocation:
         {
            // Le tableau n'est pas au max de ses possibilites
            if (nbDimensionTotal > 1)
            {
               // Allocation dynamique du tableau de sous-tableaux
               sousTableaux = new WDTableauSimple[nbElementParDimension[indexDimension]];

               // On progresse dans le niveau de la nomenclature
               nbDimensionTotal--;
               // Children get one dimension fewer to build and the next dimension index, so the
               // recursion ends when one dimension is left.
               indexDimension++;

               for (i = 0; i < sousTableaux.length; i++)
               {
                  // Children get an empty name and the already resolved constructor, so no child
                  // repeats the class lookup.
                  sousTableaux[i] = new WDTableauSimple(nbDimensionTotal,nbElementParDimension,indexDimension,typeElement, "", constructeur, avecValeurDefaut);
                  if (_flagParent != 0)
                  {
                     break;
                  }
               }

               // A node with sub-arrays keeps no element array of its own.
               elements = null;
               if (_flagParent == 0)
               {
                  // With the flag at zero, this node ends up holding only sub-arrays; otherwise
                  // control falls through, and the leaf code below clears sousTableaux and
                  // allocates elements.
                  break allocation;
               }
            }

            // Le tableau est au maximum de ses possibilites
            // -> Allocation dynamique d'un tableau d'ELEMENTS
            sousTableaux = null;
            // Leaf level: one cell per entry of the last dimension handled by this node.
            elements = new WDObjet[nbElementParDimension[indexDimension]];
   
            for (i = 0; i < elements.length; i++)
            {
               // Instanciation dynamique d'un WDObjet en fonction de son type
               elements[i] = ObjectFactory.createObject(typeElement, constructeur, avecValeurDefaut);
               if (_flagParent != 0)
               {
                  break;
               }
            }
         }
      }
      catch (OutOfMemoryError _erreur)
      {
         // Running out of memory is reported through the message at index 15, and initialise is
         // still set afterwards.
         WDAPIJava.raiseError(WDMSG.getMessage(WDTableauSimple.messages[15]));
      }

      initialise = true;
   }

   protected boolean verifCompatAffectation(Tableau tableau)
   {
      // Assignment is accepted only from another WDTableauSimple, whatever its shape.
      return tableau instanceof WDTableauSimple;
   }

   public void allouerTableau(int nbDimensionTotal,
         int[] nbElementParDimension,
         int profondeur,
         int typeElement)
   {
      // Shorthand with no class name, which keeps the current constructeur for a class array.
      allouerTableau(nbDimensionTotal, nbElementParDimension, profondeur, typeElement,"");
   }
   
   public void allouerTableau(int nbDimensionTotal,
         int[] nbElementParDimension,
         int profondeur,
         int typeElement,
         String nomClasse)
   {
      // Shorthand without default values for the created cells.
      allouerTableau(nbDimensionTotal, nbElementParDimension, profondeur, typeElement,nomClasse,false);
   }
   
   /**
    * Rebuilds this array in place with a new shape, using the same recursion as the full
    * constructor. Unlike the constructor, it looks up a class constructor only when a name is
    * given and otherwise keeps the one from the earlier allocation.
    */
   public void allouerTableau(int nbDimensionTotal,
         int[] nbElementParDimension,
         int indexDimension,
         int typeElement,
         String nomClasse,
         boolean avecValeurDefaut)
   {
      int _flagParent = WDBase.flag;
      int i;

      // Every field of the old shape is reset, including the remembered search position, so
      // nothing from the previous contents is left.
      elements=null;
      sousTableaux=null;
      nbElements=0;
      profondeur = 0;
      this.typeElement=0;
      nbDimensions=0;
      nbColonne = 0;
      dimensions=null;
      dernierIndice=0;
      
      this.typeElement = typeElement;
      this.avecValeurDefaut = avecValeurDefaut;

      // Cas d'un tableau de classes
      if (isTableauClasse() && ! nomClasse.equals("") )
      {
         // With an empty name the lookup is skipped, and the constructeur set by an earlier
         // allocation stays in use for the new cells.
         constructeur = WDPOOUtils.getConstructeurClasseTableau(nomClasse, avecValeurDefaut);         
      }

      // Initialisation de son nombre de dimensions
      nbDimensions = nbElementParDimension.length;

      // Calcul du niveau max a atteindre
      profondeur = indexDimension + 1;

      dimensions = nbElementParDimension;

      
      if (nbDimensions > 1)
      {
         // Le nombre de colonne correspond au 2ieme nombre de dimensions
         nbColonne = nbElementParDimension[1];
      }

      nbElements = nbElementParDimension[indexDimension];

      try
      {
         allocation:
         {
            // Le tableau n'est pas au max de ses possibilites
            if (nbDimensionTotal > 1)
            {
               // Allocation dynamique du tableau de sous-tableaux
               sousTableaux = new WDTableauSimple[nbElementParDimension[indexDimension]];
   
               // On progresse dans le niveau de la nomenclature
               nbDimensionTotal--;
               indexDimension++;
            
               for (i = 0; i < sousTableaux.length; i++)
               {
                  // Children are built by the constructor with the resolved constructeur, so only
                  // this root node looks the class up.
                  sousTableaux[i] = new WDTableauSimple(nbDimensionTotal,nbElementParDimension,indexDimension,typeElement, "", constructeur, this.avecValeurDefaut);
                  if (_flagParent != 0)
                  {
                     break;
                  }
               }
   
               elements = null;
               if (_flagParent == 0)
               {
                  break allocation;
               }
            }

            // Le tableau est au maximum de ses possibilites
            // -> Allocation dynamique d'un tableau d'ELEMENTS
            sousTableaux = null;
   
            elements = new WDObjet[nbElementParDimension[indexDimension]];
   
            for (i = 0; i < elements.length; i++)
            {
               // Instanciation dynamique d'un WDObjet en fonction de son type
               elements[i] = ObjectFactory.createObject(typeElement, constructeur, avecValeurDefaut);
               if (_flagParent != 0)
               {
                  break;
               }
            }
         }
      }
      catch (OutOfMemoryError _erreur)
      {
         // An allocation failure raises the message at index 15, and the array is still marked as
         // initialised.
         WDAPIJava.raiseError(WDMSG.getMessage(WDTableauSimple.messages[15]));
      }
      initialise = true;
   }

   
   public void liberer()
   {
      // Explicit release always raises the message at index 16; liberationTableau is the code that
      // actually clears the references.
      WDAPIJava.raiseError(WDMSG.getMessage(WDTableauSimple.messages[16]));
   }   

   /**
    * Clears references in the leaves, recursing through child nodes, without changing any array
    * length or count.
    */
   protected void liberationTableau()
   {
      int _flagParent = WDBase.flag;
      int i;
      if (elements != null)
      {
         // The cells become null while nbElements and the array length stay the same, so a cell
         // read afterwards yields null.
         Arrays.fill(elements, null);// on vide le tableau
         // With the flag at zero a leaf stops here; otherwise the code also walks sousTableaux if
         // that array is set.
         if (_flagParent == 0)
         {
            return;
         }
      }
      if (sousTableaux != null)
      {
         for (i = 0; i < sousTableaux.length; i++)
         {
            sousTableaux[i].liberationTableau();
            if (_flagParent != 0)
            {
               break;
            }
         }
      }
   }

   public boolean estDynamique()
   {
      // Always reports the array as dynamic, although adding, inserting and deleting refuse arrays
      // with more than one dimension.
      return true;
   }
   
   /**
    * Appends one cell and returns the new 1-based count, so 3 elements become 4 and the call
    * returns 4. The element array is reallocated and copied on every call.
    */
   public synchronized int ajouterElement(WDObjet valeur)
   {
      // Test sur le nombre de dimensions (seuls les tableaux mono-dimensions sont dynamique)
      if (nbDimensions == 1)
      {
         // Ajout d'un element
         // Re-allocation du tableau d'origine

         WDObjet[] tableauSauv = new WDObjet[nbElements + 1];

         // Copie des elements existants
         System.arraycopy(elements, 0, tableauSauv, 0, elements.length);

         elements = tableauSauv;         
         nbElements++;
         // The new cell is always created by the factory; the value passed in is never stored
         // itself but copied in through setValeur.
         elements[nbElements - 1] = ObjectFactory.createObject(typeElement, constructeur, avecValeurDefaut);
         // A null valeur leaves the new cell with the value the factory gave it.
         if(valeur!=null)
            elements[nbElements - 1].setValeur(valeur);
         return nbElements;
      }
      else
      {
         // Multi-dimensional arrays raise the message at index 8; -1 is returned only if
         // throwError returns normally.
         ErrorRaiser.throwError(WDMSG.getMessage(messages[8]));
      }
      return -1;
   }

   /**
    * Inserts a new cell at a 1-based position and returns that position; 0 means append. Example
    * with 3 elements and indice 2: old cells 0, 1 and 2 land in slots 0, 2 and 3, and the new cell
    * takes slot 1.
    */
   public synchronized int insererElement(WDObjet valeur,int indice)
   {
      int _flagParent = WDBase.flag;
      // Test sur le nombre de dimensions (seuls les tableaux mono-dimensions sont dynamique)
      if (nbDimensions == 1)
      {
         // Test sur l'index
         if ( ( indice < 0 ) || ( indice > nbElements+1 ) )
         {
            // Accepted positions run from 0 to nbElements+1; the message at index 9 is formatted
            // with the count and the rejected index.
            ErrorRaiser.throwError(WDMSG.formatText(messages[9],"",""
                  +nbElements,""+indice));
         }
         
         // Position 0 becomes one past the end, so the new cell goes last.
         if(indice==0)
            indice=nbElements+1;
         
         // Insertion d'un element
         WDObjet[] tableauSauv = new WDObjet[nbElements + 1];
         int i=0,j;

         // i walks the old array and skips the slot being filled, so old cells keep their order
         // around the new one.
         for(j=0;j<tableauSauv.length;j++)
         {
            if(j!=indice-1)
            {
               tableauSauv[j]=elements[i++];
            }
            else
            {
               tableauSauv[j]=ObjectFactory.createObject(typeElement, constructeur, avecValeurDefaut);
               // With the flag nonzero the copy stops just after the new cell is created, and
               // later slots of the new array stay null.
               if(_flagParent != 0)
               {
                  break;
               }
            }               
         }
         
         elements = tableauSauv;         
         nbElements++;
         
         // The value is copied into the inserted cell, which sits at 0-based index indice-1.
         if(valeur!=null)
            elements[indice-1].setValeur(valeur);
         return indice;
      }
      else
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[8]));
      }
      return -1;
   }

   /**
    * Removes the cell at a 1-based position in the range 1 to nbElements. Example with 4 elements
    * and indice 2: old cells 0, 2 and 3 move to slots 0, 1 and 2.
    */
   public synchronized void supprimerElement(int indice)
   {
      // Test sur le nombre de dimensions (seuls les tableaux mono-dimensions sont dynamique)
      int _flagParent = WDBase.flag;
      if (nbDimensions == 1)
      {
         // Test sur l'index
         if ( ( indice < 1 ) || ( indice > nbElements ) )
         {
            // An out-of-range position raises the message at index 9 with the count and the index.
            ErrorRaiser.throwError(WDMSG.formatText(messages[9],"",""+nbElements,""+indice));
         }

         // Suppression d'un element
         // Re-allocation du tableau d'origine
         WDObjet[] tableauSauv = new WDObjet[nbElements - 1];

         // Copie des elements existants (sauf celui supprime)
         int i=0,j;

         for(j=0;j<elements.length;j++)
         {
            if(j!=indice-1)
            {
               tableauSauv[i++]=elements[j];
            } 
            // With the flag nonzero only the first old cell is considered before the copy stops.
            if(_flagParent != 0)
            {
               break;
            }
         }
         
         elements = tableauSauv;
         nbElements--;
         // With the flag at zero a one-dimensional delete returns here; otherwise control reaches
         // the error below.
         if(_flagParent == 0)
         {
            return;
         }
      }
      // Reached for arrays with more than one dimension, which cannot shrink.
      ErrorRaiser.throwError(WDMSG.getMessage(messages[8]));
   }

   /**
    * Empties the array but keeps its number of dimensions, its element type and the shared size
    * array. A leaf gets a zero-length element array; a node empties its children and then drops
    * them.
    */
   public synchronized void viderTableau()
   {
      // Destruction de tous les elements
      nbElements = 0;
      nbColonne = 0;
      // The search position is reset, so a search that resumes from the last hit starts over.
      dernierIndice = 0;
      if (elements != null)
      {
         // Remplacement par un tableau vide
         elements = new WDObjet[0];
      }

      if (sousTableaux != null)
      {
         int nb=sousTableaux.length;
         
         for (int i = 0; i < nb; i++)
         {
            // Reduction du tableau d'objet
            sousTableaux[i].viderTableau();
            // The flag is read directly here rather than from a snapshot; when it is nonzero only
            // the first child is emptied.
            if(WDBase.flag != 0)
            {
               break;
            }
         }
         // Re-allocation du tableau d'origine
         sousTableaux = new Tableau[0];
      }
   }

   /**
    * Copie du tableau<br/>
    * La copie s'effectue uniquement entre tableaux de meme nombre de dimensions et de meme type d'element
    */
   public synchronized void copierTableau(IWDTableau tableau)
   {
      // Checks run in this order: the source must be a Tableau, then have the same dimension
      // count, then the same element type, and must not be fixed. Each failure raises its own
      // message.
      if (!(tableau instanceof Tableau))
         ErrorRaiser.throwError(WDMSG.getMessage(messages[19]));

      Tableau t = (Tableau)tableau;
      if (nbDimensions != t.getNbDimension())
         ErrorRaiser.throwError(WDMSG.getMessage(messages[18]));

      if (typeElement != t.getTypeElement())
         ErrorRaiser.throwError(WDMSG.getMessage(messages[20]));

      if (t.isTableauFixe())
         ErrorRaiser.throwError(WDMSG.getMessage(messages[17]));
      
      // Redimensionnement du tableau
      redimensionner(t.getNbElementParDimension(), 0);
      // Copie de la valeur des elements
      _copierValeur(t);
   }

   /**
    * Copies values position by position with setValeur, leaf by leaf, recursing into children that
    * must be WDTableauSimple.
    */
   protected void _copierValeur( Tableau t )
   {
      int _flagParent = WDBase.flag;
      int nb;
      int i;
      if (elements != null)
      {
         WDObjet[] tab = t.getTabValeur();
         // On ne copie que les valeurs des cellules disponibles
         nb = Math.min(tab.length, elements.length);
         for( i = 0; i < nb; i++ )
         {
            elements[i].setValeur( tab[i] );
            if(_flagParent != 0)
            {
               break;
            }
         }
         // A leaf returns here when the flag is zero; otherwise the sub-array branch runs too.
         if(_flagParent == 0)
         {
            return;
         }
      }
      if (sousTableaux != null)
      {
         Tableau[] tab = t.getTabTableau();
         nb = Math.min(sousTableaux.length, sousTableaux.length);
         for( i = 0; i < nb; i++ )
         {
            ((WDTableauSimple)sousTableaux[i])._copierValeur((Tableau)tab[i]);
            if(_flagParent != 0)
            {
               break;
            }
         }
      }
   }

   /**
    * Sorts a one-dimensional array by whole elements, or the rows of a two-dimensional array by
    * their first column. Class arrays are refused with the message at index 2, and arrays with
    * more than two dimensions get the message at index 1.
    */
   public synchronized void trier(boolean croissant)
   {
      int _flagParent = WDBase.flag;
      ComparateurObjet valcu;

      if(isTableauClasse())
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[2]));
      }

      if (nbDimensions <= 2)
      {
         // Tableau simple
         if (nbDimensions == 1)
         {
            // Cas simple
            if (elements == null)
            {
               return;
            }
            // ComparateurObjet is given the direction of the sort.
            valcu = new ComparateurObjet(croissant);

            // Arrays.sort on objects is stable, so elements that compare equal keep their relative
            // order.
            Arrays.sort(elements, valcu);
            
            // With the flag nonzero a one-dimensional sort also falls into the row-sort branch
            // below.
            if(_flagParent == 0)
            {
               return;
            }
         }

         // Tableau de tableau
         if (sousTableaux == null)
         {
            return;
         }
         else
         {
            // Each row is a sub-array, and rows are ordered by the values in their column 1.
            Arrays.sort(sousTableaux, new ComparateurColonne(1, croissant));
            if(_flagParent == 0)
            {
               return;
            }
         }
      }
      // Reached for arrays with more than two dimensions, or through fall-through when the flag is
      // set.
      ErrorRaiser.throwError(WDMSG.getMessage(messages[1]));
   }

   /**
    * Sorts a one-dimensional class array by a list of members. Each key may start with '+' for
    * ascending or '-' for descending, and a key without a sign sorts ascending. An unknown member
    * raises the message at index 3 with the member name and the class name.
    */
   public synchronized void trierTableauClasse(String listeChamps)
   {
      int _flagParent = WDBase.flag;
      String[] cles=listeChamps.split("");
      Field[] champs = new Field[cles.length];
      boolean[] sens = new boolean[cles.length];
      // The class is taken from the stored constructor, so this only works on a class array whose
      // constructeur is set.
      Class classe = constructeur.getDeclaringClass();
      char signe;
      for( int i = 0; i < cles.length; i++ )
      {
         String nomChamp = cles[i];
         // An empty key leaves its Field slot null and its direction false.
         if(!nomChamp.equals(""))
         {
            signe = nomChamp.charAt(0);
            switch( signe )
            {
               case '+':
                  sens[i] = true;
                  // The sign is removed before the member is looked up by name.
                  nomChamp = nomChamp.substring(1, nomChamp.length());
                  break;
               case '-':
                  sens[i] = false;
                  nomChamp = nomChamp.substring(1, nomChamp.length());
                  break;
               default:
                  sens[i] = true;
                  break;
            }
            // The member is first searched with the key at index 6, and with the key at index 4 if
            // nothing is found.
            Field champ = WDPOOUtils.chercherMembreClasse(classe,nomChamp, messages[6]);
            if( champ == null )
            {
               champ = WDPOOUtils.chercherMembreClasse(classe,nomChamp, messages[4]);
            }
            if( champ == null )
            {
               // Propriete non trouvee
               ErrorRaiser.throwError(WDMSG.formatText(messages[3],nomChamp,classe.getName()));
            }
            // Access checks are turned off so the comparator can read the member by reflection
            // even if it is not public.
            champ.setAccessible(true);
            champs[i] = champ;
         }
         if(_flagParent != 0)
         {
            break;
         }
         
      }

      // Only one-dimensional arrays are sorted; other shapes raise the message at index 5.
      if (nbDimensions == 1)
      {
         // Cas simple
         if (elements == null)
         {
            return;
         }
         // ComparateurChamps receives the fields and their directions in the order they were
         // listed.
         ComparateurChamps valcu = new ComparateurChamps(champs, sens);

         Arrays.sort(elements, valcu);
         if(_flagParent == 0)
         {
            return;
         }
      }

      ErrorRaiser.throwError(WDMSG.getMessage(messages[5]));
   }
   
   /**
    * Sorts a one-dimensional array with a user callback as the comparator; other shapes raise the
    * message at index 7.
    */
   public synchronized void trierTableauAvecCallback( WDCallback callback )
   {
      if (nbDimensions == 1)
      {
         // Cas simple
         if (elements == null)
         {
            return;
         }
         Arrays.sort(elements, new ComparateurCallback(callback));
         if(WDBase.flag == 0)
         {
            return;
         }
      }
      
      ErrorRaiser.throwError(WDMSG.getMessage(messages[7]));
   }
 
   /**
    * Sorts the rows of a two-dimensional array by one 1-based column. Class arrays,
    * one-dimensional arrays and columns outside 1 to nbColonne are refused; for a bad column the
    * message at index 13 gets the column and the column count.
    */
   public synchronized void trierColonne(int numColonne, boolean croissant)
   {
      if (isTableauClasse())
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[2]));
      }

      if (getNbDimension() == 1)
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[0]));
      }

      if ( (numColonne < 1) || (numColonne > getNbColonne()))
      {
         ErrorRaiser.throwError(WDMSG.
            formatText(messages[13], String.valueOf(numColonne),
                  String.valueOf(getNbColonne())));
      }

      if (nbDimensions <= 2)
      {
         // Tableau de tableau
         if (sousTableaux == null)
         {
            return;
         }
         else
         {
            // Only the row order changes; the cells inside each row are untouched.
            Arrays.sort(sousTableaux, new ComparateurColonne(numColonne, croissant));
            if(WDBase.flag == 0)
            {
               return;
            }
         }
      }
      ErrorRaiser.throwError(WDMSG.getMessage(messages[1]));
   }

   /**
    * Sorts rows by several columns with ComparateurColonnes; unlike trierColonne, the column
    * numbers are not range-checked here.
    */
   public synchronized void trierColonnes(int []colonnes)
   {
      if (isTableauClasse())
         ErrorRaiser.throwError(WDMSG.getMessage(messages[2]));

      if (getNbDimension() == 1)
         ErrorRaiser.throwError(WDMSG.getMessage(messages[0]));

      if (nbDimensions <= 2)
      {
         if (sousTableaux == null)
         {
            return;
         }
         else
         {
            Arrays.sort(sousTableaux, new ComparateurColonnes(colonnes));
            if(WDBase.flag == 0)
            {
               return;
            }
         }
      }

      ErrorRaiser.throwError(WDMSG.getMessage(messages[1]));
   }

   /**
    * Binary search that expects tabref sorted ascending under opInf and opSup. It returns a
    * 1-based position or -1, and colonne -1 compares whole elements instead of one column.
    */
   public synchronized int rechercheDichotomique(WDObjet[] tabref, WDObjet val, int colonne)
   {
      if (tabref == null)
         return -1;

      // The upper bound is passed as the array length, so the recursive helper must handle a
      // midpoint equal to the length.
      int index = rechercheDichotomiqueColonne(tabref, val, 0, tabref.length, colonne);
      if (index != -1)
         return index + 1;

      return -1;
   }

   /**
    * Binary search on a class array sorted by a member. Only the first name and the first value
    * are used, and arrays with more than one dimension raise the message at index 5.
    */
   public synchronized int rechercheDichotomiqueClasse(WDObjet[] tabref, WDObjet valeurs[], String[] noms)
   {
      if (tabref == null)
         return -1;
      else if (getNbDimension() > 1)
         ErrorRaiser.throwError(WDMSG.getMessage(messages[5]));

      String nom = noms[0];
      WDObjet valeur = valeurs[0];
      Class type = constructeur.getDeclaringClass();
      // Same two-step member lookup as the class sort, using the keys at index 6 and then at index
      // 4.
      Field champ = WDPOOUtils.chercherMembreClasse(type,nom, messages[6]);
      if (champ == null)
      {
         champ = WDPOOUtils.chercherMembreClasse(type,nom, messages[4]);
      }
      if (champ == null)
      {
         // Propriete non trouvee
         ErrorRaiser.throwError(WDMSG.formatText(messages[3],nom,type.getName()));
      }
      champ.setAccessible(true);
      // The helper returns a 0-based index, turned into a 1-based one here.
      int index = rechercheDichotomiqueChamp(tabref, valeur, 0, tabref.length, champ);
      if (index != -1)
         return index + 1;

      return -1;
   }

   /**
    * Recursive binary search on a member value, returning the 0-based index of a matching element
    * or -1. Among equal values it returns whichever one the halving reaches first, not necessarily
    * the first one.
    */
   private int rechercheDichotomiqueChamp(WDObjet[] tabElement, WDObjet val, int debut, int fin, Field champ)
   {
      if (debut > fin)
         return -1;

      int milieu = (debut + fin) / 2;
      // Guards against the midpoint reaching the length. With 4 elements and a value above all of
      // them, the ranges go 0..4, 3..4, 4..4, and midpoint 4 returns -1.
      if (milieu < 0 || milieu >= tabElement.length)
      {
         return -1;
      }
      WDObjet valComp = null;
      try
      {
         // The member must hold a WDObjet; a member that cannot be read makes the whole search
         // return -1.
         valComp = (WDObjet) champ.get(tabElement[milieu]);
      }
      catch (IllegalAccessException e)
      {
         return -1;
      }

      // Test
      if (valComp.opInf(val))
      {
         return rechercheDichotomiqueChamp(tabElement, val, milieu + 1, fin, champ);
      }
      else
      {
         if (valComp.opSup(val))
         {
            return rechercheDichotomiqueChamp(tabElement, val, debut, milieu - 1, champ);
         }
         else
         {
            return milieu;
         }
      }
   }

   /**
    * Linear search returning a 1-based position and storing the 0-based hit in dernierIndice, or
    * -1 when nothing is found. When debut is -1, indexDepart chooses the start: 2 goes forward
    * from the first element, 3 forward after the last hit, 4 backward before the last hit, 5
    * backward from the last element, and any other code resets the search and returns -1.
    */
   public synchronized int recherche(WDObjet[] tabref, WDObjet val, int indexDepart, int debut, int colonne)
   {
      int _flagParent=WDBase.flag;
     int i, nb;
     boolean position = true;

     if (tabref == null)
     {
        dernierIndice=-1;
        return -1;
     }
     else
     {
        // Calcul de la position de depart pour rechercher
        // le prochain element
        if (debut == -1)
        {
           switch (indexDepart)
           {
              case 2:
                 position=true;
                 debut=0;
                 break;
              case 3:
                 position=true;
                 // A previous hit at 0-based index 2 makes this search resume at index 3.
                 debut=dernierIndice+1;
                 break;
              case 4:
                 position=false;
                 // With no previous hit dernierIndice is -1, so the start becomes -2 and the
                 // backward loops below never run.
                 debut=dernierIndice-1;
                 break;
              case 5:
                 position=false;
                 debut=tabref.length-1;
                 break;
              default:
                 dernierIndice=-1;
                 return -1;                 
                 
           }

        }
     }
     
     if(position)
     {
        // Sens de la recherche du debut vers la fin

        // Recherche dans une colonne
        if(colonne!=-1)
        {
           // When a column is given, each element's cell in that column is compared, not the
           // element itself.
           for (i = debut, nb = tabref.length; i < nb; i++)
           {
                 if (tabref[i].get(colonne).opEgal(val))
                 {
                    dernierIndice=i;
                    return i+1;
                 }
   
              if(_flagParent != 0)
              {
                 break;
              }
           }
           // With the flag nonzero the column loop ends after one pass and the whole-element loop
           // below also runs.
           if(_flagParent == 0)
           {
              dernierIndice=-1;
              return -1;
           }
        }
        
        // Recherche uniquement sur les tableaux mono-colonne
        for (i = debut, nb = tabref.length; i < nb; i++)
        {
              if (tabref[i].opEgal(val))
              {
                 dernierIndice=i;
                 return i+1;
              }

           if(_flagParent != 0)
           {
              break;
           }
        }
        // With the flag nonzero the forward branch falls through into the backward loops.
        if(_flagParent == 0)
        {
           dernierIndice=-1;
           return -1;
        }
     }
     
     // Sens de la recherche de la fin vers le debut
     // Recherche dans une colonne
     if(colonne!=-1)
     {
        // The backward loops start at debut; nb is assigned but not used as a bound.
        for (i = debut, nb = tabref.length; i >=0; i--)
        {
              if (tabref[i].get(colonne).opEgal(val))
              {
                 dernierIndice=i;
                 return i+1;
              }

           if(_flagParent != 0)
           {
              break;
           }
        }
        if(_flagParent == 0)
        {
           dernierIndice=-1;
           return -1;
        }
     }

     // Recherche uniquement sur les tableaux mono-colonne
     for (i = debut, nb = tabref.length; i >=0; i--)
     {
           if (tabref[i].opEgal(val))
           {
              dernierIndice=i;
              return i+1;
           }

        if(_flagParent != 0)
        {
           break;
        }
     }
     dernierIndice=-1;      
     return -1;
  }

   /**
    * Finds the first element of a one-dimensional class array, in the chosen direction, whose
    * listed members all equal the matching values. The start codes and the dernierIndice rules are
    * the same as in recherche.
    */
   public synchronized int rechercheTableauClasse(
         WDObjet[] tabref,
         String[] chaineChamp,
         WDObjet[] valeurs,
         int indexDepart,
         int premiere)
   {
      int _flagParent = WDBase.flag;
      if(getNbDimension()>1)
         ErrorRaiser.throwError(WDMSG.getMessage(messages[5]));
         
      boolean position = true;

      if (tabref == null)
      {
         dernierIndice=-1;
         return -1;
      }

      // Member lookup is the same two-step search used by the class sort and reads the class from
      // constructeur.
      Class classe = constructeur.getDeclaringClass();
      Field[] champs = new Field[chaineChamp.length];
      for (int i = 0; i < chaineChamp.length; i++)
      {
         String nomChamp = chaineChamp[i];
         Field champ = WDPOOUtils.chercherMembreClasse(classe,nomChamp, messages[6]);
         if (champ == null)
         {
            champ = WDPOOUtils.chercherMembreClasse(classe,nomChamp, messages[4]);
         }

         if (champ == null)
         {
            // Propriete non trouvee
            ErrorRaiser.throwError(WDMSG.formatText(messages[3],nomChamp,classe.getName()));
         }
         champ.setAccessible(true);
         champs[i] = champ;
         if(_flagParent != 0)
         {
            break;
         }
      }

      // Calcul de la position de depart pour rechercher
      // le prochain element
      if (premiere == -1)
      {
         switch (indexDepart)
         {
            case 2:
               position=true;
               premiere=0;
               break;
            case 3:
               position=true;
               premiere=dernierIndice+1;
               break;
            case 4:
               position=false;
               premiere=dernierIndice-1;
               break;
            case 5:
               position=false;
               premiere=tabref.length-1;
               break;
            default:
               dernierIndice=-1;
               return -1;                 
               
         }
      }

      if (position)
      {
         int nb = tabref.length;
         int offset;
         for (int j = premiere; j < nb; j++)
         {
            // offset holds the row index only while every member compared so far matches; one
            // mismatch resets it and stops the inner loop.
            offset = -1;
            int nb2 = champs.length;
            for (int i = 0; i < nb2; i++)
            {
               try
               {
                  WDObjet e = (WDObjet) champs[i].get(tabref[j]);
                  // Member i is compared with valeurs[i], so names and values must line up and
                  // valeurs needs at least as many entries as chaineChamp.
                  if (e.opEgal(valeurs[i]))
                  {
                     offset = j;
                  }
                  else
                  {
                     offset = -1;
                     break;
                  }
               }
               catch (IllegalAccessException e)
               {
                  // A member that cannot be read ends the search with -1 and leaves dernierIndice
                  // unchanged.
                  return -1;
               }
               if(_flagParent != 0)
               {
                  break;
               }
            }
            // With no member names the inner loop never runs, offset stays -1 and no row matches.
            if (offset >= 0)
            {
               // Element trouve
               dernierIndice=j;
               return j + 1;
            }
            if(_flagParent != 0)
            {
               break;
            }
         }
         if(_flagParent == 0)
         {
            dernierIndice=-1;      
            return -1;
         }
      }

      int offset;
      // Backward scan with the same all-members test, starting at premiere.
      for (int j = premiere; j >= 0; j--)
      {
         offset = -1;
         int nb2 = champs.length;
         for (int i = 0; i < nb2; i++)
         {
            try
            {
               WDObjet e = (WDObjet) champs[i].get(tabref[j]);
               if(e.opEgal(valeurs[i]))
               {
                  offset = j;
               }
               else
               {
                  offset = -1;
                  break;
               }
            }
            catch (IllegalAccessException ex)
            {
               return -1;
            }
            if(_flagParent != 0)
            {
               break;
            }
         }
         if(offset >= 0)
         {
            // Element trouve
            dernierIndice=j;
            return j + 1;
         }
         if(_flagParent != 0)
         {
            break;
         }
      }
      dernierIndice=-1;
      return -1;
   }
   
   /**
    * Finds a row where every listed column equals its value. Column tabcol[k] is compared with
    * tabcolval[k+1], and tabcolval[0] is never read. Example: tabcol {2,3} and tabcolval {x,a,b}
    * compare column 2 with a and column 3 with b.
    */
   public synchronized int rechercheMultiColonne(WDObjet[] tabref,
         WDObjet[] tabcolval,
         int indexDepart,
         int premiere,
         int[] tabcol)
   {
      
     int i, nb;
     boolean position = true;

     if (tabref == null)
     {
        dernierIndice=-1;
        return -1;
     }
     else
     {
        // Calcul de la position de depart pour rechercher
        // le prochain element
        if (premiere == -1)
        {
           switch (indexDepart)
           {
              case 2:
                 position=true;
                 premiere=0;
                 break;
              case 3:
                 position=true;
                 premiere=dernierIndice+1;
                 break;
              case 4:
                 position=false;
                 premiere=dernierIndice-1;
                 break;
              case 5:
                 position=false;
                 premiere=tabref.length-1;
                 break;
              default:
                 dernierIndice=-1;
                 return -1;                 
                 
           }

        }
     }
     
     if(position)
     {
        // Sens de la recherche du debut vers la fin

        // Recherche dans une colonne
        for (i = premiere, nb = tabref.length; i < nb; i++)
        {
              // The first column is read from tabref, and the next columns from this array's row
              // i+1 through get, which is 1-based; both refer to the same row when tabref holds
              // this array's rows.
              if (tabref[i].get(tabcol[0]).opEgal(tabcolval[1]))
              {
                 //--- Pour les autres colonnes de recherche
                 boolean equal = true;
                 int index = 1;
                 while (equal && index < tabcol.length)
                 {
                    equal = this.get(i+1).get(tabcol[index]).opEgal(tabcolval[index+1]);
                    index++;
                    // The flag is read directly, so it can cut the column checks short.
                    if(WDBase.flag != 0)
                       break;
                 }
                 if(equal)
                 {
                    dernierIndice=i;
                    return i+1;
                 }
              }
      
           if(WDBase.flag != 0)
           {
              break;
           }
        }
        if(WDBase.flag == 0)
        {
           dernierIndice=-1;
           return -1;
        }
     }
     
     // Sens de la recherche de la fin vers le debut
     // Recherche dans une colonne
     for (i = premiere, nb = tabref.length; i >=0; i--)
     {
           // Backward scan with the same column test, starting at premiere.
           if (tabref[i].get(tabcol[0]).opEgal(tabcolval[1]))
           {
              //--- Pour les autres colonnes de recherche
              boolean equal = true;
              int index = 1;
              while (equal && index < tabcol.length)
              {
                 
                 equal = this.get(i+1).get(tabcol[index]).opEgal(tabcolval[index+1]);
                 index++;
                 if(WDBase.flag != 0)
                    break;
              }
              if(equal)
              {
                 dernierIndice=i;
                 return i+1;
              }
      
           }
   
        if(WDBase.flag != 0)
        {
           break;
        }
     }
     dernierIndice=-1;      
     return -1;
  }
   
   /**
    * Recursive binary search on whole elements or on one column, returning a 0-based index or -1.
    * It uses the same bounds and guard as the member search.
    */
   private int rechercheDichotomiqueColonne(WDObjet[] tabref, WDObjet val, int debut, int fin, int colonne)
   {
      if (debut > fin)
         return -1;

      int milieu = (debut + fin) / 2;
      if (milieu < 0 || milieu >= tabref.length)
      {
         return -1;
      }

      WDObjet valComp = null;
      if (colonne != -1)
      {
         // With a column, the element's cell in that column is the compared value.
         valComp = tabref[milieu].get(colonne);
      }
      else
      {
         valComp = tabref[milieu];

      }
      // Test
      if (valComp.opInf(val))
      {
         return rechercheDichotomiqueColonne(tabref, val, milieu + 1, fin, colonne);
      }
      else
      {
         if (valComp.opSup(val))
         {
            return rechercheDichotomiqueColonne(tabref, val, debut, milieu - 1, colonne);
         }
         else
         {
            return milieu;
         }
      }
   }

   /**
    * Resizes the tree in place while keeping existing values. The parameter profondeur is the
    * dimension index of this node, 0 at the root, while this.profondeur is the stored 1-based
    * depth. Example from {2,3} to {3,3}: the root keeps its 2 rows, adds one row built with 3
    * cells, then resizes every row to index 1, which sizes each leaf to 3 cells.
    */
   public void redimensionner(int[] nbElementParDimension, int profondeur )
   {
      int _flagParent = WDBase.flag;
      // The number of dimensions cannot change; a different count raises the message at index 14.
      if ( nbElementParDimension.length != nbDimensions )
         WDAPIJava.raiseError( WDMSG.getMessage( WDTableauSimple.messages[ 14 ] ) );

      // Initialisation du nombre de colonnes
      if (nbDimensions > 1)
         nbColonne = nbElementParDimension[1];

      // A negative size becomes 0 instead of failing the allocation.
      nbElements = Math.max( 0, nbElementParDimension[ profondeur ] );
      dimensions = nbElementParDimension;
      
      // A node whose stored depth is below the dimension count holds sub-arrays; a leaf skips this
      // block.
      if ( this.profondeur != nbDimensions )
      {
         // Redimensionnement du tableau de tableau
         WDTableauSimple[] t = new WDTableauSimple[ nbElements ];
         // Shrinking drops the trailing sub-arrays; growing keeps the existing ones at their
         // positions.
         System.arraycopy( sousTableaux, 0, t, 0, Math.min( sousTableaux.length, t.length ) );
         // From here the parameter is the dimension index used for the children.
         profondeur++;
         
         if ( t.length > sousTableaux.length )
         {
            // Allocation dynamique du tableau de sous-tableaux
            for( int i = sousTableaux.length; i < t.length; i++ )
            {
               // New rows are built for the dimensions left below this level, using the current
               // class constructor and default-value flag.
               t[ i ] = new WDTableauSimple( nbDimensions - profondeur, nbElementParDimension, profondeur, typeElement, "", constructeur, avecValeurDefaut);
               if(_flagParent != 0)
               {
                  break;
               }
            }
            
         }
         for( int i = 0; i < t.length; i++ )
         {
            // Every child, new ones included, is resized again to the new sizes, so deeper
            // dimensions change too.
            t[ i ].redimensionner( nbElementParDimension, profondeur );
            if(_flagParent != 0)
            {
               break;
            }
         }
         
         sousTableaux = t;
         // With the flag nonzero a node also resizes an element array of its own below.
         if(_flagParent == 0)
         {
            return;
         }
      }
      // Redimensionnement du tableau d'elements
      WDObjet[] t = new WDObjet[ nbElements ];
      // Cells that fit keep their objects, extra cells are created by the factory, and cells past
      // the new size are dropped.
      System.arraycopy( elements, 0, t, 0, Math.min( elements.length, t.length ) );
      if ( t.length > elements.length )
      {
         for( int i = elements.length; i < t.length; i++ )
         {
            t[i] = ObjectFactory.createObject( typeElement, constructeur, avecValeurDefaut);
            if(_flagParent != 0)
            {
               break;
            }
         }
      }
      elements = t;
   }

   /**
    * Conversion du tableau en chaine.<br/>
    * Seuls les tableaux mono ou 2D sont autorises.
    */
   public synchronized void versChaine( java.lang.StringBuffer buffer ,String separateurColonnes, String separateurLignes )
   {
      int _flagParent = WDBase.flag;
      int i, nb;

      if ( nbDimensions > 2 )
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[11]));
      }

      // Type 36 is allowed through because its elements are written below with
      // WDStructure.membresVersChaine.
      if(constructeur!=null && typeElement!=36)
      {
         String classe=constructeur.getDeclaringClass().getName();
         // A known prefix, the key at index 10, is removed from the class name before it goes into
         // the message.
         if(classe.startsWith(messages[10]))
            classe=classe.substring(messages[10].length(),classe.length());
         ErrorRaiser.throwError(WDMSG.formatText(messages[12], classe));
      }
      // Boucle sur les tableaux contenus
      if(sousTableaux!=null)
      {
         for(i=0,nb=sousTableaux.length;i<nb;i++)
         {
            if (i>0)
            {
               buffer.append(separateurColonnes);
            }

            // The sub-array appends its own cells to the same buffer, so no temporary string is
            // built.
            sousTableaux[i].versChaine(buffer,separateurColonnes,separateurLignes);
            if(_flagParent != 0)
            {
               break;
            }
         }
         if(_flagParent == 0)
         {
            return;
         }
      }

      // Uniquement si tableau "mono" ou "2D"
      if(elements!=null)
      {
         for(i=0,nb=elements.length;i<nb;i++)
         {
            if (i>0)
            {
               buffer.append(separateurLignes);
            }

            switch (typeElement)
            {
               case 36 :
                  buffer.append(((WDStructure)elements[i]).membresVersChaine());
                  break;
               case 27 :
                  // Type 27 cells are cast to WDDuree and written as their millisecond count.
                  buffer.append(((WDDuree)elements[i])._getMilliSeconde());
                  break;
               case 17 :
                  String s = elements[i].getString();
                  // For type 17 an empty value is written as the character with code 0 instead of
                  // nothing.
                  if (s.equals("")) s = String.valueOf( (char) 0);
                  buffer.append(s);
                  break;
               default:
                  buffer.append(elements[i].getString());
                  break;
            }

            if(_flagParent!=0)
            {
               break;
            }
         }
      }
   }

   /**
    * Remplit le tableau depuis une chaine.<br/>
    * Seuls les tableaux mono ou 2D sont autorises.<br/>
    * Les valeurs en trop sur une ligne sont regroupees dans la derniere colonne.
    * 
    * @param iChaine	Chaine	a convertir en tableau
    */
   public void depuisChaine(String iChaine, String separateurLignes, String separateurColonnes )
   {
      int _flagParent = WDBase.flag;
      int i;
      String t[];
      int nbColonne;
      String[] dim;

      if ( nbDimensions > 2 )
      {
         ErrorRaiser.throwError(WDMSG.getMessage(messages[11]));
      }

      if ( constructeur != null && typeElement != 36 )
      {
         String classe = constructeur.getDeclaringClass().getName();
         if ( classe.startsWith( messages[10] ) )
            classe = classe.substring( messages[10].length(),
                                       classe.length() );
         ErrorRaiser.throwError( WDMSG.formatText(messages[12],classe) );
      }
      
      // Decoupage de la chaine en lignes
      dim = StringUtils.split(iChaine,separateurLignes);

      int nbLigne=dim.length;
      // Only the first line sets the column count; a first line of "a;b;c" split on ";" gives 3
      // columns and a two-dimensional array.
      t = StringUtils.split(dim[0],separateurColonnes);
      nbColonne = t.length;
      int nbDimension=(nbColonne>1) ? 2 : 1;
      // Si on change la nomenclature, on re-alloue le tableau
      if ((nbDimension!=nbDimensions) ||
      (nbDimension==1 && nbElements!=nbLigne) ||
      (nbDimension==2 && (dimensions[0]!=nbLigne || dimensions[1]!=nbColonne)))
      {
         // Type 36 arrays are never reallocated, so they keep their current size and must already
         // have as many elements as there are lines.
         if (typeElement!=36)
         {
            int nbElementParDimension[]=(nbDimension==1) ? new int[]{ nbLigne } : new int[]{ nbLigne, nbColonne };
            // The empty class name keeps the current constructeur, and the new cells get no
            // default values.
            allouerTableau( nbElementParDimension.length, nbElementParDimension, 0, typeElement, "", false);
         }
      }

      // i is 1-based to match get(i).
      for( i = 1; i <= nbLigne; i++ )
      {
         // On a deja lu la premiere ligne
         if ( i > 1 )
         {
            t = StringUtils.split(dim[ i - 1 ],separateurColonnes);
         }

         remplissage:
         {
            // For type 36 each line's pieces go to chaineVersMembre of element i, which is cast to
            // WDClasse; this happens only in one-dimensional arrays.
            if ( typeElement == 36 )
            {
               if ( nbDimensions != 1 )
               {
                  break remplissage;
               }
               ( (WDClasse) get( i ) ).chaineVersMembre( t );
               if ( _flagParent == 0 )
               {
                  break remplissage;
               }
            }

            // This nbColonne is the local count from the first line and hides the field of the
            // same name.
            if ( nbColonne > 1 ) //si y en a plusieur alors on les remplit
            {
               int col = 1;
               int nb = nbColonne;
               // A line with fewer pieces than columns leaves the remaining cells of its row
               // unchanged.
               while ( col <= nb && col <= t.length )
               {
                  String v = t[ col - 1 ];
                  // Le separateur de colonne a ete utilisee dans
                  // le texte de cette cellule
                  if ( col == nb && t.length > nbColonne )
                  {
                     StringBuffer val = new StringBuffer( v );
                     col++;
                     while ( col <= t.length )
                     {
                        val.append( t[ col - 1 ] );
                        col++;
                        if(_flagParent != 0)
                           break;
                     }
                     v = val.toString();
                     // col goes back to the last column so the joined text is stored there, and
                     // the col++ below then ends the loop.
                     col = nb;
                  }

                  get(i).get(col).setValeur( v );

                  col++;
                  if(_flagParent != 0)
                     break;
               }
               if ( _flagParent == 0 )
               {
                  break remplissage;
               }
            }
            get(i).setValeur(dim[i-1]);
         }
         if(_flagParent != 0)
            break;
      }
   }
   
   
   /**
    * Conversion d'une chaine en tableau de caracteres a decoder.<br>
    * Une chaine de moins de 2 caracteres subit un XOR supplementaire sur son premier caractere.
    */
   private static char[] toXoredChars(String src)
   {
      // The returned array is modified in place by decodeString.
      char[] chars=src.toCharArray();
      if(chars.length<2)
      {
         chars[0]^=0x65;
      }
   
      return chars;
   }

   // Decodage par XOR avec une cle cyclique de 5 valeurs
   private static String decodeString(char[] src)
   {
      int len=src.length;
      for(int i=0;i<len;i++)
      {
         char v=src[i];
         // The key value is picked by position modulo 5, so index 7 uses the same key value as
         // index 2.
         switch(i%5)
         {
         case 0: v^=51;break;
         case 1: v^=34;break;
         case 2: v^=27;break;
         case 3: v^=1;break;
         default:
            v^=101;
         }
         src[i]=v;
      }
   
      // intern returns the pooled instance, so equal message keys share one String object.
      return new String(src).intern();
   }

}
