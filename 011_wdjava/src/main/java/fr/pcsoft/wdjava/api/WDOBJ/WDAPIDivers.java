/*
 * Static runtime helpers for a generated application: a trace window, confirmation, error and
 * warning dialogs, a progress gauge on the current window, tooltip switches, an hourglass cursor,
 * an identifier counter, and lookups or enumerations of fields and windows. Most English-named
 * methods forward directly to a French-named method that does the work. The trace window is built
 * lazily by traceDebut and appendTraceLine writes into its list model, so traceDebut must run
 * first; traceFin saves its settings and drops it. State is shared through static fields: trace
 * geometry and option flags, the trace history, and one iterator for window enumeration. Names of
 * fields or windows are resolved against WDAppelContexte's current project, window or object, and
 * user-facing texts come from WDMSG keys held in the string table at the end of the class.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.dialog.TimedOptionPane;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDGroupe;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;
import fr.pcsoft.wdjava.framework.ihm.border.WDXPMenuBorder;
import fr.pcsoft.wdjava.framework.ihm.menu.WDCheckBoxMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuItemSysteme;
import fr.pcsoft.wdjava.framework.ihm.WDComponentBase;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Holds only static members, so there is one trace window, one popup menu and one enumeration
 * cursor for the whole process.
 */
public class WDAPIDivers
{
   /**
    * These three values are both button indices into askConfirm's options array and the codes
    * askConfirm returns.
    */
   static private final int MODE_ZERO = 0;
   static private final int MODE_ONE = 1;
   static private final int MODE_TWO = 2;
   
   /**
    * Cursor shared by the two enumereElement overloads: the one-argument form starts it and the
    * no-argument form continues it; null means no enumeration is running or the last one has run
    * out.
    */
   private static Iterator elementIterator = null;
   /**
    * Last mode passed to enumereElement(int); the starting value -2 is one of the two modes that
    * both enumereElement overloads accept.
    */
   private static int enumState = -2;
   
   /**
    * Null whenever no trace window exists; traceDebut creates it and traceFin hides it and sets it
    * back to null.
    */
   public static JFrame fenetreTrace;
   public static JList champTrace;
   /**
    * A fresh model is created each time the window is built, so a new window starts empty while
    * traceHistory still holds earlier lines.
    */
   private static DefaultListModel traceModel;
   private static JScrollPane traceScrollPane;
   private static boolean savePosition = true;
   /**
    * Default geometry of 402 by 102 at the origin, used until traceDebut loads saved settings or
    * the setters below replace the values.
    */
   private static int traceX = 0;
   private static int traceY = 0;
   private static int traceWidth = 402;
   private static int traceHeight = 102;
   private static boolean horizontalScroll = false;
   /**
    * Starts as AS_NEEDED; once saved settings are loaded it becomes ALWAYS or NEVER according to
    * the horizontal scroll flag.
    */
   private static int scrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
   /**
    * When true, appendTraceLine splits each traced value into several list rows instead of
    * escaping it into one row.
    */
   private static boolean tokenizeLines = false;
   /**
    * Raw text of every traced value, added before escaping or splitting; traceFin does not clear
    * it.
    */
   private static ArrayList traceHistory = new ArrayList();
   /**
    * When false, appendTraceLine stops making its periodic WDAPIVM.multitache(-1) call.
    */
   private static boolean yieldEnabled = true;
   /**
    * Number of lines appended since the window was built; traceFin resets it to 0.
    */
   private static int traceCount = 0;
   
