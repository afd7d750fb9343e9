package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.style.police.FontProvider;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Gestion du message avec valeurs pour l'affichage dans la barre de message.
 */
public class WDFenetre$WDJaugeBarreDeMessage extends JPanel
{
	/**
	 * L'affichage de la jauge se fait à l'aide d'un JProgressBar.
	 */
	private JProgressBar barreProgression;

	/**
	 * Libellé affiché à côté de la jauge.
	 */
	private JLabel libelle;

  private final WDFenetre fenetre;

  /**
   * Constructeur pour la gestion de l'agBarreDeMessage et dgJauge (propriété simplifiée) sur la fenêtre.
   */
  public WDFenetre$WDJaugeBarreDeMessage(WDFenetre fenetreP)
  {
    super();
    fenetre = fenetreP;

    FlowLayout layout = new FlowLayout();
    layout.setVgap(0);
    layout.setAlignment(FlowLayout.LEFT);
    setLayout(layout);

    // Initialisation de la barre de progression avec les valeurs par défaut.
    barreProgression = new JProgressBar( 0, 0, 0 );
    barreProgression.setValue( 0 );
    
    libelle = new JLabel("");
    FontProvider police = FontProvider.getPolice();
    libelle.setFont(police);
    
    // Ajout de la barre sur le panneau et les autres élèments.
    add(barreProgression);
    add(libelle);
  }

  /**
   * Gestion du changement de valeur des jauges et de leur texte.
   * @param nouveauTexte nouvelle valeur et aussi texte affiché en pourcentage par défaut.
   * @param nouvelleValeurMaximum le nouveau maximum.
   * @param nouvelleValeur - la nouvelle valeur.
   */
  public synchronized void changerValeur(String nouveauTexte, int nouvelleValeurMaximum, int nouvelleValeur )
  {

	  // Uniquement si l'on est conserné par cette gestion.
	  if (WDFenetre.isAgBarreDeMessage(fenetre)==false) return;

	  // Il faut s'assurer que la jauge n'est pas déjà affichée et que le panneau de la barre de message est crée.
	  if( !WDFenetre.isDgJaugeAffichee(fenetre) && (WDFenetre.getPanneauBarreMessage(fenetre)!=null))
	  {
      // on ramène la valeur nouvelle à la valeur minimum et l'on s'assure que le max n'est pas inferieurà la valeur.
      nouvelleValeur = Math.max(0, Math.min(nouvelleValeur, nouvelleValeurMaximum));

      // On supprime la bordure et on met à la place la jauge à la place du libellé.
      WDFenetre.getPanneauBarreMessage(fenetre).setBorder(BorderFactory.createEmptyBorder());
      WDFenetre.getPanneauBarreMessage(fenetre).remove(WDFenetre.getLabelBarreMessage(fenetre));
      WDFenetre.getPanneauBarreMessage(fenetre).add(this.barreProgression);

      WDFenetre.setDgJaugeAffichee(fenetre,true);
      WDFenetre.getPanneauBarreMessage(fenetre).repaint();
    }

    // On ajuste la nouvelle valeur maximum et on affecte la nouvelle valeur.
    barreProgression.setMaximum(nouvelleValeurMaximum);
    barreProgression.setValue(nouvelleValeur);

    // Si aucun texte n'a été affecté c'est que l'on doit gérer le texte par défaut...
    if (nouveauTexte.compareTo("")==0)
    {
      nouveauTexte = new StringBuffer().append((int)(barreProgression.getPercentComplete()*100)).append(suffixePourcentage).toString();
    }
    libelle.setText(nouveauTexte);
  }

  private JProgressBar getBarreProgression()
  {
	  return barreProgression;
  }

	private static String suffixePourcentage = decodeString(xorChars(""));
    private static char[] xorChars(final String source) {
      final char[] sipchars = source.toCharArray();
      if (sipchars.length<2) {
        sipchars[0] = (char)(sipchars[0] ^ (char)0x2d);
      }
      return sipchars;
    }
    
    private static String decodeString(final char[] sipchars) {
      final int length = sipchars.length;
      for (int offset = 0; offset < length; ++offset) {
        int xorvalue;
        switch (offset % 5) {
          case 0: {
            xorvalue = 0x75;
            break;
          }
          case 1: {
            xorvalue = 0x42;
            break;
          }
          case 2: {
            xorvalue = 0x1d;
            break;
          }
          case 3: {
            xorvalue = 0x73;
            break;
          }
          default: {
            xorvalue = 0x2d;
            break;
          }
        }
        sipchars[offset] = (char)(sipchars[offset] ^ (char)xorvalue);
      }
      return new String(sipchars).intern();
    }
}
