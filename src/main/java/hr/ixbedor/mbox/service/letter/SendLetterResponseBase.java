/*
 * Stores the send-letter reply as public fields with plain accessors: the header, the letter id as
 * a String, and a message. fromJson parses into the concrete SendLetterResponse.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.service.core.ResponseHeader;

import unnamed.ServiceModel;

public abstract class SendLetterResponseBase extends ServiceModel 
{
	public ResponseHeader header;

	/**
	 * Kept as a String, the same type as the ids in the list that DeleteLetterRequest accepts.
	 */
	public String letterId;
	
	public String message;

	public static SendLetterResponse fromJson(String json)
	{
		return ServiceModel.fromJson(json, SendLetterResponse.class);
	}

	public SendLetterResponseBase()
	{
		
	}

	public ResponseHeader getHeader() 
	{
		return header;
	}

	public String getLetterId()
	{
		return letterId;
	}
	
	public String getMessage() 
	{
		return message;
	}

	public void setHeader(final ResponseHeader header) 
	{
		this.header = header;
	}


	public void setLetterId(String letterId) 
	{
		this.letterId = letterId;
	}

	
	public void setMessage(String message) 
	{
		this.message = message;
	}

}
