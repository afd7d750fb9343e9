/*
 * Collects child objects in insertion order and writes them as a dictionary in which named entries
 * and stream attachments each get their own nested sub-dictionary. Children enter a lazily created
 * list through addNamed and addAttachment; findNamed searches that list, and getLabel passes the
 * call on to each child before dropping the list. writeBody needs each child's getDetail id to be
 * positive by the time it runs.
 */
package fr.pcsoft.wdjava.font.standard;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class ElementGroup extends PdfObject {
   /**
    * Null until the first child is added and again after getLabel, so a non-null list always holds
    * at least one child.
    */
   private LinkedList<PdfObject> children = null;
   private static final String[] strings;

   /**
    * Calls getLabel on every child in order, then clears and drops the list; a second call does
    * nothing, and a later writeBody emits an empty dictionary.
    */
   @Override
   public void getLabel() {
      if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            PdfObject child = (PdfObject)iterator.next();
            child.getLabel();
         }

         this.children.clear();
         this.children = null;
      }

   }

   private final boolean addChild(PdfObject child) {
      if (this.children == null) {
         this.children = new LinkedList();
      }

      return this.children.add(child);
   }

   boolean addNamed(PdfEntry entry) {
      return this.addChild(entry);
   }

   /**
    * Returns the first PdfEntry whose getName matches ignoring case; other child types are
    * skipped, and null is returned when the list is absent or nothing matches.
    */
   final PdfEntry findNamed(String name) {
      if (this.children == null) {
         return null;
      } else {
         Iterator iterator = this.children.iterator();

         PdfObject child;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            child = (PdfObject)iterator.next();
         } while(!(child instanceof PdfEntry) || !((PdfEntry)child).getName().equalsIgnoreCase(name));

         return (PdfEntry)child;
      }
   }

   final boolean addAttachment(PdfStream stream) {
      return this.addChild(stream);
   }

   @Override
   protected void writeBody(PdfDocument document) throws IOException {
      CompressedWriter writer = document.getWriter();
      writer.beginDict();
      if (this.children != null) {
         StringBuilder entries = null;
         StringBuilder attachments = null;
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            PdfObject child = (PdfObject)iterator.next();
            // The two type checks are independent, so a child that passes both is added to both
            // builders with the same id.
            int id = child.getDetail();
            if (child instanceof PdfEntry) {
               if (entries == null) {
                  entries = new StringBuilder();
               }

               DebugAssert.assertGreater(id, 0L, strings[3]);
               // For id 12 this appends strings[7], then "12 12", then strings[2]; entries follow
               // one another with nothing between them beyond those constants.
               entries.append(strings[7]).append(id).append(' ').append(id).append(strings[2]);
            }

            if (child instanceof PdfStream) {
               if (attachments == null) {
                  attachments = new StringBuilder();
               }

               DebugAssert.assertGreater(id, 0L, strings[6]);
               attachments.append(strings[4]).append(id).append(' ').append(id).append(strings[2]);
            }
         }

         // A group is written only when it has at least one child: a key line, then its
         // accumulated text inside a nested '<<' and '>>' pair.
         if (entries != null) {
            writer.writeLine(strings[0]);
            writer.beginDict();
            writer.writeText(entries.toString());
            writer.endDict();
         }

         if (attachments != null) {
            writer.writeLine(strings[1]);
            writer.beginDict();
            writer.writeText(attachments.toString());
            writer.endDict();
         }

         // Written whenever the list exists, even when no child was a PdfEntry or a PdfStream.
         writer.writeLine(strings[5]);
      }

      writer.endDict();
   }

   static {
      strings = new String[]{xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars("")), xorDecode(xorChars(""))};
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      int first;
      if (chars.length < 2) {
         first = 0;
         chars[first] = (char)(chars[0] ^ 116);
      }

      return chars;
   }

   private static String xorDecode(char[] chars) {
      int length = chars.length;
      char[] result = chars;

      for(int i = 0; (length = length) > i; ++i) {
         int index = i;
         char current = result[i];
         byte key;
         switch (i % 5) {
            case 0:
               key = 16;
               break;
            case 1:
               key = 90;
               break;
            case 2:
               key = 106;
               break;
            case 3:
               key = 85;
               break;
            default:
               key = 116;
         }

         result[index] = (char)(current ^ key);
      }

      return (new String(result)).intern();
   }
}
