/*
 * Shows a repeating zone through a ListView whose adapter comes from the data model built in the
 * constructor, and handles the list's clicks and long clicks itself. The selection is kept 1-based
 * in indiceSelection, while ListView positions are 0-based, so values are shifted by one both
 * ways. Row settings live in numbered slots of an IndexedPropertyStore: 10 for height, 3 for
 * background colour, 2 for text colour. The nested adapter reads those slots through static
 * accessors when it builds each row. When the first new row is built, the adapter also creates the
 * shared header layout and the selector overlay that holds clones of the editable fields.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierItem;
import fr.pcsoft.wdjava.framework.ihm.cache.IndexedPropertyStore;
import fr.pcsoft.wdjava.framework.ihm.color.RgbColor;
import fr.pcsoft.wdjava.framework.ihm.display.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenUtils;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;
import fr.pcsoft.wdjava.framework.ihm.layout.Size;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;

import java.util.Collection;
import java.util.Iterator;

public class WDZoneRepetee extends WDAbstractZoneRepetee 
                           implements OnItemClickListener, OnItemLongClickListener
{
	/**
	 * Row height in pixels, used when slot 10 of proprietes holds no value.
	 */
	private static final int HAUTEUR_LIGNE_DEFAUT = 40;
	
	protected ListView listView;

	
	private IndexedPropertyStore proprietes = new IndexedPropertyStore();
		
	private WDLayout layoutEntete = null;
	
	/**
	 * Overlay holding clones of the fields that can be edited inside the zone; getView creates it
	 * on first need and attaches it to the first row it builds.
	 */
	private ZoneRepeteeItemLayout2 selecteur = null;
	
	/**
	 * Last size seen, null until the first setTailleChamp call, so that later calls can work out
	 * the change in width.
	 */
	private Size tailleChamp = null;
	
	private RgbColor couleurCellule = RgbColor.transparent();
	

	public WDZoneRepetee()
	{
		super();
		
		// The list must exist before the model's adapter is set on it and before it is added to
		// the container.
		listView = creerListView();
		
		modeleDonnees = creerModeleDonnees();
		
		listView.setAdapter( (ListAdapter)modeleDonnees.getAdaptateur() );

        ((ViewGroup)getCompConteneur()).addView( listView );
        
        // The zone registers itself only where the list has no listener yet, so a listener already
        // set on the list is kept.
        if( listView.getOnItemClickListener() == null )
        {
            listView.setOnItemClickListener( this );
        }
        if( listView.getOnItemLongClickListener() == null )
        {
        	listView.setOnItemLongClickListener( this );
        }
        
	}
	
	/**
	 * The property store is cleared and the selector reset before their references are dropped.
	 */
	public void release()
    {
    	super.release();
   		listView = null;

   		if( proprietes != null )
   		{
   			proprietes.clear();
   			proprietes = null;
   		}

   		layoutEntete = null;
		if( selecteur != null )
		{
			selecteur.reset();
			selecteur = null;
		}

   		tailleChamp = null;
		couleurCellule = null;
		couleurCelluleAlterne = null;
   	}

	private ListView creerListView()
	{
		return new TouchDispatchListView( this, ActiviteContext.getActiviteCourante());
	}
	
	public View getCompPrincipal()
	{
		return listView;
	}
		
    /**
     * iValeur is 1-based: with 5 elements, 3 selects list position 2, while 0 or 6 sets the
     * selection to -1.
     */
    public void setValeur( final int iValeur )
    {
    	if( (iValeur > 0) && (iValeur <= getNbElement()) )
    	{
    		indiceSelection = iValeur;
    		listView.setSelection( iValeur - 1 );
    	}
    	else
    	{
    		indiceSelection = -1;
    	}
    }
    
    private boolean hasSelecteurActif()
    {
    	return (selecteur!=null)&&(selecteur.getIndex()>=0);
    }
    
	/**
	 * The first call only records the size. Later calls move every field, and its zone clone, by
	 * the width change: 300 to 320 anchors each by +20. The header and the selector are then
	 * measured and laid out at the list width and row height. A change in height alone does
	 * nothing here.
	 */
	public void setTailleChamp( int nLargeur,int nHauteur,boolean bPourceDessin )
	{
        super.setTailleChamp( nLargeur,nHauteur,bPourceDessin );

        if( tailleChamp == null )
		{
			tailleChamp = new Size( nLargeur, nHauteur );
			return;
		}
		int deltaLargeur = nLargeur - tailleChamp.m_nLargeur;
		if( deltaLargeur!=0)
		{
			for( ChampConteneur champ : (Collection<ChampConteneur>)mapChamps.values())
			{
				if(champ!=null)
				{
					champ.ancrer( deltaLargeur,0,0,0,false );
					if(champ.getCloneZR()!=null)
						champ.getCloneZR().ancrer( deltaLargeur,0,0,0,false );
				}
			}
			tailleChamp.m_nLargeur = nLargeur;
			tailleChamp.m_nHauteur = nHauteur;
			
			if( layoutEntete != null)
			{
				int iMesureLargeur = listView.getLayoutParams().width;
				// Adding MeasureSpec.EXACTLY to the size puts the exact-mode bits on the value,
				// which forms an exact measure spec.
				layoutEntete.measure( iMesureLargeur + View.MeasureSpec.EXACTLY, 
									  _getHauteurLigne() + View.MeasureSpec.EXACTLY );
				layoutEntete.layout(0, 0, iMesureLargeur, _getHauteurLigne());
			}
			if( selecteur != null)
			{
				selecteur.rafraichirItem();
				int iMesureLargeur = listView.getLayoutParams().width;
				selecteur.measure( iMesureLargeur + View.MeasureSpec.EXACTLY, 
						  _getHauteurLigne() + View.MeasureSpec.EXACTLY );
				selecteur.layout(0, 0, iMesureLargeur, _getHauteurLigne());
			}
		}
	}

	protected boolean isChampFocusable()
	{
		return true;
	}
	
	protected ArrayAdapter creerModeleInterne()
	{
		return new ModeleDonneesZR( this,ActiviteContext.getActiviteCourante(),0);
	}

	protected ModeleZR creerModeleDonnees()
	{
		return new ModeleDonneesZoneRepeteeSimple(this);
	}

	/**
	 * Stores the clicked row as a 1-based selection and refreshes the selector. Only in state 0 or
	 * 1 does it move the file scroller (for a zone that is not in memory), run PCode 33 on the
	 * zone and 17 on the parent, and mark the zone modified.
	 */
	public void onItemClick( AdapterView parent, View view, int position, long id)
	{
		indiceSelection = position + 1;
	    
		
		if( selecteur != null )
		{
		    selecteur.rafraichirItem();
		}

	    int iModeSaisie = _getEtat();
		if( ( iModeSaisie == 0 ) || ( iModeSaisie == 1 ) )
		{
	        if( !isMemoire() )
			{
				int iPositionElement = position;
	            // A zone not in memory is handled as a FileZoneRepetee, as the casts require. In
	            // direct access the position becomes relative to the first visible record: row 12
	            // with first record 10 gives 2.
	            if( ((FileZoneRepetee)this).isAccesDirect() )
		    	{
	            	iPositionElement -= ((FileZoneRepetee)this).getPremierEnregVisible();
		    	}        	
	            
	            ((FileZoneRepetee)this).getScrollerFichier().selectPosition( iPositionElement, iPositionElement, true );
			}

	        appelPCode( 33 );
	 
	        ((ElementIhm)elementParent).appelPCode( 17 );
	 
	        setModifie( true );
	    }
	}
	
	/**
	 * Records the selection only; returning false leaves the long click unconsumed.
	 */
	public boolean onItemLongClick( AdapterView parent, View view, int position, long id )
    {
	    indiceSelection = position + 1;
	    	    
	    return false;
    }
 	
	/**
	 * Heights below 1 are ignored. Before the window is created the value is scaled by screen
	 * density; after that it is stored as given.
	 */
	public void setHauteurLigne( int hauteurLigne )
	{
		if( hauteurLigne < 1 )
			return;

		if( !isFenetreCree() )
			hauteurLigne = ScreenUtils.scaleByDensity( hauteurLigne );
		// entrée 10 : hauteur de ligne
		proprietes.setProperty( 10,new Integer( hauteurLigne ));
	}
	
	public WDEntier getHauteurLigne()
	{
		return new WDEntier(_getHauteurLigne());
	}
	
	final public int _getHauteurLigne()
	{
		Integer hauteurLigne = (Integer)proprietes.readSlot( 10 );
		return (hauteurLigne != null) ? hauteurLigne.intValue() : HAUTEUR_LIGNE_DEFAUT;
	}

	protected void setModeSelection( int modeSelection )
	{
	}

    public void setMultiselection( boolean bMulti )
    {
    }

    public WDBooleen getMultiselection()
    {
     	return new WDBooleen(isMultiselection());
    }

    protected boolean isMultiselection()
    {
    	return false;
    }

	public void ajouterSelection()
	{
	}
	
    @Override
	public void ajouterSelection( int[] lstPosition ) throws WDException
    {
    }

	public int getElementSelectionne( int iIndice )
	{
		return -1;
	}

	public void supprimerSelection()
	{
	}

	@Override
	public void supprimerSelection( int[] lstPosition ) throws WDException
	{
	}

    public void supprimerElementSelectionne()
    {
    	int iIndice = getIndiceElementCourant();
    	if(iIndice>=0)
    		supprimerElementA( iIndice);
    }
	
	public int getNbElementSelectionne()
	{
		return 0;
	}

	public boolean isPositionSelectionnee( int iPosition )
	{
		return false;
	}
	
	/**
	 * Returns the 1-based index of the last visible row; if ListView positions 0 to 7 are shown,
	 * this gives 8 and getIndicePremierElement gives 1.
	 */
	protected int getIndiceDernierElement()
	{
		return listView.getLastVisiblePosition() + 1;
	}
	
	protected int getIndicePremierElement()
	{
		return Math.max( 0,listView.getFirstVisiblePosition() ) + 1;
	}
	
	/**
	 * Scrolls to 1-based row i, where -1 means the current element; an index that fails validation
	 * is ignored. After scrolling it waits the default delay.
	 */
	public void getPosition( int i ) throws WDException
	{
		if( i==-1 )
		{
			i = getIndiceElementCourant();
			if(i==-1)
				return ;
		}
		if(!_isIndiceValide( i ))
			return;
		listView.setSelection( i-1 );
		Temporisation.waitDefault();
	}

	public int getPosition()
	{
		return Math.max( 1,getIndicePremierElement());
	}

	/**
	 * Returns the name of the field under the point, or an empty string. The row view is found by
	 * subtracting the first visible position, because child views exist only for visible rows. The
	 * point is made relative to that cell, then tested against each field's container. If the
	 * container is not the field's main view, the point is made relative to the container and
	 * tested against the main view as well.
	 */
	public String getInfoChampXY( int x,int y, boolean relatifElement )
	{
		String		infoChampXY = "";
		int 		indiceLigne = getInfoLigneXY( x,y,relatifElement );
		
		if( indiceLigne >= 0 )
		{
			View vueCellule = listView.getChildAt( indiceLigne - 1 - listView.getFirstVisiblePosition() );
			
			if( vueCellule != null )
			{
				if( relatifElement == true )
				{
					int [] absCoords = new int[2];
					listView.getLocationOnScreen( absCoords );
					
					x -= absCoords[0];
					y -= absCoords[1];
				}
				
				Rect rectCellule = new Rect();
				vueCellule.getHitRect( rectCellule );
				
				int xCellule = x - rectCellule.left;
				int yCellule = y - rectCellule.top;
				
				Iterator<ChampConteneur> it = mapChamps.values().iterator();
				
				while( it.hasNext() == true )
				{
					ChampConteneur champCourant = it.next();
					View compConteneur = champCourant.getCompConteneur();
					
					compConteneur.getHitRect( rectCellule );
					
					if( rectCellule.contains( xCellule,yCellule ) == true )
					{
						if( champCourant.getCompConteneur() == champCourant.getCompPrincipal() )
						{
							infoChampXY = champCourant._getNom();
							break;
						}
						
						int xChamp = xCellule - rectCellule.left;
						int yChamp = yCellule - rectCellule.top;
						
						champCourant.getCompPrincipal().getHitRect( rectCellule );
						if( rectCellule.contains( xChamp,yChamp ) == true )
						{
							infoChampXY = champCourant._getNom();
							break;
						}
					}
				}
			}
		}
		
		return infoChampXY;
	}	

	public int getInfoLigneXY( int x,int y,boolean relatifElement )
	{
		int indiceUIPosition = -1;
		
		if( relatifElement == true )
		{
			int [] absCoords = new int[2];
			listView.getLocationOnScreen( absCoords );
			
			x -= absCoords[0];
			y -= absCoords[1];
		}
		
		// pointToPosition gives -1 when no row is under the point, which is kept as -1; any other
		// position is shifted to 1-based.
		int indiceUIPositionNB = listView.pointToPosition( x, y );
		
		if( indiceUIPositionNB != -1 )
			indiceUIPosition = indiceUIPositionNB + 1;
		
		return indiceUIPosition;
	}
	
	public int getNbElement()
	{
		return _getOccurrence();
	}

	protected int getNbTotalElement()
	{
		return _getOccurrence();
	}

	/**
	 * The flag is ignored; the count of displayed rows is returned either way.
	 */
	public int getNbLigneVisible(boolean avecLignePartiellementVisible)
	{
		return getNbLigneAffichee();
	}

	public int getNbLigneAffichee()
	{
		return getIndiceDernierElement() - getIndicePremierElement() + 1;
	}
	
	protected boolean isSaisieEnCascadeAutorisee()
	{
		return false;
	}
		    
	protected boolean isScrollerHorizontalVisible()
	{
		return false;
	}
		
	protected void setModeAscenseur( int vertical,int horizontal )
	{
	}
	
	
	public void redessinerCellule( int index )
	{
	}
	
	/**
	 * Selects the first row when the zone has any rows, and returns false in every case.
	 */
	public boolean restaurerValeur()
	{
		if( _getOccurrence()>0)
			setValeur(1);
		return false;
	}
	
	protected void appliquerCouleurFond(int couleur)
	{
		RgbColor rgb = ColorUtils.obtenirCouleur(couleur);
		// entrée 3 : couleur de fond
		proprietes.setProperty( 3,rgb);
		listView.setBackgroundColor( rgb.getArgb() );
		// A cache colour hint is set only for a fully opaque colour (alpha 255); otherwise it is
		// made transparent.
		if( Color.alpha( rgb.getArgb() ) == 255 )
			listView.setCacheColorHint( rgb.getArgb() );
		else
			listView.setCacheColorHint( Color.TRANSPARENT ); 
	}	
	
	protected void appliquerCouleurFondTransparent()
	{
		proprietes.setProperty( 3,RgbColor.transparent());
		listView.setCacheColorHint( Color.TRANSPARENT );
	}	

	
	protected void appliquerCouleur(int couleur)
	{
		// entrée 2 : couleur du texte
		proprietes.setProperty( 2, ColorUtils.obtenirCouleur(couleur) );
	}
		
	protected void appliquerTransparent()
	{
		proprietes.setProperty( 2, RgbColor.transparent() );
	}

	private RgbColor couleurCelluleAlterne = RgbColor.transparent();
		
	/**
	 * The even and odd colours stored here are read by row layouts through getCouleurCellule and
	 * getCouleurCelluleAlterne.
	 */
	protected void setCouleurCellule(final int couleurCellulePaire,final int couleurCelluleImpaire,final int ligneDebut,final int ligneFin)
	{
		setCouleur(couleurCellulePaire);
		listView.setCacheColorHint( Color.TRANSPARENT );
		{
			couleurCellule = ColorUtils.obtenirCouleur(couleurCellulePaire);
			couleurCelluleAlterne = ColorUtils.obtenirCouleur(couleurCelluleImpaire);
			return;
		}

	}
	
	protected void setStyleSeparateurHorizontaux( int styleSeparateur, int couleurSeparateur )
	{
		// Style 1 sets a one-pixel divider in the separator colour, and style 0 removes the
		// divider; any other value leaves the divider as it was.
		switch( styleSeparateur )
		{
			case 1:
				listView.setDivider( new ColorDrawable( ColorUtils.obtenirEntier( couleurSeparateur )));
				listView.setDividerHeight( 1 );
				break;
				
			case 0:
				listView.setDivider( null );
				break;
		}
	}
	
	
	/**
	 * These static accessors let the nested adapter read and set the zone's private state.
	 */
	static ZoneRepeteeItemLayout2 getSelecteur(WDZoneRepetee s) {
		return s.selecteur;
	}
	static WDLayout getLayoutEntete(WDZoneRepetee s) {
		return s.layoutEntete;
	}
	static WDLayout setLayoutEntete(WDZoneRepetee s,WDLayout nouvelleValeur) {
		return s.layoutEntete = nouvelleValeur;
	}
	static ZoneRepeteeItemLayout2 setSelecteur(WDZoneRepetee s,ZoneRepeteeItemLayout2 nouvelleValeur) {
		return s.selecteur = nouvelleValeur;
	}
	static boolean isSelecteurActif(WDZoneRepetee s)
	{
		return s.hasSelecteurActif();
	}
	static IndexedPropertyStore getProprietes(WDZoneRepetee s) {
		return s.proprietes;
	}
	static RgbColor getCouleurCellule(WDZoneRepetee s) {
		return s.couleurCellule;
	}
	static RgbColor getCouleurCelluleAlterne(WDZoneRepetee s) {
		return s.couleurCelluleAlterne;
	}

	
	/**
	 * Adapter that builds the row views for the zone.
	 */
	public static class ModeleDonneesZR extends ArrayAdapter
	{
		final WDZoneRepetee zoneRepetee;
	
		public ModeleDonneesZR( WDZoneRepetee zoneRepetee,Context context,int resource )
		{
			super( context,resource);
			this.zoneRepetee = zoneRepetee;
		}

	    public View getView( int position,View convertView,ViewGroup parent)
	    {
	    	// Flags that a row is being built; the outer finally clears the flag even if building
	    	// throws.
	    	zoneRepetee.affichageEnCours = true;

	    	ZoneRepeteeItemLayout layoutItem = null;
	    	try
	    	{
		    	int hauteurLigne = 40;
		    	// entrée 10 : hauteur de ligne
		    	Integer objHauteurLigne = (Integer)WDZoneRepetee.getProprietes(zoneRepetee).readSlot( 10 );
	    	
		    	WDAbstractZoneRepetee.WDItemZR mesElements = (WDAbstractZoneRepetee.WDItemZR)getItem( position );
	
		    	if( convertView != null )
		    	{
		    		layoutItem = (ZoneRepeteeItemLayout)convertView;
		    	}
			    else
			    {
			    	layoutItem = new ZoneRepeteeItemLayout( zoneRepetee,ActiviteContext.getActiviteCourante());
			    	// The first new row creates the header model, which holds every field
			    	// container, plus the selector with hidden clones of the editable fields. The
			    	// loop stops after the current field once ElementIhm.compteur is non-zero.
			    	if( WDZoneRepetee.getLayoutEntete(zoneRepetee) == null )
			    	{
			    		WDZoneRepetee.setLayoutEntete(zoneRepetee, new ZoneRepeteeModeleLayout( this,ActiviteContext.getActiviteCourante()));
			    		for( ChampConteneur champ:(Collection<ChampConteneur>)zoneRepetee.mapChamps.values())
			    		{
			    			WDZoneRepetee.getLayoutEntete(zoneRepetee).addView( champ.getCompConteneur() );
			    			if( champ.isChampEditableDansZR())
			    			{
			    				if( WDZoneRepetee.getSelecteur(zoneRepetee) == null )
			    					WDZoneRepetee.setSelecteur(zoneRepetee,new ZoneRepeteeItemLayout2( zoneRepetee,getContext() ));
			    				ChampConteneur clone = champ.clonerChampPourZR();
			    				if( clone!= null)
			    				{
			    					WDZoneRepetee.getSelecteur(zoneRepetee).addView(clone.getCompConteneur());
			    					clone.appliquerVisibilite( false ); 
			    				}		    					
			    			}
			    			if( ElementIhm.compteur !=0)
			    				break;
			    		}
			    		// The selector and the invisible header are attached only to the row built
			    		// in this first pass.
			    		if( WDZoneRepetee.getSelecteur(zoneRepetee) != null )
			    		{
			    			layoutItem.addView( WDZoneRepetee.getSelecteur(zoneRepetee),new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			    				  ViewGroup.LayoutParams.MATCH_PARENT));    
			    		}
			    		WDZoneRepetee.getLayoutEntete(zoneRepetee).setVisibility( View.INVISIBLE );
			    		WDZoneRepetee.getLayoutEntete(zoneRepetee).setBackgroundDrawable( null );
			    		layoutItem.addView( WDZoneRepetee.getLayoutEntete(zoneRepetee),new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			    				  							   ViewGroup.LayoutParams.MATCH_PARENT));    
			    	}
		    	
			    	layoutItem.requestLayout();
			    }
	    	
		    	// A recycled row that holds the active selector for a different position has the
		    	// selector refreshed.
		    	if( WDZoneRepetee.isSelecteurActif(zoneRepetee) && 
		    		    (WDZoneRepetee.getSelecteur(zoneRepetee).getParent()==layoutItem) && 
		    		    ( position!=WDZoneRepetee.getSelecteur(zoneRepetee).getIndex() ) )
		    		WDZoneRepetee.getSelecteur(zoneRepetee).rafraichirItem();
	    	
		    	// The height starts at 40, is replaced by slot 10 when set, and is replaced again
		    	// below by the item's style entry 10 for memory zones or zones without direct
		    	// access.
		    	if( objHauteurLigne != null )
		    	{
		    		hauteurLigne = objHauteurLigne.intValue();
		    	}
	
		    	if( mesElements != null )
		    	{
		    		// The row display PCode 21 runs at most once per item, because the flag is set
		    		// before the call. Temporisation is turned off for the call and turned back on
		    		// in finally. For file items, the source first moves to the item's record.
		    		if( zoneRepetee.isPCodeAffichageLigne() && !mesElements.isCelluleAffichee() )
		    		{
		    	        mesElements.setCelluleAffichee( true );
	    			
		    			zoneRepetee.setCellulePaintEnCours( position );
	    			
		    			try
		    			{
		    				Temporisation.ms_bTemporisationActive = false;
	    				
		    				if( mesElements.isItemFichier() )
		    				{
		    					int iEnreg = ((ZoneRepeteeFichierItem)mesElements).getRecordIndex();
		    					((FileZoneRepetee)zoneRepetee).getScrollerFichier().getSource().goTo( iEnreg,2 );
		    				}
	    				
		    				zoneRepetee.appelPCode( 21 );
		    			}
		    			finally
		    			{
		    			    Temporisation.ms_bTemporisationActive = true;
		    			}
		    		}

	
		    	    if( zoneRepetee.isMemoire() || !((FileZoneRepetee)zoneRepetee).isAccesDirect() )
	    	    	{
	    	    		Object objHeight = mesElements.getInfoStyle( 10 );
	        	    	if( objHeight != null )
	        	    		hauteurLigne = ((Integer)objHeight).intValue();
	    	    	}
	    	    
		    		// The row layout keeps the adapter position of the item it now shows.
		    		layoutItem.m_nIndiceItem = position;
		    	}
		    	layoutItem.setItemHeight( hauteurLigne );
	    	
	    	
		    	return layoutItem;
	    	}
	    	finally
			{
	    		zoneRepetee.affichageEnCours = false;
			}
	    }
	}
}