   /**
    * Single shared listener instances, so traceFin can remove exactly the objects that traceDebut
    * added.
    */
   public static MouseAdapter ecouteurSourisTrace = new TraceMenuMouseListener();
   public static WindowAdapter ecouteurFenetreTrace = new TraceWindowListener();
   public static ComponentAdapter ecouteurComposantTrace = new TraceWindowGeometryListener();
   private static JPopupMenu tracePopupMenu = new JPopupMenu();
   /**
    * Labels come from WDMSG by key; they call decodeString directly because encodedStrings is
    * declared further down and is still null while these initializers run.
    */
   private static JMenuItem copyMenuItem = new WDMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), IconCatalog.getCachedIcon15(), true);
   private static JMenuItem selectAllMenuItem = new WDMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), IconCatalog.getCachedIcon13(), true);
   private static JMenuItem clearMenuItem = new WDMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), IconCatalog.getCachedIcon12(), true);
   private static JMenuItem separatorMenuItem = new WDMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), true);
   
   private static JCheckBoxMenuItem savePositionItem = new WDCheckBoxMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), true);
   private static JCheckBoxMenuItem horizontalScrollItem = new WDCheckBoxMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))),true);
   private static JCheckBoxMenuItem tokenizeItem = new WDCheckBoxMenuItemSysteme( WDMSG.getErrorMessage(decodeString(encodeChars(""))), true );
   public static boolean traceActive;
   
   /**
    * Runs after the field initializers above: every popup item gets the same mouse listener and
    * the default font. The save-position box starts checked to match savePosition = true, and the
    * menu is laid out as three actions, a separator, one item, another separator, then the three
    * check boxes.
    */
   static
   {
      copyMenuItem.addMouseListener(ecouteurSourisTrace);
      selectAllMenuItem.addMouseListener(ecouteurSourisTrace);
      clearMenuItem.addMouseListener(ecouteurSourisTrace);
      separatorMenuItem.addMouseListener(ecouteurSourisTrace);
      savePositionItem.addMouseListener(ecouteurSourisTrace);
      horizontalScrollItem.addMouseListener(ecouteurSourisTrace);
      tokenizeItem.addMouseListener(ecouteurSourisTrace);
      
      Font __font = WDAPIJava.getDefaultFont();
      
      copyMenuItem.setFont(__font);
      selectAllMenuItem.setFont(__font);
      clearMenuItem.setFont(__font);
      separatorMenuItem.setFont(__font);
      savePositionItem.setFont(__font);
      savePositionItem.setSelected(true);
      horizontalScrollItem.setFont(__font);
      tokenizeItem.setFont(__font);
      
      tracePopupMenu.setBorder(new WDXPMenuBorder());
      tracePopupMenu.add(copyMenuItem);
      tracePopupMenu.add(selectAllMenuItem);
      tracePopupMenu.add(clearMenuItem);
      tracePopupMenu.addSeparator();
      tracePopupMenu.add(separatorMenuItem);
      tracePopupMenu.addSeparator();
      tracePopupMenu.add(savePositionItem);
      tracePopupMenu.add(horizontalScrollItem);
      tracePopupMenu.add(tokenizeItem);
   }
   
   /**
    * Settings are saved before the window reference is cleared, since saveTraceSettings does
    * nothing once fenetreTrace is null.
    */
   public static void traceFin()
   {
      saveTraceSettings();
      
      if (fenetreTrace != null)
      {
         // Removes the same listener objects traceDebut added, so a later traceDebut can register
         // them again without doubling them.
         champTrace.removeMouseListener(ecouteurSourisTrace);
         fenetreTrace.removeWindowListener(ecouteurFenetreTrace);
         fenetreTrace.removeComponentListener(ecouteurComposantTrace);
         champTrace = null;
         traceScrollPane = null;
         fenetreTrace.setVisible(false);
         fenetreTrace = null;
         
         // Reset only when a window existed, so the next window yields on its first line again.
         traceCount = 0;
      }
   }
   
   /**
    * Can be called repeatedly: when the window already exists it is only kept non-focusable and
    * brought to the front.
    */
   public static void traceDebut()
   {
      WDEntier[] __data;
      
      if (fenetreTrace == null)
      {
         fenetreTrace = new JFrame();
         fenetreTrace.setIconImage(IconCatalog.getCachedIcon20().getImage());
         champTrace = new SafeTraceList();
         
         // The horizontal policy is whatever was last stored, which can come from an earlier
         // window of the same session.
         traceScrollPane = new JScrollPane( champTrace, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, scrollPolicy );
         
         // The settings array must have at least 8 entries: 0 width, 1 height, 2 x, 3 y, 4
         // maximized, 5 split lines, 6 horizontal scroll, 7 save position; a shorter or null array
         // keeps every current value.
         __data = PersistenceManager.getBackend().getTraceSettings();
         if (__data != null && __data.length >= 8 )
         {
            // Geometry is restored only when entry 7 is true; a null entry 7 counts as false.
            boolean __treat = __data[7] != null ? __data[7].getBoolean() : false;
            if (__treat)
            {
               // Reset to normal first so that a window left maximized is shown at the stored size
               // unless entry 4 asks for maximized again.
               fenetreTrace.setExtendedState(Frame.NORMAL);
               traceWidth = __data[0] != null ? __data[0].getInt() : traceWidth;
               traceHeight = __data[1] != null ? __data[1].getInt() : traceHeight;
               traceX = __data[2] != null ? __data[2].getInt() : traceX;
               traceY = __data[3] != null ? __data[3].getInt() : traceY;
               
               if (__data[4] != null && __data[4].getBoolean())
               {
                  fenetreTrace.setExtendedState(Frame.MAXIMIZED_BOTH);
               }
               
               // Entry 7 cannot be null here because __treat was true.
               savePosition = __data[7].getBoolean();
               if (savePosition)
               {
                  savePositionItem.setSelected(true);
               }
               else
               {
                  savePositionItem.setSelected(false);
               }
            }
            
            // The line-splitting and scroll options are applied even when geometry is not
            // restored.
            tokenizeLines = __data[5] != null ? __data[5].getBoolean() : false;
            if (tokenizeLines)
            {
               tokenizeItem.setSelected(true);
            }
            else
            {
               tokenizeItem.setSelected(false);
            }
            
            horizontalScroll = __data[6] != null ? __data[6].getBoolean() : false;
            // A saved true gives ALWAYS and a saved false gives NEVER; AS_NEEDED is never restored
            // from settings.
            if (horizontalScroll)
            {
               horizontalScrollItem.setSelected(true);
               scrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
               traceScrollPane.setHorizontalScrollBarPolicy(scrollPolicy);
            }
            else
            {
               horizontalScrollItem.setSelected(false);
               scrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
               traceScrollPane.setHorizontalScrollBarPolicy(scrollPolicy);
            }
         }
         
         // Uses either the values just loaded or the previous static values, for example 0,0 and
         // 402 by 102 on the first run without settings.
         fenetreTrace.setLocation(traceX, traceY);
         fenetreTrace.setSize(traceWidth, traceHeight);
         
         // The project name is appended to the title only when both a context and a current
         // project exist.
         if (WDAppelContexte.getContexte() != null && WDAppelContexte.getContexte().getProjetEnCours() != null)
         {
            fenetreTrace.setTitle(WDMSG.getErrorMessage(encodedStrings[11]) + encodedStrings[10] + WDAppelContexte.getContexte().getProjetEnCours().getNom());
         }
         else
         {
            fenetreTrace.setTitle(WDMSG.getErrorMessage(encodedStrings[11]));
         }
         
         fenetreTrace.addWindowListener(ecouteurFenetreTrace);
         fenetreTrace.addComponentListener(ecouteurComposantTrace);
         champTrace.setFont(new Font(encodedStrings[9], Font.PLAIN, 13));
         champTrace.setBackground(new Color(Color.YELLOW.getRGB()));
         champTrace.addMouseListener(ecouteurSourisTrace);
         traceModel = new DefaultListModel();
         champTrace.setModel(traceModel);
         traceScrollPane.addMouseListener(ecouteurSourisTrace);
         
         fenetreTrace.getContentPane().setLayout(new BorderLayout());
         fenetreTrace.getContentPane().add(traceScrollPane);
         // Keeps the trace window from taking keyboard focus away from the application's own
         // windows when it appears or is brought forward.
         fenetreTrace.setFocusableWindowState(false);
         fenetreTrace.show();
         
         // Same call that appendTraceLine makes every fifth line.
         WDAPIVM.multitache(-1);
      }
      else
      {
         fenetreTrace.setFocusableWindowState(false);
      }
      
      fenetreTrace.toFront();
   }
   
   /**
    * Replaces newline, carriage return, tab and some other characters with replacement texts from
    * the table before the value becomes one list element.
    */
   private static String escapeText(String __line)
   {
      __line = WDAPIJava.replace(__line, "", encodedStrings[32]);
      __line = WDAPIJava.replace(__line, "", encodedStrings[31]);
      __line = WDAPIJava.replace(__line, encodedStrings[2], encodedStrings[28]);
      __line = WDAPIJava.replace(__line, "\n", encodedStrings[30]);
      __line = WDAPIJava.replace(__line, "\r", encodedStrings[27]);
      __line = WDAPIJava.replace(__line, "\t", encodedStrings[29]);
      
      return __line;
   }
   
   /**
    * Needs traceDebut to have built traceModel; without it the NullPointerException is swallowed
    * and the text is recorded only in traceHistory.
    */
   private static void appendTraceLine(String __line)
   {
      String __temp;
      
      try
      {
         // Null or empty becomes one space so that a row is still added; trace() with no argument
         // relies on this to add a blank row.
         if (__line == null || __line.equals(""))
         {
            __line = " ";
         }
         
         // History keeps the text before escaping or splitting.
         traceHistory.add(__line);
         clearMenuItem.setEnabled(true);
         
         if (!tokenizeLines)
         {
            __line = escapeText(__line);
            traceModel.addElement(__line);
         }
         else
         {
            // In split mode tabs are replaced first, then the text is cut on the separator from
            // table entry 2; StringTokenizer drops empty pieces, so two adjacent separators add no
            // blank row.
            __temp = WDAPIJava.replace( __line, "\t", encodedStrings[1] );
            StringTokenizer __tokenizer = new StringTokenizer( __temp, encodedStrings[2] );
            while (__tokenizer.hasMoreTokens())
            {
               __line = __tokenizer.nextToken( );
               traceModel.addElement(__line);
            }
         }
         
         // Scrolling to the end is queued on the Swing event thread, after the new rows are added
         // to the model.
         SwingUtilities.invokeLater( new TraceScrollToEndTask() );
         
         // Tested before the increment, so the call happens on the 1st, 6th, 11th line and so on
         // after each new window.
         if (traceCount % 5 == 0 && yieldEnabled)
         {
            WDAPIVM.multitache(-1);
         }
         
         traceCount++;
      }
      catch(ArrayIndexOutOfBoundsException __e)
      {
      }
      catch(NullPointerException __e)
      {
      }
   }
   
   /**
    * Every trace overload opens or brings forward the window before appending.
    */
   public static void trace()
   {
      traceDebut();
      appendTraceLine("");
   }
   
   public static void trace(boolean val)
   {
      traceDebut();
      // String concatenation gives the Java text form, for example true becomes "true" and 2.5
      // becomes "2.5".
      appendTraceLine(val + "");
   }
   
   public static void trace(int __val)
   {
      traceDebut();
      appendTraceLine(__val + "");
   }
   
   public static void trace(double val)
   {
      traceDebut();
      appendTraceLine(val + "");
   }
   
   /**
    * A null string is traced as a single space by appendTraceLine.
    */
   public static void trace(String __val)
   {
      traceDebut();
      appendTraceLine(__val);
   }
   
   public static void bip()
   {
      Toolkit.getDefaultToolkit().beep();
   }
   
   public static void beep()
   {
      bip();
   }
   
   /**
    * Switches tooltips for the whole JVM through the shared ToolTipManager and returns the
    * previous state, so a caller can restore it later.
    */
   public static WDBooleen bulleActive(boolean etat)
   {
      boolean __etatEnCours = ToolTipManager.sharedInstance().isEnabled();
      ToolTipManager.sharedInstance().setEnabled(etat);
      return new WDBooleen(__etatEnCours);
   }
   
   public static WDBooleen showToolTip(boolean __val)
   {
      return bulleActive(__val);
   }
   
   /**
    * Stores the two converted colours in UIManager under keys from the table; values in UIManager
    * are read when a component's UI is installed, so components already built may keep their old
    * colours.
    */
   public static void bulleCouleur(int couleur, int fond)
   {
      UIManager.put(encodedStrings[16], new ColorUIResource(WDAPIJava.toColor(couleur)));
      UIManager.put(encodedStrings[15], new ColorUIResource(WDAPIJava.toColor(fond)));
   }
   
   public static void toolTipColor(int foreColor, int backColor)
   {
      bulleCouleur(foreColor, backColor);
   }
   
   /**
    * Preselects button index 0.
    */
   public static WDEntier confirmer(String __message)
   {
      return new WDEntier(askConfirm(__message, MODE_ZERO));
   }
   
   /**
    * Maps the caller's default onto a button index (0 to 1, 1 to 0, 2 to 2, anything else to 0);
    * with the swap in askConfirm the code returned for the default button equals the code passed
    * in, for example mode 0 preselects button 1, which askConfirm returns as 0.
    */
   public static WDEntier confirmer( int __defaultMode, String __message)
   {
      int __nDefaultMode;

      switch (__defaultMode)
      {
         case 0:
            __nDefaultMode = MODE_ONE;
            break;
            
         case 1:
            __nDefaultMode = MODE_ZERO;
            break;
            
         case 2:
            __nDefaultMode = MODE_TWO;
            break;
            
         default:
            __nDefaultMode = MODE_ZERO;
      }
      
      return new WDEntier(askConfirm(__message, __nDefaultMode));
   }
   
   public static WDEntier confirmer(String __message, String[] __details)
   {
      // Each detail goes on its own line, for example "Save?" with {"a","b"} gives "Save?\na\nb".
      StringBuffer __buffer = new StringBuffer(__message);
      
      for (int i = 0; i < __details.length; i++)
      {
         __buffer.append("\n").append(__details[i]);
      }
      
      return new WDEntier(askConfirm(__buffer.toString(),MODE_ZERO));
   }
   
   /**
    * Combines the default-button mapping of confirmer(int, String) with the detail lines of
    * confirmer(String, String[]).
    */
   public static WDEntier confirmer(int __defaultMode, String __message, String[] __details)
   {
      int __nDefaultMode;
      
      switch (__defaultMode)
      {
         case 0:
            __nDefaultMode = MODE_ONE;
            break;
            
         case 1:
            __nDefaultMode = MODE_ZERO;
            break;
            
         case 2:
            __nDefaultMode = MODE_TWO;
            break;
            
         default:
            __nDefaultMode = MODE_ZERO;
      }
      
      StringBuffer __buffer = new StringBuffer( __message );
      for (int i = 0; i < __details.length; i++)
      {
         __buffer.append("\n").append(__details[i]);
      }
      
      return new WDEntier(askConfirm(__buffer.toString(), __nDefaultMode));
   }
   
   public static WDEntier confirm(String __message)
   {
      return confirmer(__message);
   }
   
   public static WDEntier confirm(int __defaultMode, String __message)
   {
      return confirmer(__defaultMode,__message);
   }
   
   public static WDEntier confirm(String __message, String[] __details)
   {
      return confirmer(__message, __details);
   }
   
   public static WDEntier confirm(int __defaultMode, String __message, String[] __details)
   {
      return confirmer(__defaultMode, __message, __details);
   }
   
   public static void erreur(String __message)
   {
      showErrorDialog(__message);
   }
   
   /**
    * A null message is treated as empty before the detail lines are appended.
    */
   public static void erreur(String __message, String[] __details)
   {
      StringBuffer buffer = new StringBuffer("");
      
      if (__message == null)
      {
         __message = "";
      }

      buffer.append(__message);
      
      for (int i = 0; i < __details.length; i++)
      {    
         buffer.append("\n").append(__details[i]);
      }
      
      showErrorDialog(buffer.toString());
   }
   
   public static void error(String __message)
   {
      erreur(__message);
   }
   
   public static void error(String __message, String[] __details)
   {
      erreur(__message, __details);
   }
   
   public static void avertissement(String __message)
   {
      showWarningDialog(__message);
   }
   
   /**
    * Detail lines are appended after the message, one per line, as in confirmer.
    */
   public static void avertissement(String __message, String[] __details)
   {
      StringBuffer __buffer = new StringBuffer(__message);
      
      for (int i = 0; i < __details.length; i++)
      {
         __buffer.append("\n").append(__details[i]);
      }
      
      showWarningDialog(__buffer.toString());
   }
   
   public static void warning(String __message)
   {
      showWarningDialog(__message);
   }
   
   public static void warning(String __message, String[] __details)
   {
      StringBuffer __buffer = new StringBuffer( __message );
      
      for (int i = 0; i < __details.length; i++)
      {
         __buffer.append("\n").append(__details[i]);
      }
      
      showWarningDialog(__buffer.toString());
   }
   
   /**
    * Reads the project's counter, increments it and stores it back before returning, so a counter
    * at 0 yields 1, then 2, then 3.
    */
   public static WDEntier donneIdentifiant()
   {
      int identifiant = WDAppelContexte.getContexte().getProjetEnCours().getIdentifiant();
      identifiant++;
      WDAppelContexte.getContexte().getProjetEnCours().setIdentifiant(identifiant);
      
      return new WDEntier(identifiant);
   }
   
   public static WDEntier getIdentifier()
   {
      return donneIdentifiant();
   }
   
   /**
    * Does nothing when there is no current window.
    */
   public static void sablier(boolean __etat)
   {
      WDFenetre __fenetre;
      
      __fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      if (__fenetre != null)
      {
         if (__etat)
         {
            __fenetre.afficherSablier();
         }
         else
         {
            __fenetre.masquerSablier();
         }
      }
   }
   
   public static void hourGlass(boolean hourGlass)
   {
      sablier(hourGlass);
   }
   
   /**
    * resolveTarget accepts a name, an empty string for the current object, or the object itself; a
    * WDException from taking focus is turned into a runtime error that includes the exception
    * text.
    */
   public static void ecranPremier(WDObjet __objet)
   {
      WDComponentBase __comp;
      
      __comp = resolveTarget(__objet, WDMSG.getMessage( encodedStrings[18]));
      try
      {
         ((WDComponentBase) __comp).prendreFocus();
      }
      catch(WDException __ex)
      {
         WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage( encodedStrings[18] ) ) + "\n" + WDMSG.getFormattedMessage(encodedStrings[19]) + "\n" + __ex.getMessage() );
      }
   }
   
   public static void screenFirst(WDObjet arg)
   {
      ecranPremier(arg);
   }
   
   /**
    * Columns are reported as not existing; any other object found by name counts as existing.
    */
   public static WDBooleen champExiste(String __nomChamp)
   {
      WDObjet __objet = WDIndirection.get2(__nomChamp, 4);
      if (__objet == null)
      {
         return new WDBooleen(false);
      }
      
      if (__objet.isColonne())
      {
         return new WDBooleen(false);
      }
      
      return new WDBooleen(true);
   }
   
   public static WDBooleen fieldExist(String fieldName)
   {
      return champExiste(fieldName);
   }
   
   /**
    * Only values above 100 are capped, for example 150 is shown as 100 out of 100; lower values,
    * negatives included, pass through. Without a current window nothing is shown.
    */
   public static void jauge(int valeur)
   {
      if (valeur > 100)
      {
         valeur = 100;
      }
      
      if (WDAppelContexte.getContexte().getFenetreEnCours() != null)
      {
         WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge("", 100, valeur);
      }
   }
   
   /**
    * The second argument is passed as the maximum and the first as the value, capped at the
    * second: (30, 100) shows 30 out of 100, and (80, 50) shows 50 out of 50.
    */
   public static void jauge(int nMaxi, int nValeur)
   {
      if (nMaxi > nValeur)
      {
         nMaxi = nValeur;
      }
      
      if (WDAppelContexte.getContexte().getFenetreEnCours() != null)
      {
         WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge( "", nValeur, nMaxi);
      }
   }
   
   /**
    * Same cap at 100 as jauge(int), with the message shown as the gauge label.
    */
   public static void jauge(int niveau, String message)
   {
      if (niveau  > 100)
      {
         niveau  = 100;
      }
      
      if (WDAppelContexte.getContexte().getFenetreEnCours() != null)
      {
         WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge(message, 100, niveau );
      }
   }
   
   /**
    * Reads both objects' values, caps valeur at 100, then chooses by type: a text, date or time
    * second argument is the label and the third is the colour; a number or boolean second argument
    * is the maximum and the third is a label if text-like or a colour if numeric; any other type
    * raises an error.
    */
   public static void jauge(int valeur, WDObjet text, WDObjet color)
   {
      WDObjet __texte = text.getValeur();
      WDObjet __couleur = color.getValeur();
      
      if (valeur > 100)
      {
         valeur = 100;
      }
      
      if (__texte.isChaine() || __texte.isDate() || __texte.isHeure() || __texte.isDateHeure())
      {
         WDFenetre __fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
         __fenetre.changerCouleurJauge(__couleur.getInt());
         __fenetre.afficherJauge(__texte.getString(), 100, valeur);
      }
      else
      {
         if (__texte.isEntier() || __texte.isDecimal() || __texte.isBooleen())
         {
            if (__couleur.isChaine() || __couleur.isDate() || __couleur.isHeure() || __couleur.isDateHeure())
            {
               // Example: (40, 200, "Loading") shows "Loading" with 40 out of 200.
               WDAppelContexte.getContexte().getFenetreEnCours().afficherJauge(__couleur.getString(), __texte.getInt(), valeur);
            }
            else
            {
               if (__couleur.isEntier() || __couleur.isDecimal() || __couleur.isBooleen())
               {
                  WDFenetre __fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
                  __fenetre.changerCouleurJauge(__couleur.getInt());
                  __fenetre.afficherJauge("", __texte.getInt(), valeur);
               }
               else
               {
                  WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage( encodedStrings[24])) + "\n" + WDMSG.formatMessage(encodedStrings[25], WDMSG.getMessage( encodedStrings[24])));
               }
            }
         }
         else
         {
            WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage( encodedStrings[24])) + "\n" + WDMSG.formatMessage(encodedStrings[25], WDMSG.getMessage( encodedStrings[24])));
         }
      }
   }
   
   /**
    * The value is capped at the given maximum, and the colour is set before the gauge is drawn.
    */
   public static void jauge(int valeur, int maximum, String texte, int couleur)
   {
      if (valeur > maximum)
      {
         valeur = maximum;
      }
      if (WDAppelContexte.getContexte().getFenetreEnCours() != null)
      {
         WDFenetre fenetre =    WDAppelContexte.getContexte().getFenetreEnCours();
         fenetre.changerCouleurJauge(couleur);
         fenetre.afficherJauge(texte,maximum,valeur);
      }
   }
   
   /**
    * Hides the gauge of the current window, if there is one.
    */
   public static void jauge()
   {
      if(WDAppelContexte.getContexte().getFenetreEnCours() != null)
      {
         WDAppelContexte.getContexte().getFenetreEnCours().masquerJauge();
      }
   }
   
   public static void gauge(int value)
   {
      jauge(value);
   }
   
   public static void gauge(int max, int value)
   {
      jauge(max, value);
   }
   
   public static void gauge(int value, String message)
   {
      jauge(value, message);
   }
   
   public static void gauge(int value, WDObjet text, WDObjet color)
   {
      jauge(value, text, color);
   }
   
   public static void gauge(int valeur, int maximum, String texte, int couleur)
   {
      jauge(valeur, maximum, texte, couleur);
   }
   
   public static void gauge()
   {
      jauge();
   }
   
   /**
    * A column gives the name of its table, a field gives the name of its parent window, and
    * anything else, including a field without a window, gives an empty string.
    */
   public static WDChaine parentObjet(WDObjet __variable)
   {
      WDComponentBase __comp;
      
      __comp = resolveTarget(__variable, WDMSG.getMessage( encodedStrings[17]));
      if (__comp.isColonne())
      {
         return new WDChaine( ((ColumnOptions) __comp).getTable().getNom() );
      }
      
      if (__comp.isChamp())
      {
         WDFenetre __fen = ((Champ) __comp).getFenetreMere();
         if (__fen != null)
         {
            return new WDChaine( ((WDFenetre) __fen).getNom() );
         }
      }
      
      return new WDChaine( "" );
   }
   
   /**
    * Returns -1 when there is no current object or it is not a field.
    */
   public static WDEntier sourisPosX()
   {
      WDComponentBase __comp = WDAppelContexte.getContexte().getObjetEnCours();
      if (__comp != null && __comp.isChamp())
      {
         return new WDEntier(((Champ) __comp).getSourisPosX());
      }
      
      return new WDEntier(-1);
   }
   
   public static WDEntier mouseXPos()
   {
      return sourisPosX();
   }
   
   /**
    * Returns -1 under the same conditions as sourisPosX.
    */
   public static WDEntier sourisPosY()
   {
      WDComponentBase __comp = WDAppelContexte.getContexte().getObjetEnCours();
      if (__comp != null && __comp.isChamp())
      {
         return new WDEntier(((Champ) __comp).getSourisPosY());
      }
      
      return new WDEntier(-1);
   }
   
   public static WDEntier mouseYPos()
   {
      return sourisPosY();
   }
   
   /**
    * Returns the bare field name when there is no current window, when the current window reports
    * isFenetre, or when the field belongs to it; otherwise the name is prefixed with its parent
    * window's name. With no focused field the result is empty.
    */
   public static WDChaine champEnCours()
   {
      WDComponentBase __composant = WDAppelContexte.getContexte().getChampFocus();
      if (__composant == null)
      {
         return new WDChaine("");
      }
      
      WDFenetre __fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
      if (__fenetreEnCours == null || (__fenetreEnCours.isFenetre()) || (__fenetreEnCours.equals(__composant.getFenetreMere())))
      {
         return new WDChaine(__composant.getNom() );
      }
      
      return new WDChaine(__composant.getFenetreMere().getNom() + "" + __composant.getNom() );
   }
   
   public static WDChaine currentField()
   {
      return champEnCours();
   }
   
   /**
    * resolveWindow turns a name, an empty string or a window object into a window; the first
    * navigable field is index 0 and an empty result means the window has none.
    */
   public static WDChaine champPremier(WDObjet nomFenetre)
   {
      WDFenetre __fen = resolveWindow(nomFenetre, WDMSG.getMessage( encodedStrings[3]));
      if (__fen == null)
      {
         return new WDChaine("");
      }
      
      Champ __button = ((WDFenetre) __fen).getChampNavigable( 0 );
      if (__button == null)
      {
         return new WDChaine();
      }
      
      return new WDChaine( (__button).getNom()  );
   }
   
   /**
    * Same lookup as champPremier(WDObjet) on the current window only.
    */
   public static WDChaine champPremier()
   {
      WDFenetre __fenetreEnCours = WDAppelContexte.getContexte().getFenetreEnCours();
      if (__fenetreEnCours == null)
      {
         return new WDChaine("");
      }
      
      Champ __button = ((WDFenetre) __fenetreEnCours).getChampNavigable(0);
      if (__button == null)
      {
         return new WDChaine();
      }
      
      return new WDChaine( (__button).getNom() );
   }
   
   public static WDChaine fieldFirst(WDObjet __fenetre)
   {
      return champPremier(__fenetre);
   }
   
   public static WDChaine fieldFirst()
   {
      return champPremier();
   }
   
   /**
    * Zero is stored unchanged and any other value is raised to at least 1, so -5 becomes 1;
    * without a context the call is ignored.
    */
   public static void delaiAvantFermeture(int nDelay)
   {
      if (WDAppelContexte.getContexte() != null)
      {
         if (nDelay == 0)
         {
            WDAppelContexte.getContexte().setDelaiAvantFermeture( 0 );
         }
         else
         {
            WDAppelContexte.getContexte().setDelaiAvantFermeture(Math.max(1, nDelay ));
         }
      }
   }
   
   public static void delaiAvantFermeture()
   {
      delaiAvantFermeture(0);
   }
   
   /**
    * The button is looked up only inside the resolved window, either by the given string or by the
    * name of the given object; if the result is not a button the call returns without any change.
    */
   public static void delaiAvantFermeture(WDObjet nomFenetre, WDObjet nomBouton, int nDelay)
   {
      WDFenetre __fenetre = resolveWindow(nomFenetre, WDMSG.getMessage( encodedStrings[26]));
      WDBouton __bouton = null;
      
      if (nomBouton.isChaine())
      {
         WDObjet __object = WDIndirection.rechercherVariableDans(nomBouton.getString(), __fenetre, 4);
         if (__object.isBouton())
         {
            __bouton = (WDBouton) __object;
         }
      }
      else
      {
         if (nomBouton.isObjetAPCode())
         {
            WDObjet __object = WDIndirection.rechercherVariableDans(nomBouton.getNom().getString(), __fenetre, 4);
            if (__object.isBouton())
            {
               __bouton = (WDBouton) __object;
            }
         }
      }
      
      if (__bouton == null)
      {
         return;
      }
      
      ((WDBouton) __bouton).setDelai(nDelay);
   }
   
   /**
    * Passes a delay of 0.
    */
   public static void delaiAvantFermeture(WDObjet __fenetre, WDObjet nomBouton)
   {
      delaiAvantFermeture(__fenetre, nomBouton, 0);
   }
   
   public static void delayBeforeClosing(int nDelay)
   {
      delaiAvantFermeture(nDelay);
   }
   
   public static void delayBeforeClosing()
   {
      delaiAvantFermeture();
   }
   
   public static void delayBeforeClosing(WDObjet __fenetre, WDObjet nomBouton, int nDelay)
   {
      delaiAvantFermeture(__fenetre, nomBouton, nDelay);
   }
   
   public static void delayBeforeClosing(WDObjet __fenetre, WDObjet nomBouton)
   {
      delaiAvantFermeture(__fenetre, nomBouton);
   }
   
   /**
    * Counts only direct children that are fields, starting at 1, inside a window, group,
    * super-field or tab pane; any other target raises an error.
    */
   public static WDChaine enumereChamp(WDObjet __Objet, int nbEnum)
   {
      WDComponentBase __comp;
      Iterator __fields = null;
      int index = 0;
      
      __comp = resolveTarget(__Objet, WDMSG.getMessage( encodedStrings[7]));
      
      if (__comp.isFenetre())
      {
         __fields = ((WDFenetre) __comp).getConteneur().getFilsDirect().values().iterator();
      }
      else
      {
         if (__comp.isGroupe())
         {
            __fields = ((WDGroupe) __comp).getLstChamps().iterator();
         }
         else
         {
            if (__comp.isSuperChamp())
            {
               __fields = ((WDSuperChamp) __comp).getFilsDirect().values().iterator();
            }
            else
            {
               if (__comp.isVoletOnglet())
               {
                  __fields = ((WDVoletOnglet) __comp).getFilsDirect().values().iterator();
               }
               else
               {
                  WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage( encodedStrings[7] )) + "\n" + WDMSG.formatMessage(encodedStrings[6], __comp.getNom().getString() ) );
               }
            }
         }
      }
      
      if (__fields != null)
      {
         while (__fields.hasNext())
         {
            WDComponentBase __composant = (WDComponentBase) __fields.next();
            if (__composant.isChamp())
            {
               index++;
               if (index == nbEnum)
               {
                  return new WDChaine(__composant.getNom());
               }
            }
         }
      }
      
      // A position exactly one past the last field returns an empty string as the end marker; any
      // other position that was not found raises an error. With 3 fields, 2 returns the second
      // name, 4 returns "" and 5 or 0 raise an error.
      if (index + 1 == nbEnum)
      {
         return new WDChaine( "" );
      }
      
      WDAPIJava.raiseError(WDMSG.formatMessage(encodedStrings[4], WDMSG.getMessage(encodedStrings[7])) + "\n" + WDMSG.formatMessage(encodedStrings[8], "", "" + nbEnum) + "\n" + WDMSG.formatMessage(encodedStrings[5], "",""+index) );
      
      return new WDChaine( "" );
   }
   
   /**
    * The third argument is ignored.
    */
   public static WDChaine enumereChamp(WDObjet __window, int nbEnum, int unused)
   {
      return enumereChamp(__window, nbEnum);
   }
   
   public static WDChaine enumControl(WDObjet __window, int nNumber)
   {
      return enumereChamp(__window, nNumber);
   }
   
   public static WDChaine enumControl(WDObjet __window, int nNumber, int unused)
   {
      return enumereChamp(__window, nNumber, unused);
   }
   
   /**
    * Continues only in modes -2 and 2; in other modes, or once the iterator is null, it returns an
    * empty string. Running out sets the iterator to null, so later calls keep returning an empty
    * string until enumereElement(int) starts over.
    */
   public static WDChaine enumereElement()
   {
      if (elementIterator == null)
      {
         return new WDChaine("");
      }
      
      switch (enumState)
      {
         case -2:
         case MODE_TWO:
         {
            if (elementIterator.hasNext())
            {
               return new WDChaine(elementIterator.next().toString());
            }
            
            elementIterator = null;
            break;
         }
      }
      
      return new WDChaine("");
   }
   
   /**
    * Modes -2 and 2 restart the cursor on the current project's window list and return its first
    * element; other modes return an empty string and leave the cursor as it was.
    */
   public static WDChaine enumereElement(int nMode)
   {
      WDProjet __projet;
      
      enumState = nMode;
      switch (enumState)
      {
         case -2:
         case MODE_TWO:
         {
            __projet = WDAppelContexte.getContexte().getProjetEnCours();
            if (__projet != null)
            {
               elementIterator = ((WDProjet) __projet).getLstFenetre();
               if (elementIterator.hasNext())
               {
                  return new WDChaine(elementIterator.next().toString());
               }
               
               elementIterator = null;
            }
         }
      }
      
      return new WDChaine("");
   }
   
   /**
    * Null is treated as an empty string, which means the current object; a non-empty string is
    * resolved through WDIndirection, and a name that finds nothing raises an error. The result
    * must report isObjetAPCode, otherwise another error is raised.
    */
   private static WDComponentBase resolveTarget(WDObjet __variable, String __name)
   {
      WDComponentBase __comp = null;
      WDChaine __ch;
      
      if (__variable == null)
      {
         __variable = new WDChaine("");
      }
      
      if (__variable.isChaine())
      {
         __ch = (WDChaine) __variable;
         if (__ch.getString().equals(""))
         {
            __variable = WDAppelContexte.getContexte().getObjetEnCours();
         }
         else
         {
            __variable =  WDIndirection.get(__ch.getString(), 4);
         }
         
         if (__variable == null)
         {
            WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4],__name) + "\n" + WDMSG.formatMessage(encodedStrings[23], "") + "\n" + WDMSG.formatMessage(encodedStrings[22], __ch.getString()) );
         }
      }
      
      if (__variable.isObjetAPCode())
      {
         __comp = (WDComponentBase) __variable;
      }
      else
      {
         WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4],__name) + "\n" + WDMSG.formatMessage(encodedStrings[23], "") + "\n" + WDMSG.formatMessage(encodedStrings[20], __variable.getNomType() , WDMSG.getDetailMessage(encodedStrings[21]) ));
      }
      
      return __comp;
   }
   
   /**
    * The three labels come from the table and nDefaultChoice, which must be 0, 1 or 2, picks the
    * preselected one. The pane's YES and NO results are returned as 1 and 0, and cancel, closing
    * the dialog or any other index are returned as 2.
    */
   private static int askConfirm( String text, int nDefaultChoice)
   {
      final String buttonOne = WDMSG.getErrorMessage(encodedStrings[14]);
      final String buttonTwo = WDMSG.getErrorMessage(encodedStrings[13]);
      final String buttonThree = WDMSG.getErrorMessage(encodedStrings[12]);
      
      final Object[] options = {buttonOne, buttonTwo, buttonThree};
      WDFenetre __frame = WDAppelContexte.getContexte().getFenetreEnCours();
      
      // The dialog is parented to the current window, which may be null.
      TimedOptionPane __pane = new TimedOptionPane(text, JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION, options, options[nDefaultChoice], __frame);
      
      __pane.show();
      
      // the first two choices are returned swapped
      switch (__pane.getSelectedIndex())
      {
         case JOptionPane.YES_OPTION:
         {
            return MODE_ONE;
         }
         
         case JOptionPane.NO_OPTION:
         {
            return MODE_ZERO;
         }
         
         case JOptionPane.CANCEL_OPTION:
         {
            return MODE_TWO;
         }
         
         case JOptionPane.CLOSED_OPTION:
         {
            return MODE_TWO;
         }
         
         default:
         {
            return MODE_TWO;
         }
      }
   }
   
   /**
    * Error and warning dialogs differ only in message type; both are parented to the current
    * window.
    */
   private static void showErrorDialog(String __message)
   {
      WDFenetre __window = WDAppelContexte.getContexte().getFenetreEnCours();
      TimedOptionPane __pane = new  TimedOptionPane( __message, JOptionPane.ERROR_MESSAGE, __window);
      __pane.show();      
   }
   
   private static void showWarningDialog(String __message)
   {
      WDFenetre __window = WDAppelContexte.getContexte().getFenetreEnCours();
      TimedOptionPane __pane = new  TimedOptionPane( __message, JOptionPane.WARNING_MESSAGE, __window);
      __pane.show();
   }
   
   private static String prefixMessage(String __message)
   {
      if (__message == null)
      {
         __message = "";
      }
      
      return encodedStrings[0] + __message;
   }
   
   /**
    * A window object is returned as it is. A string is resolved as the current window when empty
    * and otherwise by name in the current project, raising an error when nothing is found. Any
    * other code object or non-string value raises an error.
    */
   private static WDFenetre resolveWindow(WDObjet __variable, String __functionName)
   {
      WDFenetre __window = null;
      
      if (__variable == null)
      {
         __variable = new WDChaine("");
      }
      
      if (__variable.isFenetre())
      {
         return (WDFenetre) __variable;
      }
      
      if (__variable.isObjetAPCode())
      {
         WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4],__functionName) + "\n" + WDMSG.formatMessage(encodedStrings[36], __variable.getNom().getString() ));
      }
      
      if (__variable.isChaine())
      {
         if (__variable.getString().equals(""))
         {
            __window = WDAppelContexte.getContexte().getFenetreEnCours();
         }
         else
         {
            __window = WDAppelContexte.getContexte().getProjetEnCours().getFenetre(__variable.getString());
         }
         
         if (__window == null)
         {
            WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4],__functionName) + "\n" + WDMSG.formatMessage(encodedStrings[33], __variable.getString()) + "\n" + encodedStrings[35] + WDMSG.formatMessage(encodedStrings[34], __variable.getString()) );
         }
      }
      else
      {
         WDAPIJava.raiseError( WDMSG.formatMessage(encodedStrings[4],__functionName) + "\n" + WDMSG.formatMessage(encodedStrings[23], "") + "\n" + WDMSG.formatMessage(encodedStrings[20], __variable.getNomType() , WDMSG.getDetailMessage(encodedStrings[21]) ));
      }
      
      return __window;
   }
   
   /**
    * Only writes while the window exists. With savePosition off, size and position are stored as
    * empty strings and maximized as false, while the three option flags are still saved; the
    * geometry values are those last passed to the setters below.
    */
   private static void saveTraceSettings()
   {
      if (fenetreTrace != null)
      {
         String __valSize = "";
         String __valPosition = "";
         
         boolean __zoom = false;
         
         if (savePosition)
         {
            // Width and height are joined into one string, and x and y into another.
            __valSize = traceWidth + "" + traceHeight;
            __valPosition = traceX + "" + traceY;
            
            if (fenetreTrace.getExtendedState() == Frame.MAXIMIZED_BOTH)
            {
               __zoom = true;
            }
         }
         
         PersistenceManager.getBackend().setTraceSettings(__valSize, __valPosition, __zoom, tokenizeLines, horizontalScroll, savePosition);
         // Flushed right away so the settings are written out before traceFin drops the window.
         PersistenceManager.flush();
      }
   }

   /**
    * Package-private accessors and setters expose the trace menu, model and settings within this
    * package; each setter returns the value it assigned.
    */
   static JPopupMenu getTracePopupMenu()
   {
      return tracePopupMenu;
   }

   static JMenuItem getCopyMenuItem()
   {
      return copyMenuItem;
   }

   static DefaultListModel getTraceModel()
   {
      return traceModel;
   }

   static ArrayList getTraceHistory()
   {
      return traceHistory;
   }

   static JMenuItem getSelectAllMenuItem()
   {
      return selectAllMenuItem;
   }

   static JMenuItem getClearMenuItem()
   {
      return clearMenuItem;
   }

   static JMenuItem getSeparatorMenuItem()
   {
      return separatorMenuItem;
   }
   
   static int setTraceCount(int traceCount) {
	   return WDAPIDivers.traceCount = traceCount;
   }

   static JCheckBoxMenuItem getSavePositionItem()
   {
      return savePositionItem;
   }

   static boolean setSavePosition(boolean __b)
   {
      return WDAPIDivers.savePosition = __b;
   }

   static boolean isSavePosition()
   {
      return savePosition;
   }

   static int setTraceX(int __i)
   {
      return WDAPIDivers.traceX = __i;
   }

   static int setTraceY(int __i)
   {
      return WDAPIDivers.traceY = __i;
   }

   static int setTraceWidth(int __i)
   {
      return WDAPIDivers.traceWidth = __i;
   }

   static int setTraceHeight(int __i)
   {
      return WDAPIDivers.traceHeight = __i;
   }

   static JCheckBoxMenuItem getHorizontalScrollItem()
   {
      return horizontalScrollItem;
   }

   static boolean setHorizontalScroll(boolean __b)
   {
      return WDAPIDivers.horizontalScroll = __b;
   }

   static boolean isHorizontalScroll()
   {
      return horizontalScroll;
   }

   static int setScrollPolicy(int scrollPolicy)
   {
      return WDAPIDivers.scrollPolicy = scrollPolicy;
   }

   static int getScrollPolicy()
   {
      return scrollPolicy;
   }

   static JScrollPane getTraceScrollPane()
   {
      return traceScrollPane;
   }

   static JCheckBoxMenuItem getTokenizeItem()
   {
      return tokenizeItem;
   }

   static boolean setTokenizeLines(boolean tokenizeLines)
   {
      return WDAPIDivers.tokenizeLines = tokenizeLines;
   }

   static boolean isTokenizeLines()
   {
      return tokenizeLines;
   }

   /**
    * Passing false stops the periodic multitache call in appendTraceLine.
    */
   static boolean setYieldEnabled(boolean yieldEnabled) {
	   return WDAPIDivers.yieldEnabled = yieldEnabled;
   }

   /**
    * Does not call traceDebut, so if no window exists the text goes only into traceHistory.
    */
   static void writeTrace(String __message)
   {
      appendTraceLine(__message);
   }
   
   // single-character strings get an extra XOR with 0x10
   private static char[] encodeChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] = (char) (chars[0] ^ '\u0010');
      }
      return chars;
   }

   // XOR with a repeating five-value key
   private static String decodeString(char[] chars)
   {
      for (int i = 0, n = chars.length; i < n; i++)
      {
         final char c = chars[i];
         final int j = i % 5;
         final int k;
         if (j == 0)
            k = 18;
         else if (j == 1)
            k = 100;
         else if (j == 2)
            k = 41;
         else if (j == 3)
            k = 102;
         else
            k = 16;
         chars[i] = (char) (c ^ k);
      }
      return new String(chars).intern();
   }

   /**
    * Table of message keys and literal fragments, read by position in the methods above, up to
    * index 36. Static initialisation follows the order in the source, so this array is still null
    * while the menu item initializers and the static block run, and neither of them may read it.
    */
   private static String[] encodedStrings = 
      {	
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
         decodeString(encodeChars( "" )),
      };
}
