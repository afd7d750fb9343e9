/*
 * Line style for PDF drawing that holds width, cap, dash and join settings. On apply, it appends
 * the matching PDF graphics-state operators to the page's content stream buffer. The settings are
 * fixed at construction, and alpha is always reported as fully opaque.
 */
package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.common.DocWriter;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineCap;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;
import fr.pcsoft.wdjava.ui.dessin.bitmap.Stroke;

class StrokeStyle implements Stroke {
    private double lineWidth = 1;
    private LineCap capStyle = LineCap.BUTT;
    private LineStyle dashStyle = LineStyle.CONTINUOUS;
    private LineJoin joinStyle = LineJoin.MITER;

    final PdfPage page;
    private static final String lookup = decodeXor(toXorChars(""));
    /**
     * Base dash lengths, used as they are at width 1 and scaled by the line width at any other
     * width.
     */
    private final float dashUnit;
    private final float dashGap;


    public StrokeStyle(PdfPage page, double lineWidth) {
        super();
        dashUnit = 0.85F;
        dashGap = 2.88F;
        this.page = page;
        this.lineWidth = lineWidth;
    }

    public StrokeStyle(PdfPage page, double lineWidth,LineStyle dashStyle,LineCap capStyle,LineJoin joinStyle) {
        super();
        dashUnit = 0.85F;
        dashGap = 2.88F;
        this.page = page;
        this.lineWidth = lineWidth;
        this.capStyle = capStyle;
        this.dashStyle = dashStyle;
        this.joinStyle = joinStyle;
    }

    public void release() {

    }

    public int getAlpha() {
        return 0xFF;
    }

    public void setAlpha(int newAlpha) {

    }

    public double getLineWidth() {
        return lineWidth;
    }

    public LineCap getLineCap() {
        return capStyle;
    }

    public LineStyle getLineStyle() {
        return dashStyle;
    }

    public LineJoin getLineJoin() {
        return joinStyle;
    }

    public void apply() {
        // Maps the cap to the PDF J operand: ROUND gives 1, SQUARE gives 2, and BUTT or any other
        // value gives 0.
        final int capStyle;
        switch (this.capStyle) {
            case ROUND: {
                capStyle = 1;
            }
            break;
            case SQUARE: {
                capStyle = 2;
            }
            break;
            default: {
                capStyle = 0;
            };
        }
        // At widths other than 1, the base lengths scale with the width and are rounded to two
        // decimals; width 2 gives about 1.7 and 5.76.
        final double dashUnit = lineWidth == 1 ? this.dashUnit : DocWriter.round(this.dashUnit * lineWidth,2);
        final double dashGap = lineWidth == 1 ? this.dashGap : DocWriter.round(this.dashGap * lineWidth,2);
        final String dashPattern;
        // DASH uses the gap length for both dash and space, DOT alternates short dashes with gaps,
        // and DASHDOT mixes the two. CONTINUOUS and any other style leave the pattern empty. At
        // width 2, DOT gives 1.7 5.76 1.7 5.76.
        switch (dashStyle) {
            case DASH: {
                dashPattern = dashGap + " " + dashGap;
            }
            break;
            case DASHDOT: {
                dashPattern = dashGap + " " + dashGap + " " + dashUnit + " " + dashGap;
            }
            break;
            case DOT: {
                dashPattern = dashUnit + " " + dashGap + " " + dashUnit + " " + dashGap;
            }
            break;
            default: {
                dashPattern = "";
            }
        }

        final int joinStyle;
        // Maps the join to the PDF j operand: ROUND gives 1, BEVEL gives 2, and MITER or any other
        // value gives 0.
        switch (this.joinStyle) {
            case ROUND: {
                joinStyle = 1;
            }
            break;
            case BEVEL: {
                joinStyle = 2;
            }
            break;
            default: {
                joinStyle = 0;
            }
        }

        // Emits one line: the width and w, the dash pattern followed by a fixed suffix, then the
        // cap with J and the join with j, all space-separated. At width 2 with a round cap and a
        // bevel join, the line ends 1 J 2 j.
        page.contentStream.getBuffer().append(lineWidth).append(' ').append('w').append(' ').append("").append(dashPattern).append(lookup).append(' ').append(capStyle).append(' ').append('J').append(' ').append(joinStyle).append(' ').append('j').append('\n');
    }

// DEOBFUSCATION

    private static char[] toXorChars(String s) {
        char[] r = s.toCharArray();
        if(r.length < 2) {
            r[0] ^= '\005';
        }
        return r;
    }
    private static String decodeXor(final char[] s) {
        for(int i=0,n=s.length;i<n;i++) {
            s[i] ^= (char)((i % 5) == 0 ? '.' : (i % 5) == 1 ? 'J' : (i % 5) == 2 ? 'X' : (i % 5) == 3 ? '\017' : '\005');
        }
        return new String(s).intern();
    }
}
