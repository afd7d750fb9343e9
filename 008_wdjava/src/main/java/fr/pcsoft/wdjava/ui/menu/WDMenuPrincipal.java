/*
 * Main menu bar built on a JMenuBar with no border and an AlignedFlowLayout. Each top-level option
 * is registered with MenuBase, gets its UI installed, and is then added to the bar. Options are
 * created through WDOptionMenu, with positions looked up by name in the parent window. An unknown
 * parent option or a duplicate name raises an error through WDErreurManager. When a parent window
 * exists, it decides the XP theme.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.CachedFont;
import fr.pcsoft.wdjava.ui.layout.AlignedFlowLayout;

import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

public class WDMenuPrincipal extends MenuBase
{
   /**
    * Swing bar holding the top-level options; null after release, so later calls that use it fail.
    */
   private JMenuBar            barreMenu;

   /**
    * Shared mutable Point: setPositionMenu updates it in place, and getPositionMenu returns this
    * same instance, so a caller changing it alters the stored position without moving the bar.
    */
   private Point               positionMenu = new Point(0,0);

   /**
    * Message keys for errors: index 0 for an unknown parent option, index 1 for a duplicate option
    * name, each formatted with the option name and this menu's name.
    */
   private static final String[] libelles = { decodageChaine(codageCaracteres("")), //$NON-NLS-1$
                                              decodageChaine(codageCaracteres("")), //$NON-NLS-1$
                                            };
   
	/**
	 * Initialisation du composant JMenuBar
	 */
	public WDMenuPrincipal() 
	{
		super();
      barreMenu = new JMenuBar();
      barreMenu.setBorder(BorderFactory.createEmptyBorder());
      // Menus are placed by AlignedFlowLayout instead of JMenuBar's default layout.
      barreMenu.setLayout(new AlignedFlowLayout(3, 0, 0));
	}
	
	@Override
	public void release()
	{
	   // Base resources are freed first, then the bar and the position are dropped.
	   super.release();
	   barreMenu = null;
	   positionMenu = null;
	}

   /**
    * @return Renvoie la valeur de barreMenu.
    */
   public JMenuBar getBarreMenu()
   {
      return barreMenu;
   }

   @Override
   public void ajouterMenu(OptionMenuItem menu)
   {
      // The option is registered with MenuBase before its UI is installed and before its component
      // joins the bar; the cast requires a WDOptionMenu.
      super.ajouterMenu(menu);
      ((WDOptionMenu)menu).installerUI(this);
      barreMenu.add(menu.getItem());
   }

   @Override
   public WDEntier getOccurrence()
   {
      // Returns the number of components in the bar as a WDEntier, which is zero for an empty bar.
      return new WDEntier(barreMenu.getComponentCount());
   }
   

   /**
    * @see MenuBase#setStyleOptionRepos(int,int,CachedFont)
    */
   @Override
   protected void setStyleOptionRepos(int diType,int diCouleur,CachedFont font)
   {
      super.setStyleOptionRepos(diType,diCouleur,font);

      // Runs after super, so the bar takes couleurRepos as it stands once the base method returns.
      barreMenu.setBackground(couleurRepos);
   }
   
   /**
    * @see MenuBase#isThemeXPActif()
    */
   @Override
   public boolean isThemeXPActif()
   {
      // A parent window's XP-menu setting overrides the base default; the cast assumes that window
      // is a WDFenetre.
      if(fenetre != null)
      {
         return ((WDFenetre)fenetre).isThemeXPMenu();
      }
      return super.isThemeXPActif();
   }
   
   protected void setPositionMenu(int x, int y)
   {
      // Moves the stored point in place, then moves the bar to it; for example, (10, 20) puts the
      // bar's top-left corner at 10, 20 in its parent.
      this.positionMenu.setLocation(x,y);
      this.barreMenu.setLocation(this.positionMenu);
   }
   
   public Point getPositionMenu()
   {
      return positionMenu;
   }
   
   public JComponent getComposant()
   {
      return barreMenu;
   }
   
   public JComponent getComposantAt(int index)
   {
      return barreMenu.getMenu(index);
   }
   
   public int getNbSousOptions()
   {
      return barreMenu.getMenuCount();
   }
   
   public int ajouterOptionMenu(String picontextMenu, String nomMenu, int diTypeAction, OptionMenuItem dh_menuMere, String picLibelleAffiche, WDObjet pdcomboPourOuvertureMenu)
   {
      // Looks up the parent option's position by name; a negative result means it was not found
      // and raises the unknown-option error.
      int diAction = WDOptionMenu.getPositionOptionMenu(dh_menuMere.getNomOptionMenu(), this, (WDFenetre)getFenetreMere());
      if(diAction < 0)
      {
         WDErreurManager.declencherErreur(ErrorMessages.getMessageFormate(libelles[0], dh_menuMere.getNomOptionMenu(), this._getNom()));
      }
      // The arguments change roles in the delegated call: picontextMenu becomes the option name,
      // nomMenu the label, diTypeAction the state, and the parent's position the action.
      return ajouterOptionMenu(picontextMenu, nomMenu, diTypeAction, diAction, picLibelleAffiche, pdcomboPourOuvertureMenu);
   }
   
   public int ajouterOptionMenu(String nomMenu, String libelle, int etat, int action, String image, WDObjet combo)
   {
      // An existing option is detected only by a position above 0, and the duplicate error is
      // skipped when etat is 4.
      if(WDOptionMenu.getPositionOptionMenu(nomMenu, this, (WDFenetre)getFenetreMere()) > 0)
      {
         // Le menu existe déjà
         if(etat!=4)
         {
            WDErreurManager.declencherErreur(ErrorMessages.getMessageFormate(libelles[1], nomMenu, this._getNom()));
         }
      }

      // Creates the option from the parameters for the parent window and this menu, adds it
      // through WDOptionMenu, and returns that call's result.
      return WDOptionMenu.ajouterOptionMenu(WDOptionMenu.creerOptionMenu(nomMenu, libelle, etat, action, image, combo, (WDFenetre)getFenetreMere(), this), this, action);
   }

  // Décodage des chaînes de la table des libellés
  private static char[] codageCaracteres(String s)
  {
    char[] c = s.toCharArray();
    if (c.length < 2)
      c[0] ^= 2;
    return c;
  }

  private static String decodageChaine(char[] c)
  {
    // XORs each char in place with a key chosen by its index modulo 5 (keys 65, 76, 31, 16 and 2),
    // then returns the interned string.
    for (int i = 0, j = c.length; i < j; i++)
    {
    	int k;
    	switch (i % 5)
    	{
    		case 0:
    			k = 65;
    			break;
    		case 1:
    			k = 76;
    			break;
    		case 2:
    			k = 31;
    			break;
    		case 3:
    			k = 16;
    			break;
    		default:
    			k = 2;
    	}
    	c[i] = (char)(c[i] ^ k);
    }
    return new String(c).intern();
  }

}
