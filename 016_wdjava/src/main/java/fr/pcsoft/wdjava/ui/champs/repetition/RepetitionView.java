/*
 * Grid cell view that hosts a CellContentView of controls and binds it to a record. It positions
 * the content through a reused CellBoundsSetter, filled by the zone or by its full screen view. It
 * also finds the editable control under a touch point and refreshes break indexes when the row is
 * selected or scrolled. When the view is rebound to another index, it stops an inline edit on its
 * old record. onIndexChanged records whether the index changed so that refreshCell can pass this
 * to the content.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

import java.util.Iterator;

public class RepetitionView extends WDAbstractZRRenderer.AbstractRepetitionView
{
      final GridRenderer	 outer;
   /**
    * Set by onIndexChanged and read by refreshCell, telling the content whether the record index
    * differs from the previous one.
    */
   private boolean	indexChanged = false;
   /**
    * One bounds holder per view, refilled on every bind.
    */
   private CellBoundsSetter	 editState;

   public RepetitionView(GridRenderer gridRenderer1, final Context context1, final boolean flag)
   {
	      gridRenderer1.super(context1,flag);
	      this.outer = gridRenderer1;
      editState = new CellBoundsSetter();
   }

   @Override
   public ChampPrincipal findChampAt(int posx, int posy)
   {
      ChampPrincipal cp=null;
      final CellContentView content=(CellContentView)getContentView();
      final Rect r=new Rect();
      ChampPrincipal edt;
      View eChamp,eView;
      boolean insideTarget;
      // Controls are tested in order, and a later hit replaces an earlier one. A later hit that
      // the zone forbids editing resets the result to null.
      for (Iterator<ChampPrincipal> iter=content.getChampsIterator();iter.hasNext();)
      {
         edt=iter.next();
         if (edt.isChampEditableDansZR())
         {
            eChamp=edt.getCompPrincipal();
            eView=edt.getCompConteneur();
            eView.getHitRect(r);
            // When the main component differs from its container, its hit rect is
            // tested after being shifted by the container bounds
            if (r.contains(posx,posy))
            { 
               insideTarget=false;
               if (eChamp==eView)
               {
                  insideTarget=true;
               }
               else
               {
                  eChamp.getHitRect(r);
                  r.bottom+=eView.getBottom();
                  r.top+=eView.getTop();
                  r.right+=eView.getRight();
                  r.left+=eView.getLeft();
                  if (r.contains(posx,posy))
                  {
                     insideTarget=true;
                  }
               }
               if (insideTarget)
               {
                  if (edt._isVisible())
                  {
                     // The zone decides, per record index, whether the control may be edited.
                     if (!outer.zoneRepetee.isCanEditChamp(index,edt))
                     {
                        cp=null;
                     }
                     else
                     {
                        cp=edt;
                     }
                  }
               }
            }   
         }
      }
      // The match's source clone is returned instead of the control itself, or null when nothing
      // matches.
      return cp!=null?cp.getChampSourceClone():null;
   }

   @Override
   protected ViewGroup createContent(Context context)
   {
      return new CellContentView(outer,context);
   }

   @Override
   protected ViewGroup createRuptureContent(Context context, WDRuptureZR rupture)
   {
      return new ConstantIndexRupture(this,context, rupture);
   }
   
   @Override
   public void bindCell(RecordContext context)
   {
      final CellContentView movableContent=(CellContentView)getContentView();
      boolean ok=false;
      // Layout is applied only when the content exists and is visible.
      if (movableContent!=null)
      {
         if (movableContent.getVisibility()==VISIBLE)
         {
            ok=true;
         }
      }
      if (ok)
      {
         // In full screen the bounds come from the full screen view; otherwise they come from the
         // zone's cell layout for this record.
         if (fullScreen)
         {
            outer.zoneRepetee.getFullScreenView().initLayoutParams(editState,context);            
         }
         else
         {
            outer.zoneRepetee.initCellLayoutParams(editState,context);
         }      
         movableContent.applyLayout(context,editState);
      }
   }

   @Override
   public void onItemSelected(final int aIndex, final boolean aSelected)
   {
      super.onItemSelected(aIndex,aSelected);
      // Selection and scrolling change the current record, so break indexes are updated from it.
      refreshChildren();
   }

   @Override
   public void onItemScrolled(final int aIndex)
   {
      super.onItemScrolled(aIndex);
      refreshChildren();
   }

   private final void refreshChildren()
   {
      final RecordContext context=getCurrentRecord();
      if (context!=null)
      {
         final int count=getChildCount();
         View child;
         for(int i=0;i<count;i++)
         {
            child=getChildAt(i);
            // Only children that are break index views have a control iterator to update.
            if (child instanceof RuptureIndexBase)
            {
               final ChampIteratorBase iterator=((RuptureIndexBase)child).getChampIterator();
               if (iterator!=null)
               {
                  iterator.update(context,false);
               }
            }
         }
      }
   }
   @Override
   protected void refreshCell()
   {
      // The content is updated with the record and with whether the index just changed.
      final RecordContext context=getCurrentRecord();
      if (context!=null)
      {
         ((CellContentView)getContentView()).updateContent(context,indexChanged);
      }
   }
  
   @Override
   public void onIndexChanged(int aIndex)
   {
      // Compared with the index held before the base method is called; for example, old 3 and new
      // 5 set the flag.
      indexChanged=index!=aIndex;
      if (indexChanged)
      {
         final ZREditor editor=outer.zoneRepetee.getEditor();
         if (outer.zoneRepetee.isEditing() && (editor.getEditMode()==1))
         {
            // An inline edit (mode 1) on the record this view showed is stopped and the keyboard
            // hidden, because the view now shows another record.
            if (outer.zoneRepetee.convertirIndiceVueVersModele(editor.getEditIndex())==index)
            {
               editor.stopEdition();
                ViewUtils.hideKeyboard();
            }
         }
      }
      super.onIndexChanged(aIndex);
   }

   @Override
   public void applyAgencement(int aAgencement)
   {
      // Applies the layout mode to every control in the content.
      final CellContentView content=(CellContentView)getContentView();
      if (content!=null)
      {
         ChampPrincipal cp;
         for(final Iterator<ChampPrincipal> iter=content.getChampsIterator();iter.hasNext();)
         {
            cp=iter.next();
            cp.setAgencement(aAgencement);
         }
      }
   }

}
