/*
 * Implements the language's menu instructions as static methods. The status instructions take a
 * window and an option number and resolve both through findWindow and findOptionMenu. They then
 * set or read the option's check mark, state, visibility or label. The window can be a window
 * object, a window name, or an empty string for the current window. English-named methods and
 * single-argument overloads forward to the French two-argument forms, passing an empty WDChaine as
 * the window. A second group adds, inserts, clones and removes options and submenus by editing
 * Swing containers directly, with 1-based positions, and errors are reported through
 * WDAPIJava.signalerErreur.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenuSeparateur;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JComponent;
import javax.swing.JMenu;

public class WDAPIMenu
{
	// Constantes Obfusc
	private static String[] MESSAGES = {decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars("")),decodeString(toXorChars(""))};
	
   /***
    * Instruction Wlangage %%menuMarque%
    *
    * @wd %%menuMarque%("WWChoixMenu",1)
    * @wd %%menuMark%("WWChoixMenu",1)
    * @wd %%menuMark%(1)
    */
   public static void menuMarque( WDObjet WDVAR_Ia_fenetre , 
                                  WDObjet WDVAR_Ia_optionMenu )
   {
      // findWindow returns null after reporting its own error, and in that case no option lookup
      // is made.
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[13]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[13]) , WDVAR_Lfenetre ).setCochee( true ) ;
      }
      
   }
   
   /***
    * Instruction Wlangage %%menuMarque%
    */
   public static void menuMarque( WDObjet WDVAR_Ia_optionMenu )
   {
      // The empty string makes findWindow use the current window of the call context.
      menuMarque( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuMark%
    *
    * @wd %%menuMark%("WWChoixMenu",1)
    */
   public static void menuMark( WDObjet WDVAR_Ia_fenetre , 
                                WDObjet WDVAR_Ia_optionMenu )
   {
      menuMarque( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuMark%
    *
    * @wd %%menuMark%(1)
    */
   public static void menuMark( WDObjet WDVAR_Ia_optionMenu )
   {
      menuMarque( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuDemarque%
    *
    * @wd %%menuDemarque%("WWChoixMenu",1)
    * @wd %%menuUnMark%("WWChoixMenu",1)
    * @wd %%menuUnMark%(1)
    */
   public static void menuDemarque( WDObjet WDVAR_Ia_fenetre , 
                                    WDObjet WDVAR_Ia_optionMenu )
   {
      // Same lookup as menuMarque, with MESSAGES[1] naming this instruction; it clears the check
      // mark instead of setting it.
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[1]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[1]) , WDVAR_Lfenetre ).setCochee( false ) ;
      }
      
   }
   
   /***
    * Instruction Wlangage %%menuDemarque%
    */
   public static void menuDemarque( WDObjet WDVAR_Ia_optionMenu )
   {
      menuDemarque( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuUnMark%
    *
    * @wd %%menuUnMark%("WWChoixMenu",1)
    */
   public static void menuUnMark( WDObjet WDVAR_Ia_fenetre , 
                                  WDObjet WDVAR_Ia_optionMenu )
   {
      menuDemarque( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuUnMark%
    *
    * @wd %%menuUnMark%(1)
    */
   public static void menuUnMark( WDObjet WDVAR_Ia_optionMenu )
   {
      menuDemarque( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuEtat%
    *
    * @wd %%menuEtat%("WWChoixMenu",1)
    */
   public static WDEntier menuEtat( WDObjet WDVAR_Ia_fenetre , 
                                    WDObjet WDVAR_Ia_optionMenu )
   {
      // Stays 0 when the window cannot be resolved, so callers get 0 rather than null.
      WDEntier WDVAR_Ia_etat = new WDEntier(0) ;
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[0]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         // Returns the option's state as stored. menuSelectPlus writes 0 and menuSelectMoins
         // writes 4, so a read after either returns that number.
         WDVAR_Ia_etat = findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[0]) , WDVAR_Lfenetre ).getEtat() ;
      }
      
      return WDVAR_Ia_etat;
   }
   
   /***
    * Instruction Wlangage %%menuEtat%
    *
    * @wd %%menuEtat%(1)
    */
   public static WDEntier menuEtat( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuEtat( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%MenuStatus%
    *
    * @wd %%MenuStatus%("WWChoixMenu",1)
    */
   public static WDEntier MenuStatus( WDObjet WDVAR_Ia_fenetre , 
                                      WDObjet WDVAR_Ia_optionMenu )
   {
      return menuEtat( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu ) ;
   }
   
   /***
    * Instruction Wlangage %%MenuStatus%
    *
    * @wd %%MenuStatus%(1)
    */
   public static WDEntier MenuStatus( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuEtat( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuInvisible%
    *
    * @wd %%menuInvisible%("WWChoixMenu",1)
    */
   public static void menuInvisible( WDObjet WDVAR_Ia_fenetre , 
                                     WDObjet WDVAR_Ia_optionMenu )
   {
      // Hides the option rather than removing it; menuSupprime is the method that detaches a
      // component.
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[17]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[17]) , WDVAR_Lfenetre ).setVisible( false ) ;
      }
      
   }
   
   /***
    * Instruction Wlangage %%menuInvisible%
    *
    * @wd %%menuInvisible%(1)
    */
   public static void menuInvisible( WDObjet WDVAR_Ia_optionMenu )
   {
      menuInvisible( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuMarquage%
    *
    * @wd %%menuMarquage%("WWChoixMenu",1)
    */
   public static WDBooleen menuMarquage( WDObjet WDVAR_Ia_fenetre , 
                                         WDObjet WDVAR_Ia_optionMenu )
   {
      // Stays false when the window cannot be resolved.
      WDBooleen WDVAR_Ia_cochee = new WDBooleen(false) ;
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[3]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         WDVAR_Ia_cochee = findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[3]) , WDVAR_Lfenetre ).getCochee() ;
      }
      
      return WDVAR_Ia_cochee;
   }
   
   /***
    * Instruction Wlangage %%menuMarquage%
    *
    * @wd %%menuMarquage%(1)
    */
   public static WDBooleen menuMarquage( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuMarquage( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuIsMarked%
    *
    * @wd %%menuIsMarked%("WWChoixMenu",1)
    */
   public static WDBooleen menuIsMarked( WDObjet WDVAR_Ia_fenetre , 
                                         WDObjet WDVAR_Ia_optionMenu )
   {
      return menuMarquage( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu ) ;
   }
   
   /***
    * Instruction Wlangage %%menuIsMarked%
    *
    * @wd %%menuIsMarked%(1)
    */
   public static WDBooleen menuIsMarked( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuMarquage( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuSelectPlus%
    *
    * @wd %%menuSelectPlus%("WWChoixMenu",1)
    */
   public static void menuSelectPlus( WDObjet WDVAR_Ia_fenetre , 
                                      WDObjet WDVAR_Ia_optionMenu )
   {
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[12]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         // Writes state 0 to the option.
         findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[12]) , WDVAR_Lfenetre ).setEtat( 0 ) ;
      }
      
   }
   
   /***
    * Instruction Wlangage %%menuSelectPlus%
    *
    * @wd %%menuSelectPlus%(1)
    */
   public static void menuSelectPlus( WDObjet WDVAR_Ia_optionMenu )
   {
      menuSelectPlus( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuSelectMoins%
    *
    * @wd %%menuSelectMoins%("WWChoixMenu",1)
    * @wd %%menuSelectMinus%("WWChoixMenu",1)
    * @wd %%menuSelectMinus%(1)
    */
   public static void menuSelectMoins( WDObjet WDVAR_Ia_fenetre , 
                                       WDObjet WDVAR_Ia_optionMenu )
   {
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[16]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         // Writes state 4 to the option.
         findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[16]) , WDVAR_Lfenetre ).setEtat( 4 ) ;
      }
      
   }
   
   /***
    * Instruction Wlangage %%menuSelectMoins%
    *
    * @wd %%menuSelectMoins%(1)
    * @wd %%menuSelectMinus%(1)
    */
   public static void menuSelectMoins( WDObjet WDVAR_Ia_optionMenu )
   {
      menuSelectMoins( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuSelectMinus%
    *
    * @wd %%menuSelectMinus%("WWChoixMenu",1)
    */
   public static void menuSelectMinus( WDObjet WDVAR_Ia_fenetre , 
                                       WDObjet WDVAR_Ia_optionMenu )
   {
      menuSelectMoins( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuSelectMinus%
    *
    * @wd %%menuSelectMinus%(1)
    */
   public static void menuSelectMinus( WDObjet WDVAR_Ia_optionMenu )
   {
      menuSelectMoins( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLibelle%
    *
    * @wd %%menuLibelle%("WWChoixMenu",1)
    */
   public static WDChaine menuLibelle( WDObjet WDVAR_Ia_fenetre , 
                                       WDObjet WDVAR_Ia_optionMenu )
   {
      // Stays an empty string when the window cannot be resolved.
      WDChaine WDVAR_Ia_libelle = new WDChaine("") ;
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[2]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         WDVAR_Ia_libelle = findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[2]) , WDVAR_Lfenetre ).getLibelle() ;
      }
      
      return WDVAR_Ia_libelle;
   }
   
   /***
    * Instruction Wlangage %%menuLibelle%
    *
    * @wd %%menuLibelle%(1)
    */
   public static WDChaine menuLibelle( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuLibelle( new WDChaine("") , WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLibelle%
    *
    * @wd %%menuLibelle%("WWChoixMenu",1,"Quitter")
    */
   public static WDChaine menuLibelle( WDObjet WDVAR_Ia_fenetre , 
                                       WDObjet WDVAR_Ia_optionMenu , 
                                       String WDVAR_Ia_nouveauLibelle )
   {
      WDChaine WDVAR_Ia_libelle = new WDChaine("") ;
      WDFenetre WDVAR_Lfenetre = findWindow( WDVAR_Ia_fenetre , WDMSG.getString(MESSAGES[2]) ) ;
      if( WDVAR_Lfenetre != null )
      {
         // The old label is read before the new one is set, so the caller gets back the previous
         // text, or an empty string if the window is not found.
         WDOptionMenu WDVAR_LRefOptionMenu = findOptionMenu( WDVAR_Ia_optionMenu , WDMSG.getString(MESSAGES[2]) , WDVAR_Lfenetre ) ;
         WDVAR_Ia_libelle = WDVAR_LRefOptionMenu.getLibelle() ;
         WDVAR_LRefOptionMenu.setLibelle( WDVAR_Ia_nouveauLibelle ) ;
      }
      
      return WDVAR_Ia_libelle;
   }
   
   /***
    * Instruction Wlangage %%menuLibelle%
    *
    * @wd %%menuLibelle%(1,"Quitter")
    */
   public static WDChaine menuLibelle( WDObjet WDVAR_Ia_optionMenu , 
                                       String WDVAR_Ia_nouveauLibelle )
   {
      return menuLibelle( new WDChaine("") , WDVAR_Ia_optionMenu , WDVAR_Ia_nouveauLibelle ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLabel%
    *
    * @wd %%menuLabel%("WWChoixMenu",1)
    */
   public static WDChaine menuLabel( WDObjet WDVAR_Ia_fenetre , 
                                     WDObjet WDVAR_Ia_optionMenu )
   {
      return menuLibelle( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLabel%
    *
    * @wd %%menuLabel%(1)
    */
   public static WDChaine menuLabel( WDObjet WDVAR_Ia_optionMenu )
   {
      return menuLibelle( WDVAR_Ia_optionMenu  ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLabel%
    *
    * @wd %%menuLabel%("WWChoixMenu",1,"Quitter")
    */
   public static WDChaine menuLabel( WDObjet WDVAR_Ia_fenetre , 
                                     WDObjet WDVAR_Ia_optionMenu , 
                                     String WDVAR_Ia_nouveauLibelle )
   {
      return menuLibelle( WDVAR_Ia_fenetre , WDVAR_Ia_optionMenu , WDVAR_Ia_nouveauLibelle ) ;
   }
   
   /***
    * Instruction Wlangage %%menuLabel%
    *
    * @wd %%menuLabel%(1,"Quitter")
    */
   public static WDChaine menuLabel( WDObjet WDVAR_Ia_optionMenu , 
                                     String WDVAR_Ia_nouveauLibelle )
   {
      return menuLibelle( WDVAR_Ia_optionMenu , WDVAR_Ia_nouveauLibelle ) ;
   }
   
   /***
    * Instruction Wlangage %%champContextuel%
    */
   public static WDChaine champContextuel( )
   {
      // Returns the name of the field that opened the popup menu, taken from the object being
      // handled in the current call context. The result is an empty string when there is no
      // context, when the object is not a menu option, or when the option has no menu.
      String WDVAR_LtextePopup = "" ;
      if( WDAppelContexte.getContexte( ) != null )
      {
         ElementIhm WDVAR_LRefElement = WDAppelContexte.getContexte( ).getObjetEnCours( ) ;
         if( ( WDVAR_LRefElement != null ) && ( WDVAR_LRefElement.isOptionMenu( ) ) )
         {
            if( ( ( WDOptionMenu )WDVAR_LRefElement ).getMenuOption( ) != null )
            {
               WDVAR_LtextePopup = ( ( WDOptionMenu )WDVAR_LRefElement ).getMenuOption( ).getNomChampOuverture( ) ;
            }
            
         }
         
      }
      
      return new WDChaine( WDVAR_LtextePopup ) ;
   }
   
   /***
    * Instruction Wlangage %%popupField%
    */
   public static WDChaine popupField( )
   {
      return champContextuel( ) ;
   }
   
   // 017, 018 : options ajoutées (à la fin ou à une position, à partir de 1) à un menu ou à la barre de menus, séparateurs, clones, suppression
   public static WDEntier menuAjouteOption( WDObjet menu , String libelle , String raccourci , IWDElement procedure )
   {
      // Position -1 is below 1, so insererOption appends the option at the end. A non-null
      // procedure makes it an ordinary option.
      return insererOption( menu , -1 , libelle , procedure ) ;
   }

   public static WDEntier menuInsereOption( WDObjet menu , WDObjet position , String libelle , String raccourci , IWDElement procedure )
   {
      // The position is 1-based; values outside 1 to the current item count append at the end.
      return insererOption( menu , position.getInt( ) , libelle , procedure ) ;
   }

   public static WDEntier menuAjouteSeparateur( WDObjet menu )
   {
      // A null procedure makes insererOption build a separator.
      return insererOption( menu , -1 , "" , null ) ;
   }

   public static void menuSupprime( WDObjet option )
   {
      // Only an option whose component is inside a container is detached; any other argument is
      // ignored without an error.
      if( option instanceof WDOptionMenu && ( (WDOptionMenu) option ).getComposant( ).getParent( ) != null )
      {
         JComponent parent = (JComponent) ( (WDOptionMenu) option ).getComposant( ).getParent( ) ;
         parent.remove( ( (WDOptionMenu) option ).getComposant( ) ) ;
         // revalidate and repaint make the container lay out again and redraw without the removed
         // item.
         parent.revalidate( ) ;
         parent.repaint( ) ;
      }
   }

   /** Le clone d'une option, à la position donnée (à partir de 1) ou juste après elle. */
   public static WDEntier menuClone( WDObjet option , String libelle , String raccourci , WDObjet position )
   {
      // Reports an error with the argument's name and returns 0 when it is not an option or is not
      // inside a container.
      if( !( option instanceof WDOptionMenu ) || ( (WDOptionMenu) option ).getComposant( ).getParent( ) == null )
      {
         WDAPIJava.signalerErreur( option.getNom( ).getString( ) ) ;
         return new WDEntier( 0 ) ;
      }
      JComponent parent = (JComponent) ( (WDOptionMenu) option ).getComposant( ).getParent( ) ;
      // A positive position is 1-based and capped at the child count, so 3 gives index 2, and 99
      // with 5 children gives index 5 (the end). Otherwise the clone goes right after the
      // original: an original at index 1 puts the clone at index 2, and 3 is returned.
      int indice = position.getInt( ) > 0 ? Math.min( position.getInt( ) - 1 , parent.getComponentCount( ) ) : parent.getComponentZOrder( ( (WDOptionMenu) option ).getComposant( ) ) + 1 ;
      parent.add( ( (WDOptionMenu) option ).cloner( libelle ).getComposant( ) , indice ) ;
      parent.revalidate( ) ;
      return new WDEntier( indice + 1 ) ;
   }

   public static WDEntier menuClone( WDObjet option , String libelle , String raccourci )
   {
      // -3 is not positive, so the clone is placed directly after the original.
      return menuClone( option , libelle , raccourci , new WDEntier( -3 ) ) ;
   }

   // 017, 018 : sous-menus ajoutés ou insérés, séparateurs insérés ; un menu contextuel ouvert à une position de la fenêtre en cours
   public static WDEntier menuAjouteMenu( WDObjet menu , String libelle , String raccourci )
   {
      // -1 appends the submenu after the existing items.
      return menuInsereMenu( menu , new WDEntier( -1 ) , libelle , raccourci ) ;
   }

   public static WDEntier menuInsereMenu( WDObjet menu , WDObjet position , String libelle , String raccourci )
   {
      // Built with false, where plain options from insererOption use true. It is passed straight
      // to the container-level insert, so no separator choice is made.
      WDOptionMenu sousMenu = new WDOptionMenu( false ) ;
      sousMenu.setLibelle( libelle ) ;
      return insererOption( menu , position.getInt( ) , sousMenu ) ;
   }

   public static WDEntier menuInsereSeparateur( WDObjet menu , WDObjet position )
   {
      // Separators here are placed by position, unlike menuAjouteSeparateur, which always appends.
      return insererOption( menu , position.getInt( ) , new WDOptionMenuSeparateur( true ) ) ;
   }

   public static void ouvreMenuContextuel( WDObjet menu , int x , int y )
   {
      // Arguments that are not popup menus are ignored. The menu opens at x, y in the current
      // window of the call context.
      if( menu instanceof WDMenuContextuel )
      {
         ( (WDMenuContextuel) menu ).ouvrirMenu( WDAppelContexte.getContexte( ).getFenetreEnCours( ) , x , y ) ;
      }
   }

   private static WDEntier insererOption( WDObjet menu , int position , String libelle , IWDElement procedure )
   {
      // A null procedure yields a separator that still receives the label. Otherwise an ordinary
      // option stores the procedure by its toString text.
      WDOptionMenu option = procedure == null ? new WDOptionMenuSeparateur( true ) : new WDOptionMenu( true ) ;
      option.setLibelle( libelle ) ;
      if( procedure != null )
      {
         option.setProcedureAjoutee( procedure.toString( ) ) ;
      }
      return insererOption( menu , position , option ) ;
   }

   private static WDEntier insererOption( WDObjet menu , int position , WDOptionMenu option )
   {
      // The target container is the menu bar of a main menu, or the popup of an option whose
      // component is a JMenu. Anything else leaves it null.
      JComponent parent = null ;
      if( menu instanceof WDMenuPrincipal )
      {
         parent = ( (WDMenuPrincipal) menu ).getBarreMenu( ) ;
      }
      else if( menu instanceof WDOptionMenu && ( (WDOptionMenu) menu ).getComposant( ) instanceof JMenu )
      {
         parent = ( (JMenu) ( (WDOptionMenu) menu ).getComposant( ) ).getPopupMenu( ) ;
      }
      if( parent == null )
      {
         // Any other menu argument reports an error naming it and returns 0, so 0 marks failure
         // while success returns at least 1.
         WDAPIJava.signalerErreur( menu.getNom( ).getString( ) ) ;
         return new WDEntier( 0 ) ;
      }
      // Positions outside 1 to the count append; the others become 0-based. With 4 items, position
      // 2 gives index 1 and returns 2, while 0 or 7 gives index 4 and returns 5. The result is
      // always the 1-based position actually used.
      int indice = position < 1 || position > parent.getComponentCount( ) ? parent.getComponentCount( ) : position - 1 ;
      parent.add( option.getComposant( ) , indice ) ;
      parent.revalidate( ) ;
      return new WDEntier( indice + 1 ) ;
   }

   private static WDFenetre findWindow( WDObjet WDVAR_Ia_fenetre , String WDVAR_Ia_nomFonction )
   {
      WDFenetre WDVAR_LfenetreResultat = null ;
      // A null window is treated like an empty string, which means the current window.
      if( WDVAR_Ia_fenetre == null )
      {
         WDVAR_Ia_fenetre = new WDChaine( "" ) ;
      }
      
      if( WDVAR_Ia_fenetre.isFenetre( ) )
      {
         WDVAR_LfenetreResultat = ( WDFenetre )WDVAR_Ia_fenetre ;
      }
      else
      {
         // An object of this kind gets its own error, but it still goes through the string check
         // below and, not being a string, gets the wrong-type error too.
         if( WDVAR_Ia_fenetre.isObjetAPCode( ) )
         {
            WDAPIJava.signalerErreur( WDMSG.formatMessage1(MESSAGES[7],WDVAR_Ia_nomFonction) +"\n"+ WDMSG.formatMessage1(MESSAGES[11],WDVAR_Ia_fenetre.getNom( ).getString( ) )) ;
         }
         
         if( WDVAR_Ia_fenetre.isChaine( ) )
         {
            // The empty string selects the call context's current window; any other string is
            // looked up by name in the current project.
            if( WDVAR_Ia_fenetre.getString( ).equals( "" ) )
            {
               WDVAR_LfenetreResultat = WDAppelContexte.getContexte( ).getFenetreEnCours( ) ;
            }
            else
            {
               WDVAR_LfenetreResultat = WDAppelContexte.getContexte( ).getProjetEnCours( ).getFenetre( WDVAR_Ia_fenetre.getString( ) ) ;
            }
            
            // A name that matches no window reports an error naming the string, and null is
            // returned.
            if( WDVAR_LfenetreResultat == null )
            {
               WDAPIJava.signalerErreur( WDMSG.formatMessage1(MESSAGES[7],WDVAR_Ia_nomFonction) +"\n"+ WDMSG.formatMessage1(MESSAGES[4],WDVAR_Ia_fenetre.getString( ) ) + "\n" + MESSAGES[6] + WDMSG.formatMessage1(MESSAGES[9],WDVAR_Ia_fenetre.getString( ) )) ;
            }
            
         }
         else
         {
            // Any other type reports an error naming the type, and null is returned.
            WDAPIJava.signalerErreur( WDMSG.formatMessage1(MESSAGES[7],WDVAR_Ia_nomFonction) +"\n"+ WDMSG.formatMessage1(MESSAGES[5],"") +"\n"+ WDMSG.formatMessage2(MESSAGES[8],WDVAR_Ia_fenetre.getNomType( ),WDMSG.formatTertiary(MESSAGES[10])) ) ;
         }
         
      }
      
      return WDVAR_LfenetreResultat;
   }
   private static WDOptionMenu findOptionMenu( WDObjet WDVAR_Ia_optionMenu , String WDVAR_Ia_nomFonction , WDFenetre WDVAR_Ia_fenetre )
   {
      // A null option becomes an empty string, which is neither an option nor numeric, so it
      // reaches the error just below.
      if( WDVAR_Ia_optionMenu == null )
      {
         WDVAR_Ia_optionMenu = new WDChaine( "" ) ;
      }
      
      // Only menu option objects and numbers are accepted; anything else reports an error naming
      // the value and the window, and returns null.
      if( !WDVAR_Ia_optionMenu.isOptionMenu( ) && !WDVAR_Ia_optionMenu.isNumerique( ) )
      {
         WDAPIJava.signalerErreur( WDMSG.formatMessage1(MESSAGES[7],WDVAR_Ia_nomFonction) + "\n" + WDMSG.formatMessage2(MESSAGES[15],WDVAR_Ia_optionMenu.getValeur( ).getString( ),WDVAR_Ia_fenetre.getNom( ).getString( )) ) ;
         return null ;
      }
      
      WDOptionMenu WDVAR_LoptionMenuResultat = null ;
      // The option is then found by the integer from getInt, searched in the window through
      // chercherOptionMenu.
      int WDVAR_LnumeroOption = WDVAR_Ia_optionMenu.getInt( ) ;
      if( WDVAR_Ia_fenetre != null )
      {
         WDVAR_LoptionMenuResultat = WDVAR_Ia_fenetre.chercherOptionMenu( WDVAR_LnumeroOption ) ;
      }
      
      // A number with no matching option reports the number and the window name; null is returned
      // in that case.
      if( WDVAR_LoptionMenuResultat == null )
      {
         WDAPIJava.signalerErreur( WDMSG.formatMessage1(MESSAGES[7],WDVAR_Ia_nomFonction) + "\n" + WDMSG.formatMessage2(MESSAGES[14],"" + WDVAR_LnumeroOption,WDVAR_Ia_fenetre.getNom( ).getString( )) ) ;
      }
      
      return WDVAR_LoptionMenuResultat;
   }
   
   /**
    * Only a one-character string has its character XORed here; other lengths pass through
    * unchanged.
    */
   private static char[] toXorChars(String s){final char[]tab=s.toCharArray();if(tab.length<2 && tab.length > 0)tab[0]^=0x0037;return tab;}
   /**
    * XORs each character in place with one of five key values picked by its index modulo 5, then
    * returns the interned string.
    */
   private static String decodeString(final char[]t){int i=0;for(final int max=t.length;i<max;i++)t[i]^=i%5==0?0x004B:i%5==1?0x0044:i%5==2?0x0045:i%5==3?0x0061:0x0037;return new String(t).intern();}
}
