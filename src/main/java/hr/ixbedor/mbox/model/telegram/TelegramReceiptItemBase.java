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

	public void setItemId(Integer itemId)
	{
		this.itemId = itemId;
	}

	public String getItemName()
	{
		return itemName;
	}

	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}

	public String getItemPrice()
	{
		return itemPrice;
	}

	public void setItemPrice(String itemPrice)
	{
		this.itemPrice = itemPrice;
	}

	public Integer getItemQuantity()
	{
		return itemQuantity;
	}

	public void setItemQuantity(Integer itemQuantity)
	{
		this.itemQuantity = itemQuantity;
	}
}
