/*
 * A JFileChooser subclass that can check the chosen file or files before letting the dialog close.
 * Every approval first hands the selected file's parent folder to WDAPIFichier.setCachedPath. In
 * save mode an existing file needs a yes/no overwrite confirmation. In open mode a missing file
 * gets a warning. Both booleans are fixed at construction, and all message text comes from WDMSG
 * using keys held in decodedStrings.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class ConfirmingFileChooser extends JFileChooser {
   /**
    * When false, approveSelection skips every check and closes at once through the final super
    * call.
    */
   private final boolean validateSelection;
   /**
    * True means "ask before overwriting an existing file"; false means "warn when a chosen file
    * does not exist".
    */
   private final boolean saveMode;
   /**
    * Message keys: entries 1 and 2 are the overwrite confirmation's title and formatted body, and
    * entries 0 and 3 are the missing-file warning's title and text.
    */
   private static String[] decodedStrings = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
         xorDecode(toXorChars(""))};

   public void approveSelection() {
      boolean i = WDAPIFichier.flowFlag;
      if (this.getSelectedFile() != null) {
         // This runs before any check, so the folder is recorded even when the checks below then
         // refuse the selection.
         WDAPIFichier.setCachedPath(this.getSelectedFile().getParent());
      }

      if (this.validateSelection) {
         File single;
         if (!this.isMultiSelectionEnabled()) {
            single = this.getSelectedFile();
            if (single.exists()) {
               // Existing file: ask before overwriting in save mode
               if (this.saveMode) {
                  // Option type 0 is YES_NO_OPTION and message type 2 is WARNING_MESSAGE. Any
                  // answer other than 0 (YES_OPTION), including closing the box, returns without
                  // approving, so the chooser stays open.
                  int selector = JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(decodedStrings[2], single.toString()), WDMSG.getMessage(decodedStrings[1]), 0, 2);
                  if (selector != 0) {
                     return;
                  }

                  super.approveSelection();
                  if (!i) {
                     return;
                  }
               }

               super.approveSelection();
               if (!i) {
                  return;
               }
            }

            // Missing file: only accepted in save mode
            if (!this.saveMode) {
               // Message type 2 is WARNING_MESSAGE; the file name goes on the first line and the
               // localized text below it.
               JOptionPane.showMessageDialog(this, single.getName() + "\n" + WDMSG.getMessage(decodedStrings[3]), WDMSG.getMessage(decodedStrings[0]), 2);
               if (!i) {
                  return;
               }
            }

            super.approveSelection();
            if (!i) {
               return;
            }
         }

         StringBuffer aDejaExistants = new StringBuffer("");
         File[] selectedFiles = this.getSelectedFiles();

         // jText counts the files that passed, in order. A refusal breaks out of checkFile before
         // the increment. For example, with three files where the user declines overwriting the
         // second, jText stays 1, 1 != 3, and the method returns without approving.
         int jText = 0;
         while (true) {
            checkFile: {
               if (jText < selectedFiles.length) {
                  if (selectedFiles[jText].exists()) {
                     // Multi-selection applies the same per-file rules as the single-file branch,
                     // with the overwrite question asked once per existing file.
                     if (this.saveMode && JOptionPane.showConfirmDialog(this, WDMSG.formatMessage(decodedStrings[2], selectedFiles[jText].toString()), WDMSG.getMessage(decodedStrings[1]), 0, 2) != 0) {
                        break checkFile;
                     }
                  } else if (!this.saveMode) {
                     JOptionPane.showMessageDialog(this, selectedFiles[jText].getName() + "\n" + WDMSG.getMessage(decodedStrings[3]), WDMSG.getMessage(decodedStrings[0]), 2);
                     if (!i) {
                        break checkFile;
                     }
                  }

                  ++jText;
                  if (!i) {
                     continue;
                  }
               }
            }

            // Approve only when every selected file passed the checks
            if (jText == selectedFiles.length) {
               super.approveSelection();
               if (i) {
                  break;
               }
            }

            return;
         }
      }

      super.approveSelection();
   }

   /**
    * The chooser opens in currentDirectoryPath.
    */
   ConfirmingFileChooser(String currentDirectoryPath, boolean validateSelection, boolean saveMode) {
      super(currentDirectoryPath);
      this.validateSelection = validateSelection;
      this.saveMode = saveMode;
   }

  // Helpers for the XOR-encoded string constants
  private static char[] toXorChars(String var0) {
    // A one-character input has its only char XORed with 5 before xorDecode runs; longer and empty
    // inputs pass through unchanged.
    char[] chars = var0.toCharArray();
    if (chars.length < 2 && chars.length > 0)
      chars[0] ^= 5;
    return chars;
  }

  private static String xorDecode(char[] chars) {
    // Each char is XORed with one of five key values chosen by index mod 5. Interning makes equal
    // results share one String instance.
    for (int i = 0, len = chars.length; i < len; i++) {
      chars[i] ^= switch (i % 5) {
        case 0 -> 125;
        case 1 -> 10;
        case 2 -> 7;
        case 3 -> 114;
        default -> 5;
      };
    }
    return new String(chars).intern();
  }
}
