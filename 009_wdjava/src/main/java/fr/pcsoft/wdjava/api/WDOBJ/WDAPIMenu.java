/*
 * Implements the menu operations of the runtime API: marking, unmarking, hiding and relabelling
 * menu options, reading their state, and opening popup menus. Each option operation follows the
 * same path: findWindow resolves the window argument (empty string means the current window of
 * WDAppelContexte), then findOptionMenu locates the option inside it by number or by name. Only
 * then is the WDOptionMenu read or changed. Errors are reported through WDAPIJava.throwError, with
 * text built from WDMSG message keys held in tableauInfosDyn. The one-argument overloads pass an
 * empty WDChaine as the window, and the English-named methods only delegate to the French ones.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JPopupMenu;

public class WDAPIMenu {
   /**
    * Message keys built once at class initialisation by running each literal through prepareChars
    * and then decodeString. Each public operation passes its own entry through WDMSG.getMessage as
    * the label for its error reports (4 for marking, 21 for unmarking, 18 for state, 0 for hiding,
    * 20 for reading the mark, 17 and 19 for the two state setters, 12 for labels, 5 for popups).
    * The helpers use the other entries to build the rest of the error text.
    */
   private static String []	tableauInfosDyn = {
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
      decodeString(prepareChars("")),
   };

   /**
    * Resolves the window, which must be open, then the option, and checks the option. If
    * findWindow gives null, nothing is changed.
    */
   public static void menuMarque(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDOptionMenu optionMenu;

      WDFenetre fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[4]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[4]), fenetre);
         // No null check is needed here because findOptionMenu returns an option found by position
         // or by name, or reports an error.
         optionMenu.setCochee(true);
      }
   }

   /**
    * An empty WDChaine makes findWindow fall back to the current window of the call context.
    */
   public static void menuMarque(WDObjet pNomOption) {
      menuMarque(new WDChaine(""),pNomOption);
   }

   /**
    * English-named alias; menuUnMark, MenuStatus, menuIsMarked, menuSelectMinus, menuLabel and
    * popupField follow the same pattern of pure delegation.
    */
   public static void menuMark(WDObjet pNomFenetre,WDObjet pNomOption) {
      menuMarque(pNomFenetre,pNomOption);
   }

   public static void menuMark(WDObjet pNomOption) {
      menuMarque(pNomOption);
   }

   /**
    * Mirror of menuMarque: same lookup, but clears the check mark. It reports errors under its own
    * entry 21.
    */
   public static void menuDemarque(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDOptionMenu optionMenu;

      WDFenetre fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[21]),true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[21]), fenetre);
         optionMenu.setCochee(false);
      }
   }

   public static void menuDemarque(WDObjet pNomOption) {
      menuDemarque(new WDChaine(""),pNomOption);
   }

   public static void menuUnMark(WDObjet pNomFenetre,WDObjet pNomOption) {
      menuDemarque(pNomFenetre,pNomOption);
   }

   public static void menuUnMark(WDObjet pNomOption) {
      menuDemarque(pNomOption);
   }

   /**
    * Returns the option's state as given by getEtat. If no window was resolved, it returns a fresh
    * WDEntier of 0.
    */
   public static WDEntier menuEtat(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDEntier retour = new WDEntier(0);
      WDOptionMenu optionMenu;

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[18]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[18]), fenetre);
         retour = optionMenu.getEtat();
      }
      return retour;
   }
   
   public static WDEntier menuEtat(WDObjet pNomOption) {
      return menuEtat(new WDChaine(""),pNomOption);
   }
   
   public static WDEntier MenuStatus(WDObjet pNomFenetre,WDObjet pNomOption) {
      return menuEtat(pNomFenetre,pNomOption);
   }

   public static WDEntier MenuStatus(WDObjet pNomOption) {
      return menuEtat(pNomOption);
   }
   /**
    * Hides the option through setVisible(false). Nothing in this class makes an option visible
    * again.
    */
   public static void menuInvisible(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDOptionMenu optionMenu;

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[0]),true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[0]), fenetre);
         optionMenu.setVisible(false);
      }
   }

   public static void menuInvisible(WDObjet pNomOption) {
      menuInvisible(new WDChaine(""),pNomOption);
   }

   /**
    * Reads the check mark set by menuMarque and menuDemarque. The default result is false when no
    * window is resolved.
    */
   public static WDBooleen menuMarquage(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDBooleen retour = new WDBooleen(false);
      WDOptionMenu optionMenu;

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[20]),true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[20]), fenetre);
         retour = optionMenu.getCochee();
      }
      return retour;
   }

   public static WDBooleen menuMarquage(WDObjet pNomOption) {
      return menuMarquage(new WDChaine(""), pNomOption);
   }

   public static WDBooleen menuIsMarked(WDObjet pNomFenetre, WDObjet pNomOption) {
      return menuMarquage(pNomFenetre,pNomOption);
   }

   public static WDBooleen menuIsMarked(WDObjet pNomOption) {
      return menuMarquage(pNomOption);
   }

   /**
    * Writes state value 0 through setEtat, the same state that menuEtat reads back through
    * getEtat.
    */
   public static void menuSelectPlus(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDOptionMenu optionMenu;

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[17]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[17]), fenetre);
         optionMenu.setEtat(0);
      }
   }

   public static void menuSelectPlus(WDObjet pNomOption) {
      menuSelectPlus(new WDChaine(""),pNomOption);
   }

   /**
    * Writes state value 4 through setEtat. So after this call, menuEtat on the same option returns
    * whatever getEtat derives from that setting.
    */
   public static void menuSelectMoins(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDOptionMenu optionMenu;

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[19]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[19]), fenetre);
         optionMenu.setEtat(4);
      }
   }

   public static void menuSelectMoins(WDObjet pNomOption) {
      menuSelectMoins(new WDChaine(""),pNomOption);
   }

   public static void menuSelectMinus(WDObjet pNomFenetre, WDObjet pNomOption) {
      menuSelectMoins(pNomFenetre,pNomOption);
   }

   public static void menuSelectMinus(WDObjet pNomOption) {
      menuSelectMoins(pNomOption);
   }
   
   /**
    * Label getter. An option object or a number goes through the normal window and option lookup
    * and returns the current label; an empty WDChaine is the default result.
    */
   public static WDChaine menuLibelle(WDObjet pNomFenetre,WDObjet pNomOption) {
      WDFenetre fenetre;
      WDOptionMenu optionMenu;
      WDChaine retour = new WDChaine("");

      if (!pNomOption.isOptionMenu() && !pNomOption.isNumerique())
         return menuLibelle(pNomFenetre,pNomOption.getString());

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[12]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[12]), fenetre);
         retour = optionMenu.getLibelle();
      }
      return retour;
   }

   public static WDChaine menuLibelle(WDObjet pNomOption) {
      return menuLibelle(new WDChaine(""),pNomOption);
   }

   /**
    * Label setter that returns the label as it was before the change. getLibelle is called before
    * setLibelle on purpose, so swapping the two lines would return the new label instead.
    */
   public static WDChaine menuLibelle(WDObjet pNomFenetre,WDObjet pNomOption,String pLibelle) {
      WDFenetre fenetre;
      WDOptionMenu optionMenu;
      WDChaine retour = new WDChaine("");

      fenetre = findWindow(pNomFenetre, WDMSG.getMessage(tableauInfosDyn[12]), true);
      if (fenetre != null) {
         optionMenu = findOptionMenu(pNomOption, WDMSG.getMessage(tableauInfosDyn[12]), fenetre);
         retour = optionMenu.getLibelle();
         optionMenu.setLibelle(pLibelle);
      }
      return retour;
   }

   public static WDChaine menuLibelle(WDObjet pNomOption,String pLibelle) {
      return menuLibelle(new WDChaine(""), pNomOption,pLibelle);
   }

   public static WDChaine menuLabel(WDObjet pNomFenetre,WDObjet pNomOption) {
      return menuLibelle(pNomFenetre,pNomOption);
   }

   public static WDChaine menuLabel(WDObjet pNomOption) {
      return menuLibelle(pNomOption);
   }

   public static WDChaine menuLabel(WDObjet pNomFenetre,WDObjet pNomOption,String pLabel) {
      return menuLibelle(pNomFenetre,pNomOption,pLabel);
   }

   public static WDChaine menuLabel(WDObjet pNomOption,String pLabel) {
      return menuLibelle(pNomOption,pLabel);
   }

   /**
    * Gives the name of the field from which the popup menu of the current menu option was opened.
    * It falls back to an empty string when there is no call context, no current object, the object
    * is not a menu option, or the option has no owning menu.
    */
   public static WDChaine champContextuel() {
      ItemBase objet;
      String nom = "";

      if (WDAppelContexte.getContexte() != null) {
         objet = WDAppelContexte.getContexte().getObjetEnCours();
         // The cast to WDOptionMenu is guarded by isOptionMenu, and getMenuOption is checked for
         // null before getNomChampOuverture is read.
         if (objet!=null && objet.isOptionMenu() && ((WDOptionMenu)objet).getMenuOption() != null)  {
            nom = ((WDOptionMenu)objet).getMenuOption().getNomChampOuverture();
         }
      }
      return new WDChaine(nom);
   }

   public static WDChaine popupField() {
      return champContextuel();
   }
   
   /**
    * Opens a popup menu at explicit coordinates, relative to the main component of the current
    * window.
    */
   public static void ouvreMenuContextuel(WDObjet pMenuCtx,int posX,int posY) {
      WDMenuContextuel menuCtx=null;
      WDFenetre fenetre;

      // If the lookup raises a WDException, the method returns silently and no popup is shown.
      try {
         menuCtx = findContextMenu(pMenuCtx, WDMSG.getMessage(tableauInfosDyn[5]));
      } catch (WDException e) {
         return;
      }
      JPopupMenu popupMenu = menuCtx.getPopupMenu();

      if (popupMenu != null) {
         // Coordinates are always taken relative to the current window, never to the current
         // field. When there is no current window, nothing is shown.
         fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
         if (fenetre != null) {
            popupMenu.show(fenetre.getCompPrincipal(),posX,posY);
         }
      }
   }
   
   /**
    * Opens a popup menu at the mouse position of the current object. For a field, its own
    * component and mouse coordinates are used. For a table column, the owning table's component
    * and coordinates are used. Any other object shows the menu at the top-left (0,0) of the
    * current window.
    */
   public static void ouvreMenuContextuel(WDObjet pMenuCtx) {
      WDMenuContextuel menuCtx=null;
      WDFenetre fenetre;

      try {
         menuCtx = findContextMenu(pMenuCtx, WDMSG.getMessage(tableauInfosDyn[5]));
      } catch (WDException e) {
         return;
      }
      JPopupMenu popupMenu = menuCtx.getPopupMenu();

      if (popupMenu != null) {
         // If there is no current object, the method shows nothing, even when the menu was found.
         ItemBase objet = WDAppelContexte.getContexte().getObjetEnCours();
         if(objet!=null) {
            if(objet.isChamp()) {
               AnchoredComponent champ = (AnchoredComponent) objet;
               popupMenu.show(champ.getCompPrincipal(),champ.getSourisPosX(),champ.getSourisPosY());
            } else if(objet.isColonne()) {
               WDTable table = ((ColumnBase) objet).getTable();
               popupMenu.show(table.getCompPrincipal(),table.getSourisPosX(),table.getSourisPosY());
            } else {
               fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
               if (fenetre != null) {
                  popupMenu.show(fenetre.getCompPrincipal(),0,0);
               }
            }
         }
      }
   }
   
   /**
    * Variant with no argument: it shows the popup menu attached to the current object itself
    * (_getMenuCtx) instead of one named by the caller. It uses the same placement rules as the
    * one-argument overload.
    */
   public static void ouvreMenuContextuel() {
      WDFenetre fenetre;
      ItemBase objet = WDAppelContexte.getContexte().getObjetEnCours();
      if(objet!=null) {
         // An object with no attached popup menu makes the call do nothing.
         WDMenuContextuel menuCtx = objet._getMenuCtx();
         if(menuCtx!=null) {
            JPopupMenu popupMenu = menuCtx.getPopupMenu();
            if(objet.isChamp()) {
               AnchoredComponent champ = (AnchoredComponent) objet;
               popupMenu.show(champ.getCompPrincipal(),champ.getSourisPosX(),champ.getSourisPosY());
            } else if(objet.isColonne()) {
               WDTable table = ((ColumnBase) objet).getTable();
               popupMenu.show(table.getCompPrincipal(),table.getSourisPosX(),table.getSourisPosY());
            } else {
               fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
               if (fenetre != null) {
                  popupMenu.show(fenetre.getCompPrincipal(),0,0);
               }
            }
         }
      }
   }
   
   /**
    * Turns a window argument into a WDFenetre. A WDFenetre is used as is. An object with code is
    * rejected. An empty string means the current window, and any other string is looked up by name
    * in the current project. Any other type is rejected with a type error. Constante is the
    * caller's label for error messages, and pVerifieOuverture adds a check that the window is
    * open; every caller here passes true.
    */
   private static WDFenetre findWindow(WDObjet pNomFenetre,String Constante,boolean pVerifieOuverture) {
      WDFenetre fenetre=null;
      // A null argument is treated like an empty string, which means the current window.
      if (pNomFenetre==null) {
         pNomFenetre=new WDChaine("");
      }
      if (pNomFenetre.isFenetre()) {
         fenetre = (WDFenetre)pNomFenetre;
      } else {
         if(pNomFenetre.isObjetAPCode()) {
            WDAPIJava.throwError(
               WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
               WDMSG.getMessageWithOneArg(tableauInfosDyn[14],pNomFenetre.getNom().getString())
            );
         }
         if (pNomFenetre.isChaine()) {
            if (pNomFenetre.getString().equals("")) {
               fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
            } else {
               // The name is looked up in the project of the current call context. A null result
               // is reported just below.
               fenetre = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(pNomFenetre.getString(),true);
            }
            if (fenetre==null) {
               WDAPIJava.throwError(
                  WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
                  WDMSG.getMessageWithOneArg(tableauInfosDyn[16],pNomFenetre.getString())+"\n"+
                  tableauInfosDyn[13]+
                  WDMSG.getMessageWithOneArg(tableauInfosDyn[15],pNomFenetre.getString()));
            }
         } else {
            WDAPIJava.throwError(
               WDMSG.getMessageWithOneArg(tableauInfosDyn[2], Constante)+"\n"+
               WDMSG.getMessageWithOneArg(tableauInfosDyn[6],"")+"\n" +
               WDMSG.getMessageWithTwoArgs(tableauInfosDyn[10],pNomFenetre.getNomType(),WDMSG.getFormattedMessageC(tableauInfosDyn[8])));
         }
      }
      // Runs for every resolution path, including a WDFenetre passed in directly, so a closed
      // window is reported even when it was not found by name.
      if(pVerifieOuverture && !fenetre.estOuverte()) {
         WDAPIJava.throwError(
               WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
               WDMSG.getMessageWithOneArg(tableauInfosDyn[14],pNomFenetre.getString()));
      }
      return fenetre;
   }
   
   /**
    * Finds a menu option in the window. Option objects and numeric values are turned into an int
    * position with getInt and searched by position. Anything else is searched by its string name.
    * A null argument becomes an empty name. Constante labels the error reported when nothing
    * matches.
    */
   private static WDOptionMenu findOptionMenu(WDObjet pPositionOption,String Constante,WDFenetre fenetre) {
      int position;
      WDOptionMenu optionMenu;

      if(pPositionOption==null) {
         pPositionOption=new WDChaine("");
      }
      
      // An option object counts as positional: for example, passing the number 3 searches
      // chercherOptionMenu(3) rather than an option named "3".
      if (pPositionOption.isOptionMenu() || pPositionOption.isNumerique()) {
         optionMenu=null;
         position = pPositionOption.getInt();
         if (fenetre != null) {
            optionMenu = fenetre.chercherOptionMenu(position);
         }
         if(optionMenu!=null) {
            return optionMenu;
         }
         WDAPIJava.throwError(
            WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
            WDMSG.getMessageWithTwoArgs(tableauInfosDyn[1],position+"",fenetre.getNom().getString())
         );
      } else {
         // Name lookup uses getString, while the error message below shows
         // getValeur().getString().
         optionMenu = null;
         if ( fenetre != null)  {
            optionMenu = fenetre.chercherOptionMenu(pPositionOption.getString());
         }
         if(optionMenu!=null) {
            return optionMenu;
         }
         WDAPIJava.throwError(
            WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
            WDMSG.getMessageWithTwoArgs(tableauInfosDyn[3], pPositionOption.getValeur().getString(),fenetre.getNom().getString())
         );
      }
      // Reached only if throwError returns instead of throwing. Callers use the result without
      // checking for null.
      return null;
   }

   /**
    * Resolves a popup menu argument. A non-empty string is looked up through
    * WDObjetLocator.rechercherMenuContextuel. An empty string takes the current object of the call
    * context. The result must then itself be a WDMenuContextuel. Objects with code and other types
    * are reported with different messages.
    */
   private static WDMenuContextuel findContextMenu(WDObjet pMenuCtx,String Constante) {
      WDMenuContextuel menuCtx=null;
      WDChaine menuCtxNom;
      
      if(pMenuCtx==null) {
         pMenuCtx = new WDChaine(""); 
      }
      if (pMenuCtx.isChaine()) {
         menuCtxNom = (WDChaine) pMenuCtx;
         if (menuCtxNom.getString().equals("")) {
            // With an empty name the current object itself is tested below with isMenuContextuel.
            // The menu attached to that object is not fetched; for that, see the no-argument
            // ouvreMenuContextuel.
            pMenuCtx = WDAppelContexte.getContexte().getObjetEnCours();
         } else {
            pMenuCtx = WDObjetLocator.rechercherMenuContextuel(menuCtxNom.getString());
         }
         // Shared null check for both string paths, reporting the name that was asked for.
         if(pMenuCtx==null) {
            WDAPIJava.throwError(
               WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
               WDMSG.getMessageWithOneArg(tableauInfosDyn[6],"")+"\n"+
               WDMSG.getMessageWithOneArg(tableauInfosDyn[7],menuCtxNom.getString()));
         }
      }
      // Non-string arguments skip the lookup above and reach this type test directly.
      if (pMenuCtx.isMenuContextuel()) {
         menuCtx = (WDMenuContextuel) pMenuCtx;
      } else if(pMenuCtx.isObjetAPCode()) {
         WDAPIJava.throwError(
            WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
            WDMSG.getMessageWithTwoArgs(tableauInfosDyn[11],pMenuCtx.getNom().getString(),WDMSG.getFormattedMessageC(tableauInfosDyn[9])));
      } else {
         WDAPIJava.throwError(
            WDMSG.getMessageWithOneArg(tableauInfosDyn[2],Constante)+"\n"+
            WDMSG.getMessageWithOneArg(tableauInfosDyn[6],"")+"\n"+
            WDMSG.getMessageWithTwoArgs(tableauInfosDyn[10],pMenuCtx.getNomType(), WDMSG.getFormattedMessageC(tableauInfosDyn[8])));
      }
      return menuCtx;
   }

   // First pass of the message key decoding: single-character keys get an extra XOR
   private static char [] prepareChars(String pStr) {
      char [] chars = pStr.toCharArray();
      // Only a key shorter than two characters is changed here, and only its first character.
      // Longer keys pass to decodeString unchanged.
      if(chars.length<2) {
         chars[0] = (char)(chars[0]^0x1E);
      }
      return chars;
   }
   
   // Second pass: XOR each character with a five-value rotating key
   private static String decodeString(char [] chars) {
      // The key for each character is picked by i%5, so characters 0 and 5 share a key, as do 1
      // and 6. For example, index 7 gives 7%5=2 and takes the case-2 value.
      for(int i=0,len=chars.length;len>i;i++) {
         int key;
         switch(i%5) {
            case 0:
               key = 0x5D;
               break;
            case 1:
               key = 0x6C;
               break;
            case 2:
               key = 0x74;
               break;
            case 3:
               key = 0x4D;
               break;
            default:
               key = 0x1E;
         }
         chars[i] = (char) (chars[i]^key);
      }
      // Interning makes equal keys share a single String instance across the table.
      return new String(chars).intern();
   }
}
