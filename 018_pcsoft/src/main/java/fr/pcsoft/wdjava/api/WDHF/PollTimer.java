/*
 * Wraps a one-shot Swing timer around a result cursor: when it fires on the event thread it
 * fetches every row, and a SQLException goes to SqlResultCursor.assignError instead of
 * propagating.
 */
package fr.pcsoft.wdjava.api.WDHF;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.Timer;

// Runs the cursor's row fetch once, one second after start()
class PollTimer implements ActionListener {
   Timer timer;

   private final SqlResultCursor cursor;

   PollTimer(SqlResultCursor owner) {
      this.cursor = owner;
      this.timer = new Timer(1000, this);
   }

   public void actionPerformed(ActionEvent event) {
      try {
         this.cursor.fetchAllRows();
      } catch (SQLException e) {
         SqlResultCursor.assignError(this.cursor, e);
      }

      // Stopping after the first firing keeps the repeating Swing timer from fetching again every
      // second.
      this.timer.stop();
   }

   public void start() {
      this.timer.start();
   }
}
