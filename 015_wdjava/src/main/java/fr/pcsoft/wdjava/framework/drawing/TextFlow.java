package fr.pcsoft.wdjava.framework.drawing;

import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.text.AttributedString;

/**
 * Element de texte, gérant l'habillage de texte multiple
 */
class TextFlow extends DrawElement {
   private final RenderContext host;
   private FontStyle textStyle;
   private String text = "";
   private boolean wrapEnabled = true;
   private boolean fragmentMarked = false;
   private int anchorIndex = -2147483647;
   private boolean singleLine = false;
   private int charIndex = 0;
   private boolean truncated = false;
   private boolean lastLine = false;
   private int savedX = -1;
   private static final String[] escapes = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

   public TextFlow(RenderContext host) {
      this.host = host;
   }

   public void setWrapEnabled(boolean wrapEnabled) {
      this.wrapEnabled = wrapEnabled;
   }

   @Override
   public void draw(Graphics2D graphics) {
      this.text = this.text.replaceAll(escapes[0],"\n");
      this.text = this.text.replaceAll("\r","\n");
      this.truncated = false;
      this.charIndex = 0;
      this.lastLine = false;
      if (this.text != null && !this.text.equals("")) {
         FontRenderContext frc = new FontRenderContext(null, true, true);
         double y = this.host.getMaxY(1);
         double width = this.host.getMaxX(1);
         if (this.text.endsWith("\n")) {
            this.text += " ";
         }
         String[] lines = this.text.split("\n");

         for (int i = 0; i < lines.length; i++) {
            this.lastLine = i == lines.length - 1;
            if (!this.truncated) {
               if (lines[i].equals("")) {
                  this.drawWrappedLine(graphics, " ", frc, width, y);
               } else {
                  this.drawWrappedLine(graphics, lines[i], frc, width, y);
                  this.charIndex++;
               }
               continue;
            }
            break;
         }
      }
   }

   public void drawWrappedLine(Graphics2D graphics, String str, FontRenderContext frc, double width, double height) {
      this.textStyle = this.host.getFontStyle();
      AttributedString as = this.textStyle.toAttributedString(str);
      LineBreakMeasurer measurer = new LineBreakMeasurer(as.getIterator(), frc);
      float advance = 0.0F;
      float x = this.host.getCursorX();
      float y = this.host.getCursorY();
      float boundsX = (float)width - x;
      double boundsY = height;
      if (boundsX <= 0.0F) {
         return;
      }
      while (measurer.getPosition() < as.getIterator().getEndIndex()) {
         TextLayout layout = measurer.nextLayout(boundsX);
         y += layout.getAscent() + layout.getLeading();
         float dy = layout.getDescent();
         if (!this.singleLine && y + dy > boundsY) {
            this.truncated = true;
            if (this.wrapEnabled) {
               // The remaining text continues in a new element placed after the page break
               TextFlow newLine = new TextFlow(this.host);
               newLine.setText(this.text.substring(this.charIndex, this.text.length()));
               newLine.setWrapEnabled(true);
               newLine.setTextStyle(this.textStyle);
               if (graphics != null) {
                  this.host.insertElement(newLine, this.anchorIndex + 2);
               }
               PageNumberItem skipItem = new PageNumberItem(this.host, this.host.getCursorX(), true);
               int tmpX = this.host.getCursorX();
               if (graphics != null) {
                  this.host.insertElement(skipItem, this.anchorIndex + 1);
               }
               ItemRemover remover = null;
               if (!this.fragmentMarked) {
                  remover = new ItemRemover(this.host);
                  if (graphics != null) {
                     this.host.insertElement(remover, this.anchorIndex + 1);
                     this.fragmentMarked = true;
                  }
               }
               if (graphics == null) {
                  if (remover != null) {
                     remover.draw(null);
                  }
                  this.host.setCursorX(tmpX);
                  newLine.draw((Graphics2D)null);
               } else {
                  this.anchorIndex = this.host.getCurrentIndex();
               }
            }
            break;
         }
         this.charIndex += layout.getCharacterCount();
         if (graphics != null) {
            layout.draw(graphics, x, y);
         }

         advance = layout.getAdvance();
         y += dy;
         this.host.addLayout(layout);
         if (this.singleLine) {
            if (!this.lastLine) {
               this.host.setCursorY(Math.round(y));
               if (this.savedX >= 0) {
                  this.host.setCursorX(this.savedX);
               }
            } else if (graphics != null) {
               PageNumberItem skipItem = new PageNumberItem(this.host, this.host.getCursorX() + Math.round(advance), true);
               this.host.insertElement(skipItem, this.anchorIndex + 1);
               this.anchorIndex = this.host.getCurrentIndex();
            } else {
               this.host.setCursorX(this.host.getCursorX() + Math.round(advance));
            }
            break;
         }
         if (this.lastLine) {
            if (graphics != null) {
               PageNumberItem skipItem = new PageNumberItem(this.host, this.host.getCursorX() + Math.round(advance), true);
               this.host.insertElement(skipItem, this.anchorIndex + 1);
               this.anchorIndex = this.host.getCurrentIndex();
            } else {
               this.host.setCursorX(this.host.getCursorX() + Math.round(advance));
            }
            if (measurer.getPosition() < as.getIterator().getEndIndex()) {
               this.host.setCursorY(Math.round(y));
            }
         } else if (measurer.getPosition() >= as.getIterator().getEndIndex()) {
            this.host.setCursorY(Math.round(y));
         }
      }
   }

   public void setTextStyle(FontStyle fontText) {
      this.textStyle = fontText;
   }

   public void setText(String text) {
      this.text = Base64Codec.replace(text, "\t", escapes[1]);
   }

   @Override
   public boolean fitsInPage() {
      return this.host.fits(this);
   }

   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }

   @Override
   public boolean isInline() {
      return true;
   }

   public void setSavedX(int x) {
      this.savedX = x;
   }

   private static char[] decodeChars(String value) {
      char[] result = value.toCharArray();
      if (result.length < 2) {
         result[0] ^= 11;
      }

      return result;
   }

   private static String decodeString(char[] result) {
      int length = result.length;
      for (int i = 0; i < length; i++) {
         result[i] ^= (char)(i % 5 == 0 ? 'h' : (i % 5 == 1 ? ')' : (i % 5 == 2 ? '\026' : (i % 5 == 3 ? '\u0003' : '\u000b'))));
      }
      return new String(result).intern();
   }
}
