/*
 * Provides the shared base for Swing text entry fields: a JTextComponent, usually wrapped in a
 * JScrollPane, driven by an input mask chosen from typeSaisie, with an optional display mask, a
 * password buffer, 1-based cursor and selection access, undo, drag and drop and scroll-bar
 * policies. setTypeSaisie picks the Masque implementation, setMasqueSaisie then configures it, and
 * getValeur turns the cached valeur into a typed WDObjet through convertStringToValue. Several
 * setters act differently before and after isFenetreCree(): before, they only store state that
 * terminerInitialisation later pushes into the component. release frees the masks, the
 * drag-and-drop manager and the hint style, and nulls composantTexte.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.bulle.MessageBox;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.InfoChamp;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.font.FontFactory;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.masque.Masque;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;
import fr.pcsoft.wdjava.ui.masque.MaskEditor;
import fr.pcsoft.wdjava.ui.masque.MaskSegments;
import fr.pcsoft.wdjava.ui.menu.MenuContextuel;
import fr.pcsoft.wdjava.ui.menu.MenuContextuelSaisie;
import fr.pcsoft.wdjava.ui.style.PropertyStyle;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.UndoManager;

public abstract class ChampSaisieTexte
      extends ChampBase
      implements ChampSaisie
{

   /**
    * One caret instance shared by every field of this hierarchy, since it is static.
    */
   protected static final Caret caretParDefaut = new CaretParDefaut();

   /**
    * The Swing text component that receives the text; most methods here dereference it, so none of
    * them should run after release.
    */
   protected JTextComponent composantTexte;
   /**
    * Container returned by getCompConteneur; scroll-bar policies and opacity changes are applied
    * to it.
    */
   protected JScrollPane ascenseur;

   /**
    * valeur is the cached text that getValeur converts, set through modifValeurInterne;
    * valeurInitiale is what raz and terminerInitialisation put back into the component.
    */
   protected String valeur = "", valeurInitiale = "";

   // Note : utilisé pour les champs de saisie en mot de passe
   protected StringBuffer tamponMotDePasse = new StringBuffer("");

   /*
    * Liste des propriétés
    */
   protected PlainDocument document; // Document associé au champ de saisie

   protected DocumentListener ecouteurDocument;

   protected boolean selectionEnAffichage = true;

   protected boolean effacementAutomatique = true;

   protected boolean nullSiVide = false;

   protected boolean motDePasse = false;

   protected int taille = 0;

   protected boolean finSaisieAutomatique = false;

   protected boolean defilementHorizontal = true;

   protected boolean defilementVertical = true;

   protected boolean saisieObligatoire = false;

   protected String indication = "";

   private boolean miseABlancSiZero = false;

   protected boolean modifiee = false;

   protected boolean modifParProgrammation = false;

   // Le masque de saisie
   protected Masque masque = new MaskEditor();

   // Le masque qui va permettre d'afficher les données saisies
   protected Masque masqueAffichage = null;

   /**
    * Entry type from 0 to 4: 0 is plain text with a MaskEditor, 1 and 4 use MasqueEditable, 2 and
    * 3 use MaskSegments.
    */
   protected WDEntier4 typeSaisie = new WDEntier4(0);

   protected WDObjet masqueSaisie = new WDChaine("");

   /**
    * Set around programmatic text changes (viderChamp, _appliquerEllipse), so code reading the
    * flag can tell these updates from other document changes.
    */
   protected boolean miseAJourEnCours = false;

   /**
    * Format stored by setFormatMemorise; it only changes while the current mask is a MaskSegments.
    */
   private String formatMemorise = "";
   
   private GestionnaireDnd gestionnaireDnd = null;
   
   private PropertyStyle styleTexteIndication = null;

   /**
    * {@inheritDoc}
    */
   @Override
   public void release()
   {
      // Base resources go first; the fields below are then nulled or released, so the field cannot
      // be reused afterwards.
      super.release();

      composantTexte = null;
      ascenseur = null;
      valeur = null;
      valeurInitiale = null;
      tamponMotDePasse = null;
      document = null;
      ecouteurDocument = null;
      indication = null;

      if (masque != null)
      {
         masque.release();
         masque = null;
      }

      if (masqueAffichage != null)
      {
         masqueAffichage.release();
         masqueAffichage = null;
      }

      typeSaisie = null;
      masqueSaisie = null;
      formatMemorise = null;
      
      if (gestionnaireDnd != null)
      {
         gestionnaireDnd.liberer();
         gestionnaireDnd = null;
      }
      
      if (styleTexteIndication != null)
      {
         styleTexteIndication.clear();
         styleTexteIndication = null;
      }
   }
   
   
   @Override
   public void activerEcouteurModification()
   {
   }
   
   
   /**
    * <p>Cette méthode permet de récupérer le composant texte permettant d'interagir avec
    * le moteur Swing.
    */
   @Override
   public JComponent getCompPrincipal()
   {
      return composantTexte;
   }

   @Override
   public JComponent getCompConteneur()
   {
      return ascenseur;
   }

   @Override
   public void terminerInitialisation()
   {
      // After base initialisation the component exists, so a value stored earlier by
      // setValeurInitiale can now be displayed.
      super.terminerInitialisation();
      
      if (valeurInitiale != null)
         setValeur(valeurInitiale);
   }

   @Override
   public void setValeur(String _sNouvelleValeur)
   {
      composantTexte.setText(_sNouvelleValeur);
      // Puts the caret back at 0 so the start of the new text is visible rather than its end.
      composantTexte.setCaretPosition(0);
   }
   
   @Override
   public void setValeur(WDObjet _objet)
   {
      setValeur(_objet.getString());
   }
   
   /**
    * Replaces the text while keeping the user's selection where the new text allows it.
    */
   final void setValeurConservantSelection(String _sNouvelleValeur)
   {
      int debut = composantTexte.getSelectionStart();
      int fin = composantTexte.getSelectionEnd();
      setValeur(_sNouvelleValeur);
      
      // The component's text, not the argument, bounds the selection. Example: selection 2..5 and
      // new text "abc" of length 3 restore start 2 but not end 5.
      _sNouvelleValeur = composantTexte.getText();
      
      int nSize = _sNouvelleValeur.length();
      if (debut >= 0 && debut <= nSize)
         composantTexte.setSelectionStart(debut);
      // The end is restored only if it does not come before the start, so the selection never
      // becomes inverted.
      if (fin >= 0 && fin <= nSize && fin >= debut)
         composantTexte.setSelectionEnd(fin);
   }

   /**
    * Updates only the cached value that getValeur converts; the component's text is not touched.
    */
   public void modifValeurInterne(String _sNouvelleValeur)
   {
      valeur = _sNouvelleValeur;
   }

   /**
    * Builds the value from the cache, not the component: nullSiVide with empty text yields an
    * empty string, password mode yields the buffered password, otherwise valeur goes through
    * convertStringToValue.
    */
   @Override
   public WDObjet getValeur()
   {
      // Champ vide avec la propriété nullSiVide : on renvoie une chaîne vide
      if (nullSiVide && composantTexte.getText().equals(""))
      {
         // Keeps the cache in step with the empty component, so later reads see the empty text.
         valeur = composantTexte.getText();

         return new WDChaine("");
      }
      else if (motDePasse)
      {
         valeur = tamponMotDePasse.toString();
         return new WDChaine(valeur);
      }
      else
         return convertStringToValue(valeur);
   }
   
   @Override
   public WDObjet convertStringToValue(String _sValeur)
   {
      // Type 1 gives either a real number or a calendar value converted to an integer; type 4
      // gives a monetary value; any other type keeps the string.
      if (typeSaisie.getInt() == 1)
      {
         // The cast relies on setTypeSaisie having installed a MasqueEditable for type 1.
         if (((MasqueEditable) masque).isReel())
            return new WDReel(_sValeur);
         else
         {
            long lDate = CalendarFactory.versEntier(_sValeur);

            // The test is strict: 3000000000 exceeds Integer.MAX_VALUE (2147483647) and becomes a
            // WDEntier8, and so does exactly Integer.MAX_VALUE.
            if (lDate < Integer.MAX_VALUE)
               return new WDEntier4(lDate);
            else
               return new WDEntier8(lDate);
         }
      }
      else if (typeSaisie.getInt() == 4)
         return new WDMonetaire(_sValeur);
      else
         return new WDChaine(_sValeur);
   }

   @Override
   public WDObjet getValeurInitiale()
   {
      // With nullSiVide and an empty component, the initial value read here is an empty string,
      // whatever valeurInitiale holds.
      if (nullSiVide && composantTexte.getText().compareTo("") == 0)
         return new WDChaine();
      else
         return new WDChaine(valeurInitiale);
   }

   @Override
   public void setValeurInitiale(String _valeur)
   {
      // Before the window is created the value is only stored; terminerInitialisation applies it
      // later.
      valeurInitiale = _valeur;
      if (isFenetreCree())
         setValeur(_valeur);
   }

   @Override
   public void setValeurInitiale(WDObjet _initialeValue)
   {
      setValeurInitiale(_initialeValue.getString());
   }

   public void viderChamp()
   {
      // The flag brackets the clear so document listeners can treat it as an internal update.
      miseAJourEnCours = true;
      composantTexte.setText("");
      miseAJourEnCours = false;
   }

   /*
    * Permet de savoir si la saisie a été modifiée par programmation
    */
   public boolean getModifParProgrammation()
   {
      return modifParProgrammation;
   }

   /*
    * Permet de préciser que la saisie a été modifiée par programmation
    */
   public void setModicationParProgrammation(boolean modicationParProgrammation)
   {
      this.modifParProgrammation = modicationParProgrammation;
   }

   /**
    * Réinitialise le texte contenu dans la zone de saisie.<br>
    */
   @Override
   public void raz(boolean param2)
   {
      /* valeur par défaut */
      setValeur(getValeurInitiale());
   }

   /**
    * Table of strings built once at class load by chaineVersTableau and dechiffrerChaine; entries
    * serve as message keys (0, 1, 7), the undo action name and keystroke (2, 3), the hint font
    * name (4) and the increment and decrement action names (5, 6).
    */
   private static final String[] chainesChiffrees = new String[]{
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
         dechiffrerChaine(chaineVersTableau("")),
   };

   @Override
   public String getNomType()
   {
      // The type name is looked up as a message from the last entry of the string table.
      return MessageBuilder.getMessage(chainesChiffrees[7], new String[0]);
   }

   @Override
   public void setEtat(int nNouvelEtat)
   {
      // The previous state is read before the base class changes etat, so a return to state 0 can
      // be detected.
      int nAncienEtat = etat;
      super.setEtat(nNouvelEtat);

      if (etat == 0)
      {
         // Coming back to state 0 from another state re-applies the stored background colour.
         if (nAncienEtat != 0)
            setCouleurFond(couleurFond);
      }
      else if (couleurFond == -192937984)
         composantTexte.setBackground(SystemColor.control);

      // Only state 1 makes the text read-only; every other state keeps it editable.
      composantTexte.setEditable(etat != 1);
   }

   @Override
   protected int calculerEtatInterne(int _nEtat)
   {
      // Focus plus edition mode overrides the state computed by the base class with state 2.
      if (hasFocus() && modeEdition)
         // Le champ possède le focus et est en édition
         return 2;
      return super.calculerEtatInterne(_nEtat);
   }

   @Override
   public MenuContextuel creerMenuSysteme()
   {
      return new MenuContextuelSaisie(this, composantTexte);
   }

   @Override
   public void setProp(EWDPropriete _nIdPropriete, WDObjet _propriete)
   {
      switch (_nIdPropriete)
      {
         // This property is handled here through its boolean form; every other property goes to
         // the base class.
         case PROP_MISEABLANCSIZERO:
            setPropBooleen(_nIdPropriete, _propriete.getBoolean());
            break;

         default:
            super.setProp(_nIdPropriete, _propriete);
      }
   }

   @Override
   public void setPropBooleen(EWDPropriete _nIdPropriete, boolean _bValeur)
   {
      switch (_nIdPropriete)
      {
         case PROP_MISEABLANCSIZERO:
            setMiseABlancSiZero(_bValeur);
            break;

         default:
            super.setPropBooleen(_nIdPropriete, _bValeur);
      }
   }

   @Override
   public WDObjet getProp(EWDPropriete _nIdPropriete)
   {
      switch (_nIdPropriete)
      {
         case PROP_MISEABLANCSIZERO:
            return new WDBooleen(isMiseABlancSiZero());

         default:
            return super.getProp(_nIdPropriete);
      }
   }

   @Override
   public void setBulle(String _sTexte)
   {
      super.setBulle(_sTexte);

      // The tooltip is also set on the inner text component, which receives the mouse events, not
      // only on the field's panel.
      MessageBox.appliquerBulle(composantTexte, _sTexte);
   }

   @Override
   public void setEllipse(int nModeEllipse)
   {
   }

   @Override
   public WDEntier4 getEllipse()
   {
      return new WDEntier4(_getModeEllipse());
   }

   public int _getModeEllipse()
   {
      // Always 0 in this class; subclasses override it together with isEllipseAutorisee.
      return 0;
   }

   /**
    * <p>Applique l'ellipse au texte affiché si elle est autorisée et que le champ n'a pas le focus.
    * 
    * @param _sTexteAffichage
    */
   protected void _appliquerEllipse(String _sTexteAffichage)
   {
      // Truncation only applies while the user is not typing in the field, so an ellipsis never
      // replaces text being edited.
      if (isEllipseAutorisee() && !composantTexte.isFocusOwner())
      {
         miseAJourEnCours = true;
         GraphicsUtil.appliquerEllipse(composantTexte, _sTexteAffichage, _getModeEllipse());
         miseAJourEnCours = false;
      }
   }

   protected boolean isEllipseAutorisee()
   {
      // Ellipsis is disabled at this level, which makes _appliquerEllipse do nothing unless a
      // subclass allows it.
      return false;
   }

   /**
    * Takes a 1-based index and clamps it to the text. Example: 1 gives caret 0, 0 or less gives 0,
    * and 10 on a 4-character text gives 4.
    */
   @Override
   public void setCurseur(int nIndice)
   {
      // L'indice WLangage commence à 1
      nIndice--;
      if (nIndice <= 0)
         nIndice = 0;
      else
      {
         int nSize = 0;
         // The document length is preferred; the text length is only used when the component has
         // no document.
         if (composantTexte.getDocument() != null)
            nSize = composantTexte.getDocument().getLength();
         else
            nSize = composantTexte.getText().length();

         if (nIndice > nSize)
            nIndice = nSize;
      }

      composantTexte.setCaretPosition(nIndice);
   }

   @Override
   public WDEntier4 getCurseur()
   {
      // Converts the selection start back to a 1-based index; 0 means no component.
      if (composantTexte != null)
         return new WDEntier4(composantTexte.getSelectionStart() + 1);

      return new WDEntier4(0);
   }

   /**
    * Same 1-based clamping as setCurseur, then moves only the selection end.
    */
   @Override
   public void setFinCurseur(int nIndice)
   {
      // L'indice WLangage commence à 1
      nIndice--;
      if (nIndice <= 0)
         nIndice = 0;
      else
      {
         int nSize = 0;
         if (composantTexte.getDocument() != null)
            nSize = composantTexte.getDocument().getLength();
         else
            nSize = composantTexte.getText().length();

         if (nIndice > nSize)
            nIndice = nSize;
      }

      // An end before the caret is replaced by the selection start. Example: caret and start at 5,
      // index 3 gives 2, which becomes 5, so the selection is empty.
      if (nIndice < composantTexte.getCaretPosition())
         nIndice = composantTexte.getSelectionStart();

      composantTexte.setSelectionEnd(nIndice);
   }

   @Override
   public WDEntier4 getFinCurseur()
   {
      if (composantTexte != null)
         return new WDEntier4(composantTexte.getSelectionEnd() + 1);

      return new WDEntier4(0);
   }

   @Override
   public void setMotDePasse(WDObjet objet)
   {
      setMotDePasse(objet.getBoolean());
   }

   public void setMotDePasse(boolean _bMdp)
   {
      // Changing the mode once the window exists only raises a warning built from the string
      // table; the flag is still updated.
      if (isFenetreCree())
         WDErreurManager.signalerAvertissement(MessageBuilder.formaterMessage(chainesChiffrees[0],
               MessageBuilder.getLibelle(chainesChiffrees[1])));

      // Note : le mot de passe n'est possible qu'en saisie texte
      if (typeSaisie.getInt() != 0)
         _bMdp = false;

      motDePasse = _bMdp;
   }

   @Override
   public WDObjet getMotDePasse()
   {
      return new WDBooleen(motDePasse);
   }

   @Override
   public void setTaille(int _nTaille)
   {
      setTailleSaisie(_nTaille);
   }

   @Override
   public WDEntier4 getTaille()
   {
      return new WDEntier4(taille);
   }

   /**
    * Replaces the input mask for types 0 to 4; values outside that range leave the type and mask
    * as they were.
    */
   @Override
   public void setTypeSaisie(int _nTypeSaisie)
   {
      // The old mask is released only once the window exists; before that the default MaskEditor
      // from the field declaration is kept.
      if (isFenetreCree() && masque != null)
         masque.release();

      if (_nTypeSaisie >= 0 && _nTypeSaisie <= 4)
      {
         typeSaisie.setValeur(_nTypeSaisie);

         // En saisie texte, le masque n'est recréé que si la fenêtre est créée
         switch (_nTypeSaisie)
         {
            case 0:
            {
               // For type 0 before the window exists, the released check above has not run, so the
               // default MaskEditor stays in use and no new one is built.
               if (isFenetreCree())
                  masque = new MaskEditor();
               break;
            }
            case 1:
            {
               masque = new MasqueEditable(this, false);

               break;
            }
            case 2:
            {
               masque = new MaskSegments(this, true);
               break;
            }
            case 3:
            {
               masque = new MaskSegments(this, false);

               break;
            }
            case 4:
            {
               masque = new MasqueEditable(this, true);

               break;
            }
            default:
               break;
         }

         // Any non-text type drops password mode, matching the rule in setMotDePasse.
         if (_nTypeSaisie != 0)
            motDePasse = false;

         typeSaisie.setValeur(_nTypeSaisie);
      }

      // Type 2 binds the keypad plus and minus keys to increment and decrement actions under names
      // taken from the string table.
      if (typeSaisie.getInt() == 2)
      {
         InputMap keyMap = composantTexte.getInputMap();
         ActionMap aMap = composantTexte.getActionMap();

         aMap.put(chainesChiffrees[5], new ActionIncrementer(
               this));
         keyMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0),
               chainesChiffrees[5]);

         aMap.put(chainesChiffrees[6], new ActionDecrementer(
               this));
         keyMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0),
               chainesChiffrees[6]);
      }
   }

   @Override
   public WDEntier4 getTypeSaisie()
   {
      return typeSaisie;
   }

   @Override
   public void setMasqueSaisie(WDObjet objet)
   {
      // Stores the mask text, then lets the current Masque parse it; the finally block redisplays
      // the value even if applying the mask fails.
      try
      {
         WDObjet objetVal = objet.getValeur();

         masqueSaisie.setValeur(objetVal);

         // Note : en saisie texte, le masque de saisie est un MaskEditor
         switch (typeSaisie.getInt())
         {
            case 0:
            {
               masque.appliquerMasque(objetVal.getString());
               // The cast relies on type 0 always holding a MaskEditor, which setTypeSaisie and
               // the field's default ensure.
               int nTypeMasque = ((MaskEditor) masque).getTypeMasque();

               // For integer masks, mask kinds 11 and 12 set the entry size to 13 and 15
               // characters.
               if (masqueSaisie.isEntier() && nTypeMasque == 11)
                  taille = 13;

               if (masqueSaisie.isEntier() && nTypeMasque == 12)
                  taille = 15;

               break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            {
               masque.appliquerMasque(objetVal.getString());
               break;
            }
            default:
               break;
         }
      }
      finally
      {
         if (isFenetreCree())
         {
            // Re-reading and re-setting the value makes the component show it under the new mask.
            setValeur(getValeur());
         }
      }
   }

   /**
    * Renvoie <code>true</code> si un masque de saisie est associé au champ
    * de saisie.
    */
   public boolean isAvecMasqueDeSaisie()
   {
      // True when a mask text is set; null or an empty string count as no mask.
      return masqueSaisie != null && !masqueSaisie.getString().equals("");
   }

   public Masque getMasque()
   {
      return masque;
   }

   @Override
   public WDObjet getMasqueSaisie()
   {
      return masqueSaisie;
   }

   /**
    * Renvoie <code>true</code> si le masque de saisie est celui qui s'applique pour
    * une saisie texte.
    */
   public boolean estAvecMasqueDeSaisieTexte()
   {
      // Tests the numeric value of the stored mask, unlike isAvecMasqueDeSaisie which tests its
      // text.
      return masqueSaisie.getInt() == 0;
   }

   @Override
   public void setMasqueAffichage(WDObjet objet)
   {

      try
      {
         // A null or empty mask removes the display mask; the early return still runs the finally
         // block, so the value is redisplayed.
         if (objet == null || objet.getString().equals(""))
         {
            if (masqueAffichage != null)
               masqueAffichage.release();
            masqueAffichage = null;
            return;
         }

         // Only types 1 to 4 build a new display mask; otherwise any existing masqueAffichage is
         // kept and receives the new mask string.
         switch (typeSaisie.getInt())
         {
            case 1:
            {
               masqueAffichage = new MasqueEditable(this, false);

               break;
            }
            case 2:
            {
               masqueAffichage = new MaskSegments(this, true);

               break;
            }
            case 3:
            {
               masqueAffichage = new MaskSegments(this, false);

               break;
            }
            case 4:
            {
               masqueAffichage = new MasqueEditable(this, true);

               break;
            }
            default:
               break;
         }

         if (masqueAffichage != null)
            masqueAffichage.appliquerMasque(objet.getString());
      }
      finally
      {
         if (isFenetreCree())
         {
            setValeur(getValeur());
         }
      }
   }

   @Override
   public WDObjet getMasqueAffichage()
   {
      return new WDChaine();
   }

   /**
    * Méthode permettant de préciser le masque de saisie que l'utilisateur a choisi.
    * 
    * @param _sMasqueEnregistre
    */
   @Override
   public void setFormatMemorise(String _sMasqueEnregistre)
   {
      // Only segment masks (types 2 and 3) accept a stored format; for other masks the call is
      // ignored and formatMemorise keeps its previous value.
      if (masque != null && masque instanceof MaskSegments)
      {
         formatMemorise = _sMasqueEnregistre;
         ((MaskSegments) masque).setFormat(formatMemorise);
      }
   }

   @Override
   public WDChaine getFormatMemorise()
   {
      return new WDChaine(formatMemorise);
   }

   @Override
   public void setIndication(String sIndication)
   {
      indication = sIndication;

      // On force le repaint pour afficher ou non l'indication
      repeindreChamp();
   }

   @Override
   public WDChaine getIndication()
   {
      return new WDChaine(indication);
   }

   public void setSelectionEnAffichage(boolean _bSelection)
   {
      selectionEnAffichage = _bSelection;
   }

   public void setEffacementAutomatique(boolean _bEffacement)
   {
      effacementAutomatique = _bEffacement;
   }

   public void setNullSiVide(boolean _bNull)
   {
      nullSiVide = _bNull;
   }

   public void setSaisieObligatoire(boolean _bObligatoire)
   {
      saisieObligatoire = _bObligatoire;
   }

   protected void setTailleSaisie(int _taille)
   {
      taille = _taille;
   }

   public void setFinSaisieAutomatique(boolean _bFin)
   {
      finSaisieAutomatique = _bFin;
   }

   public boolean isFinSaisieAutomatique()
   {
      return finSaisieAutomatique;
   }

   public void setDefilementVertical(boolean _bOui)
   {
      defilementVertical = _bOui;
   }

   public boolean isDefilementVerticalAutorise()
   {
      // Vertical scrolling counts as allowed when the flag is set or when the scroll pane's policy
      // is anything but NEVER.
      return defilementVertical || ascenseur.getVerticalScrollBarPolicy() != JScrollPane.VERTICAL_SCROLLBAR_NEVER;
   }

   public void setDefilementHorizontal(boolean _bOui)
   {
      defilementHorizontal = _bOui;
   }

   public void setModeAscenseur(int nHorizontal, int nVertical)
   {
      // The vertical policy only changes for multiline fields; the horizontal one always changes.
      // Mode 1 means as needed, 2 means never, any other value means always.
      if (isChampSaisieMultiLigne())
      {
         switch (nVertical)
         {
            case 1:
               ascenseur.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
               break;
            case 2:
               ascenseur.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
               break;
            default:
               ascenseur.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
               break;
         }
      }
      switch (nHorizontal)
      {
         case 1:
            ascenseur.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            break;
         case 2:
            ascenseur.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            break;
         default:
            ascenseur.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            break;
      }
   }

   protected void setBoutonCalendrier(boolean _bCalendrier)
   {

   }

   @Override
   public void setRetraitGauche(int nDecalageEnPixels)
   {
      // Ce paramètre ne sert à rien dans un champ de saisie
   }

   protected final void setMiseABlancSiZero(boolean miseABlancSiZero)
   {
      this.miseABlancSiZero = miseABlancSiZero;
   }

   public boolean isMiseABlancSiZero()
   {
      return miseABlancSiZero;
   }

   /**
    * Resizes the outer panel and the inner container, then notifies resize listeners; returns
    * false without doing anything when the size is unchanged.
    */
   @Override
   public boolean setTailleChamp(int _nNouvelleLargeurExt, int _nNouvelleHauteurExt,
         int nRepositionnerApres)
   {
      int nAncienneLargeurExt = panneauChamp.getWidth();
      int nAncienneHauteurExt = panneauChamp.getHeight();

      int nDeltaX = _nNouvelleLargeurExt - nAncienneLargeurExt;
      int nDeltaY = _nNouvelleHauteurExt - nAncienneHauteurExt;

      if (nDeltaX == 0 && nDeltaY == 0)
         return false;

      panneauChamp.setSize(_nNouvelleLargeurExt, _nNouvelleHauteurExt);

      int nLargeurCompExt = _nNouvelleLargeurExt;
      int nHauteurCompExt = _nNouvelleHauteurExt;
      // Frame margins are removed before sizing the container. Example: 200x30 with left and top
      // margins of 3 and zero internal offsets gives 197x25, including the extra 2 pixels taken
      // vertically.
      if (margesCadre != null)
      {
         nLargeurCompExt -= margesCadre.left;
         nHauteurCompExt -= margesCadre.top;
      }
      // Math.max keeps the container size at 0 or above when the field is smaller than its margins
      // and offsets.
      setTailleConteneur(Math.max(0, nLargeurCompExt - getXInterne()), Math.max(0,
            nHauteurCompExt - getYInterne() - 2));

      composantTexte.revalidate();

      // Notification des écouteurs du redimensionnement
      if (ecouteursTaille != null)
      {
         // Listeners get the change in size, for example +20 when the width goes from 180 to 200,
         // along with the repositioning option.
         for (fr.pcsoft.wdjava.ui.champs.EcouteurRedimensionnement obs : ecouteursTaille)
         {
            obs.champRedimensionne(this, nDeltaX, nDeltaY, nRepositionnerApres);
         }
      }

      return true;
   }

   @Override
   protected void positionnerLibelleCadre()
   {
      // Label placement inside a framed field: positions -2 and 4 align the label vertically
      // (centred, or at the top moved 3 pixels down), 2 offsets it by the margins plus 6, and 3
      // places it at the left margin plus 2.
      if (margesCadre != null)
      {
         int nDecalage = 0;
         int nPosY = libelle.getPanel().getY();

         switch (positionLibelle)
         {
            case -2:
            case 4:
            {
               JLabel lib = ((JLabel) libelle.getCompPrincipal());
               if (positionLibelle == -2)
                  lib.setVerticalAlignment(SwingConstants.CENTER);
               else
               {
                  nPosY += 3;
                  lib.setVerticalAlignment(SwingConstants.TOP);
               }
               nDecalage = 2 + margesCadre.left;
               break;
            }
            case 2:
               nPosY += margesCadre.top;
               nDecalage += (6 + margesCadre.left);
               break;
            case 3:
            {
               int nPosX = 2 + margesCadre.left;
               libelle.getPanel().setLocation(nPosX, libelle.getPanel().getY() + margesCadre.top);
               // Position 3 sets its own location and returns, skipping the common setLocation and
               // the layering step below.
               return;
            }
            default:
               break;
         }
         libelle.getPanel().setLocation(nDecalage, nPosY);

      }
      // For positions -2 and 4 the label sits behind the text component inside panneauChamp.
      if (positionLibelle == -2
            || positionLibelle == 4)
         panneauChamp.moveToBack(libelle.getPanel());
   }

   @Override
   protected void appliquerCadreExterieur(Cadre cadre)
   {
      super.appliquerCadreExterieur(cadre);

      // Without frame margins, positionnerLibelleCadre does not align the label, so the same
      // alignment is applied here, with a 2-pixel shift for position 4.
      if (margesCadre == null
            && (positionLibelle == -2 || positionLibelle == 4))
      {
         JLabel lib = ((JLabel) libelle.getCompPrincipal());
         if (positionLibelle == -2)
            lib.setVerticalAlignment(SwingConstants.CENTER);
         else
         {
            lib.setVerticalAlignment(SwingConstants.TOP);
            libelle.getPanel().setLocation(libelle.getPanel().getX(), libelle.getPanel().getY() + 2);
         }
      }

      if (ascenseur != null)
      {
         // The scroll pane and its viewport are made transparent so the outer frame shows through
         // around the text.
         ascenseur.setOpaque(false);
         ascenseur.getViewport().setOpaque(false);
      }
   }

   @Override
   protected void appliquerStyleAscenseurHorizontal(ScrollBarUI nouvelUI)
   {
      if (ascenseur != null)
         ascenseur.getHorizontalScrollBar().setUI(nouvelUI);
   }

   @Override
   protected void appliquerStyleAscenseurVertical(ScrollBarUI nouvelUI)
   {
      if (ascenseur != null)
         ascenseur.getVerticalScrollBar().setUI(nouvelUI);
   }
   
   
   @Override
   protected void appliquerCouleurFond(Color nativeCouleurFond)
   {
      // The component must be opaque for Swing to paint the background colour at all.
      composantTexte.setOpaque(true);
      composantTexte.setBackground(nativeCouleurFond);
   }
   
   
   /**
    * {@inheritDoc}
    */
   @Override
   protected void appliquerCouleurFondTransparent()
   {
      composantTexte.setOpaque(false);
   }
   
   @Override
   protected void setPersistant(boolean b1)
   {
      persistant = b1;
   }

   @Override
   public boolean restaurerValeur()
   {
      boolean bRestauration = super.restaurerValeur();
      // Only a successful restore triggers the PCode call with code 17.
      if (bRestauration)
      {
         appelPCode(17);
      }
      return bRestauration;
   }

   
   @Override
   protected InfoChamp creerInfoChamp()
   {
      // The field info is created as an IntPropertyStore, so the cursor and selection saved below
      // can be restored later.
      return new IntPropertyStore();
   }

   @Override
   protected boolean restauteurInfoChamp(InfoChamp info)
   {
      // The caret goes first, then the selection start, then the end; each value is applied only
      // if it lies within the current text, and the end only if it is not before the start.
      if (super.restauteurInfoChamp(info))
      {
         int nSize = composantTexte.getText().length();
         
         int nValeur = info.getPositionCurseur();
         if (nValeur >= 0 && nValeur <= nSize)
            composantTexte.setCaretPosition(nValeur);
         
         int nDebut = info.getDebutSelection();
         boolean bOk = nDebut >= 0 && nDebut <= nSize;
         if (bOk)
            composantTexte.setSelectionStart(nDebut);
            
         nValeur = info.getFinSelection();
         if (nValeur >= 0 && nValeur <= nSize && nValeur >= nDebut)
            composantTexte.setSelectionEnd(nValeur);
         
         return true;
      }
      
      return false;
   }

   @Override
   protected InfoChamp sauverInfoChamp()
   {
      // Adds the caret and selection bounds to the base info, so restauteurInfoChamp can put them
      // back.
      InfoChamp info = super.sauverInfoChamp();
      info.setPositionCurseur(composantTexte.getCaretPosition());
      info.setDebutSelection(composantTexte.getSelectionStart());
      info.setFinSelection(composantTexte.getSelectionEnd());
      return info;
   }

   
   @Override
   public boolean isSauverValeurEnFinEditionZR()
   {
      // The value is saved at the end of editing only when the field can be edited.
      return composantTexte.isEditable();
   }
   
   
   @Override
   public EWDPropriete getProprietePourAttributAuto()
   {
      return EWDPropriete.PROP_VALEUR;
   }
   
   protected void ajouterInputVerifier()
   {
      // An existing verifier is kept, so repeated calls install only one InputMaskVerifier.
      if (composantTexte.getInputVerifier()==null)
         composantTexte.setInputVerifier(new InputMaskVerifier(this));
   }
   
   
   protected void ajouterUndoManager()
   {
      // The null check makes this run once per field; the document gets an undo listener, and the
      // keystroke from the string table is bound to the undo action.
      if (gestionnaireAnnulation == null)
      {
         gestionnaireAnnulation = new UndoManager();
         composantTexte.getDocument().addUndoableEditListener(new UndoListener(this));
         // Add UNDOAction
         UndoAction undoAction = new UndoAction(this, chainesChiffrees[2]);
         composantTexte.getActionMap().put(chainesChiffrees[2], undoAction);
         composantTexte.getInputMap().put(KeyStroke.getKeyStroke(chainesChiffrees[3]), chainesChiffrees[2]);
      }
   }
   
   public void setImeOptions(int nOptions)
   {
   
   }
   
   
   public int getImeOptions()
   {
      return 0;
   }
   
   
   public int getVirtualKeyboardAction()
   {
      return 0;
   }
   
   /**
    * The drag-and-drop manager is created on first use by either the source or the target setter
    * and then shared by both.
    */
   @Override
   public void setDndSource(int nOptions)
   {
      if (gestionnaireDnd == null)
         gestionnaireDnd = new GestionnaireDnd(this);
      gestionnaireDnd.setSource(nOptions);
   }

   @Override
   public WDEntier4 getDndSource()
   {
      // Without a manager, both the source and target options read as 0.
      if (gestionnaireDnd != null)
         return new WDEntier4(gestionnaireDnd.getSource());
      return new WDEntier4(0);
   }

   @Override
   public void setDndCible(int nOptions)
   {
      if (gestionnaireDnd == null)
         gestionnaireDnd = new GestionnaireDnd(this);
      gestionnaireDnd.setCible(nOptions);
   }

   @Override
   public WDEntier4 getDndCible()
   {
      if (gestionnaireDnd != null)
         return new WDEntier4(gestionnaireDnd.getCible());
      return new WDEntier4(0);
   }
   
   @Override
   public boolean copier()
   {
      // Delegates to Swing and reports success whether or not there was text to copy.
      composantTexte.copy();
      return true;
   }

   @Override
   public boolean couper()
   {
      composantTexte.cut();
      return true;
   }

   @Override
   public boolean coller()
   {
      composantTexte.paste();
      return true;
   }
   
   /**
    * <p>Retourne l'objet permettant de gérer le style du texte d'indication du champ.
    * 
    * @return l'objet
    */
   protected StyleAttributes getStyleTexteIndication()
   {
      // Built lazily with a default font from the string table (size 11, style 2), a fixed colour
      // and alignment 0, unless setStyleTexteIndication set one first.
      if (styleTexteIndication == null)
      {
         styleTexteIndication = 
            new PropertyStyle(FontFactory.createFont(chainesChiffrees[4],
                  11.0F,
                  2), 
                  ColorUtils.fromNative(8421504),
                  0);
      }
         
      return styleTexteIndication;
   }

   /**
    * <p>Met à jour l'objet gérant le style du texte d'indication du champ.
    *
    * @param _nFrontColor la couleur du texte au format RGB.
    * @param _police la police
    * @param _nAlignementHorizontal l'alignement horizontal du texte
    * 
    * @see #getStyleTexteIndication()
    */
   protected void setStyleTexteIndication(int _nFrontColor,
         FontSpec _police,
         int _nAlignementHorizontal)
   {
      // Replaces the hint style outright; a style created earlier is dropped without calling clear
      // on it.
      styleTexteIndication = 
            new PropertyStyle(_police, ColorUtils.fromNative(_nFrontColor), _nAlignementHorizontal);
   }

   /**
    * Méthode permettant à la couche au-dessus de définir le style de saisie d'un champ de saisie.
    * 
    * @param _nForeColor la couleur du texte au format RGB.
    * @param _oFont la police de caractères
    */
   protected void setStyleSaisie(int _nForeColor, WDFont _oFont)
   {
      setCouleur(_nForeColor);
      composantTexte.setFont(_oFont);
      // The caret takes the text colour, so it stays visible against the same background as the
      // text.
      composantTexte.setCaretColor(ColorUtils.fromNative(_nForeColor));
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void setCadreInterne(Cadre _cadre)
   {
      super.setCadreInterne(_cadre);
      
      // The inner frame's colour becomes the field background, so changing the frame also changes
      // couleurFond.
      setCouleurFond(ColorUtils.toNative(_cadre.getCouleurInterne()));
   }
   
   public String getTexteAffiche()
   {
      return composantTexte.getText();
   }

   public int getDebutSelection()
   {
      return composantTexte.getSelectionStart();
   }

   public int getFinSelection()
   {
      return composantTexte.getSelectionEnd();
   }
   
   public void selectionnerTout()
   {
      composantTexte.selectAll();
   }

   /**
    * Redéfinition de la méthode pour prendre en compte le cas où le champ est en lecture seule et que la propriété
    * "sélection en affichage" n'est pas mise.
    */
   protected boolean isFocusable()
   {
      // A read-only field (state 1) without selection in display cannot take focus; every other
      // combination can.
      if (etat == 1 && !selectionEnAffichage)
         return false;
      return true;
   }
   
   private static char[] chaineVersTableau(String p_sChaineAConvertir)
   {
    // Turns the string into a char array for dechiffrerChaine; an input shorter than 2 characters
    // also has its first character XORed with an extra value.
    char[] resultat = p_sChaineAConvertir.toCharArray();

    if (resultat.length < 2)
    	resultat[0] = (char) (resultat[0] ^ 'c');

    return resultat;
    }
   
   	/**
   	 * Déchiffre une chaîne par un XOR avec une clé cyclique de cinq valeurs.
   	 */
   	private static String dechiffrerChaine(char[] p_chaine)
    {
    	// Each character is XORed with one of five values chosen by its position modulo 5, and the
    	// array is changed in place.
    	int nLen = p_chaine.length;

    	for (int nBoucle = 0 ; nBoucle < nLen ; nBoucle++)
    	{
    		switch (nBoucle % 5)
    		{
    			case 0 :
    			{
    				p_chaine[nBoucle] = (char)(p_chaine[nBoucle] ^ 'O');
    				break;
    			}
    			case 1 :
    			{
    				p_chaine[nBoucle] = (char)(p_chaine[nBoucle] ^ 44);
    				break;
    			}
    			case 2 :
    			{
    				p_chaine[nBoucle] = (char)(p_chaine[nBoucle] ^ 'M');
    				break;
    			}
    			case 3 :
    			{
    				p_chaine[nBoucle] = (char)(p_chaine[nBoucle] ^ 'm');
    				break;
    			}
    			default:
    			{
    				p_chaine[nBoucle] = (char)(p_chaine[nBoucle] ^ 'c');
    				break;
    			}
    		}
    	}
	    // The result is interned, so equal table entries share one String instance.
	    return new String(p_chaine).intern();
   }
   
}
