/*
 * Holds everything needed to send a letter as public fields: the uuid, the recipient name and
 * postal address parts, a numeric delivery type code, and the subject and content. The accessors
 * are plain and apply no checks or defaults, so unset fields stay null. Equality and hash code use
 * uuid alone, and fromJson gives the concrete SendLetterRequest.
 */
package hr.ixbedor.mbox.service.letter;

import unnamed.ServiceModel;

public abstract class SendLetterRequestBase extends ServiceModel 
{
	public String uuid;
	
	public String receiverName;
	public String country;
	public String address;
	
	/**
	 * The building number is a String, so values containing letters or suffixes fit.
	 */
	public String buildingNumber;
	public String city;
	public String postalZone;
	public String postalOffice;
	
	/**
	 * Boxed, so it stays null until set, and unboxing it while null throws NullPointerException.
	 */
	public Integer deliveryTypeCode;
	
	public String subject;
	public String content;

	public static SendLetterRequest fromJson(String json)
	{
		return ServiceModel.fromJson(json, SendLetterRequest.class);
	}

	public SendLetterRequestBase()
	{
		
	}
	
	public SendLetterRequestBase(final String uuid)
	{
		this.uuid = uuid;
	}
	
	/**
	 * Only uuid counts here, so two requests with the same uuid but different recipients or
	 * content are equal.
	 */
	@Override
	public boolean equals(final Object o) 
	{
		if(uuid==null)
			return false;
		else if(!(o instanceof SendLetterRequestBase))
			return false;
		else
			return uuid.equals(((SendLetterRequestBase)o).uuid);
	}

	public String getAddress() 
	{
		return address;
	}

	public String getBuildingNumber() 
	{
		return buildingNumber;
	}

	public String getCity() 
	{
		return city;
	}

	public String getContent() 
	{
		return content;
	}

	public String getCountry() 
	{
		return country;
	}

	public Integer getDeliveryTypeCode() 
	{
		return deliveryTypeCode;
	}

	public String getPostalOffice() 
	{
		return postalOffice;
	}

	public String getPostalZone() 
	{
		return postalZone;
	}
	
	public String getReceiverName() 
	{
		return receiverName;
	}
	
	public String getSubject() 
	{
		return subject;
	}
	
	public String getUuid() 
	{
		return uuid;
	}


	/**
	 * A null uuid gives 0, and like equals the hash ignores every other field.
	 */
	@Override
	public int hashCode() 
	{
		return uuid!=null? uuid.hashCode() : 0;
	}

	public void setAddress(final String address) 
	{
		this.address = address;
	}


	public void setBuildingNumber(final String buildingNumber) 
	{
		this.buildingNumber = buildingNumber;
	}

	public void setCity(final String city) 
	{
		this.city = city;
	}

	public void setContent(final String content) 
	{
		this.content = content;
	}
	
	public void setCountry(final String country) 
	{
		this.country = country;
	}

	public void setDeliveryTypeCode(final Integer deliveryTypeCode) 
	{
		this.deliveryTypeCode = deliveryTypeCode;
	}


	public void setPostalOffice(final String postalOffice) 
	{
		this.postalOffice = postalOffice;
	}

	public void setPostalZone(final String postalZone) 
	{
		this.postalZone = postalZone;
	}
	
	public void setReceiverName(final String receiverName) 
	{
		this.receiverName = receiverName;
	}
	

	public void setSubject(final String subject) 
	{
		this.subject = subject;
	}
	
	public void setUuid(final String uuid) 
	{
		this.uuid = uuid;
	}
}
