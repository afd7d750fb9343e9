/*
 * Background thread that animates a WDLibelle. In animation mode 2 it alternates the label's
 * foreground between two blink colours. Otherwise it moves the label component by the scroll step
 * in one of four directions and wraps it to the opposite edge of the container once the text has
 * left view. Each pass is followed by a sleep of the label's scroll delay. haltScrolling makes the
 * loop park in wait() after that sleep, and wakeScrolling either notifies the parked thread or
 * starts it the first time.
 */
package fr.pcsoft.wdjava.framework.ihm;

class LibelleScrollThread extends Thread {
    /**
     * Read under this thread's monitor after each sleep; while false, the loop blocks until
     * wakeScrolling sets it and notifies.
     */
    boolean running;
    private final WDLibelle libelle;

    LibelleScrollThread(WDLibelle libelle) {
        this.libelle = libelle;
        this.running = true;
    }

    /**
     * Starts the thread on the first call; while the thread is alive, later calls only set the
     * flag and notify it.
     */
    public void wakeScrolling() {
        this.running = true;
        if (isAlive()) {
            synchronized (this) {
                notify();
            }
            return;
        }
        start();
    }

    /**
     * Takes effect lazily: the current pass and its sleep finish before the loop blocks.
     */
    public void haltScrolling() {
        this.running = false;
    }

