/*
 * Stores binary memo data either as a string value inherited from the string type or as an input
 * stream given at construction. Each setValeur override first stores the new value through the
 * parent, then closes and drops any held stream, so a stream and a later assigned value never
 * coexist; finalize runs the same cleanup. getFluxOctet returns the held stream itself, which may
 * be null.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.io.InputStream;

/**
 * Classe permettant de stocker en memoire des données binaire.
 */
public class WDMemoBinaire extends WDChaine
{
   // flux d'octets du memo binaire (peut etre nul)
   InputStream flux;
   /**
    * Computed once when the class loads; getNomType passes it to the message formatter.
    */
   private static String chaineChiffree = decodeString(xorChars(""));

   public WDMemoBinaire ()
   {
   }

   public WDMemoBinaire (InputStream in)
   {
      // The stream constructor starts from an empty string value, so the string side is never left
      // unset.
      super ("");
      flux = in;
   }

   public WDMemoBinaire (String val)
   {
      // Writes the inherited field directly instead of going through setValeur, so no stream check
      // runs here; none can exist yet anyway.
      value = val;
   }

   public WDMemoBinaire (int val)
   {
      super (new WDEntier (val));
   }

   public WDMemoBinaire (boolean val)
   {
      super (new WDBooleen (val));
   }

   public WDMemoBinaire (double val)
   {
      super (new WDReel (val));
   }

   public WDMemoBinaire (WDObjet var)
   {
      super (var);
   }

   @Override
   public void setValeur (boolean val)
   {
      super.setValeur (val);
      // la nouvelle valeur remplace le flux eventuel
      if (flux != null)
      {
         // Close failures are swallowed, and flux is set to null in both branches so a later call
         // never tries to close the same stream again.
         try
         {
            flux.close ();
            flux = null;
         }
         catch (IOException e)
         {
            // en cas d'erreur
            flux = null;
         }
      }
   }

   @Override
   public void setValeur (double val)
   {
      super.setValeur (val);
      // la nouvelle valeur remplace le flux eventuel
      if (flux != null)
      {
         try
         {
            flux.close ();
            flux = null;
         }
         catch (IOException e)
         {
            // en cas d'erreur
            flux = null;
         }
      }
   }

   @Override
   public void setValeur (int val)
   {
      super.setValeur (val);
      // la nouvelle valeur remplace le flux eventuel
      if (flux != null)
      {
         try
         {
            flux.close ();
            flux = null;
         }
         catch (IOException e)
         {
            // en cas d'erreur
            flux = null;
         }
      }
   }

   @Override
   public void setValeur (String chaine)
   {
      super.setValeur (chaine);
      // la nouvelle valeur remplace le flux eventuel
      if (flux != null)
      {
         try
         {
            flux.close ();
            flux = null;
         }
         catch (IOException e)
         {
            // en cas d'erreur
            flux = null;
         }
      }
   }

   @Override
   public boolean isMemoBinaire ()
   {
      return true;
   }

   public InputStream getFluxOctet ()
   {
      return flux;
   }

   @Override
   protected void finalize () throws Throwable
   {
      // Garbage collection may never run this, so a stream not replaced through setValeur can stay
      // open until then.
      if (flux != null)
      {
         try
         {
            flux.close ();
            flux = null;
         }
         catch (IOException e)
         {
            // en cas d'erreur
            flux = null;
         }
      }

      super.finalize ();
   }

   @Override
   public String getNomType ()
   {
      return WDMSG.formatTertiary (chaineChiffree);
   }

   @Override
   public int getTypeVar ()
   {
      return 30;
   }

   private static char[] xorChars(String val)
   {
		char chiffrees[] = val.toCharArray();
	
		// True only when the length is exactly 1; empty and longer inputs pass through unchanged.
		if (chiffrees.length < 2 && chiffrees.length > 0)
		{
			// les chaines d'un seul caractere recoivent un chiffrage supplementaire
			chiffrees[0] ^= 0x4E; 
		}
	
		return chiffrees;
	}
	
	private static String decodeString(char[] buffer)
	{
		int i=0;
		char car;
		int taille;
		
		for (taille = buffer.length;i<taille;i++)
		{
			// The XOR key cycles through five values, so index 7 uses the same value as index 2; i
			// % 5 is never negative, so default only shares case 0.
			switch (i % 5) 
			{
				default :
				case 0 :
					car = 0x16;
					break;
				case 1 :
					car = 0x0A;
					break;
				case 2 :
					car = 0x51;
					break;
				case 3 :
					car = 0x0B;
					break;
				case 4 :
					car = 0x4E;
					break;
			}
	
			buffer[i]^=car;
		}
	  
		// intern returns the pooled instance, so equal decoded strings share one object.
		return new String(buffer).intern();
	}
}
