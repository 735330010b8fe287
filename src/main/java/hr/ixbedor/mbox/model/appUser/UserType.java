package hr.ixbedor.mbox.model.appUser;

/**
 * The kind of user that registers; the request carries its value.
 */
public enum UserType
{
	CUSTOMER(1);

	private final Integer value;

	UserType(Integer value)
	{
		this.value = value;
	}

	public Integer getValue()
	{
		return value;
	}
}
