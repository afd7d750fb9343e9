/*
 * Declares the operations an input field uses to reset, format, validate, set and measure masked
 * text and to read its cursor.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.InputField;

public interface MaskFormatter {

   void reset();

   String format(InputField field, String text, int pos, int anchor);

   String formatWithOptions(InputField field, String text, int anchor, int caretPos, boolean stripLiterals, boolean forceCompact);

   boolean isValid();

   void setValue(String text);

   int getCursor();

   int getLength();
}
