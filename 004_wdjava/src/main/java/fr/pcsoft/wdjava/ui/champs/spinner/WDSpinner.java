package fr.pcsoft.wdjava.ui.champs.spinner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.Cadre;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.MessageBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.JComponent;

/**
 * Champ Spinner.
 * Ce composant permet la sélection d'une valeur entière à l'aide de deux petits boutons de positionnement.
 */
public class WDSpinner extends ChampBase {

  ButtonPanel panel = null;

  /**
   * Libellé du champ.
   */
  private String libelle = ""; 
  
  /**
   * Position courante dans la plage de valeur disponible.
   */
  private int valeur = 0;
  /**
   * Limite haute de la plage de valeur disponible.
   */
  private int borneMax = 100;
  /**
   * Limite basse de la plage de valeur disponible.
   */
  private int borneMin = 0;
  /**
   * Valeur initiale du champ.
   */
  private int valeurInitiale = 0;
  /**
   * Pas de progression appliqué à chaque avance ou recul de la valeur.
   */
  private int avanceRapide = 1;
  /**
   * Indique si la valeur parcours la plage de valeur en boucle (le max suivi du min...) ou non.
   */
  private boolean boucleSurValeur = false;
  /**
   * Délais défini en millisecondes d'enfoncement d'un bouton de modification de la position du curseur avant de déclencher l'avance / recul automatique du curseur.
   */
  int dureeAvantRepetition = 300;
  /**
   * Délais définie en millisecondes entre les pas d'avance du curseur lors de l'avance / recul automatique du curseur.
   */
  int dureeEntreRepetition = 50;
  /**
   * Indique si la zone de boutons est positionné verticalement ou non.
   */
  boolean vertical = true;

  public WDSpinner() {
    panel = new ButtonPanel(this);
    conteneur.setLayout(new BorderLayout());
    conteneur.add(panel);
    conteneur.setOpaque(false);
  }

  @Override
  public void release() {
    super.release();
    if (panel != null) {
      panel.dispose();
      panel = null;
    }
    libelle = null;
  }
  
  @Override
  public void activerEcouteurMouvement() {
    super.activerEcouteurMouvement();
    panel.registerListeners();
  }
  
  @Override
  public void init() {
    super.init();

    Window fen = ((WDFenetre) fenetreMere).getFenetre();
    if (fen != null) {
      fen.addWindowListener(new WindowDeactivationListener(this));
    }
  }

  /**
   * Spécification de la plage de valeur du contrôle.
   * @param pMin Borne minimale de l'intervalle des valeurs disponibles dans le contrôle.
   * @param pMax Borne maximale de l'intervalle des valeurs disponibles dans le contrôle.
   * @param pAvRapide Le pas appliqué à la valeur courante du champ à chaque avance ou recul.
   */
  protected void setBorneSpin(int pMin, int pMax, int pAvRapide) {
    borneMin = pMin;
    borneMax = pMax;
    avanceRapide = pAvRapide;
  }
  
  /**
   * Retourne la valeur courante du champ.
   * @return la valeur courante du champ.
   */
  @Override
  public WDObjet getValeur() {
    return new WDEntier4(valeur);
  }

  /**
   * Instanciation de la variable interne associée à la propriété Value du champ. 
   * @param v Valeur à assigner au champ.
   */
  @Override
  public void setValeur(int v) {
    valeur = Math.min( borneMax, Math.max( borneMin, v ) );
  }

  /**
   * Instanciation de la variable interne associée à la propriété Value du champ. 
   * @param v Valeur à assigner au champ.
   */  
  @Override
  public void setValeur(WDObjet v) {
    setValeur(v.getInt());
  }  

  /**
   * Instanciation de la valeur initiale du champ.
   * @param v Valeur initiale du champ.
   */
  @Override
  public void setValeurInitiale(int v) {
    valeurInitiale = v;
    setValeur( v );
  }

  /**
   * Instanciation de la valeur initiale du champ.
   * @param v Valeur initiale du champ.
   */  
  @Override
  public void setValeurInitiale(WDObjet v) {
		setValeurInitiale(v.getInt());
	}

  /**
   * Récupération de la valeur initiale du champ.
   * @return La valeur initiale du champ.
   */
  @Override
  public WDObjet getValeurInitiale() {
    return new WDEntier4( valeurInitiale );
  }

  /**
   * Avance la valeur d'un pas puis exécute le traitement associé (PCode 26).
   * Le retour à la borne mini n'est effectué que si {@link #boucleSurValeur} = true
   */
  final void incrementer() {
    stepValue(avanceRapide);
    appelPCode(26);
  }

