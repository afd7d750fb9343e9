/*
 * Reads file paths from a clipboard or drag-and-drop transfer that carries Java's file-list
 * flavor. containsFileFlavor tests the offered flavors for that flavor, and getFilePaths then
 * turns each File in the list into its path string. A caller that skips the check still gets null,
 * because every failure is logged and swallowed.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.List;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class ClipboardFiles {
   /**
    * A null array gives false; otherwise flavors are compared with equals in order, and the first
    * match returns true.
    */
   public static boolean containsFileFlavor(DataFlavor[] flavors) {
      if(flavors == null) {
         return false;
      } else {
         for(int i = 0; i < flavors.length; ++i) {
            if(DataFlavor.javaFileListFlavor.equals(flavors[i])) {
               return true;
            }
         }

         return false;
      }
   }

   public static String[] getFilePaths(Transferable transferable) {
      if(transferable != null) {
         try {
            // A missing file-list flavor throws UnsupportedFlavorException, and a non-File element
            // throws ClassCastException below; both reach the catch, which logs and returns null.
            // An empty list yields an empty array.
            List list = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
            String[] paths = new String[list.size()];

            for(int i = 0; i < list.size(); ++i) {
               paths[i] = ((File)list.get(i)).getPath();
            }

            return paths;
         } catch (Exception e) {
            DebugLog.logException(errorTag, e);
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Built once at class load by unstr and then unmask, interned, and used only as the DebugLog
    * tag.
    */
   private static final String errorTag = unmask(unstr(""));

   private static String unmask(char[] buf) {
      int bufLength = buf.length;

      for(int i = 0; bufLength > i; ++i) {
         char ch = buf[i];
         int mask;
         switch(i % 5) {
         case 0:
            mask = 5;
            break;
         case 1:
            mask = 118;
            break;
         case 2:
            mask = 31;
            break;
         case 3:
            mask = 65;
            break;
         default:
            mask = 79;
         }

         buf[i] = (char)(ch ^ mask);
      }

      return (new String(buf)).intern();
   }

   private static char[] unstr(String str) {
      char[] chars = str.toCharArray();
      if (chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 79);
      }

      return chars;
   }
}
