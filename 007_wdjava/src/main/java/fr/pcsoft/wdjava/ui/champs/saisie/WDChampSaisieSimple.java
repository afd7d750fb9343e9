/*
 * A single-line input field built on a SimpleTextField inside a borderless scroll pane, adding
 * alignment, ellipsis, session persistence and a date popup. setValeur and setEllipse both go
 * through _appliquerEllipse with the stored texteEllipse, and leaving ellipsis mode writes that
 * text back under miseAJourEnCours. sauverValeur and restaurerValeur move the value through
 * SessionStateStore, passing it through CryptoCodec when cryptageActif is set. For date input, the
 * popup host is created lazily by creerChampCalendrierPopup, initialised once with window creation
 * suppressed, and freed in release.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVariable;
import fr.pcsoft.wdjava.crypto.CryptoCodec;
import fr.pcsoft.wdjava.persistence.SessionStateStore;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.cadre.ImageCadre;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.time.calendar.CalendarPopupHost;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;

public class WDChampSaisieSimple extends ChampSaisie implements ChampEllipsable
{
   // Largeur en pixels réservée au bouton calendrier
   protected static final int largeurBoutonCalendrier = 16;
   /**
    * Width and height given to the popup field when it reports a zero initial width or height.
    */
   protected static final int tailleInitialePopup = 160;

   /**
    * La position de l'ellipse active
    */
   protected int modeEllipse = 0;

   /**
    * True only when the button was requested and the input type is 2; it decides whether borders
    * reserve the button width on the right.
    */
   boolean boutonCalendrierActif = false;

   /**
    * Built on the first popup display and reused until release clears it.
    */
   private CalendarPopupHost champCalendrierPopup = null;

   private static final String messageErreurPopup=decodeString(xorChars(""));

   /**
    * Constructeur standard.
    */
   public WDChampSaisieSimple()
   {
      getCompLibelle().setVerticalAlignment(SwingConstants.TOP);

      zoneSaisie = new SimpleTextField(this);
      // The filter is set on the text field's own document, which must be an AbstractDocument for
      // the cast below to succeed.
      DocumentFilterSaisie filtreSaisie = new DocumentFilterSaisie(this);
      ((AbstractDocument)zoneSaisie.getDocument()).setDocumentFilter(filtreSaisie);

      zoneSaisie.addFocusListener(new FocusListenerSaisie(this));

      panneauDefilement = createScrollPane();
      conteneur.add(panneauDefilement);

      ajouterUndoManager();

      ajouterInputVerifier();
   }

   @Override
   public void release() {
      super.release();
      // The popup host is released after the superclass and the reference is cleared, so a later
      // popup display builds a new one.
      if (champCalendrierPopup!=null) {
         champCalendrierPopup.release();
         champCalendrierPopup = null;
      }
   }

   private JScrollPane createScrollPane() {
      JScrollPane s = new JScrollPane(zoneSaisie);

      s.setBorder(BorderFactory.createEmptyBorder());

      s.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      s.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      return s;
   }

   /*
    * (non-Javadoc)
    * @see
    * fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie#setTailleChamp(int, int,
    * boolean)
    */
   @Override
   public void setTailleChamp(int _largeur, int _hauteur, boolean _isModifTaillePere)
   {
      super.setTailleChamp(_largeur, _hauteur, _isModifTaillePere);
      // The refresh is queued on the event thread, so it runs after this call returns and after
      // events already in the queue.
      SwingUtilities.invokeLater(new RafraichissementChamp(this));
   }

   @Override
   public void setValeur(String _chaine)
   {
      super.setValeur(_chaine);

      // Ellipsis is reapplied after every value change, working from texteEllipse rather than from
      // the raw argument.
      _appliquerEllipse(texteEllipse);
   }

   @Override
   public WDVariable getValeurAffichee()
   {
      return new WDChaine(zoneSaisie.getText());
   }

   @Override
   public void setCadrageHorizontal(int _nCadrage)
   {
      // Codes 1 and 2 are stored as given; any other code aligns left and stores 0.
      switch (_nCadrage)
      {
         case 1:
            ((JTextField)zoneSaisie).setHorizontalAlignment(JTextField.CENTER);
            cadrageHorizontal = _nCadrage;
            break;
         case 2:
            ((JTextField)zoneSaisie).setHorizontalAlignment(JTextField.RIGHT);
            cadrageHorizontal = _nCadrage;
            break;
         default:
            ((JTextField)zoneSaisie).setHorizontalAlignment(JTextField.LEFT);
            cadrageHorizontal = 0;
            break;
      }
   }

   @Override
   public WDEntier getCadrageHorizontal()
   {
      return new WDEntier(cadrageHorizontal);
   }

   @Override
   public void setEllipse(int _nEllipse)
   {
      // On initialise la position
      if (modeEllipse != _nEllipse)
      {
         switch (_nEllipse)
         {
            case 16384:
            case 32768:
               modeEllipse = _nEllipse;
               _appliquerEllipse(texteEllipse);
               break;
            default :
               modeEllipse = 0;
               miseAJourEnCours = true;
               zoneSaisie.setText(texteEllipse);
               miseAJourEnCours = false;
               break;
         }
      }
   }

   @Override
   public int _getModeEllipse()
   {
      return modeEllipse;
   }

   @Override
   protected boolean isEllipseAutorisee()
   {
      // Ellipsis is allowed only with a non-zero mode and an input type equal to 0.
      return modeEllipse != 0 && typeSaisie.opEgal(0);
   }

   @Override
   public WDBooleen getMultiligne()
   {
      return new WDBooleen(false);
   }

   @Override
   protected void appliquerCadreInterne(CadreBorder _cadre)
   {
      // Plain frames keep one pixel of padding on each side, while image frames get none. In both
      // cases the right inset grows by 16 while the calendar button is active, for example 1 + 16
      // = 17 for a plain frame.
      if (_cadre == null || !(_cadre instanceof ImageCadre))
      {
         zoneSaisie.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1 + ( boutonCalendrierActif ? largeurBoutonCalendrier : 0)));
      }
      else
      {
         zoneSaisie.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,0 + ( boutonCalendrierActif ? largeurBoutonCalendrier : 0)));
      }

      super.appliquerCadreInterne(_cadre);
   }

   @Override
   public void sauverValeur()
   {
      // Nothing is stored unless memoriserValeur is set. An encrypted value is converted to bytes,
      // encrypted and turned back into text, so the store always receives a string.
      if (memoriserValeur) {
         String valeurFinale = this.getValeur().getString();
         if (cryptageActif) {
            valeurFinale = BooleanConverter.toText(CryptoCodec.encrypt(BooleanConverter.toBytes(valeurFinale)));
         }
         SessionStateStore.getInstance().store(
               this,
               valeurFinale);
      }
   }

   @Override
   public boolean restaurerValeur() {
      if (memoriserValeur) {
         String valeurRestauree = SessionStateStore.getInstance().load(this);
         // A null or empty stored value counts as nothing restored and returns false. Otherwise
         // the value is decrypted first when cryptageActif is set, then applied through setValeur,
         // which also reapplies the ellipsis.
         if (valeurRestauree!=null && !valeurRestauree.equals("")) {
            if (cryptageActif) {
               valeurRestauree = BooleanConverter.toText(CryptoCodec.decrypt(BooleanConverter.toBytes(valeurRestauree)));
            }
            this.setValeur( valeurRestauree );
            return true;
         }
      }
      return false;
   }

   /**
    * This factory returns null here, so afficherPopupCalendrier logs the error message and shows
    * nothing unless a subclass returns a host.
    */
   protected CalendarPopupHost creerChampCalendrierPopup() {
      return null;
   }

   @Override
   protected void setBoutonCalendrier(boolean actif)
   {
      // The border below is widened whenever actif is true, whatever the input type. Widening
      // applies only to an EmptyBorder whose right inset is under 16, for example right 1 becomes
      // 17, so repeated calls do not keep adding width; turning the button off does not shrink the
      // border.
      boutonCalendrierActif = actif && (typeSaisie.getInt()==2);
      if (actif) {
         Border bordure = zoneSaisie.getBorder();
         if (bordure!=null && (bordure instanceof EmptyBorder)) {
            Insets in = bordure.getBorderInsets(zoneSaisie);
            if (in.right<largeurBoutonCalendrier) {
               zoneSaisie.setBorder(BorderFactory.createEmptyBorder(in.top, in.left, in.bottom, in.right+largeurBoutonCalendrier));
            }
         }
      }
   }

   /**
    * Affiche le champ saisie date en mode popup (par double-clic).
    *
    * @category CHAMP
    */
   public void afficherPopupCalendrier() {
      // Only input type 2 opens the popup; any other type returns without effect.
      if (typeSaisie.opEgal(2)) {
         ChampBase champPopup = (ChampBase)champCalendrierPopup;
         if (champPopup==null) {
            champCalendrierPopup = creerChampCalendrierPopup();
            if (champCalendrierPopup==null) {
               DebugLog.logLine(messageErreurPopup);
               return;
            }
            champPopup = (ChampBase)champCalendrierPopup;
            // isFenetreCree is forced to false while the popup field is initialised, sized and
            // attached to the window, and the previous value is put back in finally even if one of
            // these steps throws.
            boolean flagCree = fenetre.isFenetreCree();
            try {
               fenetre.setFenetreCree(false);
               champPopup.initialiserObjet();
               // A zero initial width or height, for example 0 by 200, replaces both dimensions
               // with 160 by 160.
               if (champPopup._getLargeurInitiale()==0 || champPopup._getHauteurInitiale()==0) {
                  champPopup.setTailleInitiale(tailleInitialePopup, tailleInitialePopup);
               }
               champPopup.setPere(fenetre);
            }
            finally {
               fenetre.setFenetreCree(flagCree);
            }
         }
         // Each display copies the field's current value into the popup, including when an
         // existing popup is reused.
         champPopup.setValeur(getValeur());
         champCalendrierPopup.afficherDansPopup(this);
      }
   }

   // Premier passage du décodage des chaînes obfusquées
   private static char[] xorChars(String _chaine)
   {
      char[] caracteres = _chaine.toCharArray();
      if (caracteres.length < 2)
      {
         caracteres[0] ^= 0x4b;
      }
      return caracteres;
   }

   // Second passage du décodage : XOR avec une clé tournante de 5 valeurs
   private static String decodeString(char[] _caracteres)
   {
      for (int i = 0; i < _caracteres.length; i++)
      {
         int cle;
         switch (i % 5)
         {
            case 0:
               cle = 6;
               break;
            case 1:
               cle = 2;
               break;
            case 2:
               cle = 101;
               break;
            case 3:
               cle = 105;
               break;
            default:
               cle = 75;
               break;
         }
         _caracteres[i] = (char) (_caracteres[i] ^ cle);
      }
      // The given array is modified in place and the result is interned, so this constant shares
      // one instance with any equal string.
      return new String(_caracteres).intern();
   }
}
