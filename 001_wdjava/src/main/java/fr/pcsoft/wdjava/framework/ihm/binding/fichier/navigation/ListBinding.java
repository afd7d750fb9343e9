/*
 * Maps a record-bound list onto a Swing scroll pane whose scroll bar value is measured in pixels.
 * Records are laid out in bands of getNbMaxColonneVisible() items, each band getHauteurElement()
 * high, and the scroll bar in use follows the source's orientation. computeOffset may return the
 * record count at once or hand the rest of the work to a Swing Timer kept in loadTimer, which
 * countRecords can wait on. A second timer, pageTimer, exists only while a sort key is set and is
 * restarted by onLoadComplete. setFilterText matches its text against a set of commands that reset
 * the list, rerun the query, realign the selection or recount.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.JniException;
import fr.pcsoft.wdjava.framework.exception.RmiException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.RequeteHF;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.Timer;

public abstract class ListBinding extends FileBindingBase {

    /**
     * Set by computeOffset while a count is still in progress; stopLoadTimer stops and clears it,
     * and countRecords polls it.
     */
    private Timer loadTimer = null;

    /**
     * One-shot 100 ms timer created by onSortChanged when a sort key exists; onFilterChanged stops
     * it and onLoadComplete restarts it.
     */
    private Timer pageTimer = null;

    // Control-flow flag: the paths guarded by a non-zero value are only taken when it is set
    public static int branchFlag = 0;

    /**
     * Command and message texts used by setFilterText, built once when the class loads.
     */
    private static String[] strings = new String[] {decode(prepare("")), decode(prepare("")), decode(prepare(""))};

    public ListBinding(LiaisonFichier liaison) {
        super(liaison);
    }

    /**
     * The viewport's mouse press and drag listeners are given this binding so they can drive
     * paging.
     */
    public JViewport createListViewport() {
        JViewport viewport = new JViewport();
        viewport.addMouseListener(new FileScrollController(this));
        viewport.addMouseMotionListener(new PagedMouseMotionListener(this));
        return viewport;
    }

    /**
     * Every later read or write of the scroll position goes through the bar returned here: the
     * vertical bar in vertical orientation, the horizontal bar otherwise.
     */
    public final JScrollBar getScrollBar() {
        return source.isOrientationVerticale() ? getVerticalScrollBar()
                : getHorizontalScrollBar();
    }

    /**
     * Total scroll length in pixels is the number of bands, rounded up, times the band height.
     * Example: 25 records, 4 per band, 20 px per band gives ceil(6.25) = 7 bands, so 140.
     */
    protected int getMaxScrollValue() {
        return (int) Math.ceil((double) this.getCount()
                / source.getNbMaxColonneVisible())
                * source.getHauteurElement();
    }

    /**
     * Gives the extent along the scroll axis, falling back to the component's own size while the
     * viewport still reports 0 because it is not laid out yet.
     */
    public int getVisibleSize() {
        int size;
        if (source.isOrientationVerticale()) {
            if ((size = this.getViewport().getHeight()) != 0) {
                return size;
            }
            size = this.getHeight();
            // With branchFlag at zero the vertical case ends here; otherwise control falls through
            // to the width measurement.
            if (branchFlag == 0) {
                return size;
            }
        }
        if ((size = this.getViewport().getWidth()) == 0)
            size = this.getWidth();
        return size;
    }

    /**
     * Gives the bar's thickness across the scroll axis: the width of a vertical bar or the height
     * of a horizontal one, and 0 when the bar is missing or hidden.
     */
    public int getScrollBarSize() {
        JScrollBar scrollBar = this.getScrollBar();
        int size = 0;
        if (scrollBar != null && scrollBar.isVisible()) {
            if (source.isOrientationVerticale()) {
                size = scrollBar.getWidth();
                if (branchFlag == 0) {
                    return size;
                }
            }
            size = scrollBar.getHeight();
        }
        return size;
    }

    /**
     * Counts the bands that fit in the visible extent, with a partly shown band counted as one.
     * Example: 130 px at 20 px per band gives ceil(6.5) = 7.
     */
    public int getPageIndex() {
        return (int) Math.ceil((double) this.getVisibleSize()
                / source.getHauteurElement());
    }

    public void load() throws WDException {
        super.load();
        // Runs after the base load so the scroll bar policy reflects the record count that was
        // just loaded.
        this.updateScrollBarPolicy();
    }

    /**
     * Index of the first displayed record: the scroll value is rounded to the nearest band, then
     * multiplied by the items per band. Example: value 50, 20 px bands, 4 per band gives
     * round(2.5) = 3, so 12.
     */
    public int getHeaderCount() {
        return (int) Math.round((double) this.getScrollBar().getValue()
                / source.getHauteurElement())
                * source.getNbMaxColonneVisible();
    }

    public void scrollToEnd() {
        JScrollBar scrollBar = this.getScrollBar();
        scrollBar.setValue(scrollBar.getMaximum());
    }

    public void setScrollMaximum(int value) {
        this.getScrollBar().setMaximum(value);
    }

    /**
     * True once value plus extent reaches the maximum, meaning the last band is on screen; callers
     * then count the visible rows from the end.
     */
    protected boolean isReversed() {
        JScrollBar scrollBar = this.getScrollBar();
        return scrollBar.getValue() + scrollBar.getVisibleAmount() >= scrollBar
                .getMaximum();
    }

    /**
     * direct has no effect here.
     */
    public void scrollTo(int value, boolean direct) {
        this.getScrollBar().setValue(value);
    }

    /**
     * Tries the commands in order with a case-insensitive comparison. The first match does its
     * work and returns; text that matches no command falls through to an error formatted with that
     * text.
     */
    public void setFilterText(String text) {
        int flag = ListBinding.branchFlag;
        // Runs the source's init code, then moves to row 0 and selects the first displayed row
        // when at least one is displayed.
        if (text.equalsIgnoreCase(ListBinding.strings[1])) {
            source.execCodeInit();
            this.setCurrentRow(0);
            if (source.getNbEnregAffiche() <= 0)
                return;
            source.getModeleSelectionFichier().setSelectionInterval(0, 0);
            if (flag == 0)
                return;
        }

        if (text.equalsIgnoreCase("")) {
            this.setCurrentRow(0);
            if (source.getNbEnregAffiche() <= 0)
                return;
            source.getModeleSelectionFichier().setSelectionInterval(0, 0);
            if (flag == 0)
                return;
        }

        if (text.equalsIgnoreCase(ListBinding.strings[0])) {
            // Only a query can be rerun; any other source falls back to the plain reset command
            // through a recursive call.
            if (!this.query.isRequete()) {
                this.setFilterText("");
                return;
            }

            resetPosition();
            // Re-executes the query from a reset position; on failure an HF error is raised from
            // info codes 1070 and 1089 and, with branchFlag at zero, nothing else is done.
            if (!((RequeteHF) this.query).executeRequete("", 0, null, true)) {
                ErrorRaiser.throwError(
                        WDAPIHF.hErreurInfo(1070).getString(),
                        WDAPIHF.hErreurInfo(1089).getString());
                if (flag == 0)
                    return;
            }
            this.setCurrentRow(0);
            if (source.getNbEnregAffiche() <= 0)
                return;
            source.getModeleSelectionFichier().setSelectionInterval(0, 0);
            if (flag == 0)
                return;
        }

        if (text.equalsIgnoreCase("")) {
            // Records whether a selection existed before the move, so the selection offset is
            // shifted to the new first row only in that case.
            boolean value = !source.getModeleSelectionFichier().isEmpty();
            this.setCurrentRow(this.getHeaderCount());
            if (!value)
                return;
            source.getModeleSelectionFichier().setOffset(this.getHeaderCount());
            if (flag == 0)
                return;
        }

        if (text.equalsIgnoreCase("")) {
            // Recomputes the count and scroll maximum first, so findOffset works against the
            // updated range.
            this.updateOffset();
            this.findOffset(true, true);
            if (flag == 0)
                return;
        }

        ErrorRaiser.throwError(WDMSG.formatText(ListBinding.strings[2], text));
    }

    /**
     * A row is visible when it lies in the range from the first displayed row up to, but not
     * including, that row plus the visible count; the count depends on whether the view sits at
     * the end.
     */
    public boolean isRowVisible(int row) {
        int firstRow = this.getHeaderCount();
        return row >= firstRow
                && row < firstRow + this.getVisibleCount(this.isReversed());
    }

    /**
     * While a sort key is set, the page timer is created once and not started here; once the key
     * is cleared, any existing timer is stopped and dropped.
     */
    protected void onSortChanged() {
        if (this.sortKey != null) {
            if (this.pageTimer != null)
                return;
            this.pageTimer = new Timer(100, new PageTimerListener(this));
            this.pageTimer.setRepeats(false);
            if (branchFlag == 0)
                return;
        }

        if (this.pageTimer != null) {
            this.pageTimer.stop();
            this.pageTimer = null;
        }
    }

    protected void onFilterChanged() {
        if (this.pageTimer != null)
            this.pageTimer.stop();
    }

    protected void onLoadComplete() {
        if (this.pageTimer != null)
            this.pageTimer.restart();
    }

    public void onPrepare() {
    }

    public Object getCachedValue() {
        return null;
    }

    public void setCachedValue(Object value) {
    }

    public Object getDefaultValue() {
        return null;
    }

    public void setDefaultValue(Object value) {
    }

    public int countRecords(boolean includeAll) {
        // The loop ends when loadTimer is cleared or stops running, so the offset returned
        // afterwards is the final count rather than a partial one.
        if (includeAll && this.loadTimer != null) {
            // Let the VM process events until the background count finishes
            while (this.loadTimer != null && this.loadTimer.isRunning()) {
                WDAPIVM.multitache(-1);
                if (branchFlag != 0)
                    break;
            }
        }
        return this.getOffset();
    }

    protected void updateOffset() {
        super.updateOffset();
        // The scroll maximum follows the offset the base class just recomputed.
        this.setScrollMaximum(getMaxScrollValue());
    }

    protected long computeOffset() {
        // A null query counts as 0 records, and a query without a deferred count is counted
        // directly by readCount.
        if (this.query == null)
            return 0;

        if (!this.query.isDeferredCount())
            return this.query.readCount(0, "", null, true);

        // Any previous background count is cancelled and the offset reset to 0 before a new count
        // begins.
        this.stopLoadTimer();
        this.offset = 0;
        try {
            if (this.query.isRequete()) {
                // If the access layer can report a partial count while a query fills, that count
                // is used and a 300 ms CountTimerListener keeps polling. Otherwise a 100 ms
                // FillTimerListener waits and 0 is returned for now.
                if (this.query.getAccess().isCanGiveNbEnrWhileFilling(
                        this.query.getHandle())) {
                    long count = this.query.getAccess()
                            .getNbEnrWhileFilling(this.query.getHandle());
                    if (count > 0) {
                        this.offset = (int) count;
                        // With branchFlag at zero, a positive partial count returns without
                        // starting a timer.
                        if (branchFlag == 0) {
                            return Math.abs(count);
                        }
                    }
                    this.loadTimer = new Timer(300, new CountTimerListener(
                            this));
                    this.loadTimer.start();
                    return Math.abs(count);
                }
                this.loadTimer = new Timer(100, new FillTimerListener(this));
                this.loadTimer.start();
                return 0;
            }

            // For a table whose count needs no parse, readCount gives the answer directly.
            if (!this.query.getAccess().isNbEnrNeedParse(
                    this.query.getHandle(), this.startKey.getKeyName())) {
                return this.query.readCount(0, "", null, true);
            }

            // Otherwise probes up to 1000 moves along startKey; fewer than 1000 moves means the
            // end was reached, so the count is exact.
            long result = this.query.getAccess().tableVirtualMove(
                    this.query.getHandle(), this.startKey.getKeyName(), 1000,
                    2);
            if (result < 1000) {
                // No move at all: positioning on the start key tells whether there is one record
                // or none.
                if (result == 0) {
                    this.query.position(this.startKey, true,
                            true, 16384);
                    return this.query.isOutOfRange() ? 0 : 1;
                }

                // n moves means n + 1 records; for example, 42 moves gives 43.
                return Math.max(0, result + 1);
            }

            // At 1000 moves or more, 1001 is reported for now and a LoadTimerListener carries on
            // counting every 300 ms.
            this.loadTimer = new Timer(300, new LoadTimerListener(this));
            this.loadTimer.start();
            return result + 1;
        } catch (RmiException e) {
            ErrorRaiser.throwWrapped(e);
        } catch (JniException e) {
            ErrorRaiser.throwWrapped(e);
        }
        return 0;
    }

    private void stopLoadTimer() {
        if (this.loadTimer != null) {
            this.loadTimer.stop();
            this.loadTimer = null;
        }
    }

    /**
     * Static accessor so the timer listeners in this package can stop the private load timer.
     */
    static void stopLoadTimerOf(ListBinding listBinding) {
        listBinding.stopLoadTimer();
    }

    /**
     * For a one-character input, XORs that character with 0x28 before decode runs; longer inputs
     * pass through unchanged.
     */
    private static char[] prepare(String str) {
        char[] buffer = str.toCharArray();
        if (buffer.length < 2)
            buffer[0] ^= 0x28;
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
            // The key repeats every five positions; index 7, for example, uses the key for 7 % 5 =
            // 2, which is 79.
            switch (i % 5) {
            case 0:
                key = 74;
                break;
            case 1:
                key = 89;
                break;
            case 2:
                key = 79;
                break;
            case 3:
                key = 55;
                break;
            default:
                key = 40;
                break;
            }
            data[idx] = (char) (ch ^ key);
            i++;
        }
        // Interning makes equal texts share one instance.
        return new String(value).intern();
    }
}
