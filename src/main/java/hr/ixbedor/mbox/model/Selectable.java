package hr.ixbedor.mbox.model;

/**
 * Interfejs koji predstavlja stavku liste koju je moguce selektirati.
 */
public interface Selectable {

	/**
	 * Vraca vrijednost da li je stavka selektirana.
	 * 
	 * @return True ako je stavka selektirana inace false.
	 */
	public boolean isSelected();

	/**
	 * Postavlja selektiranost stavke liste.
	 * 
	 * @param selected Indikator selektiranosti.
	 */
	public void setSelected(boolean selected);
}
