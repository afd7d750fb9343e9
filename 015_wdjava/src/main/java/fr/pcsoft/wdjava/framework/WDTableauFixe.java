/*
 * A fixed-size, possibly multi-dimensional array of WDObjet values, built eagerly as a tree. The
 * private constructor calls itself once per slot until the requested depth is reached. The last
 * level fills its slots with objects from ObjectFactory.createByType. Every node keeps a reference
 * to the same tailleDimensions array and the same allocator. Adding, removing, sorting, searching,
 * resizing, string conversion and isNull are overridden to pass a message from the messages table
 * to WDErreurManager.a, returning -1 or false where a value is needed.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.ObjectFactory;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauFixe extends WDTableauBase
{
	/**
	 * Liste des messages
	 */
	private final static 	String messages[]				= {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
									};

	public WDTableauFixe( int profondeur , int tailleDimensions[] , int dimensionCourante , IWDAllocateur theAllocateur )
	{
		// The element type comes from the allocator's getTypeWL, and the allocator itself is
		// passed down so every leaf creates its elements through it.
		this(profondeur,tailleDimensions,dimensionCourante,theAllocateur.getTypeWL(),theAllocateur);
	}


	public WDTableauFixe( int profondeur , int tailleDimensions[] , int dimensionCourante , int typeBase )
	{
		// No allocator is kept, so ObjectFactory.createByType receives null for every leaf
		// element.
		this(profondeur,tailleDimensions,dimensionCourante,typeBase,null);
	}

	/**
	 * profondeur is how many more levels to build below and including this one, and
	 * dimensionCourante is the index into tailleDimensions for this level. Example: profondeur 2,
	 * tailleDimensions {3,4}, dimensionCourante 0 gives size 3 and depth 1, with three children
	 * built with profondeur 1 and dimensionCourante 1, each of size 4, depth 2, holding four
	 * elements.
	 */
	private WDTableauFixe( int profondeur , int tailleDimensions[] , int dimensionCourante , int typeBase , IWDAllocateur theAllocateur)
	{
		super();
		elementType = typeBase;
		allocateur = theAllocateur;
		nbDimension = tailleDimensions.length;
		depth = dimensionCourante+1;
		// The same array reference is stored in every node of the tree, not a copy per level.
		dimensions =  tailleDimensions;
		if( nbDimension > 1 )
		{
			// Every node, at any depth, records the length of dimension 1 here.
			secondDimension = tailleDimensions[1];
		}
		size = tailleDimensions[dimensionCourante];
		try
		{
			if( profondeur > 1 )
			{
				subTableaux = new WDTableauFixe[tailleDimensions[dimensionCourante]];
				// Both counters are decremented or incremented once before the loop, so all
				// children are built for the next dimension with one level less to build.
				profondeur--;
				dimensionCourante++;
				try
				{
					for( int i=0;i<subTableaux.length;i++ )
					{
						subTableaux[i] = new WDTableauFixe(profondeur,tailleDimensions,dimensionCourante,typeBase,theAllocateur);
					}
				}
				catch( OutOfMemoryError e )
				{
					throw e;
				}
				// An inner node holds only children, and a leaf holds only elements: exactly one
				// of subTableaux and elements is non-null.
				elements = null;
			}
			else
			{
				subTableaux=null;
				elements = new WDObjet[tailleDimensions[dimensionCourante]];
				try
				{
					for( int i=0;i<elements.length;i++ )
					{
						// Reads the allocateur field assigned above, which holds the same value as
						// theAllocateur.
						elements[i] = ObjectFactory.createByType(typeBase,allocateur);
					}
				}
				catch( OutOfMemoryError e )
				{
					throw e;
				}

			}
		}
		catch( OutOfMemoryError e )
		{
			// An OutOfMemoryError from any level of the recursion is rethrown by the inner
			// handlers and reaches this catch at the node where it occurred.
			WDErreurManager.a(WDMSG.e(messages[3]));
		}
		initialized=true;
	}

	@Override
	protected boolean verifCompatAffectation(WDTableauBase tableauSource)
	{
		boolean bResult = false;
		// Only the source's class is checked here; dimension sizes are not compared.
		if( tableauSource instanceof WDTableauFixe )
		{
			bResult = true;
		}
		return bResult;
	}


	public boolean estDynamique()
	{
		return false;
	}


	@Override
	public boolean isTableauFixe()
	{
		return true;
	}

	/**
	 * Methode non utilisable sur un tableau fixe : signale une erreur
	 */
	@Override
	public boolean isNull()
	{
		WDErreurManager.a(WDMSG.getMessage(messages[4],getNomType()));
		// Returns false after passing the formatted messages[4], with the type name as its
		// argument, to WDErreurManager.a.
		return false;
	}




	/**
	 * Methode non utilisable
	 */
	@Override
	public int ajouterElement(WDObjet element)
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		// Passes messages[0] formatted with an empty argument, a newline and messages[1] to
		// WDErreurManager.a, then returns -1 without touching the contents. The overrides below
		// use the same pattern.
		return -1;
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public int insererElement(WDObjet valeurAInserer , int position)
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public void supprimerElement( int position )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public void supprimerTout()
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}



	/**
	 * Methode non utilisable
	 */

	public void copierTableau(WDTableauSource tableauSource)
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public void trier(boolean croissant)
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public void trierTableauClasse( String c )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public void trierTableauAvecCallback( WDCallback callBack )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public void trierColonne( int iColonne , boolean croissant )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public void trierColonnes(int iTabColonne[])
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public int recherche(WDObjet element[],WDObjet valeurARechercher, int colonneDuType, int borneDebut, int borneFin )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public int rechercheTableauClasse( WDObjet valeur[], String nomNameProprietes[] , WDObjet valeurARechercher[] , int debut , int fin )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public int rechercheMultiColonne( WDObjet valeurCondition[],WDObjet valeurARechercher[], int borneDebut, int borneFin, int colonnesCondition[]) {
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}

	/**
	 * Methode non utilisable
	 */
	@Override
	public int rechercheDichotomique(WDObjet[] valeurTableau, WDObjet valeurRechercher, int colonne)
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}



	/**
	 * Methode non utilisable
	 */
	@Override
	public int rechercheDichotomiqueClasse(WDObjet[] valeurTableau, WDObjet[] valeurRechercher,
			String[] indirectionClasseProprietes) {
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
		return -1;
	}

	/**
	 * Un tableau fixe ne peut pas etre redimensionne : signale une erreur
	 */
	@Override
	public void redimensionner( int taillesDimensions[],int typeBase)
	{
		// Uses messages[2] instead of the shared text, and the tree keeps its existing shape.
		WDErreurManager.a( WDMSG.e(messages[2]));
	}


	/**
	 * Methode non utilisable
	 */

	@Override
	public void versChaine( StringBuffer sb , String separateurDansDimension , String complement  )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}


	/**
	 * Methode non utilisable
	 */
	@Override
	public void depuisChaine( String contenuAnalyser , String separateurCaractere , String separateurbject )
	{
		WDErreurManager.a( WDMSG.getMessage(messages[0],"")+"\n"+WDMSG.e(messages[1]));
	}


	/**
	 * For an array shorter than two characters, the first character is XORed with a constant
	 * before decodeString runs.
	 */
	private static char[] decodeChars(String s)
	{
		char[] charArray = s.toCharArray();
		if(charArray.length < 2)
		{
			charArray[0] ^= 'A';
		}
		return charArray;
	}

	private static String decodeString(char[] charArray)
	{
		for(int i = 0, len = charArray.length; i < len; i++)
		{
			// Each character is XORed with one of five constants chosen by its index modulo 5, so
			// the key pattern repeats every five characters.
			charArray[i] ^= i % 5 == 0 ? 26 : i % 5 == 1 ? 83
					: i % 5 == 2 ? 50 : i % 5 == 3 ? 117 : 65;
		}
		// Interning makes each message share the pooled String instance for equal text.
		return new String(charArray).intern();
	}
}
