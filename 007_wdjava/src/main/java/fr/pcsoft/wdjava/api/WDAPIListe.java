/*
 * Implements WL list and combo functions: adding, modifying and inserting image list elements
 * through a ListeImageEditor, opening and closing combos, and setting selection colors of a
 * scrolling field. Each entry point enters a named context from tabContexte, resolves the field
 * with the inherited findField for the expected class, acts on it and leaves the context in a
 * finally block. The three-argument listeModifie and listeInsere handle non-numeric positions here
 * and hand numeric ones to the WDAPIListe_Commun versions. Context names are built at class load
 * by the same XOR scheme as the window API, with different keys.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.combo.ComboField;
import fr.pcsoft.wdjava.ui.champs.ChampDefilant;
import fr.pcsoft.wdjava.ui.champs.listeimage.ListeImageEditor;
import fr.pcsoft.wdjava.ui.champs.table.colonne.DropdownColumn;

/**
 * 
 * Classe de réalisation des fonctionnalités techniques de l'API de la WL "Liste".
 */
public class WDAPIListe extends WDAPIListe_Commun
{
		/**
		 * Index 0 is shared by both listeInsere overloads, 1 by comboOuvre and comboFerme.
		 */
		private final static String[] tabContexte={
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
			xorString(xorChars("")),
				};

  /**
   * findField is called with false as its third argument here and in listeInsere, but with true in
   * listeModifie.
   */
  public synchronized static WDBooleen listeAjoute( WDObjet _oNomListe , String _sRessource, WDObjet _oPositionImage)
  {
   	WDContexte contexte=ContextManager.enter(tabContexte[3]);
	try
	{
   	ListeImageEditor wrapListe=(ListeImageEditor)findField( _oNomListe , 1 , false, ListeImageEditor.class);
    	
   	return new WDBooleen(wrapListe.ajouterElement( _sRessource, _oPositionImage));
	}
	finally
	{
		contexte.leave();
	}
  }
  

  public synchronized static  void listeModifie( WDObjet _oNomListe , String _sRessource, WDObjet _oPositionImage, int _iPosition) 
  {
    	WDContexte contexte=ContextManager.enter(tabContexte[2]);
    	try
    	{
    		ListeImageEditor wrapListe=(ListeImageEditor)findField( _oNomListe , 1, true, ListeImageEditor.class);
    		wrapListe.modifierElement( _sRessource, _oPositionImage, _iPosition);
    	}
    	finally
    	{
    		contexte.leave();
    	}
  }


  /**
   * A non-numeric position goes to the four-argument version with -1 as the position. The numeric
   * case uses a qualified call so it reaches the parent's method rather than this same signature,
   * which would recurse.
   */
  public static  void  listeModifie( WDObjet _oNomListe , String _sRessource, WDObjet _oPositionImage)
  {
	  if(!_oPositionImage.isNumerique())
	  {
		  listeModifie(_oNomListe,_sRessource,_oPositionImage,-1);
	  }
	  else
	  {
		  WDAPIListe_Commun.listeModifie(_oNomListe, _sRessource, _oPositionImage);	  
	  }
  }
  
  public synchronized static WDBooleen listeInsere( WDObjet _oNomListe , String _sRessource, WDObjet _oPositionImage, int _iPosition) 
  {
		WDContexte contexte=ContextManager.enter(tabContexte[0]);
		try
		{
			ListeImageEditor wrapListe=(ListeImageEditor)findField( _oNomListe , 1,false, ListeImageEditor.class);
			
			
			return new WDBooleen(wrapListe.insererElement( _sRessource , _oPositionImage, _iPosition));
		}
	    finally
	    {
	    	contexte.leave();
	    }
  }
  
  public synchronized static WDBooleen listeInsere( WDObjet _oNomListe , String _sRessource, WDObjet _oPositionImage) 
  {
	  // A non-numeric position is inserted without an index; a numeric one falls through to the
	  // parent's version.
	  if( !_oPositionImage.isNumerique() )
	  {
		  WDContexte contexte=ContextManager.enter(tabContexte[0]);
		  
		  try
		  {
			  ListeImageEditor wrapListe=(ListeImageEditor)findField( _oNomListe , 1,false, ListeImageEditor.class);
			  
			  return new WDBooleen(wrapListe.insererElement( _sRessource , _oPositionImage ));
		  }
		  finally
		  {
			  contexte.leave();
		  }
	  }
	  return WDAPIListe_Commun.listeInsere(_oNomListe,_sRessource,_oPositionImage);
  } 
  
  
  public synchronized static void comboOuvre(WDObjet _oNomCombo)
  {
	WDContexte contexte=ContextManager.enter(tabContexte[1]);
	ComboField champCombo=null;
	try{
		// A dropdown table column is driven directly, without a field lookup; comboFerme uses the
		// same split.
		if( _oNomCombo instanceof DropdownColumn )
		{
			((DropdownColumn)_oNomCombo).deroule();		
		}
		else
		{
			// recherche le combo demandé
			champCombo=(ComboField)findField( _oNomCombo, 1, true, ComboField.class);
			champCombo.deroule();
		}
	}
	finally{
		contexte.leave();
	}
  }
  
  public synchronized static void comboFerme(WDObjet _oNomCombo)
  {
	WDContexte contexte=ContextManager.enter(tabContexte[1]);
	ComboField champCombo=null;
	try{
		if( _oNomCombo instanceof DropdownColumn )
		{
			((DropdownColumn)_oNomCombo).enroule();
		}
		else
		{
			// recherche le combo demandé
			champCombo=(ComboField)findField( _oNomCombo, 1, true, ComboField.class);
			champCombo.enroule();
		}
	}
	finally{
		contexte.leave();
	}
  }
  
  public synchronized static void couleurSelection(WDObjet _oRef, int _iPrTexte, int _iPrFond)
  {
	  WDContexte contexte=ContextManager.enter(tabContexte[4]);
	  try
	  {
		  ChampDefilant champ=(ChampDefilant)findField(_oRef,1,true,ChampDefilant.class);
		  // Text color, then background color, then a repaint so both changes show at once.
		  champ.setCouleurSelection(_iPrTexte);
		  champ.setCouleurFondSelection(_iPrFond);
		  champ.repeindreChamp();
	  }
	  finally
	  {
		  contexte.leave();
	  }	  
  }

  // Décodage des noms de contexte
  private static char[] xorChars(String s)
  {
	  // Same scheme as the window API: only a string shorter than two characters has its first
	  // character changed, here XORed with 0x56.
	  char[] chars = s.toCharArray();
	  if (chars.length < 2)
	  {
		  chars[0] ^= 0x56;
	  }
	  return chars;
  }

  private static String xorString(char[] chars)
  {
	  // Keys cycle by index modulo 5 through 103, 68, 83, 47, 86, and the result is interned.
	  for (int i = 0; i < chars.length; i++)
	  {
		  int key;
		  switch (i % 5)
		  {
			  case 0:
				  key = 103;
				  break;
			  case 1:
				  key = 68;
				  break;
			  case 2:
				  key = 83;
				  break;
			  case 3:
				  key = 47;
				  break;
			  default:
				  key = 86;
				  break;
		  }
		  chars[i] = (char) (chars[i] ^ key);
	  }
	  return new String(chars).intern();
  }
}
