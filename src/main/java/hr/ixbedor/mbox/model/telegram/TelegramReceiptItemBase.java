/*
 * Abstract receipt-line model on EntityModel with getters only. The price is a String, while the
 * id and quantity are nullable Integer objects.
 */
package hr.ixbedor.mbox.model.telegram;

import unnamed.EntityModel;

public abstract class TelegramReceiptItemBase extends EntityModel
{
	public Integer itemId;
	public String itemName;
	public String itemPrice;
	public Integer itemQuantity;

	public Integer getItemId()
	{
		return itemId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public String getItemPrice()
	{
		return itemPrice;
	}

	public Integer getItemQuantity()
	{
		return itemQuantity;
	}
}
