/*
 * Implements a library of drawing functions around one shared drawing target. dDebutDessin stores
 * an in-memory image of an image field in the static drawingSurface, the pen, background, font,
 * shape, text, fill and pixel functions act on it, and dFinDessin releases it, so those calls do
 * nothing before a dDebutDessin or after the matching dFinDessin. Other functions work directly on
 * a given image field (symmetry, resize, rotation, colour changes, copy, JPEG/PNG saving) or on a
 * shape field's arrow ends, and report the outcome as a WL boolean, integer or string. Apart from
 * the two flag getters, each working function gets a WDContexte from ContexteFactory and ends it
 * in a finally block. Most are static synchronized, so they serialize on the class monitor that
 * guards drawingSurface and the XOR and anti-aliasing flags. Shorter overloads only fill in
 * defaults, with -9999 meaning "no colour given".
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.conversion.ScreenRobotProvider;
import fr.pcsoft.wdjava.framework.TableauBase;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.graphique.couleur.Couleur;
import fr.pcsoft.wdjava.framework.ihm.memoire.WDImageMemory;
import fr.pcsoft.wdjava.framework.ihm.outils.CouleurUtil;
import fr.pcsoft.wdjava.framework.ihm.outils.ImageUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

/**
 * Implémentation de la bibliothèque de fonctions suivantes :
 *  - Bibliothèque de fonctions de dessin
 */
public class WDAPIDessin extends WDAPIDessin_Commun
{
	/**
	 * Définit si le mode d'antialiasing est activé 
	 */
	private static boolean modeAntiAliasing = false;
	
	/**
	 * Définit si le mode XOR est activé 
	 */
	private static boolean xorMode = false;
	
	/**
	 * Image de dessin actuelle.
	 */
	private static WDImageMemory drawingSurface = null;

	public synchronized static void dStylo( int _nIdxCouleur, int _nEpaisseur, int _nStyleTraits)
	{
	   // The context is opened before the surface check, so the finally block must end it on every
	   // path, including the early return when no drawing is started.
	   WDContexte contexte = ContexteFactory.getContexte( strings[0]);
	   
	   try
	   {
		   // No drawing in progress: the pen change is dropped rather than stored for a later
		   // dDebutDessin.
		   if( drawingSurface == null)
			  return;
	
		   // The WL colour index is converted to a Couleur object before reaching the surface;
		   // thickness and line style are passed through unchanged.
		   drawingSurface.setStylo( CouleurUtil.getCouleur( _nIdxCouleur), _nEpaisseur, _nStyleTraits);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dStylo( int _nIdxCouleur, int _nEpaisseur)
	{
	   // Delegates with line style 1; the call re-enters the synchronized method, which is allowed
	   // because Java monitors are reentrant.
	   dStylo( _nIdxCouleur, _nEpaisseur, 1);
	}
	
	public static void dStylo( int _nIdxCouleur)
	{
	   // Thickness defaults to 0 and line style to 1.
	   dStylo( _nIdxCouleur, 0, 1);
	}
	
	public synchronized static void dFond( int _nIdxCouleur, int _nCouleurTransparente, int _nType)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[5]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   // The fill colour is converted, while the transparent colour and fill type are handed
		   // to the surface as raw integers.
		   drawingSurface.setFond( CouleurUtil.getCouleur( _nIdxCouleur), _nCouleurTransparente, _nType);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dFond( int _nIdxCouleur, int _nCouleurTransparente)
	{
	   // Fill type defaults to 4.
	   dFond( _nIdxCouleur, _nCouleurTransparente, 4);
	}
	
	public static void dFond( int _nIdxCouleur)
	{
	   // Transparent colour defaults to 0 and fill type to 4.
	   dFond( _nIdxCouleur, 0, 4);
	}
	
	public synchronized static void dLigne( int _x1, int _y1, int _x2, int _y2, int _idxCouleur, int _typeStylo)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[1]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur styloObjet = null;
		   
		   // -9999 is the "no colour given" marker, so the surface receives null instead of a
		   // converted Couleur.
		   if( _idxCouleur != -9999)
			   styloObjet = CouleurUtil.getCouleur( _idxCouleur);
		   
		   drawingSurface.dessinerLigne(_x1, _y1, _x2, _y2, styloObjet, _typeStylo);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dLigne( int _x1, int _y1, int _x2, int _y2, int _idxCouleur)
	{
	   // Pen type -1 is passed when the caller gives none.
	   dLigne( _x1, _y1, _x2, _y2, _idxCouleur, -1);
	}
	
	public static void dLigne( int _x1, int _y1, int _x2, int _y2)
	{
	   // Both the colour and the pen type are left at their "not given" values.
	   dLigne( _x1, _y1, _x2, _y2, -9999, -1);
	}
	
	public synchronized static void dCercle( int _x1, int _y1, int _x2, int _y2, int _idxCouleurCercle, int _idxCouleurFond)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[9]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur couleurStylo = null;
		   
		   // Outline and fill colours are resolved on their own, so either can be given without
		   // the other; each -9999 becomes null.
		   if( _idxCouleurCercle != -9999)
			   couleurStylo = CouleurUtil.getCouleur( _idxCouleurCercle);
		   
		   Couleur couleurFond = null;
		   
		   if( _idxCouleurFond != -9999)
			   couleurFond = CouleurUtil.getCouleur( _idxCouleurFond);
		   
		   drawingSurface.dessinerCercle(_x1, _y1, _x2, _y2, couleurStylo, couleurFond);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dCercle( int _x1, int _y1, int _x2, int _y2, int _idxCouleurCercle)
	{
	   // Only the outline colour is given; the fill stays at -9999.
	   dCercle( _x1, _y1, _x2, _y2, _idxCouleurCercle, -9999);
	}
	
	public static void dCercle( int _x1, int _y1, int _x2, int _y2)
	{
	   dCercle( _x1, _y1, _x2, _y2, -9999, -9999);
	}
	
	public synchronized static void dRectangle( int _x1, int _y1, int _x2, int _y2, int _idxCouleurStylo, int _idxCouleurFond)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[3]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur couleurStylo = null;
		   
		   // Same rule as dCercle: each colour is converted only when it is not -9999.
		   if( _idxCouleurStylo != -9999)
			   couleurStylo = CouleurUtil.getCouleur( _idxCouleurStylo);
		   
		   Couleur couleurFond = null;
		   
		   if( _idxCouleurFond != -9999)
			   couleurFond = CouleurUtil.getCouleur( _idxCouleurFond);
		    
		   drawingSurface.dessinerRectangle( _x1, _y1, _x2, _y2, couleurStylo, couleurFond);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }	
	}
	
