/*
 * Request to send a letter: it is built with a uuid, and the recipient address, delivery type
 * code, subject and content are set through the base setters. toString prints all eleven fields,
 * content included.
 */
package hr.ixbedor.mbox.service.letter;

public class SendLetterRequest extends SendLetterRequestBase 
{
	public SendLetterRequest()
	{

	}
	
	public SendLetterRequest(final String uuid)
	{
		super(uuid);
	}

	@Override
	public String toString() {
		return SendLetterRequest.class.getSimpleName() + " [uuid=" + getUuid() + ", receiverName=" + getReceiverName()
				+ ", country=" + getCountry() + ", address=" + getAddress() + ", buildingNumber=" + getBuildingNumber()
				+ ", city=" + getCity() + ", postalZone=" + getPostalZone() + ", postalOffice=" + getPostalOffice()
				+ ", deliveryTypeCode=" + getDeliveryTypeCode() + ", subject=" + getSubject() + ", content="
				+ getContent() + "]";
	}
}
