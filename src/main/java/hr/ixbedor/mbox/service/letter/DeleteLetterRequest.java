/*
 * Request to delete letters by id. The constructors join the given id list into one string through
 * StringUtility.getDelimitedListValues and can also set the permanent-delete flag.
 */
package hr.ixbedor.mbox.service.letter;

import hr.ixbedor.mbox.utils.StringUtility;

import java.util.List;

public class DeleteLetterRequest extends DeleteLetterRequestBase 
{
	public DeleteLetterRequest()
	{

	}
	
	public DeleteLetterRequest(final String uuid)
	{
		super(uuid);
	}

	/**
	 * Leaves permanentDelete null, which differs from passing false to the three-argument
	 * constructor.
	 */
	public DeleteLetterRequest(final String uuid, final List<String> letterIdList)
	{
		super(uuid);

		setLetterIdList(StringUtility.getDelimitedListValues(letterIdList));
	}

	/**
	 * The primitive flag is boxed, so this constructor always sets permanentDelete to a non-null
	 * value.
	 */
	public DeleteLetterRequest(final String uuid, final List<String> letterIdList,
			final boolean isPermanentDelete)
	{
		super(uuid);

		setLetterIdList(StringUtility.getDelimitedListValues(letterIdList));
		setPermanentDelete(isPermanentDelete);
	}

	@Override
	public String toString() {
		return DeleteLetterRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", letterIdList=" + getLetterIdList()
				+ ", isPermanentDelete=" + isPermanentDelete() + "]";
	}	
	
}
