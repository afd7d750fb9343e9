/*
 * Interface for a mask step that formats an input field's text between start and end indices,
 * given another MaskStep, and exposes a settable string value with its bounds.
 */
package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.ui.champs.InputField;

public interface MaskStep {
    void release();
    String format(InputField field, String text, int start, int end, MaskStep next);
    String format(InputField field, String text, int start, int end, boolean flag, boolean secondFlag, MaskStep next);
    void setValue(String value);
    String getValue();
    int getStart();
    int getEnd();
}
