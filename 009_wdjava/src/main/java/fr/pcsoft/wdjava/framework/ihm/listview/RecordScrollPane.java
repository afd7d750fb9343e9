/*
 * Shows a windowed view of HyperFile records in a scroll pane. Only the records that fit the
 * visible pages are read into the RecordView, while the scroll bar's maximum is scaled to the
 * total record count, so each scroll step reads just the records entering view. Setup runs init
 * then initialize, or loadFile plus the key setters, which resolve the start, end, search and sort
 * columns, apply the filter, count records, read the first page and register scroll, resize and
 * key listeners. Scroll changes reach onScrollAdjust, which drops elements leaving view and reads
 * neighbours from the file position saved in the boundary element. On a connected file the count
 * may finish asynchronously through countTimer.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDJNIException;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.RequeteHF;
import fr.pcsoft.wdjava.framework.hf.Column;

import java.rmi.RemoteException;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Timer;

public class RecordScrollPane extends JScrollPane
{
  // Délai de base des timers, en ms
  private static final int DELAY_MS = 100;

  protected RecordView recordView = null;

  /**
   * Index 0 holds the start column name, 1 the end column name, 2 the search column name and 3 the
   * sort column name; init replaces the array, so any array given there needs four non-null
   * entries.
   */
  private String[] searchKeys = new String[ 4 ];
  /**
   * Null until loadFile or init runs; most paging methods dereference it without a check.
   */
  protected FichierHyperFile file;
  /**
   * Column along which every read, skip and filter runs; its order defines record indexes.
   */
  protected Column         rangeStart;
  /**
   * Column whose text becomes the displayed string of each element.
   */
  protected Column         rangeEnd;
  /**
   * Optional column whose value is stored with each element as its key value.
   */
  protected Column         keyRecord;
  /**
   * Optional column whose value is also stored per element; while it is set, the single-shot
   * refresh timer exists.
   */
  private Column           refreshRecord;
  /**
   * Set by refreshCount; drives the scroll height, index bounds and last-page arithmetic.
   */
  protected int              totalCount   = 0;
  /**
   * Applied to rangeStart through filtrerObjet whenever it is not empty.
   */
  private WDChaine     filterValue  = new WDChaine();
  /**
   * forward is the reading direction along rangeStart; ready false makes filling and scroll
   * reactions return at once; adjusting is reset by clearRecords and set only through
   * setAdjustingOf.
   */
  private boolean             reversed     = false,
                              forward      = true,
                              ready        = true,
                              adjusting    = false;
  /**
   * Non-null while an asynchronous count is pending; waitForCount spins until it stops or is
   * dropped.
   */
  private Timer countTimer   = null;
  /**
   * False only while this class itself changes the scroll bar maximum or value, readable through
   * isMaxUpdatingOf.
   */
  private boolean             maxUpdating  = true;
  private Timer refreshTimer = null;
  /**
   * Remembers which variant computeLastIndex last computed; scrollUpBy reads it to shrink the
   * deletion on a partial last row.
   */
  boolean        lastPageBoundary = false;

  public RecordScrollPane(RecordView recordList)
  {
    recordView = recordList;
  }

  /**
   * Hands this pane to the ScrollViewport it creates.
   */
  public JViewport newViewport()
  {
    return new ScrollViewport(this);
  }

  public final boolean isReady()
  {
    return ready;
  }

  /**
   * Clears the display, then resolves the file name without case or accents and opens it. An empty
   * name detaches the file. The key, start and end columns come from searchKeys 2, 0 and 1; a
   * missing start or end column sets ready false and returns false, while a missing key column is
   * accepted. Success sets ready true but does not read any record.
   */
  public boolean loadFile(String text) throws WDException
  {
    clearRecords();
    if (!text.equals(""))
    {
      file = WDAPIHF.getFichierSansCasseNiAccent(
          WDAPIChaine.supprimerAccent_fast(text.toLowerCase()));
      // A failed open throws a WDException built from HyperFile error texts instead of returning
      // false.
      if (!file.ouvrir("", 3))
        throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),
                                 WDAPIHF.hErreurInfo(1089).getString(),
                                 true);

      keyRecord = file.getRubriqueNormalisee(searchKeys[2]);
      rangeStart = file.getRubriqueNormalisee(searchKeys[0]);
      rangeEnd = file.getRubriqueNormalisee(searchKeys[1]);
      if ((rangeStart == null) || (rangeEnd == null))
      {
        ready = false;
        return false;
      }
      // The stored filter is reapplied on the newly opened file, matched against the start column.
      if (filterValue != null && !filterValue.opEgal(""))
        file.filtrerObjet(rangeStart, 2, filterValue);
      ready = true;
      return true;
    } else
    {
      file = null;
      ready = false;
      return false;
    }
  }

  public final FichierHyperFile getFile()
  {
    return file;
  }

  public String getFileName()
  {
    String name = "";
    if (file != null)
      name = file.getName();
    return name;
  }

  public Column getKeyRecord()
  {
    return keyRecord;
  }

  public Column getStartRecord()
  {
    return rangeStart;
  }

  /**
   * Prefers the resolved column's display value and falls back to the raw key text while the
   * column is unresolved.
   */
  public String getStartValue()
  {
    String name = "";
    if (rangeStart != null)
      name = rangeStart.getDisplayValue();
    else if (searchKeys != null)
      name = searchKeys[0];
    if (!forward)
      name = "" + name;
    return name;
  }

  /**
   * Always clears the displayed records and the count first. On failure ready becomes false; on
   * success ready is left as it was, so a later loadFile or initialize still decides it.
   */
  public boolean setStartKey(String text)
  {
    clearRecords();
    searchKeys[0] = text;
    rangeStart = null;
    if (file != null)
    {
      boolean reverse = text.startsWith("");
      if (reverse)
        text = text.substring(1, text.length());
      if (!text.equals(""))
      {
        forward = !reverse;
        rangeStart = file.getRubriqueParDefaut(text);
      }
    }
    if (rangeStart == null)
    {
      ready = false;
      return false;
    }
    return true;
  }

  /**
   * An empty name makes the end column the same as the start column; with no file the column stays
   * null and ready becomes false.
   */
  public boolean setEndKey(String text)
  {
    clearRecords();
    searchKeys[1] = text;
    rangeEnd = null;
    if (file != null)
    {
      if (!text.equals(""))
        rangeEnd = file.getRubriqueParDefaut(text);
      else
        rangeEnd = rangeStart;
    }
    if (rangeEnd == null)
    {
      ready = false;
      return false;
    }
    return true;
  }

  public String getEndValue()
  {
    String name = "";
    if (rangeEnd != null)
      name = rangeEnd.getDisplayValue();
    else if (searchKeys != null)
      name = searchKeys[1];
    return name;
  }

  public Column getEndRecord()
  {
    return rangeEnd;
  }

  /**
   * Unlike the range setters this keeps the displayed records. When the new column resolves, each
   * displayed element's saved file position is restored and the column value there is stored back
   * into that element, so stored values follow the new key without a reload.
   */
  public void setSearchKey(String text)
  {
    searchKeys[2] = text;
    keyRecord = null;
    if (file != null && !text.equals(""))
    {
      keyRecord = file.getRubriqueParDefaut(text);
      if (keyRecord != null)
      {
        for (int i = 0; i < recordView.getNbEnregAffiche(); i++)
        {
          int position = recordView.getPositionHFEnreg(i);
          // Elements with no saved position (-1) keep their old stored value.
          if (position != -1)
          {
            file.restaurerPosition(position, 2);
            recordView.setValeurMemoriseeElement(i, keyRecord.getValeur());
          }
        }
      }
    }
  }

  public String getSearchValue()
  {
    String name = "";
    if (keyRecord != null)
      name = keyRecord.getDisplayValue();
    else if (searchKeys != null)
      name = searchKeys[2];
    return name;
  }

  /**
   * Resolving or dropping the sort column creates or discards the refresh timer through
   * updateRefreshTimer.
   */
  public void setSortKey(String text)
  {
    searchKeys[3] = text;
    refreshRecord = null;
    if (file != null && !text.equals(""))
      refreshRecord = file.getRubriqueParDefaut(text);
    updateRefreshTimer();
  }

  public Column getSortRecord()
  {
    return refreshRecord;
  }

  /**
   * Always stores the value. Only with refresh set and a file and start column present is the
   * filter on the start column disabled or reapplied, and only then does it return true.
   */
  public boolean applyValue(WDObjet newValue, boolean refresh)
  {
    if (searchKeys != null) 
      filterValue.setValeur(newValue);
    
    if (refresh && file != null && rangeStart != null)
    {
      if (filterValue.equals(""))
        file.desactiverFiltre();
      else
        file.filtrerObjet(rangeStart, 2, filterValue);
      return true;
    }
    return false;
  }

  public String getValueString()
  {
    String text = "";
    if (searchKeys != null)
      text = filterValue.getString();
    return text;
  }

  /**
   * Falls back to defaultText while no end column is resolved.
   */
  private String getEndText()
  {
    if (rangeEnd != null)
      return rangeEnd.getString();
    return defaultText;
  }

  /**
   * Record orientation chooses the bar whose value and maximum all paging arithmetic reads.
   */
  private final JScrollBar getScrollBar()
  {
    if (recordView.isOrientationVerticale())
      return getVerticalScrollBar();
    return getHorizontalScrollBar();
  }

  public final boolean isAdjusting()
  {
    return adjusting;
  }

  /**
   * Falls back to the pane's own size when the viewport has not been laid out yet and reports
   * zero.
   */
  public int getViewportSize()
  {
    int size = 0;
    if (recordView.isOrientationVerticale())
    {
      size = getViewport().getHeight();
      if (size == 0)
        size = getHeight();
    } else
    {
      size = getViewport().getWidth();
      if (size == 0)
        size = getWidth();
    }
    return size;
  }

  /**
   * Thickness across the scrolling axis, or 0 when the bar is missing or hidden.
   */
  public int getScrollBarSize()
  {
    JScrollBar bar = getScrollBar();
    int size = 0;
    if (bar != null && bar.isVisible())
    {
      if (recordView.isOrientationVerticale())
        size = bar.getWidth();
      else
        size = bar.getHeight();
    }
    return size;
  }

  /**
   * True when the viewport is shorter than all full rows but the last plus percent of one element.
   * Element height 20 and viewport 90 give 5 pages; percent 50 gives 80 + 10 = 90, not exceeded;
   * percent 60 gives 92, so true.
   */
  private boolean isBeyondPage(int percent)
  {
    return getViewportSize() < (getPageCount() - 1)
      * recordView.getHauteurElement() + recordView.getHauteurElement()
      * percent / 100;
  }

  /**
   * Element rows the viewport can show, counting a partly visible row: 90 / 20 rounds up to 5.
   */
  public int getPageCount()
  {
    return (int) Math.ceil((double) getViewportSize()
      / (double) recordView.getHauteurElement());
  }

  /**
   * Only ever switches AS_NEEDED to ALWAYS, once more records exist than one viewport of rows
   * holds; it never switches back.
   */
  private void updateScrollPolicy()
  {
    if (recordView.isOrientationVerticale())
    {
      if (getVerticalScrollBarPolicy() == JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
        && totalCount > computeLastIndex(false))
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    } else
    {
      if (getHorizontalScrollBarPolicy() == JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
        && totalCount > computeLastIndex(false))
        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    }
  }

  /**
   * Rows needed for all records times the element height: 23 records in 4 columns of height 20
   * give ceil(5.75) = 6 rows, so 120.
   */
  private int computeScrollHeight()
  {
    return (int) Math.ceil((double) totalCount
      / (double) recordView.getNbMaxColonneVisible())
      * recordView.getHauteurElement();
  }

  /**
   * Converts the bar value in pixels to a row, rounding to nearest, then to a record index: value
   * 50 with height 20 gives row 3, index 12 with 4 columns.
   */
  public int getFirstVisibleIndex()
  {
    return (int) Math.round(getScrollBar().getValue()
      / (double) recordView.getHauteurElement())
      * recordView.getNbMaxColonneVisible();
  }

  /**
   * Number of records the viewport can hold, capped by totalCount. With 23 records, 4 columns and
   * 5 pages, false gives 20; true treats the last row as partial, 4 * 4 + 3 = 19. Also records the
   * chosen variant in lastPageBoundary.
   */
  public int computeLastIndex(boolean atEnd)
  {
    int end = 0;
    if (atEnd)
    {
      lastPageBoundary = true;
      end = (getPageCount() - 1) * recordView.getNbMaxColonneVisible()
        + computeColumnsInPage();
    } else
    {
      lastPageBoundary = false;
      end = getPageCount() * recordView.getNbMaxColonneVisible();
    }
    return Math.min(end, totalCount);
  }

  /**
   * Records in the last row: 23 % 4 = 3, while an exact multiple yields a full row instead of 0.
   */
  private int computeColumnsInPage()
  {
    int rem = totalCount % recordView.getNbMaxColonneVisible();
    return rem == 0 ? recordView.getNbMaxColonneVisible() : rem;
  }

  /**
   * Does nothing until ready. A max of 0 reloads from the first record, a window at the end
   * reloads backward from the last record, and otherwise the gap between max and value is treated
   * as a number of rows to scroll.
   */
  private void onScrollAdjust(JScrollBar scrollBar, int max, int value)
  {
    if (!ready)
      return;
    recordView.setSelectionParProgrammation(true);
    if (value == max)
      return;
    if (max == 0)
    {
      recordView.supprimerEnreg(recordView.getNbEnregAffiche(), false);
      file.lireRecord(rangeStart, forward, true, 8192);
      fillRecords(true, true);
    } else if (isAtEnd())
    {
      recordView.supprimerEnreg(recordView.getNbEnregAffiche(), false);
      file.lireRecord(rangeStart, !forward, true, 8192);
      fillRecords(false, false);
    } else if (value < max)
      scrollDownBy(max - value);
    else if (value > max)
      scrollUpBy(value - max);
    // Selection changes made during the reload are marked as programmatic only up to here; the
    // refresh timer then restarts.
    recordView.setSelectionParProgrammation(false);
    restartRefreshTimer();
  }

  /**
   * Positions the file on the last displayed record, drops up to amount * columns elements and
   * skips forward so filling resumes after the last record kept. Amount 2 with 4 columns gives 8;
   * if only 5 elements were removed the skip is 8 - 5 + 1 = 4 records.
   */
  private void scrollDownBy(int amount)
  {
    int records = amount * recordView.getNbMaxColonneVisible();
    if (!recordView.isVide())
    {
      int position = recordView.getPositionHFEnreg(recordView.getNbEnregAffiche() - 1);
      file.restaurerPosition(position, 2);
      int deleted = recordView.supprimerEnreg(records, true);
      records = records - deleted + 1;
      file.lireSuivant(rangeStart, forward, true, records, 0);
    }
    fillRecords(true, true);
  }

  /**
   * Positions on the first displayed record, drops elements and reads backward, then fills by
   * inserting at the head. After a last-page computation fewer elements go, because the last row
   * was partial: 23 records, 4 columns and 5 pages give min(4, 20) - (4 - 3) = 3 deleted for one
   * row.
   */
  private void scrollUpBy(int amount)
  {
    int records = amount * recordView.getNbMaxColonneVisible();
    int deleted = records;

    if (lastPageBoundary)
    {
      int lastPageIndex = Math.min(deleted,
        getPageCount() * recordView.getNbMaxColonneVisible());
      deleted = lastPageIndex
        - (recordView.getNbMaxColonneVisible() - computeColumnsInPage());
    }
    if (!recordView.isVide())
    {
      int headPosition = recordView.getPositionHFEnreg(0);
      file.restaurerPosition(headPosition, 2);
      recordView.supprimerEnreg(deleted, false);
      file.lireSuivant(rangeStart, !forward, true, records, 0);
    }
    fillRecords(false, true);
  }

  /**
   * Only stores configuration; columns are resolved and records read later in initialize. The
   * searchKeys array is kept by reference.
   */
  public void init(String path, String[] searchKeys, String filterValue,
                   boolean reversed, boolean forward)
  {
    file = WDAPIHF.getFichierSansCasseNiAccent(path);
    this.searchKeys = searchKeys;
    this.filterValue.setValeur(filterValue);
    this.reversed = reversed;
    this.forward = forward;
  }

  /**
   * Works only while ready is already true: runs a query that has not run yet, resolves each
   * column still null by name, applies the filter, counts, reads the first record and fills the
   * view. The listener registration runs on every call, so each call adds another set of
   * listeners.
   */
  public void initialize() throws WDException
  {
    if (ready)
    {
      if (file.isRequete()
        && !((RequeteHF) file).isExecutee()
        && !((RequeteHF) file).executer("", 0, null))
        throw new WDException(WDAPIHF.hErreurInfo(1070).getString(),
                                 WDAPIHF.hErreurInfo(1089).getString(),
                                 true);

      if (rangeStart == null)
        if (searchKeys[0].equals(""))
          rangeStart = file.getRubriqueDefaut();
        else
          rangeStart = file.getRubriqueByName(searchKeys[0]);
      if (rangeEnd == null)
        if (!searchKeys[1].equals(searchKeys[0]))
          rangeEnd = file.getRubriqueByName(searchKeys[1]);
        else
          rangeEnd = rangeStart;
      if (keyRecord == null && !searchKeys[2].equals(""))
        keyRecord = file.getRubriqueByName(searchKeys[2]);
      if (refreshRecord == null && !searchKeys[3].equals(""))
      {
        refreshRecord = file.getRubriqueByName(searchKeys[3]);
        updateRefreshTimer();
      }

      if (!filterValue.opEgal(""))
        file.filtrerObjet(rangeStart, 2, filterValue);

      // Counting comes first so the scroll maximum, and so computeLastIndex, is right before
      // fillRecords reads.
      refreshCount();
      file.lireRecord(rangeStart, forward, true, 0);
      fillRecords(true, true);
      ready = true;
      restartRefreshTimer();
    }

    updateScrollPolicy();
    getScrollBar().addAdjustmentListener(new ScrollAdjustmentListener(this));
    addComponentListener(new ResizeHandler(this));
    recordView.getCompPrincipal().addKeyListener(new KeyHandler(this));
  }

  /**
   * Adds elements from the current file position. down false reads against forward and inserts
   * each element at index 0; down with start appends at the end; down without start inserts at the
   * loop index. It stops when one more row would exceed the page count, after computeLastIndex
   * records, or at the end of the file. A file already at its end on entry hands over to
   * fillFromEnd.
   */
  private void fillRecords(boolean start, boolean down)
  {
    if (!ready)
      return;
    if (!file.isFin())
    {
      boolean read = forward;
      if (!down)
        read = !forward;
      int count = computeLastIndex(isAtEnd());
      int pages = getPageCount();
      for (int page = 0; recordView.getNbLigneAfficheApresAjout(1) <= pages
        && page < count; page++)
      {
        // The first pass uses the record the caller already positioned on; later passes step one
        // record.
        if (page > 0)
          file.lireSuivant(rangeStart, read, true, 1L, 0);
        if (file.isFin())
          return;

        // The saved position is stored in the element so later scrolls and key changes can return
        // to this exact record.
        int nPos = file.sauvegarderPosition(rangeStart);
        int position = 0;
        if (down)
        {
          if (start)
            position = recordView.getNbEnregAffiche();
          else
            position = page;
        }
        
        String end = rangeEnd.getString();
        String key = null;
        if (keyRecord != null)
          key = keyRecord.getString();
        WDObjet value = null;
        if (refreshRecord != null) 
        {
          value = refreshRecord.getValeur();
          recordView.ajouterEnreg(end, key, value, position, nPos);
        } else
          recordView.ajouterEnreg(end, key, position, nPos);
      }
    } else
      fillFromEnd(start);
  }

  /**
   * Refills when reading ran past the end. An empty view with start set counts the records below
   * the window from the bar geometry, reads back from the last record by that many, then fills
   * downward: maximum 200, value 100, visible 60, height 20 and 4 columns give 40 / 20 * 4 = 8.
   * With start false it reads from the first record, skips the first visible index minus one, and
   * fills upward. A non-empty view with start set is left alone.
   */
  private void fillFromEnd(boolean start)
  {
    if (recordView.isVide() && start)
    {
      JScrollBar bar = getScrollBar();
      int position = (bar.getMaximum() - bar.getValue() - bar.getVisibleAmount())
        / recordView.getHauteurElement()
        * recordView.getNbMaxColonneVisible();
      file.lireRecord(rangeStart, !forward, true, 0);
      if (file.isFin())
      {
        clearRecords();
        return;
      }
      if (position > 0)
        file.lireSuivant(rangeStart, !forward, true, position, 0);
      fillRecords(true, true);
    } else if (!start)
    {
      int top = getFirstVisibleIndex() - 1;
      file.lireRecord(rangeStart, forward, true, 0);
      if (file.isFin())
      {
        clearRecords();
        return;
      }
      if (top > 0)
        file.lireSuivant(rangeStart, forward, true, top, 0);
      fillRecords(false, false);
    }
  }

  /**
   * Does nothing until ready. A bar whose maximum is at most one past its value refills from the
   * end; otherwise the display grows by reading one record past the last element or shrinks one
   * element at a time to the capacity, keeping at least one.
   */
  private void adjustRecordCount()
  {
    if (!ready)
      return;
    if (getScrollBar().getMaximum() <= getScrollBar().getValue() + 1)
    {
      fillFromEnd(true);
      return;
    }
    int records = recordView.getNbEnregAffiche();
    int maxRecords = computeLastIndex(isAtEnd());
    if (records < maxRecords)
    {
      int position = recordView.getPositionHFEnreg(recordView.getNbEnregAffiche() - 1);
      file.restaurerPosition(position, 2);
      file.lireSuivant(rangeStart, forward, true, 1L, 0);
      fillRecords(true, true);
      restartRefreshTimer();
    } else
    {
      while (records > maxRecords && recordView.getNbEnregAffiche() > 1)
      {
        recordView.supprimerEnreg(1, false);
        records = recordView.getNbEnregAffiche();
      }
    }
  }

  /**
   * Resets the count, scroll maximum, adjusting flag and file selection along with the elements.
   */
  private void clearRecords()
  {
    recordView.supprimerEnreg(recordView.getNbEnregAffiche(), true);
    totalCount = 0;
    adjusting = false;
    getScrollBar().setMaximum(0);
    recordView.getModeleSelectionFichier().clearSelectedIndices();
  }

  /**
   * Recounts, then for a non-negative index reloads from the start of that index's row: index 10
   * with 4 columns becomes 8, at pixel row 2 * 20 = 40. Within one element height of the current
   * value it fills in place; otherwise it only sets the bar value.
   */
  public void scrollToIndex(int index)
  {
    recordView.setSelectionParProgrammation(true);
    if (file != null && rangeStart != null)
    {
      refreshCount();
      if (index >= 0)
      {
        recordView.supprimerEnreg(recordView.getNbEnregAffiche(), true);
        file.lireRecord(rangeStart, forward, true, 0);
        index = index - (index % recordView.getNbMaxColonneVisible());
        if (index > 0)
          file.lireSuivant(rangeStart, forward, true, index, 0);
        int position = (int) Math.floor((double) index
          / recordView.getNbMaxColonneVisible())
          * recordView.getHauteurElement();
        if (Math.abs(position - getScrollBar().getValue())
          < recordView.getHauteurElement())
        {
          fillRecords(true, true);
          restartRefreshTimer();
        } else
          setScrollPosition(position, true);
        updateScrollPolicy();
      }
    }
    recordView.setSelectionParProgrammation(false);
  }

  /**
   * Setting the maximum is clamped by the bar to its maximum minus the visible amount.
   */
  public void scrollToEnd()
  {
    JScrollBar bar = getScrollBar();
    bar.setValue(bar.getMaximum());
  }

  /**
   * maxUpdating is false only for the setMaximum call, marking the change as made by this class.
   */
  public void setScrollMax(int max)
  {
    maxUpdating = false;
    getScrollBar().setMaximum(max);
    maxUpdating = true;
  }

  /**
   * True when the visible window reaches the bar maximum, including an empty bar whose maximum is
   * 0.
   */
  private boolean isAtEnd()
  {
    JScrollBar bar = getScrollBar();
    return bar.getValue() + bar.getVisibleAmount() >= bar.getMaximum();
  }

  /**
   * The immediate path leaves maxUpdating true and does not restart the refresh timer; the other
   * path marks the change as self-made and restarts the timer.
   */
  public void setScrollPosition(int position, boolean immediate)
  {
    if (immediate)
      getScrollBar().setValue(position);
    else
    {
      maxUpdating = false;
      getScrollBar().setValue(position);
      restartRefreshTimer();
      maxUpdating = true;
    }
  }

  /**
   * Searches the key column for the value from a saved position and restores that position at the
   * end. When isDebut reports true after the search, locateRecord repositions and selects,
   * switching key first if the key column differs from the start column; otherwise the selection
   * is cleared.
   */
  public void setRecordValue(WDObjet value)
  {
    if (keyRecord != null)
    {
      if (!ready)
        recordView.getModeleSelectionFichier().clearSelectedIndices();
      int position = file.sauvegarderPosition(keyRecord);
      file.rechercher(keyRecord, value, forward, true, 0);
      file.annulerRecherche(rangeStart);
      if (file.isDebut())
        locateRecord(rangeStart != keyRecord, true);
      else
        recordView.getModeleSelectionFichier().clearSelectedIndices();
      file.restaurerPosition(position, 0);
    }
  }

  /**
   * Always clears the selection first, then for an in-range index selects the visible element
   * directly, or selects it and scrolls to the end when it lies in the last window, or scrolls to
   * its row and selects its column: index 10, 4 columns, height 20 give value 40 and column 2.
   */
  public void selectIndex(int index)
  {
    recordView.getModeleSelectionFichier().clearSelectedIndices();
    int totalRecords = getCount();
    if (index >= 0 && index < totalRecords)
    {
      int from = getFirstVisibleIndex();
      if (index >= from && index < from + recordView.getNbEnregAffiche())
        recordView.getModeleSelectionFichier().selectRangeProgrammatically(index
          - from, index - from);
      else if (index >= totalRecords - computeLastIndex(true))
      {
        recordView.getModeleSelectionFichier().setIndices(new int[] { index });
        scrollToEnd();
      } else
      {
        setScrollPosition(
          (int) Math.floor((double) index
            / recordView.getNbMaxColonneVisible())
            * recordView.getHauteurElement(),
          true);
        int position = index % recordView.getNbMaxColonneVisible();
        recordView.getModeleSelectionFichier().selectRangeProgrammatically(position,
          position);
      }
    }
  }

  /**
   * Turns the current record into an index along the start column. The file returns a position
   * scaled to 1000, reversed when reading backward and scaled to totalCount: 250 of 400 records
   * gives 100, then 99 forward. Below 1000 the exact count is taken by walking back to the first
   * record. A record in the last window is handled by scrolling to the end; others refill from the
   * start of their row. Returns the index, or -1 when the file reports a negative position.
   */
  public int locateRecord(boolean keepKey, boolean select)
  {
    if (keepKey)
      file.changerCle(rangeStart, 16384);

    int position = file.getPositionCourante(rangeStart, 1041);
    if (!forward)
      position = 1000 - position;
    if (position > -1)
    {
      position = position * totalCount / 1000;
      if (forward)
        position--;
      else
        position++;
      boolean check = false;
      if (position < 1000)
      {
        int currentPosition = file.sauvegarderPosition(rangeStart);
        int count = 0;
        file.lireSuivant(rangeStart, !forward, true, 1L, 0);
        while (!file.isFin())
        {
          count++;
          file.lireSuivant(rangeStart, !forward, true, 1L, 0);
        }
        position = count;
        file.restaurerPosition(currentPosition, 0);
        check = true;
      }

      // Record lies in the last window, so the index is taken from the end: by walking forward to
      // the end and counting down from totalCount - 1 when only approximate, or as the exact count
      // otherwise.
      if (position + recordView.getNbEnregAffiche() > totalCount)
      {
        int offset = totalCount - 1;
        if (position >= 1000)
        {
          int currentPosition = file.sauvegarderPosition(rangeStart);
          while (true)
          {
            file.lireSuivant(rangeStart, forward, true, 1L, 0);
            if (file.isFin())
            {
              file.restaurerPosition(currentPosition, 0);
              break;
            }
            offset--;
          }

        } else
          offset = position;
        // A bar whose window covers its whole range reloads everything from the first record;
        // otherwise the view is moved to the end.
        if (getScrollBar().getVisibleAmount() == getScrollBar().getMaximum())
        {
          recordView.supprimerEnreg(recordView.getNbEnregAffiche(), true);
          file.lireRecord(rangeStart, forward, true, 0);
          if (file.isFin())
            clearRecords();
          else
            fillRecords(true, true);
        } else if (isAtEnd())
          onScrollAdjust(getScrollBar(), computeScrollHeight(),
            getScrollBar().getValue());
        else
          scrollToEnd();
        int index = offset;
        // Selection uses the index relative to the first visible record and is skipped when that
        // falls outside the displayed elements.
        offset = index - getFirstVisibleIndex();
        if (select && offset >= 0 && recordView.getNbEnregAffiche() > offset)
          recordView.getModeleSelectionFichier().setSelectionInterval(offset, offset);
        return index;
      }
      // With an exact count the file steps back to the start of the record's row so the refill
      // lines up with whole rows: position 10 with 4 columns steps back 2.
      if (check)
      {
        int remainder = position % recordView.getNbMaxColonneVisible();
        if (remainder > 0)
          file.lireSuivant(rangeStart, !forward, true, remainder, 0);
      }
      recordView.supprimerEnreg(recordView.getNbEnregAffiche(), true);
      fillRecords(true, true);
      setScrollPosition((int) Math.floor((double) position
        / recordView.getNbMaxColonneVisible())
        * recordView.getHauteurElement(), false);
      if (select && recordView.getNbEnregAffiche() > 0)
      {
        int column = position % recordView.getNbMaxColonneVisible();
        recordView.getModeleSelectionFichier().setSelectionInterval(column, column);
      }
      return position;
    }
    return -1;
  }

  /**
   * Returns the displayed element when the index is visible; otherwise reads from the first
   * record, skips index records and builds a new element, which leaves the file positioned there.
   * Out-of-range indexes and a read past the end give null.
   */
  public Object getElementAt(int index)
  {

    if (index >= 0 && index < totalCount)
    {
      int from = getFirstVisibleIndex();
      if (index >= from && index < from + recordView.getNbEnregAffiche())
        return recordView.getElement(index - from);
      file.lireRecord(rangeStart, forward, true, 0);
      if (index > 0)
        file.lireSuivant(rangeStart, forward, true, index, 0);

      if (!file.isFin())
      {
        String end = getEndText();
        String key = null;
        if (keyRecord != null)
          key = keyRecord.getString();
        if (refreshRecord != null)
          return recordView.creerElement(end, key, refreshRecord.getValeur(),
            index);
        return recordView.creerElement(end, key, index);
      }
    }
    return null;
  }

  /**
   * Searches the start column, from the current position when resetSearch is false, then advances
   * once per extra match requested while isDebut reports true. The result is locateRecord's index
   * plus one, or -1 when not ready or nothing matched.
   */
  public int findRecord(String searchValue, boolean resetSearch, int times)
  {
    if (!ready)
      return -1;
    int flags = 0;
    if (!resetSearch)
      flags = 4096;
    file.rechercher(rangeStart, new WDChaine(searchValue), forward, true, flags);
    while (times > 1 && file.isDebut())
    {
      file.lireSuivant(rangeStart, forward, true, 1L, 0);
      times--;
    }
    file.annulerRecherche(rangeStart);
    if (file.isDebut())
    {
      int index = locateRecord(false, false);
      if (index >= 0)
      {
        index++;
        recordView.getModeleSelectionFichier().refreshSelection(getFirstVisibleIndex());
      }
      return index;
    }
    return -1;
  }

  /**
   * Assumes a start column is resolved whenever a file is set.
   */
  public void applyNumber(Integer number)
  {
    if (file != null)
    {
      file.putRecordInfo(number, file.isConnecte());
      if (rangeStart.getRecordInfo() != null)
        rangeStart.getRecordInfo().setRecordInfo(number);
    }
  }

  /**
   * Keeps the timer present exactly while a sort column is set; it fires once, DELAY_MS after its
   * last restart.
   */
  private void updateRefreshTimer()
  {
    if (refreshRecord != null)
    {
      if (refreshTimer == null)
      {
        refreshTimer = new Timer(DELAY_MS, new RefreshListener(this));
        refreshTimer.setRepeats(false);
      }
    } else if (refreshTimer != null)
    {
      refreshTimer.stop();
      refreshTimer = null;
    }
  }

  private void stopRefreshTimer()
  {
    if (refreshTimer != null)
      refreshTimer.stop();
  }

  private void restartRefreshTimer()
  {
    if (refreshTimer != null)
      refreshTimer.restart();
  }

  /**
   * With lire set it pumps the platform's multitask loop until the count timer stops or is
   * dropped; otherwise it returns the count as it stands, possibly partial.
   */
  public int waitForCount(boolean lire)
  {
    if (lire && countTimer != null)
      while (countTimer != null && countTimer.isRunning())
        WDAPIVM.multitache(-1);
    return totalCount;
  }

  public int getCount()
  {
    return totalCount;
  }

  /**
   * Keeps the scroll maximum in step with the new count.
   */
  protected void refreshCount()
  {
    totalCount = (int) countRecords();
    setScrollMax(computeScrollHeight());
  }

  /**
   * Local files are counted directly. On a connection any pending count timer stops first. A query
   * either reports its count while filling or is polled every DELAY_MS with 0 returned for now; a
   * zero or negative fill count starts a 300 ms timer and its absolute value is used. A table
   * either counts directly or moves virtually up to 1000 records: 41 reached gives 42, 0 needs a
   * read to confirm one record, and 1000 or more starts a timer and returns the value plus one as
   * provisional.
   */
  private long countRecords()
  {
    long records = 0;
    // Si le fichier est null, le nombre d'enregistrements est nul
    if (file == null)
      records = 0;
    else if (!file.isConnecte())
      records = file.compterEnregistrements(0, "", null, true);
    else
    {
      stopCountTimer();
      totalCount = 0;
      try
      {
        if (file.isRequete())
        {
          if (file.getRMI().isCanGiveNbEnrWhileFilling(file.getIdFichierAuto()))
          {
            records = file.getRMI().getNbEnrWhileFilling(file.getIdFichierAuto());
            if (records > 0)
              totalCount = (int) records;
            else
            {
              countTimer = new Timer(3 * DELAY_MS,
                  new PageScrollListener(this));
              countTimer.start();
            }
            records = Math.abs(records);
          } else
          {
            countTimer = new Timer(DELAY_MS, new RecordCountPoller(this));
            countTimer.start();
            records = 0;
          }
        } else if (!file.getRMI().isNbEnrNeedParse(file.getIdFichierAuto(),
            rangeStart.getId()))
          records = file.compterEnregistrements(0, "", null, true);
        else
        {
          records = file.getRMI().tableVirtualMove(file.getIdFichierAuto(),
              rangeStart.getId(), 1000L, 2);

          if (records < 1000L)
          {
            if (records == 0)
            {
              // On regarde s'il y a vraiment un enregistrement.
              file.lireRecord(rangeStart, true, true, 16384);
              if (!file.isFin())
                records = 1;
            } else
            {
              records = Math.max(0, records + 1);
            }
          } else
          {
            countTimer = new Timer(3 * DELAY_MS, new VirtualMoveListener(this));
            countTimer.start();
            records++;
          }
        }
      } catch (RemoteException e)
      {
        // Remote and native errors are reported here and the count reached so far is returned.
        WDAPISQL.erreurRMI(WDAPIHF.getDerniereFonctionHF(), e);
      } catch (WDJNIException e)
      {
        WDAPISQL.erreurJNI(e);
      }
    }
    return records;
  }

  /**
   * Dropping the reference, not just stopping it, is what ends the loop in waitForCount.
   */
  private void stopCountTimer()
  {
    if (countTimer != null)
    {
      countTimer.stop();
      countTimer = null;
    }
  }

  /**
   * These static helpers take the pane explicitly so other classes of the package can reach its
   * private state and operations.
   */
  static boolean isAtEndOf(RecordScrollPane scrollPane)
  {
    return scrollPane.isAtEnd();
  }

  static JScrollBar getScrollBarOf(RecordScrollPane scrollPane)
  {
    return scrollPane.getScrollBar();
  }

  static void adjustRecordCountOf(RecordScrollPane scrollPane)
  {
    scrollPane.adjustRecordCount();
  }

  static void stopCountTimerOf(RecordScrollPane scrollPane)
  {
    scrollPane.stopCountTimer();
  }

  static int computeScrollHeightOf(RecordScrollPane scrollPane)
  {
    return scrollPane.computeScrollHeight();
  }

  static boolean setAdjustingOf(RecordScrollPane scrollPane,
                                boolean adjusting)
  {
    // Returns the value just assigned.
    return scrollPane.adjusting = adjusting;
  }

  static boolean isReversedOf(RecordScrollPane scrollPane)
  {
    return scrollPane.reversed;
  }
  
  static boolean isMaxUpdatingOf(RecordScrollPane scrollPane)
  {
    return scrollPane.maxUpdating;
  }
  
  static void onScrollAdjustOf(RecordScrollPane scrollPane,
                               JScrollBar scrollBar, int max, int value)
  {
    scrollPane.onScrollAdjust(scrollBar, max, value);
  }
  
  static boolean isReadyOf(RecordScrollPane scrollPane)
  {
    return scrollPane.ready;
  }

  static boolean isBeyondPageOf(RecordScrollPane scrollPane,
                                int percent)
  {
    return scrollPane.isBeyondPage(percent);
  }

  /**
   * Built once at class load from a decoded character array; getEndText returns it when no end
   * column is resolved.
   */
  private static final String defaultText = unscrambleText(scrambleChars(""));

  private static char[] scrambleChars(String s) 
  {
    char chars[] = s.toCharArray();
    // Only an array shorter than two chars gets its first char XORed with 'o'; longer strings pass
    // through unchanged.
    if(chars.length < 2)
      chars[0] ^= 'o';
    return chars;
  }

  // Décodage des chaînes de la classe par XOR sur une clé de 5 caractères
  private static String unscrambleText(char chars[])
  {
    int length;
    char buffer[];
    length = (buffer = chars).length;
    // The argument array is rewritten in place, each char XORed with a mask picked by index % 5,
    // so index 7 uses the third mask, '$'.
    for(int index = 0; index < length; index++)
    {
      char cChar = buffer[ index ];
      int mask;
      switch(index % 5)
      {
        case 0:
          mask = '\'';
          break;

        case 1:
          mask = '\026';
          break;

        case 2:
          mask = '$';
          break;

        case 3:
          mask = 'Z';
          break;

        default:
          mask = 'o';
          break;
      }
      buffer[ index ] = (char)(cChar ^ mask);
    }

    // Interned, so equal decoded results share one String instance.
    return (new String(chars)).intern();
  }
}
