/*
 * Status-bar progress panel, made of a progress bar followed by a label, driven through the
 * JaugeApi methods. The first value set swaps the window's status component for its progress
 * component in the status panel, tracked by progressInstalled. updateProgress acts only while the
 * window has progress enabled. release drops both components, so isReleased then reports true.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import fr.pcsoft.wdjava.ui.champs.jauge.JaugeApi;
import fr.pcsoft.wdjava.ui.font.FontManager;

public class ProgressPanel extends JPanel implements JaugeApi {
    private JProgressBar      progressBar;
    private JLabel            label;

	final WDFenetre				 fenetre;

	public ProgressPanel(WDFenetre fenetre) {
        super();
		this.fenetre = fenetre;
        FlowLayout layout = new FlowLayout();
        layout.setVgap(0);
        layout.setAlignment(FlowLayout.LEFT);
        setLayout(layout);
        // Horizontal bar with minimum and maximum both 0 until a maximum is set.
        progressBar = new JProgressBar(0,0,0);
        progressBar.setValue(0);
        label = new JLabel("");
        label.setFont(FontManager.getDefaultFont());
        add(progressBar);
        add(label);
    }

    /**
     * Synchronized so concurrent callers do not interleave setting the maximum, the value and the
     * label.
     */
    public synchronized void updateProgress(String libelle, int max, int valeur) {
        if (fenetre.progressEnabled) {
        	setMaxProgress(max);
            setProgressValue(valeur);
            // An empty label is replaced by the truncated percentage followed by percentSuffix;
            // for example, min 0, max 60 and value 30 give 0.5 complete, so 50.
            if(libelle.compareTo("")==0)
                libelle = ((int)(progressBar.getPercentComplete()*100)) + percentSuffix;
            label.setText(libelle);
        }
    }
    private JProgressBar getProgressBar() {
        return progressBar;
    }

    public String getNomType() {
        return "";
    }
    
    public void release() {
    	progressBar = null;
        label = null;
    }
    
    public boolean isReleased() {
    	return progressBar==null;
    }
    
    public void setProgressValue(int valeur, int valeurMin, int valeurMax) {
    	setMinProgress(valeurMin);
    	setMaxProgress(valeurMax);
        setProgressValue(valeur);
    }
    
    public void setProgressValue(int valeur) {
    	// Clamps between 0 and the maximum: with maximum 100, 150 becomes 100 and -5 becomes 0;
    	// the bar's minimum is not used as the lower bound.
    	valeur = Math.max(0, Math.min(valeur, getMaxProgress()));
		// Runs at most once per window thanks to progressInstalled, and only when a status panel
		// exists.
		if((!fenetre.progressInstalled) && (fenetre.statusPanel!=null)) {
			fenetre.statusPanel.setBorder(BorderFactory.createEmptyBorder());
			fenetre.statusPanel.remove(fenetre.statusComponent);
			fenetre.statusPanel.add(fenetre.progressComponent);
			fenetre.progressInstalled = true;
			fenetre.statusPanel.repaint();
		}
		getProgressBar().setValue(valeur);
    }
    
    public int getProgressValue() {
    	return getProgressBar().getValue();
    }
    
    public int getMaxProgress() {
    	return getProgressBar().getMaximum();
    }
    
    public void setMaxProgress(int max) {
    	getProgressBar().setMaximum(max);
    }
    
    public int getMinProgress() {
    	return getProgressBar().getMinimum();
    }
    
    public void setMinProgress(int min) {
    	getProgressBar().setMinimum(min);
    }

	private static char[] toXorChars(String txt) {
      char[] cars = txt.toCharArray();
      if(cars.length<2)
         cars[0]^='-';
      return cars;
   }
   
   // Decodes a XOR-masked constant
   private static String xorToString(char[] cars) {
      char[] result=cars;
         for(int i=0,p=result.length;i<p;i++)
         {
            char car=result[i];
            int val=0;
            switch(i%5)
            {
               case 0:val=55;break;
               case 1:val=2;break;
               case 2:val=2;break;
               case 3:val=48;break;
               default:val=45;break;
            }
            result[i]=(char)(car^val);
         }
         return new String(result).intern();
   }

   private static final String percentSuffix = xorToString(toXorChars(""));
}
