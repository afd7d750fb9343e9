/*
 * Counts the file's records in chunks, one chunk per action, so the scroll range grows as counting
 * goes on. Each pass saves the file position, skips ahead from where the last pass stopped, and
 * adds the skipped amount to totalCount. It then restores the position before resizing the scroll
 * bar. When a skip runs past the end, it counts record by record instead and stops the count
 * timer.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PageScrollListener implements ActionListener {
    /**
     * File position at the start of a pass, restored at the end so counting does not move the
     * current record; -1 when there was none.
     */
    int savedIndex;
    /**
     * Where the next pass resumes, or -1 before the first pass, which then starts from the first
     * record.
     */
    int pendingIndex;
    private final RecordScrollPane scroller;

    PageScrollListener(final RecordScrollPane scroller) {
        this.scroller = scroller;
        this.savedIndex = -1;
        this.pendingIndex = -1;
    }

    public void actionPerformed(final ActionEvent e) {
        this.savedIndex = this.scroller.file.getPosition(this.scroller.rangeStart);
        long v = 0L;
        int startIndex = this.pendingIndex;
        if (this.pendingIndex == -1) {
            if (!this.scroller.file.readFirst(this.scroller.rangeStart, true, true, 0)) {
                this.scroller.totalCount = 0;
                RecordScrollPane.stopCountTimerOf(this.scroller);
                this.scroller.setScrollMax(0);
                if (this.savedIndex != -1) {
                    this.scroller.file.goToPosition(this.savedIndex, 0);
                }
                return;
            }
            // The first record counts as 1, and a skip of 1000 that stays inside the file makes
            // 1001.
            this.scroller.totalCount = 1;
            v = 1000L;
            startIndex = this.scroller.file.getPosition(this.scroller.rangeStart);
            this.scroller.file.moveBy(this.scroller.rangeStart, true, true, v, 0);
        } else {
            this.scroller.file.goToPosition(this.pendingIndex, 0);
            // The step grows with the count: 500 counted asks for 1500 and 2000 asks for 3000.
            v = (long) (Math.max(1000, this.scroller.totalCount) * 1.5);
            this.scroller.file.moveBy(this.scroller.rangeStart, true, true, v, 0);
        }
        if (this.scroller.file.isOut()) {
            // Count the remaining records one by one until the end of the file, from where this pass started
            this.scroller.file.goToPosition(startIndex, 0);
            int i = 0;
            while (true) {
                if (this.scroller.file.moveBy(this.scroller.rangeStart, true, true, 1L, 0)) {
                    ++i;
                }
                if (this.scroller.file.isOut()) {
                    break;
                }
            }
            RecordScrollPane.stopCountTimerOf(this.scroller);
            this.scroller.totalCount += i;
        } else {
            // The whole step was skipped without leaving the file, so all of it is counted and the
            // stop point becomes the next starting point.
            this.scroller.totalCount = (int) (this.scroller.totalCount + v);
            this.pendingIndex = this.scroller.file.getPosition(this.scroller.rangeStart);
        }
        if (this.savedIndex != -1) {
            this.scroller.file.goToPosition(this.savedIndex, 0);
        }
        this.scroller.setScrollMax(RecordScrollPane.computeScrollHeightOf(this.scroller));
    }
}
