/*
 * Holds the current drawing attributes (stroke, fill effect, opacity, line width and an owner font
 * spec) and builds them through a RenderContext. load and loadEffect decode little-endian byte
 * records and map their codes to enum values or pattern numbers. They pass these to applyStroke
 * and applyEffect, which ask the context for a new object only when the requested values differ
 * from the current ones. saveState and restoreState copy chosen fields to and from a snapshot,
 * selected by the FLAG_ bit masks.
 */
package fr.pcsoft.wdjava.ui.dessin.graphics;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.LittleEndianInputStream;
import fr.pcsoft.wdjava.core.support.StreamUtil;
import fr.pcsoft.wdjava.ui.font.FontSpec;

import java.io.Closeable;
import java.io.IOException;

public class DrawState implements Cloneable {
    /**
     * Bit masks combined with | for saveState and restoreState; each bit is tested on its own, so
     * FLAG_OPACITY | FLAG_EFFECT handles just those two fields.
     */
    public static final int FLAG_OPACITY = 0x1;
    public static final int FLAG_STYLE = 0x2;
    public static final int FLAG_EFFECT = 0x4;
    public static final int FLAG_CLIP = 0x8;

    public static final int KIND_NONE = 0;

    public static final int KIND_FIRST = 1;

    public static final int KIND_SECOND = 2;

    public static final int KIND_THIRD = 3;

    public static final int KIND_FOURTH = 4;

    public static final int KIND_FIFTH = 5;

    public static final int KIND_SIXTH = 6;

    public static final int ALIGN_NONE = 0;

    public static final int ALIGN_START = 1;

    public static final int ALIGN_CENTER = 2;

    public static final int ALIGN_END = 3;

    private FontSpec owner = null;
    private double lineWidth = 0;
    private int opacity = 0;
    private StrokeStyle strokeState = null;
    private Effect effectState = null;
    /**
     * -9999 marks that no opacity was saved; restoreState with FLAG_OPACITY copies it as it is, so
     * restoring without a matching save sets the opacity to -9999.
     */
    private int savedOpacity = -9999;
    /**
     * The saved stroke and effect are the same objects as the live ones at save time, not copies,
     * so changes made to those objects after saveState also show after restoreState.
     */
    private StrokeStyle savedStroke = null;
    private Effect savedEffect = null;

    private static final String[] messages = {
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
            unmask(toMaskedChars("")),
    };

    /**
     * Calls reset on the stroke and clear on the effect before dropping them, then does the same
     * for the saved ones; a saved object that is still the live one receives both calls. Opacity
     * and line width keep their values.
     */
    public void reset() {
        this.owner = null;
        if (this.strokeState != null) {
            this.strokeState.reset();
            this.strokeState = null;
        }

        if (this.effectState != null) {
            this.effectState.clear();
            this.effectState = null;
        }
        if (this.savedStroke != null) {
            this.savedStroke.reset();
            this.savedStroke = null;
        }
        if (this.savedEffect != null) {
            this.savedEffect.clear();
            this.savedEffect = null;
        }
    }

    @SuppressWarnings("CloneReturnsClassType")
    public DrawState copy() {
        DrawState cloned;
        try {
            // super.clone copies fields shallowly, so the stroke and effect references are then
            // replaced by their own copies and the clone can change without touching this state;
            // owner stays shared. A saved object that was the live one becomes two separate
            // copies. On CloneNotSupportedException this same instance is returned.
            cloned = (DrawState) super.clone();
            if (this.strokeState != null) {
                cloned.strokeState = this.strokeState.copy();
            }
            if (this.savedStroke != null) {
                cloned.savedStroke = this.savedStroke.copy();
            }
            if (this.effectState != null) {
                cloned.effectState = this.effectState.copy();
            }

            if (this.savedEffect != null) {
                cloned.savedEffect = this.savedEffect.copy();
            }
        } catch (CloneNotSupportedException e) {
            cloned = this;
            DebugAssert.logError(e);
        }
        return cloned;
    }