  /**
   * Recule la valeur d'un pas puis exécute le traitement associé (PCode 27).
   * Le retour à la borne max n'est effectué que si {@link #boucleSurValeur} = true
   */
  final void decrementer() {
    stepValue(-avanceRapide);
    appelPCode(27);
  }
  
  private void stepValue(int pStep) {
    valeur += pStep;
    if (valeur > borneMax) {
      if (boucleSurValeur) {
        valeur = borneMin;
      } else {
        valeur = borneMax;
      }
    } else if (valeur < borneMin) {
      if (boucleSurValeur) {
        valeur = borneMax;
      } else {
        valeur = borneMin;
      }
    }  
  }

  @Override
  public void raz(boolean pAvecValInit) {
    setValeur( valeurInitiale );
  }

  @Override
  protected void appliquerCouleurFond(Color coulFond) {
    panel.setOpaque(true);
    panel.setBackground(coulFond);
  }

  @Override
  protected void appliquerCouleurFondTransparent() {
    panel.setOpaque(false);
  }

  @Override
  public JComponent getCompConteneur() {
    return panel;
  }

  @Override
  public JComponent getCompPrincipal() {
    return panel;
  }

  @Override
  public String getNomType() {
    return MessageBuilder.getMessage(nomType, new String[0]);
  }

  @Override
  public void setEtat(int e) {
    this.etat = e;
    super.setEtat(e);
  }
  
  @Override
  public void setBulle(String pLib) {
    super.setBulle(pLib);
    MessageBox.appliquerBulle(panel, pLib);
  }  
  
  /**
   * Détermine si le champ spinner peut recevoir le focus ou non. Par défaut oui.
   * @param pEnabled true si le champ courant peut recevoir le focus, false dans le cas contraire.
   */ 
  private void setFocusEnabled( boolean pEnabled ) {
    panel.setFocusable( pEnabled );
    panel.setRequestFocusEnabled( pEnabled );
  }
  
  /**
   * Détermine si le champ peut recevoir le focus.
   * @param pSelectEnDonnee true si le champ peut recevoir le focus, false dans le cas contraire.
   */
  protected void setSelectionEnAffichage(boolean pSelectEnDonnee) {
    setFocusEnabled( pSelectEnDonnee );
  }

  /**
   * Détermine si les deux raccourcis en mode bouton peuvent boucler sur la borne correspondante.
   * @param pBoucle true s'il peut y avoir un retour sur la borne max (resp. min) lors d'un pas du spinner alors que la valeur courante est à la borne min (resp. max), false dans le cas contraire. 
   * @param pDelaiAvantRepeter Durée en millisecondes d'enfoncement du bouton avant que l'action de progression du spinner  ne se déclenche de manière automatique.  
   * @param pDelaiEntreRepeter Durée en millisecondes entre chaque étape de progression du spinner lors de la progression automatique.  
   */
  protected void setParametreRepetition(boolean pBoucle, int pDelaiAvantRepeter, int pDelaiEntreRepeter) {
    boucleSurValeur = pBoucle;
    dureeAvantRepetition = pDelaiAvantRepeter;
    dureeEntreRepetition = pDelaiEntreRepeter;
  }

  /**
   * Durée en millisecondes entre chaque étape de progression du spinner lors de la progression automatique.
   * @param pDelaiEntreRepeter Durée en millisecondes.
   */
  protected void setDureeEntreRepetition(int pDelaiEntreRepeter) {
    dureeEntreRepetition = pDelaiEntreRepeter;
  }

  /**
   * Durée en millisecondes d'enfoncement du bouton avant le déclenchement de la progression automatique.
   * @param pDelaiAvantRepeter Durée en millisecondes.
   */
  protected void setDureeAvantRepetition(int pDelaiAvantRepeter) {
    dureeAvantRepetition = pDelaiAvantRepeter;
  }

  /**
   * Détermine si les deux raccourcis en mode  bouton peuvent boucler sur la borne correspondante.
   * @param pBoucle true s'il peut y avoir un retour sur la borne max (resp. min) lors d'un pas du spinner alors que la valeur courante est à la borne min (resp. max), false dans le cas contraire.  
   */
  protected void setBoucleSurValeur(boolean pBoucle) {
    boucleSurValeur = pBoucle;
  }

  /**
   * Détermine l'orientation des boutons du spinner sur la verticale ou l'horizontale.
   * @param pOrientation 1 si les boutons sont à positionner sur la verticale, toute autre valeur s'ils sont à positionner sur l'horizontale. 
   */
  protected void setOrientation(int pOrientation) {
    vertical = pOrientation == 1;
  }
  
  /**
   * Retourne l'orientation du spinner : position des boutons en vertical ou non.
   * @return true si la zone de boutons est positionnée sur la verticale, false si elle est positionnée sur l'horizontale.
   */
  @Override
  public WDBooleen getVertical() {
    return new WDBooleen(vertical);
  }
  
