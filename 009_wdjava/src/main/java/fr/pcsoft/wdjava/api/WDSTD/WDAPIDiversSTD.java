/*
 * Static runtime functions for the WD language: parity tests, reading and writing the system
 * clipboard as text or image, clipboard format and size queries, the font family list, a shared
 * pseudo-random generator, URL encoding and decoding, simulated key presses and a key-state query,
 * text width and height measured on a control, and one system property. Each English-named method
 * only forwards to its French-named counterpart. Control arguments go through findImage or
 * findComponent, which turn a name, an empty string or null into a control and report failures
 * through WDAPIJava.throwError. Every hasard and random overload shares the static random field,
 * so reseeding through initHasard changes what all later calls return.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.KeySequence;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.focus.EditorFocusManager;
import fr.pcsoft.wdjava.framework.ihm.transfer.ImageSelection;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.AttributedString;
import java.util.Random;

import javax.swing.FocusManager;
import javax.swing.JComponent;

public class WDAPIDiversSTD
{
   /**
    * Message keys and literals used throughout the class, each built at class load by passing a
    * string through decodeToChars and then decodeToString; code elsewhere indexes it by position,
    * for example 4 as the error header key and 14 as a separator, so the order of entries must be
    * kept.
    */
   private static String [] lookupStrings = { decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")) };
   
   /**
    * Public and mutable, and created once in the static block; any caller that reseeds it also
    * changes the sequence seen by every other caller.
    */
   public static Random random;

   static
   {
      random = new Random();
   }

   public WDAPIDiversSTD()
   {
   }

   /**
    * Java's remainder keeps the sign of the dividend, so -3 % 2 is -1; because the test is != 0
    * rather than == 1, negative odd numbers still count as odd.
    */
   public static WDBooleen estImpair(WDObjet pParam1)
   {
      return new WDBooleen((pParam1.getInt() % 2) != 0);
   }

   public static WDBooleen isOdd(WDObjet pParam1)
   {
      return estImpair(pParam1);
   }

   /**
    * Works for negatives as well, since -4 % 2 is 0.
    */
   public static WDBooleen estPair(WDObjet pParam1)
   {
      return new WDBooleen((pParam1.getInt() % 2) == 0);
   }

   public static WDBooleen isEven(WDObjet pParam1)
   {
      return estPair(pParam1);
   }

   /**
    * The result is empty when the clipboard holds nothing, holds no text flavor, or reading it
    * throws.
    */
   public static WDChaine pressePapier()
   {
      String resultat = "";
      Toolkit tk = Toolkit.getDefaultToolkit();
      Clipboard clipboard = tk.getSystemClipboard();
      Transferable transfer = clipboard.getContents(null);

      try
      {
         if(transfer != null && transfer.isDataFlavorSupported(DataFlavor.stringFlavor))
            resultat = (String) transfer.getTransferData(DataFlavor.stringFlavor);
      }
      catch(Exception e)
      {
         return new WDChaine("");
      }
      return new WDChaine(resultat);
   }

   /**
    * The target image control is resolved before the clipboard is read, so a bad control name
    * raises an error even when the clipboard is empty. The result is true only when the clipboard
    * offers image data that casts to BufferedImage; a failed cast is caught and gives false.
    */
   public static WDBooleen pressePapier(WDObjet pParam1)
   {
      boolean bresultat = false;

      WDImage champImage = findImage(pParam1, WDMSG.getMessage( lookupStrings[0] ));

      Toolkit tk = Toolkit.getDefaultToolkit();
      Clipboard clipboard = tk.getSystemClipboard();
      Transferable transfer = clipboard.getContents(null);

      try
      {
         if(transfer != null && transfer.isDataFlavorSupported(DataFlavor.imageFlavor))
         {
            BufferedImage image = ((BufferedImage) transfer
                  .getTransferData(DataFlavor.imageFlavor));
            if(image != null)
            {
               champImage.setValeur(image);
               bresultat = true;
            }
         }
      }
      catch(Exception e)
      {
         bresultat = false;
      }
      return new WDBooleen(bresultat);
   }

   public static WDChaine clipboard()
   {
      return pressePapier();
   }

   public static WDBooleen clipboard(WDObjet pParam1)
   {
      return pressePapier(pParam1);
   }

   /**
    * Format code 1 asks about text and 2 about an image; any other code, or an exception, gives
    * false.
    */
   public static WDBooleen pressePapierFormat(int pParam1)
   {
      Toolkit tk = Toolkit.getDefaultToolkit();
      Clipboard clipboard = tk.getSystemClipboard();
      Transferable transfer = clipboard.getContents(null);

      try
      {
         if(pParam1 == 1 && transfer != null
               && transfer.isDataFlavorSupported(DataFlavor.stringFlavor)) return new WDBooleen(true);
         if(pParam1 == 2 && transfer != null
               && transfer.isDataFlavorSupported(DataFlavor.imageFlavor))
         {
            return new WDBooleen(true);
         }
      }
      catch(Exception e)
      {
      }
      return new WDBooleen(false);
   }

   public static WDBooleen clipboardFormat(int pParam1)
   {
      return pressePapierFormat(pParam1);
   }

   /**
    * Gives -1 when the clipboard holds no image or reading it throws.
    */
   public static WDEntier pressePapierHauteur()
   {
      Toolkit tk = Toolkit.getDefaultToolkit();
      Clipboard clipboard = tk.getSystemClipboard();
      Transferable transfer = clipboard.getContents(null);
      try
      {
         if(transfer != null && transfer.isDataFlavorSupported(DataFlavor.imageFlavor))
         {
            Image image = ((Image) transfer.getTransferData(DataFlavor.imageFlavor));
            return new WDEntier(image.getHeight(null));
         }
         else
            return new WDEntier(-1);
      }
      catch(Exception e)
      {
         return new WDEntier(-1);
      }
   }

   public static WDEntier clipboardHeight()
   {
      return pressePapierHauteur();
   }

   /**
    * Mirrors pressePapierHauteur but reads the width, again giving -1 when there is no image or
    * reading fails.
    */
   public static WDEntier pressePapierLargeur()
   {
      Toolkit tk = Toolkit.getDefaultToolkit();
      Clipboard clipboard = tk.getSystemClipboard();
      Transferable transfer = clipboard.getContents(null);
      try
      {
         if(transfer != null && transfer.isDataFlavorSupported(DataFlavor.imageFlavor))
         {
            Image image = ((Image) transfer.getTransferData(DataFlavor.imageFlavor));
            return new WDEntier(image.getWidth(null));
         }
         else
            return new WDEntier(-1);
      }
      catch(Exception e)
      {
         return new WDEntier(-1);
      }
   }

   public static WDEntier clipboardWidth()
   {
      return pressePapierLargeur();
   }

   /**
    * Joins the family names with the lookupStrings[14] separator and puts none after the last
    * name: families A, B and C give A, sep, B, sep, C. An empty font list gives an empty string.
    */
   public static WDChaine policeListe()
   {
      GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
      String s[] = g.getAvailableFontFamilyNames();

      StringBuffer retour = new StringBuffer("");
      for(int i = 0; i < s.length; i++)
      {
         if(i != s.length - 1) retour.append(s[i]).append(lookupStrings[14]);
         else
            retour.append(s[i]);
      }
      return new WDChaine(retour.toString());
   }

   public static WDChaine fontList()
   {
      return policeListe();
   }

   /**
    * Seeds from the current time in milliseconds, so two calls in the same millisecond produce the
    * same sequence.
    */
   public static void initHasard()
   {
      random.setSeed(System.currentTimeMillis());
   }

   public static void initHasard(int pParam1)
   {
      random.setSeed(pParam1);
   }

   public static void initRandom()
   {
      initHasard();
   }

   public static void initRandom(int pParam1)
   {
      initHasard(pParam1);
   }

   public static WDReel hasard()
   {
      return new WDReel(random.nextDouble());
   }

   /**
    * Returns a uniformly drawn integer from pParam1 to pParam2 inclusive: hasard(5, 8) has ecart
    * 4, nextInt(4) yields 0 to 3, and adding 5 gives 5 to 8. An upper bound of Integer.MAX_VALUE
    * is lowered by one first, so with pParam1 = 0 the span is MAX_VALUE rather than wrapping
    * negative, and MAX_VALUE itself is never returned. Reversed bounds are reported through
    * throwError.
    */
   public static WDEntier hasard(int pParam1, int pParam2)
   {
      if(pParam2 == Integer.MAX_VALUE)
      {
         pParam2--;
      }
      if(pParam1 > pParam2)
      {
         WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], WDMSG.getMessage( lookupStrings[10] ) ) //$NON-NLS-1$
         +"\n"+WDMSG.getMessageWithOneArg( lookupStrings[9], WDMSG.getMessage( lookupStrings[10] ) )); //$NON-NLS-1$
      }
      int ecart = Math.abs(pParam2 - pParam1) + 1; 
      int iresultat = random.nextInt(ecart);
      iresultat += pParam1;
      return new WDEntier(iresultat);
   }

   /**
    * Returns 1 to pParam1 inclusive: hasard(6) draws nextInt(6) in 0 to 5 and adds 1. A bound of
    * zero or below gives 0, and MAX_VALUE is lowered so that nextInt(...)+1 cannot overflow.
    */
   public static WDEntier hasard(int pParam1)
   {
      if(pParam1 == Integer.MAX_VALUE)
      {
         pParam1--;
      }
      if(pParam1 <= 0)
      {
         return new WDEntier(0);
      }
      return new WDEntier(random.nextInt(pParam1)+1);
   }

   public static WDReel random()
   {
      return hasard();
   }

   public static WDEntier random(int pParam1, int pParam2)
   {
      return hasard(pParam1, pParam2);
   }
   
   public static WDEntier random(int pParam1)
   {
      return hasard(pParam1);
   }

   /**
    * Null is treated as an empty string. The text is encoded with the charset named by
    * lookupStrings[7], then every regex match of lookupStrings[12] is replaced by
    * lookupStrings[13]. If the charset is unsupported the result is an empty string.
    */
   public static WDChaine urlEncode(String pParam1)
   {
      if(pParam1 == null)
      {
         pParam1= "";
      }
      String BrutRetour = "";
      String retour = "";   
      try
      {
         retour = URLEncoder.encode(pParam1, lookupStrings[7]);
         retour = retour.replaceAll(lookupStrings[12],lookupStrings[13]);
      }
      catch(UnsupportedEncodingException e)
      {
         return new WDChaine("");
      }
      return new WDChaine(retour);
   }

   /**
    * Null is treated as an empty string, and decoding uses the same charset entry as urlEncode.
    */
   public static WDChaine urlDecode(String pParam1)
   {
      if(pParam1 == null)
      {
         pParam1= "";
      }
      
      String retour = "";
      try
      {
         retour = URLDecoder.decode(pParam1, lookupStrings[7]);
      }
      // Pb: les caractères encodés %xx ne sont pas décodé et produisent une erreur
      catch(IllegalArgumentException nfe)
      {
         // On malformed input, the string is cut at the first NUL character and then at the first
         // '%', and the shorter prefix is decoded again recursively: for example, ab%zz is retried
         // as ab. If neither character is present, nothing is cut and the empty retour is
         // returned.
         int ix;
         int lencherche = 0;
         // Tronque la chaîne au premier caractère nul
         if((ix = pParam1.indexOf(0)) >= 0)
         {
            pParam1 = pParam1.substring(0, ix);
            lencherche = 1;
         }
         // Tronque la chaîne au premier '%'
         if((ix = pParam1.indexOf('%')) >= 0)
         {
            pParam1 = pParam1.substring(0, ix);
            lencherche = 1;
         }
         if(lencherche != 0) return urlDecode(pParam1);
      }
      catch(UnsupportedEncodingException e)
      {
         return new WDChaine("");
      }
      return new WDChaine(retour);   
   }

   /**
    * For an image control, the displayed image is copied, and the result is false when no image is
    * displayed. Any other object is copied as the text of its value. Any exception also gives
    * false.
    */
   public static boolean versPressePapier(final WDObjet pParam1)
   {
      boolean bResultat = true;
      try
      {
         Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
         if(pParam1.isChampImage())
         {
            BufferedImage image = ((WDImage) pParam1).getImageAffichee();
            if(image!=null)
            {
               clipboard.setContents(new ImageSelection(image),null);
            }
            else
            {
               bResultat = false;
            }
         }
         else
         {
            StringSelection st = new StringSelection(pParam1.getValeur().getString());
            clipboard.setContents(st, null);
         }
      }
      catch(java.lang.Exception e)
      {
         bResultat = false;
      }
      return bResultat;
   }

   public static boolean toClipBoard(WDObjet pParam1)
   {
      return versPressePapier(pParam1);
   }

   /**
    * pParam2 is either a control or a name resolved through WDIndirection.get2 with mode 4. The
    * component's main Swing part gets the focus before the sequence runs, so the synthetic keys go
    * to it. If KeySequence.create cannot build a sequence, the result is false. If the target is
    * not a control, an error is reported.
    */
   public static WDBooleen envoieTouche(String pParam1, WDObjet pParam2)
   {
      AnchoredComponent composantAnchre = null;
      if(! pParam2.isChamp())
      {
         composantAnchre = (AnchoredComponent) WDIndirection.get2(pParam2.getString(), 4);
      }
      else
      {
         composantAnchre = (AnchoredComponent) pParam2;
      }
      
      if(composantAnchre != null && composantAnchre.isChamp())
      {
         JComponent cp = composantAnchre.getCompPrincipal();
         KeySequence seq = KeySequence.create(cp, pParam1);
         if (seq == null)
            return new WDBooleen(false);
         
         cp.requestFocusInWindow();
         seq.execute();
         return new WDBooleen(true);
      }
      
      WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], WDMSG.getMessage( lookupStrings[15] ) ) //$NON-NLS-1$
      +"\n"+WDMSG.getMessageWithOneArg( lookupStrings[1], pParam2.getString() )); //$NON-NLS-1$
      return new WDBooleen(false);
   }

   /**
    * Targets the current window of the call context; the result is false when there is no context
    * or no current window.
    */
   public static WDBooleen envoieTouche(String pParam1)
   {
      WDFenetre fenetre = null;
      if(WDAppelContexte.getContexte() != null)
      {
         fenetre = WDAppelContexte.getContexte().getFenetreEnCours();
      }

      if(fenetre == null)
      {
         return new WDBooleen(false);
      }
      return envoieTouche(pParam1, fenetre);
   }

   /**
    * pParam2 is not used. The result is true only when the active focus manager is an
    * EditorFocusManager that reports the key as pressed; under any other manager it is always
    * false.
    */
   public static WDBooleen toucheEnfoncee(int pParam1, int pParam2)
   {
      boolean bRetour = false;
      KeyboardFocusManager km = FocusManager.getCurrentKeyboardFocusManager();
      if (   km != null
           && km instanceof EditorFocusManager)
      {
         bRetour =  ((EditorFocusManager)km).isKeyPressed(pParam1);
      }
      return new WDBooleen(bRetour);
   }

   public static WDBooleen toucheEnfoncee(int pParam1)
   {
      return toucheEnfoncee(pParam1, 1);
   }

   /**
    * An empty string returns 0 without resolving the control. The width comes from the font
    * metrics of the component's Graphics, and it stays 0 when getGraphics returns null. It is then
    * rounded up, and bit 1 of pParam3 caps it at the component width: a measured 83.2 becomes 84,
    * then 80 if the flag is set and the component is 80 wide.
    */
   public static WDEntier texteLargeur(WDObjet pParam1, String pParam2, int pParam3)
   {
      double longueur = 0;
      if(pParam2.equals(""))
      {
         return new WDEntier(longueur);
      }
      AnchoredComponent composantAnchre = findComponent(pParam1, WDMSG.getMessage(lookupStrings[8]));
      JComponent comp = composantAnchre.getCompPrincipal();
      Graphics g = comp.getGraphics();  
      if(g!=null)
      {
         FontMetrics metrics =  g.getFontMetrics();
         longueur = metrics.getStringBounds(pParam2, g).getWidth();
      }
      longueur = Math.ceil(longueur);
      if((pParam3 & 1) == 1)
      {
         longueur = Math.min(longueur, comp.getWidth());
      }
      return new WDEntier(longueur);
   }

   public static WDEntier texteLargeur(WDObjet pParam1, String pParam2)
   {
      return texteLargeur(pParam1, pParam2, 0);
   }

   /**
    * An empty string returns 0 without resolving the control. When bit 1 of pParam3 is set, lines
    * wrap at the component width; otherwise the width limit is Integer.MAX_VALUE, so only explicit
    * breaks start new lines.
    */
   public static WDEntier texteHauteur(WDObjet pParam1, String pParam2, int pParam3)
   {
      double hauteur = 0;
      if(pParam2.equals(""))
      {
         return new WDEntier(hauteur);
      }
      AnchoredComponent composantAnchre = findComponent(pParam1, WDMSG.getMessage(lookupStrings[8]));
      JComponent comp = composantAnchre.getCompPrincipal();
      int iWrappingWidth = Integer.MAX_VALUE;
      if((pParam3 & 1) == 1)
      {
         iWrappingWidth = comp.getWidth();
      }
      // Turns the lookupStrings[14] separator and CR into LF before splitting, so each resulting
      // piece is measured as a separate paragraph.
      String lignes[] = pParam2.replaceAll(lookupStrings[14],"\n").replaceAll("\r", "\n").split("\n");
      for(int i = 0; i < lignes.length; i++)
      {
         String ligne = lignes[i];
         // An empty line is measured as a single space, so it still adds one line height instead
         // of producing no layout.
         if(ligne.equals("")) ligne = " ";
         AttributedString attrString = new AttributedString(ligne);
         attrString.addAttribute(TextAttribute.FONT, comp.getFont());
         // Uses an identity transform with antialiasing and fractional metrics on, independent of
         // any on-screen Graphics, so the result does not depend on whether the control is shown.
         FontRenderContext frc = new FontRenderContext(null,true,true);
         LineBreakMeasurer measurer = new LineBreakMeasurer(attrString.getIterator(), frc);
         // Each wrapped layout adds its ascent, descent and leading to the total, which is rounded
         // once at the end rather than per line.
         while(measurer.getPosition() < attrString.getIterator().getEndIndex())
         {
            TextLayout layout = measurer.nextLayout(iWrappingWidth);
            hauteur += layout.getAscent() + layout.getDescent() + layout.getLeading();
         }
      }
      hauteur = Math.round(hauteur);
      return new WDEntier(hauteur);
   }

   public static WDEntier texteHauteur(WDObjet pParam1, String pParam2)
   {
      return texteHauteur(pParam1, pParam2, 0);
   }

   /**
    * Reads the system property whose key is lookupStrings[11], leaving the initial empty string if
    * reading throws.
    */
   public static WDChaine reseauUtilisateur()
   {
      String reponse = "";
      try
      {
         reponse = System.getProperty(lookupStrings[11]);   
      }
      catch(Exception e)
      {
         
      }
      return new WDChaine(reponse);
   }

   /**
    * Null or an empty name means the current object of the call context; any other name is looked
    * up with WDObjetLocator.rechercherChampImage. A name that finds nothing, or an object that is
    * not an image control, raises an error through throwError with pError as its header. The error
    * text differs depending on whether the object is code or a non-image object.
    */
   private static WDImage findImage(WDObjet pInfoChamp,String pError)
   {
      WDImage image = null;
      if(pInfoChamp == null)
      {
         pInfoChamp = new WDChaine(  "");
      }

      if(pInfoChamp.isChaine())
      {
            WDChaine nomChamp =(WDChaine) pInfoChamp;
         if(nomChamp.getString().equals(""))
         { // l'utilisateur n'a fourni aucun nom de champ on utilise l'objet en cours
            pInfoChamp = WDAppelContexte.getContexte().getObjetEnCours();
         }
         else
         {// l'utilisateur a fourni un nom on recherche l'objet associé
            pInfoChamp = WDObjetLocator.rechercherChampImage(nomChamp.getString());
         }
         if(pInfoChamp == null)
         {// le champ n'a pas été trouvé
             WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], pError )+"\n"+ //$NON-NLS-1$
               WDMSG.getMessageWithOneArg( lookupStrings[2], "" )+"\n"+WDMSG.getMessageWithOneArg( lookupStrings[1], nomChamp.getString() )); //$NON-NLS-1$
         }
      }
      if(pInfoChamp.isChampImage())
      {
         image = (WDImage)pInfoChamp;
      }
      else
      {
        
         if(pInfoChamp.isObjetAPCode())
         {// l'information fourni ne désigne pas un objet d'analyse de page, mais du code.
             WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], pError)+"\n"+ //$NON-NLS-1$
             WDMSG.getMessageWithTwoArgs( lookupStrings[5], pInfoChamp.getNom().getString(), WDMSG.getFormattedMessageC( lookupStrings[3] ) )); //$NON-NLS-1$
         }
         else
         {// L'objet trouvé pour remonter un champ informatif n'est pas un champ et encore moins un champ image
             WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], pError)+"\n"+ //$NON-NLS-1$
             WDMSG.getMessageWithThreeArgs( lookupStrings[6], pInfoChamp.getNom().getString(), WDMSG.getFormattedMessageC( lookupStrings[3] ), pInfoChamp.getNomType()));
         }
      }
      return image;
   }

   /**
    * Works like findImage but resolves names through WDIndirection.get2 with mode 4 and accepts
    * any control (isChamp), not only image controls; it is used by the text measuring functions.
    */
   private static AnchoredComponent findComponent(WDObjet pChampNom, String p1)
   {
      AnchoredComponent composantAnchre = null;
      WDObjet objetNomme = pChampNom;
      if(objetNomme == null)
      {
         objetNomme = new WDChaine("");
      }      
        
      if(objetNomme.isChaine())
      {
         WDChaine chaine = (WDChaine) objetNomme;
         if(chaine.getString().equals(""))
         {
            objetNomme = WDAppelContexte.getContexte().getObjetEnCours();
         }
         else
         {
            objetNomme = WDIndirection.get2(chaine.getString(), 4);   
         }
      
         if(objetNomme == null)
         {
            WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], p1 )+"\n"+ //$NON-NLS-1$
              WDMSG.getMessageWithOneArg( lookupStrings[2], "" )+"\n"+WDMSG.getMessageWithOneArg( lookupStrings[1], chaine.getString() )); //$NON-NLS-1$
         }
      }   
      if(objetNomme.isChamp())
      {
         composantAnchre = (AnchoredComponent) objetNomme;
      }
      else
      {
         // On affiche un message d'erreur si c'est du code.
         if(objetNomme.isObjetAPCode())
         {// l'information fourni ne désigne pas un objet d'analyse de page, mais du code.
             WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], p1 )+"\n"+ //$NON-NLS-1$
             WDMSG.getMessageWithTwoArgs( lookupStrings[5], objetNomme.getNom().getString(), WDMSG.getFormattedMessageC( lookupStrings[16] ) )); //$NON-NLS-1$
         }
         else // Message d'erreur si ce n'est pas du code.
         {// L'objet trouvé pour remonter un champ informatif n'est pas un champ
             WDAPIJava.throwError(WDMSG.getMessageWithOneArg( lookupStrings[4], p1 )+"\n"+ //$NON-NLS-1$
             WDMSG.getMessageWithThreeArgs( lookupStrings[6], objetNomme.getNom().getString(), WDMSG.getFormattedMessageC( lookupStrings[16] ), objetNomme.getNomType()));
         }
      }
      return composantAnchre;
   }

   /**
    * Turns the input into a char array; a single-character input also has its first char XORed
    * with 116 before decodeToString runs.
    */
   private static char [] decodeToChars(final String pString)
   {
      char [] tRetour = (pString).toCharArray();
      if(tRetour.length < 2)
      {
         tRetour[0] ^= 116;
      }
      return tRetour;
   }

   /**
    * XORs each char in place with a key picked by its position modulo 5 from the five constants
    * below, then interns the result, so equal entries share a single String instance.
    */
   private static String decodeToString(char [] pChar)
   {
      int len = pChar.length;
      for(int i=0;i<len;i++)
      {
         int nFix = 0;
         switch (i % 5)
         {
            case 0: nFix = 119;
            break;
            case 1: nFix = 4;
            break;
            case 2: nFix = 61;
            break;
            case 3: nFix = 27;
            break;
            default: nFix = 116;
            break;
         }
         pChar[i] ^= nFix;
      }
      return new String(pChar).intern();
   }
}
