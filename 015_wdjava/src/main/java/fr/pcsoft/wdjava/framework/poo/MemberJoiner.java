package fr.pcsoft.wdjava.framework.poo;

/**
 * Cette classe est un membre permettant de concaténer les valeurs des membres d'un objet dans
 * un StringBuffer, séparées par un séparateur.
 * 
 */
class MemberJoiner
	extends WDClasse.Membre {
final WDClasse owner;
final StringBuffer buffer;
final String separator;
final int[] counter;
MemberJoiner(WDClasse classe, int[] iIsFirstFlag, StringBuffer sb, String delim) {
  this.owner = classe;
  this.counter = iIsFirstFlag;
  this.buffer = sb;
  this.separator = delim;
}
	@Override
	protected void action() {
	if(m_refMembre != null) {
			if(counter[0]>0) {
				buffer.append(separator);
			}
		buffer.append(m_refMembre);
			counter[0]++;
		}
	}
}
