/*
 * Exposes the WL window functions as static entry points: opening a window, reading or changing
 * its inner and outer size and position, its size state, repainting, background image, inactive
 * greying and close delays. Each entry point enters a named context from tabContexte through
 * ContextManager, resolves the target window with the inherited findWindow (always called with 1,
 * true, true), acts on the returned WDFenetre or WindowControl, and leaves the context in a
 * finally block so it is released even when the lookup or the action throws. Overloads without a
 * window argument pass an empty WDChaine or null as the name. Most entry points are synchronized
 * on the class, but ouvre, fenTauxGFI(), fenRectangleEcran and delaiAvantFermeture are not.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.bouton.ButtonField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowControl;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * 
 * Classe de réalisation des fonctionnalités techniques de l'API de la WL "Fenêtre"
 */
public class WDAPIFenetre extends WDAPIFenetre_Commun
{
	/**
	 * Context names, one per entry point and built once at class initialization by xorChars then
	 * xorString; some indexes are shared, such as 2 by every fenTaille overload, 6 by both
	 * fenTauxGFI and 9 by every delaiAvantFermeture overload.
	 */
	private final static String[] tabContexte={
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
		xorString(xorChars("")),
	};
	
	/**
	 * Opens the window in WindowMode.MODALE and gives back the value the window returns; _tParam
	 * may be null, which is what the one-argument overload passes.
	 */
	public static WDObjet ouvre( WDObjet _oClasseFenetre , WDObjet[] _tParam)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[12]);
		WindowControl nomFen = null;
		try
		{
			nomFen = WindowControl.ouvrirFenetre( _oClasseFenetre  , WindowMode.MODALE, _tParam);
			return nomFen.getValeurRenvoyee();
		}
		finally
		{
			contexte.leave();
		}
	}
	
	public static WDObjet ouvre(  WDObjet _oClasseFenetre )
	{
		return ouvre( _oClasseFenetre, null);
	}
	
	/**
	 * The boolean result is whatever changerImageFond reports for the given path and display type.
	 */
	public synchronized static WDBooleen fenImageFond( WDObjet _oEnvironnement , String _sCheminImageFondFenetre , int _iTypeAffichage)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[10]);
		try
		{
			// Récupère le champ Fenetre concernée par le changement d'image de fond.
			WDFenetre champFenetre=(WDFenetre)findWindow( _oEnvironnement , 1, true, true);
			// Affecte l'image à la fenêtre
			return new WDBooleen(champFenetre.changerImageFond( _sCheminImageFondFenetre , _iTypeAffichage));
		}
		finally
		{
			contexte.leave();
		}
	}

	
	public synchronized static WDEntier fenIntHaut( WDObjet _oNomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[3]);
		try
		{
			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
	
	  		// A window that is not open and displayed has no laid-out main component to measure,
	  		// so the outer window height is returned instead; in that case fenIntHaut and
	  		// fenExtHaut give the same number.
	  		if ( !champFenetre.estOuverteEtAffichee())
	  		{
	  			return new WDEntier(champFenetre.getFenetre().getHeight());
	  		}
	  		else
	  		{
	  			return new WDEntier( champFenetre.getCompPrincipal().getHeight());
	  		}
		}
		finally
		{
			contexte.leave();
		}
	}
	
	/**
	 * Passes an empty WDChaine as the name, the same default used by the other no-argument size
	 * and position getters here.
	 */
	public static WDEntier fenIntHaut(  )
	{
		return fenIntHaut( new WDChaine( "" ));
	}
	
	public synchronized static WDEntier fenIntLarg( WDObjet NomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[15]);
  		try
  		{
  			WDFenetre fenetre=(WDFenetre)findWindow( NomFenetre, 1, true, true);
  			
  			// Same rule as fenIntHaut: the outer width while the window is not open and displayed,
  			// the main component's width otherwise.
  			if ( !fenetre.estOuverteEtAffichee())
  			{
  				return new WDEntier(fenetre.getFenetre().getWidth());
  			}
  			else
  			{
  				return new WDEntier( fenetre.getCompPrincipal().getWidth());
  			}
  		}
  		finally
  		{
  			contexte.leave();
  		}
  	}
  	
  	public static WDEntier fenIntLarg(  )
  	{
  		return fenIntLarg( new WDChaine( "" ));
  	}

	public synchronized static WDEntier fenIntPosX( WDObjet _oNomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[8]);
  		try
  		{
  			// Récupère le champ Fenetre concernée
  			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
  	
  			// getLocationOnScreen needs the component to be showing; AWT throws
  			// IllegalComponentStateException otherwise, and the context is still left by the
  			// finally block.
  			Component composant=champFenetre.getCompPrincipal();
  			// la fenêtre est forcément affichée puisque l'on a pu récupérée le composant principal
  			// à l'ecran
  			return new WDEntier( ( int ) ( ( Point ) composant.getLocationOnScreen()).getX());
  		}
  		finally
  		{
  			contexte.leave();
  		}
  	}
  	
  	public static WDEntier fenIntPosX(  )
  	{
  		return fenIntPosX( new WDChaine( "" ));
  	}
    
	public synchronized static WDEntier fenIntPosY( WDObjet _oNomFenetre)
	{
  		WDContexte contexte=ContextManager.enter(tabContexte[0]);
  		try
  		{
  			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
  				
  			Component composant=champFenetre.getCompPrincipal();
  			// la fenêtre est forcément affichée puisque l'on a pu récupérée le composant principal
  			return new WDEntier( ( int ) ( ( Point ) composant.getLocationOnScreen()).getY());
  		}
  		finally
  		{
  			contexte.leave();
  		}
  	}

  	public static WDEntier fenIntPosY(  )
  	{
  		return fenIntPosY( new WDChaine( "" ));
  	}
    
	public synchronized static WDEntier fenExtHaut( WDObjet _oNomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[16]);
		try
		{
			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
			// The outer height is read from the frame whatever the display state, unlike
			// fenIntHaut which switches to the main component once displayed.
			return new WDEntier(champFenetre.getFenetre().getHeight());
		}
		finally
		{
			contexte.leave();
		}
	}


	public static WDEntier fenExtHaut(  )
	{
		return fenExtHaut( new WDChaine( "" ));
	}
    
	public synchronized static WDEntier fenExtLarg( WDObjet _oNomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[13]);
		try
		{
			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
			return new WDEntier(champFenetre.getFenetre().getWidth());
		}
		finally
		{
			contexte.leave();
		}
	}

  	public static WDEntier fenExtLarg()
  	{
  		return fenExtLarg( new WDChaine( "" ));
  	}
    
	public synchronized static WDEntier fenExtPosX( WDObjet _oNomFenetre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[5]);
		try
		{
			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
			// Outer X is the frame's own screen position, while fenIntPosX measures the main
			// component inside it.
			return new WDEntier( ( int ) ( ( Point ) champFenetre.getFenetre().getLocationOnScreen()).getX());
		}
		finally
		{
			contexte.leave();
		}
	}
  	

  	public static WDEntier fenExtPosX(  )
  	{
  		return fenExtPosX( new WDChaine( "" ));
  	}
    
