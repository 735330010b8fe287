/*
 * Abstract design model on EntityModel with getters only. price is kept as a String rather than a
 * number, and designId is an Integer object that can be null.
 */
package hr.ixbedor.mbox.model.telegram;

import unnamed.EntityModel;

public abstract class TelegramDesignBase extends EntityModel
{
	public Integer designId;
	public String description;
	public String category;
	public String price;
	public String imageUrl;
	public String musicUrl;

	public Integer getDesignId()
	{
		return designId;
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

	public String getMusicUrl()
	{
		return musicUrl;
	}
}
