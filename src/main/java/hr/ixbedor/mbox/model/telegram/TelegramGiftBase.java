/*
 * Abstract gift model on EntityModel. Of its fields, only imageUrl has a setter. price is a String
 * rather than a number.
 */
package hr.ixbedor.mbox.model.telegram;

import unnamed.EntityModel;

public abstract class TelegramGiftBase extends EntityModel
{
	public Integer giftId;
	public String description;
	public String category;
	public String price;
	public String imageUrl;

	public Integer getGiftId()
	{
		return giftId;
	}

	public String getDescription()
	{
		return description;
	}

	public String getCategory()
	{
		return category;
	}

	public String getPrice()
	{
		return price;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}
}
