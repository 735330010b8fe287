package hr.ixbedor.mbox.model.telegram;

import unnamed.ng;

public abstract class TelegramReceiptItemBase extends ng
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
