/*
 * Timer task that counts down on a WDBouton's label and then fires the button's code 18. The count
 * is duree/100, so duree 3000 gives 30 runs. Each run decrements the count and shows the original
 * label with the count placed between two fixed tokens. When the count reaches zero the task runs
 * code 18 and cancels itself; cancel always puts back the original label.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.TimerTask;

class CountdownLabelTask extends TimerTask {
    int remaining;
    String originalLabel;
    private final WDBouton bouton;
    private static String[] tokens = {xorToString(toXorChars("")), xorToString(toXorChars(""))};

    public CountdownLabelTask(WDBouton wDBouton, int duree) {
        this.bouton = wDBouton;
        this.remaining = 0;
        this.originalLabel = this.bouton.getLibelle().getString();
        // Integer division: a duree below 100 gives 0, so the first run already drops to -1 and
        // fires at once.
        this.remaining = duree / 100;
    }

    public void run() {
        this.remaining--;
        this.bouton.setLibelle(new StringBuffer().append(this.originalLabel).append(tokens[1]).append(this.remaining).append(tokens[0]).toString());
        if (this.remaining <= 0) {
            this.bouton.appelPCode(18);
            cancel();
        }
    }

    /**
     * Overridden so that any cancel, from inside or from the scheduler's owner, restores the label
     * captured at construction.
     */
    public boolean cancel() {
        this.bouton.setLibelle(this.originalLabel);
        return super.cancel();
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 91);
        }
        return chars;
    }

    private static String xorToString(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        for (int i = 0; length > i; i++) {
            result[i] = (char) (result[i] ^ (i % 5 == 0 ? 100 : i % 5 == 1 ? 46 : i % 5 == 2 ? 92 : i % 5 == 3 ? 47 : 91));
        }
        return new String(result).intern();
    }
}
