/*
 * Wraps Swing's file chooser as a dialog handle set up from flag bits and a delimited filter list.
 * It remembers the last chosen folder in a static field, which starts from the system preference
 * store. The constructor sets the start folder, title, selection mode and filters. show3 then
 * opens a save or open dialog over the current window and stores the outcome, approveSelection
 * checks whether files exist before accepting them, and getTitle builds the chosen path string
 * from the stored result. Calls must come in that order, because getTitle returns an empty string
 * until the dialog reports approval.
 */
package fr.pcsoft.wdjava.file.chooser;

import fr.pcsoft.wdjava.core.application.PreferenceScope;
import fr.pcsoft.wdjava.core.application.PreferenceStore;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import fr.pcsoft.wdjava.ui.dialogue.DialogHandle;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class FileChooser extends JFileChooser implements DialogHandle {
   /**
    * Shared by every chooser in the process. It is read once at class load, updated on each
    * approval, and used as the start folder when none is given.
    */
   private static String lastDirectory = PreferenceStore.getValue(PreferenceScope.SYSTEM, decodeString(decodeChars("")), "");
   private int dialogFlags = 0;
   private String filterSuffix = "";
   /**
    * Starts at 1 (JFileChooser.CANCEL_OPTION), so getTitle returns an empty string if show3 was
    * never called.
    */
   private int result = 1;
   private static final String[] labelKeys = new String[]{decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};

   /**
    * An empty title falls back to the current window's title, or to an empty string when there is
    * no window. Non-empty wildcards become the preselected file. An empty start folder falls back
    * to lastDirectory.
    */
   public FileChooser(String start, String wildcards, String title, String filters, String defaultExtension, int argFlags) {
      this.dialogFlags = argFlags;
      this.filterSuffix = defaultExtension;
      FenetreBase _window = WDAppelContexte.getContexte().getFenetreEnCours();
      String _start = WDFileUtils.normalizePath(start);
      wildcards = WDFileUtils.normalizePath(wildcards);
      if(title == null || title.equals("")) {
         if(_window != null) {
            title = _window.getTitreFenetre();
         } else {
            title = "";
         }
      }

      if(_start.equals("")) {
         _start = lastDirectory;
      }

      if(!wildcards.equals("")) {
         this.setSelectedFile(WDFileUtils.toFile(wildcards));
      }

      this.setCurrentDirectory(new File(_start));
      // Flag bit 16 turns on multi-selection. Bits 1 and 4 are read later by isSaveMode and
      // hasExistenceCheck.
      this.setMultiSelectionEnabled((this.dialogFlags & 16) == 16);
      this.setDialogTitle(title);
      // Removes the accept-all filter, so only the filters built from the filters argument are
      // offered.
      this.setAcceptAllFileFilterUsed(false);
      // Each run of text between delimiter characters taken from labelKeys[0] becomes one
      // PatternFileFilter, in order. getTitle later uses the same labelKeys[0] to join several
      // paths.
      StringTokenizer filterTokens = new StringTokenizer(filters, labelKeys[0]);

      while(filterTokens.hasMoreElements()) {
         String arby = filterTokens.nextToken();
         this.addChoosableFileFilter(new PatternFileFilter(arby));
      }

      // Selects the first filter added, which makes the first token of filters the default.
      if(this.getChoosableFileFilters() != null && this.getChoosableFileFilters().length > 0) {
         this.setFileFilter(this.getChoosableFileFilters()[0]);
      }

   }

   /**
    * Only resets the default extension, so a later getTitle on this instance no longer appends it.
    * Subclasses extend this method.
    */
   public void close() {
      this.filterSuffix = "";
   }

   /**
    * Blocks until the dialog closes. The owner is the current window's component cast to JFrame,
    * or null when there is no current window. result becomes APPROVE_OPTION (0) only when
    * approveSelection passed the choice on to the superclass.
    */
   public void show3() {
      FenetreBase _window = WDAppelContexte.getContexte().getFenetreEnCours();
      if(this.isSaveMode()) {
         this.result = this.showSaveDialog(_window != null?(JFrame)_window.getUIComp():null);
      } else {
         this.result = this.showOpenDialog(_window != null?(JFrame)_window.getUIComp():null);
      }

   }

   private final boolean isSaveMode() {
      return (this.dialogFlags & 1) == 1;
   }

   private final boolean hasExistenceCheck() {
      return (this.dialogFlags & 4) == 4;
   }

   /**
    * Records the parent of getSelectedFile as lastDirectory before any check, so even a rejected
    * choice changes the remembered folder. With flag 4 set, open mode rejects missing files with a
    * warning and save mode asks before overwriting existing ones. Declining keeps the chooser
    * open.
    */
   public void approveSelection() {
      if(this.getSelectedFile() != null) {
         lastDirectory = this.getSelectedFile().getParent();
      }

      if(this.hasExistenceCheck()) {
         int j;
         int choice2;
         if(this.isMultiSelectionEnabled()) {
            File[] selectedFiles = this.getSelectedFiles();

            // The loop breaks at the first refused overwrite or missing file, which leaves j below
            // the array length so the selection is not approved. For example, with three files in
            // open mode and the second one missing, the loop stops at j = 1.
            for(j = 0; j < selectedFiles.length; ++j) {
               if(selectedFiles[j].exists()) {
                  if(this.isSaveMode()) {
                     choice2 = JOptionPane.showConfirmDialog(this, MessageBuilder.getMessage(labelKeys[3], selectedFiles[j].toString()), MessageBuilder.getMessage(labelKeys[2], new String[0]), 0, 2);
                     // showConfirmDialog returns 0 for Yes. Any other answer, including closing
                     // the box, stops the loop.
                     if(choice2 != 0) {
                        break;
                     }
                  }
               } else if(!this.isSaveMode()) {
                  JOptionPane.showMessageDialog(this, selectedFiles[j].getName() + "\n" + MessageBuilder.getMessage(labelKeys[4], new String[0]), MessageBuilder.getMessage(labelKeys[1], new String[0]), 2);
                  break;
               }
            }

            if(j == selectedFiles.length) {
               super.approveSelection();
            }

            // Returns here so the single-file branch below never runs in multi-selection mode.
            return;
         }

         File selectedFile = this.getSelectedFile();
         if(selectedFile.exists()) {
            if(this.isSaveMode()) {
               j = JOptionPane.showConfirmDialog(this, MessageBuilder.getMessage(labelKeys[3], selectedFile.toString()), MessageBuilder.getMessage(labelKeys[2], new String[0]), 0, 2);
               if(j == 0) {
                  super.approveSelection();
               }
            } else {
               super.approveSelection();
            }
         } else if(!this.isSaveMode()) {
            JOptionPane.showMessageDialog(this, selectedFile.getName() + "\n" + MessageBuilder.getMessage(labelKeys[4], new String[0]), MessageBuilder.getMessage(labelKeys[1], new String[0]), 2);
         } else {
            // In save mode, a file that does not exist yet is accepted without asking.
            super.approveSelection();
         }
      } else {
         super.approveSelection();
      }

   }

   /**
    * Returns what showOpenDialog or showSaveDialog returned, or 1 if show3 has not run.
    */
   public int getResult() {
      return this.result;
   }

   /**
    * Builds the chosen path text, but only after approval. In save mode, a file the current filter
    * rejects gets the default extension added, or the filter's own extension when there is no
    * default. With flag 4 in open mode, files that do not exist are dropped. For example, in save
    * mode with defaultExtension ".txt" and a filter that rejects /tmp/report, the result is
    * /tmp/report.txt.
    */
   public String getTitle() {
      if(this.result == 0) {
         int i;
         File[] selectedFiles;
         if(this.isMultiSelectionEnabled()) {
            FileFilter selectedFile = this.getFileFilter();
            StringBuffer file = new StringBuffer("");
            selectedFiles = this.getSelectedFiles();

            for(i = 0; i < selectedFiles.length; ++i) {
               String value = "";
               // At this point value holds only the suffix; the path is put in front of it below.
               if(this.isSaveMode() && !selectedFile.accept(selectedFiles[i])) {
                  if(!this.filterSuffix.equals("")) {
                     value = value + this.filterSuffix;
                  } else if(selectedFile instanceof PatternFileFilter) {
                     value = ((PatternFileFilter)selectedFile).getExtension();
                  }
               }

               if(this.hasExistenceCheck() && !this.isSaveMode()) {
                  if(selectedFiles[i].exists()) {
                     value = selectedFiles[i] + value;
                  }
               } else {
                  value = selectedFiles[i] + value;
               }

			   // The separator goes only between two non-empty parts, so skipped missing files
			   // leave no empty entries. For example, a, a missing b, and c join as a, separator,
			   // c.
			   if (!file.toString().equals("") && !value.equals("")) {
				   file.append(labelKeys[0]);
			   }

               file.append(value);
            }

            return file.toString();
         } else {
            FileFilter selectedFile = this.getFileFilter();
            File file = this.getSelectedFile();
            String value = "";
            if(this.isSaveMode() && !selectedFile.accept(file)) {
               if(!this.filterSuffix.equals("")) {
                  value = value + this.filterSuffix;
               } else if(selectedFile instanceof PatternFileFilter) {
                  value = ((PatternFileFilter)selectedFile).getExtension();
               }
            }

            // Applies the same existence and suffix rules as the loop above, to the single
            // selected file.
            if(this.hasExistenceCheck() && !this.isSaveMode()) {
               if(file.exists()) {
                  value = file + value;
               }
            } else {
               value = file + value;
            }

            return value;
         }
      } else {
         return "";
      }
   }

   // XOR-decodes the constant strings
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 36);
      }

      return chars;
   }

   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 62;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 87;
            break;
         default:
            key = 36;
         }

         chars[i] = (char)(current ^ key);
      }

      return (new String(chars)).intern();
   }
}
