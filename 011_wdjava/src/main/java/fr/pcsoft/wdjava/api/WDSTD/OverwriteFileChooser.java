/*
 * A JFileChooser whose approveSelection checks every chosen file against two flags set at
 * construction before letting the selection through. With validation on and overwriting allowed,
 * each existing file needs a Yes in a confirmation box. With validation on and overwriting not
 * allowed, a file that does not exist is refused with a warning. Any refusal leaves the chooser
 * open. Before any check, the parent folder of the selection is handed to WDAPIFichier as the new
 * default directory.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
* Sélecteur de fichiers qui gère la confirmation d'écrasement des fichiers
*/
class OverwriteFileChooser extends JFileChooser
{
   /**
    * validateSelection switches all checks on or off. overwriteAllowed chooses which case is
    * checked: when true, existing files need confirmation; when false, missing files are rejected.
    */
   private final boolean validateSelection;
   private final boolean overwriteAllowed;

   private static String[] texts = {decode(xorChars("")), decode(xorChars("")), decode(xorChars("")), decode(xorChars(""))};

   OverwriteFileChooser(boolean driverCall, boolean rewrite)
   {
      super();
      validateSelection = driverCall;
      overwriteAllowed = rewrite;
   }
   
	/**
	 * Sélection d'un fichier ou d'un répertoire avec la boîte de dialogue
	 * 
	 */
	public void approveSelection()
	{
      File f;
      String cur = "";
      if (getSelectedFile() != null)
      {
         // This runs even when the selection is later refused, so the remembered directory follows
         // the last attempt.
         WDAPIFichier.setDefaultDir(getSelectedFile().getParent());
      }
	   if (validateSelection)
      {
         /* On doit valider toute la sélection, en écrasant éventuellement les fichiers */
   		if (isMultiSelectionEnabled())
         {
            int i;
            cur = "";
            File selected[] = getSelectedFiles();
           	// The loop stops at the first refused file. For example, with three files where the
           	// second is refused, i stays at 1, the check below fails and nothing is approved.
           	for (i=0; i<selected.length; i++)
           	{
           	   f = selected[i];
               if (f.exists())
               {
               	if (overwriteAllowed)
                  {
            	      if (JOptionPane.showConfirmDialog(this, WDMSG.formatErrorMessage(texts[2], f.toString()), WDMSG.getErrorMessage(texts[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.YES_OPTION)
            	      {
            	         break;
                     }
                  }
               }
               else
               {
                  if (!overwriteAllowed)
                  {
               	   JOptionPane.showMessageDialog(this, f.getName() + "\n" + WDMSG.getErrorMessage(texts[3]), WDMSG.getErrorMessage(texts[1]), JOptionPane.WARNING_MESSAGE);
                     break;
                  }
               }
  			   }
   			// Approval needs every file to pass. An empty selection has length 0, so i is 0 and it
   			// is approved.
   			if (i == selected.length)
   			{
   				super.approveSelection();
   			}
            return;
         }
         else
         {
         	f = getSelectedFile();
      		if (f.exists())
            {
            	// A single file follows the same rules: with overwriting allowed an existing file
            	// needs Yes; otherwise it is accepted as it is.
            	if (overwriteAllowed)
               {
               	if (JOptionPane.showConfirmDialog(this, WDMSG.formatErrorMessage(texts[2], f.toString()), WDMSG.getErrorMessage(texts[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
            		{
            			super.approveSelection();
            		}
               }
               else
               {
        				super.approveSelection();
               }
            }
            else
            {
            	// A missing file is refused only when overwriting is not allowed, and the chooser
            	// then stays open for another choice.
            	if (!overwriteAllowed)
            	{
         	   	JOptionPane.showMessageDialog(this, f.getName() + "\n" + WDMSG.getErrorMessage(texts[3]), WDMSG.getErrorMessage(texts[1]), JOptionPane.WARNING_MESSAGE);
               }
               else
               {
         		   super.approveSelection();
               }
            }
         }
 		}
      else
      {
   		// Without validation the selection is approved as it is.
   		super.approveSelection();
      }
	}

   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static char[] xorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2) chars[0] = (char)(chars[0] ^ 73);
      return chars;
   }
   
   //--------------------------------------------------------------------------------------
   // Decode
   //--------------------------------------------------------------------------------------
   private static String decode(char[] enc)
   {
      // Each character is XORed with one of five constants chosen by its index modulo 5, then the
      // string is interned.
      for (int i=0, len=enc.length; i<len; i++)
      {
         switch (i % 5)
         {
            case 0: enc[i] = (char)(enc[i] ^ 32); break;
            case 1: enc[i] = (char)(enc[i] ^ 15); break;
            case 2: enc[i] = (char)(enc[i] ^ 96); break;
            case 3: enc[i] = (char)(enc[i] ^ 30); break;
            default: enc[i] = (char)(enc[i] ^ 73); break;
         }
      }
      return new String(enc).intern();
   }
}
