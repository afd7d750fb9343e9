/*
 * Listens to the alert window opened by MessageDialog.showModal. When the window is shown, it
 * looks up two controls by a name made of the stored window name plus a suffix from
 * decodedStrings, and hides each one that exists and is a button. When the window is hidden, it
 * unregisters itself, so each listener serves one opening only.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

final class MessageWindowListener implements FenetreListener
{
  final String windowName;

  private static final String[] decodedStrings = { decodeString(toXorChars("")),
      decodeString(toXorChars("")) };

  MessageWindowListener(String windowName)
  {
    super();
    this.windowName = windowName;
  }

  // Masque les deux boutons de la fenêtre ouverte
  public void onFenetreShown(FenetreChamp _windowBase)
  {
    // A missing control or one that is not a button is left as it is.
    ChampBase _btnAnnuler = (ChampBase) WDIndirection
        .get2(windowName + decodedStrings[0], 4);
    if (_btnAnnuler != null && _btnAnnuler.isBouton())
    {
      _btnAnnuler.setVisible(false);
    }
    ChampBase _btnValider = (ChampBase) WDIndirection
        .get2(windowName + decodedStrings[1], 4);
    if (_btnValider != null && _btnValider.isBouton())
    {
      _btnValider.setVisible(false);
    }
  }

  public void onFenetreHidden(FenetreChamp _windowBase)
  {
    // Removing itself here stops listeners from piling up, since showModal adds a new one on every
    // call.
    _windowBase.supprimerEcouteurFenetre(this);
  }

  /**
   * A single character is XORed with 54; an empty input is returned unchanged.
   */
  private static char[] toXorChars(String _chars)
  {
    char[] _charsXor = _chars.toCharArray();
    if (_charsXor.length < 2 && _charsXor.length > 0)
    {
      _charsXor[0] ^= (byte) 54;
    }
    return _charsXor;
  }

  /**
   * XORs each character in place with a key chosen by position modulo 5 (66, 125, 15, 96, 54),
   * then interns the result.
   */
  private static String decodeString(char[] _charsXor)
  {
    int i = 0, len = _charsXor.length;
    while (i < len)
    {
      char c = _charsXor[i];
      char cKey;
      switch (i % 5)
      {
        case 0:
          cKey = 66;
          break;
        case 1:
          cKey = 125;
          break;
        case 2:
          cKey = 15;
          break;
        case 3:
          cKey = 96;
          break;
        default:
          cKey = 54;
      }
      _charsXor[i] = (char) (c ^ cKey);
      i++;
    }
    return new String(_charsXor).intern();
  }
}
