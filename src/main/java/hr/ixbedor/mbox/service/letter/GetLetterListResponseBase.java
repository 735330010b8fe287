/*
 * Holds a page of letters as an array, together with a total count and a header. It also offers a
 * List view that is built lazily from the array and cached in letterListList until setLetterList
 * replaces the array.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.model.letter.LetterBrief;
import hr.ixbedor.mbox.service.core.ResponseHeader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ServiceModel;

public abstract class GetLetterListResponseBase extends ServiceModel 
{
	public ResponseHeader header;

	public LetterBrief[] letterList;
	
	public Integer totalCount;

	public List<LetterBrief> letterListList;

	public static GetLetterListResponse fromJson(String json)
	{
		return ServiceModel.fromJson(json, GetLetterListResponse.class);
	}
	
	public GetLetterListResponseBase()
	{

	}

	public ResponseHeader getHeader() 
	{
		return header;
	}

	public LetterBrief[] getLetterList() 
	{
		return letterList;
	}

	/**
	 * The first call wraps the array with Arrays.asList, giving a fixed-size view that writes
	 * through to the array, or an immutable empty list when the array is null. Later calls return
	 * the cached list.
	 */
	public List<LetterBrief> getLetterListList()
	{
		if(letterListList == null)
			letterListList = letterList != null ? Arrays.asList(letterList) : Collections.emptyList();
		
		return letterListList;
	}
	
	public Integer getTotalCount()
	{
		return totalCount;
	}
	
	public void setHeader(final ResponseHeader header) 
	{
		this.header = header;
	}

	public void setLetterList(final LetterBrief[] letterList) 
	{
		this.letterList = letterList;
		// Drops the cached list so that the next getLetterListList wraps the new array; assigning
		// the public field directly skips this step.
		this.letterListList = null;
	}
	
	public void setTotalCount(final Integer totalCount)
	{
		this.totalCount = totalCount;
	}
}
