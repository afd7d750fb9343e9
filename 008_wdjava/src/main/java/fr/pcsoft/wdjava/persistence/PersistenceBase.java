/*
 * Builds a persistence store from a numeric support type and holds the save logic that the stores
 * share. Before a window or table is saved, its node name is rebuilt whenever it is empty or was
 * recorded for another storage type, and the new name is written back with this store's type. The
 * geometry or layout values are then turned into strings and handed to saveGeometry or saveLayout.
 * Helper methods build the node paths for parents and columns.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampParent;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneIndexee;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

public abstract class PersistenceBase implements PersistenceStorage {
   /**
    * Message key used when create gets an unknown support type.
    */
   private static final String messageKey = unscramble(toScrambleChars(""));
   
   /**
    * Types 1 and 2 receive obj.toString(), while types 3 and 4 both create an XmlStore from the
    * raw obj with mode 0 or 1. If raiseError returns for any other type, the result is null.
    */
   public static PersistenceStorage create(int typeSupport, Object obj) {
      PersistenceStorage s = null;
      switch (typeSupport) {
         case 1:
            s = new PreferencesPersistence(obj.toString());
            break;
         case 2:
            s = new PersistenceStore(obj.toString());
            break;
         case 3:
            s = new XmlStore(obj,0);
            break;
         case 4:
            s = new XmlStore(obj,1);
            break;
         default:
            WDErreurManager.raiseError(ErrorMessages.getMessage(messageKey));
            break;
      }
      return s;
   }


   public void saveWindow(WDFenetre winFen) {
      String pathName = winFen.getNomNoeudPersistance();
      // Rebuilding when the support type differs keeps a name made for one storage from being used
      // by another.
      if (pathName.equals("") || (winFen.getTypeSupportPersistance() != this.getStorageType()))
      {
         pathName = buildNodeName((ElementUI)winFen);
         winFen.setNomNoeudPersistance(pathName,this.getStorageType());
      }      
      Dimension dim = winFen.getDimensionNonMaximisee();
      // If there is no non-maximized size, nothing is saved, not even the position.
      if (dim==null)
         return;
      int wid = dim.width;
      int hei = dim.height;
      // Width and height are joined with no separator, so 800 and 600 give "800600". The position
      // is built the same way.
      String size = wid + "" + hei;
      String position;
      String maximized;

      Point pos = winFen.getPositionNonMaximisee();
      // For a window placed relative to its mother, the position is stored as an offset from the
      // mother's frame. With pos.x 300 and a frame x of 100, the stored x is 200.
      if (winFen.estRelatifMere() && (winFen.getFenetreMere()!=null)) {
         Window winFrame = ((WDFenetre)winFen.getFenetreMere()).getFenetre();
         position = (pos.x - winFrame.getX()) + "" + (pos.y - winFrame.getY());
      } else {
         position = pos.x + "" + pos.y;
      }
      boolean isMax;
      // Requires the window to be a JFrame. Only the MAXIMIZED_BOTH state counts as maximized, so
      // a window maximized in one direction is saved as not maximized.
      isMax = (((JFrame)winFen.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH);
      maximized = (new WDBooleen(isMax)).getString();
      saveGeometry(pathName, size, position, maximized, winFen.getChecksum());
   }
   
   /**
    * Writes a single table entry first, holding the initial width and the checksum, with its
    * column fields empty and the last flag false. Then one entry is written for each child column,
    * with the last flag true and an empty checksum.
    */
   public void saveTable(PersistentField winTable, boolean withInitialSize) {
      if (!winTable.isTable())
         return;
      String pathTable = winTable.getNomNoeudPersistance();
      
      if (pathTable.equals("") || (winTable.getTypeSupportPersistance() != this.getStorageType()))
      {
         pathTable = buildNodeName((ElementUI)winTable);
         winTable.setNomNoeudPersistance(pathTable,this.getStorageType());
      } 
      String initialSize = winTable._getLargeurInitiale() + "";
      saveLayout(pathTable, initialSize, "", "", "", "", "", winTable.getChecksum(),false);
      ChampBase fils;
      String columnPath;
      // Every child is cast to ColonneIndexee, so a child of another type would throw a
      // ClassCastException.
      Iterator lstFils = ((ChampParent)winTable).getLstFils();
      while (lstFils.hasNext()) {
         fils = (ChampBase) lstFils.next();
         String index = ((ColonneIndexee)fils).getIndiceCreation() + "";
         String position = ((ColonneIndexee)fils).getIndiceCourant() + "";
         String initialWidth = fils.getLargeurInitiale().getString();
         String width;
         String visible; 
         String widthRef = "";  
         // withInitialSize saves the initial width in place of the current width, which resets the
         // stored column width.
         if (withInitialSize)
            width = fils.getLargeurInitiale().getString();
         else
            width = fils.getLargeur().getString();
         
         visible = new WDBooleen(fils.isVisible()).getString();
         
         // Column keys use the table path, the store's sub-key and the column name in lower case.
         columnPath = pathTable + this.getSubKey() + fils._getNom().toLowerCase();
         saveLayout(columnPath,widthRef, index, position, initialWidth, width, visible, "",true);
      }   
   }
 
   /**
    * Walks up the parents recursively, putting basePath and each parent's name in front of the
    * path. With path "X", parent "P", grandparent "G" and basePath "/", the result is first "/PX"
    * and then "/G/PX". A field with no parent returns path unchanged.
    */
   public String buildParentPath(String path, PersistentField winField, String basePath) {
      ChampBase winParent = winField.getSuperChamp();
      if (winParent !=null) {
         String realPath = basePath + winParent._getNom() + path;
         realPath = this.buildParentPath(realPath,(PersistentField)winParent, basePath);
         return (realPath);
      } 
      return path;
   }
   
   /**
    * Returns null for any element that is not a column. Here the column name keeps its case, while
    * saveTable lower-cases it.
    */
   public String buildColumnPath(ElementUI pColonne){
      String pathCol = null;
      if (pColonne.isColonne()) {
         String pathTable = buildNodeName((ElementUI)pColonne.getPere());
         pathCol = pathTable + this.getSubKey() + pColonne._getNom();
      }      
      return pathCol;
   }

   /**
    * Does nothing in this class.
    */
   public void flush() {
      
   }

// first step of decoding an obfuscated string constant
private static char[] toScrambleChars(String value){
// Only a one-character input changes. The net key on its character is 0x16^0x5F = 0x49.
char[] c = value.toCharArray(); if(c.length<2 && c.length>0)
c[0] ^= 0x16; return c; }

// xors each char with a 5-byte repeating key
private static String unscramble(char[] encrypted) {
  int len = encrypted.length;
  for(int i=0;i<len;i++) {
    char c = encrypted[i];
    switch(i%5) {
      case 0:
        c = (char)(c^0x5F);
        break;
      case 1:
        c = (char)(c^0x3C);
        break;
      case 2:
        c = (char)(c^0x3F);
        break;
      case 3:
        c = (char)(c^0x7E);
        break;
      default:
        c = (char)(c^0x16);
    }
    encrypted[i] = c;
  }
  // Each character has been XORed in place, so the input array is changed as well.
  return new String(encrypted).intern();
}

}
