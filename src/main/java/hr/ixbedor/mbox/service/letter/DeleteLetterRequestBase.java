/*
 * Holds a delete-letters request as public fields: the uuid, the delimited letter id string and a
 * nullable permanent-delete flag. Equality and hash code use uuid only, and fromJson produces the
 * concrete DeleteLetterRequest.
 */
package hr.ixbedor.mbox.service.letter;

import unnamed.ServiceModel;

public abstract class DeleteLetterRequestBase extends ServiceModel 
{
	public String uuid;
	public String letterIdList;
	/**
	 * A boxed Boolean with three states: true, false, or null when it was never set.
	 */
	public Boolean permanentDelete;
	
	public static DeleteLetterRequest fromJson(final String json)
	{
		return ServiceModel.fromJson(json, DeleteLetterRequest.class);
	}

	public DeleteLetterRequestBase()
	{
		
	}
	
	public DeleteLetterRequestBase(final String uuid)
	{
		this.uuid = uuid;
	}
	
	@Override
	public boolean equals(final Object o) 
	{
		if(uuid==null)
			return false;
		else if(!(o instanceof DeleteLetterRequestBase))
			return false;
		else
			return uuid.equals(((DeleteLetterRequestBase)o).uuid);
	}

	public String getLetterIdList() 
	{
		return letterIdList;
	}

	public String getUuid() 
	{
		return uuid;
	}


	@Override
	public int hashCode() 
	{
		return uuid!=null? uuid.hashCode() : 0;
	}

	/**
	 * Returns the Boolean exactly as stored; using a null result in a boolean context throws
	 * NullPointerException.
	 */
	public Boolean isPermanentDelete()
	{
		return permanentDelete;
	}
	
	public void setLetterIdList(final String letterIdList) 
	{
		this.letterIdList = letterIdList;
	}

	public void setPermanentDelete(final Boolean permanentDelete)
	{
		this.permanentDelete = permanentDelete;
	}
	
	public void setUuid(final String uuid) 
	{
		this.uuid = uuid;
	}

}
