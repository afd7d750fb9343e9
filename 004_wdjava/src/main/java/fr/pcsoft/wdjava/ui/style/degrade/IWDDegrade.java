package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade {

}
