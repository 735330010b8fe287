package hr.ixbedor.mbox.model.telegram;

import unnamed.ng;

public abstract class TelegramDesignBase extends ng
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

	public void setDesignId(Integer designId)
	{
		this.designId = designId;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public String getMusicUrl()
	{
		return musicUrl;
	}

	public void setMusicUrl(String musicUrl)
	{
		this.musicUrl = musicUrl;
	}
}
