/*
 * Keeps a Swing list selection in step with an array of absolute record positions, for a view that
 * shows only a window of a larger record set. Swing selects visible rows, so the overridden
 * interval methods add the scroller's first visible index before storing a row, and
 * refreshSelection maps stored positions back to rows after the window moves. The overridden
 * interval methods only update the array while the scroller is not adjusting. The removal methods
 * use binary search, so the array must stay ascending.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import java.util.Arrays;

import javax.swing.DefaultListSelectionModel;

public class IndexSelectionModel extends DefaultListSelectionModel {
    /**
     * Selected absolute record positions. Every method here keeps them ascending except
     * setIndices, and the array starts empty rather than null.
     */
    private int[] selectedIndices;
    private RecordView view;

    public IndexSelectionModel(final RecordView view) {
        this.selectedIndices = new int[0];
        this.view = null;
        this.view = view;
    }

    /**
     * Rebuilds the visible selection for a window starting at record n. Each stored position p
     * with n <= p < n + getNbEnregAffiche() becomes row p - n, so with n = 40 and 10 rows shown,
     * position 47 selects row 7 and position 52 is left out. The super call bypasses the override
     * below, which would otherwise append the positions again.
     */
    public void refreshSelection(final int n) {
        this.view.setSelectionParProgrammation(true);
        if (this.selectedIndices != null) {
            this.clearSelection();
            for (int length = this.selectedIndices.length, i = 0; i < length; ++i) {
                final int n2 = this.selectedIndices[i];
                if (n2 >= n && n2 < n + this.view.getNbEnregAffiche()) {
                    super.addSelectionInterval(n2 - n, n2 - n);
                }
            }
        }
        this.view.setSelectionParProgrammation(false);
    }

    public void clearSelectedIndices() {
        this.clearSelection();
        this.selectedIndices = new int[0];
    }

    /**
     * Selects every visible row in Swing and stores positions 0 to n - 1. The setSelectionInterval
     * call fills the array first, and the assignment after it then replaces that array.
     */
    public void selectAllIndices(final int n) {
        this.setSelectionInterval(0, this.view.getNbEnregAffiche() - 1);
        this.selectedIndices = new int[n];
        for (int i = 0; i < this.selectedIndices.length; ++i) {
            this.selectedIndices[i] = i;
        }
    }

    /**
     * Appends one position and re-sorts it, which keeps the binary searches valid; the Swing
     * selection is left as it is.
     */
    public void addIndex(final int n) {
        final int[] selectedIndices = new int[this.selectedIndices.length + 1];
        System.arraycopy(this.selectedIndices, 0, selectedIndices, 0, this.selectedIndices.length);
        this.selectedIndices = selectedIndices;
        this.selectedIndices[this.selectedIndices.length - 1] = n;
        Arrays.sort(this.selectedIndices);
    }

    /**
     * Finds the position by binary search and copies the entries before and after it into an array
     * one shorter. A position that is not present leaves the array unchanged.
     */
    public void removeIndex(final int i) {
        final int binarySearch;
        if ((binarySearch = Arrays.binarySearch(this.selectedIndices, i)) >= 0) {
            final int[] selectedIndices = new int[this.selectedIndices.length - 1];
            System.arraycopy(this.selectedIndices, 0, selectedIndices, 0, binarySearch);
            if (binarySearch < this.selectedIndices.length - 1) {
                System.arraycopy(this.selectedIndices, binarySearch + 1, selectedIndices, binarySearch,
                        this.selectedIndices.length - binarySearch - 1);
            }
            this.selectedIndices = selectedIndices;
            this.selectedIndices = selectedIndices;
        }
    }

    /**
     * Stores the given array itself, without copying or sorting it, so callers must pass ascending
     * positions for the removal methods to find entries.
     */
    public void setIndices(final int[] selectedIndices) {
        this.selectedIndices = selectedIndices;
    }

    /**
     * Drops the stored entries for visible rows n to n2: it finds row n's absolute position and
     * cuts n2 - n + 1 consecutive entries from there. Example: stored [10, 11, 12, 20], first
     * visible 10, rows 1 to 2 → 11 is found at index 1 and two entries are cut, leaving [10, 20].
     * If row n's position is absent, nothing changes.
     */
    private void removeRange(final int n, final int n2) {
        final int firstVisibleIndex = this.view.getScrollerFichier().getFirstVisibleIndex();
        final int binarySearch;
        if ((binarySearch = Arrays.binarySearch(this.selectedIndices, n + firstVisibleIndex)) >= 0) {
            final int n3 = n2 - n + 1;
            final int n4 = binarySearch + n3;
            if (this.selectedIndices.length >= n3) {
                final int[] selectedIndices = new int[this.selectedIndices.length - n3];
                System.arraycopy(this.selectedIndices, 0, selectedIndices, 0, binarySearch);
                System.arraycopy(this.selectedIndices, n4, selectedIndices, binarySearch, this.selectedIndices.length - n4);
                this.selectedIndices = selectedIndices;
            }
        }
    }

    public boolean hasNoIndices() {
        return this.selectedIndices.length == 0;
    }

    public int firstIndex() {
        if (this.selectedIndices.length > 0) {
            return this.selectedIndices[0];
        }
        return -1;
    }

    public int indexAt(final int index) {
        if (index > 0 && index < this.selectedIndices.length) {
            return this.selectedIndices[index];
        }
        return -1;
    }

    public int count() {
        return this.selectedIndices.length;
    }

    /**
     * Joins the stored positions in order, e.g. [3, 7, 9] with ';' gives "3;7;9".
     */
    public String join(final char separator) {
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < this.selectedIndices.length; ++i) {
            if (i > 0) {
                buffer.append(separator);
            }
            buffer.append(this.selectedIndices[i]);
        }
        return buffer.toString();
    }

    /**
     * Appends visible rows n to n2 as positions firstVisible + n to firstVisible + n2, then sorts;
     * with first visible 100 and rows 2 to 4 it adds 102, 103 and 104. The Swing selection is
     * updated even while the scroller is adjusting.
     */
    public void addSelectionInterval(final int n, final int n2) {
        final RecordScrollPane scrollerFichier = this.view.getScrollerFichier();
        if (!scrollerFichier.isAdjusting()) {
            final int[] selectedIndices = new int[this.selectedIndices.length + (n2 - n) + 1];
            System.arraycopy(this.selectedIndices, 0, selectedIndices, 0, this.selectedIndices.length);
            final int firstVisibleIndex = scrollerFichier.getFirstVisibleIndex();
            for (int i = 0; i < n2 - n + 1; ++i) {
                selectedIndices[this.selectedIndices.length + i] = firstVisibleIndex + n + i;
            }
            this.selectedIndices = selectedIndices;
            Arrays.sort(this.selectedIndices);
        }
        super.addSelectionInterval(n, n2);
    }

    /**
     * Replaces the stored positions with the range between the two rows, given in either order,
     * offset by the first visible index: rows 5 and 3 with first visible 50 store 53, 54 and 55.
     */
    public void setSelectionInterval(final int n, final int n2) {
        final RecordScrollPane scrollerFichier = this.view.getScrollerFichier();
        if (!scrollerFichier.isAdjusting()) {
            final int min = Math.min(n, n2);
            this.selectedIndices = new int[Math.max(n, n2) - min + 1];
            for (int i = 0; i < this.selectedIndices.length; ++i) {
                this.selectedIndices[i] = scrollerFichier.getFirstVisibleIndex() + min + i;
            }
        }
        super.setSelectionInterval(n, n2);
    }

    public void selectRangeProgrammatically(final int n, final int n2) {
        this.view.setSelectionParProgrammation(true);
        this.setSelectionInterval(n, n2);
        this.view.setSelectionParProgrammation(false);
    }

    /**
     * Swing drops the rows first; the stored positions are trimmed only when the scroller is not
     * adjusting.
     */
    public void removeSelectionInterval(final int n, final int n2) {
        super.removeSelectionInterval(n, n2);
        if (!this.view.getScrollerFichier().isAdjusting()) {
            this.removeRange(n, n2);
        }
    }
}
