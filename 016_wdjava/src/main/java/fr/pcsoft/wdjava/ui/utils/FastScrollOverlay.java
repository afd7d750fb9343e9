/*
 * Draws a fast-scroll track with section labels along the right edge of a ListView, plus a large
 * centred bubble showing the section being dragged. A small state machine (none, hidden, showing,
 * visible, hiding) drives the fading. onScroll starts a fade-in, and FadeHandler, bound to the
 * looper of the constructing thread, steps m_alpha every 10 ms and invalidates the track area.
 * After HIDE_DELAY at full opacity the overlay fades out again. A touch on the track maps its y
 * coordinate to a section, asks the SectionIndexer for that section's first position and selects
 * it in the list. setBounds places the track; until then it is an empty rectangle.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

import fr.pcsoft.wdjava.core.debug.DebugLog;

class FastScrollOverlay
{

   public FastScrollOverlay(ListView listView, SectionIndexer sections) {
      
      m_listView = listView;
      m_paint = new Paint();      
      m_trackBounds = new RectF();
      m_thumbBounds = new RectF();      
      m_handler = new FadeHandler();

      // Without an indexer the state is STATE_NONE, which draw and isTouchInside treat as not
      // shown and which onScroll never leaves.
      if (sections != null) 
         this.m_sections = sections;
      else 
         m_state = STATE_NONE;
   }

   public final void release() {
      m_listView = null;
      m_sections = null;
      m_paint = null;
      m_trackBounds = null;
      m_thumbBounds = null;
      // Pending FADE messages are dropped so the handler does not step the animation against the
      // nulled list view.
      if (m_handler != null) {
         m_handler.removeMessages(FADE);
         m_handler = null;
      }
      }

   public void onScroll() {

      // Scrolling while hidden starts a fade-in. While hiding, re-entering STATE_HIDING resets
      // alpha to 1 and restarts the HIDE_DELAY wait, so the track stays visible as long as
      // scrolling continues.
      if (m_state == STATE_HIDDEN)
         setState(STATE_SHOWING);
      else if (m_state == STATE_HIDING)
         setState(STATE_HIDING);
      
      }

   public void draw(Canvas canvas) {
      
      // Nothing is drawn in STATE_NONE or STATE_HIDDEN. Otherwise the track is drawn as a gray
      // outline, then a translucent black fill.
      if (m_state > STATE_HIDDEN) {
         
         m_paint.reset();
         m_paint.setAntiAlias(true);
         
         final float BUBBLE_RADIUS = ScreenUtils.DP_5;         
         
         m_paint.setColor(Color.GRAY);
         // Both alphas scale with the fade: at m_alpha 0.5 the outline is drawn at 127 and the
         // fill at 32.
         m_paint.setAlpha((int) (255 * m_alpha));
         m_paint.setStyle(Paint.Style.STROKE);
         canvas.drawRoundRect(m_trackBounds,BUBBLE_RADIUS, BUBBLE_RADIUS, m_paint);         
         
         m_paint.setStyle(Paint.Style.FILL_AND_STROKE);
         m_paint.setColor(Color.BLACK);
         m_paint.setAlpha((int) (64 * m_alpha));
         canvas.drawRoundRect(m_trackBounds, BUBBLE_RADIUS, BUBBLE_RADIUS, m_paint);

         Object[] sections = m_sections.getSections();
         if (sections != null && sections.length > 0) {
            // The bubble appears only while a drag is in progress, and it uses a fixed alpha of 96
            // rather than following m_alpha.
            if (m_selectedSection >= 0) {               
               m_paint.reset();
               m_paint.setAntiAlias(true);
               m_paint.setTextSize(ScreenUtils.toPixelsDefault(50, TypedValue.COMPLEX_UNIT_SP));
               float tw = m_paint.measureText(sections[m_selectedSection].toString());
               // The bubble is a square whose side is the 50sp text line height plus padding on
               // both sides, centred in the list view. The label is centred horizontally within
               // it, with a one-pixel nudge.
               float bullSize = 2 * OVERLAY_PADDING + m_paint.descent() - m_paint.ascent();;
               int w = m_listView.getWidth();
               int h = m_listView.getHeight();               
               m_thumbBounds = new RectF((w - bullSize) / 2, (h - bullSize) / 2, (w - bullSize) / 2 + bullSize, (h - bullSize) / 2 + bullSize);               
               m_paint.setColor(Color.GRAY);
               m_paint.setAlpha(96);
               m_paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));
               
               canvas.drawRoundRect(m_thumbBounds, BUBBLE_RADIUS, BUBBLE_RADIUS, m_paint);             
               m_paint.setColor(Color.WHITE);
               m_paint.setAlpha(255);
               m_paint.clearShadowLayer();
               
               canvas.drawText(sections[m_selectedSection].toString(), m_thumbBounds.left + (bullSize - tw) / 2 - 1, m_thumbBounds.top + OVERLAY_PADDING - m_paint.ascent() + 1, m_paint);               
            }            
            m_paint.reset();            
            m_paint.setColor(Color.WHITE);
            m_paint.setAlpha((int) (255 * m_alpha));
            m_paint.setAntiAlias(true);
            m_paint.setTextSize(ScreenUtils.toPixelsDefault(12, TypedValue.COMPLEX_UNIT_SP));
            // Labels share the padded track height evenly. For example, a 520 px track with 10 px
            // padding and 25 sections gives 20 px slots, and textOffset centres each text line
            // vertically in its slot.
            float trackHeight = m_trackBounds.height() - TRACK_PADDING * 2;
            float step = trackHeight / sections.length;
            float textOffset = (step - (m_paint.descent() - m_paint.ascent())) / 2;
            final int nSec = sections.length;
            for (int i = 0; i < nSec; i++) {
               String label = sections[i].toString();
               float textWidth = m_paint.measureText(label);
               // Each label is centred horizontally within TRACK_WIDTH.
               float offsetX = (TRACK_WIDTH - textWidth) / 2;
               canvas.drawText(label, m_trackBounds.left + offsetX, m_trackBounds.top + TRACK_PADDING + i * step + textOffset - m_paint.ascent(), m_paint);               
            }
         }
         }
         }

   public boolean onTouchEvent(MotionEvent event) {
      switch (event.getAction() & MotionEvent.ACTION_MASK) {
         case MotionEvent.ACTION_DOWN:
            // A press outside the track is not consumed, so the list handles it. A press inside
            // shows the overlay at once with no pending fade and jumps the list to the touched
            // section.
            if (isTouchInside(event)) {
               setState(STATE_VISIBLE);
               m_selectedSection = getSectionAt(event.getX(), event.getY());               
               m_listView.setSelection(m_sections.getPositionForSection(m_selectedSection));
               return true;               
            }
            break;
         case MotionEvent.ACTION_UP:
            // Releasing ends the drag. If the track was being held visible, the delayed fade-out
            // starts.
            if (m_selectedSection >= 0)
               m_selectedSection = -1;            
            if (m_state == STATE_VISIBLE) 
               setState(STATE_HIDING);            
            break;
         case MotionEvent.ACTION_MOVE:
            // Moves count only while a drag that began on the track is in progress.
            if (m_selectedSection >= 0 && isTouchInside(event)) {               
               m_selectedSection = getSectionAt(event.getX(), event.getY());
               m_listView.setSelection(m_sections.getPositionForSection(m_selectedSection));
               return true;               
            }
            break;
         }
      return false;
      }

   public void setBounds(int pageWidth, int pageHeight, int gutterWidth, int gutterHeight) {
      // Only pageWidth and pageHeight are used. The track is TRACK_WIDTH wide and inset by
      // TRACK_PADDING from the right, top and bottom.
      m_trackBounds = new RectF(pageWidth - TRACK_PADDING - TRACK_WIDTH, TRACK_PADDING, pageWidth - TRACK_PADDING, pageHeight - TRACK_PADDING);
      }
   
   /**
    * A y above the padded area maps to the first section and one below it to the last. In between,
    * the offset is divided by the slot height: with 20 px slots, a y 45 px below the padded top
    * gives section 2.
    */
   private int getSectionAt(float x, float y) {
      Object[] sections = m_sections.getSections();      
      if (sections == null || sections.length == 0) {
         return 0;
      } else if (y < m_trackBounds.top + TRACK_PADDING) {
         return 0;
      } else if (y >= m_trackBounds.top + m_trackBounds.height() - TRACK_PADDING) {
         return sections.length - 1;
      } else {
         float trackHeight = m_trackBounds.height() - TRACK_PADDING * 2;
         float step = trackHeight / sections.length;         
         return (int) ((y - m_trackBounds.top - TRACK_PADDING) / step);
      }
   }
   
   private final boolean isTouchInside(MotionEvent event) {
      // Horizontally only the left edge is tested, so a touch anywhere right of it counts; the
      // overlay must also be shown.
      return (m_state > STATE_HIDDEN && event.getX() >= m_trackBounds.left
            && event.getY() >= m_trackBounds.top && event.getY() <= m_trackBounds.top + m_trackBounds.height());
   }
   
   final byte getState() {
      return m_state;
   }
   
   private void setState(byte state) {      
      // States outside STATE_NONE to STATE_HIDING are logged and ignored.
      if (state < STATE_NONE || state > STATE_HIDING) {
         DebugLog.logError(ERROR_MESSAGE, null);
         } else {
         m_state = state;
         // Every accepted transition cancels any pending FADE message first. Showing starts at
         // alpha 0 and fades in at once, hiding waits HIDE_DELAY ms at full alpha, and visible
         // schedules nothing, so a touch keeps the overlay up until release.
         m_handler.removeMessages(FADE);
         switch (m_state) {
            case STATE_SHOWING:
               m_alpha = 0;
               m_handler.sendEmptyMessage(FADE);               
               break;
            case STATE_VISIBLE:
               break;
            case STATE_HIDING:
               m_alpha = 1;
               m_handler.sendEmptyMessageAtTime(FADE, SystemClock.uptimeMillis() + HIDE_DELAY);               
               break;
            }
         }
   }   
   
   /**
    * Performs one fade step per FADE message and re-posts itself every 10 ms while showing or
    * hiding.
    */
   private class FadeHandler extends Handler {
      
      FadeHandler() {
         super();
         }
      
      @Override
      public void handleMessage(Message msg) {         
         super.handleMessage(msg);
         int delay = 0;
         byte state = getState();         
         switch (state) {
            case STATE_SHOWING:
               // Each step closes 20% of the gap to full opacity (0, 0.2, 0.36, 0.488 ...). Alpha
               // snaps to 1 and the state becomes STATE_VISIBLE once it passes 0.9, after eleven
               // steps.
               m_alpha += (1.0f - m_alpha) * 0.2;               
               if (m_alpha > 0.9) {                  
                  m_alpha = 1;
                  setState(STATE_VISIBLE);                  
               }
               delay = 10;
               // Only the track area plus a 5 px margin is redrawn.
               m_listView.invalidate((int)m_trackBounds.left - 5, (int)m_trackBounds.top - 5, (int)m_trackBounds.right + 5, (int)m_trackBounds.bottom + 5);
               break;
            case STATE_VISIBLE:
               // This case is reached by the message posted right after the fade-in completes, so
               // the overlay then holds for HIDE_DELAY before fading.
               setState(STATE_HIDING);               
               break;
            case STATE_HIDING:
               // Alpha loses 20% per step (1, 0.8, 0.64 ...) and snaps to 0 and STATE_HIDDEN once
               // below 0.1.
               m_alpha -= m_alpha * 0.2;               
               if (m_alpha < 0.1) {
                  m_alpha = 0;
                  setState(STATE_HIDDEN);                  
               }
               delay = 10;
               m_listView.invalidate((int)m_trackBounds.left - 5, (int)m_trackBounds.top - 5, (int)m_trackBounds.right + 5, (int)m_trackBounds.bottom + 5);
               break;
            }
         // Removing messages before re-posting leaves a single pending FADE message.
         if (delay > 0) {
            removeMessages(FADE);
            sendEmptyMessageAtTime(FADE, SystemClock.uptimeMillis() + delay);
            }
         }
      }

   // Decodes an obfuscated string
   private static final String decodeString(char[] c) {
      final char[] ckey = new char[] { 101, 14, 24, 95, 118 };
      for (int i = 0; i < c.length; i++) {
         c[i] = (char) (c[i] ^ ckey[i % 5]);
      }
      return new String(c).intern();
   }

   private static final char[] decodeChars(String s) {
      char[] output = s.toCharArray();
      if (output.length < 2)
         output[0] = (char) (output[0] ^ 0x76);
      return output;
   }

   private ListView m_listView;
   private SectionIndexer m_sections = null;
   /**
    * Holds one of the STATE_ constants; FadeHandler reads it through getState.
    */
   private byte m_state = STATE_HIDDEN;
   
   private float m_alpha = 1; // animation variable
   private Paint m_paint;
   private RectF m_trackBounds;
   private RectF m_thumbBounds;
   /**
    * -1 when no drag is in progress, otherwise the section under the finger.
    */
   private int m_selectedSection = -1;

   private Handler m_handler;
   private static final int FADE = 1;
   /**
    * Milliseconds the overlay stays fully visible before it starts fading out.
    */
   private static final int HIDE_DELAY = 2000;
   private static final byte STATE_NONE = -1;   
   private static final byte STATE_HIDDEN = 0;   
   private static final byte STATE_SHOWING = 1;
   private static final byte STATE_VISIBLE = 2;
   private static final byte STATE_HIDING = 3;

   /**
    * Logged by setState when it is given an invalid state.
    */
   private static final String ERROR_MESSAGE = decodeString(decodeChars(""));   
   
   private static final int TRACK_WIDTH = ScreenUtils.DP_20;
   private static final int TRACK_PADDING = ScreenUtils.DP_10;
   private static final int OVERLAY_PADDING = ScreenUtils.DP_5;
   }
