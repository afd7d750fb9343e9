/*
 * Maps list positions to alphabet sections and back for a fast-scroll index. It compares with a
 * collator at primary strength, so case and accents are ignored when an item's first character is
 * compared with a section letter. Subclasses supply the items through getItemCount and
 * getItemText, which must be in collator order for the binary search to be meaningful.
 * getPositionForSection caches each result by section character, and the DataSetObserver callbacks
 * clear that cache whenever the data changes.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.database.DataSetObserver;
import android.util.SparseIntArray;
import android.widget.SectionIndexer;

import java.text.Collator;
import java.util.Arrays;

public abstract class CollatorSectionIndexer extends DataSetObserver implements SectionIndexer {
	
	public CollatorSectionIndexer() {
		// Sizing from m_sections works because field initializers have already run before this
		// constructor body.
		m_positionCache = new SparseIntArray(m_sections.length);
		m_collator = Collator.getInstance();
		m_collator.setStrength(Collator.PRIMARY);			
	}
	
	public void release() {
		m_sections = null;
		if (m_positionCache != null) {
		   m_positionCache.clear();
			m_positionCache = null;			
		}
		m_collator = null;		
	}
	
	/**
	 * Only the first character of key1 is compared against the whole of key2; an empty key1 is
	 * compared as a single space.
	 */
	private final int compareKeys(String key1, String key2) {
		return m_collator.compare((key1.length() > 0) ? String.valueOf(key1.charAt(0)) : " ", key2);
	}
	
   @Override
	public Object[] getSections() {		
		return m_sections;
	}
	
   public abstract int getItemCount();

   public abstract String getItemText(int position);
	
	@Override
	public int getPositionForSection(int sectionIndex) {
		
	   // Out-of-range indices are clamped: -3 becomes 0, and any index past the end becomes the
	   // last section.
	   if (sectionIndex < 0) {
			sectionIndex = 0;
		} else if (sectionIndex >= m_sections.length) {
			sectionIndex = m_sections.length - 1;
		}
		int start = 0;
		int count = getItemCount();
		int end = count;
		int pos = 0;
		String sLetter = m_sections[sectionIndex];
		pos = m_positionCache.get(sLetter.charAt(0), -1);
		if (pos >= 0) {
			return pos;			
		} else if (sectionIndex > 0) {
			final String sLetterPred = m_sections[sectionIndex - 1];
			pos = m_positionCache.get(sLetterPred.charAt(0), -1);
			if (pos >= 0) {
				start = pos;			
			}
		}
		// Lower-bound search: a match moves end down to pos so the first matching item wins. With
		// items 4 to 6 matching in 10 items, the search goes pos 5 (match, end 5), pos 2 (less,
		// start 3), pos 4 (match, end 4), pos 3 (less, start 4), and returns 4.
		pos = (start + end) / 2;
		while (start < end) {			
			int compar = compareKeys(getItemText(pos), sLetter);			
			if (compar == 0) {
				if (start == pos) {
					break;
				} else {
					end = pos;
				}
			} else if (compar < 0) {
				start = pos + 1;
				// If every item sorts before the letter, the result is count, one past the last
				// item.
				if (start >= count) {
					pos = count;					
					break;
				}
			} else {
				end = pos;				
			}
			pos = (start + end) / 2;
		}		
		// The result is cached even when nothing matched, so it is the insertion point for that
		// letter.
		m_positionCache.put(sLetter.charAt(0), pos);      
      return pos;
   }

	
	@Override
	public int getSectionForPosition(int position) {
	    
		String s = getItemText(position);   	
	   
    	// Only the first character is looked up. Arrays.binarySearch expects m_sections in
    	// ascending order, and a negative (not found) result maps to section 0.
    	s = (s.length() > 0) ? s.substring(0, 1) : "";
		int nearest = Arrays.binarySearch(m_sections, s);
		return (nearest >=0) ? nearest : 0; 
   }
	
	   @Override
	public void onChanged() {
		// Any data change makes the cached positions stale.
		m_positionCache.clear();		
   }

   @Override
	public void onInvalidated() {
	   m_positionCache.clear();		
	}
	
	private String[] m_sections = new String[] { "#",
			"", "", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "" };
	private SparseIntArray m_positionCache;
	private Collator m_collator;
}
