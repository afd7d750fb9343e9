/*
 * Turns a button click in FileConflictDialog into a result code. The action command is compared
 * against four labels fetched through WDMSG from decoded keys. A match stores 1, 0, 4 or 2 in the
 * owner through setResult, and the owner is then hidden. Because the owner is modal, hiding it
 * hands control back to the code that showed it.
 */
package fr.pcsoft.wdjava.framework.file.dialog;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Listener des boutons du dialogue de conflit de fichiers.
 */
class ChoiceListener implements ActionListener
{
  private static String[]encodedStrings=
  {
    xorDecode(xorSeedChars("")),
    xorDecode(xorSeedChars("")),
    xorDecode(xorSeedChars("")),
    xorDecode(xorSeedChars(""))
  };

  /**
   * Dialogue.
   */
  public JDialog dialog;

  /**
   * FileConflictDialog propriétaire.
   */
  private final FileConflictDialog owner;

  /**
   * Constructeur.<br>
   *
   * @param o FileConflictDialog
   * @param d JDialog
   */
  public ChoiceListener(final FileConflictDialog o, final JDialog d)
  {
    owner=o;
    dialog=d;
  }

  public void actionPerformed(final ActionEvent e)
  {
    // The four checks are separate ifs. A command that matches none leaves the owner's result as
    // it was, which is 0 from construction.
    if (e.getActionCommand().equals(WDMSG.getFormattedMessageD(encodedStrings[1])))
      FileConflictDialog.setResult(owner,1);
    if (e.getActionCommand().equals(WDMSG.getFormattedMessageD(encodedStrings[0])))
      FileConflictDialog.setResult(owner,0);
    if (e.getActionCommand().equals(WDMSG.getFormattedMessageD(encodedStrings[2])))
      FileConflictDialog.setResult(owner,4);
    if (e.getActionCommand()
        .equals(WDMSG.getFormattedMessageD(encodedStrings[3])))
      FileConflictDialog.setResult(owner,2);
    // The owner is hidden whatever the command was, so any button ends the dialog.
    owner.setVisible(false);
  }
  
  private static char[]xorSeedChars(String s)
  {
    char[]d=s.toCharArray();
    // A one-char array has its char XORed with 6 before the positional pass.
    if (d.length<2)
      d[0]=(char)(d[0]^6);
    return d;
  }

  private static String xorDecode(char[]d)
  {
    // Each char is XORed in place by position. For example, index 3 uses key 113, and index 4 and
    // every fifth index after it use the default key 6.
    for (int i=0,j=d.length;i<j;i++)
    {
      char[]chars=d;
      int idx=i;
      char key;
      switch(i%5)
      {
        case 0 :
        {
          key=(char)103;
          break;
        }//Case 
        case 1 :
        {
          key=(char)5;
          break;
        }//Case 
        case 2 :
        {
          key=(char)60;
          break;
        }//Case 
        case 3 :
        {
          key=(char)113;
          break;
        }//Case 
        default:
        {
          key=(char)6;
        }//Case 
      }//Select 
      chars[idx]=((char)(chars[idx]^key));
    }
    return new String(d).intern();
  }
}
