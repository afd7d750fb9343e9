/*
 * Adds image-list and combo operations to those inherited from WDAPIListe_Commun. Each method
 * enters a named context, resolves the target control through getChamp with a required class, acts
 * on it, and leaves the context in a finally block. The methods that take a context are
 * synchronized on the class, so these calls never run concurrently with one another. The
 * three-argument forms of listeModifie and listeInsere check whether the element argument is
 * numeric and, if it is, delegate to the base-class version instead of treating it as an element
 * of the image list.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampCombo;
import fr.pcsoft.wdjava.ui.champs.combo.ComboContainer;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ComboColumn;

public class WDAPIListe extends WDAPIListe_Commun
{

  /**
   * Index 0 is for adding, 1 for inserting, 2 for both opening and closing a combo, 3 for the
   * selection colour, and 4 for modifying.
   */
  private static final String[] contextNames =
  {
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
  };

  /**
   * Resolves the parent as a ChampListeImage and returns the boolean from ajouterElement, wrapped
   * as a WDBooleen.
   */
  public static synchronized WDBooleen listeAjoute(WDObjet p_wdParent, String p_wdChaineImage, WDObjet p_wdChaineElement)
  {
    WDContexte context = ContextManager.enter(contextNames[0]);
    try
    {
      ChampListeImage champ = getChamp(p_wdParent, 1, false, ChampListeImage.class);
      return new WDBooleen(champ.ajouterElement(p_wdChaineImage, p_wdChaineElement));
    }
    finally
    {
      context.leave();
    }
  }


  /**
   * Unlike adding and inserting, this passes true as getChamp's third argument; the element at
   * p_iIndiceElement is replaced through modifierElement.
   */
  public static synchronized void listeModifie(WDObjet p_wdParent, String p_wdChaineImage, WDObjet p_wdChaineElement, int p_iIndiceElement)
  {
    WDContexte context = ContextManager.enter(contextNames[4]);
    try
    {
      ChampListeImage champ = getChamp(p_wdParent, 1, true, ChampListeImage.class);
      champ.modifierElement(p_wdChaineImage, p_wdChaineElement, p_iIndiceElement);
    }
    finally
    {
      context.leave();
    }
  }


  /**
   * Not synchronized itself, but both branches reach synchronized methods; a non-numeric element
   * is modified at index -1, and a numeric one goes to the base-class listeModifie.
   */
  public static void listeModifie(WDObjet p_wdParent, String p_wdChaineImage, WDObjet p_wdChaineElement)
  {
    if (!p_wdChaineElement.isNumerique())
      listeModifie(p_wdParent, p_wdChaineImage, p_wdChaineElement, -1);
    else
      WDAPIListe_Commun.listeModifie(p_wdParent, p_wdChaineImage, p_wdChaineElement);
  }

  public static synchronized WDBooleen listeInsere(WDObjet p_wdParent, String p_wdChaineImage, WDObjet p_wdChaineElement, int p_iIndiceInsertion)
  {
    WDContexte context = ContextManager.enter(contextNames[1]);
    try
    {
      ChampListeImage champ = getChamp(p_wdParent, 1, false, ChampListeImage.class);
      return new WDBooleen(champ.insererElement(p_wdChaineImage, p_wdChaineElement, p_iIndiceInsertion));
    }
    finally
    {
      context.leave();
    }
  }

  /**
   * A non-numeric element is inserted through the index-less insererElement under the same context
   * as the indexed overload, while a numeric one falls through to the base-class listeInsere.
   */
  public static synchronized WDBooleen listeInsere(WDObjet p_wdParent, String p_wdChaineImage, WDObjet p_wdChaineElement)
  {
    if (!p_wdChaineElement.isNumerique())
    {
      WDContexte context = ContextManager.enter(contextNames[1]);
      try
      {
        ChampListeImage champ = getChamp(p_wdParent, 1, false, ChampListeImage.class);
        return new WDBooleen(champ.insererElement(p_wdChaineImage, p_wdChaineElement));
      }
      finally
      {
        context.leave();
      }
    }
    return WDAPIListe_Commun.listeInsere(p_wdParent, p_wdChaineImage, p_wdChaineElement);
  }

  /**
   * A ComboColumn is opened directly, without going through getChamp; any other parent must
   * resolve to a ComboContainer.
   */
  public static synchronized void comboOuvre(WDObjet p_wdParent)
  {
    WDContexte context = ContextManager.enter(contextNames[2]);
    ComboContainer combo = null;
    try
    {
      if (p_wdParent instanceof ComboColumn)
        ((ComboColumn) p_wdParent).deroule();
      else
      {
        combo = getChamp(p_wdParent, 1, true, ComboContainer.class);
        combo.deroule();
      }
    }
    finally
    {
      context.leave();
    }
  }

  /**
   * Mirrors comboOuvre, using the same context name, and calls enroule instead of deroule.
   */
  public static synchronized void comboFerme(WDObjet p_wdParent)
  {
    WDContexte context = ContextManager.enter(contextNames[2]);
    ComboContainer combo = null;
    try
    {
      if (p_wdParent instanceof ComboColumn)
        ((ComboColumn) p_wdParent).enroule();
      else
      {
        combo = getChamp(p_wdParent, 1, true, ComboContainer.class);
        combo.enroule();
      }
    }
    finally
    {
      context.leave();
    }
  }

  public static synchronized void couleurSelection(WDObjet p_wdParent, int p_iCouleurTexte, int p_iCouleurFond)
  {
    WDContexte context = ContextManager.enter(contextNames[3]);
    try
    {
      ChampCombo champCombo = getChamp(p_wdParent, 1, true, ChampCombo.class);
      // Both colours are set before the single repeindreChamp call, so one repaint shows the text
      // and background changes together.
      champCombo.setCouleurSelection(p_iCouleurTexte);
      champCombo.setCouleurFondSelection(p_iCouleurFond);
      champCombo.repeindreChamp();
    }
    finally
    {
      context.leave();
    }
  }

  // First step of the string decoding: single-character strings get an extra XOR
  private static final char[] toXorChars(final String k)
  {
    final char[] chars = k.toCharArray();

    // When the input has fewer than two characters, its first character is XORed with 'K' before
    // decodeChars runs.
    if (chars.length < 2)
      chars[0] ^= 'K';
    return chars;
  }

  // Second step: XOR each character with a key cycling over five values
  private static final String decodeChars(final char[] chars)
  {
    for (int i = 0, max = chars.length; max > i; i++)
    {
      // Positions cycle through five key values by i % 5, so a character's key depends only on its
      // index.
      switch (i % ((int) 5))
      {
        case 0:
          chars[i] ^= (char) 19;
          break;

        case 1:
          chars[i] ^= (char) 23;
          break;

        case 2:
          chars[i] ^= (char) 115;
          break;

        case 3:
          chars[i] ^= (char) 33;
          break;

        default:
          chars[i] ^= (char) 75;
      }
    }
    return new String(chars).intern();
  }
}
