/*
 * Renderer for list-style repeated zones that draws rows from a hidden template view filled with
 * the zone's controls, plus one template view per break, keyed by break name. When built with
 * caching on, it keeps a ViewCache of rendered rows and registers an application listener; release
 * drops both. Each data and edition callback first calls the base renderer, then invalidates,
 * shifts or resets cached entries. The cache keeps a window of rows around the visible range,
 * recomputed on scrolling and resizing. initialize must run before createRepetitionView, which
 * attaches the templates to the zone container the first time it is called.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationListener;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.cache.CachedView;
import fr.pcsoft.wdjava.ui.cache.ViewCache;
import fr.pcsoft.wdjava.ui.champs.ChampAttribut;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.image.ImageChamp;

import java.util.HashMap;
import java.util.Iterator;

public class ListRenderer extends WDAbstractZRRenderer
{
	private static final String DEBUG_MESSAGE = decode(prepare(""));
	
	/**
	 * Minimum number of rows cached beyond each side of the visible range.
	 */
	private static final int	DEFAULT_CACHE_SIZE	= 5;
	protected TemplateView	 adapter = null;
	/**
	 * Template views for breaks, keyed by break name. They are only created by initialize when the
	 * zone has breaks, so this stays null otherwise.
	 */
	HashMap<String, RuptureTemplateView>	ruptureViews		   = null;
	protected ViewCache cache = null;
	/**
	 * Rows preloaded before and after the visible range; vertical zones raise it to at least the
	 * zone's column count.
	 */
	int preloadCount = DEFAULT_CACHE_SIZE;
	protected int	noPosition = -9999;
	private ApplicationListener listener = null;

	public ListRenderer(WDZoneRepetee aZoneRepetee, boolean p0)
	{
		super(aZoneRepetee);
		
		// The cache and the application listener exist only in this mode. Every cache use below
		// checks for null, so the renderer also runs without them.
		if (p0==true)
		{
			cache = new ViewCache();
			listener = new RendererApplicationListener(this);
			AppManager.getInstance().addListener(listener);
		}
	}
	
	@Override
	public void release()
	{
		// Releases the template, the cache and the listener, nulling each so that a second call
		// releases nothing more here.
		super.release();
		if (adapter!=null)
		{
			adapter.release();
			adapter = null;
		}
		if (cache!=null)
		{
			cache.release();
			cache = null;
		}
		if (listener!=null)
		{
			AppManager.getInstance().removeListener(listener);
			listener = null;
		}
	}

	public final TemplateView getAdapter()
	{
		return adapter;
	}		

	@Override
	public void initialize()
	{
		super.initialize();
		// The template is built on the current activity and receives every control of the zone.
		// onSizeChanged later measures it and lays it out.
		adapter = new TemplateView(this, ActivityProvider.getCurrentActivity());
		adapter.addChamps(zoneRepetee.getChampIterator());
		if (zoneRepetee.isAvecRupture())
		{
			ruptureViews = new HashMap<>();
			for(Iterator<WDRuptureZR> iter = zoneRepetee.getRuptureIterator();iter.hasNext();)
			{
				final WDRuptureZR r = iter.next();
				final RuptureTemplateView ruptureView = new RuptureTemplateView(this, ActivityProvider.getCurrentActivity());
				ruptureView.addChamps(r.getChampIterator());
				ruptureViews.put(r.getName(),ruptureView);
			}
		}
	}

	public final ViewCache getCache()
	{
		return cache;
	}
	
	final void updateCacheRange()
	{
		if (cache!=null)
		{
			// For vertical zones the margin grows to the column count when that is larger: 8
			// columns give 8 instead of 5. Horizontal zones keep the current value.
			if (!zoneRepetee.isHorizontale() && preloadCount>=DEFAULT_CACHE_SIZE)
				preloadCount = Math.max(DEFAULT_CACHE_SIZE,zoneRepetee.getNbColonneZR());
			
			final int firstVisibleElt = zoneRepetee.getFirstVisibleElement();
			final int lastVisibleElt = zoneRepetee.getLastVisibleElement();
			
			// The start is clamped at 0 but the end is not bounded here. Visible rows 2 to 10 with
			// a margin of 5 give the range 0 to 15.
			final int startBound = Math.max(0,firstVisibleElt-preloadCount);
			final int stopBound = lastVisibleElt+preloadCount;
			
			cache.setVisibleRange(startBound,stopBound);
		}
	}
	
	@Override
	public void onVisibleRangeChanged()
	{
		super.onVisibleRangeChanged();
		updateCacheRange();
	}
	
	@Override
	public void onRefresh()
	{
		super.onRefresh();
    // A full refresh discards every cached row.
    if (cache!=null)
    	cache.invalidate();
	}
	
	@Override
	public void onRecordCountChanged(int aNbRecordTotalToShow, int aNbRecordShown, boolean aActualization)
	{
		super.onRecordCountChanged(aNbRecordTotalToShow,aNbRecordShown,aActualization);
		
		// Only an actualization invalidates the cached rows between the two counts passed.
		if (aActualization && cache!=null)
			cache.invalidateRange(aNbRecordTotalToShow,aNbRecordShown);
	}
	
	@Override
	public void onSizeChanged(int aWidth, int aHeight)
	{
		super.onSizeChanged(aWidth, aHeight);
		
		if (adapter!=null)
		{
			// Adding EXACTLY to each size forms the measure specs, so the template gets exactly
			// the zone's size before layout.
			adapter.measure(aWidth + View.MeasureSpec.EXACTLY, aHeight + View.MeasureSpec.EXACTLY);
			adapter.layout(0, 0, aWidth, aHeight);
		}
		if (zoneRepetee.isAvecRupture())
		{
			
      for(Iterator<WDRuptureZR> iter = zoneRepetee.getRuptureIterator();iter.hasNext();)
      {
         final WDRuptureZR r = iter.next();
         final View ruptureView = ruptureViews.get(r.getName());
         if (ruptureView!=null)
         {
            // Each break template takes the full width and its own break height.
            ruptureView.measure(aWidth + View.MeasureSpec.EXACTLY, r.getHauteurRupture() + View.MeasureSpec.EXACTLY);
            ruptureView.layout(0, 0, aWidth, r.getHauteurRupture());
         }
      }
		}
		if (cache!=null)
		{
			// Cached rows were drawn at the old size, so all of them are dropped and the visible
			// window is recomputed.
			cache.reset();
			
			updateCacheRange();
		}
	}
	
	@Override
	public void onItemAdded(int p0)
	{
		super.onItemAdded(p0);
		
		// Item changes reach the cache only when the zone asks for the cache to follow data set
		// changes; the same test guards the data callbacks below.
		if (cache!=null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			cache.onItemAdded(p0);
	}
	
	@Override
	public void onItemRangeModified(int p0, int p1)
	{
		super.onItemRangeModified(p0,p1);
		
		if (cache!=null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			cache.invalidateRange(p0,p1);
	}

	@Override
	public void onItemDeleted(int p0)
	{
		super.onItemDeleted(p0);
		
		if (cache!=null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			cache.onItemDeleted(p0);
	}

	@Override
	public void onDataSetChanged()
	{
		super.onDataSetChanged();
		
		if (cache!=null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			cache.reset();
	}
	
	@Override
	public void onDataInvalidated()
	{
		super.onDataInvalidated();
		
		if (cache!=null && zoneRepetee.isUpdateCacheOnDataSetChanged())
			cache.invalidate();
	}
	
	@Override
	public void onItemRefresh(int p0)
	{
		super.onItemRefresh(p0);
		
		if (cache!=null)
		{
			// A negative index means every row must be redrawn.
			if (p0>=0)
				cache.invalidateRange(p0,p0);
			else
				cache.invalidate();
		}
	}

	@Override
	public void onStartEdition()
	{
		super.onStartEdition();
		
		final ZREditor e = zoneRepetee.getEditor();
		// Image controls are skipped. For other controls, only the area covered by the editor is
		// invalidated in the cached row being edited.
		if (cache!=null && e.getChamp().checkType(ImageChamp.class)==null)
		{
			final CachedView v = cache.getEntry(e.getEditIndex());
			if (v!=null)
			{
				final Rect validatedRect = new Rect();
				e.getEditRect(validatedRect);
				v.invalidateRect(validatedRect);
			}
		}
	}
	
	@Override
	public void onEndEdition(boolean p0)
	{
		super.onEndEdition(p0);
		
		final ZREditor e = zoneRepetee.getEditor();
		final ChampPrincipal currentControl = e.getChamp();
		final ChampPrincipal clone = currentControl.getCloneForEdition();
		final int position = e.getEditIndex();
		
		// Nothing is restored when the edited control has no clone for edition.
		if (clone!=null)
		{
			// The editor index is a view index, so it is converted to a model index before the
			// record is read. A missing record logs an error and stops here.
			final RecordContext rd = zoneRepetee.getItemAt(zoneRepetee.convertirIndiceVueVersModele(position));
			if (rd==null)
			{
				DebugLog.logError(DEBUG_MESSAGE, null);
				return;
			}
		
			if (cache!=null && clone.checkType(ImageChamp.class)==null)
			{
				final CachedView v = cache.getEntry(position);
				if (v!=null)
				{
					final Rect r = new Rect();
					e.getEditRect(r);
					// When p0 is false, the whole cached row is invalidated; otherwise only the
					// edit rectangle is.
					if (!p0)
					{
						v.invalidate();
					}
					else
					{
						v.invalidateRect(r);
					}
				}
			}
			
			// We update the clone attributes
			final Iterator<ChampAttribut> itAttr = currentControl.getIterateurAttributs();
			if (itAttr!=null)
			{
				ChampAttribut a = null;
				while(itAttr.hasNext())
				{
					a = itAttr.next();
					a.affecterValeurChampAssocie(clone, rd.getAttributValue(a.getIndiceAttribut()));
				}
			}
			
			// The clone is resized and moved to match the edited control, but only where the two
			// differ.
			if (clone._getLargeur()!=currentControl._getLargeur() || clone._getHauteur()!=currentControl._getHauteur())
				clone.setTailleChamp(currentControl._getLargeur(), currentControl._getHauteur(), 0);
			if (clone._getX()!=currentControl._getX() || clone._getY()!=currentControl._getY())
				clone.setPositionChamp(currentControl._getX(), currentControl._getY(), 0);

			clone.appliquerVisibilite(true);
		}
	}
	
	@Override
	public void onPropertyChanged(ChampPrincipal p0, EWDPropriete p1, WDObjet p2)
	{
		super.onPropertyChanged(p0, p1, p2);
		
		// Properties that affect layout make the control recompute its layout. Any property change
		// then clears the cache, because cached rows still show the old values.
		if (zoneRepetee.isPropNeedUpdateLayout(p1))
			p0.updateLayout();
		
		if (cache!=null)
    	cache.invalidate();
		
    zoneRepetee.updateContenu();
	}
			
	@Override
	public WDAbstractZRRenderer.AbstractRepetitionView createRepetitionView(Context p0, boolean p1)
	{
		final boolean avecRupture = zoneRepetee.isAvecRupture();
		final ListRepetitionView ret = new ListRepetitionView(this,p0, p1);
		
		// Only the first view created finds the template without a parent. The template is then
		// hidden, blocked from giving focus to its children, and added to the zone container so it
		// can be measured and drawn.
		if (adapter.getParent()==null)
		{
			adapter.setVisibility(View.GONE);
			adapter.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			
			((ViewGroup)(zoneRepetee.getCompConteneur())).addView(adapter);

			final ZREditor e = zoneRepetee.getEditor();
			// In edit mode 1, the editor view is put into this first row's content when it is not
			// attached anywhere else.
			if (e.getEditMode()==1 && e.getEditView().getParent()==null)
				ret.getContentView().addView(e.getEditView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			
			if (avecRupture)
			{
				final Iterator<WDRuptureZR> iter = zoneRepetee.getRuptureIterator();
				if (iter!=null)
				{
					WDRuptureZR r=null;
					RuptureTemplateView ruptureView=null;
					while(iter.hasNext())
					{
						r = iter.next();
						ruptureView = ruptureViews.get(r.getName());
						
						// Break templates are attached the same way: hidden, and only once each.
						if (ruptureView!=null && ruptureView.getParent()==null)
						{
							ruptureView.setVisibility(View.GONE);
							((ViewGroup)(zoneRepetee.getCompConteneur())).addView(ruptureView);
						}
					}				
				}
			}
		}
		// Rows fill the list width and take the height of their content.
		ret.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		
		return ret;
		
	}

	protected void applyRecord(RecordContext aCurrentCell, int aIdRecord, AbstractRepetitionView aCurrentView)
	{
		// Copies the current record's attribute values to the template controls; the record index
		// and the view are not used.
		zoneRepetee.affecterAttributVersPropChamp(aCurrentCell,null);
	}

	@Override
	protected ScrollHandler createScrollHandler(Context context, int[] accumulatedHeight)
	{
		// List rows use no scroll handler.
		return null;
	}

	// Decoding of the obfuscated constant strings
	private static char[] prepare(String aValue)
	{
		final char[] chars = aValue.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x2d;
		return chars;
	}

	private static String decode(char[] aChars)
	{
		// Each character is XORed with one of five keys, picked by its index modulo 5, and the
		// resulting string is interned.
		for (int i = 0; i < aChars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 91;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 45;
					break;
			}
			aChars[i] = (char) (aChars[i] ^ key);
		}
		return new String(aChars).intern();
	}

}
