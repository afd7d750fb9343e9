package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ZoneRepeteeFichierItem;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;

import java.util.Collection;

/**
 * Adapter that builds each row. The header layout and the selector are created once, on the first
 * row built from scratch, and added to that row.
 */
public class WDZoneRepetee$ModeleDonneesZR extends ArrayAdapter
{
	final WDZoneRepetee zoneRepetee;
	
	public WDZoneRepetee$ModeleDonneesZR( WDZoneRepetee zoneRepetee,Context context,int resource )
	{
		super( context,resource);
		this.zoneRepetee = zoneRepetee;
	}

    public View getView( int position,View convertView,ViewGroup parent)
    {
    	// True only while getView runs; the finally block resets it even on an exception.
    	zoneRepetee.affichageEnCours = true;

    	ZoneRepeteeItemLayout layoutItem = null;
    	try
    	{
	    	// Default height, overridden by slot 10 and then by the item's own style entry 10.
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
		    	layoutItem = new ZoneRepeteeItemLayout( zoneRepetee,ActivityHolder.getActiviteCourante());
		    	// The header is built only once, so later new rows do not get it.
		    	if( WDZoneRepetee.getLayoutEntete(zoneRepetee) == null )
		    	{
		    		WDZoneRepetee.setLayoutEntete(zoneRepetee, new ZoneRepeteeModeleLayout( this,ActivityHolder.getActiviteCourante()));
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
		    					// Clones start hidden.
		    					clone.appliquerVisibilite( false ); 
		    				}		    					
		    			}
		    			if( ElementIhm.compteur !=0)
		    				break;
		    		}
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
	    	
	    	// If the selector sits in this recycled row but belongs to another position, it is
	    	// refreshed.
	    	if( WDZoneRepetee.isSelecteurActif(zoneRepetee) && 
	    		    (WDZoneRepetee.getSelecteur(zoneRepetee).getParent()==layoutItem) && 
	    		    ( position!=WDZoneRepetee.getSelecteur(zoneRepetee).getIndex() ) )
	    		WDZoneRepetee.getSelecteur(zoneRepetee).rafraichirItem();
	    	
	    	if( objHauteurLigne != null )
	    	{
	    		hauteurLigne = objHauteurLigne.intValue();
	    	}
	
	    	if( mesElements != null )
	    	{
	    		// The row display code runs once per item; the flag is set before the call, so
	    		// re-entry does not repeat it.
	    		if( zoneRepetee.isPCodeAffichageLigne() && !mesElements.isCelluleAffichee() )
	    		{
	    	        mesElements.setCelluleAffichee( true );
	    			
	    			zoneRepetee.setCellulePaintEnCours( position );
	    			
	    			try
	    			{
	    				// Timing is turned off during row display and restored even if the call
	    				// throws.
	    				Temporisation.ms_bTemporisationActive = false;
	    				
	    				if( mesElements.isItemFichier() )
	    				{
	    					int iEnreg = ((ZoneRepeteeFichierItem)mesElements).getRecordIndex();
	    					((FileZoneRepetee)zoneRepetee).getScrollerFichier().getSourceDonnees().lire( iEnreg,2 );
	    				}
	    				
	    				zoneRepetee.appelPCode( 21 );
	    			}
	    			finally
	    			{
	    			    Temporisation.ms_bTemporisationActive = true;
	    			}
	    		}

	
	    	    // The item's own height applies only to memory zones or when direct access is off.
	    	    if( zoneRepetee.isMemoire() || !((FileZoneRepetee)zoneRepetee).isAccesDirect() )
    	    	{
    	    		Object objHeight = mesElements.getInfoStyle( 10 );
        	    	if( objHeight != null )
        	    		hauteurLigne = ((Integer)objHeight).intValue();
    	    	}
	    	    
	    		// When the item is null, a recycled row keeps its previous index.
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