public synchronized static WDEntier fenExtPosY( WDObjet _oNomFenetre)
  	{
		WDContexte contexte=ContextManager.enter(tabContexte[4]);
		try
		{
			WDFenetre champFenetre=(WDFenetre)findWindow( _oNomFenetre, 1, true, true);
			return new WDEntier( ( int ) ( ( Point ) champFenetre.getFenetre().getLocationOnScreen()).getY());
		}
		finally
		{
			contexte.leave();
		}
	}
  	

  	public static WDEntier fenExtPosY(  )
  	{
  		return fenExtPosY( new WDChaine( "" ));
  	}

	/**
	 * Passes null as the name, whereas the size getters pass an empty WDChaine.
	 */
	public static void fenRepeint()
	{
		fenRepeint(null);
	}
	
	public synchronized static void fenRepeint( WDObjet _oNomFenetre )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[17]);
  		try 
  		{
  			((WDFenetre)findWindow( _oNomFenetre, 1, true, true)).repeindreFenetre();
  		}
  		finally
  		{
  			contexte.leave();
  		}
  	}

	public static void iconise()
	{
		iconise(null);
	}
	
	public synchronized static void iconise( WDObjet _oNomFenetre )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[19]);
		try 
		{
			((WindowControl)findWindow( _oNomFenetre, 1, true, true)).iconise();
		}
		finally
		{
			contexte.leave();
		}
  	}

	public synchronized static void maximise( WDObjet _oNomFenetre )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[18]);
		try 
		{
			((WindowControl)findWindow( _oNomFenetre, 1, true, true)).maximise();
		}
		finally
		{
			contexte.leave();
		}
	}

	public static void maximise()
	{
		maximise(null);
	}

	public synchronized static void restaure( WDObjet _oNomFenetre )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[14]);
		try 
		{
			((WindowControl)findWindow( _oNomFenetre, 1, true, true)).restaure();
		}
		finally
		{
			contexte.leave();
		}					
	}
	
	public static void restaure()
	{
		restaure(null);
	}

	/**
	 * Returns the size state code: 0 normal, 1 iconified, 2 maximized.
	 */
	public synchronized static WDEntier fenTaille()
	{
		return fenTaille(new WDChaine(""));
	}

	public synchronized static WDEntier fenTaille( WDObjet _oNomFenetre )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[2]);
		try 
		{
			WDFenetre champFenetre=(WDFenetre)findWindow(_oNomFenetre,1,true,true);
			// A missing window or an applet has no JFrame state to read, so 0 is returned before
			// any cast to JFrame.
			if ( champFenetre==null || champFenetre.isApplet())
			{
				return new WDEntier(0);
			}
			else 
			{
				if(((JFrame)champFenetre.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH)
				{
					return new WDEntier(2);
				}
				else if (((JFrame)champFenetre.getFenetre()).getExtendedState() == JFrame.ICONIFIED)
				{
					return new WDEntier(1);
				}
				else
				{
					return new WDEntier(0);				
				}
			}		
		}
		finally
		{
			contexte.leave();
		}					
	}
	
	/**
	 * Returns the state code the window had before the change. Code 2 goes through
	 * champFenetre.maximise() rather than setExtendedState, and any other code leaves the window
	 * as it is but still reports the earlier state. Example: a maximized window called with 1
	 * becomes iconified and the call returns 2.
	 */
	public synchronized static WDEntier fenTaille( WDObjet _oNomFenetre, int _iTaille )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[2]);
		try 
		{
			WDFenetre champFenetre=(WDFenetre)findWindow(_oNomFenetre,1,true,true);
			if ( champFenetre==null || champFenetre.isApplet())
			{
				return new WDEntier(0);
			}
			else 
			{
	   			int iTailleAvant=0;
   			
	   			if(((JFrame)champFenetre.getFenetre()).getExtendedState() == JFrame.MAXIMIZED_BOTH)
	   			{
	   				iTailleAvant=2;
	   			}
	   			else if (((JFrame)champFenetre.getFenetre()).getExtendedState() == JFrame.ICONIFIED)
	   			{
	   				iTailleAvant=1;
	   			}
	   		
	   			switch (_iTaille) 
	   			{
					case 0:
						((JFrame)champFenetre.getFenetre()).setExtendedState(JFrame.NORMAL);
						break;
					case 1:
						((JFrame)champFenetre.getFenetre()).setExtendedState(JFrame.ICONIFIED);
						break;
					case 2:
						champFenetre.maximise();
						break;
					default:
						break;
	   			}
	   		
	   			return new WDEntier(iTailleAvant);				
			}					
		}
		finally
		{
			contexte.leave();
		}
	}

	/**
	 * A value of -1 keeps the current dimension, and when both are -1 nothing is changed. Example:
	 * on an 800x600 frame, (-1, 400) calls setTailleChamp(800, 400, false).
	 */
	public synchronized static void fenTaille( WDObjet _oNomFenetre , 
			int _iLargeur, 
			int _iHauteur )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[2]);
		try 
		{
			WDFenetre champFenetre=(WDFenetre)findWindow(_oNomFenetre,1,true,true);
			if ( _iLargeur!=-1 || _iHauteur!=-1)
			{
				JFrame fenetre=(JFrame)champFenetre.getFenetre();
				
				if ( _iLargeur==-1)
				{
					_iLargeur=fenetre.getWidth();
				}
				
				if ( _iHauteur==-1)
				{
					_iHauteur=fenetre.getHeight();
				}
				champFenetre.setTailleChamp( _iLargeur , _iHauteur, false);
			}
		}
		finally
		{
			contexte.leave();
		}
	}

	/**
	 * Position and size are handled separately with the same -1 rule: the frame is moved directly
	 * with setLocation, the size goes through setTailleChamp. Example: a frame at (100, 50) called
	 * with (-1, 200, -1, -1) moves to (100, 200) and keeps its size.
	 */
	public synchronized static void fenTaille( WDObjet _oNomFenetre, 
			int _iX , 
			int _iY,
			int _iLargeur,
			int _iHauteur)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[2]);
		try 
		{
			WDFenetre champFenetre=(WDFenetre)findWindow(_oNomFenetre,1,true,true);
			JFrame fenetre=(JFrame)champFenetre.getFenetre();
			
			if ( _iX!=-1 || _iY!=-1)
			{
				if ( _iX==-1)
				{
					_iX=fenetre.getX();
				}
				
				if ( _iY==-1)
				{
					_iY=fenetre.getY();
				}
				
				fenetre.setLocation( _iX, _iY);
			}
			
			if ( _iLargeur!=-1 || _iHauteur!=-1)
			{
				if ( _iLargeur==-1)
				{
					_iLargeur=fenetre.getWidth();
				}
				
				if ( _iHauteur==-1)
				{
					_iHauteur=fenetre.getHeight();
				}
				champFenetre.setTailleChamp( _iLargeur , _iHauteur, false);
			}
		}
		finally
		{
			contexte.leave();
		}
	}

	/**
	 * The first argument selects the scope. A boolean switches greying for every project window
	 * with the rate read by getInt. Otherwise it names one window, and the second argument is read
	 * with getBoolean and passed as the on/off flag of setGFI, so no rate is applied in that
	 * branch.
	 */
	public synchronized static WDBooleen fenEffetInactif( WDObjet _oAttributDynamique , WDObjet _iTauxGrisage )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[7]);
		try 
		{
			// si _oAttributDynamique est un booléen, il indique si l'on grise
			// l'ensemble des fenêtres du projet ou non
			if (_oAttributDynamique.isBooleen())
			{
				return new WDBooleen( WDFenetre.setGFIFenProjet(_oAttributDynamique.getBoolean(), _iTauxGrisage.getInt()));
			}
			// on veut intervenir sur une fenêtre en particulier
			// _oAttributDynamique contient donc le nom d'attribut dynamique de la fenêtre
			else
			{
				// récupère la fenêtre concernée
				WDFenetre fenetre=(WDFenetre)findWindow( _oAttributDynamique, 1, true, true);
   			
				return new WDBooleen(fenetre.setGFI( _iTauxGrisage.getBoolean()));
			}					
		}
		finally
		{
			contexte.leave();
		}
	}
	

	/**
	 * Wraps the argument in a WDBooleen and uses a rate of 25.
	 */
	public synchronized static WDBooleen fenEffetInactif( WDObjet _oAttributDynamique)
	{
		return fenEffetInactif( new WDBooleen( _oAttributDynamique ), new WDEntier( 25 ));
	}
	
	/**
	 * @param _bActif état du grisage des fenêtres
	 */
	public synchronized static WDBooleen fenActiveGFI( WDObjet _oNomfenetre, boolean _bActif )
	{
		WDContexte contexte=ContextManager.enter(tabContexte[11]);
		try 
		{
			WDFenetre fenetre=null;
			// A null name applies the change to all project windows and passes the current rate
			// from getTauxGrisageGFI, so the rate stays as it was.
			if ( _oNomfenetre==null)
			{
				return new WDBooleen( WDFenetre.setGFIFenProjet( _bActif, WDFenetre.getTauxGrisageGFI()));
			}
			else
			{
				// Récupère le champ Fenetre concernée par l'action
				fenetre=(WDFenetre)findWindow( _oNomfenetre, 1, true, true);
	   			
				return new WDBooleen( fenetre.setGFI( _bActif));
			}
		}
		finally
		{
			contexte.leave();
		}
	}
	
	public static WDBooleen fenActiveGFI(boolean _bActif)
	{
		return fenActiveGFI( null , _bActif );
	}
	
	
	/**
	 * @param _taux taux appliqué au changement de couleur du composant
	 */
	public synchronized static WDEntier fenTauxGFI( int _taux)
	{
		// The returned number is whatever setTauxGrisageGFI reports.
		WDContexte contexte=ContextManager.enter(tabContexte[6]);
		try 
		{
			return new WDEntier( WDFenetre.setTauxGrisageGFI( _taux));
		}
		finally
		{
			contexte.leave();
		}
	}
	
	/**
	 * Reads the current rate; this reader is not synchronized but still enters context 6 like the
	 * setter.
	 */
	public static WDEntier fenTauxGFI()
	{
		WDContexte contexte=ContextManager.enter(tabContexte[6]);
		try
		{
			return new WDEntier( WDFenetre.getTauxGrisageGFI());
		}
		finally
		{
			contexte.leave();
		}
	}

	/**
	 * Returns "left\ttop\tright\tbottom", with right and bottom computed as origin plus size; an
	 * applet gives an empty WDChaine. Example: a rectangle at x=10, y=20 of 300x200 gives
	 * "10\t20\t310\t220".
	 */
	public static WDChaine fenRectangleEcran( WDObjet _oEnvironnement, int _iParametre)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[1]);
		try 
		{
			// Récupère le champ Fenetre concernée par la capture
			WDFenetre champFenetre=(WDFenetre)findWindow( _oEnvironnement , 1, true, true);
	
			if ( champFenetre.isApplet())
			{
				return new WDChaine();
			}
			else
			{
				// Only bit 0 of _iParametre is tested: 3 passes true, 2 passes false.
				Rectangle rect = ImageConverter.getScreenRectangle( champFenetre.getFenetre(), (_iParametre & 1) == 1);
		  		int i1 = ( int ) ( rect.getX());
		  		int i2 = ( int ) ( rect.getY());
		  		int i3 = i1 + ( int ) ( rect.getWidth());
		  		int i4 = i2 + ( int ) ( rect.getHeight());
		
				return new WDChaine(i1+"\t"+i2+"\t"+i3+"\t"+i4);
			}
		}
		finally
		{
			contexte.leave();
		}
	}
	
	public static WDChaine fenRectangleEcran( WDObjet _oEnvironnement )
	{
		return fenRectangleEcran( _oEnvironnement, 0);
	}
	
	public static WDChaine fenRectangleEcran()
	{
		// Passes an empty WDChaine as the window name with parameter 0.
		return fenRectangleEcran( new WDChaine(), 0);
	}
	
	public static void multitacheRepeint(WDObjet _oNomFenetre)
	{
		// A l'heure actuelle multitacheRepeint a le même comportement que fenRepeint
		fenRepeint( _oNomFenetre );
	}

	public static void multitacheRepeint()
	{
		multitacheRepeint( null );
	}
	
	/**
	 * Stores 0 as is, and any other value as at least 1 through Math.max: -5 becomes 1, 30 stays
	 * 30. The no-argument overload stores 0.
	 */
	public static void delaiAvantFermeture(int _iDelai)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[9]);
		try 
		{
			// ne pas fermer
			if(_iDelai==0)
			{
				WDProjet.getInstance().setDelaiAvantFermeture(0);
			}
			// fermer apres deplai
			else 
			{
				// le temps ne peut etre negatif
				WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1,_iDelai));
			}
		}
		finally
		{
			contexte.leave();
		}
	}

	public static void delaiAvantFermeture()
	{
		delaiAvantFermeture(0);		
	}
	
	/**
	 * Sets a close delay on one button of the resolved window. A string argument is used as the
	 * button name, an object with code gives its own name through getNom, and both are looked up
	 * inside the window with WDIndirection.rechercherVariableDans in mode 4.
	 */
	public static void delaiAvantFermeture(WDObjet _oFenetre, WDObjet _oBouton, int _iDelai)
	{
		WDContexte contexte=ContextManager.enter(tabContexte[9]);
		try 
		{
			WindowControl fenetre = (WindowControl)findWindow(_oFenetre,1,true,true);
			ButtonField bouton=null; 
			
			if(_oBouton.isChaine())
			{
				WDObjet oVar=WDIndirection.rechercherVariableDans(_oBouton.getString(),fenetre,4);
				if(oVar.isBouton())
				{
					bouton=(ButtonField)oVar;
				}				
			}
			else if(_oBouton.isObjetAPCode())
			{
				WDObjet oVar=WDIndirection.rechercherVariableDans(_oBouton.getNom().getString(),fenetre,4);
				if(oVar.isBouton())
				{
					bouton=(ButtonField)oVar;
				}									
			}

			// si ce n'est pas un bouton
			if(bouton==null)
			{
				return ;
			}
			
			// tout est ok
			bouton.setDelai(_iDelai);				
		}
		finally
		{
			contexte.leave();
		}
	}

	/**
	 * The two-argument overload sets a delay of 0 on the button.
	 */
	public static void delaiAvantFermeture(WDObjet _oFenetre, WDObjet _oBouton)
	{
		delaiAvantFermeture(_oFenetre, _oBouton, 0);		
	}

	// Décodage des noms de contexte
	private static char[] xorChars(String s)
	{
		// Only a string shorter than two characters has its first character XORed with 0x11;
		// longer strings pass through unchanged to xorString.
		char[] chars = s.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x11;
		}
		return chars;
	}

	private static String xorString(char[] chars)
	{
		// XORs each character in place with a key picked by its index modulo 5, cycling 73, 98,
		// 84, 21, 17; for example index 7 gives 7 % 5 = 2 and key 84.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 73;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 17;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal context names share one String instance.
		return new String(chars).intern();
	}
}
