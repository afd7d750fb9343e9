package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextEditContext;

class GroupSpaceFormatter implements MaskFilter {
	final MaskEditor owner;

	GroupSpaceFormatter(MaskEditor owner) {
		this.owner=owner;
	}

	public String format(String newInput, int position, TextEditContext context) {
		
		int length=newInput.length();
		StringBuffer b=new StringBuffer (length+2);
		char c;
		
		int l=0;
		for (int i=0;i<length;i++) {
			c=newInput.charAt(i);
			
			if ((l>0) && ((l%3)==0) )
				b.append(' ');
			b.append(c);
			l++;
		}
		return b.toString();
	}
}
