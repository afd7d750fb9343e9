package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.style.FontDefaults;
import fr.pcsoft.wdjava.ui.util.CustomFlowLayout;

import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * Menu principal affiché dans une barre de menu.
 */
public class WDMenuPrincipal extends BaseMenu
{
  /**
   * La barre de menu contenant les options.
   */
  private JMenuBar menuBar = null;
  
  /**
   * Position du menu dans son conteneur.
   */
  private Point position = new Point(0,0);

  private static final String[] encodedStrings = 
  {
    
    unscramble(
        toScrambled(
          ""
        )
     ),
    
    unscramble(
        toScrambled(
          ""
        )
     )
  };
  
  /**
   * Constructeur de la classe WDMenuPrincipal.
   */
  public WDMenuPrincipal()
  {
    super();
    menuBar = new JMenuBar();
    menuBar.setBorder(BorderFactory.createEmptyBorder());
    menuBar.setLayout(new CustomFlowLayout(3,0,0));
  }

  @Override
  public void release()
  {
    super.release();
    menuBar = null;
    position = null;
  }

  /**
   * Retourne la barre de menu.
   * @return la barre de menu.
   */
  public JMenuBar getBarreMenu()
  {
    return this.menuBar;
  }  

  /**
   * Ajoute une option de menu à la barre de menu.
   * @param optionMenu l'option de menu à ajouter.
   */
  @Override
  public void ajouterMenu(OptionMenu optionMenu)
  {
    super.ajouterMenu(optionMenu);
    
    ((WDOptionMenu)optionMenu).installerUI(this);
    this.menuBar.add(optionMenu.getItem());
  }
  
  /**
   * Retourne le nombre d'options de menu du menu principal.
   * @return le nombre d'options de menu du menu principal.
   */
  @Override
  public WDEntier getOccurrence()
  {
    return new WDEntier(this.menuBar.getComponentCount());
  }
  
  /**
   * Met à jour le style des options au repos et la couleur de fond de la barre de menu.
   */
  @Override
  protected void setStyleOptionRepos(int vx,
                                     int vy, 
                                     FontDefaults fd)
  {
    super.setStyleOptionRepos(vx, vy,fd);
    this.menuBar.setBackground(backgroundColor);
  }

  @Override
  public boolean isThemeXPActif()
  {
    if (this.ownerWindow != null)
    {
      return ((WDFenetre)ownerWindow).isThemeXPMenu();
    }
    return super.isThemeXPActif();
  }

  /**
   * Positionne le menu dans son conteneur.
   */
  protected void setPositionMenu(int x, int y)
  {
    this.position.setLocation(x,y);
    this.menuBar.setLocation(this.position);
  }  
  /**
   * Retourne le point de coordonnées du menu dans son conteneur.
   * @return le point de coordonnées du menu dans son conteneur.
   */
  public Point getPositionMenu()
  {
    return this.position;
  }
    
  public JComponent getComposant()
  {
    return this.menuBar;
  }
  
  /**
   * Retourne le composant graphique d'une position donnée.
   * @param position la position du composant.
   * @return JComponent le composant à la position donnée.
   */
  public JComponent getComposantAt(int position)
  {
    return this.menuBar.getMenu(position);
  }
  
  public int getNbSousOptions()
  {
    return this.menuBar.getMenuCount();
  }

  public int ajouterOptionMenu(String nomOption,
     String libelle,
     int type, 
     OptionMenu parentOption, 
     String complement, 
     WDObjet objet)
  {
    int pos = WDOptionMenu.getPositionOptionMenu(parentOption.getNomOptionMenu(),this,(WDFenetre)getFenetreMere());

    if (pos < 0)
    {
      WDErreurManager.reportError(MessageFormatter.format(encodedStrings[1],parentOption.getNomOptionMenu(),_getNom()));
    }
    
    return ajouterOptionMenu(nomOption, libelle, type, pos, complement, objet);
  }

  public int ajouterOptionMenu(String nomOption,
       String libelle,
       int type,
       int position, 
       String complement, 
       WDObjet objet)
  {
    if (WDOptionMenu.getPositionOptionMenu(nomOption,this,(WDFenetre)getFenetreMere()) > 0 && type != 4)
    {
      WDErreurManager.reportError(MessageFormatter.format(encodedStrings[0],nomOption,_getNom()));      
    }

    return WDOptionMenu.ajouterOptionMenu(WDOptionMenu.creerOptionMenu(nomOption,libelle,type,position,complement,objet,(WDFenetre)getFenetreMere(),this),this,position);
  } 

  private static char[] toScrambled(String obfuscatedText)
  {
    char[] tab = obfuscatedText.toCharArray();
    if (tab.length < 2)
    {
      tab[0] ^= 'Q';
    }
    
    return tab;
  }
  
  private static String unscramble(char[] tab)
  {
    for(int i=0,length=tab.length;i<length;i++)
    {
      switch(i%5)
      {
        case 0 :
          tab[i] ^=  'F';
          break;
        case 1 :
          tab[i] ^=  'Q';
          break;
        case 2 :
          tab[i] ^=  '@';
          break;
        case 3 :
          tab[i] ^=  '\b';
          break;
        default :
          tab[i] ^=  'Q';
      }
    }
    return new String(tab).intern();
  }
}
