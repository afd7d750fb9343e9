/*
 * Visits class members and copies each value between the member and the item of an HFFichier that
 * has the same name. The direction is fixed at construction by bFichierVersMemoire. The item name
 * is the member's mapping when set, otherwise its own name, with a class-level prefix removed when
 * present. Members without a value reference, and names the file does not know, are skipped
 * silently.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.Visitor;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.database.model.HFFichier;
import fr.pcsoft.wdjava.database.model.HFRubrique;

class MemberFileCopier
implements Visitor<WDClasse.Membre>
{

  private static final String decodedText = decode(toChars(""));
  /**
   * True copies from the file item into the member; false copies from the member into the file
   * item.
   */
  final boolean bFichierVersMemoire;
  final HFFichier fichier;
  final WDClasse owner;

	MemberFileCopier(WDClasse owner,HFFichier fichier,boolean bFichierVersMemoire)
  {
    this.owner = owner;
    this.fichier = fichier;
    this.bFichierVersMemoire = bFichierVersMemoire;
  }

  @Override
  public void visit(final WDClasse.Membre membre)
  {
    // Members without a value reference have nothing to copy and are ignored.
    if (membre.m_refMembre != null)
    {
      String strRubrique;
      if (StringComparator.isEmpty(membre.m_strMapping))
      {
        strRubrique = membre.m_strNomMembre;
      }
      else
      {
        strRubrique = membre.m_strMapping;
      }
      
      // A name that starts with the prefix is matched without it.
      if (strRubrique.startsWith(decodedText))
      {
        strRubrique = strRubrique.substring(decodedText.length());
      }
      
      // When the file has no item with this name, the member and the file stay unchanged.
      final HFRubrique cellule = fichier.getRubrique(strRubrique);
      if (cellule != null)
      {
        if (bFichierVersMemoire)
        {
          membre.m_refMembre.setValeur(((WDObjet)cellule).getValeur());
        }
        else
        {
          ((WDObjet)cellule).setValeur(membre.m_refMembre.getValeur());
        }
      }
    }
  }

  // Decodes the masked string constants of this class
  private static char[] toChars(String str)
  {
    // Produces a fresh array that decode then rewrites in place.
    char[] chars = str.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0xd;
    }
    return chars;
  }

  private static String decode(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 59;
          break;
        case 1:
          key = 103;
          break;
        case 2:
          key = 99;
          break;
        case 3:
          key = 1;
          break;
        default:
          key = 13;
          break;
      }
      // Each character is XORed with one of five keys chosen by its index modulo 5, and the result
      // is interned.
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