    public void run() {
        // True means the next blink pass shows the first colour; the flag flips on every pass, so
        // the colours alternate once per scroll delay.
        boolean bClignotOFF = true;
        while (true) {
            try {
                // mode 2: blink by alternating the two foreground colors
                if (WDLibelle.getAnimationMode(this.libelle) == 2) {
                    if (bClignotOFF) {
                        WDLibelle.getLabelComponent(this.libelle).setForeground(WDLibelle.getFirstBlinkColor(this.libelle));
                        bClignotOFF = !bClignotOFF;
                    } else {
                        WDLibelle.getLabelComponent(this.libelle).setForeground(WDLibelle.getSecondBlinkColor(this.libelle));
                        bClignotOFF = true;
                    }
                } else {
                    // Direction 2 moves the component right, 4 moves it down, 8 moves it up, and
                    // any other value moves it left, by the scroll step on each pass.
                    switch (WDLibelle.getScrollDirection(this.libelle)) {
                        case 2:
                            WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX() + WDLibelle.getScrollStep(this.libelle), WDLibelle.getLabelComponent(this.libelle).getY());
                            // The visible text sits at an alignment-dependent offset inside the
                            // component, and both the wrap test and the reset take that offset
                            // into account.
                            switch (this.libelle.alignment) {
                                case 0:
                                    // Left-aligned: the text starts at x, so the wrap comes once x
                                    // passes the container width, and the component restarts one
                                    // text width left of zero.
                                    if (WDLibelle.getLabelComponent(this.libelle).getX() > this.libelle.container.getWidth()) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(-((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth()), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                                case 1:
                                    // Centred: the offset is (width - preferred)/2. With container
                                    // 200, component 100 and text 60, the offset is 20; the wrap
                                    // comes when x + 20 > 200, and x is reset to -(20 + 60) = -80,
                                    // which puts the text at -60, just off the left edge.
                                    if (((((double) WDLibelle.getLabelComponent(this.libelle).getWidth()) - WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth()) / 2.0d) + WDLibelle.getLabelComponent(this.libelle).getX() > this.libelle.container.getWidth()) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(-(((WDLibelle.getLabelComponent(this.libelle).getWidth() - ((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth())) / 2) + ((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth())), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                                case 2:
                                    // Right-aligned: the offset is width - preferred, 40 with the
                                    // numbers above; the wrap comes when x + 40 exceeds 200, and x
                                    // is reset to -200.
                                    if (WDLibelle.getLabelComponent(this.libelle).getX() + (((double) WDLibelle.getLabelComponent(this.libelle).getWidth()) - WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth()) > this.libelle.container.getWidth()) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(-this.libelle.container.getWidth(), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                            }
                            break;
                        case 4:
                            WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX(), WDLibelle.getLabelComponent(this.libelle).getY() + WDLibelle.getScrollStep(this.libelle));
                            // Downward: once the top passes the container's bottom, the component
                            // restarts one preferred height above zero.
                            if (WDLibelle.getLabelComponent(this.libelle).getY() > this.libelle.container.getHeight()) {
                                WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX(), -((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getHeight()));
                                break;
                            }
                            break;
                        case 8:
                            WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX(), WDLibelle.getLabelComponent(this.libelle).getY() - WDLibelle.getScrollStep(this.libelle));
                            // Upward: once the bottom edge rises above zero, the component
                            // restarts at the container's bottom.
                            if (((double) WDLibelle.getLabelComponent(this.libelle).getY()) + WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getHeight() < 0.0d) {
                                WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX(), this.libelle.container.getHeight());
                                break;
                            }
                            break;
                        default:
                            WDLibelle.getLabelComponent(this.libelle).setLocation(WDLibelle.getLabelComponent(this.libelle).getX() - WDLibelle.getScrollStep(this.libelle), WDLibelle.getLabelComponent(this.libelle).getY());
                            switch (this.libelle.alignment) {
                                case 0:
                                    // Left-aligned: the wrap comes when the text's right edge
                                    // passes zero, and the component restarts at the container
                                    // width.
                                    if (((double) WDLibelle.getLabelComponent(this.libelle).getX()) + WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth() < 0.0d) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(this.libelle.container.getWidth(), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                                case 1:
                                    // Centred: with the numbers above, the wrap comes when x + 20
                                    // + 60 < 0, and x is reset to 200 - 20 = 180, so the text
                                    // re-enters at 200.
                                    if (((double) WDLibelle.getLabelComponent(this.libelle).getX()) + ((((double) WDLibelle.getLabelComponent(this.libelle).getWidth()) - WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth()) / 2.0d) + WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth() < 0.0d) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(this.libelle.container.getWidth() - ((WDLibelle.getLabelComponent(this.libelle).getWidth() - ((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth())) / 2), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                                case 2:
                                    // Right-aligned: x + 100 < 0 is the same as the text's right
                                    // edge (x + 40 + 60) passing zero; the reset x = 200 - 40 =
                                    // 160 puts the text at 200.
                                    if (WDLibelle.getLabelComponent(this.libelle).getX() + WDLibelle.getLabelComponent(this.libelle).getWidth() < 0) {
                                        WDLibelle.getLabelComponent(this.libelle).setLocation(this.libelle.container.getWidth() - (((int) WDLibelle.getLabelComponent(this.libelle).getWidth()) - ((int) WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth())), WDLibelle.getLabelComponent(this.libelle).getY());
                                        break;
                                    }
                                    break;
                            }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            // An ArrayIndexOutOfBoundsException in the animation step only skips that pass; the
            // delay and the pause handling below still run.
            try {
                Thread.sleep((long) WDLibelle.getScrollDelay(this.libelle));
                synchronized (this) {
                    // A loop rather than a single wait, so a wake-up while running is still false
                    // parks again; any exception here, an interrupt included, is swallowed and
                    // animation carries on.
                    while (!this.running) {
                        wait();
                    }
                    continue;
                }
            } catch (Exception e2) {
            }
        }
    }

    private int computeCenterOffset() {
        int iOffset = 0;
        if (this.libelle.alignment == 1) {
            iOffset = (int) Math.ceil(((double) WDLibelle.getLabelComponent(this.libelle).getWidth()) - WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth()) / 2;
        } else if (this.libelle.alignment == 2) {
            iOffset = (int) Math.ceil(((double) WDLibelle.getLabelComponent(this.libelle).getWidth()) - WDLibelle.getLabelComponent(this.libelle).getPreferredSize().getWidth());
        }
        return iOffset;
    }
}
