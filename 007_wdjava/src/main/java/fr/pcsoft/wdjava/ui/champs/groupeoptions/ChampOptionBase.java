package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.flags.ImageLoader;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;
import fr.pcsoft.wdjava.ui.tooltip.TooltipUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public abstract class ChampOptionBase extends Champ
{
  // ~ Static fields/initializers
// ----------------------------------------------

  private static final int     NB_COLONNES_IMAGE            = 12;

  private static final int     TAILLE_ICONE                 = 13;

  private static final int     ETAT_INACTIF                 = 2;

  private static final int     ETAT_SURVOL                  = 3;

  protected static final ImageIcon iconeVide                = new ImageIcon(new BufferedImage(13, 13, BufferedImage.TYPE_INT_ARGB));

  // ~ Instance fields
// --------------------------------------------------------

  protected JToggleButton      boutonOption;

  protected ChampBasePanel     panneauVista;

  JTextComponent               compLibelle;

  JTextComponent               compSousLibelle;

  private String                 libelle                      = "";

  protected ChampMultiOption            groupe;

  BufferedImage          	   imageCoche                   = null;

  private String                 nomImage                     = null;

  int                          hauteurOption                = -1;

  /**
   * La valeur renvoyée pour l'option
   */
  private String                 valeurRenvoyee               = null;

  // ~ Constructors
// -------------------------------------------------------

  public ChampOptionBase()
  {
    super();
    panneau = creerPanneau();
    boutonOption = creerOption();
  }

  // ~ Methods
// -----------------------------------------------------------------

  @Override
  public void release()
  {
    super.release();
    boutonOption = null;
    if (panneauVista != null)
    {
      panneauVista.liberer();
      panneauVista = null;
    }
    compLibelle = null;
    compSousLibelle = null;
    libelle = null;
    groupe = null;
    imageCoche = null;
    nomImage = null;
    valeurRenvoyee = null;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void initialiserObjet()
  {
    super.initialiserObjet();
    if (boutonOption != null)
    {
      // On ajoute les listeners sur le bouton
      boutonOption.addItemListener(creerItemListener());
      boutonOption.addKeyListener(creerKeyListener());
      boutonOption.addFocusListener(creerFocusListener());
      boutonOption.setOpaque(false);
      boutonOption.setRolloverEnabled(true);

      // GridBagConstraints pour positionner les composants du panneau
      GridBagLayout gbl = new GridBagLayout();
      panneau.setLayout(gbl);
      GridBagConstraints gcbc = new GridBagConstraints();
      gcbc.anchor = GridBagConstraints.NORTHWEST;
      gcbc.gridx = 0;
      gcbc.gridy = 0;
      gcbc.gridwidth = 1;
      gcbc.weightx = 0;
      gcbc.weighty = 100;

      if (!groupe.isModeVista())
      {
        gcbc.fill = GridBagConstraints.HORIZONTAL;
        gcbc.gridheight = 1;
        gbl.setConstraints(boutonOption, gcbc);
        panneau.add(boutonOption);
      } // if
      else
      {
        gcbc.fill = GridBagConstraints.BOTH;
        gcbc.gridheight = 2;
        gcbc.insets.left = 2;
        gcbc.insets.right = 2;

        panneauVista = creerPanneauVista();
        panneauVista.setLayout(new BorderLayout());
        panneauVista.add(boutonOption, messagesCles[0]);
        gbl.setConstraints(panneauVista, gcbc);
        panneau.add(panneauVista);         
      }   
      // création du composant du libellé
      compLibelle = creerLibelle(gcbc);
      gbl.setConstraints(compLibelle, gcbc);
      panneau.add(compLibelle);
      panneau.setOpaque(false);
    } // if
  } // initialiserObjet()

  /**
   * Créée l'objet graphique réellement affiché pour l'option
   * 
   * @return
   */
  protected abstract JToggleButton creerOption();

  /**
   * Crée le panneau contenant le bouton de l'option en mode vista
   * 
   * @return
   */
  private ChampBasePanel creerPanneauVista()
  {
    return new PanneauVistaOption(this);
  }

  /**
   * Crée le panneau contenant l'ensemble des éléments graphiques de l'option.
   * 
   * @return un JPanel
   */
  private ChampBasePanel creerPanneau()
  {
    ChampBasePanel panneau = new PanneauOption(this);
    panneau.addMouseListener(new EcouteurSourisOption(this));
    panneau.addMouseMotionListener(new EcouteurMouvementSourisOption(this));
    return panneau;
  }

  /**
   * Création du composant texte pour le libellé
   */
  private JTextComponent creerLibelle(GridBagConstraints gcbc)
  {
    gcbc.fill = GridBagConstraints.HORIZONTAL;
    gcbc.gridx = 1;
    gcbc.gridy = 0;
    gcbc.weightx = 100;
    gcbc.weighty = 0;
    gcbc.gridwidth =  1;
    gcbc.gridheight = 1;

    // Marge haute
    if (!groupe.isModeVista())
    {
      gcbc.insets.top = 3;
    }

    JTextComponent label = null;
    if (!groupe.isLibelleMultiligne())
    {
      // sur une ligne
      label = new LibelleOptionMonoligne(this);
    } // if
    else
    {
      // sur plusieurs lignes
      label = new LibelleOptionMultiligne(this);
    } // else

    label.setBorder(BorderFactory.createEmptyBorder());
    label.setOpaque(false);
    label.setEditable(false);
    label.setFocusable(false);
    label.setMargin(new Insets(2, 2, 2, 2));
    label.setFont(StyledFont.getDefault());
    return label;
  } // creerLibelle()

  /**
   * Retourne le composant du libellé. <br>
   * 
   * @return un JComponent
   */
  public JComponent getCompLibelle()
  {
    return compLibelle;
  } // getCompLibelle()

  /**
   * Création du JTextPane pour le sous-libellé
   */
  private JTextComponent creerSousLibelle(GridBagConstraints gcbc)
  {
    gcbc.fill = GridBagConstraints.HORIZONTAL;
    gcbc.anchor = GridBagConstraints.NORTHWEST;
    gcbc.gridx = 1;
    gcbc.gridy = 1;
    gcbc.weightx = 100;
    gcbc.weighty = 100;
    gcbc.gridwidth =  1;
    gcbc.gridheight = 1;

    // Marge haute
    gcbc.insets.top = 0;

    JTextPane label = new SousLibelleOption(this);
    label.setOpaque(false);
    label.setEditable(false);
    label.setFocusable(false);
    label.setMargin(new Insets(2, 2, 2, 2));
    label.setFont(panneau.getFont());
    label.setForeground(panneau.getForeground());
    return label;
  } // creerSousLibelle()

  /**
   * Retourne le composant de l'option. <br>
   * 
   * @return un JToggleButton
   */
  public JToggleButton getCompOption()
  {
    return boutonOption;
  }

  /**
   * Retourne le bouton de l'option. <br>
   * 
   * @return un JComponent
   */
  @Override
  public JComponent getCompPrincipal()
  {
    return boutonOption;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public JComponent getCompConteneur()
  {
    return boutonOption;
  }

  /**
   * Création de l'écouteur de sélection du champ <br>
   * 
   * @return
   */
  private ItemListener creerItemListener()
  {
    return new EcouteurSelectionOption(this);
  }

  private KeyAdapter creerKeyListener()
  {
    return new EcouteurClavierOption(this);
  }

  private FocusAdapter creerFocusListener()
  {
    return new EcouteurFocusOption(this);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void clicSurBoutonGauche()
  {
    groupe.appelPCode(18);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void clicSurBoutonDroit()
  {
    if (!groupe.getClicDroit().equals(""))
    {
      groupe.boutonClicDroit();
    } // if
    else
    {
      groupe.appelPCode(30);
    } // else
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void doubleClicSurBoutonDroit()
  {
    groupe.appelPCode(1101);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void doubleClicSurBoutonGauche()
  {
    groupe.appelPCode(31);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void survolSouris()
  {
    groupe.appelPCode(1111);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void appuiSurBoutonGauche()
  {
    groupe.appelPCode(1102);
    if (groupe.isModeVista())
    {
      majEtatInterneChamp(etat);
    } // if
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void appuiSurBoutonMilieu()
  {
    groupe.appelPCode(1103);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void appuiSurBoutonDroit()
  {
    groupe.appelPCode(1104);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void relacheBoutonGauche()
  {
    groupe.appelPCode(1105);
    if (groupe.isModeVista())
    {
      majEtatInterneChamp(etat);
    }
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void relacheBoutonDroit()
  {
    groupe.appelPCode(1107);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void relacheBoutonMilieu()
  {
    groupe.appelPCode(1106);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void rouletteSouris()
  {
    groupe.appelPCode(1112);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void toucheAppuyee()
  {
    groupe.appelPCode(1110);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void toucheEnfoncee()
  {
    groupe.appelPCode(1108);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void toucheRelachee()
  {
    groupe.appelPCode(1109);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void deplacement()
  {
    groupe.appelPCode(3);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void changementTaille()
  {
    groupe.appelPCode(13);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void priseDeFocus()
  {
    groupe.appelPCode(11);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void perteDeFocus()
  {
    groupe.appelPCode(12);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void entreeChamp()
  {
    groupe.appelPCode(15);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void sortieChamp()
  {
    groupe.appelPCode(16);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setValeur(boolean pbValeur)
  {
    boutonOption.setSelected(pbValeur);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setValeur(WDObjet pValeur)
  {
    setValeur(pValeur.getBoolean());
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public WDObjet getValeur()
  {
    return new WDBooleen(boutonOption.isSelected());
  }

  /**
   * Indique si l'option est sélectionnée
   * 
   */
  public boolean isSelectionnee()
  {
    return boutonOption.isSelected();
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setValeurRenvoyee(WDObjet pValeur)
  {
    valeurRenvoyee = pValeur.getString();
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public WDObjet getValeurRenvoyee()
  {
    return new WDChaine(_getValeurRenvoyee());
  }

  /**
   * Retourne la valeur renvoyée, ou une chaîne vide si elle n'est pas définie
   * 
   * @return
   */
  public String _getValeurRenvoyee()
  {
    return valeurRenvoyee == null ? "" : valeurRenvoyee;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public String getNomType()
  {
    return "";
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setBulle(String pbBulle)
  {
    super.setBulle(pbBulle);
    TooltipUtils.appliquerBulle(boutonOption, pbBulle);
  }

  /**
   * Définit le groupe auquel appartient l'option
   * 
   * @param groupeOption
   */
  public void setGroupe(ChampMultiOption groupeOption)
  {
    groupe = groupeOption;
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setEtat(int pbEtat)
  {
    switch (pbEtat)
    {
      case 4:
      {
        griserOption();
        etat = pbEtat;
        break;
      }
      case 0:
      case 1:
      {
        degriserOption();
        etat = pbEtat;
        break;
      } // case
    }
    super.setEtat(pbEtat);
  } // setEtat()

  /**
   * Grise l'option
   * 
   */
  public void griserOption()
  {
    boutonOption.setEnabled(false);
    compLibelle.setEnabled(false);
    if (panneauVista != null)
    {
      panneauVista.setEnabled(false);
    } // if
    if (compSousLibelle != null)
    {
      compSousLibelle.setEnabled(false);
    }
  }

  /**
   * Dégrise l'option
   * 
   */
  public void degriserOption()
  {
    boutonOption.setEnabled(true);
    compLibelle.setEnabled(true);
    if (panneauVista != null)
    {
      panneauVista.setEnabled(true);
    } // if
    if (compSousLibelle != null)
    {
      compSousLibelle.setEnabled(true);
    }
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public boolean estNavigable(boolean pbNavigable)
  {
    return false;
  }

  /**
   * Propriété non disponible pour une option : signale une erreur.
   * 
   * @param plan le plan
   */
  @Override
  public void setPlan(int plan)
  {
    erreurAppelPropriete(MessageBundle.getMessage(messagesCles[2]));
  }

  /**
   * Propriété non disponible pour une option : signale une erreur.
   * 
   * @return null
   */
  @Override
  public WDEntier getPlan()
  {
    erreurAppelPropriete(MessageBundle.getMessage(messagesCles[2]));
    return null;
  }

  /**
   * Propriété non disponible pour une option : signale une erreur.
   * 
   * @return null
   */
  @Override
  public WDEntier getNumTab()
  {
    erreurAppelPropriete(MessageBundle.getMessage(messagesCles[1]));
    return null;
  }

  /**
   * Propriété non disponible pour une option : signale une erreur.
   * 
   * @param nTab l'onglet
   */
  @Override
  public void setNumTab(int nTab)
  {
    erreurAppelPropriete(MessageBundle.getMessage(messagesCles[1]));
  }

  @Override
  public void majPlan(int plan_)
  {}

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setLibelle(String pbLib)
  {
    libelle = pbLib;
    if (!groupe.isLibelleMultiligne())
    {
      pbLib = StringUtil.decouperLignes(StringUtil.normaliserFinsDeLigne(pbLib))[0];
    }
    StringBuffer lSBModPourEspace = new StringBuffer();
    StringUtil.remplacerEspaces(pbLib, lSBModPourEspace);
    compLibelle.setText(lSBModPourEspace.toString());
    if (isFenetreCree())
    {
      panneau.revalidate();
      groupe.positionnerOptions(true);
    } // if
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public WDChaine getLibelle()
  {
    return new WDChaine(libelle);
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setSousLibelle(String pbSousLib)
  {
    if (compSousLibelle != null && pbSousLib.equals(""))
    {
      panneau.remove(compSousLibelle);
      compSousLibelle = null;
    }
    else
    {
      if (compSousLibelle != null)
      {
        compSousLibelle.setText(pbSousLib);
      }
      else
      {
        if (pbSousLib != null && !pbSousLib.equals(""))
        {
          // création du JTextPane du sous-libellé
          GridBagConstraints gcbc = new GridBagConstraints();
          compSousLibelle = creerSousLibelle(gcbc);
          compSousLibelle.setText(pbSousLib);
          ((GridBagLayout) panneau.getLayout()).setConstraints(compSousLibelle, gcbc);
          panneau.add(compSousLibelle);
        }
      }

    }
    if (isFenetreCree())
    {
      panneau.revalidate();
      groupe.positionnerOptions(true);
    } // if
  }

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public WDChaine getSousLibelle()
  {
    if (compSousLibelle != null)
    {
      return new WDChaine(compSousLibelle.getText());
    }
    return new WDChaine("");
  } // getSousLibelle()

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public void setImage(String pbImg)
  {
    nomImage = pbImg;
    if (!groupe.isModeVista())
    {
      return;
    }
    if (panneauVista != null)
    {
      // flush de l'image courante
      if (imageCoche != null)
      {
        imageCoche.flush();
        imageCoche = null;
      }

      // Recuperation du mode de transparence
      int modeTransparenceImageVista = groupe.getModeTransparenceImageVista();
      panneauVista.setModeTransparenceImage((byte) modeTransparenceImageVista);

      imageCoche = ImageLoader.loadScaledImage(pbImg, modeTransparenceImageVista, 0);
      if (imageCoche != null)
      {
        etatInterne = 0;
        majEtatInterneChamp(etat);

        panneauVista.setPositionAffichageImage(groupe.getPositionAffichageImageVista());
      } // if

    } // if
  } // setImage()

  /**
   * {@inheritDoc}
   * 
   */
  @Override
  public WDChaine getImage()
  {
    return new WDChaine(nomImage != null ? nomImage : "");
  } // getImage()

  /**
   * Applique une couleur de fond
   * 
   * @param pbCoul
   */
  @Override
  protected void appliquerCouleurFond(Color pbCoul)
  {
    boutonOption.setOpaque(true);
    boutonOption.setBackground(pbCoul);
  }

  /**
   * Aucun traitement pour une option
   */
  @Override
  protected void appliquerTransparent()
  {}

  /**
   * Rend le fond du bouton transparent
   * 
   */
  @Override
  protected void appliquerCouleurFondTransparent()
  {
    boutonOption.setOpaque(false);
  }

  /**
   * {@inheritDoc}
   * 
   * @param pbEtat
   */
  @Override
  public void majEtatInterneChamp(int pbEtat)
  {
    int oldEtatInterne = etatInterne; // On fait la comparaison par rapport à l'état interne qu'il y avait avant le
    // calcul
    etatInterne = calculerEtatInterne(pbEtat);
    if (groupe.isModeVista()) // L'image n'est mise à jour qu'en mode vista
    {
      if (oldEtatInterne != etatInterne)
      {
        // Redessinage de l'image uniquement dans le cas où son état est différent de l'ancien
        appliquerEtatImage(etatInterne);
        if (fenetre != null)
        {
          if (fenetre.estOuverteEtAffichee())
          {
            panneau.repaint();
          }
        }
      } // if
    } // if
  }

  /**
   * Applique l'état passé en paramètre pour la position de la porte de l'option si nous sommes en mode vista
   * 
   * @param pbEtatInterne
   */
  private void appliquerEtatImage(int pbEtatInterne)
  {
    if (imageCoche != null)
    {
      int hAnimImage = imageCoche.getHeight(null);
      int nbColVista = groupe.getNbEtatImageVista();
      int wAnimImage = imageCoche.getWidth(null) / nbColVista;

      if (pbEtatInterne > nbColVista)
      {
        pbEtatInterne = 1;
      }
      int y = 0;
      int x = wAnimImage * (pbEtatInterne - 1);
      x = Math.max(0, x);

      BufferedImage monImage = null;
      try
      {
        monImage = ImageConverter.extraireSousImage((Image) imageCoche, x, y, wAnimImage, hAnimImage);
      }
      catch (RasterFormatException e)
      {
        // zone hors de l'image : rien à afficher
        return;
      }

      panneauVista.afficherImage(monImage, false);
    } // if
  }

  /**
   *{@inheritDoc}
   * 
   * @param pbEtat
   */
  @Override
  protected int calculerEtatInterne(int pbEtat)
  {
    int nEtat = 1;
    // Etats pour le mode vista
    if (groupe.isModeVista())
    {
      if (!boutonOption.isEnabled())
      {
        nEtat = 3;
      }
      else
      {
        if (pbEtat != 1 && groupe._getEtat() != 1)
        {
          if (boutonOption.getModel().isPressed())
          {
            nEtat = 2;
          } // if
          else if (boutonOption.getModel().isRollover())
          {
            nEtat = 5;
          } // if
          else if (boutonOption.isFocusOwner())
          {
            nEtat = 4;
          } // else if
        } // if
        else
        {
          nEtat = 1;
        } // else
      } // else
      if (etatInterne < 1 || etatInterne > 5)
      {
        nEtat = 1;
      } // if

    }
    // Etats hors mode vista
    else
    {
      if (!boutonOption.isEnabled())
      {
        nEtat = 3;
      } // if
      else
      {
        if (pbEtat != 1 && groupe._getEtat() != 1)
        {
          if (boutonOption.getModel().isRollover())
          {
            nEtat = 4;
          } // if
        } // if
        else
        {
          nEtat = 1;
        } // else
      } // else
      // Les états d'une option non sélectionnée suivent ceux d'une option sélectionnée
      if (!boutonOption.isSelected())
      {
        nEtat += 4;
      } // if
      if (etatInterne < 1 || etatInterne > 12)
      {
        nEtat = 1;
      } // if
    } // else
    return nEtat;
  } // calculerEtatInterne()

  /**
   * Applique le style de la coche au bouton de l'option
   * 
   * @param pbOffsetLeft
   * @param pbOffsetTop
   */
  protected void setStyleCoche(int pbOffsetLeft, int pbOffsetTop, int pbTailleImgW, int pbTailleImgH, int nModeTransparence)
  {
    if (boutonOption != null)
    {
      OptionIconFactory.applyIcons(boutonOption, pbOffsetLeft, pbOffsetTop, pbTailleImgW, pbTailleImgH, nModeTransparence);
    }
  }

  protected void dessinerCocheOption(Graphics g)
  {
    if (groupe.getImageOptions() != null && !groupe.isModeVista())
    {
      Rectangle vr = new Rectangle();
      Rectangle ir = new Rectangle();
      Rectangle tr = new Rectangle();

      Insets i = boutonOption.getInsets();

      vr.x = i.left;
      vr.y = i.top;
      vr.width = boutonOption.getWidth() - (i.right + vr.x);
      vr.height = boutonOption.getHeight() - (i.bottom + vr.y);

      ir.height = ir.width = ir.y = ir.x = 0;
      tr.height = tr.width = tr.y = tr.x = 0;

      JToggleButton b = boutonOption;
      FontMetrics fm = g.getFontMetrics();
      String text = boutonOption.getText();
      Icon icon = boutonOption.getIcon();
      int verticalAlignment = boutonOption.getVerticalAlignment();
      int horizontalAlignment = boutonOption.getHorizontalAlignment();
      int verticalTextPosition = boutonOption.getVerticalTextPosition();
      int horizontalTextPosition = boutonOption.getHorizontalTextPosition();
      int textIconGap = 0;
      if (boutonOption.getText() != null)
      {
        textIconGap = boutonOption.getIconTextGap();
      } // if
      SwingUtilities.layoutCompoundLabel(b, fm, text, icon, verticalAlignment, horizontalAlignment, verticalTextPosition, horizontalTextPosition, vr, ir, tr, textIconGap);

      // construction de l'image à mettre à jour
      BufferedImage sImage;

      final Image image = groupe.getImageOptions();

      // Largeur d'un état de l'image
      int nEtatImageVista = image.getWidth(null) / (NB_COLONNES_IMAGE);
      int y = 0;
      int x = nEtatImageVista * (etatInterne - 1);
      x = Math.max(0, x);

      int w = nEtatImageVista;
      int h = TAILLE_ICONE; // hauteur par défaut

      // Hauteur d'un état si l'image contient plusieurs lignes
      if (groupe.getNbLignesImageOptions() > 1)
      {
        int nbEtatMod = groupe.getNbLignesImageOptions();
        // Calcul de la hauteur de l'image
        int hImage = image.getHeight(null);
        // calcul de la taille d'une image
        h = hImage / nbEtatMod;
      } // if

      sImage = ImageConverter.extraireSousImage(image, x, y, w, h);

      g.drawImage(sImage, tr.x, tr.y, null);
    }
  }

  /**
   * Applique la police et la couleur du libellé de l'option
   * 
   * @param iCoulor
   * @param styledFont
   */
  protected void setStyleLibelleOption(int iCoulor, StyledFont styledFont)
  {
    compLibelle.setFont(styledFont);
    compLibelle.setForeground(ColorUtils.versCouleur(iCoulor));
  } // setStyleLibelleOption()

  /**
   * Applique la police et la couleur du sous-libellé de l'option
   * 
   * @param iCoulor
   * @param styledFont
   */
  protected void setStyleLibelleSousOption(int iCoulor, StyledFont styledFont)
  {
    panneau.setFont(styledFont);
    panneau.setForeground(ColorUtils.versCouleur(iCoulor));
    if (compSousLibelle != null)
    {
      compSousLibelle.setFont(panneau.getFont());
      compSousLibelle.setForeground(panneau.getForeground());
    }
  } // setStyleLibelleSousOption()

  /**
   * Définit la hauteur de l'option
   * 
   * @param iHauteur
   */
  protected void setHauteurOption(int iHauteur)
  {
    hauteurOption = iHauteur;
  } // setHauteurOption()

  private static final String[] messagesCles = new String[] { decoderCaracteres(chaineVersCaracteres("")), decoderCaracteres(chaineVersCaracteres("")), decoderCaracteres(chaineVersCaracteres("")) };

  private static char[] chaineVersCaracteres(String st)
  {
    char[] c = st.toCharArray();
    if (c.length < 2)
    {
      c[0] ^= 0x36;
    }
    return c;
  }

  private static String decoderCaracteres(char[] c)
  {
    for (int i = 0, n = c.length; i < n; i++)
    {
      c[i] ^= (((i % 5) == 0) ? 0x24 : (((i % 5) == 1) ? 0x03 : (((i % 5) == 2) ? 0x70 : (((i % 5) == 3) ? 0x57 : 0x36))));
    }
    return new String(c).intern();
  }
} // class ChampOptionBase