    public void saveState(int valueFlags) {
        // Mémorise les valeurs désignées par les drapeaux, efface les autres
        if ((valueFlags & DrawState.FLAG_OPACITY) == DrawState.FLAG_OPACITY) {
            this.savedOpacity = this.opacity;
        } else {
            this.savedOpacity = -9999;
        }

        if ((valueFlags & DrawState.FLAG_STYLE) == DrawState.FLAG_STYLE) {
            this.savedStroke = this.strokeState;
        } else {
            this.savedStroke = null;
        }

        if ((valueFlags & DrawState.FLAG_EFFECT) == DrawState.FLAG_EFFECT) {
            this.savedEffect = this.effectState;
        } else {
            this.savedEffect = null;
        }
    }

    /**
     * Only flagged fields are overwritten and the snapshot is kept, so it can be restored again; a
     * saved null stroke or effect restores as null.
     */
    public void restoreState(int flags) {
        if ((flags & FLAG_OPACITY) == FLAG_OPACITY) {
            this.opacity = this.savedOpacity;
        }
        if ((flags & FLAG_STYLE) == FLAG_STYLE) {
            this.strokeState = this.savedStroke;
        }
        if ((flags & FLAG_EFFECT) == FLAG_EFFECT) {
            this.effectState = this.savedEffect;
        }
    }

    public final void setStroke(StrokeStyle strokeState) {
        this.strokeState = strokeState;
    }

    /**
     * Expects 36 bytes in this little-endian order: int dash code, double width, int alpha, int
     * antialias (above 0 means on), int cap code, int join code, double miter limit. Every field
     * is read before any is applied, so a read that throws IOException is logged and leaves the
     * state and the context unchanged.
     */
    public final void load(byte[] data, RenderContext context) {
        LittleEndianInputStream lei = null;
        try {
            lei = new LittleEndianInputStream(data);

            int dashStyleCode = lei.readInt();

            double width = lei.readDouble();

            int defaultAlpha = lei.readInt();

            boolean antialias = lei.readInt() > 0;

            int capStyle = lei.readInt();

            int joinStyle = lei.readInt();

            double miterLimit = lei.readDouble();

            //valeur de dashStyle
            DashStyle dashStyle;
            // Codes 0 to 5 pick the dash style; any other code asserts and falls back to
            // CONTINUOUS.
            switch (dashStyleCode) {
                case 0:
                    dashStyle = DashStyle.CONTINUOUS;
                    break;
                case 1:
                    dashStyle = DashStyle.DASH;
                    break;
                case 2:
                    dashStyle = DashStyle.DOTTED;
                    break;
                case 3:
                    dashStyle = DashStyle.DASH_AND_DOT;
                    break;
                case 4:
                    dashStyle = DashStyle.DASH_AND_DOUBLE_DOT;
                    break;
                case 5:
                    dashStyle = DashStyle.INVISIBLE;
                    break;
                default:
                    DebugAssert.fail2(messages[2]);
                    dashStyle = DashStyle.CONTINUOUS;
            }

            //valeur de capStyle
            CapStyle capStyleValue;
            // Cap codes: 0 and 4 give BUTT, 1 SQUARE, 2 ROUNDED; 3 and any other value assert and
            // also give BUTT.
            switch (capStyle) {
                case 0:
                    capStyleValue = CapStyle.BUTT;
                    break;
                case 1:
                    capStyleValue = CapStyle.SQUARE;
                    break;
                case 2:
                    capStyleValue = CapStyle.ROUNDED;
                    break;
                case 4:
                    capStyleValue = CapStyle.BUTT;
                    break;
                default:
                    DebugAssert.fail2(messages[0]);
                    capStyleValue = CapStyle.BUTT;
            }

            //valeur de joinStyle
            JoinStyle joinStyleValue;
            // Join codes: 0 ROUND, 1 BEVEL, 2 and 3 MITER; unknown codes assert and fall back to
            // MITER.
            switch (joinStyle) {
                case 1:
                    joinStyleValue = JoinStyle.BEVEL;
                    break;
                case 2:
                    joinStyleValue = JoinStyle.MITER;
                    break;
                case 0:
                    joinStyleValue = JoinStyle.ROUND;
                    break;
                case 3:
                    joinStyleValue = JoinStyle.MITER;
                    break;
                default:
                    DebugAssert.fail2(messages[1]);
                    joinStyleValue = JoinStyle.MITER;
            }

            // Width and miter limit reach applyStroke unchanged apart from the float cast, so a
            // width of 0 or less becomes 1 there; the alpha is stored as opacity without clamping.
            applyStroke(width, capStyleValue, dashStyle, joinStyleValue, (float) miterLimit, context);
            setOpacity(defaultAlpha);
            context.setAntialias(antialias);

        } catch (IOException e) {
            DebugAssert.logError(messages[3], e);
        } finally {
            StreamUtil.closeQuietly((Closeable) lei);
        }
    }

