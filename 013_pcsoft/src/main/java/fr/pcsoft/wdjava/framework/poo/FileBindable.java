package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.hf.HFFile;

/***
Cette interface permet d'indiquer qu'un objet PooElement peut être lié à un fichier HF.
 */
public interface FileBindable extends PooElement
{
	/***
	Permet de retourner la taille estimée des membres sérialisables de l'objet :<br>
	En Octets si l'on manipule et sauve des chaines ASCII!<br>
	En caractères si l'on manipule et sauve des chaines Unicode!<br>
	 */
	public int getSizeOf();

	/***
	<p><u>Action</u> :<br>Lier l'objet courant sur un fichier HyperFileSQL.<br>
	Le "binding" consiste à copier les membres sérialisables de l'objet courant
	dans un tableau associatif, puis l'associer à l'enregistrement courant.
	</p>
	@param _refFichier le fichier cible sur lequel le bind doit être effectué!
	@param _bMode Sens de copie pour le bind!
	<ul>
	<li><code>true</code> : Charger les données du fichier vers la mémoire,</li>
	<li><code>false</code> : Charger les données de la mémoire vers le fichier.</li>
	</ul>
	 */
	public void binderFichier(HFFile _refFichier, boolean _bMode);

	/***
	Remplit les membres de l'objet à partir d'un tableau de chaines.
	 */
	public void chaineVersMembre(String[] _tabRubriques);

	public String membresVersChaine(String _strQuote);
}
