package fr.pcsoft.wdjava.ui.champs;

import javax.swing.JLayeredPane;

/**
 * Conteneur à plans des champs d'un superchamp (positions absolues).
 */
public class LayeredPanel extends JLayeredPane
{
}