  @Override
  public boolean estNavigable(boolean pAvecFocus) {
    return super.estNavigable(pAvecFocus) && panel.isFocusable();
  }
  
  /**
   * Modification du pas que le contrôle applique à la valeur à chaque avance ou recul. 
   * @param pAvRapide Pas de progression du spinner lors de la modification de la valeur par la méthode {@link #stepValue(int)}
   */
  @Override
  public void setAvanceRapide(int pAvRapide) {
    avanceRapide = pAvRapide;
  }  

  /**
   * Récupération du pas que le contrôle applique à la valeur à chaque avance ou recul. 
   * @see #setAvanceRapide(int)
   */
  @Override
  public WDEntier4 getAvanceRapide() {
    return new WDEntier4( avanceRapide );
  }
  
  /**
   * Instanciation de la borne maximale de l'intervalle des valeurs possibles dans le contrôle spinner. Cette valeur est inclue dans l'intervalle des valeurs disponibles dans le contrôle.
   * @param pBornemax Valeur maximale du champ spinner.
   */
  @Override
  public void setBorneMax(WDObjet pBornemax) {
		setBorneMax(pBornemax.getInt());
	}

	/**
   * Instanciation de la borne maximale de l'intervalle des valeurs possibles dans le contrôle spinner. Cette valeur est inclue dans l'intervalle des valeurs disponibles dans le contrôle.
   * @param pBornemax Valeur maximale du champ spinner.
   */
  protected void setBorneMax(int pBornemax) {
    borneMax = pBornemax;
    if (borneMax < borneMin) {
      borneMin = borneMax;
    }
  }

  /**
   * Récupération de la borne maximale de l'intervalle des valeurs possibles dans le contrôle spinner.
   * @return La borne maximale du spinner.
   */
  @Override
  public WDObjet getBorneMax() {
    return new WDEntier4(borneMax);
  }

  /**
   * Instanciation de la borne minimale de l'intervalle des valeurs possibles dans le contrôle. Cette valeur est inclue dans l'intervalle des valeurs disponibles dans le contrôle.
   * @param pBornemin Valeur minimale du champ.
   */
  @Override
  public void setBorneMin(WDObjet pBornemin) {
		setBorneMin(pBornemin.getInt());
	}

	/**
   * Instanciation de la borne minimale de l'intervalle des valeurs possibles dans le contrôle. Cette valeur est inclue dans l'intervalle des valeurs disponibles dans le contrôle.
   * @param pBornemin Valeur minimale du champ.
   */
  protected void setBorneMin(int pBornemin) {
    borneMin = pBornemin;
    if (borneMin > borneMax) {
      borneMax = borneMin;
    }
  }

  /**
   * Récupération de la borne minimale de l'intervalle des valeurs possibles dans le contrôle spinner.
   * @return La borne minimale du spinner.
   */
  @Override
  public WDObjet getBorneMin() {
    return new WDEntier4(borneMin);
  }
  
  /**
   * Libellé du champ mis à jour.
   * @param pChaine Libellé du champ.
   */
  @Override
  public void setLibelle(String pChaine) {
    libelle = pChaine;
  }

  /**
   * Retourne le libellé du champ.
   * @return le libellé du champ.
   */
  @Override
  public WDChaine getLibelle() {
    return new WDChaine(libelle);
  }
  
  @Override
  public WDBooleen getModifie() {
    return super.getModifie();
  }
  
  /**
   * Pour le champ courant, la valeur flash doit toujours être sauvegardée.
   * @return true pour ce champ, la valeur flash doit être toujours sauvegardée en fin d'édition.
   */
  @Override
  public boolean isSauverValeurEnFinEditionZR() {
    return true; 
  }
  
  @Override
  protected void appliquerCadreExterieur(Cadre pCadre) {
    panel.setBorder(pCadre);
    if (pCadre.estTransparent()) {
      panel.setOpaque(false);
    }
  }
  
  private static final String nomType = fromXorChars(toXorChars(""));
  private static char[] toXorChars(String pString) {
    char[] chars = pString.toCharArray();
    if (chars.length < 2) {
      chars[0] = (char)(chars[0] ^ 30);
    }
    return chars;
  }
  private static String fromXorChars(char[] pChars) {
    int key;
    int i = 0;
    for (int c = pChars.length; c > i; i++) {
      switch (i % 5) {
        case 0: {
          key = 104;
          break;
        }
        case 1: {
          key = 79;
          break;
        }
        case 2: {
          key = 86;
          break;
        }
        case 3: {
          key = 110;
          break;
        }
        default: {
          key = 30;
        }
      }
      pChars[i] = (char)(pChars[i] ^ key);
    }
    return new String(pChars).intern();
  }
}
