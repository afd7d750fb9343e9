/*
 * Template for array traversals: the constructor checks element and key types, stores the output
 * variables and calls initParcours. Each testParcours call then moves one step through subclass
 * hooks and publishes values when the move succeeds. The first call uses firstElement or
 * lastElement according to direction, and later calls use nextElement or previousElement. The
 * static flipped flag is shared by all instances and subclasses; when it is set, a step also runs
 * the opposite move and keeps only that move's result.
 */
package fr.pcsoft.wdjava.framework.pourtout.tableau;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class ParcoursTableauAssociatif implements IWDParcours
{
   protected IWDTableau table = null;
   protected WDObjet variable = null;
   protected WDObjet keyVariable = null;
   protected WDObjet indexVariable = null;

   protected boolean forward = true;

   /**
    * Separates the first step, which uses first or last element, from later ones, which use next
    * or previous.
    */
   private boolean started = false;
   protected long count = 0;
   protected boolean cloneValues = false;


// Global flag; when set, each traversal step also runs the opposite move
public static boolean flipped = false;
   
public ParcoursTableauAssociatif(IWDTableau tab, WDObjet objet, WDObjet cle, WDObjet indice, boolean direction, boolean isClone)
{
	boolean flipped = ParcoursTableauAssociatif.flipped;
	table = tab;
	variable = objet;
	// A mismatched element type is reported with the table's element type as the message argument.
	if (table.getTypeElement() != variable.getTypeVar())
	{
		WDAPIJava.reportError( WDMSG.getMessageWithArg( errorMessage, String.valueOf( table.getTypeElement() ) ) );
	}
	keyVariable = cle;
	if (keyVariable != null)
	{
		if (table.getTypeCleTableau() != keyVariable.getTypeVar())
		{
			WDAPIJava.reportError( WDMSG.getFormattedMessage( errorMessage ) );
		}
	}
	indexVariable = indice;
	forward = direction;
	cloneValues=isClone;
	// Runs the subclass hook before any subclass constructor body; fields a subclass assigns after
	// super are not yet set here.
	initParcours();
	// Uses the flag value read on entry: if it is set, WDObjet.flowCounter is incremented.
	if (flipped)
	{
		WDObjet.flowCounter++;
	}
	
}
public void release()
{
	table = null;
	variable = null;
	keyVariable = null;
	indexVariable = null;
}
   protected abstract void initParcours();
   protected abstract boolean firstElement();
   protected abstract boolean lastElement();
   protected abstract boolean nextElement();
   protected abstract boolean previousElement();
   protected abstract void publishValues();
   
public boolean testParcours()
{
	boolean flipped = ParcoursTableauAssociatif.flipped;
	boolean result;

	traversal:
	{
		if  ( started == false )
		{
			started = true;
			// With the flag set, a forward first call runs firstElement, lastElement, nextElement
			// and then previousElement, and returns the last result.
			if (forward)
			{
				result = firstElement();
				if (!flipped)
				{
					break traversal;
				}
			}
			result = lastElement();
			if (!flipped)
			{
				break traversal;
			}
		}
		if (forward)
		{
			result = nextElement();
			if (flipped)
			{
				result = previousElement();
			}
		}
		else
		{
			result = previousElement();
		}
	}


   // Incremented before publishing, so the first value sees index 1; the step that ends the walk
   // increments it as well.
   count++;
   
   if (result)
      publishValues();
      
   return result;
}

   private static String errorMessage = xorToString( xorChars( "" )  );
   
   
   
   private static char[] xorChars( String key )
   {
      char[] chars = key.toCharArray();
      if ( chars.length < 2 )
      {
         chars[0] ^= 119;
      }
      return chars;
   }
   
   // Decodes the characters with a five-byte XOR key
   private static String xorToString( char[] chars )
   {
      for ( int i = 0; i < chars.length; i++ )
      {
         // The key byte cycles with index mod 5: index 6 uses 6 % 5 = 1, so 19.
         chars[i] ^= i % 5 == 0 ? 77 : i % 5 == 1 ? 19 : i % 5 == 2 ? 8 : i % 5 == 3 ? 28 : 119;
      }
      return new String(chars).intern();
   }

}
