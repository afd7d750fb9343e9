/*
 * Java2D stroke style that builds a BasicStroke from the enum cap, join and dash values through
 * lookup tables and a dash-pattern switch. getCap and getJoin map the stroke back to enums so
 * DrawState can compare a requested stroke with the current one. apply installs the stroke and the
 * alpha composite on the canvas graphics.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.awt.BasicStroke;

class StrokeState extends AbstractAlphaState {
    private BasicStroke stroke = null;
    /**
     * Kept apart because the dash array of the BasicStroke is not mapped back to an enum;
     * getDashStyle returns this.
     */
    private DashStyle lineStyle = DashStyle.CONTINUOUS;
    final Canvas canvas;
    private static final String message = unmask(toMaskedChars(""));

    public StrokeState(Canvas canvas, float width) {
        super(canvas);
        this.canvas = canvas;
        // A stroke made here has butt caps, miter joins and no dash, so getCap, getJoin and
        // getDashStyle report BUTT, MITER and CONTINUOUS.
        this.stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
    }

    @Override
    public void reset() {
        // After reset the stroke is null, so the object must not be used for drawing or queried
        // again.
        this.stroke = null;
    }

    public StrokeState(Canvas canvas, double width, DashStyle dashStyle, CapStyle capStyle, JoinStyle joinStyle, float miterLimit) {
        super(canvas);
        this.canvas = canvas;

        // The table turns the enum ordinal into a case number; cases 2 and 3 give round and square
        // caps, and any other value gives butt caps.
        int caseIndex = AtlasWinUtil.btnIndex[capStyle.ordinal()];
        int cap;
        switch (caseIndex) {
            case 2:
                cap = BasicStroke.CAP_ROUND;
                break;
            case 3:
                cap = BasicStroke.CAP_SQUARE;
                break;
            default:
                cap = BasicStroke.CAP_BUTT;
                break;
        }
        caseIndex = AtlasWinUtil.btnIndex2[joinStyle.ordinal()];
        int join;
        switch (caseIndex) {
            case 2:
                join = BasicStroke.JOIN_BEVEL;
                break;
            case 3:
                join = BasicStroke.JOIN_ROUND;
                break;
            default:
                join = BasicStroke.JOIN_MITER;
                break;
        }
        this.lineStyle = dashStyle;
        float[] dashPattern = null;

        // Dash arrays alternate drawn and skipped lengths in user-space units, starting with a
        // drawn segment: {9, 6, 3, 6} draws 9, skips 6, draws 3, skips 6 and repeats. Case 6 and
        // unknown cases leave the array null, which gives a solid line.
        switch (AtlasWinUtil.cgIndex[lineStyle.ordinal()]) {
            case 1:
                dashPattern = new float[]{18, 6};
                break;
            case 2:
                dashPattern = new float[]{3, 6};
                break;
            case 3:
                dashPattern = new float[]{3, 3};
                break;
            case 4:
                dashPattern = new float[]{9, 6, 3, 6};
                break;
            case 5:
                dashPattern = new float[]{9, 3, 3, 3, 3, 3};
                break;
            case 6:
                break;
            default:
                DebugAssert.fail2(message);
                break;
        }
        // BasicStroke throws IllegalArgumentException for a negative width, or for a miter limit
        // below 1 with JOIN_MITER; dash phase 0 starts each line at the beginning of the pattern.
        this.stroke = new BasicStroke((float) width, cap, join, miterLimit, dashPattern, 0);
    }

    @Override
    public double getWidth() {
        return this.stroke.getLineWidth();
    }

    /**
     * The mapping back must give the enum that DrawState.applyStroke passed in, or applyStroke
     * rebuilds the stroke on every call.
     */
    @Override
    public CapStyle getCap() {
        switch (this.stroke.getEndCap()) {
            case BasicStroke.CAP_ROUND:
                return CapStyle.ROUNDED;
            case BasicStroke.CAP_SQUARE:
                return CapStyle.SQUARE;
            default:
                return CapStyle.BUTT;
        }
    }

    @Override
    public DashStyle getDashStyle() {
        return this.lineStyle;
    }

    @Override
    public JoinStyle getJoin() {
        switch (this.stroke.getLineJoin()) {
            case BasicStroke.JOIN_ROUND:
                return JoinStyle.ROUND;
            case BasicStroke.JOIN_BEVEL:
                return JoinStyle.BEVEL;
            default:
                return JoinStyle.MITER;
        }
    }

    @Override
    public void apply() {
        this.canvas.getGraphics().setStroke(this.stroke);
        // When the composite is null nothing is set, so a composite already on the graphics stays
        // in force.
        if (this.composite != null) {
            this.canvas.getGraphics().setComposite(this.composite);
        }
    }

    // Masked string helpers: XOR with a rotating five-value key
    private static char[] toMaskedChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x1a;
        }
        return chars;
    }

    private static String unmask(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 26;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
