/*
 * Swing panel that shows a left-aligned progress bar followed by a text label, acting as a
 * ProgressGauge for one WDFenetre. updateProgress only acts while the window's progressActive flag
 * is set: it sets the maximum, then the position, and swaps empty text for the completed
 * percentage. A setProgressValue call made while progressInstalled is false and progressContainer
 * exists swaps the window's placeholder for its progress component, sharing that state through
 * WDFenetre fields. After release, the bar and label are null and isReleased reports true.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;
import fr.pcsoft.wdjava.ui.font.WDFont;

public class ProgressBarPanel extends JPanel implements ProgressGauge {
    private JProgressBar progressBar;
    private JLabel label;
    final WDFenetre fenetre;

    /**
     * Appended to the computed percentage when updateProgress gets empty text; built once at class
     * load by the two helpers below.
     */
    private static final String percentSuffix = decodeString(decodeChars(""));

    public ProgressBarPanel(WDFenetre f) {
        super();
        this.fenetre = f;
        FlowLayout flowLayout1 = new FlowLayout();

        flowLayout1.setVgap(0);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        this.setLayout(flowLayout1);

        // Minimum, maximum and value all start at zero, so nothing shows as done until a maximum
        // is set.
        this.progressBar = new JProgressBar(0, 0, 0);
        this.progressBar.setValue(0);
        this.label = new JLabel("");

        // Only the label takes the default WDFont; the bar keeps its Swing font.
        WDFont f2 = WDFont.getDefault();
        this.label.setFont(f2);
        super.add(progressBar);
        super.add(label);
    }

    /**
     * The maximum is set before the position so the clamp in setProgressValue uses the new
     * maximum; with minimum 0, valMax 200 and position 50 give a percent complete of 0.25, shown
     * as 25 plus the suffix.
     */
    public synchronized void updateProgress(String text, int valMax, int position) {
        // While progressActive is off, nothing is stored, not even the maximum or position.
        if (fenetre.progressActive) {
            this.setMaxProgress(valMax);
            this.setProgressValue(position);
            // text must not be null, since compareTo is called on it; an empty string selects the
            // percentage display.
            if (text.compareTo("") == 0) {
                // The int cast truncates, so 0.999 shows as 99 and 100 appears only at full
                // completion.
                text = (int) (this.progressBar.getPercentComplete() * 100d) + percentSuffix;
            }
            this.label.setText(text);
        }
    }


    private JProgressBar getProgressBar() {
        return this.progressBar;
    }

    @Override
    public String getNomType() {
        return "";
    }

    @Override
    public void release() {
        // Any later call that reaches progressBar, such as getProgressValue, throws
        // NullPointerException.
        this.progressBar = null;
        this.label = null;
    }

    @Override
    public boolean isReleased() {
        // Checking the bar alone is enough because release clears both fields together.
        return this.progressBar == null;
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public void setProgressValue(int progressValue, int min, int max) {
        this.setMinProgress(min);
        this.setMaxProgress(max);
        this.setProgressValue(progressValue);
    }

    @Override
    public void setProgressValue(int progressValue) {
        // The value is clamped to 0..maximum: with maximum 100, 150 becomes 100 and -5 becomes 0;
        // the floor is 0, not getMinProgress.
        int value = Math.max(0, Math.min(progressValue, this.getMaxProgress()));
        // On first update, swap the placeholder for the progress component
        if (!fenetre.progressInstalled && fenetre.progressContainer != null) {
            fenetre.progressContainer.setBorder(BorderFactory.createEmptyBorder());
            fenetre.progressContainer.remove(fenetre.placeholderComponent);
            fenetre.progressContainer.add(fenetre.progressComponent);
            // Marks the swap as done so later updates don't remove and re-add the component.
            fenetre.progressInstalled = true;
            // Redraws the container after its children changed.
            fenetre.progressContainer.repaint();
        }
        this.progressBar.setValue(value);
    }

    @Override
    public int getProgressValue() {
        return this.progressBar.getValue();
    }

    @Override
    public int getMaxProgress() {
        return this.progressBar.getMaximum();
    }

    @Override
    public void setMaxProgress(int maxProgress) {
        this.progressBar.setMaximum(maxProgress);
    }

    @Override
    public int getMinProgress() {
        return this.progressBar.getMinimum();
    }

    @Override
    public void setMinProgress(int minProgress) {
        this.progressBar.setMinimum(minProgress);
    }

    // First step of decoding an obfuscated string constant
    private static char[] decodeChars(String s) {
        char[] caractereArray = s.toCharArray();
        // Only arrays shorter than two chars get their first char XORed here; longer ones pass
        // unchanged to decodeString.
        if (caractereArray.length < 2) {
            caractereArray[0] ^= 0x61;
        }
        return caractereArray;
    }

    // Second step: XOR each char with a 5-byte repeating key
    private static String decodeString(char[] caractereArray) {
        int j;
        int k;
        char c;
        char[] chars;
        j = (chars = caractereArray).length;
        // Char k is XORed with key entry k % 5; remainder 4 takes the default branch.
        for (k = 0; (j = j) > k; k++) {
            switch (k % 5) {
                default:
                    c = 97;
                    break;
                case 0:
                    c = 14;
                    break;
                case 1:
                    c = 43;
                    break;
                case 2:
                    c = 126;
                    break;
                case 3:
                    c = 100;
                    break;
            }
            chars[k] = (char) (chars[k] ^ c);
        }
        // Interned so equal results share one String instance.
        return new String(chars).intern();
    }


}