	public static void dRectangle( int _x1, int _y1, int _x2, int _y2, int _idxCouleurStylo)
	{
	   dRectangle( _x1, _y1, _x2, _y2, _idxCouleurStylo, -9999);
	}
	
	public static void dRectangle( int _x1, int _y1, int _x2, int _y2)
	{
	   dRectangle( _x1, _y1, _x2, _y2, -9999, -9999);
	}
	
	public synchronized static void dPoint( int _x, int _y, int _nIdxCouleur)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[27]);
	   
	   try
	   {
		   // Without a drawing surface the point is dropped.
		   if( drawingSurface == null)
			  return;
	
		   Couleur couleurP = null;
		   
		   // With -9999 the surface gets a null colour.
		   if( _nIdxCouleur != -9999)
			   couleurP = CouleurUtil.getCouleur( _nIdxCouleur);
		   
		   drawingSurface.dessinerPoint( _x, _y, couleurP);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dPoint( int _x, int _y)
	{
	   dPoint( _x, _y, -9999);
	}
	
	/**
	 * The first two points come from the explicit coordinates; points 3 to _nNbPoints come from
	 * consecutive X,Y pairs in _tNbCoordPoint, and up to two more entries after those pairs give
	 * the pen and fill colours.
	 */
	public synchronized static void dPolygone( int _nNbPoints, int _x1, int _y1, int _x2, int _y2, int[] _tNbCoordPoint)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[6]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   // One point or fewer is not a polygon, so nothing is drawn; this also keeps the writes
		   // to index 1 below within the arrays.
		   if( _nNbPoints <= 1)
			  return;
	
		   int[] tabX = new int[_nNbPoints];
		   int[] tabY = new int[_nNbPoints];
		   tabX[0] = _x1;
		   tabX[1] = _x2;
		   tabY[0] = _y1;
		   tabY[1] = _y2;
	
		   // Allows at most 23 points, and the array must hold two values for each point beyond
		   // the first two. For 4 points, at least (4-2)*2 = 4 values are needed.
		   if( _nNbPoints > 23 || ((_tNbCoordPoint.length < (_nNbPoints-2)*2)))
		   {
			  GestionErreur.declencherErreur( WDMSG.formaterMessage( strings[7], String.valueOf( _nNbPoints)));
		   }
	
		   int nIdxTab = 0;
		   
		   // nIdxTab advances by two per point. For 4 points and a 6-value array it ends at 4, so
		   // index 4 becomes the pen colour and index 5 the fill colour.
		   for(int i = 0; i < _nNbPoints-2; i++)
		   {
			  tabX[i+2] = _tNbCoordPoint[ nIdxTab++];
			  tabY[i+2] = _tNbCoordPoint[ nIdxTab++];
			  
			  // With a non-zero WDAPIFenetre.WD_COMPATIBILITE the loop stops after copying the
			  // third point.
			  if (WDAPIFenetre.WD_COMPATIBILITE != 0) break;
		   }
		   
		   Couleur styloP = null;
		   
		   // The trailing colour entries are optional: each is read only if the array reaches that
		   // far, otherwise it stays null.
		   if( nIdxTab < _tNbCoordPoint.length)
		   {
			   styloP = CouleurUtil.getCouleur( _tNbCoordPoint[nIdxTab]);
		   }
		   
		   Couleur couleurP = null;
		   
		   if( nIdxTab+1 < _tNbCoordPoint.length)
		   {
			   couleurP = CouleurUtil.getCouleur( _tNbCoordPoint[nIdxTab+1]);
		   }
			   
		   drawingSurface.dessinerPolygone( _nNbPoints, tabX, tabY, styloP, couleurP);
		}
		finally
		{
		   contexte.finExecFoncWL();
		}
	}
	
	public static void dPolygone( int _nNbPoints, int _x1, int _y1, int _x2, int _y2)
	{
	   // With an empty coordinate array the check above raises the error for any count above 2; a
	   // count of 2 passes.
	   dPolygone( _nNbPoints, _x1, _y1, _x2, _y2, new int[0]);
	}
	
	/**
	 * Reads the points from a WL array, whose layout decides how coordinates are taken. A
	 * two-dimensional array with one column holds X and Y on alternate rows. A two-dimensional
	 * array with more columns holds X in column 1 and Y in column 2, one point per row. A
	 * one-dimensional array holds alternate X,Y values. Indices are 1-based.
	 */
	public synchronized static void dPolygone( WDObjet _hNbPoint, int _idxCouleurS, int _idxCouleurP)
	{
	   // The compatibility level is read once, so the loops below use one value for the whole
	   // call.
	   int nMode = WDAPIFenetre.WD_COMPATIBILITE;
	   
	   WDContexte contexte = ContexteFactory.getContexte( strings[6]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	      
		  // The array is looked up from the WL object; an array that is not allocated means
		  // nothing is drawn.
		  TableauBase tabNbPoint = WDObjetFinder.rechercherTableau( _hNbPoint, 1, false);
		  if( !tabNbPoint.isAlloue() )
			 return;
		
		  int nNbPoints = 0;
		  int nDimension = tabNbPoint.getNbDimension(); 
		  if( nDimension > 2)
		  {
		     // Le tableau doit être de dimension 1 ou 2
		     GestionErreur.declencherErreur( WDMSG.getMessage(strings[8]), "", 10166);
		  }
		
		  int[] tabX;
		  int[] tabY;
		  // Each layout branch ends with "break lecturePoints" once every point is read, which
		  // skips the branches after it and goes on to the colour handling.
		  lecturePoints:
		  {
			  if( nDimension > 1)
			  {
				 if( tabNbPoint.getNbElement( 2) == 1)
				 {
					nNbPoints = tabNbPoint.getNbElement( 1);
					// A column of 6 rows gives 3 points: rows 1-2 are point 1, rows 3-4 point 2,
					// rows 5-6 point 3. An odd row count drops the last row.
					nNbPoints = nNbPoints / 2;
					if( nNbPoints > 100000)
					   GestionErreur.declencherErreur( WDMSG.formaterMessage(strings[7], String.valueOf( nNbPoints)));
				 
					tabX = new int[nNbPoints];
					tabY = new int[nNbPoints];
					int nNumElem = 1;
					int i = 1;
					do
					{
					   // The exit check comes first in the do-while, so a column with fewer than
					   // two rows leaves at once with zero points.
					   if( i > nNbPoints)
						  break lecturePoints;
					   tabX[ i-1] = tabNbPoint.get( nNumElem  ).get( 1).getInt();
					   tabY[ i-1] = tabNbPoint.get( nNumElem+1).get( 1).getInt();
					   nNumElem += 2;
					   ++i;
					}
					while (nMode == 0);
				 }
				 
				 // Here each row is one point, so the point count is the row count without
				 // halving.
				 nNbPoints = tabNbPoint.getNbElement( 1);
				 if( nNbPoints > 100000)
				    GestionErreur.declencherErreur( WDMSG.formaterMessage(strings[7], String.valueOf( nNbPoints)));
			 
				 tabX = new int[nNbPoints];
				 tabY = new int[nNbPoints];
				 int nNumElemX = 1;
				 int nNumElemY = 1;
				 int i = 1;
				 do
				 {
				    // With compatibility 0 the do-while keeps going until this check leaves the
				    // labelled block.
				    if( i > nNbPoints)
					   break lecturePoints;
				    tabX[i-1] = tabNbPoint.get( nNumElemX).get( 1).getInt();
				    tabY[i-1] = tabNbPoint.get( nNumElemY).get( 2).getInt();
				    ++nNumElemX;
				    ++nNumElemY;
				    i++;
				 }
				 while (nMode == 0);
			  }
			  // One-dimensional layout: 8 elements give 4 points, with elements 1 and 2 as the
			  // first X and Y.
			  nNbPoints = tabNbPoint.getNbElement() / 2;
			  if (nNbPoints > 100000)
				 GestionErreur.declencherErreur( WDMSG.formaterMessage(strings[7], String.valueOf( nNbPoints)));
			
			  tabX = new int[nNbPoints];
			  tabY = new int[nNbPoints];
			  int nNumElem = 1;
			  int i = 1;
			  while( i <= nNbPoints)
			  {
				 tabX[i-1] = tabNbPoint.get( nNumElem).getInt();
				 tabY[i-1] = tabNbPoint.get( nNumElem+1).getInt();
				 nNumElem += 2;
				 ++i;
				 if (nMode!=0) break;
			  }
		  }
		  
		  Couleur styloP = null;
		  
		  // Unlike the integer overload, the colours here come from parameters, and -9999 means
		  // null.
		  if( _idxCouleurS != -9999)
		  {
			  styloP = CouleurUtil.getCouleur( _idxCouleurS);
		  }
		  
		  Couleur couleurP = null;
		  
		  if( _idxCouleurP != -9999)
		  {
			  couleurP = CouleurUtil.getCouleur( _idxCouleurP);
		  }
		 
		  // nNbPoints is whatever count the chosen layout computed.
		  drawingSurface.dessinerPolygone( nNbPoints, tabX, tabY, styloP, couleurP);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dPolygone( WDObjet _hNbPoint, int _idxCouleurS)
	{
	   dPolygone( _hNbPoint, _idxCouleurS, -9999);
	}
	
	public static void dPolygone( WDObjet _hNbPoint)
	{
	   dPolygone( _hNbPoint, -9999, -9999);
	}
	
	/**
	 * Draws an arc inside the bounding box (_x1,_y1)-(_x2,_y2) from the start point to the end
	 * point. dessinerArc gets a null first colour, the pen as second colour, and kind 0; dCorde
	 * and dPortion pass kinds 1 and 2.
	 */
	public synchronized static void dArc( int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY, int _idxCouleurS)
	{
	   WDContexte contexte = ContexteFactory.getContexte(strings[14]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur styloP = null;
		   
		   if( _idxCouleurS != -9999)
			   styloP = CouleurUtil.getCouleur(_idxCouleurS);
		   
		   // Only the pen colour is meaningful for an arc, so it goes in the second colour slot
		   // and the first stays null.
		   drawingSurface.dessinerArc( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY
				   , null, styloP, 0);
	   }
	   finally
	   {
		   contexte.finExecFoncWL();
	   }
	}
	
	public static void dArc( int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY)
	{
	   dArc( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY, -9999);
	}
	
	public synchronized static void dCorde( int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY, int _idxCouleurS, int _idxCouleurP)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[2]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur styloP = null;
		   
		   if( _idxCouleurS != -9999)
			   styloP = CouleurUtil.getCouleur( _idxCouleurS);
		
		   Couleur couleurP = null;
		   
		   if( _idxCouleurP != -9999)
			   couleurP = CouleurUtil.getCouleur( _idxCouleurP);
		   
		   // Kind 1 selects the chord; here the pen goes in the first colour slot and the fill in
		   // the second.
		   drawingSurface.dessinerArc(_x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY
				   , styloP, couleurP, 1);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dCorde( int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY, int _idxCouleurS)
	{
	   dCorde( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY, _idxCouleurS, -9999);
	}
	
	public static void dCorde( int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY)
	{
	   dCorde( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY, -9999, -9999);
	}
	
	public synchronized static void dPortion(int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY, int _idxCouleurS, int _idxCouleurP)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[38]);
	   
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   Couleur styloP = null;
		   
		   if( _idxCouleurS != -9999)
			   styloP = CouleurUtil.getCouleur( _idxCouleurS);
		   
		   Couleur couleurP = null;
		   
		   if( _idxCouleurP != -9999)
			   couleurP = CouleurUtil.getCouleur( _idxCouleurP);
		
		   // Kind 2 selects the pie slice, with the same colour slots as dCorde.
		   drawingSurface.dessinerArc(_x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY
				   , styloP, couleurP, 2);
		}
		finally
		{
		   contexte.finExecFoncWL();
		}
	}
	
	public static void dPortion(int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY, int _idxCouleurS)
	{
	   dPortion( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY, _idxCouleurS, -9999);
	}
	
	public static void dPortion(int _x1, int _y1, int _x2, int _y2, int _nDebutX, int _nDebutY
               , int _nFinX, int _nFinY)
	{
	   dPortion( _x1, _y1, _x2, _y2, _nDebutX, _nDebutY, _nFinX, _nFinY, -9999, -9999);
	}
	
	public synchronized static void dTexte( int _x, int _y, String _sText, int _nCouleurStylo, boolean _bTransparent)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[33]);
	   
	   try
	   {
		   if (drawingSurface == null)
			  return;
	
		   Couleur couleurStylo = null;
		    
		   // A colour of -9999 gives null, while the transparency flag is always passed on.
		   if( _nCouleurStylo != -9999)
			   couleurStylo = CouleurUtil.getCouleur( _nCouleurStylo);
		   
		   drawingSurface.dessinerTexte( _x, _y, _sText, couleurStylo, _bTransparent);
	   }
	   finally
	   {
	      contexte.finExecFoncWL();
	   }
	}
	
	public static void dTexte( int _x, int _y, String _sText, int _nCouleurStylo)
	{
	   // Text is drawn transparent unless the caller says otherwise.
	   dTexte( _x, _y, _sText, _nCouleurStylo, true);
	}
	
	public static void dTexte( int _x, int _y, String _sText)
	{
	   dTexte( _x, _y, _sText, -9999, true);
	}
	
	public synchronized static void dPolice( String _sNomPolice, int _nPointSize, int _nStyle, int _nAngleOrigine)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[39]);
	
	   try
	   {
		   if( drawingSurface == null)
			  return;
	
		   // Font name, point size, style and angle go to the surface unchanged.
		   drawingSurface.setPolice( _sNomPolice, _nPointSize, _nStyle, _nAngleOrigine);
		}
		finally
		{
		   contexte.finExecFoncWL();
		}
	}
	
	public static void dPolice( String _sNomPolice, int _nPointSize, int _nStyle)
	{
	   dPolice( _sNomPolice, _nPointSize, _nStyle, 0);
	}
	
	public static void dPolice( String _sNomPolice, int _nPointSize)
	{
	   // Style 1 and angle 0 are the defaults.
	   dPolice( _sNomPolice, _nPointSize, 1, 0);
	}
	
	public static void dPolice( String _sNomPolice)
	{
	   // Defaults to 12 points, style 1, angle 0.
	   dPolice( _sNomPolice, 12, 1, 0);
	}

	/**
	 * An error raised by verifChampImage is outside the inner try and so propagates. Only an
	 * exception from the flip itself becomes false.
	 */
	public static synchronized WDBooleen dSymetrieHorizontale(WDObjet _hImage)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[37]);
	
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  try
		  {
			 // The flip works on the field itself, not on drawingSurface, so no dDebutDessin is
			 // needed.
			 image.symetrieHorizontale();
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen(false);
		  }
		  return new WDBooleen(true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}

	public static synchronized WDBooleen dSymetrieVerticale(WDObjet _hImage)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[23]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  try
		  {
			 // Same pattern as the horizontal flip: a failure in the operation returns false and
			 // success returns true.
			 image.symetrieVerticale();
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen(false);
		  }
		  return new WDBooleen(true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static synchronized WDBooleen dRedimensionne(WDObjet _hImage, int _nNewWidth, int _nNewHeight)
	{
	   WDContexte contexte = ContexteFactory.getContexte(strings[11]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage(_hImage);
		  try
		  {
			 // The width and height go to the field's resize method without checks here; any
			 // exception it throws is turned into false.
			 image.redimesionner(_nNewWidth, _nNewHeight);
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen(false);
		  }
		  return new WDBooleen(true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	
	public static synchronized WDBooleen dInverseCouleur( WDObjet _hImage)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[29]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		
		  try
		  {
			 // Any exception from the colour inversion yields false instead of propagating.
			 image.inverserCouleur();
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen( false );
		  }
		  return new WDBooleen( true );
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static synchronized WDBooleen dRotation( WDObjet _hImage, double _nAngleDeg)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[31]);
	
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  
		  try
		  {
			 // The angle is cast to int, which truncates toward zero: 45.9 becomes 45 and -10.7
			 // becomes -10.
			 image.rotation( (int) _nAngleDeg);
		  }
		  catch( Exception e)
		  {
			 return new WDBooleen( false );
		  }
		  return new WDBooleen( true );
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static synchronized WDBooleen dModifieLuminosite( WDObjet _hImage, int _nPourcent, WDObjet _hImgCalcul)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[4]);
	
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  
		  WDImage imageCalcul = null;
		  // The calculation image is optional; when omitted, null is passed to the field's method.
		  if( _hImgCalcul != null)
		  {
			  imageCalcul = WDObjetLocator.verifChampImage( _hImgCalcul);
		  }
		
		  try
		  {
			 // The percentage and optional calculation image are handed to the field; an exception
			 // from it turns into false.
			 image.setLuminosite( _nPourcent, imageCalcul);
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen( false);
		  }
		  return new WDBooleen( true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDBooleen dModifieLuminosite( WDObjet _hImage, int _nPourcent)
	{
	   return dModifieLuminosite( _hImage, _nPourcent, null);
	}
	
	public static synchronized WDBooleen dModifieSaturation( WDObjet _hImage, int _nPourcent, WDObjet _hImgCalcul)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[10]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  
		  WDImage imageCalcul = null;
		  // Same optional calculation image handling as dModifieLuminosite.
		  if( _hImgCalcul != null)
		  {
			  imageCalcul = WDObjetLocator.verifChampImage( _hImgCalcul);
		  }
		
		  try
		  {
			 image.setSaturation( _nPourcent, imageCalcul);
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen( false);
		  }
		  return new WDBooleen( true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDBooleen dModifieSaturation( WDObjet _hImage, int _nPourcent)
	{
	   return dModifieSaturation( _hImage, _nPourcent, null);
	}
	
	public static synchronized WDBooleen dModifieTeinte( WDObjet _hImage, int _nPourcent, WDObjet _hImgCalcul)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[28]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		
		  WDImage imageCalcul = null;
		  // The optional calculation image is checked as an image field only when given.
		  if( _hImgCalcul != null)
		  {
			  imageCalcul = WDObjetLocator.verifChampImage( _hImgCalcul);
		  }
		
		  try
		  {
			 image.setTeinte( _nPourcent, imageCalcul);
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen( false);
		  }
		  return new WDBooleen( true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDBooleen dModifieTeinte( WDObjet _hImage, int _nPourcent)
	{
	   return dModifieTeinte( _hImage, _nPourcent, null);
	}
	
	public static synchronized WDBooleen dModifieTSL(WDObjet _hImage, int _nTeinte, int _nSaturation, 
			int _nLuminosite, WDObjet _hImgCalcul)
	{
	   WDContexte contexte = ContexteFactory.getContexte(strings[26]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage(_hImage);
		
		  WDImage imageCalcul = null;
		  if( _hImgCalcul != null)
		  {
			  imageCalcul = WDObjetLocator.verifChampImage( _hImgCalcul);
		  }
		
		  try
		  {
			 // Hue, saturation and lightness are passed together in one call, so the field applies
			 // all three at once.
			 image.setTSL( _nTeinte, _nSaturation, _nLuminosite, imageCalcul);
		  }
		  catch (Exception e)
		  {
			 return new WDBooleen(false);
		  }
		  return new WDBooleen(true);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDBooleen dModifieTSL(WDObjet _hImage, int _nTeinte, int _nSaturation, int _nLuminosite)
	{
	   return dModifieTSL( _hImage, _nTeinte, _nSaturation, _nLuminosite, null);
	}
	
	/**
	 * Handles mode codes with compatibility 0 as follows. 7 turns XOR mode on. 256 turns
	 * anti-aliasing on. 13 turns both off. Any other code changes nothing. The static flags are
	 * updated even without a surface, and the surface, if present, gets the same setting.
	 */
	public static synchronized void dChangeMode( int _nMode)
	{
	   int nMode = WDAPIFenetre.WD_COMPATIBILITE;
	   
	   WDContexte contexte = ContexteFactory.getContexte( strings[32]);
	   
	   try
	   {
		  // Case 13 leaves this labelled block at once, skipping the anti-aliasing code and
		  // running the reset that follows it.
		  reinitialisation:
		  {
		     switch( _nMode)
			 {
			 case 7:
			    xorMode = true;
			    if( drawingSurface != null)
			    {
			       drawingSurface.setModeXOR( true);
			       if (nMode!=0) break;
			    }
			    // Mode 7 with compatibility 0 ends here, so it never reaches the anti-aliasing
			    // code.
			    return;
			 case 13:
			    break reinitialisation;
			 case 256:
			    // Mode 256 leaves only the switch, which leads into the anti-aliasing code just
			    // below.
			    break;
			 default:
			    return;
			 }
		     // The flag is set before the surface check, so it is recorded even when no drawing is
		     // in progress.
		     modeAntiAliasing = true;
		     
		     if( drawingSurface == null)
		    	return;

		     drawingSurface.setAntiAliasing( true);
	 		 if (nMode==0)
	 			 return;
		  }
		  // Reset path: both flags are cleared, and the surface, if present, has both settings
		  // turned off.
		  modeAntiAliasing = false;
		  xorMode = false;
		  if( drawingSurface != null)
		  {
			 drawingSurface.setModeXOR( false);
			 drawingSurface.setAntiAliasing( false);
		  }
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	/**
	 * Returns the flag last set by dChangeMode; it is read without locking.
	 */
	public static boolean isModeAntiAliasing()
	{
	   return modeAntiAliasing;
	}

	/**
	 * Returns the XOR flag last set by dChangeMode; it is read without locking.
	 */
	public static boolean isXORMode()
	{
	   return xorMode;
	}
	
	// Charge une classe à partir de son nom
	static Class chargerClasse(String _sName)
	{
		try
		{
			return Class.forName( _sName);
		}
		catch( ClassNotFoundException e )
		{
			// A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the
			// same message, so callers need no checked exception handling.
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}	

	/**
	 * Starts a drawing: the image field's in-memory image becomes the shared drawingSurface that
	 * all later drawing calls use. The previous surface is replaced without being released. The
	 * result is a WL integer built from whether a surface was obtained.
	 */
	public static synchronized WDEntier dDebutDessin( WDObjet _hImage, int _nModeDrawing)
	{
	   int nMode = WDAPIFenetre.WD_COMPATIBILITE;
	   
	   WDContexte contexte = ContexteFactory.getContexte( strings[15]);
	   WDEntier resultat;

	   try
	   {
		   // Drawing mode 0, the default of the one-argument overload, asks for an anti-aliased
		   // memory image; any other value asks for one without anti-aliasing.
		   boolean bModeAntialiasing = (_nModeDrawing == 0);
		   // If verifChampImage throws, this assignment never runs and the previous surface stays
		   // in place.
		   drawingSurface = WDObjetLocator.verifChampImage(_hImage).getImageMemoire( bModeAntialiasing);
		   boolean bResultatOK = drawingSurface != null;
		   resultat = new WDEntier( bResultatOK);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	   // The counter is increased after the finally block, so it only happens when no exception
	   // escaped.
	   if (nMode!=0) WDObjet.compteurCompatibilite++;
	   return resultat;
	}
	
	public static WDEntier dDebutDessin( WDObjet _hImage)
	{
	   return dDebutDessin( _hImage, 0);
	}
	
	/**
	 * The shared surface is cleared only if it belongs to this image, so ending one image's
	 * drawing leaves another image's drawing in progress.
	 */
	public static synchronized void dFinDessin( WDObjet _hImage)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[36]);

	   try
	   {
		   WDImage image = WDObjetLocator.verifChampImage(_hImage);
		   if (drawingSurface!=null && drawingSurface.getChampImage() == image)
			   drawingSurface = null;
		   // The field's memory image is freed even when it was not the current surface.
		   image.libererImageMemoire();
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static synchronized void dFinDessin()
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[36]);

	   try
	   {
		   // Without a current window, nothing is visited and drawingSurface stays as it is.
		   WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
		   if (fenetre != null)
		   {
			   // Passes an ImageFieldVisitor over the window's fields, with true as second
			   // argument, and only then drops the shared surface.
			   fenetre.parcourirChamp( new ImageFieldVisitor(), true);
			   drawingSurface = null;
		   }
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}

	/**
	 * Not synchronized. With an explicit image it reads that field's pixel directly. Without one
	 * it reads from the current surface while holding the monitor of the cached Class object.
	 */
	public static WDEntier dPixelCouleur(WDObjet _hImage, int _x, int _y)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[17]);
	   
	   try
	   {
		  if( _hImage != null)
		  {
			 WDImage image = WDObjetLocator.verifChampImage( _hImage);
			 // The pixel colour is converted to a WL colour value.
			 return new WDEntier( CouleurUtil.versCouleurWL( image.getCouleurPixel( _x, _y)));
		  }
		  
		  // The class named by strings[12] is loaded once and kept in cachedClass, so later calls
		  // reuse it as the lock.
		  if (cachedClass==null)
			 cachedClass = chargerClasse(strings[12]);
		  synchronized(cachedClass)
		  {
			 // No drawing in progress gives 0.
			 if( drawingSurface==null) return new WDEntier(0);
			 return new WDEntier( CouleurUtil.versCouleurWL( drawingSurface.getChampImage().getCouleurPixel( _x, _y)));
		  }
	   }
	   catch (ArrayIndexOutOfBoundsException e)
	   {
		  // A coordinate outside the image raises ArrayIndexOutOfBoundsException, which is
		  // reported as -1.
		  return new WDEntier( -1);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDEntier dPixelCouleur(int _x, int _y)
	{
	   return dPixelCouleur( null, _x, _y);
	}
	
	/**
	 * Fills from the seed point (_x,_y). A colour of -1 does nothing. A real colour fills with its
	 * RGB value, and with compatibility 0 stops there. -9999, or a real colour under a non-zero
	 * compatibility, leads to a fill call with -1.
	 */
	public static synchronized void dRemplissage( int _x, int _y, int _nCouleur, int _nCouleurBord)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[16]);
	   
	   try
	   {
		  // Aucune image de dessin en cours
		  if(drawingSurface == null)
			 return;
		
		  if (_nCouleur != -9999)
		  {
			  if( _nCouleur == -1)
			  {
				 return;
			  }
			  // The WL colour is converted to an RGB integer for the surface.
			  drawingSurface.remplir( _x, _y, CouleurUtil.versCouleurRGB( _nCouleur));
			  if (WDAPIFenetre.WD_COMPATIBILITE == 0)
			  {
				  return;
			  }
		  }
		 
		  drawingSurface.remplir( _x, _y, -1);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static void dRemplissage( int _x, int _y, int _nCouleur)
	{
	   // Defaults to -1 for the border colour.
	   dRemplissage( _x, _y, _nCouleur, -1);
	}
	
	public static void dRemplissage( int _x, int _y)
	{
	   // With the default colour -1 this overload returns without filling.
	   dRemplissage( _x, _y, -1, -1);
	}
	
	/**
	 * Copies the source image into the destination field. Mode -1 merges it through fusionnerImage
	 * using the source rectangle. Mode 10 copies it through copierImage with both rectangles.
	 * Other modes copy nothing and return false. A source equal to the number 1 means a capture of
	 * the whole screen and always uses mode 10.
	 */
	public static synchronized WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible, int _nHautImgCible
                                   , int _nXSrc, int _nYSrc, int _nLargImgSrc, int _nHautImgSrc)
	{
	   int nMode = WDAPIFenetre.WD_COMPATIBILITE;
	   
	   WDContexte contexte = ContexteFactory.getContexte( strings[34]);
	   
	   try
	   {
		  boolean bResultatOK = false;
		  
		  WDImage srcImage=null;
		  boolean bCapteEcran = false;
		  // A numeric source of 1 stands for the screen rather than an image field.
		  if( _hImageSource.isNumerique() && _hImageSource.opEgal( 1))
		  {
			 // L'image sera celle de la capture d'écran
			 bCapteEcran = true;
			 // The caller's mode is overwritten, because a screen capture only goes through the
			 // mode 10 path.
			 _nMode = 10;	        
			 if( nMode != 0)
				srcImage = WDObjetLocator.verifChampImage( _hImageSource);
		  }
		  else
		  {
			  // Any non-numeric source, or a number other than 1, must resolve to an image field.
			  srcImage = WDObjetLocator.verifChampImage( _hImageSource);
		  }
		  
		  WDImage dstImage = WDObjetLocator.verifChampImage( _hImageCible);
		  
		  switch( _nMode)
		  {
		  case -1:
	 		 // Merges the source's current image using the source rectangle only; the destination
	 		 // position and size are not used here.
	 		 dstImage.fusionnerImage(srcImage._getImage(), _nXSrc, _nYSrc, _nLargImgSrc, _nHautImgSrc);
	 		 bResultatOK = true;
	 		 // With compatibility 0 the merge ends here; otherwise execution falls through into
	 		 // the mode 10 copy.
	 		 if( nMode == 0)
	 			 break;
	 		 // suite identique au mode 10
		  case 10:
			  BufferedImage img_dst = null;
			  if(bCapteEcran)
			  {
				 Rectangle r;
				 try
				 {
					// The capture rectangle is the whole default screen, taken with the robot from
					// ScreenRobotProvider.
					r = new Rectangle( Toolkit.getDefaultToolkit().getScreenSize());
					img_dst = ScreenRobotProvider.getRobot().createScreenCapture(r);
				 }
				 catch (Exception e1)
				 {
					WDLogger.erreur(strings[35], e1);
					bResultatOK = false;
					// A failed capture is logged and leaves the switch with false, so nothing is
					// copied.
					break;
				 }
			  }
			  else
			  {
			     // Without a screen capture, the source's memory image is requested without
			     // anti-aliasing, and its BufferedImage is used when one exists.
			     WDImageMemory img = srcImage.getImageMemoire( false);
			     if (img!=null)
			        img_dst = img.getBufferedImage();
			  }
			  // img_dst stays null when the source had no memory image, and the call is still
			  // made.
			  dstImage.copierImage(img_dst, _x, _y, _nLargImgCible, _nHautImgCible
					  , _nXSrc, _nYSrc, _nLargImgSrc, _nHautImgSrc);
	 		  bResultatOK = true;
	 		  break;
		  default:
			  break;
		  }
		  // The result is true only when one of the two copy paths ran.
		  return new WDBooleen( bResultatOK );
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible, int _nHautImgCible
                                   , int _nXSrc, int _nYSrc, int _nLargImgSrc)
	{
	   // Each shorter overload sets the omitted trailing coordinates and sizes to -1.
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, _nLargImgCible, _nHautImgCible
			   , _nXSrc, _nYSrc, _nLargImgSrc, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible, int _nHautImgCible
                                   , int _nXSrc, int _nYSrc)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, _nLargImgCible, _nHautImgCible
			   , _nXSrc, _nYSrc, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible, int _nHautImgCible
                                   , int _nXSrc)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, _nLargImgCible, _nHautImgCible
			   , _nXSrc, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible, int _nHautImgCible)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, _nLargImgCible, _nHautImgCible
			   , -1, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y, int _nLargImgCible)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, _nLargImgCible, -1
			   , -1, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x, int _y)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, _y, -1, -1
			   , -1, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode
                                   , int _x)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, _x, -1, -1, -1
			   , -1, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible, int _nMode)
	{
	   return dCopieImage( _hImageSource, _hImageCible, _nMode, -1, -1, -1, -1
			   , -1, -1, -1, -1);
	}
	
	public static WDBooleen dCopieImage( WDObjet _hImageSource, WDObjet _hImageCible)
	{
	   // With no mode given, the plain copy mode 10 is used.
	   return dCopieImage( _hImageSource, _hImageCible, 10, -1, -1, -1, -1
			   , -1, -1, -1, -1);
	}
	
	/**
	 * Works like dPixelCouleur but returns the pixel's opacity, with the same explicit image or
	 * current surface choice and locking.
	 */
	public static WDEntier dPixelOpacite( WDObjet _hImage, int _x, int _y)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[13]);
	   
	   try
	   {
		  if( _hImage != null)
		  {
			 WDImage image = WDObjetLocator.verifChampImage( _hImage);
			 
			 return new WDEntier( image.getOpacitePixel( _x, _y));
		  }
		  
		  if (cachedClass==null)
			 cachedClass = chargerClasse(strings[12]);
		  synchronized(cachedClass)
		  {
			 if( drawingSurface == null)
				return new WDEntier( 0);
			 return new WDEntier(drawingSurface.getChampImage().getOpacitePixel( _x, _y));
		  }
	   }
	   catch( ArrayIndexOutOfBoundsException e)
	   {
		  // Coordinates outside the image report 255 instead of propagating the exception.
		  return new WDEntier( 255);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDEntier dPixelOpacite( int _x, int _y)
	{
	   return dPixelOpacite( null, _x, _y);
	}
	
	public synchronized static void flecheDebut( WDObjet _hForme, int _x, int _y)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[25]);
	   
	   try
	   {
		  // The target must be a shape field; the start point of its arrow is set directly, with
		  // no drawing surface involved.
		  WDObjetLocator.verifChampForme( _hForme).setPositionDepartFleche( _x, _y);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public synchronized static void flecheFin( WDObjet _hForme, int _x, int _y)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[30]);
	   
	   try
	   {
		  // Sets the end point of the shape field's arrow.
		  WDObjetLocator.verifChampForme( _hForme).setPositionArriveeFleche( _x, _y);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}

	public synchronized static void dRectangleDegrade( int _x, int _y, int _nLargeurRect, int _nHauteurRect
		                            , int _nCouleurDebut, int _nCouleurFin, int _nSens)
	{
	   WDContexte contexte = ContexteFactory.getContexte( strings[24]);
	   
	   try
	   {
		  if( drawingSurface == null)
			 return;
	
		  // Both colours are always converted, since -9999 has no special meaning here.
		  drawingSurface.dessinerRectangleDegrade( _x, _y, _nLargeurRect, _nHauteurRect, CouleurUtil.getCouleur( _nCouleurDebut)
				  , CouleurUtil.getCouleur( _nCouleurFin), _nSens);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public synchronized static void dRectangleDegrade( int _x, int _y, int _nLargeurRect, int _nHauteurRect
		                            , int _nCouleurDebut, int _nCouleurFin)
	{
	   // Direction defaults to 0.
	   dRectangleDegrade( _x, _y, _nLargeurRect, _nHauteurRect, _nCouleurDebut, _nCouleurFin, 0);
	}
	
	/**
	 * If the file name equals strings[19], the encoded image is returned as a WL string of bytes
	 * and no file is written. Otherwise the file is written and true is returned. A
	 * WDErreurException is reported through GestionErreur and yields an empty string or false,
	 * matching the kind of result asked for.
	 */
	public static WDObjet dSauveImageJPEG( WDObjet _hImage, String _sFileName, int _nCompression, int _nOption)
	{
	   // The choice between returning bytes and writing a file is made before the context is
	   // opened and decides the type of result on every path.
	   boolean bReturnChaine = _sFileName.equals(strings[19]);
	   WDContexte contexte = ContexteFactory.getContexte( strings[20]);
	   
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  Object oImage = null;
		  if( WDProjet.OS_MAC)
		  {
			 // Sur Mac, la création d'image compatible est désactivée le temps de récupérer l'image
			 boolean bsA = ImageUtils.ms_bCreationImgCompatible;
			 // The old setting is saved so the finally block below restores it even if
			 // getImageAffichee throws.
			 ImageUtils.ms_bCreationImgCompatible = false;
			 try
			 {
				oImage = image.getImageAffichee();
			 }
			 finally
			 {
				ImageUtils.ms_bCreationImgCompatible = bsA;
			 }
		  }
		  else
			 oImage = image.getImageAffichee();
		  
		  if( bReturnChaine )
		  {
			 // The displayed image is cast to BufferedImage, and the fifth argument true asks
			 // sauverImage to return the encoded bytes.
			 byte[] tByte = ImageUtils.sauverImage( (BufferedImage) oImage, _sFileName, _nCompression, _nOption
					 , true, strings[18]);
			 return new WDChaine( tByte);
		  }
		  // Here false asks for the file to be written; the byte result is not kept.
		  ImageUtils.sauverImage( (BufferedImage) oImage, _sFileName, _nCompression, _nOption
				  , false, strings[18]);
		  return new WDBooleen( true);
	   }
	   catch( WDErreurException e)
	   {
		   GestionErreur.signalerErreur( contexte, e.getMessage(), e.getCodeErreur());
		   // The error is reported first, then a result of the type the caller expects is
		   // returned.
		   return bReturnChaine ? new WDChaine() : new WDBooleen( false);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}
	
	public static WDObjet dSauveImageJPEG( WDObjet _hImage, String _sFileName, int _nCompression)
	{
	   return dSauveImageJPEG( _hImage, _sFileName, _nCompression, 0);
	}
	
	public static WDObjet dSauveImageJPEG( WDObjet _hImage, String _sFileName)
	{
	   // Compression defaults to 80 and the option to 0.
	   return dSauveImageJPEG( _hImage, _sFileName, 80, 0);
	}
	
	/**
	 * Follows dSauveImageJPEG, without the Mac-specific handling: compression is fixed at 0 and
	 * the transparency argument goes in the option slot.
	 */
	public static WDObjet dSauveImagePNG(WDObjet _hImage, String _sFileName, int _nXPixelTransp)
	{
	   boolean bReturnChaine = _sFileName.equals(strings[19]);
	   WDContexte contexte = ContexteFactory.getContexte( strings[22]);
	
	   try
	   {
		  WDImage image = WDObjetLocator.verifChampImage( _hImage);
		  // The displayed image is taken as is and cast to BufferedImage.
		  BufferedImage imgToSave = (BufferedImage) image.getImageAffichee();
		  
		  if( bReturnChaine)
		  {
			 byte[] retour = ImageUtils.sauverImage( imgToSave, _sFileName, 0, _nXPixelTransp
					 , true, strings[21]);
			 return new WDChaine( retour);
		  }

		  ImageUtils.sauverImage( imgToSave, _sFileName, 0, _nXPixelTransp
				  , false, strings[21]);
		  return new WDBooleen( true);
	   }
	   catch( WDErreurException e)
	   {
		  GestionErreur.signalerErreur( contexte, e.getMessage(), e.getCodeErreur());
		  return bReturnChaine ? new WDChaine() : new WDBooleen( false);
	   }
	   finally
	   {
		  contexte.finExecFoncWL();
	   }
	}

	public static WDObjet dSauveImagePNG(WDObjet _hImage, String _sFileName)
	{
		// -9999 is passed as the transparency argument when the caller gives none.
		return dSauveImagePNG(_hImage, _sFileName, -9999);
	}
	
	// Première étape du décodage des chaînes
	static private char[] decodeChars(String _chiffre) {
		// Works on a fresh char array, which decodeString then changes in place.
		char[] chiffre = _chiffre.toCharArray();
		// Only a one-character input is changed at this stage; longer inputs go on unchanged.
		if (chiffre.length<2) chiffre[0] ^= 123;
		return chiffre;
	}
	// Seconde étape du décodage : XOR avec une clé cyclique de 5 valeurs
	static private String decodeString(char[] chiffre)
	{
		char[] res = chiffre;
		for (int i = 0, n = res.length; i < n; i++)
		{
			// c starts at 2, so position 0 of each group of five uses that value, since case 0
			// keeps it.
			int c = 2;
			switch( i % 5 )
			{
		    	case 0:
		      		break;
		    	case 1:
		      		c = 103;
		      		break;
		    	case 2:
		      		c = 121;
		      		break;
		    	case 3:
		      		c = 48;
		      		break;
		    	default:
		    		c = 123;
			}
			// XOR is its own inverse, so applying the same key cycle again would restore the input
			// characters.
			int x = res[i] ^ c;
			res[i] = (char) x;
		}
		// Interning makes equal decoded strings share one instance.
		return new String(res).intern();
	}
	/**
	 * Set lazily by dPixelCouleur and dPixelOpacite through chargerClasse, and then used as their
	 * lock object.
	 */
	static Class cachedClass;
	/**
	 * Filled during class initialization, one entry per line, each through decodeChars then
	 * decodeString. Methods refer to entries by fixed index for context names, messages and format
	 * names, so entries must not be reordered.
	 */
	static private String[] strings = new String[]{
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
}
