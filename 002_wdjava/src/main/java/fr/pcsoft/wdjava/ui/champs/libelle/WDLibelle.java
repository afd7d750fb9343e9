/*
 * Read-only label control that keeps a raw value and a displayed value. The displayed value is the
 * raw one after line normalisation, optional line joining and the input control selected by
 * typeSaisie, shown in a non-editable text area inside the panel from creerPanel. Vertical
 * placement, frame insets and ellipsis are recomputed when the value, size, alignment or ellipsis
 * mode changes, but positionnerContenu is mostly deferred until the window exists. Animation is
 * run by an Animateur that reads the package fields for duration, pixel step, direction and blink
 * colour, with positionInitiale as the place the text returns to. Properties a label does not
 * support raise errors instead of acting.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.ValeurAffichable;
import fr.pcsoft.wdjava.ui.champs.ChampAvecInfoBulle;
import fr.pcsoft.wdjava.ui.champs.ChampAvecLibelle;
import fr.pcsoft.wdjava.ui.champs.IChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.SaisieTexte;
import fr.pcsoft.wdjava.ui.police.FontManager;
import fr.pcsoft.wdjava.ui.bulle.Infobulle;
import fr.pcsoft.wdjava.ui.couleur.ColorConverter;
import fr.pcsoft.wdjava.ui.cadre.BorderFactory2;
import fr.pcsoft.wdjava.ui.cadre.CadreBordure;
import fr.pcsoft.wdjava.ui.ellipse.AffichageEllipse;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieFormat;
import fr.pcsoft.wdjava.ui.mask.ControleSaisieMasque;
import fr.pcsoft.wdjava.ui.mask.InputMask;
import fr.pcsoft.wdjava.ui.mask.TextInputHandler;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.border.Border;

public class WDLibelle extends IChampBase implements ChampAvecLibelle
{
   private final static String nomComposant = decoder(chaineVersCaracteres(""));

   /**
    * Text area that shows valeurAffichee; both getCompPrincipal and getCompConteneur return it,
    * and release sets it to null.
    */
   SaisieTexte zoneTexte;

   /**
    * Raw value as last given by the caller; getLibelle returns it and formaterValeur derives
    * valeurAffichee from it.
    */
   private String valeurInterne = "";
   
   /**
    * Formatted text actually shown; LibellePanel reads it to size a text-fitted border, and
    * getValeurAffichee wraps it.
    */
   String valeurAffichee = "";

   /**
    * First value passed to setValeur, restored by raz; while it is still null, raz does nothing.
    */
   private String valeurInitiale = null;

   private boolean animationInitiale = false;
   
   private boolean animation = false;

   int dureeAnimation = 300;

   /**
    * Raw colour code last given to setCouleurClignotement, returned unchanged by
    * getCouleurClignotement; razParamAnimation sets it back to -1.
    */
   private int indexCouleurClignotement = -1;
   
   Color couleurClignotement;
   
   Color couleurTexte;

   int nbPixelAnimation = 3;

   int sensDefilement = 1;

   private Animateur animateur;

   /**
    * Animation kind read by razParamAnimation; setTypeAnimation only accepts 1 or 2.
    */
   int typeAnimation = 2;
   
   /**
    * Location the text area returns to when animation stops, its direction changes or its
    * parameters are reset; setCadrageHorizontal and positionnerContenu keep it up to date.
    */
   private Point positionInitiale = new Point(0,0);

   /**
    * Frame mode: 3 and 2 shift the text by the frame insets in appliquerCadreExterieur, and 3 also
    * adds the top inset in positionnerContenu.
    */
   private int modeCadre = 3;

   int cadrageHorizontal = 0;

   private int cadrageVertical = 0;

   /**
    * Ellipsis mode: 0 for none, otherwise 16384 or 32768 as accepted by setEllipse.
    */
   private int ellipse = 0;
   
   /**
    * Must match typeSaisie, since formaterValeur and setMasqueSaisie cast it to InputMask for type
    * 0, ControleSaisieMasque for 1 and 4, and ControleSaisieFormat for 2 and 3.
    */
   protected TextInputHandler controleSaisie = new InputMask();
   
   protected WDEntier typeSaisie = new WDEntier(0);
   protected WDObjet  masqueSaisie = new WDChaine("");
   protected boolean  estVisible = false;
   private String formatMemorise = "";
   
   /**
    * Strings used by index: entry 0 is compared with the masked value in formaterValeur, entries
    * 1, 2, 4 and 5 are animation parameter names, and the others are keys passed to MessageBundle.
    */
   private final static String[] messages = {
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
	decoder(chaineVersCaracteres("")),
   };

   public WDLibelle()
   {
      super();
      zoneTexte = new ZoneTexteLibelle(this);
      // The text area never takes focus or edits, so the label cannot receive input.
      zoneTexte.setFocusable(false);
      zoneTexte.setEditable(false);
      panneau.setOpaque(false);
      // With no layout manager, the text area's position is set by hand in positionnerContenu and
      // appliquerCadreExterieur.
      panneau.setLayout(null);
      zoneTexte.setOpaque(false);
      panneau.add(zoneTexte);
      
      this.animateur = new Animateur(this);
      // The default foreground is kept so setEtat and arreterAnimation can restore it.
      this.couleurTexte = zoneTexte.getForeground();
      couleurClignotement = new Color(255,0,255,0);
      zoneTexte.setMargin(new Insets(0, 2, 0, 0));
   }
   
   @Override
   protected ChampAvecInfoBulle creerPanel()
   {
	  // Binds the panel to this label so it can clip its border to valeurAffichee.
	  return new LibellePanel(this);
   }

   @Override
   public void release()
   {
      // The animator is stopped and the input control reset before their references are dropped;
      // the object is not usable afterwards.
      super.release();
      zoneTexte = null;
      valeurInterne = null;
      valeurAffichee = null;
      valeurInitiale = null;
      couleurClignotement = null;
      couleurTexte = null;
      if (animateur != null)
      {
         animateur.arreter();
         animateur = null;
      }
      positionInitiale = null;
      if (controleSaisie != null)
      {
         controleSaisie.reset();
         controleSaisie = null;
      }
      typeSaisie = null;
      masqueSaisie = null;
      formatMemorise = null;
   }

   @Override
   public JComponent getCompPrincipal()
   {
      return zoneTexte;
   }

   @Override
   public JComponent getCompConteneur()
   {
	   return zoneTexte;
   }

   @Override
   public void setValeur(String valeur)
   {
	   // Only the first call records the initial value that raz restores.
	   if (valeurInitiale == null)
      {
		   valeurInitiale = valeur;
      }
      
	   valeurInterne = valeur;
	   valeurAffichee = formaterValeur(valeurInterne);
	   // With ellipsis active the text goes through _appliquerEllipse, which truncates it to the
	   // available width; otherwise it is set directly.
	   if(ellipse != 0)
	   {
		   _appliquerEllipse(valeurAffichee);
	   }
	   else
	   {
		   zoneTexte.setText(valeurAffichee);
	   }

	   // Repositioning needs real panel sizes, so it waits until the window exists.
	   if (isFenetreCree())
	   {
		   positionnerContenu();
	   }
   }

   /**
    * Changes only the raw value; the shown text stays as it is until the next setValeur or
    * setEllipse.
    */
   public void modifValeurInterne(String valeur)
   {
	   valeurInterne = valeur;
   }
   
   private final String formaterValeur(String valeur)
   {
      // Line breaks are normalised by LineJoiner into a buffer sized to the input.
      StringBuffer resultat = new StringBuffer(valeur.length());
      LineJoiner.normaliser(valeur, resultat);
      valeur = resultat.toString();
      // With ellipsis active, lines are joined so the text can be cut on a single line.
      if(ellipse != 0)
         valeur = LineJoiner.joindreLignes(valeur);
      // Each type casts controleSaisie to its matching class; types outside 0 to 4 leave the value
      // unchanged.
      switch(typeSaisie.getInt())
      {
         case 2 :
         case 3 :
            valeur = ((ControleSaisieFormat)controleSaisie).formater(valeur,true,null);
            break;
         case 1 :
         case 4 :
            valeur = ((ControleSaisieMasque)controleSaisie).appliquerMasque(valeur);
            break;
         case 0 :
            InputMask masque = ((InputMask)controleSaisie);
            valeur = masque.processWithFlags(this,valeur,0,valeur.length(),true,false,null);
            // For type 0, the result becomes empty when it equals messages[0] or fails either the
            // mask or the exclusion check.
            if(valeur.equals(messages[0]))
               valeur="";
            else 
            {
               if(!masque.matchesMask(valeur) || !masque.matchesExclusion(valeur))
                  valeur = "";
            }
            break;
         default :
            break;
      }             
      return valeur;
   }
   
   @Override
   public void setValeur(WDObjet libelle)
   {
      // A null argument is treated as an empty string.
      if (libelle == null)
    	  libelle = new WDChaine("");
      setValeur(libelle.getString());
   }

   @Override
   public WDObjet getValeur()
   {
      return getLibelle();
   }

   @Override
   public ValeurAffichable getValeurAffichee()
   {
      return new WDChaine(valeurAffichee);
   }

   @Override
   public String getNomType()
   {
      return MessageBundle.getLibelleRessource(messages[9]);
   }

   @Override
   public boolean isLibelle()
   {
      return true;
   }

   @Override
   public boolean estNavigable(boolean recursif)
   {
      // Labels are never reached by navigation, whatever recursif says.
      return false;
   }

   @Override
   public WDChaine getLibelle()
   {
      return new WDChaine(valeurInterne);
   }

   @Override
   public WDEntier getNumTab()
   {
      // Tab order is not supported on a label: a property error is raised and null is returned.
      erreurAppelPropriete(MessageBundle.getTexte(messages[8]));
      return null;
   }

   @Override
   public void setNumTab(int num)
   {
      erreurAppelPropriete(MessageBundle.getTexte(messages[8]));
   }

   @Override
   public void setLibelle(String libelle)
   {
      setValeur(libelle);
   }

   @Override
   public void setCadrageHorizontal(int cadrage)
   {
      // Any value other than 1 (centred) or 2 (right) aligns left but still stores the value as
      // given, so getCadrageHorizontal returns it unchanged.
      switch (cadrage)
      {
         case 1:
            zoneTexte.centrer();
            cadrageHorizontal = cadrage;
            break;
         case 2:
            zoneTexte.alignerADroite();
            cadrageHorizontal = cadrage;
            break;
         default:
            zoneTexte.alignerAGauche();
            cadrageHorizontal = cadrage;
            break;
      }
      // The new location becomes the place the animation returns to.
      positionInitiale = zoneTexte.getLocation();
   }
   
   @Override
   public void setCadrageVertical(int cadrage)
   {
      // Values outside 0 to 2 fall back to 0, the top.
      switch(cadrage)
      {
         case 0:
         case 1:
         case 2:
            cadrageVertical = cadrage;
            break;
         default :
            cadrageVertical = 0;
            break;
      }
      
      if(isFenetreCree())
         positionnerContenu();
   }
   
   @Override
   public void setTailleChamp(int largeur, int hauteur, boolean zoom)
   {
      super.setTailleChamp(largeur, hauteur, zoom);
      // The available width may have changed, so the ellipsis is applied again.
      _appliquerEllipse(valeurAffichee);
      if(isFenetreCree())
         positionnerContenu();
   }
   
   // Places the text vertically according to the vertical alignment and the frame insets
   private void positionnerContenu()
   {
      int posVerticale;
      switch(cadrageVertical)
      {
         case 2 :
         {
            // Bottom: panel height minus the text's preferred height, less the top inset in mode
            // 3; e.g. panel 40, text 16 and inset 2 give 22.
            posVerticale = (int)(panneau.getHeight()-zoneTexte.getPreferredSize().getHeight());
            if(modeCadre == 3 && margesCadre != null)
            {
               posVerticale -= margesCadre.top;
            }
         }
         break;      
         case 1 :
         {
            // Centre: half the free height, truncated; panel 40 and text 15 give 12.5, stored as
            // 12.
            posVerticale = (int)((panneau.getHeight()-zoneTexte.getPreferredSize().getHeight())/2d);
         }
         break;
         default :
            // Top: 0, or the top frame inset in mode 3.
            posVerticale = 0;
            if(modeCadre == 3 && margesCadre != null)
               posVerticale += margesCadre.top;            
      }
      // The text moves only when the y value differs from the recorded one; either way its current
      // location is recorded afterwards.
      if(posVerticale != positionInitiale.y)
      {
         zoneTexte.setLocation(zoneTexte.getX(), posVerticale);
      }
      
      positionInitiale.x = zoneTexte.getX();
      positionInitiale.y = zoneTexte.getY();
   }

   @Override
   public WDEntier getCadrageHorizontal()
   {
      return new WDEntier(cadrageHorizontal);
   }
   
   @Override
   public void setBulle(String bulle)
   {
      super.setBulle(bulle);
      Infobulle.definirBulle(zoneTexte, bulle);
   }
   
   @Override
   public WDChaine getClicDroit()
   {
      // Context menus are not supported on a label; all three variants raise the same property
      // error.
      erreurAppelPropriete(MessageBundle.getTexte(messages[10]));
      return null;
   }

   @Override
   public void setClicDroit(String nomMenu)
   {
      erreurAppelPropriete(MessageBundle.getTexte(messages[10]));
   }

   @Override
   public void setClicDroit(WDObjet nomMenu)
   {
      erreurAppelPropriete(MessageBundle.getTexte(messages[10]));
   }
   
   public void setMenuContextuel()
   {
      // The error text is built from a format message, the property text, the control name and its
      // type name.
      WDErreurManager.declencherErreur(MessageBundle.formater(messages[7], MessageBundle.getTexte(messages[6]),getNom().getString(),getNomType()));
   }
   
   @Override
   public WDChaine getMenuContextuel()
   {
      WDErreurManager.declencherErreur(MessageBundle.formater(messages[7], MessageBundle.getTexte(messages[6]),getNom().getString(),getNomType()));
      return null;
   }

   @Override
   protected void setPresenceLibelle(boolean visible)
   {
      super.setPresenceLibelle(visible);
      // The text area's visibility follows the label's presence.
      zoneTexte.setVisible(visible);
   }

   @Override
   public void setAnimation(boolean animation)
   {
      // Stores the flag, then starts or stops the animator to match it.
      this.animation = animation;
      if (animation)
         demarrerAnimation();
      else
         arreterAnimation();
   }

   @Override
   public WDBooleen getAnimation()
   {
      return new WDBooleen(animation);
   }
   
   @Override
   public void setAnimationInitiale(boolean animation)
   {
	  // An error is raised once the window exists; after that call the flag is still stored and
	  // applied.
	  if(isFenetreCree())
	  {
         WDErreurManager.declencherErreur(MessageBundle.formaterSimple(messages[12],MessageBundle.getTexte(messages[11])));
	  }
      this.animationInitiale = animation;
      setAnimation(animation);
   }

   @Override
   public WDBooleen getAnimationInitiale()
   {
      return new WDBooleen(animationInitiale);
   }
   
   @Override
   public void setCouleur(int couleur)
   {
      super.setCouleur(couleur);
      // Kept so state changes and the end of an animation can restore the text colour.
      this.couleurTexte = ColorConverter.toColor(couleur);
   }
   
   @Override
   protected void appliquerCouleurFond(Color couleurFond)
   {
      // A background colour needs an opaque panel; the transparent case only clears opacity.
      panneau.setOpaque(true);
      panneau.setBackground(couleurFond);
   }   

   @Override
   protected void appliquerCouleurFondTransparent()
   {
      panneau.setOpaque(false);
   }
   
   @Override
   public void setEtat(int etat)
   {
		super.setEtat(etat);
		// Only states 0 (enabled, normal colour), 1 and 4 (disabled, inactive system colour)
		// update etatChamp here; state 1 leaves the text area as it is, and other values only
		// reach the superclass.
		switch (etat)
		{
			case 0:
			{
				etatChamp = etat;
				zoneTexte.setEnabled(true);
		        zoneTexte.setForeground(couleurTexte);
			}
			break;
			case 1:
			{
				etatChamp = etat;
			}
			break;
			case 4:
			{
				etatChamp = etat;
				zoneTexte.setEnabled(false);
		        zoneTexte.setForeground(SystemColor.textInactiveText);
			}
			break;
		}
	}

   @Override
   public void setEllipse(int ellipse)
   {
      // Nothing happens when the mode is unchanged.
      if(this.ellipse != ellipse)
      {
         switch(ellipse)
         {
            case 16384:
            case 32768:
               // Codes 16384 and 32768 recompute the shown text with lines joined and apply the
               // ellipsis.
               this.ellipse = ellipse;
               valeurAffichee = formaterValeur(valeurInterne);
               _appliquerEllipse(valeurAffichee);
               if(this.ellipse != 0 && isFenetreCree())
               {    
            	   positionnerContenu();
               }
               break;
            default :
               // Any other code turns ellipsis off and shows the raw value with no formatting.
               this.ellipse = 0;
               valeurAffichee = valeurInterne;
               zoneTexte.setText(valeurAffichee);               
               break;
         }
      }
   }
   
   @Override
   public WDEntier getEllipse()
   {
      return new WDEntier(ellipse);
   }
   
   protected void _appliquerEllipse(String DEBUG_texteIgn)
   {
      // The parameter is not used: the ellipsis is applied to valeurAffichee, and only when a mode
      // is set.
      if(ellipse != 0)
      {
         AffichageEllipse.appliquer(zoneTexte,valeurAffichee,ellipse);
      }
   }
   
   @Override
   public void setTypeSaisie(int type)
   {
      // Once the window exists, the previous input control is reset before it is replaced.
      if(isFenetreCree())
      {
    	  if(controleSaisie != null)
    		  controleSaisie.reset();
      }
      
      // Types outside 0 to 4 are ignored entirely.
      if(type >= 0 && type <= 4)
      {
         typeSaisie.setValeur(type);
         switch(type)
         {
            case 4:
               controleSaisie = new ControleSaisieMasque(this,true);
               break;
            case 1:
               controleSaisie = new ControleSaisieMasque(this,false);
               break;
            case 0:
           	// Before the window exists the current InputMask is kept instead of replaced.
           	if(isFenetreCree())
               	controleSaisie = new InputMask();
               break;
            case 2:
               controleSaisie = new ControleSaisieFormat(this,true);
               break;
            case 3:
               controleSaisie = new ControleSaisieFormat(this,false);
               break;
            default:   
               break;
         }
         typeSaisie.setValeur(type);
      }
   }

   @Override
   public WDEntier getTypeSaisie()
   {
      return typeSaisie;
   }

   @Override
   public void setMasqueSaisie(WDObjet masque)
   {
      // The mask value is copied into masqueSaisie before it is handed to the input control.
      WDObjet temp = masque.getValeur();
      masqueSaisie.setValeur(temp);
      
      switch(typeSaisie.getInt())
      {
         case 0:
         {
            int i = temp.getInt();
            // For type 0, a value equal to its integer form selects an InputMask mode; any other
            // value is used as mask text.
            if(temp.opEgal(i))
               ((InputMask)controleSaisie).setMode(i);
            else
               ((InputMask)controleSaisie).setText(temp.getString());
            break;
         }
         case 1 :
         case 2 :
         case 3 :
         case 4 :
         {
            controleSaisie.setText(temp.getString());
            break;
         }
         default :
            break;
      }
   }
   
   @Override
   public WDObjet getMasqueSaisie()
   {
      return masqueSaisie;
   }
   
   public boolean estAvecMasqueDeSaisieTexte()
   {
	   // True when the stored mask converts to integer 0.
	   return masqueSaisie.getInt() == 0;	   
   }
   
   @Override
   public void setFormatMemorise(String format)
   {
      // The format is kept only when the input control is a ControleSaisieFormat (types 2 and 3);
      // otherwise the call is ignored and getFormatMemorise keeps the earlier value.
      if(controleSaisie != null && controleSaisie instanceof ControleSaisieFormat)
      {
         formatMemorise = format;
         ((ControleSaisieFormat)controleSaisie).setFormatMemorise(format);
      }
   }
   
   @Override
   public WDChaine getFormatMemorise()
   {
      return new WDChaine(formatMemorise);
   }

   @Override
   public void setDureeAnimation(int duree)
   {
      dureeAnimation = duree;
   }

   @Override
   public WDEntier getDureeAnimation()
   {
      return new WDEntier(dureeAnimation);
   }

   public boolean isFinSaisieAutomatique()
   {
      return false;
   }
   
   public String getTexteAffiche()
   {
      return zoneTexte.getText();
   }
   
   public int getDebutSelection()
   {
	   // Labels have no selection: both bounds are -1 and selectionnerTout does nothing.
	   return -1;
   }
   
   public int getFinSelection()
   {
	   return -1;
   }

   public void selectionnerTout()
   {}

   public void razParamAnimation()
   {
      // Puts the text back at positionInitiale and restores the defaults for the current type: for
      // type 1 the text colour, duration 50, direction 1 and a 3-pixel step; otherwise duration
      // 300 and blink colour -1.
      if (typeAnimation == 1)
      {
         zoneTexte.setLocation(positionInitiale);
         zoneTexte.setForeground(couleurTexte);
         setDureeAnimation(50);
         setSensDefilement(1);
         setNbPixelAnimation(3);
      }
      else
      {
         zoneTexte.setLocation(positionInitiale);
         setDureeAnimation(300);
         setCouleurClignotement(-1);
      }
   }

   public void demarrerAnimation()
   {
      // The text area is resized to fill the panel before the animator starts.
      zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
      animateur.demarrer();
   }

   public void arreterAnimation()
   {
      // Restores position, colour and size before stopping, so the text does not stay where the
      // animation left it.
      zoneTexte.setLocation(positionInitiale);
      zoneTexte.setForeground(couleurTexte);
      zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
      animateur.arreter();
   }

   public void setParametreAnimation(String param, int valeur)
   {
      // Names are compared case-insensitively with entries of messages; an unknown name is ignored
      // here, while getParametreAnimation raises an error for it.
      if (param.compareToIgnoreCase(messages[4]) == 0)
      {
         setDureeAnimation(valeur);
      }
      else if (param.compareToIgnoreCase(messages[5]) == 0)
      {
         setCouleurClignotement(valeur);
      }
      else if (param.compareToIgnoreCase(messages[2]) == 0)
      {
         setNbPixelAnimation(valeur);
      }
      else if (param.compareToIgnoreCase(messages[1]) == 0)
      {
         setSensDefilement(valeur);
      }
   }
   
   public int getParametreAnimation(String param)
   {
      if (param.compareToIgnoreCase(messages[4]) == 0)
      {
         return dureeAnimation;
      }
      else if (param.compareToIgnoreCase(messages[5]) == 0)
      {
         return getCouleurClignotement();
      }
      else if (param.compareToIgnoreCase(messages[2]) == 0)
      {
         return getNbPixelAnimation();
      }
      else if (param.compareToIgnoreCase(messages[1]) == 0)
      {
         return getSensDefilement();
      }
      else
      {
         WDErreurManager.declencherErreur(MessageBundle.getErreur(messages[3]));
      }
      // Reached only after the error for an unknown name.
      return 0;
   }

   public void setCouleurClignotement(int couleur)
   {
      indexCouleurClignotement= couleur;
      couleurClignotement = ColorConverter.toColor(couleur);
   }

   public int getCouleurClignotement()
   {
      return indexCouleurClignotement;
   }

   public void setNbPixelAnimation(int nombre)
   {
      nbPixelAnimation = nombre;
   }

   public int getNbPixelAnimation()
   {
      return nbPixelAnimation;
   }

   public void setSensDefilement(int sensDefilement)
   {
      // A new direction first puts the text back at full panel size and its recorded position, so
      // scrolling starts from there.
      zoneTexte.setSize(panneau.getWidth(), panneau.getHeight());
      zoneTexte.setLocation(positionInitiale);
      this.sensDefilement = sensDefilement;
   }

   public int getSensDefilement()
   {
      return sensDefilement;
   }
   
   public void setTypeAnimation(int type)
   {
      // Only types 1 and 2 are accepted; once the window exists the animation is stopped and reset
      // for the new type, then restarted if the animation flag is on.
      if (type == 2 || type == 1)
      {
         typeAnimation = type;
         if (isFenetreCree())
         {
            arreterAnimation();
            razParamAnimation();
            if (animation)
               demarrerAnimation();
         }
      }
   }

   @Override
   public void raz(boolean libelleDefaut)
   {
      // Does nothing until setValeur has run once; libelleDefaut is not read.
      if(valeurInitiale != null)
         setValeur(valeurInitiale);
   }
   
   protected void setStyleLibelle(int couleur, int couleurFond, FontManager police, int modeCadre)
   {
      // Applies colours, font and frame mode, then repositions the text for the new mode and font
      // height.
      setCouleur(couleur);
      setCouleurFond(couleurFond);
      zoneTexte.setFont(police);
      this.modeCadre = modeCadre;
      positionnerContenu();
   }
   
   @Override
   protected void setCadreExterieur(int style, int couleurFond, int couleurExterieur, int couleurInterieur, int epaisseurCadre2, int options)
   {
      // A background of -1 means a transparent panel.
      if(couleurFond == -1)
         panneau.setOpaque(false);
      else
      {
         panneau.setOpaque(true);
         panneau.setBackground(ColorConverter.toColor(couleurFond));
      }

      appliquerCadreExterieur(BorderFactory2.creerBordure(
            style, 
            ColorConverter.toColor(couleurExterieur), 
            ColorConverter.toColor(couleurInterieur), 
            epaisseurCadre2,
            options));

      // Styles 17 and 18 mark the panel as decorated.
      if(style == 17 || style == 18)   
         panneau.setCadreDecore(true);
   }   

   @Override
   protected void appliquerCadreExterieur(Border border)
   {
      if(border != null)
      {
         // The border is wrapped in a CadreBordure that knows the text area, frame mode and
         // alignment, and its insets go to margesCadre for positionnerContenu.
         Border newBorder = new CadreBordure(zoneTexte, border, modeCadre, cadrageHorizontal, cadrageVertical);
         panneau.setBorder(newBorder);
 
         margesCadre = newBorder.getBorderInsets(panneau);
         
         // Mode 3 moves the text inward by the inset on the aligned side of each axis, leaving
         // centred axes alone; e.g. left alignment with a left inset of 3 moves x from 2 to 5.
         if(modeCadre == 3)
         {
            int positionX = zoneTexte.getX();
            int positionY = zoneTexte.getY();
            if(cadrageHorizontal == 0)
               positionX += margesCadre.left;
            else if(cadrageHorizontal == 2)
               positionX -= margesCadre.right;
            if(cadrageVertical == 0)
               positionY += margesCadre.top;
            else if(cadrageVertical == 2)
               positionY -= margesCadre.bottom;
            zoneTexte.setLocation(positionX, positionY);
         }
         else if (modeCadre == 2)
         {
            int positionX = zoneTexte.getX();
            int positionY = zoneTexte.getY();
            if(cadrageHorizontal == 0)
               positionX += (4 + margesCadre.left);
            else if(cadrageHorizontal == 2)
               positionX -= (4 + margesCadre.right);  
                  
            zoneTexte.setLocation(positionX, positionY);
         }
      }
   }
   
   private static char[] chaineVersCaracteres(String chaine)
   {
	   char[] caracteres = chaine.toCharArray();
			   
	   if (caracteres.length < 2)
		   caracteres[0] = (char)(caracteres[0]^'g');

	   return caracteres;
   }
   
   // Decodes the class's stored strings with a rotating XOR key
   private static String decoder(char caracteres[])
   {
	   char[] resultat = caracteres;
	   int a;
	   for(int i = 0, t = resultat.length; i < t; i++)
	   {	   
		   switch(i % 5)
		   {
		   	case 0: a = (char)'3';break;
		   	case 1: a = (char)'\024';break;
		   	case 2: a = (char)'z';break;
		   	case 3: a = (char)'x';break;
		   	
		   	default :a = (char)'g';break;
		   }
		   resultat[i] = (char)(resultat[i]^a);
	   }	   
	   // The result is interned, so equal strings share one instance.
	   return new String(resultat).intern();
   }
}