    /**
     * Example: with a current 2.0-wide BUTT CONTINUOUS MITER stroke, a call with width 0 is
     * treated as 1.0, differs in width and creates a new stroke, while a call repeating all four
     * values keeps the existing object. The miter limit is not compared, so a change to it alone
     * keeps the old stroke.
     */
    public final void applyStroke(double lineWidth, CapStyle lineCap, DashStyle lineStyle, JoinStyle joinStyle, float miterLimit, RenderContext context) {

        if (lineWidth <= 0.0) {
            lineWidth = 1.0;
        }
        // An INVISIBLE style with no current stroke creates nothing and leaves the stroke null;
        // once a stroke exists, INVISIBLE is compared like any other style and can replace it.
        if (lineStyle != DashStyle.INVISIBLE || strokeState != null) {
            if (strokeState == null || strokeState.getWidth() != lineWidth || strokeState.getCap() != lineCap || strokeState.getDashStyle() != lineStyle || strokeState.getJoin() != joinStyle) {
                this.strokeState = context.createStroke(lineWidth, lineStyle, lineCap, joinStyle, miterLimit);
            }
        }
    }

    public final StrokeStyle getStroke() {
        return this.strokeState;
    }

    public final void setEffect(Effect effectState) {
        this.effectState = effectState;
    }

    /**
     * Reads three little-endian ints: effect type, pattern code and colour. Type 0 applies a solid
     * colour at opacity 255, type 1 asks the context for a patterned effect, and any other type
     * asserts and falls back to the solid colour.
     */
    public final void loadEffect(byte[] bytes, RenderContext context) {
        LittleEndianInputStream lei = null;
        try {

            lei = new LittleEndianInputStream(bytes);

            int effectType = lei.readInt();

            int patternCode = lei.readInt();

            int color = lei.readInt();

            switch (effectType) {
                case 0:
                    applyEffect(color, 255, context);
                    break;
                case 1:
                    int pattern;
                    // Pattern codes are remapped before they reach the context: 0–3 become 2–5 and
                    // 4–5 become 0–1. An unknown code returns at once and leaves the current
                    // effect unchanged.
                    switch (patternCode) {
                        case 0:
                            pattern = 2;
                            break;
                        case 1:
                            pattern = 3;
                            break;
                        case 2:
                            pattern = 4;
                            break;
                        case 3:
                            pattern = 5;
                            break;
                        case 4:
                            pattern = 0;
                            break;
                        case 5:
                            pattern = 1;
                            break;
                        default:
                            return;
                    }
                    // Unlike applyEffect, this replaces the effect object without comparing it to
                    // the current one.
                    setEffect(context.createEffectFor(color, pattern));
                    break;
                default:
                    DebugAssert.fail2(messages[4]);
                    applyEffect(color, 255, context);
            }
        } catch (IOException e) {
            DebugAssert.logError(messages[5], e);
        } finally {
            StreamUtil.closeQuietly((Closeable) lei);
        }
    }

    /**
     * Reuses the current effect only when it is a ColorPaint with the same colour and opacity; a
     * null effect or any other effect type is replaced by a new one from the context.
     */
    public final void applyEffect(int color, int opacity, RenderContext context) {
        if (this.effectState == null || !(effectState instanceof ColorPaint) || effectState.getOpacity() != opacity || color != ((ColorPaint) effectState).getColor()) {
            this.effectState = context.createEffect(color, opacity);
        }
    }

    public final Effect getEffect() {
        return this.effectState;
    }

    public void setOpacity(int value) {
        this.opacity = value;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    @SuppressWarnings("unchecked")
    public final <T extends FontSpec> T getOwner() {
        return (T) this.owner;
    }

    public final <T extends FontSpec> void setOwner(T value) {
        this.owner = value;
    }

    public final double getLineWidth() {
        return this.lineWidth;
    }

    public final void setLineWidth(double value) {
        this.lineWidth = value;
    }

    // Masked string helpers: XOR with a rotating five-value key
    private static char[] toMaskedChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 2;
        }
        return chars;
    }

    private static String unmask(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
