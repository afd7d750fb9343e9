/*
 * Extends list navigation with a selection model kept relative to the first displayed record.
 * Selection indices in getModeleSelectionFichier() are the row minus getHeaderCount(), and rows
 * outside the displayed window are tracked as offscreen entries by absolute index. Preferred size,
 * view origin and scroll targets are all derived from the scroll bar value in pixels and the band
 * height. load registers the scroll, resize and key listeners; adjustVisibleRows then reads or
 * removes records until the displayed count matches what fits. Methods that select rows from code
 * set the source's programmatic-selection flag and restore the previous value in a finally block.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.util.SelectionNotifier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

public class SelectionPagedScroll extends ListNavigator {

    /**
     * Set from package listeners through setHasSelectionOf and cleared by resetPosition.
     */
    private boolean hasSelection = false;

    /**
     * Message texts used by the errors raised in removeSelectedRows.
     */
    private static String[] labels = new String[] {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")) };

    public SelectionPagedScroll(LiaisonFichier liaison) {
        super(liaison);
    }

    /**
     * Uses a SelectionViewport with selection-aware mouse listeners.
     */
    public JViewport createListViewport() {
        JViewport viewport = new SelectionViewport(this);
        viewport.addMouseListener(new SelectionMouseListener(this));
        viewport.addMouseMotionListener(new SelectionMouseMotionListener(this));
        return viewport;
    }

    /**
     * Preferred length along the scroll axis is the full band length minus half a band, with the
     * half computed by integer division. Example: 25 records, 4 per band, 20 px bands gives 7 × 20
     * − 10 = 130.
     */
    protected final void computePreferredSize(Dimension size) {
        int flag = ListBinding.branchFlag;
        int value = (int) Math.ceil((double) this.getCount()
                / source.getNbMaxColonneVisible())
                * source.getHauteurElement()
                - source.getHauteurElement() / 2;
        if (source.isOrientationVerticale()) {
            size.height = value;
            if (flag != 0)
                size.width = value;
        } else {
            size.width = value;
        }
        // When WDObjet.controlFlag is non-zero, branchFlag is raised by one, which moves later
        // calls onto their non-zero paths.
        if (WDObjet.controlFlag != 0)
            ListBinding.branchFlag = flag + 1;
    }

    /**
     * The origin stays 0 unless the bar is at its end and not at 0. In that case it is pageIndex ×
     * band height minus the visible extent, clamped at 0. Example: a 130 px extent with 20 px
     * bands gives page index 7, so 140 − 130 = 10.
     */
    protected final void computeViewPosition(Point position) {
        int flag = ListBinding.branchFlag;
        if (!this.isReversed() || this.getScrollBar().getValue() == 0) {
            if (source.isOrientationVerticale()) {
                position.y = 0;
                if (flag == 0)
                    return;
            }

            position.x = 0;
            if (flag == 0)
                return;
        }

        if (source.isOrientationVerticale()) {
            position.y = Math.max(
                    0,
                    this.getPageIndex() * source.getHauteurElement()
                            - this.getVisibleSize());
            if (flag == 0)
                return;
        }

        position.x = Math.max(
                0,
                this.getPageIndex() * source.getHauteurElement()
                        - this.getVisibleSize());
    }

    /**
     * Copies the bar value to the coordinate on the scroll axis.
     */
    protected final void getViewPosition(Point position) {
        if (source.isOrientationVerticale()) {
            position.y = this.getScrollBar().getValue();
            if (ListBinding.branchFlag == 0)
                return;
        }
        position.x = this.getScrollBar().getValue();
    }

    /**
     * Only changes an as-needed policy to always, and only when more records exist than fit; the
     * policy is never changed back here.
     */
    protected void updateScrollBarPolicy() {
        if (source.isOrientationVerticale()) {
            if (this.getVerticalScrollBarPolicy() != ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED)
                return;
            if (this.getCount() <= this.getVisibleCount(false)) {
                return;
            }
            this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            if (ListBinding.branchFlag == 0)
                return;
        }
        if (this.getHorizontalScrollBarPolicy() == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
                && this.getCount() > this.getVisibleCount(false)) {
            this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
    }

    /**
     * Counts the records past the visible window: the pixels left after value plus extent, divided
     * by band height in integer steps, times items per band. Example: max 140, value 40, extent
     * 60, 20 px bands, 4 per band gives 40 / 20 × 4 = 8.
     */
    protected int computeInitialOffset() {
        JScrollBar scrollBar = this.getScrollBar();
        return (scrollBar.getMaximum() - scrollBar.getValue() - scrollBar
                .getVisibleAmount())
                / source.getHauteurElement()
                * source.getNbMaxColonneVisible();
    }

    public final boolean hasSelectionFlag() {
        return this.hasSelection;
    }

    /**
     * True when the visible extent is smaller than all bands but the last plus row percent of one
     * band. Example: page index 7, 20 px bands, row 50 gives 6 × 20 + 10 = 130, so an extent of
     * 129 passes.
     */
    private boolean isPastThreshold(int row) {
        return this.getVisibleSize() < (this.getPageIndex() - 1)
                * source.getHauteurElement() + source.getHauteurElement() * row
                / 100;
    }

    public void load() throws WDException {
        super.load();
        // After the base load, registers listeners for bar adjustments, component resizes and keys
        // on the source's main component.
        this.getScrollBar().addAdjustmentListener(new ScrollListener(this));
        this.addComponentListener(new ComponentResizeListener(this));
        source.getCompPrincipal().addKeyListener(new KeyNavigationListener(this));
    }

    protected void adjustVisibleRows() {
        int flag = ListBinding.branchFlag;
        // An inactive binding is left untouched.
        if (!this.isActive())
            return;

        boolean programmation = source.isSelectionParProgrammation();
        // The record changes below are flagged as programmatic, and the caller's value is restored
        // in finally even if a read throws.
        source.setSelectionParProgrammation(true);
        try {
            // A bar at or within one pixel of its maximum is treated as the end, and the list is
            // moved to that edge.
            if (this.getScrollBar().getMaximum() <= this.getScrollBar()
                    .getValue() + 1) {
                this.moveToEdge(true);
                return;
            }

            int displayCount = source.getNbEnregAffiche();
            int visibleCount = this.getVisibleCount(this.isReversed());
            // Too few rows are displayed: reposition on the last displayed row and read one more
            // record in the current key and direction.
            if (displayCount < visibleCount) {
                int pos = this.getLastRowPosition();
                if (pos >= 0) {
                    this.query.moveTo(pos, 2);
                    this.query.read(this.startKey,
                            this.ascending, true, 1L,
                            0);
                }

                this.applyChanges(true, true);
                this.onLoadComplete();
            }

            if (displayCount > visibleCount) {
                // Too many rows are displayed: remove them one at a time, always keeping at least
                // one.
                while (displayCount > visibleCount
                        && source.getNbEnregAffiche() > 1) {
                    this.removeRecords(1, false);
                    displayCount = source.getNbEnregAffiche();
                    // With branchFlag non-zero, only one record is removed per call.
                    if (flag != 0)
                        break;
                }
            }

            // Realigns the selection indices with the first displayed row after the window
            // changed.
            source.getModeleSelectionFichier().setOffset(this.getHeaderCount());
        } finally {
            source.setSelectionParProgrammation(programmation);
        }
    }

    protected void resetPosition() {
        super.resetPosition();
        this.hasSelection = false;
        // Also clears the selection model, since its indices relate to the old window.
        source.getModeleSelectionFichier().reset();
    }

    public void setScrollMaximum(int value) {
        // ready is false only while the maximum changes and is set back to true in finally, even
        // when setMaximum throws.
        this.ready = false;
        try {
            super.setScrollMaximum(value);
        } finally {
            this.ready = true;
        }
    }

    public void onSelectionChanged(boolean direct) {
        // Only a direct change while the bar is at its end moves the selection within the scroll
        // range; every other case scrolls to the end.
        if (this.isReversed() && direct) {
            this.moveSelection(this.getMaxScrollValue(), this.getScrollBar()
                    .getValue());
            if (ListBinding.branchFlag == 0)
                return;
        }

        this.scrollToEnd();
    }

    public void scrollTo(int value, boolean direct) {
        int flag = ListBinding.branchFlag;
        // A direct scroll only moves the bar. Otherwise the move runs with ready cleared and is
        // followed by onLoadComplete.
        if (direct) {
            super.scrollTo(value, direct);
            if (flag == 0)
                return;
        }

        this.ready = false;
        try {
            super.scrollTo(value, direct);
            this.onLoadComplete();
        } finally {
            this.ready = true;
        }
    }

    public boolean selectObject(WDObjet object) {
        boolean result = super.selectObject(object);
        // A failed selection clears the selection model so no earlier selection remains
        // highlighted.
        if (!result)
            source.getModeleSelectionFichier().reset();
        return result;
    }

    public void selectRow(int row, boolean select, boolean firstOnly) {
        int flag = ListBinding.branchFlag;
        boolean programmation = source.isSelectionParProgrammation();
        source.setSelectionParProgrammation(true);
        try {
            // Each call starts from an empty selection, so at most one row ends up selected.
            source.getModeleSelectionFichier().reset();

            int totalCount = this.getCount();
            if (row >= 0 && row < totalCount) {
                int pos = this.getHeaderCount();
                // With firstOnly, only the first displayed row counts as already shown; otherwise
                // any row in the displayed window does.
                if (firstOnly && row == pos || !firstOnly && row >= pos && row < pos
                        + source.getNbEnregAffiche()) {
                    if (!select)
                        return;
                    source.getModeleSelectionFichier().selectRange(row - pos, row - pos);
                    if (flag == 0)
                        return;
                }

                // Rows inside the last screenful are reached by scrolling to the end and selecting
                // them relative to the new first row.
                if (row >= totalCount - this.getVisibleCount(true)) {
                    this.scrollToEnd();
                    if (!select)
                        return;
                    row -= this.getHeaderCount();
                    source.getModeleSelectionFichier().selectRange(row, row);
                    if (flag == 0)
                        return;
                }

                // Any other row is reached by scrolling to its band, where it becomes the row's
                // position within that band. Example: row 37, 4 per band, 20 px bands scrolls to
                // floor(9.25) × 20 = 180 and selects index 1.
                this.scrollTo((int) Math.floor((double) row
                        / source.getNbMaxColonneVisible())
                        * source.getHauteurElement(),
                        true);
                if (select) {
                    row %= source.getNbMaxColonneVisible();
                    source.getModeleSelectionFichier().selectRange(row, row);
                }
            }
        } finally {
            source.setSelectionParProgrammation(programmation);
        }
    }

    public int findOffset(boolean strict, boolean normalize) {
        boolean programmation = source.isSelectionParProgrammation();
        source.setSelectionParProgrammation(true);
        try {
            int value = super.findOffset(strict, normalize);
            // A negative result means nothing was found and leaves the selection untouched.
            if (value >= 0) {
                if (this.isReversed()) {
                    int row = value - this.getHeaderCount();
                    // At the end of the list, the found row is selected relative to the first
                    // displayed row, but only when normalize is set and the row lies inside the
                    // displayed window.
                    if (!normalize || row < 0
                            || source.getNbEnregAffiche() <= row)
                        return value;
                    source.getModeleSelectionFichier().selectRange(row, row);
                    if (ListBinding.branchFlag == 0)
                        return value;
                }

                if (normalize && source.getNbEnregAffiche() > 0) {
                    // Otherwise the selection index is the found offset modulo the items per band.
                    int row = value % source.getNbMaxColonneVisible();
                    source.getModeleSelectionFichier().selectRange(row, row);
                }
            }

            return value;
        } finally {
            source.setSelectionParProgrammation(programmation);
        }
    }

    public boolean canSelect(int row) {
        // Converts the row to its band's pixel position and scrolls only when that position
        // differs from the bar value by at least one band. Example: row 9, 4 per band, 20 px bands
        // gives 40; with the bar at 30 the gap is 10, so no scroll and false is returned.
        row = (int) Math.floor((double) row / source.getNbMaxColonneVisible())
                * source.getHauteurElement();
        int distance = row - this.getScrollBar().getValue();
        if (Math.abs(distance) >= source.getHauteurElement()) {
            this.scrollTo(row, true);
            return true;
        }
        return false;
    }

    public String getDisplayValue() {
        // With nothing selected, the value is empty rather than the base class's value.
        if (source.getModeleSelectionFichier().isEmpty())
            return "";
        return super.getDisplayValue();
    }

    public String getStoredValue() {
        if (source.getModeleSelectionFichier().isEmpty())
            return "";
        return super.getStoredValue();
    }

    public void selectIndex(int index) {
        // Clearing an already empty selection does nothing and sends no change notification.
        if (index == -1 && source.getModeleSelectionFichier().isEmpty()) {
            return;
        }
        super.selectIndex(index);
        SelectionNotifier.notifyChanged();
    }

    public void addSelectedRows(int[] rows) {
        int flag = ListBinding.branchFlag;
        // Incoming rows are 1-based. Each in-range row that is not yet selected is added as a
        // window index when displayed and as an offscreen absolute index otherwise. Example: row 5
        // with the first displayed row at 2 becomes index 2.
        int count = rows.length;
        int pos = this.getHeaderCount();
        int totalCount = this.getCount();

        int idx = 0;
        while (idx < count) {
            int row = rows[idx] - 1;
            if (!source.getModeleSelectionFichier().isSelected(row)
                    && row >= 0
                    && row < totalCount) {
                if (row >= pos
                        && row < pos + source.getNbEnregAffiche()) {
                    source.getModeleSelectionFichier().addSelectionInterval(row - pos,
                            row - pos);
                    if (flag != 0)
                        source.getModeleSelectionFichier().addOffscreen(row);
                } else {
                    source.getModeleSelectionFichier().addOffscreen(row);
                }
            }

            idx++;
            // With branchFlag non-zero, only the first entry is processed.
            if (flag != 0)
                return;
        }
    }

    /**
     * Incoming rows are 1-based. In-range rows are removed from the window or from the offscreen
     * set, and 0 clears the whole selection. Other values raise an error: labels[1] and labels[2]
     * with the control name and row for an empty list, or labels[0] with row, name and total
     * otherwise.
     */
    public void removeSelectedRows(int[] rows) {
        int flag = ListBinding.branchFlag;
        int pos = this.getHeaderCount();
        int totalCount = this.getCount();

        int idx = 0;
        while (idx < rows.length) {
            int row = rows[idx] - 1;
            // The labelled block lets each case leave with break handled and go on to the next
            // entry.
            handled: {
                if (row >= 0 && row < totalCount) {
                    if (row >= pos && row < pos + source.getNbEnregAffiche()) {
                        source.getModeleSelectionFichier().removeSelectionInterval(
                                row - pos, row - pos);
                        if (flag == 0)
                            break handled;
                    }
                    source.getModeleSelectionFichier().removeOffscreen(row);
                    if (flag == 0)
                        break handled;
                }
                if (row == -1) {
                    source.getModeleSelectionFichier().reset();
                    if (flag == 0)
                        break handled;
                }
                if (totalCount == 0) {
                    ErrorRaiser
                            .throwError(WDMSG
                                    .getText(
                                            SelectionPagedScroll.labels[1])
                                    + "\n"
                                    + WDMSG
                                            .formatText(
                                                    SelectionPagedScroll.labels[2],
                                                    source.getNomChampLie(),
                                                    String.valueOf(row + 1)));
                    if (flag == 0)
                        break handled;
                }
                ErrorRaiser
                        .throwError(WDMSG
                                .formatText(
                                        SelectionPagedScroll.labels[0],
                                        new StringBuffer().append("")
                                                .append(row + 1).toString(),
                                        source.getNomChampLie(), "",
                                        String.valueOf(totalCount)));
            }
            idx++;
            if (flag != 0)
                return;
        }
    }

    public int findRecord(ColumnInfo col, String value, boolean reverse,
            int occurrence) {
        int result = super.findRecord(col, value, reverse, occurrence);
        // A found record may scroll the window, so the selection indices are realigned to the new
        // first displayed row.
        if (result > 0) {
            source.getModeleSelectionFichier().setOffset(this.getHeaderCount());
        }
        return result;
    }

    /**
     * Static accessors for the package listeners, which cannot reach the private members directly.
     */
    static boolean setHasSelectionOf(SelectionPagedScroll scroll, boolean value) {
        scroll.hasSelection = value;
        return value;
    }

    static boolean isPastThresholdOf(SelectionPagedScroll scroll, int row) {
        return scroll.isPastThreshold(row);
    }

    /**
     * For a one-character input, XORs that character with 0x57 before decode runs; longer inputs
     * pass through unchanged.
     */
    private static char[] prepare(String str) {
        char[] buffer = str.toCharArray();
        if (buffer.length < 2)
            buffer[0] ^= 0x57;
        return buffer;
    }

    // XOR-decodes an embedded string with a five-character key
    private static String decode(char[] value) {
        int i = 0;
        while (value.length > i) {
            char[] data = value;
            int idx = i;
            char ch = data[idx];
            char key;
            // The key repeats every five positions; index 6, for example, uses the key for 6 % 5 =
            // 1, which is 2.
            switch (i % 5) {
            case 0:
                key = 3;
                break;
            case 1:
                key = 2;
                break;
            case 2:
                key = 35;
                break;
            case 3:
                key = 90;
                break;
            default:
                key = 87;
                break;
            }
            data[idx] = (char) (ch ^ key);
            i++;
        }
        return new String(value).intern();
    }
}
