/*
 * Holds one invoice line as raw string fields whose identity is its id. Both equals and hashCode
 * look only at the id, so two lines with the same id match in sets and maps whatever their
 * amounts.
 */
package hr.ixbedor.mbox.model.invoice;

import unnamed.EntityModel;

public abstract class InvoiceLineBase extends EntityModel {
	public String id;
	public String itemName;
	public String itemDescription;
	public String invoicedQuantity;
	public String invoicedQuantityUnitCode;
	public String itemPriceAmount;
	public String lineExtensionAmount;
	public String allowanceAmount;
	public String taxAmount;

	public InvoiceLineBase() {

	}

	/**
	 * Creates a line carrying only its id, which is enough for equality checks and lookups.
	 */
	public InvoiceLineBase(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object object) {
		// An instance whose id is null equals no object, itself included. Any InvoiceLineBase
		// subclass with the same non-null id counts as equal.
		return id != null && object instanceof InvoiceLineBase && id.equals(((InvoiceLineBase) object).id);
	}

	public String getAllowanceAmount() {
		return allowanceAmount;
	}

	public String getId() {
		return id;
	}

	public String getInvoicedQuantity() {
		return invoicedQuantity;
	}

	public String getInvoicedQuantityUnitCode() {
		return invoicedQuantityUnitCode;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public String getItemName() {
		return itemName;
	}

	public String getItemPriceAmount() {
		return itemPriceAmount;
	}

	public String getLineExtensionAmount() {
		return lineExtensionAmount;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0; equal lines share an id, so they share a hash.
		return id != null ? id.hashCode() : 0;
	}

	public void setAllowanceAmount(String allowanceAmount) {
		this.allowanceAmount = allowanceAmount;
	}

	/**
	 * Changing the id of a line already held in a hash set or map changes its hash, so the
	 * collection can no longer find it.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setInvoicedQuantity(String invoicedQuantity) {
		this.invoicedQuantity = invoicedQuantity;
	}

	public void setInvoicedQuantityUnitCode(String invoicedQuantityUnitCode) {
		this.invoicedQuantityUnitCode = invoicedQuantityUnitCode;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemPriceAmount(String itemPriceAmount) {
		this.itemPriceAmount = itemPriceAmount;
	}

	public void setLineExtensionAmount(String lineExtensionAmount) {
		this.lineExtensionAmount = lineExtensionAmount;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}
}
