/*
 * Font description for PDF text that combines font metrics with a point size and a set of style
 * bits (1 bold, 2 italic, 4 underline, 8 strikethrough). Size-dependent measures scale metric
 * values, given per 1000 em units, by the size. measureWidth sums character widths, and wrapText
 * uses it to break text greedily into lines that fit a given width. Equality and hashing use only
 * the case-insensitive name.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class TextFont implements FontDescriptor {

    private PdfFontMetrics metrics;
    protected int styleFlags = 0;
    protected int fontSize = 12;
    private double leading = 0;
    private static final int UNITS_PER_EM = 1000;

    public void release() {
        ;
    }

    public final void setFontSize(float fontSize) {
        // The size is truncated to an int, so 10.7 becomes 10.
        this.fontSize = (int) fontSize;
    }

    /**
     * Looks up standard metrics from the name and the bold and italic flags, passing HELVETICA as
     * the type argument. The delegated constructor sets bits 1 and 2 from the resolved font type,
     * and only after that are the underline and strikethrough bits added.
     */
    TextFont(String name,float size,boolean bold,boolean italic,boolean underline,boolean strike,int leading) {
        this(StandardFontMetrics.forName(name,bold,italic,StandardFontType.HELVETICA));
        if (underline) {
            styleFlags |= 4;
        }
        if (strike) {
            styleFlags |= 8;
        }
        this.fontSize = (int) size;
        this.leading = leading;
    }

    TextFont(PdfFontMetrics fontMetrics) {
        super();
        this.metrics = fontMetrics;
        // Only standard metrics carry a font type, so fonts with other metrics start with no style
        // bits.
        if (this.metrics instanceof StandardFontMetrics) {
            switch (((StandardFontMetrics) this.metrics).getFontType()) {
                case HELVETICA_BOLD:
                case TIMES_BOLD:
                case COURIER_BOLD: {
                    styleFlags |= 1;
                }
                break;
                case COURIER_BOLD_OBLIQUE:
                case TIMES_BOLD_ITALIC:
                case HELVETICA_BOLD_OBLIQUE: {
                    styleFlags |= 1;
                    styleFlags |= 2;
                }
                break;
                case TIMES_ITALIC:
                case HELVETICA_OBLIQUE:
                case COURIER_OBLIQUE: {
                    styleFlags |= 2;
                }
                break;
                default:
                    break;
            }
        }
    }

    public PdfFontMetrics getMetrics() {return metrics;}

    public final double getLeading() {
        return leading;
    }

    public final void setStyle(final int style) {
        // An unchanged style does nothing. On a change with standard metrics, the metrics are
        // looked up again from the current name, with bold and italic taken from bits 1 and 2;
        // bits 4 and 8 are only stored.
        if (styleFlags != style) {
            if(metrics instanceof StandardFontMetrics) {
                metrics = StandardFontMetrics.forName(getName(),(style & 1) == 1,(style & 2) == 2,null);
            }
            styleFlags = style;
        }
    }

    private final boolean isBuiltIn() {
        return metrics instanceof StandardFontMetrics;
    }

    public final double getBaseline() {
        // Negated offset scaled to the size, plus half the box height; with offset 200, scale 1000
        // and size 12 this gives -2.4 + 6 = 3.6.
        return metrics.offset * fontSize / (float) -UNITS_PER_EM + getBoxHeight() / 2.0;
    }

    public final double getBoxHeight() {
        return metrics.scale * fontSize / (float) UNITS_PER_EM;
    }

    /**
     * Hashes the lower-cased name to match the case-insensitive equals. Size and style play no
     * part, so two fonts with the same name at different sizes are equal.
     */
    public int hashCode() {
        return getName().toLowerCase().hashCode();
    }

    public boolean equals(Object o) {
        boolean r = false;
        if (o != null && o instanceof TextFont) {
            if (getName().equalsIgnoreCase(((TextFont) o).getName())) {
                r = true;
            }
        }
        return r;
    }

    @Override
    public String toString() {
            return lookup[1] + getName() + "";
    }

    public boolean isMergeable() {
        return false;
    }

    public String getName() {
        return metrics.getName();
    }

    public int getSize() {
        return fontSize;
    }

    public boolean isBold() {
        return (styleFlags & 1) == 1;
    }

    public boolean isItalic() {
        return (styleFlags & 2) == 2;
    }

    public boolean isUnderlined() {
        return (styleFlags & 4) == 4;
    }

    public boolean isStrikethrough() {
        return (styleFlags & 8) == 8;
    }

    public final int getStyle() {
        return styleFlags;
    }

    public final double getAscent() {
        return ((metrics.getBottom() * (float) fontSize) / (double) UNITS_PER_EM);
    }

    public final double getDescent()  {
        return ((metrics.getTop() * (float) fontSize) / (double) UNITS_PER_EM);
    }

    public final double getLineGap() {
        return (getAscent() - getDescent());
    }

    /**
     * Sums per-character widths in 1/1000 em units and scales the total by the size; at size 12,
     * two characters of width 556 give 1112 × 12 / 1000 = 13.344. Widths are added only for
     * standard metrics, so other metrics, like empty text, measure 0.
     */
    public double measureWidth(String text) {
        double r = 0;

        if (!StringUtil.isEmpty(text)) {
            final boolean buit = isBuiltIn();
            for (int i = 0,length = text.length(); i < length; i++) {
                final char c = text.charAt(i);
                if(buit) {
                    r += metrics.getCharWidth(c);
                }
            }
            r = (r * (float)fontSize / UNITS_PER_EM);
        }
        return r;
    }

    /**
     * Splits the text on the lookup[0] delimiters, keeping the delimiters as tokens, and fills
     * lines greedily. A token that fits is appended, a newline token ends the line even when it is
     * empty, and a token wider than maxWidth is cut character by character.
     */
    public List<String> wrapText(String text, double maxWidth) {
        LinkedList<String> lines = new LinkedList<>();
        if(!StringUtil.isEmpty(text)) {

            double lineWidth = 0;
            boolean isFirstLine = true;
            StringBuilder line = new StringBuilder(((int) (maxWidth / measureWidth(""))));
            for(StringTokenizer st = new StringTokenizer(text,lookup[0],true);st.hasMoreTokens();) {
                final String word = st.nextToken();
                // A hard break resets isFirstLine, so the line after it keeps its leading space.
                if(word.length() == 1 && word.charAt(0) == '\n') {
                    lines.add(trimLeadingSpace(line.toString(), isFirstLine));
                    isFirstLine = true;
                    lineWidth = 0;
                    line.setLength(0);
                } else {
                    final double wordWidth = measureWidth(word);
                    // With maxWidth 50 and a line already 25 wide, a word of width 20 gives 45 and
                    // joins the line, while a word of width 30 gives 55 and starts a new line.
                    if ((lineWidth + wordWidth) <= maxWidth) {
                        line.append(word);
                        lineWidth += wordWidth;
                        continue;
                    } else {
                        // nouvelle ligne
                        if (wordWidth > maxWidth) { // mot trop long donc on le decoupe
                            if(line.length() > 0) {
                                lines.add(trimLeadingSpace(line.toString(), isFirstLine));
                                isFirstLine = false;
                                line.setLength(0);
                                lineWidth = 0;
                            }
                            // Each character that no longer fits closes the current line and
                            // starts the next one. The last piece stays in line with its width, so
                            // following words can join it.
                            for (int start = 0, length = word.length(); start < length; start++) {
                                final char wc = word.charAt(start);
                                final double cw = measureWidth(String.valueOf(wc));
                                if ((lineWidth + cw) <= maxWidth) {
                                    line.append(wc);
                                    lineWidth += cw;
                                } else {
                                    lines.add(trimLeadingSpace(line.toString(), isFirstLine));
                                    isFirstLine = false;
                                    line.setLength(0);
                                    line.append(wc);
                                    lineWidth = cw;
                                }
                            }
                        } else {
                            // A word that would fit on a line of its own is moved onto a fresh
                            // line after the current one is flushed.
                            if (line.length() > 0) {
                                lines.add(trimLeadingSpace(line.toString(), isFirstLine));
                                isFirstLine = false;
                                line.setLength(0);
                            }
                            line.append(word);
                            lineWidth = wordWidth;
                        }
                    }
                }   // if (word.length() == 1 && word.charAt(0) == '\n')
            }   // for ...
            // Flushes the last partial line; text that ends in a newline adds no further empty
            // line.
            if(line.length() > 0) {
                lines.add(trimLeadingSpace(line.toString(), isFirstLine));
            }
        }
        return lines;
    }

    /**
     * Drops one leading space from a line that continues wrapped text, so the separator that
     * opened it is not shown. First lines and lines after a hard break keep their leading space.
     */
    private final String trimLeadingSpace(String line, final boolean isFirstLine) {
        String result = line;
        if (!isFirstLine && line.length() > 0 && line.charAt(0) == ' ') {
            result = line.substring(1);
        }
        return result;
    }

// DEOBFUSCATION

    private static final String[] lookup = {decodeXor(toXorChars("")),decodeXor(toXorChars(""))};

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= '\016';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? '7' : (i % 5) == 1 ? '>' : (i % 5) == 2 ? 'V' : (i % 5) == 3 ? '*' : '\016');
        }
        return new String(s).intern();
    }
}
